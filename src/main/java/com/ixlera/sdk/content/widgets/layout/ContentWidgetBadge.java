/*
 * Badge style held in public fields: typeface, text size, margins, padding and rule.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.graphics.Typeface;

public class ContentWidgetBadge {

    public Typeface textStyle;
    public int textSize;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int rule;
}
