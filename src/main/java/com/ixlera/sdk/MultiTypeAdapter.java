/*
 * Shows a mixed list in a RecyclerView by handing each item to the ItemAdapter registered for the
 * item's view type, which creates and binds its view holders. Renderers must be registered before
 * items are shown, because creating or binding a type with no renderer throws. setItems replaces
 * the item list and, for the recommendation view event type, reports one view event covering all
 * items.
 */
package com.ixlera.sdk;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.content.widgets.model.RecommendationEventType;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.ai.RecommendationViewEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * One renderer per view type; registerRenderer refuses a second one for the same type.
     */
    private final SparseArray<ItemAdapter> renderers = new SparseArray<>();
    private final ArrayList<ContentItem> items = new ArrayList<>();

    private ContentItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Gives the whole item list, not just items of this type, to the renderer; an unregistered
     * type is ignored.
     */
    public void updateRenderer(int viewType) {
        ItemAdapter renderer = renderers.get(viewType);
        if (renderer != null)
            renderer.updateItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentItem item = getItem(position);
        ItemAdapter itemAdapter = renderers.get(item.getViewType());

        if (itemAdapter != null) {
            itemAdapter.onBindViewHolder(item, holder);
        } else {
            throw new RuntimeException("Not supported View Holder: " + holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAdapter itemAdapter = renderers.get(viewType);
        if (itemAdapter != null) {
            return itemAdapter.onCreateViewHolder(parent, items);
        } else {
            throw new RuntimeException("Not supported Item View Type: " + viewType);
        }

    }

    /**
     * Every {@link ItemAdapter} add in adapter as {@link ViewHolder} render in RecyclerView
     *
     * @param itemAdapter represents rules about rendering {@link ViewHolder}
     */
    public void registerRenderer(ItemAdapter itemAdapter) {
        int viewType = itemAdapter.getViewType();

        if (renderers.get(viewType) != null) {
            throw new RuntimeException("ViewRenderer already exist with this type: " + viewType);
        }

        renderers.put(viewType, itemAdapter);
    }

    /**
     * Set list of {@link ContentItem} representing different types of render-able items in list
     *
     * @param itemList value fo {@link ContentItem} list
     */
    public void setItems(ArrayList<ContentItem> itemList, RecommendationEventType type) {

        // The adapter keeps its own list, so later changes to itemList do not alter what is shown;
        // type must be non-null.
        items.clear();
        items.addAll(itemList);
        if(type.equals(RecommendationEventType.RECOMMENDATION_VIEW_EVENT)) {
            trackViewEvents(itemList);
        }
    }
    private void trackViewEvents(ArrayList<ContentItem> itemList){
        // Only the first item's type is checked, yet every item is cast, so all items must be
        // RecommendationViewModel whenever the first one is.
        if (!itemList.isEmpty() && itemList.get(0) instanceof RecommendationViewModel) {
            List<String> recommendedItemIds = new ArrayList<>();
            String requestId = null;
            String campaignId = null;
            String campaignHash = null;

            for (ContentItem colection : itemList) {
                recommendedItemIds.add(((RecommendationViewModel) colection).getItemId());
                // These are overwritten on each pass, so the event carries the ids of all items
                // but the request and campaign values of the last one. For items A and B with
                // request ids r1 and r2, it sends [A, B] with r2.
                requestId = ((RecommendationViewModel) colection).getRequestId();
                campaignHash = ((RecommendationViewModel) colection).getCampaignHash();
                campaignId = ((RecommendationViewModel) colection).getCampaignId();
            }
            RecommendationViewEvent rve = new RecommendationViewEvent(recommendedItemIds, requestId, campaignId, campaignHash);
            Tracker.send(rve);
        }
    }
}
