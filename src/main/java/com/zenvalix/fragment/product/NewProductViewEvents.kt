/*
 * Events the product view model posts to its view: product not found, scroll to top, and observer
 * teardown and setup.
 */
package com.zenvalix.fragment.product

sealed class NewProductViewEvents {
    object ProductNotFound : NewProductViewEvents()

    object ScrollToTop : NewProductViewEvents()

    object SetUpObservers : NewProductViewEvents()

    object ClearObservers : NewProductViewEvents()
}
