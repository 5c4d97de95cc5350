/*
 * View holder that shows a cart hot deal's label in a title view; when the label has several
 * entries, tapping the title copies the last entry's text to the clipboard and shows a toast.
 */
package com.zenvalix.adapter.cart

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.CartHotDeal
import com.zenvalix.util.ui.textview.TextViewB2b

class CartHotDealDescSection(parent: ViewGroup) : BaseDataViewHolder<CartHotDeal>(parent, R.layout.hot_deal_rich_text_cart ) {

     private val titleTextView : TextViewB2b = itemView.findViewById(R.id.title)

    override fun bind(data: CartHotDeal?) {
        super.bind(data)
        withData {
            // Label must be non-null here; with zero or one entry this bind sets no listener.
            if( label!!.size > 1 ){
                titleTextView.setOnClickListener{
                    val clipboard= itemView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("coupon",label!!.last().label)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(itemView.context,itemView.context.getString(R.string.coupon_copy), Toast.LENGTH_SHORT).show()
                }
            }
            // The text is applied for every label size, and only the copy-on-tap behaviour depends
            // on that size.
            label.applyToTextView(titleTextView)

        }
    }
}
