/*
 * Per-group expand/collapse animation state; dummyHeight starts at -1.
 */
package com.zenvalix.util.ui.listView;

public class GroupInfo {
    int firstChildPosition;
    boolean animating = false;
    boolean expanding = false;
    int dummyHeight = -1;
}
