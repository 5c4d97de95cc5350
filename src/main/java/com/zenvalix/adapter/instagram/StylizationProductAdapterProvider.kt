/*
 * Supplies StylizationProduct items to StylizationProductAdapter and handles its product and
 * add-to-cart taps; it also exposes an activity and a lifecycle owner.
 */
package com.zenvalix.adapter.instagram

import androidx.lifecycle.LifecycleOwner

import com.zenvalix.activity.base.BaseActivity
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.stylization.StylizationProduct

abstract class StylizationProductAdapterProvider : BaseAdapterProvider<StylizationProduct>() {

    abstract fun showProduct(product: StylizationProduct)
    abstract fun onAddToCart(product: StylizationProduct)
    abstract val baseActivity: BaseActivity
    abstract val lifeCycle: LifecycleOwner
}
