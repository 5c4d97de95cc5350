/*
 * Builds a self-contained recommendation widget view. Construction inflates the root layout,
 * connects a RecyclerView to a MultiTypeAdapter with one recommendation renderer, and attaches a
 * callback to the loader that pushes fetched items into the adapter. A layout-change listener on
 * the root rebuilds the layout manager and item decoration from the appearance's layout object
 * whenever the width changes, then reports the new scrollable size. Load results, errors, clicks
 * and size changes all go to the single OnContentWidgetListener, which can be set after
 * construction.
 */
package com.ixlera.sdk.content.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.ClientListCallback;
import com.ixlera.sdk.ContentItem;
import com.ixlera.sdk.ContentWidgetWrapper;
import com.ixlera.sdk.MultiTypeAdapter;
import com.ixlera.sdk.R;
import com.ixlera.sdk.RecommendationAdapter;
import com.ixlera.sdk.content.widgets.listener.OnContentWidgetListener;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

public class ContentWidget {

    private ConstraintLayout rootView;
    private RecyclerView recyclerView;
    /**
     * Obtained from a ContentWidgetWrapper built with the same options; its callback is set once
     * in initialize and is kept for the widget's lifetime.
     */
    private ContentWidgetWrapper loader;
    private MultiTypeAdapter adapter;
    private ContentWidgetAppearance appearance;
    private ContentWidgetOptions options;
    /**
     * Holds the current decoration so the layout-change handler can remove it before adding one
     * for the new width; without that removal, each resize would add another decoration on top of
     * the old ones.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private OnContentWidgetListener listener;

    public ContentWidget(ContentWidgetOptions options, ContentWidgetAppearance appearance) {
        this.options = options;
        this.appearance = appearance;
        this.initialize();
    }

    private void initialize() {
        rootView = (ConstraintLayout) LayoutInflater.from(Ixlera.getApplicationContext()).inflate(R.layout.ixlera_horizontal_widget, null, false);
        final RecyclerView.LayoutManager layoutManager = appearance.layout.createWidget();

        adapter = new MultiTypeAdapter();
        adapter.registerRenderer(new RecommendationAdapter(0, Ixlera.getApplicationContext(), appearance, options,this::handleClickAction));
        recyclerView = rootView.findViewById(R.id.horizontal_slider);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loader = new ContentWidgetWrapper((this.options)).getRecommendationWidget();
        loader.clear();

        if (listener != null)
            listener.onLoading(this,true);

        loader.setListener(new ClientListCallback() {

            @Override
            public void onSuccess(ArrayList<ContentItem> list) {
                // The RecyclerView is wired up in initialize, so the layout handler can size it
                // before data arrives and its layout manager is kept here.
                adapter.setItems(list, options.recommendationEventType);
                // The renderer follows the first item's view type when there is one.
                if (!list.isEmpty())
                    adapter.updateRenderer(list.get(0).getViewType());
                adapter.notifyDataSetChanged();

                // dataLength is written only on this branch, so getScrollableSize sees the loaded
                // item count only when a listener is attached at the time results arrive.
                if (listener != null) {
                    appearance.layout.dataLength = list.size();
                    listener.onLoading(ContentWidget.this, false);
                    listener.onLoad(ContentWidget.this);
                }
            }

            @Override
            public void onError(ApiError e) {
                if (listener != null)
                    listener.onLoadingError(ContentWidget.this, e);

            }
        });

        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Compares the new width with the width of the previous bounds, so height-only
                // changes skip the rebuild; on the first layout the old bounds are zero, so a view
                // laid out 1080 px wide triggers it.
                if (v.getWidth() != oldRight - oldLeft) {
                    if (recyclerView == null)
                        return;

                    if (itemDecoration != null) {
                        recyclerView.removeItemDecoration(itemDecoration);
                    }

                    // The preferred width is set before createWidget, so the new layout manager
                    // and the decoration built from the same width agree on the column count for
                    // grid layouts.
                    appearance.layout.setPreferredWidth(v.getWidth());
                    final RecyclerView.LayoutManager layoutManager = appearance.layout.createWidget();
                    recyclerView.setLayoutManager(layoutManager);
                    itemDecoration = appearance.layout.getItemDecorator(v.getWidth());
                    recyclerView.addItemDecoration(itemDecoration);
                    // Rebinds every row so items pick up the new manager and decoration; the size
                    // reported next uses dataLength from the last successful load.
                    adapter.notifyDataSetChanged();
                    ViewGroup.LayoutParams size = appearance.layout.getScrollableSize();
                    dispatchSizeChange(size);
                }
            }
        });
    }

    public View getView() {
        return rootView;
    }

    /**
     * Does nothing if there is no loader; otherwise it repeats the loader's clear call, and any
     * results reach the callback attached in initialize.
     */
    public void load() {
        if (this.loader != null) {
            this.loader.clear();
        }
    }

    public void setOnContentWidgetListener(OnContentWidgetListener listener) {
        this.listener = listener;
    }

    private void dispatchSizeChange(ViewGroup.LayoutParams viewSize) {
        if (this.listener != null) {
            this.listener.onSizeChange(this, viewSize);
        }
    }
    /**
     * The item is refreshed before its model is handed on, so the listener receives the model as
     * it stands after the refresh.
     */
    private void handleClickAction(ContentItem item) {
        item.refresh();
        if (this.listener != null) {
            this.listener.onClickActionReceive(this, item.getModel());
        }
    }
}
