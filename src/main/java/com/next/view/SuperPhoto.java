/*
 * Keeps transform state for an image view (a Matrix, a scale factor starting at 1, a rotation
 * starting at 0 and a focus point) and exposes each value through plain getters and setters.
 * Callers read and write this state directly, and the view itself does nothing more with it here.
 */
package com.next.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SuperPhoto extends ImageView {
    /**
     * The setter replaces this reference without copying, so a Matrix obtained earlier from
     * getmMatrix stays a separate object after setmMatrix is called.
     */
    private Matrix mMatrix = new Matrix();

    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;


    /**
     * The focus point starts at (150, 250) until a caller sets it.
     */
    private float mFocusX = 150.f;
    private float mFocusY = 250.f;

    /**
     * This constructor takes no attributes and skips initTypeArray, unlike the other two.
     */
    public SuperPhoto(Context context) {
        super(context);

    }

    public SuperPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeArray(context, attrs);
    }

    public SuperPhoto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeArray(context, attrs);
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
    }

    public float getmScaleFactor() {
        return mScaleFactor;
    }

    public void setmScaleFactor(float mScaleFactor) {
        this.mScaleFactor = mScaleFactor;
    }

    public float getmRotationDegrees() {
        return mRotationDegrees;
    }

    public void setmRotationDegrees(float mRotationDegrees) {
        this.mRotationDegrees = mRotationDegrees;
    }

    public float getmFocusX() {
        return mFocusX;
    }

    public void setmFocusX(float mFocusX) {
        this.mFocusX = mFocusX;
    }

    public float getmFocusY() {
        return mFocusY;
    }

    public void setmFocusY(float mFocusY) {
        this.mFocusY = mFocusY;
    }

    public Matrix getmMatrix() {
        return mMatrix;
    }

    public void setmMatrix(Matrix mMatrix) {
        this.mMatrix = mMatrix;
    }



}
