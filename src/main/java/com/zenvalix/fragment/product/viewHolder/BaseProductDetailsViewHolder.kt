/*
 * Fixes BaseDataViewHolder's data type to ProductDetails for holders that render product details.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.zenvalix.model.azaApi.product.ProductDetails

abstract class BaseProductDetailsViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int)
    : BaseDataViewHolder<ProductDetails>(parent, layoutId)
