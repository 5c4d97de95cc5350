/*
 * Registers two Koin singletons: the gender mapper, built with the Android context, and the
 * checkout controller, built from the UserRepository and CartRepository resolved from the same
 * Koin graph.
 */
package com.zenvalix.modules

import com.zenvalix.activity.checkout.DefaultCheckoutController
import com.zenvalix.activity.checkout.ICheckoutController
import com.zenvalix.model.gender.DefaultGenderMapper
import com.zenvalix.model.gender.GenderMapper
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.userRepository.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val shopModule = module {
    single<GenderMapper> { DefaultGenderMapper(androidContext()) }
    single<ICheckoutController> { DefaultCheckoutController(get<UserRepository>(), get<CartRepository>()) }
}
