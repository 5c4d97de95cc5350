/*
 * Homepage loading by kind and optional hash, with no pageType argument.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.homepage.HomePageResponse
import io.reactivex.rxjava3.core.Single

interface HomePageApi {

    fun loadHomepage(kind: Int, hash: String? = null): Single<HomePageResponse>
}
