package com.ixlera.sdk.injector.ui.walkthrough;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlera.sdk.injector.ui.walkthrough.pager.InfinitePagerAdapter;

import java.util.ArrayList;

public class InfiniteLoopViewPager extends ViewPager {

    private ArrayList<OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    private boolean loopEnabled;

    public InfiniteLoopViewPager(Context context) {
        super(context);
    }

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forwards to the listeners added through addOnPageChangeListener, which see positions with
     * the loop's extra pages already removed.
     */
    private void dispatchPageSelected(int position) {
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageSelected(position);
        }
    }

    /**
     * Internal loop listener
     *
     * @param pagerAdapter adapter
     */
    public void attachLoopListener(final InfinitePagerAdapter pagerAdapter) {
        // Registered on the base class directly, since the override below only stores external
        // listeners. With loop on, adapter positions 0 and last are extra pages at the edges.
        super.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                dispatchPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (loopEnabled) {
                    // Resting on the extra first page jumps without animation to the last real
                    // page, so the swipe appears to wrap around.
                    if (position == 0 && positionOffset == 0) {
                        setCurrentItem(pagerAdapter.getLastNotDummyPagePosition(), false);
                    } else if (position == pagerAdapter.getLastPagePosition() && positionOffset == 0) {
                        // Resting on the extra last page jumps to position 1, the first real page.
                        setCurrentItem(1, false);
                    } else {
                        if (position == 0) {
                            position = pagerAdapter.getLastNotDummyPagePosition();
                        }
                        // The shift by one maps adapter positions to real page indexes. Position 0
                        // mid-scroll counts as the last real page.
                        dispatchPageScrolled(position - 1, positionOffset, positionOffsetPixels);
                    }
                } else {
                    dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();
                if (null != adapter) {
                    // Selecting an edge page is not reported, because the jump that follows will
                    // report the real page.
                    if (!loopEnabled || (position != 0 && position != adapter.getLastPagePosition())) {
                        dispatchPageSelected(loopEnabled ? position - 1 : position);
                    }
                }
            }
        });
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Stores the listener; events reach it with loop offsets applied.
     *
     * @param listener change listener
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /**
     * Sets the current position to 1 if loop is enabled
     *
     * @param adapter the adapter
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (loopEnabled) {
            // With loop on, position 1 is the first real page; it is selected before the loop
            // listener below is attached.
            setCurrentItem(1);
        }
        // The first page is reported by hand: with loop on the loop listener missed it, and
        // without loop page 0 may not be reported on its own.
        dispatchPageSelected(0);
        if (adapter instanceof InfinitePagerAdapter) {
            attachLoopListener((InfinitePagerAdapter) adapter);
        }
    }

    public void setIsLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }
}
