/*
 * Toolbar view model for the main screen that adds wishlist and cart badge counts to the base
 * toolbar state. The environment helper's gender selection is passed as the base class's first
 * argument.
 */
package com.zenvalix.activity.main

import androidx.lifecycle.LiveData
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.WishlistRepository

class MainActivityToolbarViewModel(
    wishlistRepository: WishlistRepository,
    cartRepository: CartRepository,
    environmentHelper: EnvironmentHelper,
    genderRepository: GenderRepository
) : ToolbarViewModel(environmentHelper.genederSelection, environmentHelper, genderRepository) {
    /**
     * Both badges are the repositories' own LiveData objects, not copies, so observers see every
     * count those repositories post.
     */
    val wishlistBadge: LiveData<Int> = wishlistRepository.wishlistCount
    val cartBadge: LiveData<Int> = cartRepository.cartItemsCount
}
