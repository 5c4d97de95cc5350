/*
 * Declares a bare RecyclerView holder that only wraps the given view and binds nothing.
 */
package com.zenvalix.adapter.product

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
