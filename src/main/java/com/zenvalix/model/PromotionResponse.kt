/*
 * Wraps the promotions payload as the data of a shared API response base.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.ResponseModelBase

data class PromotionResponse(
    val data: Promotions
) : ResponseModelBase()
