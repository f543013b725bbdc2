/*
 * A Robolectric test of NE_QuickAction. It builds a popup with a message and two items, one of
 * them sticky, and shows it at a button. It then checks that its track holds the message row
 * followed by the item rows. Clicking an item must report its action id, and only the non-sticky
 * item closes the popup and fires the dismiss listener.
 */
package com.next.quick;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.next.collagelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_QuickActionTest {

	@Test
	public void clickReportsActionIdThenDismissesUnlessSticky() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Button anchor = new Button(a);
		a.setContentView(anchor);
		// Idling lays out the anchor button before the popup is placed against it.
		shadowOf(Looper.getMainLooper()).idle();
		NE_QuickAction qa = new NE_QuickAction(a, 1);
		NE_ActionItem rotate = new NE_ActionItem(5, -2, android.R.drawable.ic_menu_rotate);
		rotate.setSticky(true);
		qa.addActionItem(rotate);
		qa.addActionItem(new NE_ActionItem(7, "7 Columns", android.R.drawable.ic_menu_gallery));
		qa.setMessage(android.R.string.ok);
		List<Integer> clicked = new ArrayList<>();
		boolean[] dismissed = {false};
		qa.setOnActionItemClickListener((source, pos, actionId) -> clicked.add(actionId));
		qa.setOnDismissListener(() -> dismissed[0] = true);
		qa.show(anchor);
		PopupWindow w = shadowOf(a.getApplication()).getLatestPopupWindow();
		LinearLayout track = w.getContentView().findViewById(R.id.quick_tracks);
		// Child 0 of the track is the message row; the two items follow at children 1 and 2.
		assertEquals(View.VISIBLE, track.getChildAt(0).getVisibility());
		// The sticky item built with -2 as its title has its title view hidden.
		assertEquals(View.GONE, track.getChildAt(1).findViewById(R.id.quick_title).getVisibility());
		assertEquals("7 Columns", ((TextView) track.getChildAt(2).findViewById(R.id.quick_title)).getText().toString());
		// A click on the sticky item is reported but leaves the popup showing.
		track.getChildAt(1).performClick();
		assertTrue(w.isShowing());
		track.getChildAt(2).performClick();
		// Ids are recorded in click order, the sticky one first.
		assertEquals(Arrays.asList(5, 7), clicked);
		assertFalse(w.isShowing());
		assertTrue(dismissed[0]);
	}
}
