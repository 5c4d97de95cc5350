/*
 * Horizontal placement, either LEFT or RIGHT.
 */
package com.ixlera.sdk.content.widgets.layout;

public enum HorizontalPosition {
    LEFT,
    RIGHT
}
