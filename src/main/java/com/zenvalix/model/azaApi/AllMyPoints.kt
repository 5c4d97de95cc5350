/*
 * Pairs active and inactive points data in one API response model; either half may be null.
 */
package com.zenvalix.model.azaApi

data class AllMyPoints(
    val active: MyPointsData?,
    val inactive: MyPointsData?
) : ResponseModelBase()
