/*
 * Fills one page of the grid. onCreateViewHolder builds a bare, centered TextView that is 46dp
 * tall with 25sp text. bindViewHolder puts the string into it, adds a top margin for the page's
 * first row and wires a click that reports that string to the listener.
 */
package com.tellalor.sing.app.widgets.expression

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import com.tellalor.sing.app.widgets.recyclerview.base.JMBaseAdapter
import com.tellalor.sing.app.widgets.recyclerview.base.JMBaseViewHolder
import com.dravivo.common.R

class JMExpressionAdapter(var context: Context) : JMBaseAdapter<String>() {
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    /**
     * Cells at positions below EMOJI_COLUMN form the first row and get the divider dimension as
     * their top margin. Setting 0 otherwise matters because a recycled view may still hold a
     * first-row margin. The cast works because onCreateViewHolder sets RecyclerView.LayoutParams,
     * which is a MarginLayoutParams.
     */
    override fun bindViewHolder(holder: JMBaseViewHolder, itemData: String, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).apply {
            text = item
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                if (position < JMEmojiWidget.EMOJI_COLUMN) resources.getDimensionPixelSize(R.dimen.emoji_expression_horizontal_divider)
                else 0

        }
        // The listener is set again on every bind, so a recycled cell reports its current item.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JMBaseViewHolder {
        val tv = TextView(parent.context)
        tv.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP,25f)
            setTextColor(ContextCompat.getColor(parent.context, R.color.white))
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(46f)
            )
            gravity = Gravity.CENTER
        }
        return ViewHolder(context, tv)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    inner class ViewHolder(context: Context, itemView: View) :
        JMBaseViewHolder(context, itemView)

}
