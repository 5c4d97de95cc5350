/*
 * Grid layout that derives its column count from card width, spacing and available width, then
 * sizes the scrollable area from that count and the loaded item count.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.GridSpacingDecoration;
import com.ixlera.sdk.GridUtils;
import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetGridLayout extends ContentWidgetBaseLayout {

    public int cardViewVerticalSpacing;
    public boolean includeEdgeSpacing;

    /**
     * Set by getItemDecorator and read by getScrollableSize, so the decorator must be built first
     * or the default of one column is used.
     */
    public int itemsPerRow = 1;

    public ContentWidgetGridLayout(float preferredWidth) {
        super();
        cardViewVerticalSpacing = 0;
        includeEdgeSpacing = false;
        this.preferredWidth = preferredWidth;
    }

    /**
     * Integer division rounded up: 7 items at 3 per row gives a quotient of 2 with remainder 1, so
     * 3 rows.
     */
    private int divideRoundUp(int x, int y) {
        int divideQuotient = x / y;
        return (x % y == 0) ? divideQuotient : (divideQuotient + 1);
    }

    @Override
    public RecyclerView.LayoutManager createWidget() {
        clampSpacing();
        return new GridLayoutManager(Ixlera.getApplicationContext(), GridUtils.calculateColumnCount(cardViewSize.width, preferredWidth, cardViewHorizontalSpacing));
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecorator(int outerContainerWidth) {
        itemsPerRow = GridUtils.calculateColumnCount(cardViewSize.width, outerContainerWidth, cardViewHorizontalSpacing);
        return new GridSpacingDecoration(itemsPerRow,
                cardViewHorizontalSpacing,
                cardViewVerticalSpacing,
                includeEdgeSpacing);
    }

    @Override
    public ViewGroup.LayoutParams getScrollableSize() {
        // Rows times card height plus one vertical gap between each pair of rows; for 7 items at 3
        // per row with 300 px cards and 10 px gaps, that is 3*300 + 10*2 = 920.
        int scrollableHeight = (divideRoundUp(dataLength,itemsPerRow) * cardViewSize.height) + cardViewVerticalSpacing * ((divideRoundUp(dataLength,itemsPerRow)) - 1);
        int scrollableWidth = (itemsPerRow * cardViewSize.width + cardViewHorizontalSpacing * (itemsPerRow - 1));

        return new ViewGroup.LayoutParams(scrollableWidth, scrollableHeight);
    }

    /**
     * Changes the card size object in place, so negative values set through setCardViewSize or the
     * public fields are raised to zero for every later computation.
     */
    private void clampSpacing() {
        cardViewSize.height = Math.max(0, cardViewSize.height);
        cardViewSize.width = Math.max(0, cardViewSize.width);
        cardViewVerticalSpacing = Math.max(0, cardViewVerticalSpacing);
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
    }
}
