/*
 * Pager adapter base that, with looping on, pads the real pages with one extra page at each end
 * showing the opposite end's content. Subclasses supply the real count and fragments, and
 * positions are translated here.
 */
package com.ixlera.sdk.injector.ui.walkthrough.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class InfinitePagerAdapter extends FragmentStatePagerAdapter {

    private final boolean loopEnabled;

    protected InfinitePagerAdapter(FragmentManager fragmentManager, boolean loopEnabled) {
        // With this behaviour only the current page's fragment is resumed; the others stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.loopEnabled = loopEnabled;
    }

    protected abstract int getRealCount();

    protected abstract Fragment getRealItem(int position);

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    @Override
    public int getCount() {
        return loopEnabled ? getRealCount() + 2 : getRealCount();
    }

    @Override
    public Fragment getItem(int position) {
        if (!loopEnabled) {
            return getRealItem(position);
        }
        int realCount = getRealCount();
        // Shifts by one and wraps: with 3 real pages, positions 0 to 4 map to 2, 0, 1, 2, 0.
        return getRealItem((position - 1 + realCount) % realCount);
    }

    public int getLastPagePosition() {
        return getCount() - 1;
    }

    public int getLastNotDummyPagePosition() {
        return getCount() - 2;
    }
}
