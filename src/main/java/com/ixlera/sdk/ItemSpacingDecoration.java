/*
 * Puts a fixed right-hand gap after every item except the last.
 */
package com.ixlera.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ItemSpacingDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Needs an attached adapter, because getAdapter() is called on every offset query to find
        // the last position.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount()-1){
            outRect.right = spacing;
        }
    }
}
