/*
 * Lays a transparent dialog over the activity and fits a drawing view exactly over the editor
 * panel. onStart creates a blank bitmap of the panel's size, and each root layout change moves the
 * view onto the panel's screen position. OK passes the bitmap to the listener before dismissing,
 * and every dismissal reports onClose.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.next.collagelib.R;

/**
 * Free-hand painting over the editor's panel; OK gives the strokes as a bitmap of the panel's size
 */
public class Dialog_NE_Paint extends Dialog implements View.OnClickListener, View.OnLayoutChangeListener {

	public interface ReadyListener {
		void onOk(Bitmap b);

		void onClose();

		void onShow();
	}

	private Activity mActivity;
	private ReadyListener readyListener;
	private FrameLayout root;
	private PaintView paintView;
	private Button btnOk, btnClose;

	public Dialog_NE_Paint(Activity activity, final ReadyListener readyListener) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
		mActivity = activity;
		this.readyListener = readyListener;
		// Callbacks are tied to show and dismiss, so onClose fires for OK, for Cancel and for any
		// other way the dialog closes.
		setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				readyListener.onShow();
			}
		});
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				readyListener.onClose();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context c = getContext();
		root = new FrameLayout(c);
		paintView = new PaintView(c);
		// Starts at 0 by 0; onStart gives the view the panel's real size once the panel can be
		// measured.
		root.addView(paintView, new FrameLayout.LayoutParams(0, 0));
		LinearLayout bar = new LinearLayout(c);
		btnClose = new Button(c);
		btnClose.setText(android.R.string.cancel);
		btnOk = new Button(c);
		btnOk.setText(android.R.string.ok);
		bar.addView(btnClose);
		bar.addView(btnOk);
		root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		btnClose.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		// Layout changes of the root re-run positioning, so the drawing view stays over the panel
		// after the dialog window lays out.
		root.addOnLayoutChangeListener(this);
		setContentView(root);
	}

	/**
	 * Prefers panelc and falls back to panel; one of them must exist in the activity's layout, or
	 * the callers of getPanel get a null view.
	 */
	private View getPanel() {
		View panel = mActivity.findViewById(R.id.panelc);
		return panel != null ? panel : mActivity.findViewById(R.id.panel);
	}

	@Override
	protected void onStart() {
		super.onStart();
		View panel = getPanel();
		// Each show starts a new blank bitmap and drops earlier strokes; the panel must already be
		// laid out, because a zero width or height makes Bitmap.createBitmap throw.
		paintView.newBitmap(panel.getWidth(), panel.getHeight());
		paintView.setLayoutParams(new FrameLayout.LayoutParams(panel.getWidth(), panel.getHeight()));
	}

	@Override
	public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
		// Converts the panel's screen position into root coordinates, e.g. a panel at (40, 200)
		// and a root at (0, 24) put the view at (40, 176).
		int[] p = new int[2], d = new int[2];
		getPanel().getLocationOnScreen(p);
		root.getLocationOnScreen(d);
		paintView.setX(p[0] - d[0]);
		paintView.setY(p[1] - d[1]);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(btnOk)) {
			// Passes the same bitmap instance the view draws into, not a copy.
			readyListener.onOk(paintView.mBitmap);
		}
		// Runs for both buttons, so Cancel only closes the dialog and triggers onClose.
		dismiss();
	}

	static class PaintView extends View {
		Bitmap mBitmap;
		private Canvas mCanvas;
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private float mX, mY;

		PaintView(Context context) {
			super(context);
			mPaint.setColor(Color.RED);
			// 6 dp, e.g. 12 px at density 2; round caps make a single tap leave a dot.
			mPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
		}

		void newBitmap(int w, int h) {
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX(), y = event.getY();
			// On a down event the start point equals the touch point, so the first segment has
			// zero length and a new stroke never joins the previous one.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mX = x;
				mY = y;
			}
			// Every move and the final up extend the line from the last point; newBitmap must have
			// run first, or mCanvas is null.
			mCanvas.drawLine(mX, mY, x, y, mPaint);
			mX = x;
			mY = y;
			invalidate();
			return true;
		}
	}
}
