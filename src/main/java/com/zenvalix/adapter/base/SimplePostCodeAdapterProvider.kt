/*
 * Click-handling provider that also exposes a post code string.
 */
package com.zenvalix.adapter.base

abstract class SimplePostCodeAdapterProvider<T> : SimpleAdapterProvider<T>() {

    abstract val postCode: String
}
