/*
 * Contract for a screen host that pushes fragments and clears its back stack; showStaticPage
 * pushes a static page fragment with clearStack left at false.
 */
package com.zenvalix.navigation

import androidx.fragment.app.Fragment
import com.zenvalix.fragment.staticPage.StaticPageFragment

interface NavigationHandler {
    fun nextFragment(fragment: Fragment, clearStack: Boolean = false)
    fun clearStack()

    fun showStaticPage(title: String, url: String) {
        nextFragment(StaticPageFragment.custom(title, url))
    }
}
