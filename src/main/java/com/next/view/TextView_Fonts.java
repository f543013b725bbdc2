/*
 * TextView that loads its typeface from a font file in the app's assets. When inflated from XML it
 * reads the path from the Font attribute of the ButtonFont styleable, and code can switch fonts
 * later through setTextFont.
 */
package com.next.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.next.muiltipicklib.R;

/**
 * Custom TextView with AttributeSet for fonts
 */
public class TextView_Fonts extends TextView {

    private String font = "";

    /**
     * Created this way there are no attributes to read, so the view keeps the default typeface
     * until setTextFont is called.
     */
    public TextView_Fonts(Activity context) {
        super(context);
    }

    public TextView_Fonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeArray(context, attrs);
    }

    public TextView_Fonts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeArray(context, attrs);
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonFont);
        font = typedArray.getString(R.styleable.ButtonFont_Font);
        // The string is already copied into font, so the TypedArray can be recycled before the
        // typeface is built.
        typedArray.recycle();

        // getString returns null when the Font attribute is absent, and both null and "" leave the
        // default typeface in place.
        if (font != null && !font.equals(""))
            setTypeface(Typeface.createFromAsset(context.getAssets(), font));
    }

    /**
     * patch is a path relative to the assets folder, and Typeface.createFromAsset throws a
     * RuntimeException if no font asset exists there.
     */
    public void setTextFont(Context context, String patch) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), patch));
    }

}
