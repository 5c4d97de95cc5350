/*
 * Kinds of action that are recorded for replay after the user logs in.
 */
package com.zenvalix.model

enum class ActionType {
    ADD_TO_WISHLIST,
    ADD_TO_CART,
    ADD_LIST_TO_WISHLIST
}
