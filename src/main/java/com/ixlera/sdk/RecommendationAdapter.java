/*
 * Turns recommendation view models into tile holders inflated from item_recommendation_widget.
 * Every holder shares the adapter's appearance and tap listener. Binding hands the model to the
 * holder, may report the item as seen, and then picks the action button icon from the model's like
 * state. updateItems attaches the layout's action button configuration to each content item.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBasicProductItemLayout;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;
import com.ixlera.sdk.content.widgets.model.RecommendationEventType;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.DataActionListener;

import java.util.List;

public class RecommendationAdapter extends ItemAdapter<RecommendationViewModel, RecommendationViewHolder> {

    private final ContentWidgetAppearance appearance;
    private final ContentWidgetRecommendationsOptions options;
    final DataActionListener<RecommendationViewModel> listener;
    private Context context;

    public RecommendationAdapter(int tileCount, Context context, ContentWidgetAppearance appearance, ContentWidgetOptions options, DataActionListener<RecommendationViewModel> listener) {
        super(tileCount);
        this.appearance = appearance;
        // The cast throws ClassCastException unless the caller passes
        // ContentWidgetRecommendationsOptions.
        this.options = (ContentWidgetRecommendationsOptions) options;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup parent, List<ContentItem> items) {
        View view = LayoutInflater.from(Ixlera.getApplicationContext()).inflate(R.layout.item_recommendation_widget, parent, false);
        return new RecommendationViewHolder(view, appearance, listener);
    }

    @Override
    public void onBindViewHolder(RecommendationViewModel model, RecommendationViewHolder holder) {
        holder.bind(model);

        // recommendationEventType must be non-null, since equals is called on it. trackSeen then
        // runs on every bind, including rebinds of the same model.
        if (options.recommendationEventType.equals(RecommendationEventType.RECOMMENDATION_SEEN_EVENT)) {
            model.trackSeen();
        }
        // A null state means the item has no like state. The icon is then left as the holder's
        // styling set it. A liked item gets the selected drawable and any other item gets the
        // default one.
        ProductLikeState state = model.state;
        if (state != null) {
            if (state.isLiked()) {
                holder.actionButton.setImageDrawable(holder.getItemLayout().itemActionButton.selectedStateDrawable);
            } else {
                holder.actionButton.setImageDrawable(holder.getItemLayout().itemActionButton.defaultStateDrawable);
            }
        }
    }


    @Override
    public void updateItems(List<ContentItem> items) {

        // Requires appearance.itemLayout to be a ContentWidgetBasicProductItemLayout, or the cast
        // throws.
        ContentWidgetBasicProductItemLayout layout = (ContentWidgetBasicProductItemLayout) appearance.itemLayout;

        // Items get a custom action only when the layout configures an action button. Otherwise
        // they are left unchanged.
        if (layout.itemActionButton != null) {
            for (ContentItem item : items) {
                item.setCustomAction(layout.itemActionButton);
            }
        }
    }
}
