package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup

/**
 * Base Product viewHolder that supports bind method.
 * The second value of the bound pair is an image URL.
 */
abstract class SimpleBaseProductViewHolder(parent: ViewGroup, layoutId: Int): BaseViewHolder<Pair<String,String>>(parent, layoutId)
