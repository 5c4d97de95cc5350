/*
 * Declares one call that fetches the configuration as an RxJava Single.
 */
package com.zenvalix.services.aza

import com.zenvalix.model.azaApi.config.ConfigResponse

import io.reactivex.rxjava3.core.Single

interface AzaApiManagersInterface {
    fun loadConfig(): Single<ConfigResponse>
}
