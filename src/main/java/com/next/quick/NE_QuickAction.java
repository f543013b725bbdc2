/*
 * Builds a popup holding a row or column of action items and shows it below an anchor view. Each
 * added item gets a position in the order it was added. A tap reports the position and action id,
 * then closes the popup unless closing was turned off or the item is sticky. A dismissal from any
 * cause is forwarded to the dismiss listener.
 */
package com.next.quick;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.next.collagelib.R;

/**
 * Popup menu of NE_ActionItem entries shown at an anchor view
 */
public class NE_QuickAction implements PopupWindow.OnDismissListener {

	public interface OnActionItemClickListener {
		void onItemClick(NE_QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final PopupWindow mWindow;
	private final LayoutInflater mInflater;
	private final LinearLayout mTrack;
	private final TextView mMessage;
	private int mChildPos;
	private boolean mDismissAfterChoice = true;
	private OnActionItemClickListener mItemClickListener;
	private OnDismissListener mDismissListener;

	/**
	 * orientation is a LinearLayout HORIZONTAL or VERTICAL value and sets the direction of the
	 * item track.
	 */
	public NE_QuickAction(Context context, int orientation) {
		mInflater = LayoutInflater.from(context);
		View root = mInflater.inflate(R.layout.popup_quickaction, null);
		mTrack = (LinearLayout) root.findViewById(R.id.quick_tracks);
		mTrack.setOrientation(orientation);
		mMessage = (TextView) root.findViewById(R.id.quick_message);
		// Focusable, with a transparent background and outside touch enabled, so a tap elsewhere
		// closes it.
		mWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mWindow.setOutsideTouchable(true);
		mWindow.setOnDismissListener(this);
	}

	public void setMessage(int resId) {
		mMessage.setText(resId);
		mMessage.setVisibility(View.VISIBLE);
	}

	public void setDimissAfterChoice(boolean dismissAfterChoice) {
		mDismissAfterChoice = dismissAfterChoice;
	}

	public void addActionItem(final NE_ActionItem action) {
		View container = mInflater.inflate(R.layout.popup_quickaction_item, mTrack, false);
		((ImageView) container.findViewById(R.id.quick_icon)).setImageResource(action.getIcon());
		TextView text = (TextView) container.findViewById(R.id.quick_title);
		// A positive title is a string resource, -2 hides the label, and any other value uses the
		// plain text title.
		if (action.getTitle() > 0) {
			text.setText(action.getTitle());
		} else if (action.getTitle() == -2) {
			text.setVisibility(View.GONE);
		} else {
			text.setText(action.getTitleStr());
		}
		// Positions start at 0 and follow the order of adding, e.g. the third item reports 2.
		final int pos = mChildPos++;
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					// The listener runs before any dismissal.
					mItemClickListener.onItemClick(NE_QuickAction.this, pos, action.getActionId());
				}
				// The popup stays open when dismiss-after-choice is off or the item is sticky.
				if (mDismissAfterChoice && !action.isSticky()) {
					dismiss();
				}
			}
		});
		mTrack.addView(container);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		mDismissListener = listener;
	}

	public void show(View anchor) {
		// Places the popup just below the anchor, aligned to its left edge.
		mWindow.showAsDropDown(anchor);
	}

	public void dismiss() {
		mWindow.dismiss();
	}

	/**
	 * PopupWindow calls this for every dismissal, including dismiss() and outside touches.
	 */
	@Override
	public void onDismiss() {
		if (mDismissListener != null) {
			mDismissListener.onDismiss();
		}
	}
}
