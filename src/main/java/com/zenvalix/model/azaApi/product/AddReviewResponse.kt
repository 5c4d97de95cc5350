// Stands in for the missing response to sending a product review; only its status is read.
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.azaApi.ResponseModelBase

class AddReviewResponse : ResponseModelBase()
