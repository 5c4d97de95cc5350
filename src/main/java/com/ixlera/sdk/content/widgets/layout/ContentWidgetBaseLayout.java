/*
 * Shared sizing state for widget layouts: card size, spacing, background color, item count and
 * preferred width. Concrete layouts supply the three hooks that produce the RecyclerView's layout
 * manager, its decoration and the total scrollable size.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.Ixlera;

public abstract class ContentWidgetBaseLayout {

    /**
     * Resolved once when the class loads, so the SDK's application context must be available
     * before any layout class is first used.
     */
    private static final int defaultBackgroundColor = ContextCompat.getColor(Ixlera.getApplicationContext(), R.color.ixleraWhite);
    public int cardViewBackgroundColor;

    protected float density = Ixlera.getApplicationContext().getResources().getDisplayMetrics().density;
    public int dataLength;
    public int cardViewHorizontalSpacing;
    public ViewGroup.LayoutParams cardViewSize;
    protected float preferredWidth;
    /**
     * The defaults are 160 by 260 density-independent pixels; at density 2.0 that becomes 320 by
     * 520 px, truncated to int.
     */
    private final ViewGroup.LayoutParams defaultCardViewSize
            = new ViewGroup.LayoutParams((int) (160 * density), (int) (260 * density));

    public ContentWidgetBaseLayout() {
        cardViewHorizontalSpacing = 0;
        cardViewBackgroundColor = defaultBackgroundColor;
        cardViewSize = defaultCardViewSize;
    }

    public float getPreferredWidth() {
        return preferredWidth;
    }

    /**
     * Stores the values as given, with no density conversion, and replaces the default size
     * object.
     */
    public void setCardViewSize(int cardViewWidth, int cardViewHeight) {
        cardViewSize = new ViewGroup.LayoutParams(cardViewWidth, cardViewHeight);
    }

    public void setPreferredWidth(float preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    public abstract RecyclerView.LayoutManager createWidget();
    public abstract RecyclerView.ItemDecoration getItemDecorator(int outerContainerWidth);
    public abstract ViewGroup.LayoutParams getScrollableSize();
}
