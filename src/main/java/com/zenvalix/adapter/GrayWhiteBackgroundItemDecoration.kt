/*
 * Paints alternating row backgrounds behind a list: even adapter positions gray, odd ones white,
 * each filling its child's bounds.
 */
package com.zenvalix.adapter

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class GrayWhiteBackgroundItemDecoration(
    private val grayColor: Int,
    private val whiteColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            paint.color = if (parent.getChildAdapterPosition(child) % 2 == 0) grayColor else whiteColor
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
