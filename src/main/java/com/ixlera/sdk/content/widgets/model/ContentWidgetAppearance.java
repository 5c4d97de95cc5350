// Stands in for the missing ContentWidgetAppearance: how a content widget looks: the list layout and the card layout.
package com.ixlera.sdk.content.widgets.model;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBaseItemLayout;
import com.ixlera.sdk.content.widgets.layout.ContentWidgetBaseLayout;

public class ContentWidgetAppearance {

    public ContentWidgetBaseLayout layout;
    public ContentWidgetBaseItemLayout itemLayout;
}
