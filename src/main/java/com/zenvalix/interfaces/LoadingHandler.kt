/*
 * Two calls an implementer uses to show and dismiss loading state.
 */
package com.zenvalix.interfaces

interface LoadingHandler {
    fun showLoading()
    fun dismissLoading()
}
