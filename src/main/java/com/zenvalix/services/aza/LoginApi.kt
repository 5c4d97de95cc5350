/*
 * Login by credentials or by social media, both yielding LoginResponse. UserApi extends this
 * contract, so every UserApi offers both.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import io.reactivex.rxjava3.core.Single

interface LoginApi {

    fun loginUser(login: Login): Single<LoginResponse>

    fun loginUserViaSocialMedia(loginSocial: LoginSocial): Single<LoginResponse>
}
