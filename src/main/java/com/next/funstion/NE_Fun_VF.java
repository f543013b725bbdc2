/*
 * Wraps a ViewFlipper so that moving back and forward plays a matched pair of in and out
 * animations. A type constant selects which resources getAnimation loads. animUpLeft and
 * animDownLeft are used by previousView, and animUpRight and animDownRight by nextView. setAnim
 * swaps the set later. Each constructor assigns the flipper and type before calling getAnimation,
 * because navigation only reads the cached animations.
 */
package com.next.funstion;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.next.collagelib.R;

public class NE_Fun_VF {
    private Activity activity;
    private ViewFlipper vfMainView;
    public static final int TYPE_TRANS_TOP_DOWN = 0;
    public static final int TYPE_TRANS_LEFT_RIGHT = 1;
    public static final int TYPE_SCALE = 2;
    public static  final  int TYPE_TRANS_ALPHA = 3;
    public static  final  int TYPE_TRANS_TOP_DOWN2 = 4;
    /**
     * The two-argument constructor leaves this top-down default in place.
     */
    private int type = TYPE_TRANS_TOP_DOWN;

    /**
     * These stay null until getAnimation handles a known type. An unknown type keeps whatever was
     * loaded before.
     */
    private Animation animUpLeft,animDownLeft,animUpRight,animDownRight;
    public NE_Fun_VF(Activity ac, int idVF  )
    {
        activity = ac;
        // findViewById returns null when the id is not in the Activity's current layout, and every
        // later navigation call would then fail on the null flipper.
        vfMainView = (ViewFlipper) ac
                .findViewById(idVF);
        getAnimation();
    }

    public NE_Fun_VF(Activity ac, int idVF, int type )
    {
        activity = ac;
        this.type = type;
        vfMainView = (ViewFlipper) ac
                .findViewById(idVF);
        getAnimation();
    }

    public NE_Fun_VF(Activity ac, ViewFlipper vf,int type )
    {
        activity = ac;
        this.type =type;
        vfMainView =   vf;
        getAnimation();
    }

    /**
     * Reloads all four animations from resources on every call. TYPE_TRANS_TOP_DOWN2, TYPE_SCALE
     * and TYPE_TRANS_ALPHA reuse the same resources for both directions, so previous and next look
     * identical for them.
     */
    private void getAnimation()
    {
        if (type == TYPE_TRANS_TOP_DOWN) {
            animUpLeft = AnimationUtils.loadAnimation(activity,
                    R.anim.trans_in_animation_left);
            animDownLeft = AnimationUtils.loadAnimation(
                    activity, R.anim.trans_out_animation_left);
            animUpRight= AnimationUtils.loadAnimation(activity,
                    R.anim.trans_in_animation_right);
            animDownRight = AnimationUtils.loadAnimation(
                    activity, R.anim.trans_out_animation_right);
        }
        else
        if (type == TYPE_TRANS_TOP_DOWN2) {
            animUpLeft = AnimationUtils.loadAnimation(activity,
                    R.anim.bottobar_in_animation);
            animDownLeft = AnimationUtils.loadAnimation(
                    activity, R.anim.bottobar_out_animation);
            animUpRight= AnimationUtils.loadAnimation(activity,
                    R.anim.bottobar_in_animation);
            animDownRight = AnimationUtils.loadAnimation(
                    activity, R.anim.bottobar_out_animation);
        }
        else
        if (type == TYPE_TRANS_LEFT_RIGHT) {
            animUpLeft = AnimationUtils.loadAnimation(activity,
                    R.anim.trans2_in_animation_left);
            animDownLeft = AnimationUtils.loadAnimation(
                    activity, R.anim.trans2_out_animation_left);
            animUpRight= AnimationUtils.loadAnimation(activity,
                    R.anim.trans2_in_animation_right);
            animDownRight = AnimationUtils.loadAnimation(
                    activity, R.anim.trans2_out_animation_right);
        }else
        if (type == TYPE_TRANS_ALPHA) {
            animUpLeft = AnimationUtils.loadAnimation(activity,
                    R.anim.fadeout);
            animDownLeft = AnimationUtils.loadAnimation(
                    activity, R.anim.fadein);
            animUpRight= AnimationUtils.loadAnimation(activity,
                    R.anim.fadeout);
            animDownRight = AnimationUtils.loadAnimation(
                    activity, R.anim.fadein);
        }else
        if (type == TYPE_SCALE) {
            animUpLeft = AnimationUtils.loadAnimation(activity,
                    R.anim.scale_in_vf);
            animDownLeft = AnimationUtils.loadAnimation(
                    activity, R.anim.scale_out_vf);
            animUpRight= AnimationUtils.loadAnimation(activity,
                    R.anim.scale_in_vf);
            animDownRight = AnimationUtils.loadAnimation(
                    activity, R.anim.scale_out_vf);
        }
    }

    /**
     * The new type takes effect on the next previousView or nextView call, because those methods
     * hand the cached animations to the flipper every time.
     */
    public void setAnim(int type)
    {
        this.type = type;
        getAnimation();
    }

    /**
     * Passing -1 steps to the preceding child, and ViewFlipper wraps from the first child to the
     * last. Any other value jumps straight to that index while still using the left animations.
     * For example, previousView(0) shows child 0 with animUpLeft coming in.
     */
    public void previousView(int disChild) {

        vfMainView.setInAnimation(animUpLeft);
        vfMainView.setOutAnimation(animDownLeft);

        if (disChild != -1)
            vfMainView.setDisplayedChild(disChild);
        else
            vfMainView.showPrevious();
    }

    /**
     * This mirrors previousView but uses the right animations. Passing -1 calls showNext, which
     * wraps from the last child to the first; any other value jumps to that index.
     */
    public void nextView(int disChild) {
        vfMainView.setInAnimation(animUpRight);
        vfMainView.setOutAnimation(animDownRight);

        if (disChild != -1)
            vfMainView.setDisplayedChild(disChild);
        else
            vfMainView.showNext();
    }


    public int getDisplayChild()
    {
        return   vfMainView.getDisplayedChild();
    }

    public ViewFlipper getVfMainView()
    {
        return  vfMainView;
    }

}
