package com.next.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.next.collagelib.R;

/**
 * Button with a sized icon placed beside its text; mode 0 left, 1 top, 2 right, 3 bottom.
 */
public class ButtonImage extends Button {

    private int icoW = 20;
    private int icoH = 20;
    private int icon = R.drawable.ic_launcher;
    private int mode = 0;

    /**
     * Constructor
     * 
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    public ButtonImage(Context context) {
        super(context);
    }

    /**
     * Constructor
     * 
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ButtonImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeArray(context, attrs);
    }

    /**
     * Constructor
     * 
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public ButtonImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeArray(context, attrs);
    }

    /**
     * Read IcoW, IcoH, mode and Icon from the attributes and place the icon
     * 
     * @param context
     * @param attrs
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonIcon);
        icoW = typedArray.getDimensionPixelSize(R.styleable.ButtonIcon_IcoW, 20);// default: 20
        icoH = typedArray.getDimensionPixelSize(R.styleable.ButtonIcon_IcoH, 20);// default: 20
        icon = typedArray.getResourceId(R.styleable.ButtonIcon_Icon, R.drawable.ic_launcher);// default: ic_launcher
        mode = typedArray.getInteger(R.styleable.ButtonIcon_modeIcon, 0);// default: left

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
        typedArray.recycle();
    }

    /**
     * Set icon for button
     * 
     * @param res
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
