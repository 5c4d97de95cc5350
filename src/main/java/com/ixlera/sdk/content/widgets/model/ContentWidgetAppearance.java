/*
 * Groups a widget's overall layout with the layout for its items; both are public and may be null.
 */
package com.ixlera.sdk.content.widgets.model;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBaseItemLayout;
import com.ixlera.sdk.content.widgets.layout.ContentWidgetBaseLayout;

public class ContentWidgetAppearance {

    public ContentWidgetBaseLayout layout;
    public ContentWidgetBaseItemLayout itemLayout;
}
