/*
 * Declares the actions a sign-in screen's host performs: Facebook and Google taps, registration
 * with a newsletter flag, login, small rich-text modals and profile fetching.
 */
package com.zenvalix.activity

import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.Register

interface NewSignInInterface {
    fun onFacebookClicked()
    fun onGoogleClicked()
    fun registerUser(register: Register, isNewsletter: Boolean)
    fun loginUser(login: Login)
    fun showSmallModal(modalContent: List<SuperRichText>)
    fun fetchUserProfile()
}
