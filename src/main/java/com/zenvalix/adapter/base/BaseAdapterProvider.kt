/*
 * Holds the item list an adapter shows, plus optional activity and context; getItem indexes that
 * list directly.
 */
package com.zenvalix.adapter.base

import android.app.Activity
import android.content.Context

abstract class BaseAdapterProvider<T> {

    abstract val activity: Activity?
    abstract val context: Context?
    abstract val collection: List<T>


    fun getItem(position: Int) = collection[position]

}
