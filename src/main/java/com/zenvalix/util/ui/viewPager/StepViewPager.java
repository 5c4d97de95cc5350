/*
 * ViewPager whose swiping can be switched off and whose page moves animate and wrap past either
 * end. At construction it uses reflection to swap ViewPager's private scroller for a
 * ScrollerCustomDuration built with ViewPager's own interpolator, so setScrollDurationFactor can
 * later scale how long page changes take.
 */
package com.zenvalix.util.ui.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import timber.log.Timber;

public class StepViewPager extends ViewPager {
    /**
     * These are private field names inside ViewPager, read by reflection; if the library renames
     * them, the lookup throws and the default scroller stays.
     */
    private final String SCROLLER = "mScroller";
    private final String INTERPOLATOR = "sInterpolator";
    private ScrollerCustomDuration mScroller = null;
    private boolean enabled;

    public StepViewPager(Context context) {
        super(context);
        enablePaging();
        postInitViewPager();
    }

    public StepViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        enablePaging();
        postInitViewPager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging disabled, touches are neither consumed nor intercepted, so swipes cannot
        // change pages, while setCurrentItem calls still work.
        if (this.enabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public void disablePaging() {
        this.enabled = false;
    }

    private void enablePaging() {
        this.enabled = true;
    }

    public void goToNextPage() {
        int currentPos = getCurrentItem();
        // Wraps to the first page after the last: with 3 pages and current item 2, the test 2 < 2
        // fails and item 0 is shown; with no adapter the bound is -1.
        if (currentPos < (getAdapter() != null ? getAdapter().getCount() : 0) - 1) {
            this.setCurrentItem(currentPos + 1, true);
        } else {
            this.setCurrentItem(0, true);
        }
    }

    public void goToNextPage(int pos) {
        this.setCurrentItem(pos, true);
    }

    public void goToPrevPage() {
        int currentPos = getCurrentItem();
        if (currentPos > 0) {
            this.setCurrentItem(currentPos - 1, true);
        } else {
            // From the first page this goes to the last, so a count of 3 gives item 2; with no
            // adapter it asks for item -1.
            this.setCurrentItem((getAdapter() != null ? getAdapter().getCount() : 0) - 1, true);
        }
    }

    public void goToPage(int page) {
        this.setCurrentItem(page, true);
    }

    public void goToPageImmediately(int page) {
        this.setCurrentItem(page, false);
    }


    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField(SCROLLER); //'mScroller' is the field name in ViewPager
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField(INTERPOLATOR);
            interpolator.setAccessible(true);

            // sInterpolator is static, hence get(null); reusing it keeps ViewPager's easing and
            // changes only the duration.
            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    public void setScrollDurationFactor(double scrollDurationFactor) {
        // Throws NullPointerException if the reflection in postInitViewPager failed, because that
        // failure is only logged and leaves mScroller null.
        mScroller.setScrollDurationFactor(scrollDurationFactor);
    }
}
