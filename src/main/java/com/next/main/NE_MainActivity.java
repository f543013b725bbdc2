/*
 * Main home screen: it applies full screen, language and status bar settings, shows a loading
 * dialog, and then chooses at random between a banner ad and a cross-promotion card built from
 * store data that an update-check task delivers. The buttons pass through runtime permission
 * checks before they open a camera, gallery, crop or in-app picker, each with its own request
 * code. onActivityResult maps that code back to a destination: the item editor, the blur screen or
 * an external editor action. mImageCaptureUri is the state these steps share, and the saved-photo
 * count on the gallery button is refreshed on every resume.
 */
package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.next.ads.BannerNE;
import com.next.ads.IconApp;
import com.next.ads.MCNE;
import com.next.bean.NE_AdsApps;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_ExitApp;
import com.next.dialog.Dialog_NE_Loading_Main;
import com.next.dialog.Dialog_NE_Review;
import com.next.dialog.Dialog_NE_Setting;
import com.next.funstion.NE_Fun_Edior;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Language;
import com.next.funstion.NE_Fun_MainActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_Setting;
import com.next.funstion.NE_Fun_visiableView;
import com.next.nextblurlib.R;
import com.next.store.NE_CheckUpdate;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Main;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import net.telrario.advancedasynctask.AdvancedAsyncTask;
import net.telrario.advancedasynctask.AdvancedAsyncTaskCancelTimer;

public class NE_MainActivity extends Activity {
    /**
     * Request code for the camera capture, matched again in onActivityResult, so it must stay
     * distinct from the picker codes 170/171, 180/181, 190/191 and 305 handled there.
     */
    final public static int PICK_FROM_CAMERA = 11;
    final public static int PICK_FROM_FILE = 22;
    /**
     * Set by haveGrand_Camera before the capture and read by the PICK_FROM_CAMERA branch, because
     * the camera may return no data; picker results also overwrite it, so it always holds the most
     * recently chosen image.
     */
    private Uri mImageCaptureUri;
    /**
     * Store data delivered by the update check. It stays null until a callback fires, and loadCAD
     * shows nothing while it is null.
     */
    NE_Store_Main appMainStore;

    /**
     * Ad area flipper: child 1 is displayed once the banner shows, child 0 when the banner fails
     * and the cross-promotion card takes over.
     */
    ViewFlipper vf;

    /**
     * Created on the first Back press and reused for later presses.
     */
    Dialog_NE_ExitApp dialogExit;

    /**
     * Decided once in onCreate; when false the cross-promotion card replaces the banner as soon as
     * store data arrives.
     */
    boolean isShowBanner = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MCNE.init(this);
        NE_Fun_Setting.setFullScreen(this);
        NE_Fun_Language.changeLanguage(this);
        NE_Fun_Setting.setStatusBarColor(this, ContextCompat.getColor(getBaseContext(), R.color.menubar));
        // The layout must be set before the findViewById below and before showBanner, since both
        // look up views inside it.
        setContentView(com.next.collagelib.R.layout.activity_main);

        vf = (ViewFlipper) findViewById(R.id.vfAd);

        Dialog_NE_Loading_Main mDialog_NE_Loading_Main = new Dialog_NE_Loading_Main(this);
        // The loading dialog is shown here and is not dismissed anywhere in this activity.
        mDialog_NE_Loading_Main.show();

        MCNE.admob_init(this);
        Random rd = new Random();
        // nextInt(12) yields 0 to 11, and only 0 turns the banner off, so about one launch in
        // twelve skips it; a draw of 7 keeps isShowBanner true.
        int showbanner = rd.nextInt(12);
        switch (showbanner) {
            case 0:
                isShowBanner = false;
                break;

            default:
                break;
        }
        // The banner is requested at once, without waiting for the update check, so its own
        // success or failure decides the ad area first.
        if (isShowBanner) { // Banner load first
            showBanner(this);
        }
        NE_Fun_MainActivity.initLineStar(this);
        // Both callbacks apply the same rule. A null result falls back to the banner; otherwise
        // the data is kept, and the promo card is filled now only when the banner was switched
        // off.
        AdvancedAsyncTask<String, NE_Store_Main, NE_Store_Main> menuAsyncTask = new NE_CheckUpdate(this, new NE_CheckUpdate.ReadyListener() {

            @Override
            public void onTimeOutOrCancel(NE_Store_Main objAppMain) {
                if (objAppMain == null) { // If error -> Show banner & no cad
                    showBanner(NE_MainActivity.this);
                } else {
                    // The data is stored even while a banner is active, so a later banner onFail
                    // can still build the promo card through loadCAD.
                    appMainStore = objAppMain;
                    if (!isShowBanner) {
                        loadCAD();
                    }
                }
            }

            @Override
            public void onReady(NE_Store_Main objAppMain) {
                Log.e("", "onReady " + objAppMain);
                if (objAppMain == null) { // If error -> Show banner & no cad
                    showBanner(NE_MainActivity.this);
                } else {
                    appMainStore = objAppMain;
                    if (!isShowBanner) {
                        loadCAD();
                    }
                }

            }
        }, new AdvancedAsyncTaskCancelTimer(5000, 5000));
        // Runs on the library's shared thread pool with one empty-string argument; results come
        // back through the listener above.
        menuAsyncTask.executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();

        // On API 23 and above the saved-photo count is refreshed only when storage permission is
        // already held, and no request is made here. Older versions grant permissions at install
        // time, so the count is refreshed directly.
        IconApp.resume(this);
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Gallery();
            }
        } else {
            haveGrand_Gallery();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Opens the store screen, the same target as onRecomandClick.
     */
    public void onMaketClick(View v) {
        Intent myIntent = new Intent(NE_MainActivity.this, NE_StoreActivity.class);
        startActivity(myIntent);
    }

    @Override
    protected void onDestroy() {
        // Removes the crop output file that pickFromFile's crop mode writes and that results
        // 190/191 read.
        NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
        super.onDestroy();
    }

    /**
     * The title and ad panel are hidden first, and fillad makes them visible again only for a
     * chosen app, so a null store or an empty list leaves the area hidden.
     */
    private void loadCAD() {
        NE_Fun_visiableView.set(this, R.id.tvwTitle, View.GONE);
        NE_Fun_visiableView.set(this, R.id.adsframes1, View.GONE);
        if (appMainStore != null) {
            List<NE_AdsApps> listApp = appMainStore.getListNoRandom(this);
            Random rd = new Random();
            // The size check keeps nextInt from being called with 0, which would throw; with five
            // apps, nextInt(5) picks index 0 to 4.
            if (listApp != null && listApp.size() > 0)
                fillad(listApp.get(rd.nextInt(listApp.size())));
        }
    }

    /**
     * Fills the promo panel from one app entry. Each view lookup is null-checked, so a layout that
     * lacks a view simply skips that part.
     */
    private void fillad(final NE_AdsApps app) {
        // ADs
        LinearLayout adspanel = (LinearLayout) findViewById(R.id.adsframes1);
        if (adspanel != null) {
            ImageView img = (ImageView) findViewById(R.id.imgad1);
            TextView name = (TextView) findViewById(R.id.name1);
            TextView tvwDes = (TextView) findViewById(R.id.bannerDes);
            ImageView bgimgad1 = (ImageView) findViewById(R.id.bgimgad1);
            View bgoverlay = findViewById(R.id.bgoverlay);
            Button btnC =  (Button) findViewById(com.next.collagelib.R.id.btnC);

            if (name != null && img != null) {
                NE_Fun_ItemActivity.setVisiableView(adspanel, View.VISIBLE);
                NE_Fun_visiableView.set(this, R.id.tvwTitle, View.VISIBLE);
                if (img != null) {
                    Picasso.with(NE_MainActivity.this).load(app.getIconUrl()).priority(Picasso.Priority.LOW)
                            .placeholder(R.drawable.gifticon)
                            .into(img);
                }
                if (bgimgad1 != null) {
                    // random records which banner URLs are usable: 0 means neither contains
                    // "http", 1 means only banner1 does, and 2 means banner2 does. The banner2
                    // check runs second, so it overrides banner1.
                    int random = 0;
                    String banner1 = app.getBanner1();
                    if (banner1 != null) {
                        if (banner1.contains("http")) {
                            random = 1;
                        }
                    }
                    String banner2 = app.getBanner2();
                    if (banner2 != null) {
                        if (banner2.contains("http")) {
                            random = 2;
                        }
                    }
                    // With no banner image, the app icon fills the background and the overlay is
                    // stretched to full size with zero margins.
                    if (random == 0) {
                        Picasso.with(NE_MainActivity.this).load(app.getIconUrl()).priority(Picasso.Priority.LOW)
                                .placeholder(R.drawable.bgads)
                                .into(bgimgad1);
                        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        viewParams.setMargins(0, 0, 0, 0);
                        bgoverlay.setLayoutParams(viewParams);
                    } else if (random == 1) {
                        // Only banner1 is usable, so it becomes the background.
                        Picasso.with(NE_MainActivity.this).load(banner1).priority(Picasso.Priority.LOW)
                                .placeholder(R.drawable.bgads)
                                .into(bgimgad1);
                    } else {
                        Random rd = new Random();
                        switch (banner1 != null && banner1.contains("http") ? rd.nextInt(random) : 1) {
                            case 0:
                                Picasso.with(NE_MainActivity.this).load(banner1).priority(Picasso.Priority.LOW)
                                        .placeholder(R.drawable.bgads)
                                        .into(bgimgad1);
                                break;
                            case 1:
                                Picasso.with(NE_MainActivity.this).load(banner2).priority(Picasso.Priority.LOW)
                                        .placeholder(R.drawable.bgads)
                                        .into(bgimgad1);
                                break;
                            default:
                                break;
                        }
                    }
                    // The overlay is made visible whichever background was chosen.
                    if (bgoverlay != null) {
                        bgoverlay.setVisibility(View.VISIBLE);
                    }

                }

                if (name != null) {
                    name.setText(app.getName1());
                }
                // The button opens the promoted app's package through NE_Installer.goTOAppGP.
                if (btnC != null) {
                    btnC.setText("INSTALL");
                    btnC.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NE_Installer mNE_Installer = new NE_Installer(
                                    NE_MainActivity.this);
                            mNE_Installer.goTOAppGP(app.getPackageName());

                        }
                    });
                }

                if (tvwDes != null) {
                    // nextInt(5) yields 0 to 4, which picks one of five fixed description lines
                    // for the panel.
                    Random r = new Random();
                    int i1 = r.nextInt(5);
                    switch (i1) {
                        case 0:
                            tvwDes.setText("Google play editor choice");
                            break;
                        case 1:
                            tvwDes.setText("Game of the year");
                            break;
                        case 2:
                            tvwDes.setText("Recommend for you");
                            break;
                        case 3:
                            tvwDes.setText("Your friends also play");
                            break;
                        case 4:
                            tvwDes.setText("Free for today");
                            break;
                        default:
                            tvwDes.setText("Game of the year");
                            break;
                    }
                }
            }
        }
    }

    /**
     * The listener is attached before show() so no callback is missed. On failure the flipper
     * returns to child 0 and loadCAD tries the promo card; if store data has not arrived yet, that
     * only hides the title and panel.
     */
    public void showBanner(Activity mActivity) {
        // The banner is looked up in the given activity, not necessarily this one, through a
        // resource id from the tattoomyname package.
        BannerNE banner = (BannerNE) mActivity.findViewById(com.next.tattoomyname.R.id.bannerView);
        if (banner != null) {
            // set ready listener
            banner.setReadyListener(new BannerNE.ReadyListener() {
                @Override
                public void onNEComplete() {
                }

                @Override
                public void onShowComplete() {
                    vf.setDisplayedChild(1);
                }

                @Override
                public void onFail() {
                    vf.setDisplayedChild(0);
                    loadCAD();
                }
            });
            banner.show();
        }
    }

    public void onRateClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.tattoomyname.R.anim.scale_press));
        new Dialog_NE_Review(this).show();
    }

    public void onStartClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.tattoomyname.R.anim.scale_press));
        onCheckPermission();
    }

    public void onBlurClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.tattoomyname.R.anim.scale_press));
        onCheckPermission_Blur();
    }

    /**
     * addon is 0 for the normal edit flow and 1 for blur. It is added to the base request codes
     * 170 (in-app picker), 180 (system chooser) and 190 (crop), so a blur pick through the chooser
     * returns as 181.
     */
    public void pickFromFile(View v, int addon) {
        // The stored selection method decides which picker opens; if nothing is saved,
        // Method_default is used.
        int method = new NE_Fun_Pref(getBaseContext()).getInt("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_Default);
        if (method == NE_Fun_Setting.Method_gallery) {
            try {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                Intent i2 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i2.setType("image/*");

                // The chooser lists GET_CONTENT handlers and also offers the MediaStore
                // ACTION_PICK intent as an extra initial choice.
                Intent chooser = Intent.createChooser(i, "Select a photo");
                chooser.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{i2});
                startActivityForResult(chooser, 180 + addon);
            } catch (ActivityNotFoundException e) {
                Intent i = new Intent(this, MultiPickActivity.class);
                i.setAction("at.ACTION_PICK");
                i.putExtra("KEY_NUMBER_PHOTO", 1);
                startActivityForResult(i, 170 + addon);
                new NE_Fun_Pref(getBaseContext()).set("KEY_METHOD_SELECTPHOTO", 170 + addon);
            } catch (IllegalStateException e) {
                Intent i = new Intent(this, MultiPickActivity.class);
                i.setAction("at.ACTION_PICK");
                i.putExtra("KEY_NUMBER_PHOTO", 1);
                startActivityForResult(i, 170 + addon);
                new NE_Fun_Pref(getBaseContext()).set("KEY_METHOD_SELECTPHOTO", 170 + addon);
            }
        } else if (method == NE_Fun_Setting.Method_crop) {
            // Crop mode asks the picker to write a JPEG to the fixed temp.jpg. The old file is
            // deleted and the folder and an empty file are created so the output URI points to an
            // existing path; a failure to create the file is ignored.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
            File file = new File(NE_Common.SDCARD_TEMP_FILE);
            file.mkdir();
            try {
                file = new File(NE_Common.SDCARD_TEMP_FILE
                        , "temp.jpg");
                file.createNewFile();
            } catch (IOException e1) {
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG);
            // The result is read back from that fixed path under request 190 or 191, not from the
            // returned data.
            startActivityForResult(intent, 190 + addon);
        } else {
            // Any other saved method goes straight to the in-app picker.
            Intent i = new Intent(this, MultiPickActivity.class);
            i.setAction("at.ACTION_PICK");
            i.putExtra("KEY_NUMBER_PHOTO", 1);
            startActivityForResult(i, 170 + addon);
        }
    }

    @SuppressLint("NewApi")
    public void onCheckPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                haveGrand();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            haveGrand();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android delivers when a request is interrupted, is ignored
        // so grantResults[0] is never read out of range.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        // Request codes map as 1 to the edit pick, 2 to the camera, 4 to the gallery count and 5
        // to the blur pick. Only the first result is checked, since each request asks for one
        // permission, and a denial does nothing.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                haveGrand();
            }
        }
        if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Camera();
            }
        }
        if (requestCode == 4) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Gallery();
            }
        }

        if (requestCode == 5) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Blur();
            }
        }
    }

    /**
     * Blur picks use addon 1, so their results arrive as 171, 181 or 191.
     */
    private void haveGrand_Blur() {
        pickFromFile(null, 1);
    }

    /**
     * Edit picks use addon 0, so their results arrive as 170, 180 or 190.
     */
    private void haveGrand() {
        pickFromFile(null, 0);
    }

    /**
     * The camera always goes through the CAMERA permission check first.
     */
    public void pickFromCamera(View v) {
        onCheckPermission_Camera();

    }

    @SuppressLint("NewApi")
    public void onCheckPermission_Blur() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Blur();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
            }
        } else {
            haveGrand_Blur();
        }
    }

    @SuppressLint("NewApi")
    public void onCheckPermission_Camera() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Camera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }
        } else {
            haveGrand_Camera();
        }
    }

    /**
     * Creates Android/temp under external storage, points EXTRA_OUTPUT at temp.jpg there and keeps
     * that URI in mImageCaptureUri. The PICK_FROM_CAMERA result depends on this stored value, not
     * on the returned intent.
     */
    private void haveGrand_Camera() {
        Intent intent = new Intent(
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        File filethumb = new File(Environment.getExternalStorageDirectory()
                .toString() + "/Android/");
        filethumb.mkdirs();
        File temp = new File(Environment.getExternalStorageDirectory()
                .toString() + "/Android/temp/");
        temp.mkdirs();
        mImageCaptureUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "Android/temp/temp.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        try {
            intent.putExtra("return-data", true);
            // If no camera app exists, the error is only logged and nothing else happens.
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogExit == null) {
                dialogExit = new Dialog_NE_ExitApp(this);
            }
            dialogExit.show();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void onRecomandClick(View v) {
        Intent myIntent = new Intent(NE_MainActivity.this, NE_StoreActivity.class);
        startActivity(myIntent);
    }

    public void onGridClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.tattoomyname.R.anim.scale_press));
        Intent myIntent = new Intent(NE_MainActivity.this, NE_GridFrameActivity.class);
        startActivity(myIntent);
    }

    public void onEditorClick(View v) {
        NE_Fun_Edior.freeEditor(this, v, null);
    }

    public void onGalleryClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.tattoomyname.R.anim.scale_press));
        Intent myIntent = new Intent(NE_MainActivity.this, NE_GalleryActivity.class);
        startActivity(myIntent);
    }

    public void showMenu(View v) {
        // After a language change the three button labels are reloaded from resources and the
        // photo count is reset with the new label string. A NullPointerException from a missing
        // view is swallowed, so later labels in the block are skipped.
        NE_Fun_MainActivity.showMenu(NE_MainActivity.this, v, new Dialog_NE_Setting.ReadyListener() {

            @Override
            public void onOk() {
            }

            @Override
            public void onChangeLanguage() {
                // sau khi ngon ngu thay doi ok
                try {
                    ((TextView) findViewById(com.next.collagelib.R.id.tvwBlur)).setText(com.next.collagelib.R.string.Blur);
                    ((TextView) findViewById(com.next.collagelib.R.id.tvwMagic)).setText(com.next.collagelib.R.string.StartNow);
                    ((TextView) findViewById(com.next.collagelib.R.id.tvwCollage)).setText(com.next.collagelib.R.string.Grid);
                    haveGrand_Gallery();
                } catch (NullPointerException e) {
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel returns at once. Result codes other than OK and CANCELED fall through both
        // branches and are ignored, and so are unknown request codes.
        if (resultCode == RESULT_CANCELED) {

            return;

        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A gallery result replaces the stored URI when data is present, then falls
                // through to share it like a camera shot.
                case PICK_FROM_FILE:
                    if (data != null) {
                        mImageCaptureUri = data.getData();
                    }
                    // fall through: open the picked photo
                case PICK_FROM_CAMERA:
                    // mImageCaptureUri dc set trong lucscheck quyen
                    Intent myIntent = new Intent(NE_MainActivity.this, NE_ItemActivity.class);
                    // The image is passed to NE_ItemActivity as ACTION_SEND with the URI as data.
                    // For a camera shot this is the URI prepared in haveGrand_Camera.
                    myIntent.setAction(Intent.ACTION_SEND);
                    myIntent.setData(mImageCaptureUri);
                    startActivity(myIntent);
                    break;
                case 170:
                    if (data == null) {
                        return;
                    }
                    String[] all_path = data
                            .getStringArrayExtra("all_path");
                    if (all_path.length > 0) {
                        String path = all_path[0];
                        mImageCaptureUri = Uri.parse("file://" + path);
                    }
                    Intent myIntent3 = new Intent(
                            NE_MainActivity.this, NE_ItemActivity.class);
                    myIntent3.setAction(Intent.ACTION_SEND);
                    myIntent3.setData(mImageCaptureUri);
                    startActivity(myIntent3);
                    break;

                // Every path the picker returned goes to the blur screen as LISTPHOTO.
                case 171: // multi photo for blur
                    if (data == null) {
                        return;
                    }
                    Intent intentBlur = new Intent(NE_MainActivity.this,
                            NE_BlurActivity.class);
                    intentBlur.putExtra("LISTPHOTO", data
                            .getStringArrayExtra("all_path"));
                    startActivity(intentBlur);
                    break;
                // A chooser result is resolved to a file path through getPathFromURI, with a
                // stream-based copy as the fallback when that gives null or empty. The editor is
                // opened only when a path was found.
                case 180:
                    if (data != null) {
                        mImageCaptureUri = data.getData();
                    }
                    String path = NE_Fun_File.getPathFromURI(this,
                            mImageCaptureUri);
                    if (path == null || path.isEmpty()) {
                        NE_Fun_File mFun_File = new NE_Fun_File();
                        path = mFun_File.getPathFromInputStreamUri(this,
                                mImageCaptureUri);
                    }
                    mImageCaptureUri = Uri.parse("file://" + path);
                    if (path != null) {
                        Intent myIntent2 = new Intent(
                                NE_MainActivity.this, NE_ItemActivity.class);
                        myIntent2.setAction(Intent.ACTION_SEND);
                        myIntent2.setData(mImageCaptureUri);
                        startActivity(myIntent2);
                    }

                    break;
                // Blur expects a photo list, so a single chosen image is sent twice: "/x/a.jpg"
                // becomes {"/x/a.jpg", "/x/a.jpg"}. Nothing opens if no URI is available.
                case 181: // get for blur
                    if (data != null) {
                        mImageCaptureUri = data.getData();
                    }
                    if (mImageCaptureUri != null) {

                        String Blurpath = NE_Fun_File.getPathFromURI(
                                this, mImageCaptureUri);
                        if (Blurpath == null || Blurpath.isEmpty()) {
                            NE_Fun_File mFun_File = new NE_Fun_File();
                            Blurpath = mFun_File
                                    .getPathFromInputStreamUri(this,
                                            mImageCaptureUri);
                        }
                        Intent intentBlur2 = new Intent(
                                NE_MainActivity.this, NE_BlurActivity.class);
                        intentBlur2.putExtra("LISTPHOTO", new String[]{
                                Blurpath, Blurpath});
                        startActivity(intentBlur2);
                    }
                    break;
                // The crop output is read from the fixed temp.jpg and is opened only while
                // external storage is mounted; the returned data is not used.
                case 190:
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        File outFile = new File(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
                        Intent myIntent4 = new Intent(
                                NE_MainActivity.this, NE_ItemActivity.class);
                        myIntent4.setAction(Intent.ACTION_SEND);
                        myIntent4.setData(Uri.fromFile(outFile));
                        startActivity(myIntent4);
                    }

                    break;
                // The same crop file is sent twice as the blur list, matching the 181 format.
                case 191: // get for blur
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        File outFile = new File(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
                        Intent intentBlur2 = new Intent(
                                NE_MainActivity.this, NE_BlurActivity.class);
                        intentBlur2.putExtra("LISTPHOTO", new String[]{
                                outFile.getPath(), outFile.getPath()});
                        startActivity(intentBlur2);
                    }
                    break;
                // The resolved path is passed in the "patch" extra to an external editor action.
                // If no app handles that action, a toast shows instead.
                case 305:
                    if (data != null) {
                        mImageCaptureUri = data.getData();
                    }

                    try {
                        // setup for package
                        Intent myIntent5 = new Intent(
                                "go.com.atsdev.hdphotoeditor");
                        String path1 = NE_Fun_File.getPathFromURI(this,
                                mImageCaptureUri);
                        if (path1 == null || path1.isEmpty()) {
                            NE_Fun_File mFun_File = new NE_Fun_File();
                            path1 = mFun_File.getPathFromInputStreamUri(this,
                                    mImageCaptureUri);
                        }
                        myIntent5.putExtra("patch", path1);
                        startActivity(myIntent5);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getBaseContext(), "ActivityNotFoundException",
                                Toast.LENGTH_LONG).show();
                    }

                    break;
            }
        }
    }

    /**
     * Counts the entries in the save folder, which mkdir creates when missing, and shows the count
     * plus the localized gallery label on the button: three files give "3 " followed by the label.
     * A null listing from an unreadable folder shows 0.
     */
    private void haveGrand_Gallery() {
        File folder = new File(NE_Common.getPathToSave(getBaseContext()));
        folder.mkdir();
        File[] list = folder.listFiles();
        Button tvwPhotoSaved = (Button) findViewById(com.next.collagelib.R.id.tvwPhotoSaved);
        String gall = getString(com.next.collagelib.R.string.gallerystr);
        if (list != null && list.length > 0) {
            tvwPhotoSaved.setText(list.length + " " + gall);
        } else {
            tvwPhotoSaved.setText("0" + " " + gall);
        }
    }
}
