/*
 * Response type for promotion details, extending ResponseModelBase with a PromotionDetails payload
 * held in data.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.ResponseModelBase

data class PromotionDetailsResponse(
        val data : PromotionDetails
) : ResponseModelBase()
