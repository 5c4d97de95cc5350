/*
 * Shows a row of indicator dots that follows the selected page of a ViewPager. The constructor
 * reads the colours and dot size from styled attributes, falling back to defaults. init creates
 * one dot per real page, activates the first dot, and then moves the active dot on each
 * onPageSelected. createDots must run before activateIndicator, because activateIndicator reads
 * the dots list.
 */
package com.ixlera.sdk.injector.ui.walkthrough.indicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixlera.sdk.R;
import com.ixlera.sdk.injector.ui.walkthrough.pager.InfinitePagerAdapter;

import java.util.ArrayList;

public class IndicatorsLayout extends LinearLayout {

    private final int dotSize;
    private int activeColor;
    private int inactiveColor;
    private ArrayList<IndicatorDot> dots;
    private IndicatorDot activeDot;

    public IndicatorsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IxleraIndicatorDot, 0, 0);

        try {
            activeColor = a.getColor(R.styleable.IxleraIndicatorDot_active_color, ContextCompat.getColor(context, R.color.ixleraWhite));
            inactiveColor = a.getColor(R.styleable.IxleraIndicatorDot_inactive_color, ContextCompat.getColor(context, R.color.ixleraTranslucent));
            // getDimension returns pixels as a float, which is truncated to an int here.
            dotSize = (int) a.getDimension(R.styleable.IxleraIndicatorDot_size, getResources().getDimension(R.dimen.ixlera_space_small));
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading an attribute
            // throws.
            a.recycle();
        }

    }

    private void deactivateCurrentDot() {
        if (activeDot != null) {
            activeDot.activateDot(false);
        }
    }

    /**
     * Activates one indicator. Deactivates the current one.
     *
     * @param position indicator index
     */
    public void activateIndicator(int position) {
        deactivateCurrentDot();//deactivate current
        // position must be between 0 and the dot count minus 1, or dots.get throws.
        dots.get(position).activateDot(true);
        activeDot = dots.get(position);
    }

    /**
     * Creates dots
     *
     * @param count dots count
     */
    public void createDots(int count) {
        dots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            IndicatorDot dot = IndicatorDot.create(getContext(), activeColor, inactiveColor, dotSize);
            addView(dot);
            dots.add(dot);
        }
    }

    /**
     * Initializes indicators
     *
     * @param mPager view pager
     */
    public void init(ViewPager mPager) {
        if (mPager.getAdapter() instanceof InfinitePagerAdapter && ((InfinitePagerAdapter) mPager.getAdapter()).isLoopEnabled()) {
            // A loop-enabled InfinitePagerAdapter adds two extra pages, so the dot count is the
            // adapter count minus 2. For example, an adapter count of 7 gives 5 dots.
            createDots(mPager.getAdapter().getCount() - 2);
        } else {
            createDots(mPager.getAdapter().getCount());
        }
        // The first dot is activated directly, because this listener is only added after the pager
        // has already been set up.
        activateIndicator(0);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With InfiniteLoopViewPager, listeners receive positions already shifted past the
                // extra loop page, so the position maps directly to a dot index.
                activateIndicator(position);
            }
        });
    }

}
