/*
 * Shows a list of HistoryPoints rows, and each row is bound together with the adapter-wide
 * activeMode flag.
 */
package com.zenvalix.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.adapter.viewHolder.PointsHistoryViewHolder
import com.zenvalix.model.HistoryPoints

class PointsHistoryAdapter : RecyclerView.Adapter<PointsHistoryViewHolder>() {

    /**
     * Setting a different value redraws all current rows so each one rebinds with the new mode.
     * Setting the same value triggers no redraw.
     */
    var activeMode: Boolean = true
        set(value) {
            val changed = value != field
            field = value
            if (changed) {
                notifyItemRangeChanged(0, itemCount)
            }
        }

    fun setMode(activeMode: Boolean) {
        val changed = this.activeMode != activeMode
        this.activeMode = activeMode
        if (changed) {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Each new list replaces the old one and redraws every row, even if the contents are equal.
     */
    var contentList: List<HistoryPoints> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsHistoryViewHolder {
        return PointsHistoryViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(holder: PointsHistoryViewHolder, position: Int) {
        holder.bind(contentList[position], activeMode)
    }

}
