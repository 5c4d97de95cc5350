/*
 * Shows one language as a row with its image, its name and a check marker; a click passes the
 * row's adapter position to onSelected, and bind fills the row from a Language.
 */
package com.zenvalix.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.Language
import com.zenvalix.util.ui.textview.TextViewB2b

class LanguageItemCheckableViewHolder(
        parent: ViewGroup,val onSelected: (position: Int) -> Unit
) : RecyclerView.ViewHolder(LayoutInflater
        .from(parent.context).inflate(R.layout.item_language_checkable, parent, false)
) {

    private val languageNameText: TextViewB2b = itemView.findViewById(R.id.language_name)
    private val languageImage: ImageView = itemView.findViewById(R.id.language_image)
    private val pickerImage: ImageView = itemView.findViewById(R.id.picker)

    init {
        // The position is read at click time, so it matches the row's current place in the
        // adapter.
        itemView.setOnClickListener { onSelected(absoluteAdapterPosition) }
    }

    fun bind(data: Language, isSelected: Boolean) {
        // The image is set only when a drawable id comes back; otherwise a reused row keeps its
        // earlier image.
        data.getDrawable(itemView.context)?.let {
            languageImage.setImageResource(it)
        }

        languageNameText.setText(data.getText())
        // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows
        // keep the same layout.
        pickerImage.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
