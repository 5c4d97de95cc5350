/*
 * A Filter that holds the chosen sort type, and by default one value of empty strings.
 */
package com.zenvalix.model.azaApi.productList

import com.zenvalix.model.enums.SortType

class SortFilter : Filter() {

    var selection: SortType? = null

    override var values: List<Value>? = arrayListOf(Value("", "", "", "", false))

}
