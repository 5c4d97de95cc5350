/*
 * Lets DiffUtil compare two cart section lists, where each pair's Int acts as the row key and its
 * CartSectionItem holds the content.
 */
package com.zenvalix.adapter.cart

import androidx.recyclerview.widget.DiffUtil

class CartDiffUtilCallBack(
    private val oldList: List<Pair<Int, CartSectionItem>>,
    private val newList: List<Pair<Int, CartSectionItem>>
) :
    DiffUtil.Callback() {
    /**
     * Rows match on the Int key alone, so equal keys count as the same item even when the sections
     * differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].first == oldList[oldItemPosition].first
    }

    override fun getOldListSize(): Int {
       return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * All three checks must pass: equal keys, equals on the items, and areTheSame; if any fails,
     * DiffUtil rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].first == oldList[oldItemPosition].first
                && newList[newItemPosition].second == oldList[oldItemPosition].second
                && newList[newItemPosition].second.areTheSame(oldList[oldItemPosition].second )
    }


}
