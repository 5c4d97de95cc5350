/*
 * Toolbar entry whose image resource is copied once from its type at construction.
 */
package com.zenvalix.model.toolbar

class ToolbarItem(val type: ToolbarItemType) {
    val imageResource: Int

    init {
        imageResource = type.resId
    }
}
