/*
 * Horizontal RecyclerView that snaps one page at a time and pages through the images of the
 * selected product color. Setting colorPosition passes it to the adapter, which redraws.
 * setColorList only stores the list, so nothing redraws until colorPosition is set after it.
 */
package com.zenvalix.utils.view.image

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.model.azaApi.productList.ProductColor

class TopCropImageViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    val topCropAdapter = TopCropImageViewPagerAdapter(context)
    var colorPosition: Int = 0
        set(value) {
            field = value
            topCropAdapter.colorPosition = value
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = topCropAdapter
    }

    fun setColorList(productColors: List<ProductColor>) {
        topCropAdapter.data = productColors
    }

    fun setOnClickListener(l: TopCropImageViewClickAction?) {
        // The listener is wrapped, so with a null listener a tap does nothing.
        topCropAdapter.clickListener = { l?.onClicked(it) }
    }
}
