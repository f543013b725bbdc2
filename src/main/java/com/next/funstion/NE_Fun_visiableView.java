/*
 * Static helpers set a view's visibility only when it differs from the requested mode, finding the
 * view by id in an Activity or Dialog, or taking the view directly.
 */
package com.next.funstion;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class NE_Fun_visiableView {
    public NE_Fun_visiableView()
    {

    }

    public static  void set(Activity mActivity, int idView, int ViewMode)
    {
        // An id that is not in the activity's layout gives null, so the call then does nothing.
        View btn1 = mActivity.findViewById(idView);
        if (btn1 != null)
            if (btn1.getVisibility() != ViewMode) //Avoid change odd
                btn1.setVisibility(ViewMode);
    }

    public static  void set(Dialog dialog, int idView, int ViewMode)
    {
        // Same lookup inside the dialog; a missing id is skipped.
        View btn1 = dialog.findViewById(idView);
        if (btn1 != null)
        if (btn1.getVisibility() != ViewMode) //Avoid change odd
            btn1.setVisibility(ViewMode);
    }

    public static  void set(Activity mActivity,View btn1, int ViewMode)
    {
        if (btn1 != null)
        if (btn1.getVisibility() != ViewMode) //Avoid change odd
            btn1.setVisibility(ViewMode);
    }

    public static  void set(Dialog dialog,View btn1, int ViewMode)
    {
        if (btn1 != null)
        if (btn1.getVisibility() != ViewMode) //Avoid change odd
            btn1.setVisibility(ViewMode);
    }

}
