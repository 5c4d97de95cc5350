/*
 * Base for typed view holders: subclasses implement bind for their data type and get context from
 * the item view.
 */
package com.zenvalix.adapter.viewHolder.base

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AzaBaseViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: T)

    protected val context: Context
        get() = itemView.context
}
