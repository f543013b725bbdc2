package com.next.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.next.collagelib.R;

/**
 * Custom Button with AttributeSet for set size of icon
 */
public class ButtonIcon extends ImageButton {

    private int icoW = 20;
    private int icoH = 20;
    private int icon = R.drawable.ic_launcher;

    /**
     * Constructor
     * 
     * @param context
     */
    public ButtonIcon(Context context) {
        super(context);
    }

    /**
     * Constructor
     * 
     * @param context
     * @param attrs
     */
    public ButtonIcon(Context context, AttributeSet attrs) {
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
    public ButtonIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeArray(context, attrs);
    }

    /**
     * Read IcoW, IcoH and Icon from the attributes and show the icon scaled to that size
     * 
     * @param context
     * @param attrs
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonIcon);
        icoW = typedArray.getDimensionPixelSize(R.styleable.ButtonIcon_IcoW, 20);// default: 20
        icoH = typedArray.getDimensionPixelSize(R.styleable.ButtonIcon_IcoH, 20);// default: 20
        icon = typedArray.getResourceId(R.styleable.ButtonIcon_Icon, R.drawable.ic_launcher);// default: ic_launcher
        typedArray.recycle();

        Drawable img = getResources().getDrawable(icon);
        Bitmap bitmap = ((BitmapDrawable) img).getBitmap();
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icoW, icoH, true));
        setImageDrawable(d);
    }

    /**
     * A method for set own icon
     * 
     * @param res
     */
    public void setIcon(int res) {
        this.icon = res;
        Drawable img = getResources().getDrawable(res);
        Bitmap bitmap = ((BitmapDrawable) img).getBitmap();
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icoW, icoH, true));
        setImageDrawable(d);
    }

    /**
     * A method for return the icon
     * 
     * @return
     */
    public int getIcon() {
        return icon;
    }
}
