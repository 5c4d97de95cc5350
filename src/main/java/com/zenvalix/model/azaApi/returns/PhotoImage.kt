/*
 * Holds a photo's name with an optional photo string and size.
 */
package com.zenvalix.model.azaApi.returns

data class PhotoImage(
    var name: String,
    var photo: String?,
    var size: String?
)
