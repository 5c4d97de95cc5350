/*
 * Feeds walkthrough pages into the looping pager; each PageItem's item supplies both the fragment
 * shown and the page's own index.
 */
package com.ixlera.sdk.injector.ui.walkthrough.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlera.sdk.injector.net.model.inject.page.PageItem;

import java.util.List;

public class WalkthroughPagerAdapter extends InfinitePagerAdapter {

    private final List<PageItem> pages;

    public WalkthroughPagerAdapter(FragmentManager fragmentManager, List<PageItem> pages, boolean loopEnabled) {
        super(fragmentManager, loopEnabled);
        this.pages = pages;
    }

    @Override
    protected int getRealCount() {
        return pages.size();
    }

    @Override
    protected Fragment getRealItem(int position) {
        return pages.get(position).getItem().getFragment();
    }

    /**
     * The page's own index for a position among the real pages.
     */
    public int getPageIndex(int position) {
        // Takes a real-page position, so with looping on an adapter position must first be
        // shifted, as getItem does.
        return pages.get(position).getItem().getIndex();
    }
}
