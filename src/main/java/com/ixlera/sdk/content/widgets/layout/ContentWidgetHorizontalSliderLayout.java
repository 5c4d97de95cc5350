/*
 * Single-row horizontal slider layout whose scrollable size is simply the cards placed end to end.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.ItemSpacingDecoration;
import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetHorizontalSliderLayout extends ContentWidgetBaseLayout {

    private void clampSizes() {
        cardViewSize.height = Math.max(0, cardViewSize.height);
        cardViewSize.width = Math.max(0, cardViewSize.width);
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
    }

    @Override
    public RecyclerView.LayoutManager createWidget() {
        clampSizes();
        return new LinearLayoutManager(Ixlera.getApplicationContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecorator(int outerContainerWidth) {
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
        // Spacing is treated here as density-independent pixels and scaled, so a value of 8 at
        // density 2.0 gives a 16 px gap.
        return new ItemSpacingDecoration((int) (cardViewHorizontalSpacing * density));
    }

    @Override
    public ViewGroup.LayoutParams getScrollableSize() {
        // The width ignores spacing: 5 cards of 320 px give 1600 px, and the height is a single
        // card's height.
        return new ViewGroup.LayoutParams(cardViewSize.width * dataLength, cardViewSize.height);
    }

}
