/*
 * Static helpers that scale a dp value to pixels and build a spinning animation for progress
 * indicators.
 */
package com.next.funstion;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class NE_Fun_Convester {
	
	public static int getDP(Context mContext,float numberPixels){
		final float scale = mContext.getResources().getDisplayMetrics().density;
		// Multiplies by screen density and adds 0.5 before truncating so the result rounds: 10 at
		// density 1.5 gives 15.5, so 15.
		int pixels = (int) (numberPixels * scale + 0.5f);
		
		return pixels;
	}
	
	/**
	 * Set Animation
	 * @return
	 */
	
	public static RotateAnimation getRotateProgress(){
		RotateAnimation rotate;
		 rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                 Animation.RELATIVE_TO_SELF, 0.5f);
        // You's can adjust the time
        rotate.setDuration(1500);
        rotate.setInterpolator(new LinearInterpolator());
        // Turns about the view's centre once every 1.5 s at constant speed, then repeats 1000 more
        // times.
        rotate.setRepeatCount(1000);
        return rotate;
	}

}
