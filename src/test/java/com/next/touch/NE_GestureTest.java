/*
 * A Robolectric test that feeds one two-finger gesture to NE_Gesture_Rotate and NE_Gesture_Move
 * and sums what their listeners report. The fingers start at (100,100) and (200,100), so the line
 * between them is horizontal with its midpoint at (150,100). They move to (160,170) and (160,70),
 * which makes the line vertical with its midpoint at (160,120). The summed rotation, with the
 * listener's sign flip, must come to -90 degrees. The focus must move by (10,20).
 */
package com.next.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NE_GestureTest {

	/**
	 * Builds an event with one pointer per x,y pair and ids 0, 1, …; times, meta state, device,
	 * edge flags, source and flags are 0 and both precisions are 1.
	 */
	private static MotionEvent ev(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void twoFingerSequenceGivesRotationAndFocusDelta() {
		float[] rotation = {0};
		PointF moved = new PointF();
		NE_Gesture_Rotate rotate = new NE_Gesture_Rotate(RuntimeEnvironment.getApplication(), new NE_Gesture_Rotate.SimpleOnRotateGestureListener() {
			@Override
			public boolean onRotate(NE_Gesture_Rotate detector) {
				rotation[0] -= detector.getRotationDegreesDelta();
				return true;
			}
		});
		NE_Gesture_Move move = new NE_Gesture_Move(RuntimeEnvironment.getApplication(), new NE_Gesture_Move.SimpleOnMoveGestureListener() {
			@Override
			public boolean onMove(NE_Gesture_Move detector) {
				moved.offset(detector.getFocusDelta().x, detector.getFocusDelta().y);
				return true;
			}
		});
		// The pointer index 1 is shifted into the action bits of the second-finger down and up
		// events, as Android encodes them.
		MotionEvent[] events = {ev(MotionEvent.ACTION_DOWN, 100, 100),
				ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100),
				ev(MotionEvent.ACTION_MOVE, 160, 170, 160, 70),
				ev(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 170, 160, 70),
				ev(MotionEvent.ACTION_UP, 160, 170)};
		// Each event goes to both detectors in order, so both see the same down, move and up
		// sequence.
		for (MotionEvent e : events) {
			rotate.onTouchEvent(e);
			move.onTouchEvent(e);
		}
		assertEquals(-90f, rotation[0], 0.01f);
		assertEquals(10f, moved.x, 0.01f);
		assertEquals(20f, moved.y, 0.01f);
	}
}
