/*
 * Shows a list of named tags as wrapping rows of rounded chips in a RecyclerView, styled from XML
 * attributes. Callers hand in items through setDataList, and the inner adapter binds straight from
 * that shared list. When toggling is on, each chip switches a checked state, capped by a limit
 * read from the community service at construction; when it is off, a click passes the chip's item
 * to the registered listener. In delete mode each chip shows a remove button that drops its item
 * from the shared list. checkedArray returns the checked items in the order they were checked.
 */
package com.tellalor.sing.app.hall.module.community.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.proto.NamedItem
import app.service.ServiceLocator
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.flexbox.FlexboxLayoutManager
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.widgets.JMTagItemDecoration
import com.dravivo.common.R
import toast.ToastUtil

/**
 * General Tag View.
 */
class JMTrendTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * Color of bord
     */
    private var bordColor: Int = BaseApplication.application.resources.getColor(R.color.COLOR_L2)
    /**
     * Width of bord
     */
    private var bordWidth: Int = DensityUtil.dp(0.5f)
    private var dividerWidth: Int = 0

    private var dividerHeight: Int = 0

    private var textColor: Int = 0

    private var textSize: Int = 0

    private var isDeleteMode: Boolean = false

    private var listener: OnTagClickListener? = null

    private var canToggle: Boolean = false

    /**
     * Builds a new list on each read by walking the adapter's map in insertion order; a key whose
     * value is null yields an empty NamedItem.
     */
    val checkedArray: ArrayList<NamedItem>
        get() {
            val list = ArrayList<NamedItem>()
            for (i in trendAdapter.checkedArray.keys) {
                list.add(trendAdapter.checkedArray[i] ?: NamedItem())
            }
            return list
        }

    /**
     * The most tags that may be checked at once; zero means no limit, since the click handler
     * skips the check when it is zero.
     */
    private val chooseLimit: Int

    /**
     * Shared with the adapter, which binds from it and removes from it in delete mode.
     */
    private var data = ArrayList<NamedItem>()

    private val trendAdapter: JmTrendTagAdapter

    init {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = 0
        layoutManager.flexWrap = 1
        this.layoutManager = layoutManager
        init(context, attrs)
        trendAdapter = JmTrendTagAdapter()
        adapter = trendAdapter
        chooseLimit = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.publishLimitInfo.maxSelectLabelNum
    }

    /**
     * Reads the TrendTagView attributes, falling back to the defaults given here, then recycles
     * the array and adds the spacing decoration.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val tagView =
                context.obtainStyledAttributes(attrs, R.styleable.TrendTagView)
        dividerWidth = tagView.getDimension(R.styleable.TrendTagView_dividerWidth, 0f).toInt()
        dividerHeight = tagView.getDimension(R.styleable.TrendTagView_dividerHeight, 0f).toInt()
        textColor = tagView.getColor(R.styleable.TrendTagView_textColor2,
                resources.getColor(R.color.trend_tag_view_color))
        // 12sp is used only when the attribute is absent.
        textSize = tagView.getDimension(R.styleable.TrendTagView_textSize2, DensityUtil.sp2px(12f).toFloat()).toInt()
        canToggle = tagView.getBoolean(R.styleable.TrendTagView_canToggle, false)
        isDeleteMode = tagView.getBoolean(R.styleable.TrendTagView_deleteMode, false)
        bordColor =
                tagView.getColor(R.styleable.TrendTagView_bord_color, resources.getColor(R.color.COLOR_L2))
        bordWidth = tagView.getDimension(R.styleable.TrendTagView_bord_width, DensityUtil.dp(0.5f).toFloat()).toInt()
        tagView.recycle()
        // Half of dividerHeight goes to the decoration; for example, a dividerHeight of 16px
        // passes 8.
        addItemDecoration(JMTagItemDecoration(dividerWidth, dividerHeight / 2, false))
    }

    /**
     * Refills the existing list instead of replacing the reference, so the adapter keeps reading
     * the same object; checked state in the adapter is left as it is.
     */
    fun setDataList(list: List<NamedItem>) {
        data.clear()
        data.addAll(list)
        trendAdapter.notifyDataSetChanged()
    }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        this.listener = listener
    }

    inner class JmTrendTagAdapter : RecyclerView.Adapter<JmTrendTagAdapter.JmTrendTagHolder>() {

        /**
         * Checked items keyed by adapter position; LinkedHashMap keeps insertion order, so
         * checkedArray lists items in the order they were checked.
         */
        private var checkMap = LinkedHashMap<Int, NamedItem>()

        val checkedArray: Map<Int, NamedItem?>
            get() = checkMap

        inner class JmTrendTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // Public fields, filled and cleared by the view binding
            @BindView(R.id.trend_tag_view_layout)
            @JvmField
            var tagLayout: LinearLayout? = null

            @BindView(R.id.trend_tag)
            @JvmField
            var tag: CheckedTextView? = null

            @BindView(R.id.trend_tag_del)
            @JvmField
            var del: ImageView? = null

            /**
             * Gives the chip a rounded background with a 17.5dp radius, and adds a stroke only
             * when bordWidth is non-zero; setStatus replaces this background on every bind.
             */
            init {
                ButterKnife.bind(this, itemView)
                val drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(resources.getColor(R.color.COLOR_B3), resources.getColor(R.color.COLOR_B3))
                )
                if (bordWidth != 0) {
                    drawable.setStroke(bordWidth, bordColor)
                }
                drawable.cornerRadius = DensityUtil.dp(17.5f).toFloat()
                tagLayout!!.setBackgroundDrawable(drawable)
            }
        }

        override fun onBindViewHolder(holder: JmTrendTagHolder, i: Int) {
            val tag = holder.tag!!
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            tag.setTextColor(textColor)
            if (isDeleteMode) {
                holder.del!!.visibility = View.VISIBLE
            } else {
                holder.del!!.visibility = View.GONE
            }
            tag.text = data[i].name
            // The checked state is restored from checkMap on every bind. In delete mode every
            // tag renders as checked.
            tag.isChecked = isDeleteMode || checkMap.containsKey(i)
            setStatus(tag, holder)
            // With canToggle, a click on an unchecked chip is refused with a toast once the number
            // checked equals chooseLimit; for example, with a limit of 3 and three chips checked,
            // a fourth is rejected, while unchecking is not limited. Without canToggle, the click
            // goes to the listener.
            holder.tagLayout!!.setOnClickListener {
                if (canToggle) {
                    if (!tag.isChecked && chooseLimit != 0) {
                        if (checkMap.size == chooseLimit) {
                            ToastUtil.show(tag.context.getString(R.string.community_publish_choose_tag_limit, chooseLimit))
                            return@setOnClickListener
                        }
                    }
                    // Toggles first, then restyles the chip and records the new state in checkMap,
                    // so the next bind restores it.
                    tag.toggle()
                    setStatus(tag, holder)
                    if (tag.isChecked) {
                        checkMap[i] = data[i]
                    } else {
                        checkMap.remove(i)
                    }
                } else {
                    val item = data[i]
                    listener?.onClick(item)
                }
            }

            // Removes the item at the position captured at bind time, then rebinds every row so
            // each holder's click handlers pick up the new positions.
            holder.del!!.setOnClickListener {
                data.removeAt(i)
                notifyDataSetChanged()
            }
        }

        /**
         * Sets the background drawable and text color to match the checked state; this overrides
         * the textColor applied earlier in onBindViewHolder.
         */
        private fun setStatus(view: CheckedTextView, holder: JmTrendTagHolder) {
            if (view.isChecked) {
                holder.tagLayout!!.background =
                        holder.tagLayout!!.context.resources.getDrawable(R.drawable.trend_tag_view_bg_selected)
                view.setTextColor(resources.getColor(R.color.COLOR_T9))
            } else {
                holder.tagLayout!!.background =
                        holder.tagLayout!!.context.resources.getDrawable(R.drawable.trend_tag_view_bg)
                view.setTextColor(resources.getColor(R.color.COLOR_T3))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): JmTrendTagHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.trend_tag_view, parent, false)
            return JmTrendTagHolder(itemView)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Receives the item of a clicked chip when toggling is off.
     */
    interface OnTagClickListener {
        fun onClick(item: NamedItem)
    }
}
