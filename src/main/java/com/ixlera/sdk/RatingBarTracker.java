/*
 * Finds RatingBar widgets under a root view and wraps each one's change listener. Every rating
 * change is then tracked as a "selected" click before the earlier listener runs. refresh collects
 * bars first and then attaches listeners. Each bar has a ViewState holder whose enabled flag marks
 * that the wrapper is installed, so calling refresh again only wraps bars it has not wrapped
 * before.
 */
package com.ixlera.sdk;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;

public class RatingBarTracker extends ViewClickTracker {
    private View view;
    /**
     * Lists belong to this tracker, so collected views are freed along with it.
     */
    private ArrayList<RatingBar> ratingBars = new ArrayList<>();
    /**
     * Kept in step with ratingBars: each bar added there gets one holder here, created with
     * enabled set to false.
     */
    private ArrayList<ViewState> ratingBarHolders = new ArrayList<>();

    public RatingBarTracker(View view) {
        super();
        this.view = view;
    }

    public void attachListeners() {
        for(ViewState holder : ratingBarHolders) {
            RatingBar ratingBar = (RatingBar)holder.getView();
            // An enabled holder already has the wrapper. Skipping it stops wrappers from chaining,
            // which would send a duplicate event per change.
            if(holder.getEnabled()) {
                continue;
            }
            // The current listener is captured before it is replaced, so the app's own handler is
            // still called after tracking.
            final RatingBar.OnRatingBarChangeListener existing = ratingBar.getOnRatingBarChangeListener();

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The screen name is the class name of the bar's context.
                    RatingBarTracker.this.trackRating(ratingBar, ratingBar.getContext().getClass().getName(), rating, fromUser);
                    if(existing != null) {
                        existing.onRatingChanged(ratingBar, rating, fromUser);
                    }
                }
            });
            holder.setEnabled(true);
        }
    }

    public void refresh() {
        collectRatingBars(ratingBars);
        attachListeners();
    }

    private void trackRating(View view, String screenName, float rating, boolean fromUser) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        try {
            // getResourceEntryName throws NotFoundException for a view with no resource id, and
            // such views are reported with viewId "unknown".
            builder.add("viewId", view.getContext().getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException ne) {
            builder.add("viewId", "unknown");
        }
        builder.add("viewScreen", screenName);
        builder.add("viewType", view.getClass().getSimpleName());
        builder.add("rating", rating);
        builder.add("fromUser", fromUser);
        // Rating changes use the "selected" action, with the context's class as the screen.
        trackClick(view.getContext().getClass(), "selected", builder);
    }

    private void collectRatingBars(ArrayList<RatingBar> ratingBars) {
        // The root itself may be a single RatingBar rather than a container, so that case is
        // handled too.
        if (view instanceof ViewGroup) {
            collectRatingBarsFrom((ViewGroup) view, ratingBars);
        } else {
            collectRatingBar(view, ratingBars);
        }
    }

    private void collectRatingBar(View child, ArrayList<RatingBar> ratingBars) {
        if (child instanceof RatingBar && isNotCollected(ratingBars, child)) {
            ratingBars.add((RatingBar)child);
            ratingBarHolders.add(new ViewState(false, child));
        }
    }

    private void collectRatingBarsFrom(ViewGroup viewGroup, ArrayList<RatingBar> ratingBars) {
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    // Nested groups are searched recursively. A ViewGroup child is never collected
                    // itself; only RatingBar leaves are.
                    collectRatingBarsFrom((ViewGroup)child, ratingBars);
                } else if (child instanceof RatingBar && isNotCollected(ratingBars, child)) {
                    ratingBars.add((RatingBar)child);
                    ratingBarHolders.add(new ViewState(false,child));
                }
            }
        }
    }

    private boolean isNotCollected(ArrayList<RatingBar> ratingBars, View child) {
        // A linear scan of the list, which prevents adding a bar and a second holder twice when
        // refresh runs again.
        return !ratingBars.contains(child);
    }
}
