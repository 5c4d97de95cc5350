/*
 * Base for list rows that inflate the given layout without attaching it to the parent and have no
 * data to bind.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class NoDataViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
