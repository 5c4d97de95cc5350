/*
 * Pairs a position index with a click tracker; only the index can be read through a getter.
 */
package com.ixlera.sdk;

public class IndexedItem {

    private int index;
    private ViewClickTracker item;

    public IndexedItem(int index, ViewClickTracker item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }
}
