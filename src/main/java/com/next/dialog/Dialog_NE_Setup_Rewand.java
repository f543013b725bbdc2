/*
 * Runs a dialog that unlocks a feature once the user watches a rewarded video ad, and shows a grid
 * of photo or SMS preview thumbnails. The constructor registers the ad listener and starts loading
 * an ad. show() reads an absolute deadline stored under "CountdownDialogRewand", where -1 means no
 * wait. From that value it enables the positive button, starts a countdown on it, or asks for a
 * new ad. The reward and ad-closed callbacks both write that deadline, and the closed callback
 * takes its wait from "CountRewand", which grows from one to two to three minutes. ReadyListener
 * is told when the dialog closes, when a reward is earned and when the ad closes.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_Pref;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The dialog and its anonymous ad listener share btnOk, cal, countDownTimer and the pref keys, so
 * changes to one path must stay consistent with the others.
 */
public class Dialog_NE_Setup_Rewand extends Dialog {
    /**
     * Holds copies made by setList, capped at maxPhoto entries each; the adapter shows this list
     * when it is non-empty and falls back to listSMS otherwise.
     */
    private List<NE_Photo> listPhoto = new ArrayList<NE_Photo>();
    private List<NE_Sms> listSMS = new ArrayList<NE_Sms>();

    private Activity mActivity;

    private Button btnOk;

    private NE_Fun_Pref pref;
    //Ads
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * When true, loadAdRewand requests the fixed test ad unit instead of the admob_rewand string
     * resource.
     */
    private boolean isTest = false;
    /**
     * Assigned in init(), which runs from onCreate; show() and the ad-closed callback measure
     * remaining time against it.
     */
    private Calendar cal;

    private GridView gridItem;
    private ObjectAdapter adapterObject;

    private ReadyListener readyListener;

    /**
     * Upper bound on how many items setList copies from each input list; SetNumberPhotoCanShow
     * changes it for the next setList call.
     */
    int maxPhoto = 18;

    /**
     * At most one countdown runs at a time: a non-null value means one is active, and onFinish
     * sets it back to null so a later deadline can start a new timer.
     */
    CountDownTimer countDownTimer;

    public Dialog_NE_Setup_Rewand(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        pref = new NE_Fun_Pref(activity);
        //Admod Rewand
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);

        // Set an AdListener.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoStarted() {
                //              Callback call when the video starts playing.
            }

            @Override
            public void onRewardedVideoAdOpened() {
                //              Callback call when an ad is opened.
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                //              Callback call when an ad is received.
                long millisUntilFinished = pref.getLong("CountdownDialogRewand", -1);

                // The button is enabled only when no deadline is pending; during a wait, the
                // timer's onFinish re-enables it instead.
                if (millisUntilFinished == -1 && mRewardedVideoAd.isLoaded() && btnOk != null) {
                    //              Btn can click
                    //              Change Text btnOk
                    btnOk.setEnabled(true);
                    btnOk.setText("Show Video Ad");
                    // Upper-cases the label to match the casing that init and show apply to the
                    // button text.
                    btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                //              Callback call when the user is about to return
                //       to the app after tapping on an ad.
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                //              Callback call when an ad request failed.
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Callback call when the ad is closed.
                if (readyListener != null) {
                    readyListener.onAdClose();
                }

                // Resets cal to the close time, so the new deadline and the remaining-time check
                // below are both measured from now.
                cal.setTime(new Date());
                //              Wait 1 minute the first time, then 2, then 3
                int t = pref.getInt("CountRewand", 1000 * 60 * 1);
                long dateMill = cal.getTimeInMillis() + t;

                //              Lengthen the next wait
                if (t == (1000 * 60 * 1)) {
                    pref.set("CountRewand", (1000 * 60 * 2));
                } else if (t == (1000 * 60 * 2)) {
                    pref.set("CountRewand", (1000 * 60 * 3));
                }

                pref.setLong("CountdownDialogRewand", dateMill);
                //              Btn disable
                btnOk.setEnabled(false);

                // Reads back the value just written, so millisUntilFinished equals t and is
                // positive for any positive stored wait.
                dateMill = pref.getLong("CountdownDialogRewand", -1);

                //              Check dateMill>cal Time
                long millisUntilFinished = dateMill - cal.getTimeInMillis();
                if (millisUntilFinished > 0) {
                    // If a countdown is already running it keeps its own deadline, and no second
                    // timer is started.
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownTimer(dateMill - cal.getTimeInMillis(), 1000) {
                            public void onTick(long millisUntilFinished) {
                                String h_m_s = "%02d:%02d";
                                // Shows minutes within the hour and seconds within the minute;
                                // e.g. 125000 ms gives 2 minutes and 125 - 120 = 5 seconds,
                                // displayed as "02:05"; whole hours are dropped.
                                btnOk.setText("" + String.format(h_m_s, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                            }

                            public void onFinish() {
                                //              Btn can click
                                btnOk.setEnabled(true);

                                // Clearing the deadline to -1 lets show() and the ad-loaded
                                // callback treat the button as available again.
                                pref.setLong("CountdownDialogRewand", -1);
                                //              Check Admod Rewand is Load ready
                                if (mRewardedVideoAd.isLoaded()) {
                                    //              Change Text btnOk
                                    btnOk.setText("Show Video Ad");
                                } else {
                                    //              Change Text btnOk
                                    btnOk.setText(mActivity.getString(R.string.Loading));
                                    //              Load Ads
                                    loadAdRewand();
                                }
                                countDownTimer = null;
                            }
                        };
                        countDownTimer.start();
                    }
                } else {
                    // A deadline that is not in the future is cleared rather than counted down.
                    pref.setLong("CountdownDialogRewand", -1);
                }
            }

            @Override
            public void onRewarded(RewardItem reward) {
                //              Callback call when the user should be rewarded for watching a video.
                TextView tvw = (TextView) findViewById(R.id.tvwMess);
                // Replaces the prompt with the unlocked and thank-you text; show() sets the prompt
                // back the next time the dialog opens.
                tvw.setText(mActivity.getString(R.string.Thefeatureisunlocked) + " " + mActivity.getString(R.string.Thankyou));
                btnOk.setVisibility(View.GONE);

                cal.setTime(new Date());
                //              Lock for 4 minutes = 240000
                long dateMill = cal.getTimeInMillis();
                // Four minutes is 240000 ms added to the current time.
                long dateMillS = dateMill + (1000 * 60 * 4);
                // Stored as an absolute time; show() compares it with cal to decide whether to
                // count down, and the ad-closed callback also writes this key.
                pref.setLong("CountdownDialogRewand", dateMillS);

                if (readyListener != null) {
                    readyListener.onRewand();
                }
            }
        });

        // Loading starts at construction, so an ad may already be ready when the dialog is first
        // shown.
        loadAdRewand();
    }

    private void loadAdRewand() {
        //              Load Ads
        if (isTest) {
            // Fixed ad unit requested only in test mode.
            String Id = "ca-app-pub-3940256099942544/5224354917";
            mRewardedVideoAd.loadAd(Id,
                    new AdRequest.Builder().build());
        } else {
            mRewardedVideoAd.loadAd(mActivity.getString(R.string.admob_rewand),
                    new AdRequest.Builder().build());
        }
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Content view is set before init() because init looks up the buttons, grid and text view
        // by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_setup_rewand);
        NE_Fun_DialogManager.screenBrightness(this);
        this.setCanceledOnTouchOutside(true);
        init();

    }

    private void init() {

        // The ad-loaded callback checks btnOk for null because an ad can finish loading before
        // this assignment runs.
        btnOk = (Button) findViewById(R.id.dialog_positive);
        cal = GregorianCalendar.getInstance();
        cal.setTime(new Date());
        Button btnNo = (Button) findViewById(R.id.dialog_negative);
        btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
        btnNo.setText(btnNo.getText().toString().toUpperCase(Locale.US));

        // Until an ad is loaded the button shows the Loading label.
        if (!mRewardedVideoAd.isLoaded()) {
            //              Change Text btnOk
            btnOk.setText(R.string.Loading);
            btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing while no ad is loaded.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goes through the overridden dismiss(), so the listener's onDialogClose is also
                // called.
                dismiss();
            }
        });
        gridItem = (GridView) findViewById(R.id.lvItem);
        adapterObject = new ObjectAdapter();
        // Attaches the adapter and makes the grid visible so items copied in by setList can be
        // displayed.
        if (listPhoto != null || listSMS != null) {
            gridItem.setAdapter(adapterObject);
            if (gridItem != null && gridItem.getVisibility() != View.VISIBLE) {
                gridItem.setVisibility(View.VISIBLE);
            }
        } else {
            if (gridItem != null && gridItem.getVisibility() != View.GONE) {
                gridItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect on the next setList call; lists already copied are not trimmed.
     */
    public void SetNumberPhotoCanShow(int number) {
        this.maxPhoto = number;
    }

    /**
     * Clears both lists, then copies the first min(size, maxPhoto) items of each non-null,
     * non-empty input; e.g. 25 photos with maxPhoto 18 keeps the first 18, and null or empty input
     * leaves that list empty.
     */
    public void setList(List<NE_Photo> lPhoto, List<NE_Sms> lSMS) {
        LinearLayout panel = (LinearLayout) findViewById(R.id.panelImage);
        this.listPhoto.clear();
        this.listSMS.clear();
        if (lPhoto != null && lPhoto.size() > 0) {
            int max = maxPhoto;
            if (lPhoto.size() < max) {
                max = lPhoto.size();
            }
            for (int i = 0; i < max; i++) {
                this.listPhoto.add(lPhoto.get(i));
            }
        }
        if (lSMS != null && lSMS.size() > 0) {
            int max = maxPhoto;
            if (lSMS.size() < max) {
                max = lSMS.size();
            }
            for (int i = 0; i < max; i++) {
                this.listSMS.add(lSMS.get(i));
            }
        }

        if (listPhoto != null || listSMS != null) {

            if (gridItem != null && gridItem.getVisibility() != View.VISIBLE) {
                gridItem.setVisibility(View.VISIBLE);
            }
            // When the grid is showing, the image panel is hidden so only one of them is visible.
            if (panel != null && gridItem.getVisibility() != View.GONE) {
                panel.setVisibility(View.GONE);
            }
            if (adapterObject == null) {
                adapterObject = new ObjectAdapter();
            }
            // Re-attaching the adapter and notifying it makes the grid redraw from the freshly
            // copied lists.
            gridItem.setAdapter(adapterObject);
            adapterObject.notifyDataSetChanged();

        } else {
            if (gridItem != null && gridItem.getVisibility() != View.GONE) {
                gridItem.setAdapter(null);
                gridItem.setVisibility(View.GONE);
            }
            // Shows the image panel instead of the grid.
            if (panel != null && gridItem.getVisibility() != View.VISIBLE) {
                panel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (readyListener != null) {
            readyListener.onDialogClose();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        // Both item-style values are reset on every show, so values passed to setBgItemColor or
        // setImgLoadResId before show() are replaced here.
        bgItemColor = "#00000000";
        imgLoadResId = R.color.grey;
        super.show();
        if (listPhoto != null || listSMS != null) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.alpha0to100);
            // Fades grid cells in one after another, with a delay of 0.2 per column and per row.
            GridLayoutAnimationController glac = new GridLayoutAnimationController(alphaAnimation, 0.2f, 0.2f);
            gridItem.setLayoutAnimation(glac);

        }
        btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
        btnOk.setVisibility(View.VISIBLE);
        // The stored value is an absolute end time in milliseconds, or -1 when no wait is pending.
        long millisUntilFinished = pref.getLong("CountdownDialogRewand", -1);
        if (millisUntilFinished != -1) {
            //              Btn disable
            btnOk.setEnabled(false);
            long dateMill = pref.getLong("CountdownDialogRewand", -1);
            //              Check dateMill>cal Time
            millisUntilFinished = dateMill - cal.getTimeInMillis();
            if (millisUntilFinished > 0) {

                // An already running timer is reused, so reopening the dialog does not start a
                // second countdown.
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(dateMill - cal.getTimeInMillis(), 1000) {
                        public void onTick(long millisUntilFinished) {
                            String h_m_s = "%02d:%02d";
                            btnOk.setText("" + String.format(h_m_s, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        public void onFinish() {

                            //              Btn can click
                            btnOk.setEnabled(true);

                            pref.setLong("CountdownDialogRewand", -1);
                            //              Check Admod Rewand is Load ready
                            if (mRewardedVideoAd.isLoaded()) {
                                //              Change Text btnOk
                                btnOk.setText("Show Video Ad");
                            } else {
                                //              Change Text btnOk
                                btnOk.setText(mActivity.getString(R.string.Loading));
                                //              Load Ads
                                loadAdRewand();
                            }
                            countDownTimer = null;
                        }
                    };
                    countDownTimer.start();
                }
            } else {
                // The deadline has passed, so it is cleared.
                pref.setLong("CountdownDialogRewand", -1);
            }
        } else {
            // With no pending wait, the button is enabled only if an ad is ready; otherwise a new
            // ad is requested and the loaded callback enables it.
            if (mRewardedVideoAd.isLoaded()) {
                //              Btn can click
                //              Change Text btnOk
                btnOk.setText("Show Video Ad");
                btnOk.setEnabled(true);
            } else {
                //              Change Text btnOk
                btnOk.setText(mActivity.getString(R.string.Loading));
                //              Load Ads
                loadAdRewand();
            }
        }
        TextView tvw = (TextView) (findViewById(R.id.tvwMess));
        // Resets the message to the unlock prompt, replacing any thank-you text left by a previous
        // reward.
        tvw.setText(R.string.ViewAdToUnlock);
    }

    /**
     * Parsed with Color.parseColor in getView, so it must be a valid color string or binding a
     * cell throws IllegalArgumentException.
     */
    String bgItemColor = "#00000000";
    int imgLoadResId = R.color.grey;

    public void setBgItemColor(String bgItemColor) {
        this.bgItemColor = bgItemColor;
    }

    public void setImgLoadResId(int imgLoadResId) {
        this.imgLoadResId = imgLoadResId;
    }

    /**
     * Serves listPhoto when it has items, otherwise listSMS; both lists are read directly by
     * position.
     */
    public class ObjectAdapter extends BaseAdapter {
        /**
         * Both sizes come from the same dimension, so photo cells are square.
         */
        int w_item = (mActivity.getResources().getDimensionPixelOffset(R.dimen.wh_item_drewand));
        int h_item = (mActivity.getResources().getDimensionPixelOffset(R.dimen.wh_item_drewand));

        @Override
        public int getCount() {
            // Photo count wins whenever any photos exist; SMS items are only counted when the
            // photo list is empty.
            return !listPhoto.isEmpty() ? listPhoto.size() : listSMS.size();
        }

        @Override
        public Object getItem(int i) {
            // No item object is exposed; getView reads the lists directly.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class ViewHolder {
            ImageView imageView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder holder;
            // A recycled view reuses its holder from the tag, so inflation and id lookup happen
            // only for new cells.
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.item_dialog_rewand, parent, false);
                holder = new ViewHolder();
                assert view != null;
                holder.imageView = (ImageView) view.findViewById(R.id.img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.imageView.setBackgroundColor(Color.parseColor(bgItemColor));
            if (!listPhoto.isEmpty()) {
                NE_Photo pt = listPhoto.get(position);
                String url = pt.getUrlThuml();

                // Asset paths are used as they are; other thumbnails switch to getUrlThumlAT once
                // the shared SeverLoader is 2.
                if (!url.contains("android_asset")) {
                    if (NE_Common.SeverLoader == 2) {
                        url = pt.getUrlThumlAT();
                    } else {
                        url = pt.getUrlThuml();
                    }
                }
                // Loads at high priority, resized to w_item by h_item and centered inside, with
                // the grey or configured placeholder and an error drawable on failure.
                Picasso.with(mActivity).load(url).priority(Picasso.Priority.HIGH).error(R.drawable.bgimgloaderor2).placeholder(imgLoadResId).resize(w_item, h_item).centerInside().into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // Failures are counted in a static counter shared through NE_Common; the
                        // equality test means the server switch, toast and refresh happen only
                        // when the count reaches SeverMAXError exactly.
                        NE_Common.SeverErrorCount++;
                        if (NE_Common.SeverErrorCount == NE_Common.SeverMAXError) {
                            NE_Common.SeverLoader = 2;
                            Toast.makeText(mActivity, R.string.SwitchServer, Toast.LENGTH_SHORT).show();

                            // Rebinding all cells makes getView pick the alternate thumbnail URLs
                            // now that SeverLoader is 2.
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                NE_Sms pm = listSMS.get(position);
                // SMS previews use w_item for both sides and have no error drawable, so a failed
                // load keeps the placeholder.
                Picasso.with(mActivity).load(pm.getPreview()).placeholder(imgLoadResId).priority(Picasso.Priority.HIGH).resize(w_item, w_item).centerInside().into(holder.imageView);
            }

            return view;
        }
    }

    /**
     * onDialogClose is called from dismiss(), onRewand from the reward callback and onAdClose when
     * the video ad closes.
     */
    public interface ReadyListener {
        public void onDialogClose();

        public void onRewand();

        public void onAdClose();
    }
}
