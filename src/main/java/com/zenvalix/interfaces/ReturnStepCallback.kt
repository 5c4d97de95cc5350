/*
 * Callbacks a returns flow drives: moving to the summary or shipment step, reloading the view, and
 * toggling loading.
 */
package com.zenvalix.interfaces

import com.zenvalix.model.azaApi.returns.ReturnShipmentResponse

interface ReturnStepCallback {
    fun setSummaryStep(id: String, token: String)
    fun setShipmentStep(step: ReturnShipmentResponse)
    fun reloadView()
    fun showLoading()
    fun hideLoading()
}
