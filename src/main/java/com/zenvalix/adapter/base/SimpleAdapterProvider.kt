/*
 * Providers that also react to item clicks, where city and map default to false.
 */
package com.zenvalix.adapter.base

abstract class SimpleAdapterProvider<T> : BaseAdapterProvider<T>() {

    abstract fun onItemClicked(item : T , city : Boolean? = false , map : Boolean? = false )

}
