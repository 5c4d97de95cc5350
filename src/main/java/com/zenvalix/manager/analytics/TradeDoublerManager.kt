/*
 * Exposes a singleton Koin component with entry points for application start, user email, logout
 * and sale tracking, holding a private TradeDoubler SDK reference that starts null.
 */
package com.zenvalix.manager.analytics

import com.zenvalix.model.azaApi.checkout.PlaceOrderData
import com.tradedoubler.sdk.TradeDoublerSdk
import org.koin.core.component.KoinComponent

object TradeDoublerManager : KoinComponent {

    private var tradeDoubler: TradeDoublerSdk? = null

    fun applicationStart(app: android.app.Application) {
    }

    fun setEmail(email: String) {
    }

    fun logOut() {
    }

    fun trackSale(placeOrderData: PlaceOrderData) {
    }
}
