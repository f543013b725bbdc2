/*
 * Reads the display size into shared static fields, derives a height-to-width ratio and then
 * creates the default folder. Both init overloads have empty bodies, so only admob_init does work.
 */
package com.next.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.next.funstion.NE_Fun_File;

public class MCNE {

    public static int screen_w = 0;
    public static int screen_h = 0;
    public static float ratio = 0 ;
    public static void init(Activity mActivity,boolean returnAds){
    }
    public static void init(Activity mActivity){
    }
    public static void admob_init(Activity mActivity) {
        // get resolution
        try{
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screen_w = metrics.widthPixels;
            screen_h = metrics.heightPixels;
            // A zero side skips the division and leaves ratio at its old value; 1920 by 1080 gives
            // about 1.78.
            if(screen_w!=0&&screen_h!=0){
                ratio = (float) screen_h/screen_w;
            }
        }catch(Exception e){}
        // Sits outside the try, so it runs even when reading the metrics fails.
        NE_Fun_File.createDefaultFolder();
    }
}
