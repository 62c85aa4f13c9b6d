/*
 * Turns an array of MediaItem into rows of cell views inside a vertical layout. One item gets a
 * single sized cell, four items a two-by-two block, and any other count rows of three. initData is
 * the entry point: it returns early when the URLs match the previous call. Otherwise it rebuilds
 * every cell, makes each open the image pager at its own index, and picks the layout by count.
 * mMaxWidth and mMaxHeight should be set before initData, since they cap a single image and are
 * handed to every cell.
 */
package com.tellalor.sing.app.hall.module.community.view.nineGrid

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import app.display2.DensityUtil
import app.proto.MediaItem

import com.blankj.utilcode.util.ActivityUtils
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.me.personal.JMImagePagerActivity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.StringUtils

import java.util.ArrayList

import kotlin.math.min

class NineGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Pager URLs in item order. initData clears and refills this one list, and every click
     * listener reads it.
     */
    private val mImageBeans by lazy { ArrayList<JMImageBean>() }
    /**
     * Items from the last initData call, kept so isSampleList can detect a repeat.
     */
    private var mItems: Array<out MediaItem>? = null
    /**
     * Caller-set bounds. They cap the single-image size in getGridSide and are passed to each cell
     * before the layout-specific sizes.
     */
    var mMaxHeight: Int = 0
    var mMaxWidth: Int = 0

    init {
        orientation = VERTICAL
    }

    /**
     * Builds one full-width horizontal row. Rows after the first get a 4dp top gap, the same as
     * the gap between cells.
     */
    private fun getContainer(isShowTop: Boolean): LinearLayout {
        val container = LinearLayout(context)
        container.orientation = HORIZONTAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = if (isShowTop) DensityUtil.dp2px(4f) else 0
        container.layoutParams = params
        return container
    }

    /**
     * Shrinks the media size to fit within mMaxWidth by mMaxHeight, keeping the aspect ratio. For
     * example, 2000x1000 into 600x600 gives scale min(0.3, 0.6) = 0.3, so 600x300. Sizes already
     * inside the box are returned unchanged.
     */
    private fun getGridSide(maxWidth: Int, maxHeight: Int): Array<Int> {
        var realWidth = maxWidth
        var realHeight = maxHeight
        if (realWidth > mMaxWidth || realHeight > mMaxHeight) {
            val scale = min(mMaxWidth.toFloat() / realWidth, mMaxHeight.toFloat() / realHeight)
            realWidth = (realWidth * scale).toInt()
            realHeight = (realHeight * scale).toInt()
        }
        return arrayOf(realWidth, realHeight)
    }


    /**
     * 判断是不是和上一次的item是一样的
     */
    private fun isSampleList(items: Array<out MediaItem>?): Boolean {
        // Returns false when there was no previous list or the sizes differ, which includes a null
        // new list. It also returns false when the media or cover URL differs at any index. Only
        // these two URLs are compared.
        mItems?.run {

            if (mItems!!.size != items?.size) {
                return false
            }

            items?.forEachIndexed { index, item ->
                val preItem = mItems?.elementAtOrNull(index)
                if (!StringUtils.isSameString(preItem?.mediaUrl, item.mediaUrl) || !StringUtils.isSameString(preItem?.coverUrl, item.coverUrl)) {
                    return false
                }
            }
            return true
        }
        return false

    }

    /**
     * 四张网格
     */
    private fun setFourGrid(views: Array<IJMGridView?>, items: Array<out MediaItem>) {

        val dividerHeight = DensityUtil.dp2px(4f)
        var parentWidth = 0
        // Parent width is the screen width minus this view's side margins when it has margin
        // params. Otherwise it is the current width, which is 0 before the first layout.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val margin = layoutParams as ViewGroup.MarginLayoutParams
            parentWidth = DensityUtil.getScreenWidth() - margin.leftMargin - margin.rightMargin
        } else {
            parentWidth = width
        }
        // Cells are sized for three per row even here, so two cells fill about two-thirds of the
        // width. For example, width 1000 and a 12px gap give (1000 - 24) / 3 = 325.
        val singleHeight = ((parentWidth - dividerHeight * 2) / 3)

        // LinearLayoutContainer
        var linearLayoutContainer: LinearLayout? = null
        views.forEachIndexed { i, view ->
            if (i % 2 == 0) {
                linearLayoutContainer = getContainer(i != 0)
                addView(linearLayoutContainer)
            }

            // Replaces the bound set in initData with the square cell side.
            view?.setMaxSide(singleHeight, singleHeight)
            view?.provideView()?.let {


                val layoutParams: LayoutParams = LayoutParams(singleHeight, singleHeight)

                /**
                 * 设置正方形的宽高
                 */
                when (i % 2) {

                    0 -> {

                    }
                    else -> {
                        // Only the second cell in a row gets a left gap.
                        layoutParams.leftMargin = dividerHeight
                    }
                }
                linearLayoutContainer?.addView(it, layoutParams)
            }
            // Data is loaded after the cell is attached. items[i] relies on views and items having
            // the same length.
            view?.loadData(items[i])

        }

    }

    /**
     * 一张和四张以外的网格，每行三张
     */
    private fun setGrid(views: Array<IJMGridView?>, items: Array<out MediaItem>) {

        val dividerHeight = DensityUtil.dp2px(4f)
        var parentWidth = 0
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val margin = layoutParams as ViewGroup.MarginLayoutParams
            parentWidth = DensityUtil.getScreenWidth() - margin.leftMargin - margin.rightMargin
        } else {
            parentWidth = width
        }
        // Same width rule as the four-item grid; here three cells plus two gaps fill the row.
        val singleHeight = ((parentWidth - dividerHeight * 2) / 3)


        // LinearLayoutContainer
        var linearLayoutContainer: LinearLayout? = null
        views.forEachIndexed { i, view ->
            if (i % 3 == 0) {
                linearLayoutContainer = getContainer(i != 0)
                addView(linearLayoutContainer)
            }

            view?.setMaxSide(singleHeight, singleHeight)
            view?.provideView()?.let {


                val layoutParams: LayoutParams = LayoutParams(singleHeight, singleHeight)

                /**
                 * 设置正方形的宽高
                 */
                when (i % 3) {

                    0 -> {

                    }
                    else -> {
                        // Cells in the second and third columns get the gap on their left.
                        layoutParams.leftMargin = dividerHeight
                    }
                }
                linearLayoutContainer?.addView(it, layoutParams)
            }
            view?.loadData(items[i])

        }

    }

    /**
     * 单独处理一张
     */
    private fun setOneGrid(views: Array<IJMGridView?>, items: Array<out MediaItem>) {
        // A null first cell skips the whole single-image layout.
        views[0]?.run {

            // Scaling is on by default and turned off only in the placeholder case below.
            isSupportScale(true)

            // A placeholder URL gets a fixed 90dp square. Known media sizes are fitted by
            // getGridSide, and unknown sizes fall back to wrap content. The cell is added to this
            // view directly, with no row container.
            if (items[0].mediaUrl.contains("default/green") || items[0].coverUrl.contains("default/green")) {
                val singleHeight = DensityUtil.dp2px(90f)
                setMaxSide(singleHeight, singleHeight)
                isSupportScale(false)
                addView(provideView(), LayoutParams(singleHeight, singleHeight))
            } else if (items[0].mediaWidth > 0 && items[0].mediaHeight > 0) {
                val realSideArray = getGridSide(items[0].mediaWidth, items[0].mediaHeight)
                addView(provideView(), LayoutParams(realSideArray[0], realSideArray[1]))
            } else {
                addView(provideView(), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
            loadData(items[0])
        }
    }


    /**
     * 绑定数据并按数量布局
     */
    fun initData(items: Array<out MediaItem>?) {

        // An identical URL list keeps the current views, so rebinding the same data skips
        // rebuilding and reloading.
        if (isSampleList(items)) {
            return
        }

        // Saved before the null check, so after a null list the next non-null list always
        // rebuilds.
        mItems = items

        mItems?.run {
            val views = arrayOfNulls<IJMGridView>(mItems!!.size)
            mImageBeans.clear()
            // Old rows and cells are removed before new ones are added.
            removeAllViews()

            // Only the first type-2 item is allowed to auto-play, so at most one cell plays.
            var hasAutoPlay = false
            mItems?.forEachIndexed { i, item ->
                val imageBean = JMImageBean()
                imageBean.setImageUrl(JMPathData.getOssCdnUrl(item.mediaUrl))
                mImageBeans.add(imageBean)
                views[i] = getGridViewByType(item.mediaType, context)

                views[i]?.run {
                    setMaxSide(mMaxWidth, mMaxHeight)
                    setPosition(i)
                    if (item.mediaType == 2 && !hasAutoPlay) {
                        hasAutoPlay = true
                        isCanAutoPlay(true)
                    }

                }
                // Types 1 and 2 open the pager on the current top activity at this cell's index;
                // clicks on other types do nothing.
                views[i]?.provideView()?.setOnClickListener {
                    if (item.mediaType in 1..2) {
                        ActivityUtils.getTopActivity()?.let {
                            JMImagePagerActivity.startImagePagerActivity(it, mImageBeans, i, -1L)
                        }
                    }
                }
            }

            // An empty array adds no views. Sizes 1 and 4 have their own layouts, and every other
            // size uses rows of three.
            if (mItems!!.isNotEmpty()) {
                when (mItems!!.size) {

                    1 -> {
                        setOneGrid(views, mItems!!)
                    }
                    4 -> {
                        setFourGrid(views, mItems!!)
                    }
                    else -> {
                        setGrid(views, mItems!!)
                    }
                }
            }

        }


    }

}
