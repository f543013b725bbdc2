/*
 * Tracks the angle in degrees of the line from the first pointer to the second; on a move with an
 * unchanged count of at least two pointers, the listener reads the previous angle minus the
 * current one, so going from 10 to 15 degrees gives -5. If onRotate returns false the previous
 * angle is kept, so changes add up.
 */
package com.next.touch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger rotate detector: the angle of the first two pointers, change since the last event
 */
public class NE_Gesture_Rotate {

	public static class SimpleOnRotateGestureListener {
		public boolean onRotate(NE_Gesture_Rotate detector) {
			return false;
		}
	}

	private final SimpleOnRotateGestureListener mListener;
	private float mPrevAngle, mCurrAngle;
	private int mPrevCount;

	public NE_Gesture_Rotate(Context context, SimpleOnRotateGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int n = event.getPointerCount();
		if (n < 2) {
			mPrevCount = n;
			return true;
		}
		float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && n == mPrevCount) {
			mCurrAngle = angle;
			if (!mListener.onRotate(this))
				return true;
		}
		mPrevAngle = angle;
		mPrevCount = n;
		return true;
	}

	public float getRotationDegreesDelta() {
		return mPrevAngle - mCurrAngle;
	}
}
