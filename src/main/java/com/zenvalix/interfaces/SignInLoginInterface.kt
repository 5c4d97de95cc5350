/*
 * Extends UIProvider with switching among register, login and remind screens, showing a static
 * fragment or social modal with nullable content, and reporting login success or a back press.
 */
package com.zenvalix.interfaces

import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.requestDataModel.ErrorContent

interface SignInLoginInterface : UIProvider {
    fun selectRegisterFragment()
    fun selectLoginFragment()
    fun selectRemindFragment()
    fun showStaticFragment(f: ToolbarChildFragment?, title: String?)
    fun showSocialModal(messageData: ErrorContent?, description: String?)
    fun loginSuccess()
    fun onBackPressed()
}
