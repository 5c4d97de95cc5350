/*
 * Shows a list of MenuNode categories as an expandable list: each group is one node and its
 * children are that node's submenu entries. Group rows use a header layout and child rows a single
 * normal-item layout, and both only set the node's label as their text. Children are found by
 * indexing into the group's submenu, so the counts, child lookups and child views all read the
 * same lists.
 */
package com.zenvalix.util.ui.listView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvalix.R;
import com.zenvalix.model.azaApi.menu.MenuNode;
import com.zenvalix.util.ui.textview.TextViewB2b;

import java.util.List;

public class AZACategoryExpandedAdapter extends AnimatedExpandableListAdapter {

    private List<MenuNode> categoryList;
    private LayoutInflater inflater;

    private final int VIEW_TYPE_NORMAL = 1;
    private final int VIEW_TYPE_SLIDER = 2;
    private final int VIEW_TYPE_GRID = 3;

    public AZACategoryExpandedAdapter(Context context, List<MenuNode> categoryList) {
        // The list is kept by reference, so changes made to it elsewhere show up in the counts and
        // views the next time the list asks for them.
        this.categoryList = categoryList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return categoryList.size();
    }

    @Override
    public Object getGroup(int i) {
        return categoryList.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both positions must be in range for their lists; for example, with group 0 holding 3
        // submenu items, childPosition 3 makes List.get throw IndexOutOfBoundsException.
        return categoryList.get(groupPosition).getSubmenu().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public int getRealChildType(int groupPosition, int childPosition) {
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final MenuNode category = (MenuNode) getGroup(groupPosition);

        // A recycled row is reused as it is, and only its label is reset, so the header layout is
        // inflated only when the list has no row to hand back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_menu_header, parent, false);
        }

        TextViewB2b tvCategoryName = convertView.findViewById(R.id.tv_category_name);
        tvCategoryName.setText(category.getLabel());
        return convertView;
    }

    @Override
    public int getRealChildTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final MenuNode subcategory = (MenuNode) getChild(groupPosition, childPosition);

        getChildType(groupPosition, childPosition);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_menu_item_normal, parent, false);
        }

        // The normal-item layout is inflated for every child that needs a new row, so recycled
        // child rows always carry a tv_subcategory_name view.
        TextViewB2b title = convertView.findViewById(R.id.tv_subcategory_name);
        title.setText(subcategory.getLabel());

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The child count is the submenu size, so a node with an empty submenu expands to no rows
        // and getSubmenu must not return null.
        return categoryList.get(groupPosition).getSubmenu().size();
    }

    @Override
    public long getChildId(int parentPos, int childPos) {
        return (long) childPos;
    }
}
