/*
 * Applies window display settings to an Activity: the fullscreen flag and, on API 21 and above,
 * the status bar colour. setFullScreen decides between setting and clearing FLAG_FULLSCREEN from
 * the screen size class and a stored KEY_FULLSCREEN value, and it writes the shared static
 * FULLSCREEN_Default on the way. Both status bar overloads fall back to #222222 when applying the
 * colour throws.
 */
package com.next.funstion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class NE_Fun_Setting {

    public static final String KEY_FULLSCREEN = "KEY_FULLSCREEN"; //0,1

    /**
     * This is the fallback passed with KEY_FULLSCREEN. setFullScreen sets it to false on large
     * screens and this class never sets it back to true, so it stays false for the rest of the
     * process.
     */
    public static boolean FULLSCREEN_Default = true;
    public NE_Fun_Setting() {
    }

    public static void setFullScreenAllway(Activity mActivity) {
        mActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public static void setFullScreen(Activity mActivity) {
        Configuration config = mActivity.getResources().getConfiguration();
        // Masking keeps only the size class bits, so the other fields packed into screenLayout
        // cannot affect the switch.
        int size = config.screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Large screens default to windowed mode
        switch(size) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                FULLSCREEN_Default  =false;
                break;

        }

        NE_Fun_Pref pre = new NE_Fun_Pref(mActivity);
        boolean full = pre.getBoolean(KEY_FULLSCREEN, FULLSCREEN_Default);

        if (full) {
            mActivity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


    }

    /**
     * Method_Default and Method_thisapp are both 170, so a stored value of 170 cannot tell them
     * apart.
     */
    public static final int Method_Default = 170;
    public static final int Method_thisapp = 170;
    public static final int Method_gallery = 180;
    public static final int Method_crop = 190;
    public static final String KEY_METHOD_SELECTPHOTO = "KEY_METHOD_SELECTPHOTO";

    @SuppressLint("NewApi")
    public static void setStatusBarColor(Activity mActivity, int colorValue)
    {     String color2 = "#222222";
        Color.parseColor( color2);
        // Below API 21 the method does nothing. The colour set through setStatusBarColor is only
        // drawn when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so the flag is added first.
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = mActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            try {
                window.setStatusBarColor(colorValue);
            }catch (Exception e)
            {
                //invalid, set default
                window.setStatusBarColor(Color.parseColor( color2));
            }
        }
    }

    @SuppressLint("NewApi")
    public static void setStatusBarColor(Activity mActivity, String color)
    {
        // The string is parsed before the version check and outside the try. An unparseable colour
        // therefore throws IllegalArgumentException to the caller on any API level, because the
        // catch below only wraps setStatusBarColor.
        int colorValue = Color.parseColor( color);
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = mActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            try {
                window.setStatusBarColor(colorValue);
            }catch (Exception e)
            {   String color2 = "#222222";
                //invalid, set default
                window.setStatusBarColor(Color.parseColor( color2));
            }
        }
    }
}
