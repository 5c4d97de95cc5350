/*
 * Keeps the last bound item so that subclasses can later run code on it through withData.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.zenvalix.utils.ifNull
import timber.log.Timber

abstract class BaseDataViewHolder<T>(parent: ViewGroup, @LayoutRes layoutId: Int) : BaseViewHolder<T>(parent, layoutId) {

    private var data : T? = null

    override fun bind(data: T?) {
        this.data = data
    }

    /**
     * The function only runs when an item is stored, and its result is then passed on to ifNull
     * along with an error log.
     */
    fun <R> withData(function: T.(it: T) -> R): R? = data?.let { it.function(it) }.ifNull { Timber.e("Data is null!") }
}
