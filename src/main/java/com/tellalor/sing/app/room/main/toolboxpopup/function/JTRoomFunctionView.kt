/*
 * Splits a list of function beans into pages of at most four items and shows them side by side in
 * a ViewPager, with a row of dots underneath when there is more than one page. Assigning mData or
 * calling notifyDataSetChanged runs createPagerItem, which rebuilds every page row, item view and
 * dot. The PagerAdapter only attaches and detaches those prebuilt rows, and returns POSITION_NONE
 * so a rebuild replaces every page. mCurrent holds the selected page and is shared by the
 * page-change listener, refreshIndicator and createIndicator, so the highlighted dot carries
 * across rebuilds. Taps on an item go to the registered OnItemClickListener with the tapped bean.
 */
package com.tellalor.sing.app.room.main.toolboxpopup.function

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.sing.app.room.data.beans.JXRoomFunctionBean
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

class JTRoomFunctionView(context: Context, attributeSet: AttributeSet) :
    MVPBaseFrameLayout<Any, JTRoomFuctionPresenter>(context, attributeSet) {


    /**
     * Receives item taps; while it is null, taps do nothing.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Assigning any list, even the same instance, rebuilds all pages at once; assigning null
     * leaves the existing pages in place because createPagerItem does nothing on null.
     */
    var mData: List<JXRoomFunctionBean>? = null
        set(value) {
            field = value
            createPagerItem()
        }

    /**
     * Index of the page last passed to onPageSelected; it starts at 0 and is not reset when the
     * data changes, so createIndicator checks it against the new page count.
     */
    private var mCurrent = 0
    private var vp_function: ViewPager? = null
    private var ll_indicator: LinearLayout? = null

    private val mPagerItems: MutableList<LinearLayout> = ArrayList() //存放每页布局的集合
    private val mItems: MutableList<View> = ArrayList() //存放子item的集合
    private val mIndicators: MutableList<ImageView> = ArrayList() //存放指示器的集合
    /**
     * Also sets each item's width to a quarter of SysEnv.SCREEN_WIDTH in createItem.
     */
    private val maxCount = 4 //一页最多可容纳的子条目数

    interface OnItemClickListener {
        fun onItemClick(item: JXRoomFunctionBean)
    }

    override fun findView() {
        vp_function = findViewById(R.id.vp_function)
        ll_indicator = findViewById(R.id.ll_indicator)
    }

    /**
     * 创建指示器(小圆点)
     */
    private fun createIndicator(count: Int) {
        // Old dots are dropped first, so repeated rebuilds never stack indicators.
        mIndicators.clear()
        ll_indicator?.removeAllViews()
        // With one page or none, no dots are built and mIndicators stays empty; refreshIndicator
        // relies on that to skip its work.
        if (count > 1) {
            ll_indicator?.visibility = View.VISIBLE
            for (i in 0 until count) {
                val iv: ImageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    ResourceTool.dp2px(6F),
                    ResourceTool.dp2px(6F)
                )
                params.setMargins(ResourceTool.dp2px(3F), 0, ResourceTool.dp2px(3F), 0)
                iv.layoutParams = params

                // If mCurrent is past the new page count, for example 3 after the data shrinks to
                // 2 pages, the first dot is lit instead; mCurrent itself is left unchanged here.
                if (mCurrent == 0 || mCurrent >= count) {
                    if (i == 0) {
                        iv.setBackgroundResource(R.drawable.room_tools_circle_select)
                    } else {
                        iv.setBackgroundResource(R.drawable.room_tools_circle_unselect)
                    }
                } else {
                    if (mCurrent == i) {
                        iv.setBackgroundResource(R.drawable.room_tools_circle_select)
                    } else {
                        iv.setBackgroundResource(R.drawable.room_tools_circle_unselect)
                    }
                }
                mIndicators.add(iv)
                ll_indicator?.addView(iv)
            }
        } else {
            ll_indicator?.visibility = View.GONE
        }
    }

    /**
     * 创建条目
     *
     * @param layout 父布局
     * @param count  条目数量
     * @param offset 从第几个条目开始填充
     */
    private fun createItem(layout: LinearLayout, count: Int, offset: Int) {
        // Fills the row with count views for mData[offset] through mData[offset + count - 1]; the
        // caller keeps that range inside a non-null mData.
        for (i in 0 until count) {
            val item = LayoutInflater.from(context)
                .inflate(R.layout.room_function_item, layout, false)
            val iv = item.findViewById<ImageView>(R.id.iv_function)
            // A positive local drawable resource wins; otherwise the icon path is turned into a
            // CDN URL and loaded with Glide.
            if (mData!![offset + i].drawableRes > 0) {
                iv.setBackgroundResource(mData!![offset + i].drawableRes)
            } else {
                GlideLoader.loadImage(iv, JMPathData.getOssCdnUrl(mData!![offset + i].icon))
            }
            val tv = item.findViewById<TextView>(R.id.tv_function_title)
            tv.text = mData!![offset + i].title
            val gbTips = item.findViewById<GradientButton>(R.id.gb_function_unread)
            gbTips.visibility =
                if (mData!![offset + i].isShowUnread) View.VISIBLE else View.GONE
            // A fixed quarter-screen width means a short last page leaves empty space instead of
            // stretching its items.
            item.layoutParams = LinearLayout.LayoutParams(
                SysEnv.SCREEN_WIDTH / maxCount,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The bean is looked up by index in mData at tap time, not captured when the view is
            // built.
            item.setOnClickListener {
                mOnItemClickListener?.onItemClick(mData!![i + offset])
            }
            mItems.add(item)
            layout.addView(item)
        }

    }

    /**
     * 创建一页的内容
     */
    @SuppressLint("WrongConstant")
    private fun createPagerItem() {
        mData?.let {
            // Clears the pager's attached children and the old rows before building new ones.
            vp_function?.removeAllViews()
            mPagerItems.clear()
            // Ceiling division: 9 items gives 9 / 4 = 2 with a remainder of 1, so 3 pages; 8 items
            // gives exactly 2 pages.
            var page: Int = it.size / maxCount
            val remainder = it.size % maxCount
            if (remainder > 0) //有剩余的item条目,页码+1
                page += 1
            createIndicator(page)
            //根据页码创建n个LinearLayout(n>=1)
            for (i in 0 until page) {
                //是否是最后一页
                val linearLayout = getLinearLayout()
                // Every page but the last is full. With 9 items, the last page (i = 2) gets 9 - 2
                // * 4 = 1 item starting at offset 8.
                if (i < page - 1) {
                    createItem(linearLayout, maxCount, i * maxCount)
                } else {
                    createItem(linearLayout, it.size - i * maxCount, maxCount * i)
                }
                mPagerItems.add(linearLayout)
            }
            // An empty list yields zero pages, so one empty row is added so the pager still has a
            // page; no dots are shown in that case.
            if (mPagerItems.isEmpty()) {
                val linearLayout = getLinearLayout()
                mPagerItems.add(linearLayout)
            }
            // Combined with POSITION_NONE, this makes the pager drop every page and instantiate it
            // again from mPagerItems.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 定义LinearLayout公共属性
     */
    private fun getLinearLayout(): LinearLayout {
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ll.gravity = Gravity.CENTER_VERTICAL
        return ll
    }

    /**
     * 更改指示器图片
     */
    private fun refreshIndicator(oldIndex: Int, newIndex: Int) {
        // newIndex must be below the indicator count. An oldIndex past it falls back to the first
        // dot, as createIndicator does. The list is empty when there is only one page.
        if (!mIndicators.isEmpty()) {
            val old = if (oldIndex < mIndicators.size) oldIndex else 0
            mIndicators[old].setBackgroundResource(R.drawable.room_tools_circle_unselect)
            mIndicators[newIndex].setBackgroundResource(R.drawable.room_tools_circle_select)
        }
    }

    /**
     * Builds pages from whatever mData holds, then attaches the adapter and a listener that moves
     * the lit dot; each call adds one more listener.
     */
    override fun setView() {
        createPagerItem()

        vp_function?.adapter = adapter

        vp_function?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Must run before mCurrent is updated, because the old value names the dot to
                // switch off.
                refreshIndicator(mCurrent, position)
                mCurrent = position
            }
        })
    }

    /**
     * Pages are created ahead of time in mPagerItems. Each row view serves as its own key object,
     * so isViewFromObject is a plain identity check.
     */
    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int {
            return mPagerItems.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        override fun getItemPosition(`object`: Any): Int {
            //notifyDataSetChanged时会全部刷新Item
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The same row instance is reused, so it is added to the container here and removed
            // again in destroyItem.
            container.addView(mPagerItems[position])
            return mPagerItems[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val cu: View = obj as View
            container.removeView(cu)
        }
    }


    override fun setListener() {
    }


    override fun createPresenter(): JTRoomFuctionPresenter {
        return JTRoomFuctionPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_function_view
    }

    /**
     * Lets callers rebuild after changing beans inside the current list, such as isShowUnread,
     * without reassigning mData.
     */
    fun notifyDataSetChanged() {
        createPagerItem()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
