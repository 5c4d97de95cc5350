package com.ixlera.sdk;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Contains abstract methods to be implemented.
 */
public abstract class ItemAdapter<M extends ContentItem, VH extends RecyclerView.ViewHolder> {

    /**
     * Fixed at construction and returned unchanged by getViewType.
     */
    private final int viewType;

    public ItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Binds a single item model to its view holder.
     * @param itemModel a single element model that is represented in inflated view by viewHolder
     * @param viewHolder ViewHolder with inflated layout
     */
    public abstract void onBindViewHolder(M itemModel, VH viewHolder);

    /**
     * Creates a view holder with the inflated layout.
     * @param parent the parent view group
     * @param infoItems list of all info elements
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, List<ContentItem> infoItems);

    /**
     * Updates information based on list of information items passed.
     * @param infoItems list of all info elements
     */
    public abstract void updateItems(List<ContentItem> infoItems);

    /**
     * Returns view type.
     * @return int id of view type
     */
    public int getViewType() {
        // Must be distinct per adapter when several adapters share one list.
        return viewType;
    }

}
