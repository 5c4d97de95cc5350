/*
 * Sealed cache events. The singletons name whole caches, while HomePage carries a nullable hash
 * and a gender that pick out one page.
 */
package com.zenvalix.events.model

import com.zenvalix.model.gender.Gender

sealed class CacheEvents : BaseEvent {

    data class HomePage(val hash: String?, val gender: Gender) : CacheEvents()

    object MyPointsCache : CacheEvents()

    object AllHomePages : CacheEvents()

    object Segmentation : CacheEvents()

    object Categories : CacheEvents()

    object Menu : CacheEvents()

    object Config : CacheEvents()

    sealed class User: CacheEvents() {
        object State : User()
    }
}
