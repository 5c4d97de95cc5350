package com.ixlera.sdk.injector.ui.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.ixlera.sdk.InjectorActivity;
import com.ixlera.sdk.R;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.WalkthroughBroadcastReceiver;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.ui.walkthrough.indicators.IndicatorsLayout;
import com.ixlera.sdk.injector.ui.walkthrough.pager.WalkthroughPagerAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Walkthrough Activity. Contains ViewPager and logics.
 *
 * @see InjectorActivity
 * @see IndicatorsLayout
 * @see com.ixlera.sdk.injector.ui.walkthrough.pager.WalkthroughPagerAdapter
 */
public class WalkthroughActivity extends InjectorActivity {

    private WalkthroughResponse response;
    /**
     * Set if any page has an enabled close button; back is ignored otherwise.
     */
    private boolean hasCloseButton;//whether the walkthrough has any close buttons
    /**
     * Stays -1 until the first page is selected, so a click or close before that is tracked with
     * -1.
     */
    private int currentPage = -1;//current index in the walkthrough

    /**
     * Creates an intent with walkthrough details
     *
     * @param context the context
     * @param pages   pages
     * @return intent starting the walkthrough activity
     */
    public static Intent newIntent(Context context, WalkthroughResponse pages) {
        Intent i = new Intent(context, WalkthroughActivity.class);
        i.putExtra("content", pages);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    /**
     * Closes the walkthrough
     */
    private void closeWalkthrough() {
        // Reports the page the walkthrough was closed on.
        trackCampaignWithParams(response.getCampaign(), "mobileCampaign.closed", currentPage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(WalkthroughBroadcastReceiver.createWalkthroughClosedIntent());
    }

    @Override
    public void onOpenUrl(String url) {
        trackCampaignWithParams(response.getCampaign(), "mobileCampaign.clicked", currentPage);
        super.onOpenUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (hasCloseButton) {
            closeWalkthrough();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixlera_activity_walkthrough);
        response = (WalkthroughResponse) getIntent().getParcelableExtra("content");
        if (response == null) {
            finish();
            return;
        }
        final List<PageItem> pages = response.getPages();
        // Pages whose getItem() is null cannot be shown or sorted, so they are left out, as the
        // close-button loop below also skips them.
        if (pages != null) {
            for (Iterator<PageItem> i = pages.iterator(); i.hasNext(); ) {
                if (i.next().getItem() == null) {
                    i.remove();
                }
            }
        }
        if (pages == null || pages.isEmpty()) {
            finish();
            return;
        }
        // A single enabled close button on any page lets back close the whole walkthrough.
        for (PageItem page : pages) {
            final BasePage item = page.getItem();
            if (item != null) {
                CloseButton closeButton = item.getCloseButton();
                if (closeButton != null && closeButton.isEnabled()) {
                    hasCloseButton = true;
                }
            }
        }
        final boolean loopEnabled = response.isLoopEnabled();
        // Pages are shown in getIndex order, not the order in the response. The list is sorted in
        // place.
        Collections.sort(pages, new Comparator<PageItem>() {
            @Override
            public int compare(PageItem page, PageItem another) {
                return Integer.compare(page.getItem().getIndex(), another.getItem().getIndex());
            }
        });
        final WalkthroughPagerAdapter adapter = new WalkthroughPagerAdapter(getSupportFragmentManager(), pages, loopEnabled);
        InfiniteLoopViewPager mPager = findViewById(R.id.pager);
        // Must be set before setAdapter, which reads the flag to choose the starting position.
        mPager.setIsLoopEnabled(loopEnabled);
        // Added before setAdapter, so it also gets the first page selection that setAdapter
        // triggers.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reaching the last page also tracks "finished". The pager reports real page
                // positions, without the loop's extra pages.
                boolean isLastPage = pages.size() - 1 == position;
                int index = adapter.getPageIndex(position);
                trackPageView(isLastPage, index);
            }

        });
        mPager.setAdapter(adapter);
        // Keeps every page in memory, so no page is rebuilt while swiping.
        mPager.setOffscreenPageLimit(adapter.getCount());//all of the pages

        //ini indicators
        IndicatorsLayout mIndicator = findViewById(R.id.indicators);
        if (response.areIndicatorsVisible()) {
            // Must follow setAdapter, since init reads the adapter's page count.
            mIndicator.init(mPager);
        } else {
            mIndicator.setVisibility(View.GONE);
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(WalkthroughBroadcastReceiver.createWalkthroughPresentedIntent());
    }

    @Override
    protected InjectorSource getSource() {
        return InjectorSource.WALKTHROUGH;
    }

    /**
     * Tracks the view of a page of walkthrough
     *
     * @param isLastPage true if the user scrolls on last page in a walkthrough
     * @param position   position in the walkthrough
     */
    private void trackPageView(boolean isLastPage, int position) {
        currentPage = position;
        trackCampaignWithParams(response.getCampaign(), "mobileCampaign.view", position);
        if (isLastPage) {
            trackCampaignWithParams(response.getCampaign(), "mobileCampaign.finished", position);
        }
    }

    @Override
    public void onDeepLink(String url) {
        trackCampaignWithParams(response.getCampaign(), "mobileCampaign.clicked", currentPage);
        super.onDeepLink(url);
    }

    @Override
    public void onClose() {
        closeWalkthrough();
        finish();
    }
}
