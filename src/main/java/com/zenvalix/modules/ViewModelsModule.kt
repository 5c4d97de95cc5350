/*
 * Tells Koin how to build each screen's view model, passing repositories, tasks and helpers from
 * the container into their constructors. Every entry is a factory, so each injection builds a
 * fresh view model rather than reusing an earlier one. All entries except the two toolbar ones
 * take a DefaultRxErrorHandler from the parameters the caller passes at injection time. All other
 * arguments are looked up by type among definitions registered elsewhere, so this module has to be
 * loaded alongside the modules that provide them.
 */
package com.zenvalix.modules

import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.ToolbarViewModel
import com.zenvalix.fragment.AddressFragmentViewModel
import com.zenvalix.fragment.LoyalInfoViewModel
import com.zenvalix.fragment.cart.CartFragmentViewModel
import com.zenvalix.fragment.checkout.CheckoutMasterFragmentViewModel
import com.zenvalix.fragment.home.tabs.HomePageFragmentViewModel
import com.zenvalix.fragment.home.tabs.NewCategoriesFragmentViewModel
import com.zenvalix.fragment.menu.MainMenuFragmentViewModel
import com.zenvalix.fragment.product.NewProductViewModel
import com.zenvalix.fragment.userProfile.EditEmailFragmentViewModel
import com.zenvalix.fragment.userProfile.MyPointsFragmentViewModel
import com.zenvalix.fragment.userProfile.UserProfileFragmentViewModel
import com.zenvalix.fragment.wishlist.WishlistFragmentViewModel
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.manager.LanguageManager
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.HomePageRepository
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.tasks.GetCategoriesMenuTask
import com.zenvalix.tasks.GetHotDealTask
import com.zenvalix.tasks.GetMenuTask
import com.zenvalix.tasks.GetSegmentationTask
import com.zenvalix.tasks.ProductTaskCollection
import com.zenvalix.tasks.user.GetMyPointsTask
import com.zenvalix.tasks.recommendation.GetBestsellersTask
import com.zenvalix.tasks.recommendation.GetRecommendationTask
import com.zenvalix.utils.DefaultRxErrorHandler

import org.koin.dsl.module

/**
 * Inside each lambda, a plain get resolves from the container. An it.get reads from the injection
 * parameters, so callers of those entries must pass them, for example with parametersOf.
 */
val viewModelsModule = module {
    // Takes no injection parameters, so it can be injected without any. Its four dependencies are
    // passed by position, so they must stay in the constructor's order.
    factory {
       MainActivityToolbarViewModel(
            get<WishlistRepository>(),
            get<CartRepository>(),
            get<EnvironmentHelper>(),
            get<GenderRepository>()
        )
    }
    // The first argument is always the literal false, so every ToolbarViewModel built here gets
    // the same value. Only EnvironmentHelper comes from the container.
    factory {
        ToolbarViewModel(
            false,
            get<EnvironmentHelper>()
          )

    }
    // The error handler comes from the caller's parameters, not the container. Each screen can
    // therefore supply its own handler, and injecting without one cannot produce this view model.
    factory {
        WishlistFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            wishlistRepository = get<WishlistRepository>(),
            cartRepository = get<CartRepository>(),
            getRecommendationTask = get<GetRecommendationTask>()
        )
    }
    // Uses the same argument pattern as the wishlist entry, with UserRepository added. The handler
    // is passed as errorHandler rather than rxErrorHandler, following the constructor's parameter
    // name.
    factory {
        CartFragmentViewModel(
            errorHandler = it.get<DefaultRxErrorHandler>(),
            cartRepository = get<CartRepository>(),
            userRepository = get<UserRepository>(),
            recommendationTask = get<GetRecommendationTask>()
        )
    }
    factory {
        LoyalInfoViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            getSegmentationTask = get<GetSegmentationTask>(),
            appConfigTask = get<GetAppConfigTask>()
        )
    }
    // Has the largest dependency set in the module, eight arguments, and all but the error handler
    // come from the container. Named arguments keep the wiring correct even if the constructor's
    // parameter order changes.
    factory {
        HomePageFragmentViewModel(
            errorHandler = it.get<DefaultRxErrorHandler>(),
            genderRepository = get<GenderRepository>(),
            recommendationTask = get<GetRecommendationTask>(),
            bestSellerRecommendationTask = get<GetBestsellersTask>(),
            appConfigTask = get<GetAppConfigTask>(),
            homePageRepository = get<HomePageRepository>(),
            hotDealTask = get<GetHotDealTask>(),
            userRepository = get<UserRepository>()
        )
    }
    factory {
        NewCategoriesFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            genderRepository = get<GenderRepository>(),
            getCategoriesTask = get<GetCategoriesMenuTask>()

        )
    }
    factory {
        MainMenuFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            userRepository = get<UserRepository>(),
            languageManager = get<LanguageManager>(),
            getMenuTask = get<GetMenuTask>()
        )
    }
    factory {
        AddressFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            userRepository = get<UserRepository>(),
            cartRepository = get<CartRepository>(),
            preferenceRepository = get<PreferenceRepository>()
        )
    }
    factory {
        EditEmailFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            userRepository = get<UserRepository>()
        )
    }
    factory {
        UserProfileFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            userRepository = get<UserRepository>()
        )
    }
    // Gets GetAppConfigTask under the name getAppConfigTask. Entries such as LoyalInfoViewModel
    // and HomePageFragmentViewModel pass the same task as appConfigTask.
    factory {
        MyPointsFragmentViewModel(
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            userRepository = get<UserRepository>(),
            getMyPointsTask = get<GetMyPointsTask>(),
            getAppConfigTask = get<GetAppConfigTask>()
        )
    }
    // Needs two caller parameters: a Long product id and the error handler. Both are matched by
    // type, so the caller must pass exactly one Long and one DefaultRxErrorHandler, for example
    // parametersOf(42L, handler), in either order.
    factory {
        NewProductViewModel(
            productId = it.get<Long>(),
            rxErrorHandler = it.get<DefaultRxErrorHandler>(),
            cartRepository = get<CartRepository>(),
            wishlistRepository = get<WishlistRepository>(),
            productTaskCollection = get<ProductTaskCollection>()
        )
    }
    // Besides the repositories shared with other screens, this entry also gets AzaApiConnection,
    // which no other view model in this module uses.
    factory {
        CheckoutMasterFragmentViewModel(
            errorHandler = it.get<DefaultRxErrorHandler>(),
            userRepository = get<UserRepository>(),
            preferenceRepository = get<PreferenceRepository>(),
            cartRepository = get<CartRepository>(),
            azaApiConnection = get<AzaApiConnection>()
        )
    }
}
