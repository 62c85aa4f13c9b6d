/*
 * Shows a fixed array of 62 strings as a paged grid. onCreate, called once from init, inflates
 * layout_expression into this frame and cuts the array into pages of EMOJI_PAGE_SIZE. Each page
 * gets its own non-scrolling 7-column RecyclerView backed by a JMExpressionAdapter. The pages go
 * into a ViewPager through JMExpressionPageAdapter, and a row of indicator dots, one per page,
 * follows the selected page. A tap on any cell reaches this widget's onItemClick and is passed on
 * to the listener set with setOnEmojiClickListener.
 */
package com.tellalor.sing.app.widgets.expression

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.display2.DensityUtil
import com.dravivo.common.R
import kotlin.math.min

class JMEmojiWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), JMExpressionAdapter.OnItemClickListener {

    /**
     * EMOJI_PAGE_SIZE is four rows of EMOJI_COLUMN, so each page fills a 7 x 4 grid;
     * JMExpressionAdapter also reads EMOJI_COLUMN to find the first row of a page.
     */
    companion object {
        /**
         * 每页的列数
         */
        const val EMOJI_COLUMN = 7

        /**
         * 每页的数目
         */
        private const val EMOJI_PAGE_SIZE = 28

        private val expressionList = arrayOf(
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE09", "\uD83D\uDE0C",
            "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83D\uDE33",
            "\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE31", "\uD83D\uDE2D",
            "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE07", "\uD83D\uDE08", "\uD83D\uDE0A", "\uD83D\uDE0B",
            "\uD83D\uDE19", "\uD83D\uDE1A", "\uD83D\uDE1B", "\uD83D\uDE1C",
            "\uD83D\uDE1D", "\uD83D\uDE01", "\uD83D\uDE10", "\uD83D\uDE11",
            "\uD83D\uDE13", "\uD83D\uDE1E", "\uD83D\uDE14", "\uD83D\uDE15",
            "\uD83D\uDE16", "\uD83D\uDE1F", "\uD83D\uDE20", "\uD83D\uDE21",
            "\uD83D\uDE22", "\uD83D\uDE23", "\uD83D\uDE24", "\uD83D\uDE25",
            "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE28", "\uD83D\uDE29",
            "\uD83D\uDE2A", "\uD83D\uDE2C", "\uD83D\uDE2E", "\uD83D\uDE30",
            "\uD83D\uDE32", "\uD83D\uDE34", "\uD83D\uDE35", "\uD83D\uDE36",
            "\uD83D\uDE37", "\uD83D\uDE3A", "\uD83D\uDE39", "\uD83D\uDE3B",
            "\uD83D\uDE3C", "\uD83D\uDE3D", "\uD83D\uDE40", "\uD83D\uDE48",
            "\uD83D\uDE49", "\uD83D\uDE4A"
        )
    }

    /**
     * Stays null until setOnEmojiClickListener is called, and onItemClick drops any tap made
     * before then.
     */
    private var onExpressClickListener: JMExpressionAdapter.OnItemClickListener? = null

    /**
     * 表情盘
     */
    private val expressViewList: ArrayList<View> = ArrayList()

    init {
        onCreate()
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator(layout: LinearLayout, count: Int) {
        //初始化指示器
        for (i in 0 until count) {
            val view = View(context)
            view.apply {
                // Only the first dot starts selected, matching page 0, which the ViewPager shows
                // first; updateIndicator moves the selection after that.
                if (i == 0) isSelected = true
                setBackgroundResource(R.drawable.im_expression_indicator_cicle_bg)
            }
            val with = DensityUtil.dpToPx(8f)
            val marginRight = DensityUtil.dpToPx(8f)
            val param = LinearLayout.LayoutParams(with, with).apply {
                // The last dot gets no right margin, so 3 pages take 3 dots of 8dp plus 2 gaps of
                // 8dp, 40dp in all.
                if (i != count - 1) {
                    rightMargin = marginRight
                }
            }

            layout.addView(view, param)
        }
    }

    private fun updateIndicator(layout: LinearLayout, position: Int) {
        // Dots are matched to pages by child index, which relies on initIndicator having added one
        // dot per page in page order; a position outside the range leaves no dot selected.
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i)
            view.isSelected = i == position
        }
    }

    fun onCreate() {
        //初始化
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_expression, this)
        val viewPager = view.findViewById<ViewPager>(R.id.expressionViewPager)
        val indicatorLayout = view.findViewById<LinearLayout>(R.id.indicatorLayout)
        //计算有几页
        val pageCount = expressionList.size / EMOJI_PAGE_SIZE +
                (if (expressionList.size % EMOJI_PAGE_SIZE == 0) 0 else 1)
        //表情下标最大值
        val indexEnd = expressionList.size - 1
        // Worked example for 62 entries: pageCount is 62 / 28 = 2 plus 1 for the remainder of 6,
        // giving 3 pages.
        for (i in 0 until pageCount) {
            //初始化
            val recyclerView = RecyclerView(context)
            // The grid itself never scrolls, so page swipes are the only movement.
            recyclerView.layoutManager = object : GridLayoutManager(context, EMOJI_COLUMN) {
                override fun canScrollVertically() = false //禁止上下滚动
            }
            val start = i * EMOJI_PAGE_SIZE
            // Page 0 gets indices 0..27 and page 1 gets 28..55; on page 2, min caps end at
            // indexEnd 61, so the short last page holds 6 cells.
            val end = min(start + EMOJI_PAGE_SIZE - 1, indexEnd)
            val adapter = JMExpressionAdapter(context).apply {
                addAll(expressionList.slice(start..end))
                // Every page's adapter reports back to this widget, so one outer listener covers
                // all pages.
                setOnItemClickListener(this@JMEmojiWidget)
            }
            recyclerView.setPadding(DensityUtil.dpToPx(10f), 0, DensityUtil.dpToPx(10f), 0)

            recyclerView.adapter = adapter

            expressViewList.add(recyclerView)
        }
        //初始化相关viewPager
        viewPager.offscreenPageLimit = pageCount
        val expressionPageAdapter = JMExpressionPageAdapter(expressViewList)
        viewPager.adapter = expressionPageAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Only page selection matters here; the dot at the new index becomes the selected one.
            override fun onPageSelected(p0: Int) {
                updateIndicator(indicatorLayout, p0)
            }

        })
        // Dots are built from expressViewList.size, which equals pageCount because one view was
        // added per page.
        initIndicator(indicatorLayout, expressViewList.size)
    }

    override fun onItemClick(item: String) {
        onExpressClickListener?.onItemClick(item)
    }

    fun setOnEmojiClickListener(listener: JMExpressionAdapter.OnItemClickListener) {
        this.onExpressClickListener = listener
    }
}
