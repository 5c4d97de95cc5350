/*
 * Row view for one language in the dropdown list: it inflates the item layout, fills the flag
 * image and short name in bind, and reports taps to the adapter-supplied onSelected callback with
 * the row's position.
 */
package com.zenvalix.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.Language
import com.zenvalix.util.ui.textview.TextViewB2b

class LanguageItemViewHolder(
    parent: ViewGroup,
    val onSelected: (Int) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.language_menu_item, parent, false)
) {

    private val languageNameText: TextViewB2b = itemView.findViewById(R.id.language_name)
    private val languageImage: ImageView = itemView.findViewById(R.id.language_image)

    init {
        // The position is read at click time, so it reflects rows inserted or removed after this
        // holder was bound.
        itemView.setOnClickListener { onSelected(absoluteAdapterPosition) }
    }

    fun bind(data: Language) {
        data.getDrawable(itemView.context)?.let {
            languageImage.apply {
                setImageResource(it)
                visibility = View.VISIBLE
            }
        }
        languageNameText.text = data.getTrueShortName()
    }
}
