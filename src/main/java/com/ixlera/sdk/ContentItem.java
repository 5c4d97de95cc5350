/*
 * Base for a content entry that reports its view type, can refresh, exposes its model and carries
 * a public like state.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;

public abstract class ContentItem {

    public ProductLikeState state;

    public abstract int getViewType();
    public abstract void refresh();
    public abstract BaseModel getModel();

    /**
     * By default the given action is ignored.
     */
    public void setCustomAction(ImageButtonCustomAction customAction) {

    }

}
