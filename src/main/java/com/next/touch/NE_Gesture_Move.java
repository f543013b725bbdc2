/*
 * Averages all pointer positions into one focal point per event and, on a move whose pointer count
 * matches the previous event, lets the listener read the change since the stored point. If onMove
 * returns false the stored point is kept, so the next delta adds up both moves.
 */
package com.next.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Move detector: the focal point of the pointers, change since the last event
 */
public class NE_Gesture_Move {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(NE_Gesture_Move detector) {
			return false;
		}
	}

	private final SimpleOnMoveGestureListener mListener;
	private final PointF mFocusDelta = new PointF();
	private float mPrevX, mPrevY;
	private int mPrevCount;

	public NE_Gesture_Move(Context context, SimpleOnMoveGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int n = event.getPointerCount();
		float x = 0, y = 0;
		for (int i = 0; i < n; i++) {
			x += event.getX(i) / n;
			y += event.getY(i) / n;
		}
		// A change in pointer count would make the average jump, so such an event only resets the
		// stored point.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && n == mPrevCount) {
			mFocusDelta.set(x - mPrevX, y - mPrevY);
			if (!mListener.onMove(this))
				return true;
		}
		mPrevX = x;
		mPrevY = y;
		mPrevCount = n;
		return true;
	}

	public PointF getFocusDelta() {
		return mFocusDelta;
	}
}
