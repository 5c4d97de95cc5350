/*
 * Typed response for adding a review; it declares no fields beyond ResponseModelBase.
 */
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.azaApi.ResponseModelBase

class AddReviewResponse : ResponseModelBase()
