/*
 * Callback that receives the Sort right after a row tap updates it.
 */
package com.zenvalix.view

import com.zenvalix.model.Sort

interface SortTypeListPicked {
    fun onPicked(sort: Sort)
}
