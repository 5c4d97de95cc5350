/*
 * Draws one round page-indicator dot whose colour and size animate between an active and an
 * inactive state. The owning layout creates each dot through create and toggles it with
 * activateDot. A new dot starts in the inactive state.
 */
package com.ixlera.sdk.injector.ui.walkthrough.indicators;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.utils.ViewUtils;

public class IndicatorDot extends FrameLayout {

    private final int inactiveColor;
    private final int activeColor;

    public IndicatorDot(Context context, int activeColor, int inactiveColor, int dotSize) {
        super(context);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        // The size is divided by the screen density before dp2px turns it into the pixel width and
        // height of the square dot.
        int dotSizePx = (int) ViewUtils.dp2px(dotSize / getResources().getDisplayMetrics().density, getContext());
        LayoutParams params = new LayoutParams(dotSizePx, dotSizePx);
        // The margin on every side is a quarter of the dot size, so a 24 px dot gets a 6 px
        // margin.
        int margin = dotSizePx / 4;
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        // Starts in the inactive state, animating from the active colour to the inactive one at
        // half scale.
        activateDot(false);
    }

    public static IndicatorDot create(Context context, int activeColor, int inactiveColor, int dotSize) {
        return new IndicatorDot(context, activeColor, inactiveColor, dotSize);
    }

    /**
     * Sets the dot background color
     *
     * @param shouldActivate activated or deactivated
     */
    public void activateDot(boolean shouldActivate) {
        // Always animates from the opposite state's colour to the target colour. Each frame
        // re-tints the indicator drawable with the interpolated value.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), shouldActivate ? inactiveColor : activeColor, shouldActivate ? activeColor : inactiveColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ixlera_indicator);
                DrawableCompat.setTint(drawable, (int) animator.getAnimatedValue());
                setBackground(drawable);
            }
        });
        colorAnimation.setDuration(250);
        // Scales around the dot's centre between 0.5 and 1. Inactive dots therefore look half
        // size, and setFillAfter below keeps that size after the animation ends.
        Animation a = new ScaleAnimation(shouldActivate ? 0.5f : 1f, shouldActivate ? 1f : 0.5f, shouldActivate ? 0.5f : 1f, shouldActivate ? 1f : 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(250);

        // Set the Animation state to persist after the animation completes.
        a.setFillAfter(true);
        colorAnimation.start();//color transition
        startAnimation(a);//size transition
    }
}
