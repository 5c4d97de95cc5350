/*
 * Drives a collapsible language list: collapsed, it shows only the first language, and expanded,
 * it shows all of them, with the arrow image rotated to match. Taps arrive from
 * LanguageItemViewHolder as positions. isExpand decides both getItemCount and whether a tap
 * selects a language or toggles the list.
 */
package com.zenvalix.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.model.Language
import com.zenvalix.util.helpers.AnimationHelper

class LanguageMenuAdapter(
    private val data: List<Language>,
    val imageView: ImageView,
    private val onLanguageSelected: (language: Language) -> Unit
) :
    RecyclerView.Adapter<LanguageItemViewHolder>() {

    // The first item is always shown; tapping it (or any item while collapsed) toggles the list.
    private val onSelected: (Int) -> Unit = { selectedPosition ->
        if (isExpand && selectedPosition != 0)
            onLanguageSelected(data[selectedPosition])
        else toggle()

    }

    fun toggle() {
        if (isExpand) {
            AnimationHelper.startRotateAnimation(imageView, 180f, 360f, 200)
            isExpand = false
            // Rows 1 to size-1 disappear while row 0 stays; with four languages this removes
            // positions 1 to 3 and the count drops from 4 to 1.
            notifyItemRangeRemoved(1, data.size - 1)
        } else {
            AnimationHelper.startRotateAnimation(imageView, 0f, 180f, 200)
            isExpand = true
            notifyItemRangeInserted(1, data.size - 1)
        }
    }

    /**
     * Unlike toggle, this does nothing when the list is already collapsed, so it can be called at
     * any time.
     */
    fun close() {
        if (isExpand) {
            AnimationHelper.startRotateAnimation(imageView, 180f, 360f, 200)
            isExpand = false
            notifyItemRangeRemoved(1, data.size - 1)
        }
    }

    private var isExpand: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemViewHolder {
        return LanguageItemViewHolder(parent, onSelected)
    }

    override fun onBindViewHolder(holder: LanguageItemViewHolder, position: Int) {
        val item = data[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int = if (isExpand) data.size else 1

}
