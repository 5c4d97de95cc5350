/*
 * Callback that tells an implementer to show or hide producer size information.
 */
package com.zenvalix.fragment.product

interface UnificationInterface {
    fun setProducerSizeShown(isShow: Boolean)
}
