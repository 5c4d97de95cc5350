/*
 * Wraps a RecyclerView item view and looks up its R.id.address_new_add_layout child once in the
 * constructor, exposing it through getRootView for binding code.
 */
package com.zenvalix.adapter.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalix.R;

public class NewAddressCardViewHolder extends RecyclerView.ViewHolder {

    private View rootView;

    public NewAddressCardViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.address_new_add_layout);
    }

    public View getRootView() {
        return rootView;
    }

}
