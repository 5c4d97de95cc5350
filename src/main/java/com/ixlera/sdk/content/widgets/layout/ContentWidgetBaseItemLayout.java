// Stands in for the missing ContentWidgetBaseItemLayout: shared card style of widget item layouts.
package com.ixlera.sdk.content.widgets.layout;

public abstract class ContentWidgetBaseItemLayout {

    public float cardViewElevation;
    public float cardViewCornerRadius;
}
