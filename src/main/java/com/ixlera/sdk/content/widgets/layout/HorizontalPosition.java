// Stands in for the missing HorizontalPosition: which side of a card a price or label sits on.
package com.ixlera.sdk.content.widgets.layout;

public enum HorizontalPosition {
    LEFT,
    RIGHT
}
