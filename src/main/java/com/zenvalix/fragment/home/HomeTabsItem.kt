/*
 * Declares a contract for items that expose a read-only string title.
 */
package com.zenvalix.fragment.home

interface HomeTabsItem {
    val title: String
}
