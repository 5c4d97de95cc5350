/*
 * Base holder that inflates the given layout for its parent and leaves binding to subclasses.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(parent: ViewGroup, @LayoutRes layoutId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
    abstract fun bind(data: T?)
    /**
     * Runs action with this holder as BaseViewHolder<U> when the cast succeeds.
     */
    fun <U> tryCast(action: (BaseViewHolder<U>) -> Unit) {
        try {
            (this as? BaseViewHolder<U>)?.let { action(it) }
        } catch (tr: Exception) { }
    }
}
