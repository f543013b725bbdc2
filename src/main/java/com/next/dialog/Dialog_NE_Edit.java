/*
 * Shows a dialog where an image can be tinted with one of a row of fixed colors and given an alpha
 * from a seek bar, then returns the result through ReadyListener. The image comes either as a
 * Bitmap or as an NE_Photo whose full URL Picasso downloads into the Target t, and both paths set
 * up the same seek bar, color buttons and OK handler. The chosen tint is kept in color (-1 meaning
 * none) and the alpha in alpha, and the OK handler reads both when pressed. The static
 * corlorFilterMODE picks the Porter-Duff mode for both the preview and the output. isAdd lets
 * dismiss and cancel tell a confirmed OK from a plain close.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.next.bean.NE_Photo;
import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.view.ScaleImageView;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Target;

public class Dialog_NE_Edit extends Dialog {

    /**
     * Mode values for corlorFilterMODE. Only corlorFilterMODEBLACK is tested for, so any other
     * value, including corlorFilterMODECOLOR and corlorFilterMODENO, takes the MULTIPLY branch in
     * both filter helpers.
     */
    public static final int corlorFilterMODEBLACK = 0;
    public static final int corlorFilterMODECOLOR = 1;
    public static final int corlorFilterMODENO = -1;
    /**
     * Static, so a value set by the three-argument constructor stays in force for later dialogs
     * built with the two-argument constructor, which leaves it untouched.
     */
    public static int corlorFilterMODE = corlorFilterMODENO;

    /**
     * Click to return to the three parameters
     */
    public interface ReadyListener {
        /**
         * Receives the bitmap to use, the last alpha value and the photo. The bitmap is the
         * original when no tint was chosen, otherwise a tinted ARGB_8888 copy. The alpha is 255
         * until the seek bar moves. The photo is null unless setImage(NE_Photo) was called.
         */
        void onOk(Bitmap b, int alpha, NE_Photo photo);

        /**
         * Called by dismiss or cancel only when the dialog closes without OK having delivered a
         * result.
         */
        void onDismis();
    }

    private Activity mActivity;
    private Button btnOk;
    private ReadyListener readyListener;
    private ScaleImageView img;
    private NE_Photo photo;
    /**
     * Set just before the OK handler dismisses, so that close skips onDismis. dismiss and cancel
     * reset it afterwards for the next showing.
     */
    private boolean isAdd = false;

    public Dialog_NE_Edit(Activity macti, int corlorFilterMODE, ReadyListener readyListener) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
        this.readyListener = readyListener;
        // Writes the shared static mode, which affects every instance from here on.
        Dialog_NE_Edit.corlorFilterMODE = corlorFilterMODE;
    }

    public Dialog_NE_Edit(Activity macti, ReadyListener readyListener) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
        this.readyListener = readyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialogne_editer);
        NE_Fun_DialogManager.screenBrightness(this);// auto light


        // init must run after setContentView, because it looks up btnOk and img in this layout.
        init();
        this.setCanceledOnTouchOutside(true);
    }

    public void setPanelCOlor(int colorBG, int colorLoad) {

    }

    @Override
    public void dismiss() {
        // Only a close that did not come from a confirmed OK reports onDismis, and the listener
        // may be null here.
        if (!isAdd && readyListener != null) {
            readyListener.onDismis();
        }
        isAdd = false;
        super.dismiss();
    }


    @Override
    public void cancel() {
        // Applies the same rule when the dialog is cancelled, for example by a touch outside it,
        // which is enabled in onCreate.
        if (!isAdd && readyListener != null) {
            readyListener.onDismis();
        }
        isAdd = false;
        super.cancel();
    }

    private void init() {
        btnOk = (Button) findViewById(R.id.btnOk);
        // Until an image is set, OK only closes the dialog, which reports onDismis. Both setImage
        // paths replace this listener.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img = (ScaleImageView) findViewById(R.id.img);
    }


    /**
     * Loads the photo's full-size URL at high priority, scaled to fit inside a square a third of
     * the screen width wide (360x360 on a 1080-pixel-wide display). The result goes to t, which
     * builds the editing controls once the bitmap arrives.
     */
    public void setImage(NE_Photo photo) {
        this.photo = photo;
        String url = photo.getUrlFull();
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        int screen_w = metrics.widthPixels;
        Picasso.with(mActivity).load(url).priority(Picasso.Priority.HIGH)
                .error(R.drawable.ic_launcher)
                .placeholder(R.drawable.progress_animation2).resize(screen_w / 3, screen_w / 3)
                .centerInside()
                .into(t);
    }

    /**
     * Shows a bitmap already in memory and sets up the same controls as the Target path; on OK the
     * tint is applied to this bitmap.
     */
    public void setImage(final Bitmap bitmap) {
        // Hides textView1 now that an image is shown.
        NE_Fun_ItemActivity.setVisiableView((TextView) findViewById(R.id.textView1), View.GONE);
        img.setImageBitmap(bitmap);

        SeekBar bar = (SeekBar) findViewById(R.id.sbAlPha);
        // Set before the listener is attached, so this initial 255 does not reach img or alpha
        // through onProgressChanged.
        bar.setProgress(255);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // ImageView.setAlpha(int) takes 0 to 255, so the preview follows the same value
                // that is later passed to onOk.
                img.setAlpha(progress);
                alpha = progress;
            }
        });

        // Each button stores its parsed color in color and previews it on img. The first button
        // passes null, which clears the preview filter and resets color to -1 (no tint).
        buttonColorClick(R.id.btnC0, img, null);// non color
        buttonColorClick(R.id.btnBlack, img, "#0c0c0c");
        buttonColorClick(R.id.btnC1, img, "#2b4a4a");
        buttonColorClick(R.id.btnC2, img, "#4a2b2b");
        buttonColorClick(R.id.btnC3, img, "#4a2b41");

        buttonColorClick(R.id.btnC4, img, "#402b4a");
        buttonColorClick(R.id.btnC5, img, "#2b2b4a");
        buttonColorClick(R.id.btnC6, img, "#2b3b4a");
        buttonColorClick(R.id.btnC7, img, "#2b454a");

        buttonColorClick(R.id.btnC8, img, "#2b4a42");
        buttonColorClick(R.id.btnC10, img, "#4a3c2b");
        buttonColorClick(R.id.btnC11, img, "#4a332b");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tint chosen, the original bitmap is returned unchanged. Alpha is passed
                // as a number for the receiver to apply and is not written into the pixels.
                if (color == -1) {
                    readyListener.onOk(bitmap, alpha, photo);
                    isAdd = true;
                    dismiss();
                    return;
                }
                // Copies into a mutable ARGB_8888 bitmap so a Canvas can draw on it, leaving the
                // source bitmap untouched.
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                android.graphics.Paint p = new android.graphics.Paint();

                if (color != -1) {
                    setColorFilterPaint(p, color);
                }
                // Draws the copy onto itself through the filtered paint, so the mode chosen in
                // setColorFilterPaint reaches its pixels.
                Canvas canvas = new Canvas(mutableBitmap);
                canvas.drawBitmap(mutableBitmap, 0, 0, p);
                readyListener.onOk(mutableBitmap, alpha, photo);
                // Marks the close as confirmed before dismiss runs, so onDismis is not sent as
                // well.
                isAdd = true;
                dismiss();
            }
        });

    }

    /**
     * Last seek bar progress, passed to onOk. It stays 255 if the bar is never moved.
     */
    int alpha = 255;

    /**
     * Binds one color button. A null c means no tint; any other value must be a string that
     * Color.parseColor accepts, such as #RRGGBB, or the click throws.
     */
    private void buttonColorClick(int button, final ImageView img,
                                  final String c) {
        Button b = (Button) findViewById(button);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (c == null) {
                    img.setColorFilter(null);
                    color = -1;
                } else {
                    color = Color.parseColor(c);
                    setColorFilter(img, color);
                }
            }
        });
    }

    /**
     * Chosen tint as an ARGB int, or -1 for none. It is shared by the color buttons and the OK
     * handler.
     */
    int color = -1;

    /**
     * Preview tint on the ImageView. In black mode this uses the one-argument setColorFilter,
     * which applies SRC_ATOP, so the preview and the output use the same Porter-Duff mode in both
     * branches. The first call is overwritten by whichever branch runs.
     */
    private void setColorFilter(ImageView img, int color) {
        img.setColorFilter(color);
        if (corlorFilterMODE == corlorFilterMODEBLACK) {
            img.setColorFilter(color);
        } else {
            img.setColorFilter(color, PorterDuff.Mode.MULTIPLY);//mau
        }
    }

    /**
     * Output counterpart of setColorFilter. SRC_ATOP paints the color over the image's opaque
     * pixels, while MULTIPLY darkens each pixel by it.
     */
    private void setColorFilterPaint(Paint p, int color) {
        if (corlorFilterMODE == corlorFilterMODEBLACK)
            p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        else
            p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    /**
     * Receives the bitmap loaded by setImage(NE_Photo). onPrepareLoad and onBitmapFailed ignore
     * their drawables, so after a failed load the controls stay unwired and OK only closes the
     * dialog.
     */
    Target t = new Target() {


        @Override
        public void onPrepareLoad(Drawable arg0) {
        }

        @Override
        public void onBitmapFailed(Drawable arg0) {
        }

        // Runs the same setup as setImage(Bitmap) on the downloaded, resized bitmap, which is the
        // bitmap that onOk then receives.
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom arg1) {
            NE_Fun_ItemActivity.setVisiableView((TextView) findViewById(R.id.textView1), View.GONE);
            img.setImageBitmap(bitmap);

            SeekBar bar = (SeekBar) findViewById(R.id.sbAlPha);
            bar.setProgress(255);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    img.setAlpha(progress);
                    alpha = progress;
                }
            });

            buttonColorClick(R.id.btnC0, img, null);// non color
            buttonColorClick(R.id.btnBlack, img, "#0c0c0c");
            buttonColorClick(R.id.btnC1, img, "#2b4a4a");
            buttonColorClick(R.id.btnC2, img, "#4a2b2b");
            buttonColorClick(R.id.btnC3, img, "#4a2b41");

            buttonColorClick(R.id.btnC4, img, "#402b4a");
            buttonColorClick(R.id.btnC5, img, "#2b2b4a");
            buttonColorClick(R.id.btnC6, img, "#2b3b4a");
            buttonColorClick(R.id.btnC7, img, "#2b454a");

            buttonColorClick(R.id.btnC8, img, "#2b4a42");
            buttonColorClick(R.id.btnC10, img, "#4a3c2b");
            buttonColorClick(R.id.btnC11, img, "#4a332b");

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (color == -1) {
                        readyListener.onOk(bitmap, alpha, photo);
                        isAdd = true;
                        dismiss();
                        return;
                    }
                    Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    android.graphics.Paint p = new android.graphics.Paint();

                    if (color != -1) {
                        setColorFilterPaint(p, color);
                    }
                    Canvas canvas = new Canvas(mutableBitmap);
                    canvas.drawBitmap(mutableBitmap, 0, 0, p);
                    readyListener.onOk(mutableBitmap, alpha, photo);
                    isAdd = true;
                    dismiss();
                }
            });
        }
    };
}
