/*
 * Asks the user to confirm leaving the app. The positive button closes the dialog and finishes the
 * host activity, while the negative button only closes the dialog. initAds fills up to three
 * promoted-app slots from a shuffled list taken from NE_Store_Common.appCenter, then starts the
 * BannerNE view, which switches vfAd to its second child when it shows successfully. The slots and
 * their title stay hidden unless an entry fills them.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.next.ads.BannerNE;
import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_visiableView;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Dialog_NE_ExitApp extends Dialog {

    private Activity mActivity;

    public Dialog_NE_ExitApp(Activity macti) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialogne_exitapp);
        NE_Fun_DialogManager.screenBrightness(this);// auto light
        // init and initAds must run after setContentView, because both look up views in this
        // layout.
        init();
        initAds();
        this.setCanceledOnTouchOutside(true);
    }


    private void init() {
        Button btnOk = (Button) findViewById(R.id.dialog_positive);
        Button btnNo = (Button) findViewById(R.id.dialog_negative);

        if (btnOk != null) {
            // Upper-cases the button text using US rules, so the result does not depend on the
            // device locale.
            btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog before finishing the activity that owns it.
                    dismiss();
                    mActivity.finish();
                }
            });
        }
        if (btnNo != null) {
            btnNo.setText(btnNo.getText().toString().toUpperCase(Locale.US));
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NE_Fun_DialogManager.dismissDialog(Dialog_NE_ExitApp.this);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Hides the title and all three slots first, then shows one slot for each available entry.
     * With no appCenter, or an empty list, everything stays hidden.
     */
    private void loadCAD() {

        NE_Fun_visiableView.set(this, R.id.tvwTitle, View.GONE);

        NE_Fun_visiableView.set(this, R.id.adsframes1, View.GONE);
        NE_Fun_visiableView.set(this, R.id.adsframes2, View.GONE);
        NE_Fun_visiableView.set(this, R.id.adsframes3, View.GONE);

        if (NE_Store_Common.appCenter != null) {
            List<NE_AdsApps> listItem = NE_Store_Common.appCenter.getListNoRandom(mActivity);

            if (listItem != null && listItem.size() > 0) {

                // Shuffles the list so the slots can show a different set of entries each time.
                // The size checks fill only as many slots as there are entries; for example, two
                // entries fill slots 1 and 2 and leave slot 3 hidden.
                Collections.shuffle(listItem);
                try {
                    if (listItem.size() > 0) {
                        fillAds(R.id.adsframes1, R.id.imgad1, R.id.name1, listItem.get(0));
                    }
                    if (listItem.size() > 1) {
                        fillAds(R.id.adsframes2, R.id.imgad2, R.id.name2, listItem.get(1));
                    }
                    if (listItem.size() > 2) {
                        fillAds(R.id.adsframes3, R.id.imgad3, R.id.name3, listItem.get(2));
                    }
                } catch (IndexOutOfBoundsException ie) {

                }
            }

        }
    }

    /**
     * Fills one slot only when its panel, icon and name views all exist, and then shows both the
     * slot and the shared title. A non-null app loads its icon into the slot icon and into the
     * shared bgimgad1 background, and links the slot to its store page. A null app shows built-in
     * drawables and links to the package from NE_Common.getHDPhotoEditorPackage.
     */
    private void fillAds(int idadspanel, int idimg, int idname, final NE_AdsApps app) {

        LinearLayout adspanel = (LinearLayout) findViewById(idadspanel);
        if (adspanel != null) {
            ImageView img = (ImageView) findViewById(idimg);
            TextView name = (TextView) findViewById(idname);
            // bgimgad1 and bgoverlay are shared by all slots, so when several entries are filled,
            // the last fillAds call decides the background.
            ImageView bgimgad1 = (ImageView) findViewById(R.id.bgimgad1);
            View bgoverlay = findViewById(R.id.bgoverlay);
            if (name != null && img != null) {

                NE_Fun_ItemActivity.setVisiableView(adspanel, View.VISIBLE);

                NE_Fun_visiableView.set(this, R.id.tvwTitle, View.VISIBLE);
                if (app != null) {
                    if (img != null) {
                        Picasso.with(mActivity).load(app.getIconUrl())
                                .priority(Picasso.Priority.LOW)
                                .placeholder(R.drawable.gifticon).into(img);
                    }
                    if (bgimgad1 != null) {
                        Picasso.with(mActivity).load(app.getIconUrl())
                                .priority(Picasso.Priority.LOW)
                                .placeholder(R.drawable.bgads).into(bgimgad1);
                    }
                    if (bgoverlay != null) {
                        bgoverlay.setVisibility(View.VISIBLE);
                    }

                    if (name != null) name.setText(app.getName1());

                    if (adspanel != null) {
                        adspanel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                new NE_Installer(mActivity).goTOAppGP(app.getPackageName());
                            }
                        });
                    }
                } else {
                    if (img != null) img.setImageResource(R.drawable.gifticon);
                    if (bgimgad1 != null) {
                        Picasso.with(mActivity).load(R.drawable.bgads).priority(Picasso.Priority.LOW)
                                .placeholder(R.color.grey).into(bgimgad1);
                    }
                    if (name != null) {
                        name.setText(NE_Common.getHDPhotoEditorName());
                    }

                    if (bgoverlay != null) {
                        bgoverlay.setVisibility(View.GONE);
                    }

                    if (adspanel != null) {
                        adspanel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                new NE_Installer(mActivity).goTOAppGP(NE_Common.getHDPhotoEditorPackage());
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * Fills the promo slots, then starts the banner. Only onShowComplete acts, switching vfAd to
     * its second child (index 1); a failure leaves vfAd on its first child.
     */
    public void initAds() {
        loadCAD();
        BannerNE banner = (BannerNE) findViewById(R.id.bannerView);
        if (banner != null) {

            // The listener is attached before show, so any result that show produces reaches it.
            banner.setReadyListener(new BannerNE.ReadyListener() {
                @Override
                public void onShowComplete() {
                    ((ViewFlipper) findViewById(R.id.vfAd)).setDisplayedChild(1);
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onNEComplete() {

                }
            });
            banner.show();
        }
    }
}
