/*
 * Loads images from content URIs into bitmaps downsampled against the display size, renders a view
 * tree into one bitmap, saves a bitmap as a JPEG in external storage, and flips, rotates and
 * resizes views around a frame. Each loader passes over the same URI twice through decodeStream:
 * first a bounds-only decode to read the image size, then a real decode with a sample size picked
 * against the screen width. The loaders and renderers catch their own exceptions and out-of-memory
 * errors and return null, or the bitmap built so far, so callers must check the result. Every
 * returned bitmap is a new object the caller keeps.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.view.ScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

public class NE_Fun_ItemActivity {
	/**
	 * Values accepted as the type argument of flip; any other value makes flip return null.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	/**
	 * Sets the visibility only when it differs from the current one, so repeating the same
	 * View.VISIBLE, INVISIBLE or GONE value does nothing; a null view is ignored.
	 */
	public static void setVisiableView(View view, int type) {
		if (view != null) {
			if (view.getVisibility() != type) {
				view.setVisibility(type);
			}
		}
	}

	/**
	 * Opens a fresh stream for every call and closes it in finally even if decoding throws, which
	 * is what lets the loaders read the same URI twice. With inJustDecodeBounds set, BitmapFactory
	 * returns null and only fills outWidth and outHeight; null options decode at full size.
	 */
	public static Bitmap decodeStream(ContentResolver cr, Uri uri, BitmapFactory.Options options) throws IOException {
		InputStream in = cr.openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			if (in != null)
				in.close();
		}
	}

	/**
	 * Decodes the image so its width roughly fits the screen width divided by type, then
	 * optionally turns it 90 degrees. type must not be zero, since it divides the screen width.
	 */
	public Bitmap getPhotoFromURI2(Activity mActivity,Uri mImageCaptureUri, boolean isRotate, int type) {
		// Need recycle bitmap
		try {
			ContentResolver cr = mActivity.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decodeStream(cr, mImageCaptureUri, options);

			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;

			options.inJustDecodeBounds = false;

			DisplayMetrics metrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int screen_w = metrics.widthPixels / type;

			Bitmap bitmap = null;
			// When rotation is asked for on a landscape image, the height becomes the width after
			// turning, so the height takes the width's place in the size check.
			if (isRotate && imageWidth > imageHeight)
				imageWidth = imageHeight;
			if (imageWidth > screen_w) {
				// Subtracting 0.3 before rounding means the ratio rounds up only from a fraction
				// of .8: width 2600 on a 1080 screen gives 2.41 - 0.3 = 2.11, so the sample size
				// is 2.
				int sampleSize = Math.round((float) imageWidth / screen_w - 0.3f);
				// A size of 3 becomes 4 or 2: width 3500 on a 1080 screen gives 2.94, rounded to
				// 3, and since 1750 is below 2160 the size becomes 2.
				if (sampleSize == 3) {
					if (imageWidth / 2 >= (screen_w * 2))
						sampleSize = 4;
					else
						sampleSize = 2;
				}
				options.inSampleSize = sampleSize;
				bitmap = decodeStream(cr, mImageCaptureUri, options);
			} else {
				bitmap = decodeStream(cr, mImageCaptureUri, null);
			}

			if (isRotate)
				bitmap = rotate(bitmap);
			return bitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Decodes against the full screen, turns the image 90 degrees only when isRotate is set and
	 * the image is landscape, and then widens any result narrower than two thirds of the screen.
	 */
	public Bitmap getPhotoFromURI(Activity mActivity,Uri mImageCaptureUri, boolean isRotate) {
		// Need recycle bitmap
		try {
			ContentResolver cr = mActivity.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decodeStream(cr, mImageCaptureUri, options);

			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;

			options.inJustDecodeBounds = false;

			DisplayMetrics metrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int screen_w = metrics.widthPixels;
			int screen_h = metrics.heightPixels;

			Bitmap bitmap = null;
			// For a landscape image with rotation asked, width and height swap to their sizes
			// after turning; otherwise isRotate is cleared so a portrait image is never turned.
			if (isRotate && imageWidth > imageHeight) {
				int wteam = imageWidth;
				imageWidth = imageHeight;
				imageHeight = wteam;
			} else
				isRotate = false;

			// Sampling starts when either side exceeds the screen, but the size comes from the
			// width alone: width 600 on a 1080 screen gives round(0.26) = 0, which BitmapFactory
			// treats as 1, meaning full size.
			if (imageWidth > screen_w || imageHeight > screen_h) {
				int sampleSize = Math.round((float) imageWidth / screen_w - 0.3f);
				// A computed size of 3 ends up as 4.
				if (sampleSize == 3) {
					if (imageWidth / 2 >= (screen_w * 2))
						sampleSize = 4;
					else
						sampleSize = 4;
				}
				options.inSampleSize = sampleSize;
				bitmap = decodeStream(cr, mImageCaptureUri, options);
			} else {
				bitmap = decodeStream(cr, mImageCaptureUri, null);
			}

			if (isRotate)
				bitmap = rotate(bitmap);
			// Bitmaps narrower than two thirds of the screen are scaled up to exactly that width
			// with the same aspect ratio: on a 1080 screen a 500x400 bitmap becomes 720x576.
			if (bitmap.getWidth() < screen_w * 2 / 3) {
				int w = screen_w * 2 / 3;
				int scaleHeight = (int) (bitmap.getHeight() * ((float) w / bitmap.getWidth()));
				bitmap = Bitmap.createScaledBitmap(bitmap, w, scaleHeight, true);
			}
			return bitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs the same load as getPhotoFromURI with rotation always requested, so landscape captures
	 * turn to portrait, and then scales the result to exactly the screen width.
	 */
	public Bitmap getPhotoFromURICAM(Activity mActivity,Uri mImageCaptureUri) {
		// Need recycle bitmap
		try {
			ContentResolver cr = mActivity.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decodeStream(cr, mImageCaptureUri, options);

			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;

			options.inJustDecodeBounds = false;

			DisplayMetrics metrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int screen_w = metrics.widthPixels;
			int screen_h = metrics.heightPixels;

			Bitmap bitmap = null;
			boolean isRotate = true;
			if (isRotate && imageWidth > imageHeight) {
				int wteam = imageWidth;
				imageWidth = imageHeight;
				imageHeight = wteam;
			} else
				isRotate = false;

			if (imageWidth > screen_w || imageHeight > screen_h) {
				int sampleSize = Math.round((float) imageWidth / screen_w - 0.3f);
				if (sampleSize == 3) {
					if (imageWidth / 2 >= (screen_w * 2))
						sampleSize = 4;
					else
						sampleSize = 4;
				}
				options.inSampleSize = sampleSize;
				bitmap = decodeStream(cr, mImageCaptureUri, options);
			} else {
				bitmap = decodeStream(cr, mImageCaptureUri, null);
			}

			if (isRotate)
				bitmap = rotate(bitmap);

			// This rescales in both directions, unlike getPhotoFromURI: a 1500x2000 bitmap on a
			// 1080 screen becomes 1080x1440.
			int w = screen_w;
			int scaleHeight = (int) (bitmap.getHeight() * ((float) w / bitmap
					.getWidth()));
			bitmap = Bitmap.createScaledBitmap(bitmap, w, scaleHeight, true);
			return bitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public interface CombineImageListener {
		public void onProgress(String patch);

	}

	/**
	 * Draws the panel's view tree into a new ARGB_8888 bitmap sized to the frame view if one is
	 * given, or else to the panel's measured size. A null mainPanel is looked up by id in the
	 * activity.
	 */
	public Bitmap combineImages(Activity mActivity,FrameLayout mainPanel,
			ScaleImageView frame) {
		Bitmap resuilt = null;
		try {

			if (mainPanel == null)
				mainPanel = (FrameLayout) mActivity
						.findViewById(R.id.panelc);
			int width, height;
			if (frame != null) {
				width = frame.getWidth();
				height = frame.getHeight();
			} else {

				width = mainPanel.getMeasuredWidth();
				height = mainPanel.getMeasuredHeight();
			}
			// createBitmap throws for a zero width or height, as with a view not yet laid out; the
			// generic catch then returns null.
			resuilt = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(resuilt);
			// The panel is laid out at the origin with the target size before drawing, so its
			// children fall inside the bitmap; this also changes the live view's bounds.
			mainPanel.layout(0, 0, width, height);
			mainPanel.draw(c);

			// Results wider than 1080 pixels are scaled down proportionally: 1440x1920 becomes
			// 1080x1440.
			int max = 1080;
			if (resuilt.getWidth() > max) {
				int scaleHeight = (int) (resuilt.getHeight() * ((float) max / resuilt
						.getWidth()));
				resuilt = Bitmap.createScaledBitmap(resuilt, max, scaleHeight,
						true);
			}

			return resuilt;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resuilt;
	}

	/**
	 * Copies the drawing cache into its own bitmap before turning the cache off, because turning
	 * it off destroys the cached bitmap. A null cache makes createBitmap throw, and the catch then
	 * returns null.
	 */
	public Bitmap combineImages2(Activity mActivity,FrameLayout mainPanel) {
		Bitmap resuilt = null;
		try {
			mainPanel.setDrawingCacheEnabled(true);
			resuilt = Bitmap.createBitmap(mainPanel.getDrawingCache());
			mainPanel.setDrawingCacheEnabled(false);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resuilt;
	}

	// Init and save
	public Uri saveToSdCard(Activity mActivity,String path, String patchShort, String fileName,
			Bitmap bitmap, TextView tvwPatch) {
		// Writes the bitmap as a JPEG at quality 95 to fileName inside path, making the directory
		// first, then passes path + fileName to NE_Fun_File.scanFile, so path needs a trailing
		// separator for that string to name the written file. Returns the file URI, or null if any
		// step throws.
		Uri uri = null;

		fixMediaDir();
		File dir = new File(path);
		dir.mkdirs();
		File f = new File(dir, fileName);
		try {
			OutputStream fOut = new FileOutputStream(f);
			try {
				// A false result from compress becomes an IOException, so the scan and the URI are
				// skipped and null is returned; the finally closes the stream either way.
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fOut))
					throw new IOException("Could not write " + f);
				fOut.flush();
			} finally {
				fOut.close();
			}
			NE_Fun_File.scanFile(mActivity, path + fileName);
			uri = Uri.fromFile(f);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;

	}

	/**
	 * Creates DCIM/Camera under external storage if it is missing; mkdir makes only the last
	 * level, so nothing is created when DCIM itself is absent, and the result is ignored.
	 */
	public void fixMediaDir() {
		File sdcard = Environment.getExternalStorageDirectory();
		if (sdcard != null) {
			File mediaDir = new File(sdcard, "DCIM");
			if (mediaDir != null) {
				mediaDir = new File(mediaDir, "Camera");
				if (!mediaDir.exists()) {
					mediaDir.mkdir();
				}
			}
		}
	}

	/**
	 * Joins day, month and time without padding, and there is no separator between day and month;
	 * Calendar.MONTH counts from 0. DATE 5, MONTH 2 and time 14:07:09 give photo 52 14-7-9.jpg.
	 */
	public static final String getfileName() {
		Calendar now = Calendar.getInstance();
		int month = now.get(Calendar.MONTH);
		int date = now.get(Calendar.DATE);

		int hour = now.get(Calendar.HOUR_OF_DAY);
		int min = now.get(Calendar.MINUTE);
		int sec = now.get(Calendar.SECOND);
		return "photo " + date + month + " " + hour + "-" + min + "-" + sec
				+ ".jpg";
	}

	/**
	 * Mirrors the image by scaling one axis by -1, and createBitmap applies the matrix to make a
	 * new bitmap of the same size.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix object
		Matrix matrix = new Matrix();

		// if vertical
		if (type == FLIP_VERTICAL) {
			// y = y * -1
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if (type == FLIP_HORIZONTAL) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Returns a new bitmap turned 90 degrees clockwise, so width and height swap.
	 */
	public static Bitmap rotate(Bitmap mBitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
				mBitmap.getHeight(), matrix, true);
	}

	/**
	 * For angles that are not multiples of 90, createBitmap enlarges the result to the bounding
	 * box of the rotated image.
	 */
	public static Bitmap rotate(Bitmap bitmap, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * Maps the three EXIF rotation codes to degrees for rotate(Bitmap, int); flipped orientations
	 * and any other value give 0.
	 */
	public static int exifToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

	/**
	 * Gives mainPanel RelativeLayout params centered in its parent and gives panel FrameLayout
	 * params, both from the frame's requested layout size. The items, overlay and border get the
	 * frame's current laid-out size. Nothing happens when frame is null.
	 */
	public void refreshFrame(FrameLayout mainPanel, FrameLayout panel,
			ScaleImageView frame, List<View> listItem, ImageView overlay,
			ImageView border) {
		if (frame != null) {
			RelativeLayout.LayoutParams viewParamsR = new RelativeLayout.LayoutParams(
					frame.getLayoutParams().width, frame.getLayoutParams().height);
			viewParamsR.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
					frame.getLayoutParams().width, frame.getLayoutParams().height);
			if (mainPanel != null)
				mainPanel.setLayoutParams(viewParamsR);
			if (panel != null)
				panel.setLayoutParams(viewParams);
			// getWidth and getHeight are 0 before the frame's first layout, and they would then
			// give the items zero size.
			FrameLayout.LayoutParams viewParams2 = new FrameLayout.LayoutParams(
					frame.getWidth(), frame.getHeight());
			if (listItem != null && listItem.size() > 0) {
				for (View img : listItem) {
					// The frame itself is skipped, so it keeps its own params.
					if (!img.equals(frame))
						img.setLayoutParams(viewParams2);
				}
			}
			if (overlay != null)
				overlay.setLayoutParams(viewParams2);
			if (border != null)
				border.setLayoutParams(viewParams2);

		}
	}

	/**
	 * Does the same as the six-argument version without overlay or border, but listItem must not
	 * be null here, since it is iterated without a check.
	 */
	public void refreshFrame(FrameLayout mainPanel, ScaleImageView frame,
			List<View> listItem) {
		if (mainPanel != null && frame != null) {
			// Stops any running animation on the frame before its sizes are read.
			frame.clearAnimation();
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
					frame.getLayoutParams().width, frame.getLayoutParams().height);
			mainPanel.setLayoutParams(viewParams);
			for (View img : listItem) {
				if (!img.equals(frame)) {
					FrameLayout.LayoutParams viewParams2 = new FrameLayout.LayoutParams(
							frame.getWidth(), frame.getHeight());
					img.setLayoutParams(viewParams2);
				}
			}
		}
	}

	/**
	 * Works the same as the ScaleImageView overload, for a plain ImageView frame.
	 */
	public void refreshFrame(FrameLayout mainPanel, ImageView frame,
			List<View> listItem) {
		if (mainPanel != null && frame != null) {

			frame.clearAnimation();
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
					frame.getLayoutParams().width, frame.getLayoutParams().height);
			mainPanel.setLayoutParams(viewParams);
			for (View img : listItem) {
				if (!img.equals(frame)) {
					FrameLayout.LayoutParams viewParams2 = new FrameLayout.LayoutParams(
							frame.getWidth(), frame.getHeight());
					img.setLayoutParams(viewParams2);
				}
			}
		}
	}
}
