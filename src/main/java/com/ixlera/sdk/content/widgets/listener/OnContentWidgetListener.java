/*
 * Callbacks reported by a content widget: loading state, successful load, load error, size change,
 * and a click action on a model.
 */
package com.ixlera.sdk.content.widgets.listener;

import android.view.ViewGroup;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.ContentWidget;
import com.ixlera.sdk.error.ApiError;

public interface OnContentWidgetListener {
    void onLoading(ContentWidget widget, boolean loading);

    void onLoad(ContentWidget widget);

    void onLoadingError(ContentWidget widget, ApiError error);

    void onSizeChange(ContentWidget widget, ViewGroup.LayoutParams size);

    void onClickActionReceive(ContentWidget widget, BaseModel model);
}
