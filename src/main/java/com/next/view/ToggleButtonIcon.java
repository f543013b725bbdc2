/*
 * ToggleButton that shows one drawable beside its text at a fixed pixel size on a chosen side.
 * initTypeArray reads the size, drawable and side from the ButtonIcon attributes at inflation.
 * setIcon later swaps only the drawable and reuses the stored size and side, so both paths place
 * the icon the same way.
 */
package com.next.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.next.collagelib.R;

/**
 * Custom Button with AttributeSet for set size of icon
 */
public class ToggleButtonIcon extends ToggleButton {

    /**
     * Fallback icon size of 20 by 20 pixels, which is still in use when the single-argument
     * constructor skips initTypeArray.
     */
    private int icoW = 20;
    private int icoH = 20;
    private int icon = R.drawable.ico_review;
    // icon position: 0 left, 1 top, 2 right, 3 bottom
    private int mode = 0;

    /**
     * No attributes are read here, so no icon is shown until setIcon is called.
     */
    public ToggleButtonIcon(Context context) {
        super(context);
    }

    public ToggleButtonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeArray(context, attrs);
    }

    public ToggleButtonIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeArray(context, attrs);
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonIcon);
        icoW = typedArray.getDimensionPixelSize(R.styleable.ButtonIcon_IcoW, 20);// default: 20
        icoH = typedArray.getDimensionPixelSize(R.styleable.ButtonIcon_IcoH, 20);// default: 20
        icon = typedArray.getResourceId(R.styleable.ButtonIcon_Icon, R.drawable.ico_review);// default: ico_review
        // getInteger defaults to 0, which puts the icon on the left. A mode outside 0 to 3 matches
        // no branch below and leaves the compound drawables unset.
        mode = typedArray.getInteger(R.styleable.ButtonIcon_modeIcon, 0);// default: left

        Drawable img = getResources().getDrawable(icon);
        // setCompoundDrawables draws the drawable within its bounds, so setting them here fixes
        // the icon at icoW by icoH pixels whatever its intrinsic size. With the defaults that is
        // 20 by 20.
        img.setBounds(0, 0, icoW, icoH);
        if (mode == 0) {
            setCompoundDrawables(img, null, null, null);
        } else if (mode == 1) {
            setCompoundDrawables(null, img, null, null);
        } else if (mode == 2) {
            setCompoundDrawables(null, null, img, null);
        } else if (mode == 3) {
            setCompoundDrawables(null, null, null, img);
        }
        // Recycled only after every attribute has been read into fields.
        typedArray.recycle();
    }

    /**
     * res replaces the stored icon id, while size and side come from the current fields. After the
     * single-argument constructor these are 20, 20 and 0, so the new icon is drawn 20 by 20 pixels
     * on the left.
     */
    public void setIcon(int res) {
        this.icon = res;
        Drawable img = getResources().getDrawable(icon);
        img.setBounds(0, 0, icoW, icoH);
        if (mode == 0) {
            setCompoundDrawables(img, null, null, null);
        } else if (mode == 1) {
            setCompoundDrawables(null, img, null, null);
        } else if (mode == 2) {
            setCompoundDrawables(null, null, img, null);
        } else if (mode == 3) {
            setCompoundDrawables(null, null, null, img);
        }
    }
}
