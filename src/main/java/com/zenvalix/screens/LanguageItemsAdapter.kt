/*
 * RecyclerView adapter over a replaceable list of languages that turns row-position clicks into
 * Language callbacks.
 */
package com.zenvalix.screens

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.model.Language

class LanguageItemsAdapter(
  private val onItemClickListener: (Language) -> Unit
) : RecyclerView.Adapter<LanguageItemViewHolder>() {

  var data: List<Language> = arrayListOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    LanguageItemViewHolder(parent) { onItemClickListener(data[it]) }

  override fun onBindViewHolder(holder: LanguageItemViewHolder, position: Int) =
    holder.bind(data[position])

  override fun getItemCount() = data.size
}
