/*
 * Exposes static load and resume entry points whose bodies are empty, so calling either has no
 * effect.
 */
package com.next.ads;

import android.app.Activity;

import com.next.store.NE_Store_Main;

public class IconApp {

    public static void load(Activity mActivity, NE_Store_Main objAppMain){
    }

    public static void resume(Activity mActivity){
    }
}
