/*
 * Lists the four phases a request's progress can be in, including idle.
 */
package com.zenvalix.fragment.wishlist

enum class Loading {
    Loading,
    Success,
    Error,
    None
}
