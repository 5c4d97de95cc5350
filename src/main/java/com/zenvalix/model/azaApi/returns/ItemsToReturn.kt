/*
 * Gson wrapper that sends the list under the key "itemsToReturn".
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ItemsToReturn(
        @SerializedName("itemsToReturn") var itemsToReturn:List<ReturnItems>)
