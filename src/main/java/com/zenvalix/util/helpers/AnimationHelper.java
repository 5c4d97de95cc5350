/*
 * Wraps view animations used across screens: fading a view out or in while blocking clicks,
 * animating a layout height, nudging a ViewPager with a fake drag, rotating or scaling views, and
 * toggling an ExpandableLayout while turning an arrow icon. The fade methods check the view's
 * current visibility to decide whether to run, and their boolean result tells the caller whether
 * anything started. Rotate and scale use fill-after, so the view keeps its final transform after
 * the animation ends while its layout bounds stay the same. The expand helpers reuse the rotate
 * helper with fixed 180-degree turns over 500 ms.
 */
package com.zenvalix.util.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import androidx.viewpager.widget.ViewPager;

import com.zenvalix.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AnimationHelper {

    /**
     * Runs only on a VISIBLE view and returns whether it started. Clicks are off during the fade,
     * and the view ends GONE, so it no longer takes space in the layout.
     */
    public static boolean startHideAnimation(final View view, Context context) {
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setClickable(false);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (view.getVisibility() == View.VISIBLE) {
            view.startAnimation(fadeOut);
            return true;
        }
        return false;
    }

    /**
     * Counterpart of startHideAnimation. It runs only when the view is not VISIBLE, keeps the view
     * INVISIBLE and unclickable while fading, then makes it VISIBLE and clickable at the end.
     */
    public static boolean startShowAnimation(final View view, Context context) {
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setClickable(false);
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                view.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view.getVisibility() != View.VISIBLE) {
            view.startAnimation(fadeIn);
            return true;
        }
        return false;
    }

    /**
     * Writes each animated value into the layout params height and calls requestLayout so the
     * parent measures again. The view must already have layout params, and the height stays at
     * toHeight afterwards; for example, 0 to 300 over 200 ms grows a collapsed view to 300 px.
     */
    public static void startHeightValueAnimation(final View view, int startHeight, int toHeight, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, toHeight);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) (animation.getAnimatedValue());
            view.requestLayout();
        });
        valueAnimator.start();
    }

    public static void startViewPagerFakeDragAnimation(final ViewPager viewPager, boolean toNext) {
        // Values fall from 10 to 0 over 500 ms, and each update drags by the current value, so the
        // steps shrink and the motion eases out. beginFakeDrag must come before any fakeDragBy,
        // and endFakeDrag in the end listener lets the pager settle on a page.
        ValueAnimator fakeDragAnimator = ValueAnimator.ofFloat(10, 0);
        fakeDragAnimator.setDuration(500);
        viewPager.beginFakeDrag();

        fakeDragAnimator.addUpdateListener(animation -> {
            float dragPosition = (float) animation.getAnimatedValue();
            if (toNext) {
                viewPager.fakeDragBy(-dragPosition);   // swipe to LEFT side
            } else {
                viewPager.fakeDragBy(dragPosition);   // swipe to RIGHT side
            }
        });
        fakeDragAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
            }
        });
        fakeDragAnimator.start();
    }

    public static void startRotateAnimation(final View view, float from, float to, int duration) {
        // The pivot is the view's center, at 0.5 of its own width and height.
        RotateAnimation rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }

    public static void setScaleAnimation(View view, float fromXY, float toXY, final int duration) {

        // The pivot is the top-left corner (0.0), so the view grows or shrinks toward its origin,
        // unlike getScaleRelateToSelfAnimation, which scales about the center.
        Animation scale = new ScaleAnimation(fromXY, toXY, fromXY, toXY,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        scale.setDuration(duration);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    /**
     * Returns the animation without starting it, so the caller decides which view runs it. It
     * scales about the center, and fill-after keeps the end scale.
     */
    public static Animation getScaleRelateToSelfAnimation(float fromScaleXY, float toScaleXY, final int animationDurationInMs) {

        Animation scale = new ScaleAnimation(fromScaleXY, toScaleXY, fromScaleXY, toScaleXY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(animationDurationInMs);
        scale.setFillAfter(true);

        return scale;
    }

    /**
     * The icon turns 0 to 180 on expand and 180 to 360 on collapse, so after a full cycle it faces
     * its starting direction again. imgView may be null, and then only the layout is toggled.
     */
    public static void expandOrCollapse(ExpandableLayout expandableLayout, View imgView) {
        if (expandableLayout.isExpanded()) {
            expandableLayout.collapse(true);
            if (imgView != null) {
                startRotateAnimation(imgView, 180, 360, 500);
            }
        } else {
            expandableLayout.expand(true);
            if (imgView != null) {
                startRotateAnimation(imgView, 0, 180, 500);
            }
        }
    }

    public static void collapse(ExpandableLayout expandableLayout, View imgView) {
        // Does nothing when the layout is null or already collapsed, so the icon rotates back only
        // when a collapse actually happens.
        if (expandableLayout != null && expandableLayout.isExpanded()) {
            expandableLayout.collapse(true);
            expandableLayout.collapse(true);
            if (imgView != null) {
                startRotateAnimation(imgView, 180, 360, 500);
            }
        }
    }
}
