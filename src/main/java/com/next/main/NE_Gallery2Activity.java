/*
 * Shows a full-screen, swipeable viewer over image files whose names arrive in the launching
 * intent, each resolved by prefixing a shared directory string. onCreate calls init to read the
 * extras and find the views, then fillData to attach ImagePagerAdapter and jump to the starting
 * page. Page changes update a caption with the file's modification time and pixel size. Button
 * handlers share, edit, delete, or open a menu (wallpaper or details) on whichever page is
 * current, all reading listItem, patch and pager.getCurrentItem(). Deleting shrinks listItem,
 * rebuilds the pages, and closes the screen once nothing is left.
 */
package com.next.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_DetailFile;
import com.next.dialog.Dialog_NE_EditorPlay;
import com.next.funstion.NE_Fun_Edior;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_Setting;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;
import com.next.view.HackyViewPager;
import com.view.imagezoom.ImageZoom;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NE_Gallery2Activity extends Activity implements ViewPager.OnPageChangeListener {
    /**
     * File names shown by the pager, one per page. init replaces this empty list with the one from
     * the intent. Each full path is patch plus an entry, joined with no separator added.
     */
    ArrayList<String> listItem = new ArrayList<String>();
    private HackyViewPager pager;
    private int index = 0;
    /**
     * Directory prefix joined directly to every entry of listItem to form a file path.
     */
    private String patch;
    /**
     * Popup menu built on the first onMenuClick and reused for later clicks.
     */
    NE_QuickAction menu = null;
    private TextView tvwPath;
    private ImagePagerAdapter adapter;

    @Override
   
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode and the status bar colour are set before setContentView inflates the
        // layout.
        NE_Fun_Setting.setFullScreen(this);
        NE_Fun_Setting.setStatusBarColor(this, getResources().getColor(R.color.black));
        setContentView(R.layout.activity_gallery2);

        // init must run first, because fillData needs pager, listItem and index to be set.
        init();
        fillData();
    }

    @Override
    protected void onResume() {
        // Picasso requests tagged with this activity resume here and are paused in onPause.
        Picasso.with(this).resumeTag(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Picasso.with(this).pauseTag(this);
        super.onPause();
    }

    public void onShareClick(View v) {
        // Does nothing when there are no images to share.
        if (listItem != null && listItem.size() > 0) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "Share from " + "\"" + getString(R.string.app_name) + "\"");
                share.putExtra(Intent.EXTRA_TEXT, "");
                share.setType("image/jpeg");
                // Shares the file on the current page, for example patch plus the entry at
                // position 3 when the pager shows its fourth page.
                File f = new File(patch + listItem.get(pager.getCurrentItem()));
                Uri u;
                // The authority is the package name plus ".provider", so it must match a provider
                // declared for this app. A file outside that provider's paths throws, and the
                // general catch below shows the message in a toast.
                u = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
                share.putExtra(Intent.EXTRA_STREAM, u);
                // Lets the receiving app read the content URI without storage permission of its
                // own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, getString(R.string.Share)));
            } catch (NullPointerException npe) {
                Toast.makeText(getBaseContext(), "Cannot share! Null Pointer Exception.", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getBaseContext(), "Cannot share! " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onEditorClick(View v) {
        // neu HD Editor da duoc cai dat
        if (NE_Installer.isInstalled(this, NE_Common.getHDPhotoEditorPackage())) {
            if (listItem != null && listItem.size() > 0) {
                NE_Fun_Edior.submitEditor(this, v, patch + listItem.get(pager.getCurrentItem()), null);
            }

        } else // neu HD Editor chua duoc cai dat
        { // thi check Photo Focus da dc cai chua
            // With no store list loaded, or no "focus" entry in it, the click does nothing.
            if (NE_Store_Common.appCenter != null) {
                NE_AdsApps a = NE_Store_Common.appCenter.FindApp("focus");
                if (a != null && NE_Installer.isInstalled(this, a.getPackageName())) {
                    if (listItem != null && listItem.size() > 0) {
                        NE_Fun_Edior.submitEditor(this, v, patch + listItem.get(pager.getCurrentItem()), null);
                    }
                } else if (a != null && !NE_Installer.isInstalled(this, a.getPackageName())) {
                    // neu chua thi hien thi dialog de user cai dat
                    new Dialog_NE_EditorPlay(this, a).show();
                }
            }
        }
    }

    public void onDeleteClick(View v) {
        if (listItem != null && listItem.size() > 0) {
            Dialog_NE_Confirm d = new Dialog_NE_Confirm(this, new Dialog_NE_Confirm.ReadyListener() {
                @Override
                public void onRememberChecked(boolean isChecked) {

                }

                @Override
                public void onOkProgress() {
                    // Removes the current page's file from disk, then asks the media scanner to
                    // refresh its record of that path.
                    String path = listItem.get(pager.getCurrentItem());
                    NE_Fun_File.deleteFile(patch + path);
                    NE_Fun_File.scanFile(NE_Gallery2Activity.this, patch + "/" + path);
                }

                @Override
                public void onOkDone() {
                    // Removes the name at the current position and rebuilds the pages. Because
                    // getItemPosition returns POSITION_NONE, every page is recreated from the
                    // shortened list. Deleting the last of three items (position 2) leaves two,
                    // and setCurrentItem(2) is clamped by ViewPager to position 1.
                    int index = pager.getCurrentItem();
                    listItem.remove(index);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    pager.setCurrentItem(index);
                    Toast.makeText(getBaseContext(), R.string.delsucc, Toast.LENGTH_SHORT).show();
                    // The caption shows the success text until the next page selection replaces
                    // it.
                    tvwPath.setText(R.string.delsucc);
                    // Checks after half a second whether the list is empty and, if so, closes the
                    // viewer.
                    pager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listItem.size() == 0) {
                                finish();
                            }
                        }
                    }, 500);
                }

                @Override
                public void onNo() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onCancel() {
                }
            }, false, true);
            d.setContent(R.string.confirmdelete);
            d.setTitle(R.string.Delete);
            d.setShowClose(false);
            d.setNameBtnOk(R.string.Yes);
            d.setNameBtnNo(R.string.No);
            d.show();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onMenuClick(View v) {
        if (listItem != null && listItem.size() > 0) {
            // The listener reads pager.getCurrentItem() when an item is clicked, so one menu built
            // here stays correct for whichever page is shown later.
            if (menu == null) { // menu chưa được tạo
                menu = new NE_QuickAction(this, LinearLayout.VERTICAL);
                // The ids 1 and 2 given to these items select the cases of the switch in
                // onItemClick.
                NE_ActionItem setWallpaper = new NE_ActionItem(1, R.string.SetWallpaper,
                        R.drawable.ico_wallpaper_w);
                NE_ActionItem detail = new NE_ActionItem(2, R.string.Detail, R.drawable.ico_detail);
                menu.addActionItem(setWallpaper);
                menu.addActionItem(detail);

                menu.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(NE_QuickAction source, int pos, int actionId) {
                        switch (actionId) {
                            case 1:
                                try {
                                    // ACTION_ATTACH_DATA with an image URI lets the user pick an
                                    // app, such as a wallpaper setter, to use the current image.
                                    Intent i = new Intent(Intent.ACTION_ATTACH_DATA);
                                    i.addCategory(Intent.CATEGORY_DEFAULT);
                                    Uri uri = null;
                                    File f = new File(patch + listItem.get(pager.getCurrentItem()));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    uri = FileProvider.getUriForFile(getBaseContext(), NE_Gallery2Activity.this.getPackageName() + ".provider", f);
                                    i.setDataAndType(uri, "image/jpeg");
                                    i.putExtra("mimeType", "image/jpeg");
                                    startActivity(Intent.createChooser(i, "Set as:"));
                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(getBaseContext(), "Activity Not Found Exception",
                                            Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                                }
                                break;
                            case 2: // detail
                                // Opens a detail dialog for the current page's file.
                                Dialog_NE_DetailFile d = new Dialog_NE_DetailFile(NE_Gallery2Activity.this,
                                        new File(patch + listItem.get(pager.getCurrentItem())));
                                d.show();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            menu.show(v);
        }
    }

    private void init() {

        // The launching intent must carry extras. getExtras returns null without them, and the
        // reads below would then throw.
        Intent intent = getIntent(); // This intent is the one which launched
        // this
        // activity
        Bundle bundle = intent.getExtras();
        intent.getAction();

        // Keys read from the extras: "listItem" for the file names, "KEY_PATCH_PICTURE" for the
        // directory prefix, and "index" for the starting page, which is 0 when absent.
        listItem = bundle.getStringArrayList("listItem");

        patch = bundle.getString("KEY_PATCH_PICTURE");
        index = bundle.getInt("index");
        pager = (HackyViewPager) findViewById(R.id.pager);
        // Registers this activity so that onPageSelected refreshes the caption on every swipe.
        pager.setOnPageChangeListener(this);

        tvwPath = (TextView) findViewById(R.id.textView2);// TextView
    }

    private void fillData() {
        // Creates the adapter on the first call. A later call only asks the existing adapter to
        // rebuild its pages.
        if (adapter == null) {
            adapter = new ImagePagerAdapter();
            pager.setAdapter(adapter);
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }

        pager.setCurrentItem(index);

        // Selecting page 0 while the pager already sits on it does not fire onPageSelected, so the
        // caption for the first image is filled in here directly.
        if (index == 0) {
            showLastModified(0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showLastModified(position);

    }

    private void showLastModified(int index) {
        try {
            // Builds the caption from the file's last-modified time, formatted with US day and
            // month names, plus the image dimensions, for example a second line of "1920 x 1080".
            File f = new File(patch + listItem.get(index));
            Date lastModDate = new Date(f.lastModified());
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM dd, yyyy HH:mm", Locale.US);
            String ft = formatter.format(lastModDate);

            // only read the image size, without decoding the pixels
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and loads
            // no pixels, so large images cost almost nothing to measure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);

            tvwPath.setText(ft + "\n" + options.outWidth + " x " + options.outHeight);
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Supplies one zoomable image page per entry of listItem, reading the outer activity's list
     * and prefix each time a page is built.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater = getLayoutInflater();

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // Reads the live list, so removing names from listItem changes the page count once
            // notifyDataSetChanged runs.
            return listItem.size();
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // Inflates the page layout without a parent, then adds it to the pager at child index
            // 0.
            View imageLayout = inflater.inflate(R.layout.item_gallery2, null);

            ImageZoom imageView = (ImageZoom) imageLayout.findViewById(R.id.img);
            String path = patch + listItem.get(position);
            ((ViewPager) view).addView(imageLayout, 0);

            Picasso.with(getBaseContext())
                    .load("file://" + path)
                    .skipMemoryCache()
                    .error(R.drawable.bgimgloaderor)
                    .into(imageView);

            // The inflated layout itself is the key object, which isViewFromObject matches by
            // equality.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as gone, so each notifyDataSetChanged
            // destroys and rebuilds all pages from the current list.
            return POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no adapter state across a configuration change; the pages are
            // rebuilt from the intent data instead.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }

}
