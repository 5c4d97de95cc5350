/*
 * Toolbar entry kinds, each with an icon resource id; OTHER carries 0 instead of a drawable.
 */
package com.zenvalix.model.toolbar

import com.zenvalix.R

enum class ToolbarItemType(val resId: Int) {

    HOME(R.drawable.ic_search_black_24dp),
    WISHLIST(R.mipmap.heart_black),
    CART(R.drawable.cart_bag_black),
    OTHER(0),
    FILTERS(R.drawable.funnel);

}
