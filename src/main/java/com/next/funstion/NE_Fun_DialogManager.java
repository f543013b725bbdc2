/*
 * Sets how much a dialog dims the screen behind it, and dismisses dialogs without crashing when
 * their host activity is gone. The dim setters rewrite the dialog window's attributes.
 * dismissDialog acts only on a showing dialog, and only when its activity is neither finishing nor
 * destroyed. It then hands off to dismissWithExceptionHandling, which swallows any exception
 * thrown by dismiss.
 */
package com.next.funstion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.WindowManager;

public class NE_Fun_DialogManager
{
	public static void screenNoBrightness(Dialog dialog)
	{
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.0f; // dim = 0 is 100% light
		dialog.getWindow().setAttributes(lp);
	}
	
	/**
	 * The brightness argument is stored as the dim amount, so 0 leaves the background untouched
	 * and 1 blacks it out.
	 */
	public static void screenBrightness(Dialog dialog, float brightness)
	{
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = brightness;
		dialog.getWindow().setAttributes(lp);
	}
	
	public static void screenBrightness(Dialog dialog)
	{
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.8f;
		dialog.getWindow().setAttributes(lp);
		
	}
	
	@SuppressLint("NewApi") public static void dismissDialog(final Dialog dialog) {

        if (dialog != null && dialog.isShowing()) {

            // Unwraps the dialog's context one level to reach the hosting activity; the cast
            // assumes that context is a ContextWrapper.
            Context dialogContext = (((ContextWrapper) dialog.getContext()).getBaseContext());

            if (dialogContext instanceof Activity) {

                // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
                // alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    if (!((Activity) dialogContext).isFinishing()
                            && !((Activity) dialogContext).isDestroyed()) {

                    	NE_Fun_DialogManager.dismissWithExceptionHandling(dialog);

                    }
                } else {

                    if (!((Activity) dialogContext).isFinishing()) {

                    	NE_Fun_DialogManager.dismissWithExceptionHandling(dialog);

                    }
                }

            } else {

            	NE_Fun_DialogManager.dismissWithExceptionHandling(dialog);

            }
        }
    }
	
	public static void dismissWithExceptionHandling(final Dialog dialog) {

        try {

            dialog.dismiss();

        } catch (final IllegalArgumentException e) {



        } catch (final WindowManager.BadTokenException e) {



        } catch (final Exception e) {



        }
    }

}
