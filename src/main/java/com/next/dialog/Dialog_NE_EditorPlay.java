/*
 * Shows a promotion dialog for one NE_AdsApps entry. onCreate inflates the layout, then init fills
 * the icon, name, message and background banner from the entry and makes the OK panel open the
 * app's store page through NE_Installer. Images load through Picasso at low priority. When the
 * entry has no usable banner, the icon is shown over an overlay instead; when it has no message, a
 * random stock line is shown.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.store.NE_Installer;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Random;

public class Dialog_NE_EditorPlay extends Dialog {

    private Activity mActivity;
    /**
     * Entry shown by the dialog. It must be non-null before onCreate runs, because fillad and the
     * click handler both read it.
     */
    NE_AdsApps app;

    public Dialog_NE_EditorPlay(Activity macti, NE_AdsApps ads) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
        app = ads;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialogne_editorplay);
        NE_Fun_DialogManager.screenBrightness(this);// auto light

        init();
        this.setCanceledOnTouchOutside(true);
    }

    private void init() {
        fillad(app);

        LinearLayout btnOk = (LinearLayout) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the press animation and opens the store in the same click, without
                // waiting for the animation to finish.
                v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));

                new NE_Installer(mActivity).goTOAppGP(app.getPackageName());
            }
        });
    }

    private void fillad(NE_AdsApps app) {
        ImageView img = (ImageView) findViewById(R.id.imgad1);
        TextView name = (TextView) findViewById(R.id.name1);
        TextView content = (TextView) findViewById(R.id.dialog_content);
        ImageView bgimgad1 = (ImageView) findViewById(R.id.bgimgad1);
        View bgoverlay = findViewById(R.id.bgoverlay);

        // The icon, background, name and message views are each null-checked, so a layout without
        // one of these ids skips that part.
        if (img != null) {
            if (app.getIconUrl() != null && !app.getIconUrl().equals("")) {
                Picasso.with(mActivity).load(app.getIconUrl()).priority(Picasso.Priority.LOW)
                        .placeholder(R.drawable.gifticon).into(img);
            }
        }
        if (bgimgad1 != null) {

            // type counts the banner slots that can be picked. It is 1 when only banner1 is set,
            // and 2 when banner2 is set, whatever banner1 holds. For example, an empty banner1
            // with a set banner2 gives type 2; nextInt(2) may then return 0, and case 0 falls back
            // to showDefaultBanner.
            int type = 0;
            if (app.getBanner1() != null && !app.getBanner1().equals("")) {
                type = 1;
            }
            if (app.getBanner2() != null && !app.getBanner2().equals("")) {
                type = 2;
            }

            if (type > 0) {
                // Hides the overlay while a real banner is shown. showDefaultBanner makes it
                // visible again in the fallback cases.
                bgoverlay.setVisibility(View.GONE);
                switch (new Random().nextInt(type)) {
                    case 0:
                        if (app.getBanner1() != null && !app.getBanner1().equals("")) {
                            Picasso.with(mActivity).load(app.getBanner1())
                                    .priority(Picasso.Priority.LOW)
                                    .placeholder(R.drawable.bgads).into(bgimgad1);
                        } else {
                            showDefaultBanner(bgoverlay, bgimgad1);
                        }

                        break;
                    case 1:

                        if (app.getBanner2() != null && !app.getBanner2().equals("")) {
                            Picasso.with(mActivity).load(app.getBanner2())
                                    .priority(Picasso.Priority.LOW)
                                    .placeholder(R.drawable.bgads).into(bgimgad1);
                        } else {
                            showDefaultBanner(bgoverlay, bgimgad1);
                        }
                        break;

                }
            } else {
                showDefaultBanner(bgoverlay, bgimgad1);
            }
        }

        // Removes every occurrence of the substring focus from the name before showing it.
        if (name != null) name.setText(app.getName1().replace("focus", ""));

        if (content != null) {

            // A null or empty message is replaced by one of five fixed lines picked at random.
            if (app.getMes1() != null && !app.getMes1().equals("")) {
                content.setText(app.getMes1());
            } else {
                int i = new Random().nextInt(5);
                switch (i) {
                    case 0:
                        content.setText("Google play editor choice");
                        break;
                    case 1:
                        content.setText("Game of the year");
                        break;
                    case 2:
                        content.setText("Recommend for you");
                        break;
                    case 3:
                        content.setText("Your friends also play");
                        break;
                    case 4:
                        content.setText("Free for today");
                        break;
                    default:
                        content.setText("Game of the year");
                        break;
                }
            }

        }


    }

    /**
     * Fallback background: shows the overlay and loads the icon URL into the banner view. Without
     * an icon URL, the view is left unchanged.
     */
    private void showDefaultBanner(View bgoverlay, ImageView bgimgad1) {
        bgoverlay.setVisibility(View.VISIBLE);
        if (app.getIconUrl() != null && !app.getIconUrl().equals("")) {
            Picasso.with(mActivity).load(app.getIconUrl()).priority(Picasso.Priority.LOW)
                    .placeholder(R.drawable.bgads).into(bgimgad1);
        }
    }
}
