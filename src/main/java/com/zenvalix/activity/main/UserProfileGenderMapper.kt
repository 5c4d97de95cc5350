/*
 * An RxJava flatMap step that stores the gender from the profile response, then continues the
 * chain with a cart fetch.
 */
package com.zenvalix.activity.main

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.model.gender.Gender
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class UserProfileGenderMapper(private val activity: MainActivity) : Function<AzaResponse<UserProfileResponse>, SingleSource<out AzaResponse<CartResponse>>> {
    override fun apply(it: AzaResponse<UserProfileResponse>): SingleSource<out AzaResponse<CartResponse>> {
        // If the response, data, profile or gender is null at any level, the gender is stored as
        // NOT_SET. The repository is written before the cart request starts.
        activity.genderRepository.setGender(it.response?.data?.userProfile?.genderEnum ?: Gender.NOT_SET)
        // The cart Single becomes the next step of the chain, so any error from it passes on to
        // later operators.
        return activity.cartRepository.fetchCart(false)
    }

}
