/*
 * Row view holder for one Language. It shows the language's text and optional icon, and reports
 * taps to its callback by adapter position.
 */
package com.zenvalix.screens

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.Language
import com.zenvalix.util.ui.textview.TextViewB2b

class LanguageItemViewHolder(
  parent: ViewGroup,
  private val onItemClickListener: (Int) -> Unit
) : BaseDataViewHolder<Language>(
  parent,
  R.layout.item_language
) {
  val image: ImageView = itemView.findViewById(R.id.image)
  val textView: TextViewB2b = itemView.findViewById(R.id.language_text)

  init {
    // bindingAdapterPosition is read when the tap happens, not when the holder is bound. A row
    // that has moved therefore reports its current index, which the adapter maps back to a
    // Language.
    itemView.setOnClickListener { onItemClickListener(bindingAdapterPosition) }
  }

  override fun bind(data: Language?) {
    super.bind(data)
    withData {
      textView.text = getText()
      // The icon is set only when getDrawable returns a resource id. Otherwise the ImageView keeps
      // whatever it showed before.
      getDrawable(itemView.context)?.let { image.setImageResource(it) }
    }
  }
}
