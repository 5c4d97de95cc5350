/*
 * DiffUtil rules for wishlist sections. Two rows match when their view type and product id are
 * equal, so headers and the empty row, whose product is null, match by type alone.
 */
package com.zenvalix.adapter.product

import androidx.recyclerview.widget.DiffUtil
import com.zenvalix.model.azaApi.productList.Product

class WishlistDiffUtilCallBack(private val oldList: List<Pair<Int, Product?>>, private val newList: List<Pair<Int, Product?>>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val viewType = newList[newItemPosition].first
        val oldVT = oldList[oldItemPosition].first
        val id = newList[newItemPosition].second?.id
        val oldId = oldList[oldItemPosition].second?.id
        return (viewType == oldVT && id == oldId)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val viewType = newList[newItemPosition].first
        // Forcing the header to differ makes it rebind on every update, which refreshes its item
        // count text.
        if (viewType == WishlistAdapter.HEADER_VIEW_TYPE) {
            return false
        }
        val oldVT = oldList[oldItemPosition].first
        val id = newList[newItemPosition].second?.id
        val oldId = oldList[oldItemPosition].second?.id
        // Other rows reuse the identity rule, so a row kept by id is treated as unchanged.
        return (viewType == oldVT && id == oldId)
    }

}
