/*
 * Shows up to five stylization photos for a product and connects the button that opens
 * stylizations to the supplied callback.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ui.textview.TextViewB2b
import com.squareup.picasso.Picasso

/**
 * Rysuje stylizacje (zdjecia i przycisk) strony produktu
 */
class NewStylizationViewHolder(parent: ViewGroup, private val onShowStylization: () -> Unit) :
    BaseProductDetailsViewHolder(parent, R.layout.stylization_content) {

    private val image1: ImageView = itemView.findViewById(R.id.image1)
    private val image2: ImageView = itemView.findViewById(R.id.image2)
    private val image3: ImageView = itemView.findViewById(R.id.image3)
    private val image4: ImageView = itemView.findViewById(R.id.image4)
    private val image5: ImageView = itemView.findViewById(R.id.image5)
    private val stylizationShow: TextViewB2b = itemView.findViewById(R.id.showStylizationButton)

    override fun bind(data: ProductDetails?) {
        // The list order matches the indexes of sets, so slot i shows sets[i].
        val images: List<ImageView> = arrayListOf(image1, image2, image3, image4, image5)
        // The click listener is assigned again on every bind.
        stylizationShow.setOnClickListener {
            onShowStylization()
        }
        data?.let {
            it.sets?.let { sets ->
                for (i in 0..4) {
                    if (sets.size > i) {
                        Picasso.get()
                            .load(sets[i].img)
                            .into(images[i])
                    } else {
                        images[i].visibility = View.GONE
                    }
                }
            }
        }
    }
}
