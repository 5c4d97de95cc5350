/*
 * Holds the views of one stylization product row, looked up once by id when the holder is created,
 * so StylizationProductAdapter can fill them on each bind without searching the layout again.
 */
package com.zenvalix.adapter.instagram

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b

class StylizationProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imgProduct: ImageView = view.findViewById(R.id.img_stylization_product)
    var addToCartButton: ButtonB2b = view.findViewById(R.id.btn_add_to_cart_stylization_product)
    var tvPrice: TextViewB2b = view.findViewById(R.id.tv_price_stylization_product)
    var tvOldPrice: TextViewB2b = view.findViewById(R.id.tv_old_price_stylization_product)
    var tvProductName: TextViewB2b = view.findViewById(R.id.tv_product_name)
}
