/*
 * Shows an AdditionalInfo message with an optional button. Tapping the button passes the button's
 * link and text to NavHelper.handleUnknownUrl.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.AdditionalInfo
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible

class ErrorInfoViewHolder(parent: ViewGroup) :
    BaseDataViewHolder<AdditionalInfo>(parent, R.layout.error_cart_info) {


    var messageTextView: TextViewB2b = itemView.findViewById(R.id.message)
    var buttonTextView: TextViewB2b = itemView.findViewById(R.id.button)

    init {
        // The listener is set once, but it reads the bound data at click time, so it follows later
        // binds. A button with no link does nothing.
        buttonTextView.setOnClickListener {
            withData {
                button?.link?.let { url ->
                    NavHelper.handleUnknownUrl(
                        url,
                        button!!.text
                    )
                }
            }
        }
    }

    override fun bind(data: AdditionalInfo?) {
        super.bind(data)
        withData {
            messageTextView.setText(message)
            // The button stays hidden when the data has no button, so its text is then null and
            // cannot be tapped.
            buttonTextView.visibility = (button != null).mapToVisible()

            buttonTextView.text = button?.text
        }
    }
}
