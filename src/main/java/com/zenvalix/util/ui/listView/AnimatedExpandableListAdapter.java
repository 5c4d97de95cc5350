/*
 * Base adapter that routes BaseExpandableListAdapter's child callbacks to getReal* counterparts.
 * The four child overrides are final, so subclasses must implement the getReal* methods instead.
 * By default every child reports type 0 out of a single type.
 */
package com.zenvalix.util.ui.listView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

public abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Override together with getRealChildTypeCount; returned types must stay in 0 until that
     * count.
     */
    public int getRealChildType(int groupPosition, int childPosition) {
        return 0;
    }

    public int getRealChildTypeCount() {
        return 1;
    }

    /**
     * Receives every child view request, including the recycled convertView, unchanged.
     */
    public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    public abstract int getRealChildrenCount(int groupPosition);

    /**
     * Final, so every child-type query goes through getRealChildType.
     */
    @Override
    public final int getChildType(int groupPosition, int childPosition) {
        return getRealChildType(groupPosition, childPosition);
    }

    @Override
    public final int getChildTypeCount() {
        return getRealChildTypeCount();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return getRealChildrenCount(groupPosition);
    }
}
