/*
 * Shows a cart shipment note: the title, then the description followed by the link name in bold
 * black, which opens the item's link when tapped. The link movement method lets the trailing
 * clickable span receive touches.
 */
package com.zenvalix.adapter.cart

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.CartExtraShipmentDescription
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.textview.TextViewB2b

class ExtraDescriptionShipmentHolder(parent: ViewGroup) : BaseDataViewHolder<CartExtraShipmentDescription>(parent, R.layout.cart_extra_description) {

    private val titleTextView: TextViewB2b = itemView.findViewById(R.id.title)
    private val descriptionTextView: TextViewB2b = itemView.findViewById(R.id.description)

    override fun bind(data: CartExtraShipmentDescription?) {
        super.bind(data)

        withData {
            titleTextView.text = title
            // The string template turns the parsed HTML into a plain string, so its bold styling
            // is lost and the StyleSpan below restores it.
            val text = SpannableString("$description ${Html.fromHtml("<b>$linkName</b>")}")
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    link?.let {
                        NavHelper.handleUnknownUrl(it, title)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // This is set before calling super, which paints the text in linkColor, so the
                    // link shows black.
                    ds.linkColor = Color.BLACK
                    super.updateDrawState(ds)
                }
            }, text.length - (linkName?.length ?: 0), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), text.length - (linkName?.length
                    ?: 0), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            descriptionTextView.text = text
            descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
