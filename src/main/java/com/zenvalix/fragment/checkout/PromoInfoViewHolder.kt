/*
 * Binds one PromoInfo into a row that is either a divider or a title and value line with an
 * optional expandable description. bind records whether a description exists. The click listeners
 * set up in init use that flag to ask the adapter, through expandAction and the current adapter
 * position, to toggle the row. The adapter then calls toggleInfo, which shows or hides the
 * description text.
 */
package com.zenvalix.fragment.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.PromoInfo
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible

class PromoInfoViewHolder(parent: ViewGroup, val expandAction: (Int) -> Unit) :
    BaseDataViewHolder<PromoInfo>(parent, R.layout.promo_info_view_holer) {

    private val tv1: TextViewB2b = itemView.findViewById(R.id.name)
    private val tv2: TextViewB2b = itemView.findViewById(R.id.vv)

    private val additionalInfoImage: ImageView = itemView.findViewById(R.id.additional_promo_image)
    private val additionalPromoInfo: TextViewB2b =
        itemView.findViewById(R.id.additional_promo_info)

    private val divider: View = itemView.findViewById(R.id.divider)
    private val main: LinearLayout = itemView.findViewById(R.id.main)

    /**
     * Set in bind from whether the description is non-null; while it is false, taps on the title,
     * value or image do nothing.
     */
    private var expandable = false

    override fun bind(data: PromoInfo?) {
        super.bind(data)
        withData {
            expandable = it.description != null
            main.visibility = (!it.hasSeparator).mapToVisible()
            divider.visibility = it.hasSeparator.mapToVisible()
            additionalInfoImage.visibility =
                (!it.hasSeparator and (it.description != null)).mapToVisible()
            tv2.visibility = (it.longTitle == null).mapToVisible()
            it.title?.applyToView(tv1)
            it.stringValue?.applyToView(tv2)
            it.description?.applyToView(additionalPromoInfo)
            // longTitle is applied after title, so when both exist it overwrites tv1's text and
            // its links are routed to NavHelper.
            it.longTitle?.applyToTextView(tv1) { link ->
                link.url?.also {
                    NavHelper.handleUnknownUrl(it)
                }
            }
        }
    }

    fun toggleInfo() {
        // An empty description text leaves nothing to reveal, so the toggle then leaves the
        // visibility unchanged.
        if (!additionalPromoInfo.text.isNullOrEmpty()) {
            additionalPromoInfo.visibility =
                if (additionalPromoInfo.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    init {
        tv1.setOnClickListener {
            // adapterPosition is read at tap time, so the callback targets the row's current
            // position rather than the one it had when the holder was created.
            if (expandable) expandAction(adapterPosition)
        }

        additionalInfoImage.setOnClickListener {
            if (expandable) expandAction(adapterPosition)
        }
        tv2.setOnClickListener {
            if (expandable) expandAction(adapterPosition)
        }
    }

}
