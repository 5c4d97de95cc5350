/*
 * Binds each Language to a checkable row and keeps one selected position. A tap on a row goes
 * through onSelected, which moves the selection, redraws the old and new rows, and reports the
 * chosen Language.
 */
package com.zenvalix.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.model.Language

class LanguagePickerFragmentAdapter(
    private val data: List<Language>,
    initiallySelectedPosition: Int,
    private val onLanguageSelected: (selected: Language) -> Unit
) : RecyclerView.Adapter<LanguageItemCheckableViewHolder>() {

    private var selectedPosition = initiallySelectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemCheckableViewHolder =
        LanguageItemCheckableViewHolder(parent, onSelected)

    override fun onBindViewHolder(holder: LanguageItemCheckableViewHolder, position: Int) =
        holder.bind(data[position], position == selectedPosition)

    override fun getItemCount(): Int = data.size

    /**
     * Rebinds only the two affected rows: moving from 2 to 5 redraws row 2 unchecked and row 5
     * checked.
     */
    private val onSelected: (position: Int) -> Unit = {
        val oldPosition = selectedPosition
        selectedPosition = it
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
        onLanguageSelected(data[selectedPosition])
    }
}
