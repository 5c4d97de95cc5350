/*
 * Gives grid cells horizontal offsets that add up to an even gap between columns, and places row
 * spacing differently when reversed.
 */
package com.ixlera.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int verticalSpacing;
    private boolean reversed = false;

    public GridSpacingDecoration(int spanCount, int spacing, int verticalSpacing, boolean reversed) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.reversed = reversed;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        // Assumes row-major order with one cell per item. With spanCount 3 and spacing 30, the
        // normal branch gives left/right offsets of 0/20, 10/10 and 20/0, so every inner gap
        // totals 30 and the outer edges get none.
        int column = position % spanCount;
        if (reversed) {
            // For the same numbers, the reversed branch gives 30/10, 20/20 and 10/30. That puts
            // full spacing on both outer edges, a top offset on the first row only, and a bottom
            // offset on every row.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {

            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
