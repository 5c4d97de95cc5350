/*
 * Shows the PayPo cart section: the label rendered as rich text and the link name as the
 * description. Tapping the container opens the about-PayPo deeplink endpoint.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.PayPoSection
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.util.ui.textview.TextViewB2b

class PayPoCartSection(parent: ViewGroup) : BaseDataViewHolder<PayPoSection>(parent, R.layout.cart_paypo_section) {


    private val payPoRichText: TextViewB2b = itemView.findViewById(R.id.paypo_richText)
    private val payPoDesc: TextViewB2b = itemView.findViewById(R.id.tv_description)
    private val descContainer: LinearLayout = itemView.findViewById(R.id.desc_container)

    override fun bind(data: PayPoSection?) {
        super.bind(data)
        withData {
            // A null label leaves the rich text view showing whatever it had before.
            label?.let {
                it.applyToTextView(payPoRichText)
            }
            payPoDesc.text = linkName
            // The listener is set again on every bind and does not depend on the bound data.
            descContainer.setOnClickListener {
                NavHelper.endpoint(DeeplinkEndpoints.ABOUT_PAYPO).sendEvent()
            }
        }
    }
}
