/*
 * A dialog, themed with DialogTheme, that shows two images, each with its own animation resource.
 * Each view is null-checked because it exists only after onCreate inflates the layout. Both
 * animations start in onCreate and again in show.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;

public class Dialog_NE_Random extends Dialog {
	ImageView img, imgRandom;

	public Dialog_NE_Random(Activity macti) {
		super(macti, R.style.DialogTheme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialogne_random);
		NE_Fun_DialogManager.screenNoBrightness(this);
		img = (ImageView) findViewById(R.id.img);
		imgRandom = (ImageView) findViewById(R.id.imgrandom);
		if (img != null) {
			img.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_bounce));
		}
		if (imgRandom != null)
			imgRandom.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.xoay306));
	}

	/**
	 * On the first call img and imgRandom are still null, since Dialog runs onCreate from inside
	 * super.show(), so the animations start there instead. Later calls find the views and restart
	 * both animations before showing.
	 */
	@Override
	public void show() {
		if (img != null) {
			img.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_bounce));
		}
		if (imgRandom != null)
			imgRandom.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.xoay306));
		super.show();
	}
}
