/*
 * All constructors funnel into the three-argument one, so the 4x cap set there applies however the
 * view is created.
 */
package com.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * PhotoView that zooms up to 4x
 */
public class ImageZoom extends PhotoView {

	public ImageZoom(Context context) {
		this(context, null);
	}

	public ImageZoom(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public ImageZoom(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		setMaximumScale(4f);
	}
}
