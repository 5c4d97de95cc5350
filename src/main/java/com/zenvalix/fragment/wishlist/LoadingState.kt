/*
 * Pairs a Loading phase with an optional title. The companion factories build one state per phase,
 * so callers can write LoadingState.Error(title).
 */
package com.zenvalix.fragment.wishlist

data class LoadingState(val newState: Loading, val title: String? = null) {

    companion object {
        fun Loading(title: String? = null) = LoadingState(Loading.Loading, title)
        fun Error(title: String? = null) = LoadingState(Loading.Error, title)
        fun None(title: String? = null) = LoadingState(Loading.None, title)
        fun Success(title: String? = null) = LoadingState(Loading.Success, title)

    }
}
