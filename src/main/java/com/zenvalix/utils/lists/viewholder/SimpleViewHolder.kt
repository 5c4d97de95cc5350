/*
 * Base view holder that inflates the given layout into the parent and then tries data binding on
 * the inflated view. Subclasses fill one row in bind, and can read the binding cast to their own
 * binding type through getBinding.
 */
package com.zenvalix.utils.lists.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleViewHolder<T>(
    private val parent: ViewGroup,
    layoutRes: Int,
    attachToRoot: Boolean = false
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, attachToRoot)) {

    /**
     * Read from the parent on each access rather than stored.
     */
    protected val context: Context get() = parent.context

    private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

    @Suppress("UNCHECKED_CAST")
    open fun <B : ViewDataBinding> getBinding() = binding as B

    abstract fun bind(data: T)
}
