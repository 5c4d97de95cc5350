/*
 * Shows the adapter_cart_list_empty layout as a list row; it binds no data.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.NoDataViewHolder

class EmptyViewHolder(parent: ViewGroup) : NoDataViewHolder(parent, R.layout.adapter_cart_list_empty) {


}
