/*
 * Abstract base that gives every item layout a card elevation and a corner radius.
 */
package com.ixlera.sdk.content.widgets.layout;

public abstract class ContentWidgetBaseItemLayout {

    public float cardViewElevation;
    public float cardViewCornerRadius;
}
