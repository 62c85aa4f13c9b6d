/*
 * A RecyclerView decoration that reserves size px after each item except the last: below it in a
 * vertical list, to its right in a horizontal LinearLayoutManager. onDraw paints that gap as a
 * solid rectangle unless the decoration was built with asSpace(). getItemOffsets and onDraw share
 * isVertical and isLast, so the reserved gap and the painted rectangle line up. Instances come
 * only from Builder, whose defaults are painted, colour 0 and size 1.
 */
package com.tellalor.sing.widget.itemdecoration.provider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表分割线: a divider of dividerSize px after every item but the last, drawn in the color,
 * or left empty with asSpace().
 */
class JMLinearItemDecoration private constructor(
    private val asSpace: Boolean,
    color: Int,
    private val size: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    private fun isVertical(parent: RecyclerView): Boolean {
        val lm = parent.layoutManager
        // A layout manager that is not a LinearLayoutManager, or none at all, is treated as
        // vertical; GridLayoutManager extends LinearLayoutManager, so its orientation is read.
        return lm !is LinearLayoutManager || lm.orientation == RecyclerView.VERTICAL
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A view without an adapter position counts as last, as does position count-1; with no
        // adapter, count is 0, so every view is last and no gap is added.
        return position == RecyclerView.NO_POSITION || position >= count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (asSpace) {
            return
        }
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) {
                continue
            }
            if (vertical) {
                // The rectangle fills the offset just past the child's bottom edge (or right edge
                // when horizontal) across the child's width; e.g. child bottom 200 with size 2
                // fills y 200 to 202.
                val top = child.bottom.toFloat()
                c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
            }
        }
    }

    class Builder {
        private var asSpace = false
        private var color = 0
        private var size = 1

        fun asSpace(): Builder = apply { asSpace = true }

        fun color(color: Int): Builder = apply { this.color = color }

        fun dividerSize(size: Int): Builder = apply { this.size = size }

        fun build(): JMLinearItemDecoration = JMLinearItemDecoration(asSpace, color, size)
    }
}
