/*
 * A looping image banner built on a BannerViewPager. setImages or update stores the list, and
 * start builds one view per page, adding a wrap-around copy at each end when there is more than
 * one image, then installs the adapter. Page callbacks convert padded indices to real ones through
 * toRealPosition. When scrolling is idle or starts, the pager jumps without animation from an end
 * copy to the matching real page, which makes swiping look endless. bindParentView must be called
 * before touch handling, because requestDisallowInterceptTouchEvent dereferences the bound view.
 */
package com.tellalor.sing.app.user.ui.mewo.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.util.ReflectionHelper
import com.youth.banner.BannerScroller
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.view.BannerViewPager

/**
 * description: 用户裕女空间头部展示的独有的Banner
 */
class JMZoneBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewPager.OnPageChangeListener {

    private var mScroller: BannerScroller? = null
    private val mViewPager: BannerViewPager = BannerViewPager(context)

    /**
     * 图片的数量
     */
    private var mCount = 0

    /**
     * 最后显示的位置
     */
    private var mLastPosition = 0

    /**
     * 需要展示的图片信息列表
     */
    private var mImageUrls: ArrayList<JMImageBean> = ArrayList()

    /**
     * 监听器的转发
     */
    private var mOnPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * 点击监听器
     */
    private var mListener: OnBannerListener? = null

    /**
     * 当前的itemPosition
     */
    private var currentItem = 0

    /**
     * 保存展示用的Banner
     */
    private val mBannerViews = ArrayList<View>()

    /**
     * The parent of this view, not the view itself, receives disallow-intercept requests.
     */
    private var mRelayParentStubView: ViewGroup? = null

    private var mAdapter: BannerPagerAdapter? = null

    init {
        addView(mViewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initViewPagerScroll()
    }

    /**
     * The info argument is not read. Position 1 is marked for auto-play because it is the first
     * real image in the padded list and the only page when there is one image.
     */
    private fun createViewByInfo(info: JMImageBean, position: Int): View {
        val context = context
        val view = JMBannerImageView(context)
        if (position == 1) {
            view.setIsCanAutoPlay(true)
        }

        return view
    }

    /**
     * The ViewPager's private mScroller field is replaced by name through reflection, so page
     * changes animate over 800 ms.
     */
    private fun initViewPagerScroll() {
        mScroller = BannerScroller(context)
        mScroller?.setDuration(800)
        ReflectionHelper.setField(mViewPager, "mScroller", mScroller)
    }

    /**
     * 初始化数据
     */
    private fun setData() {
        // The adapter and this page listener are created once. Later start calls reuse them, and
        // reassigning the adapter makes the pager reload its pages.
        if (null == mAdapter) {
            mAdapter = BannerPagerAdapter()
            mViewPager.addOnPageChangeListener(this)
        }
        mViewPager.adapter = mAdapter
        mViewPager.isFocusable = true
        // With padding, index 1 is the first real image. A single image sits at 0 with swiping
        // turned off.
        if (mCount > 1) {
            mViewPager.currentItem = 1
            mViewPager.setScrollable(true)
        } else {
            mViewPager.currentItem = 0
            mViewPager.setScrollable(false)
        }
    }

    /**
     * 根据传进来的信息列表，解析出所对应的View
     */
    private fun setImageList() {
        mBannerViews.clear()
        mLastPosition = 0
        // An empty list leaves no pages.
        if (mImageUrls.size <= 0) {
            return
        }
        if (mCount == 1) {
            val mViewBean = mImageUrls.get(0)
            val view = createViewByInfo(mViewBean, 1)
            mBannerViews.add(view)

            if (view is IJMBannerView) {
                val currentUrl = mImageUrls.get(0).imageUrl
                view.loadMedia(currentUrl)
            }
        } else {
            // The list is padded to mCount + 2 entries. For images A, B, C it becomes C, A, B, C,
            // A, so each end copy mirrors the real page on the opposite side.
            var i = 0
            val size: Int = mCount + 1
            while (i <= size) {
                var mViewBean: JMImageBean
                when (i) {
                    0 -> {
                        mViewBean = mImageUrls.get(mCount - 1)
                    }
                    mCount + 1 -> {
                        mViewBean = mImageUrls.get(0)
                    }
                    else -> {
                        mViewBean = mImageUrls.get(i - 1)
                    }
                }
                val view = createViewByInfo(mViewBean, i)
                mBannerViews.add(view)
                // 加载图片信息
                if (view is IJMBannerView) {
                    val currentUrl = mViewBean.imageUrl
                    view.loadMedia(currentUrl)
                }
                i++

            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener?.onPageScrolled(toRealPosition(position), positionOffset,
                positionOffsetPixels)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener?.onPageScrollStateChanged(state);
        }

        when (state) {
            ViewPager.SCROLL_STATE_SETTLING -> {

            }
            // When scrolling stops on an end copy, the pager jumps to its real twin. With 3
            // images, idle at 4 jumps to 1 and idle at 0 jumps to 3. Doing the same when dragging
            // starts lets a drag that begins on a copy continue from the real page.
            ViewPager.SCROLL_STATE_IDLE -> {
                if (currentItem == 0) {
                    mViewPager.setCurrentItem(mCount, false)
                } else if (currentItem == mCount + 1) {
                    mViewPager.setCurrentItem(1, false)
                }
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                if (currentItem == mCount + 1) {
                    mViewPager.setCurrentItem(1, false)
                } else if (currentItem == 0) {
                    mViewPager.setCurrentItem(mCount, false)
                }
            }
        }
    }

    /**
     * mLastPosition and currentItem are padded indices, matching mBannerViews. The previous page's
     * GIF is stopped before the new one is started.
     */
    override fun onPageSelected(position: Int) {
        currentItem = position
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener?.onPageSelected(toRealPosition(position))
        }

        if (mBannerViews.get(mLastPosition) is IJMBannerView) {
            (mBannerViews.get(mLastPosition) as IJMBannerView).setIsCanAutoPlay(false)
            (mBannerViews.get(mLastPosition) as IJMBannerView).stopPlay()
        }
        if (mBannerViews.get(currentItem) is IJMBannerView) {
            (mBannerViews.get(currentItem) as IJMBannerView).setIsCanAutoPlay(true)
            (mBannerViews.get(currentItem) as IJMBannerView).startPlay()
        }

        mLastPosition = currentItem
    }

    /**
     * 设置资源列表
     */
    fun setImages(imageUrls: ArrayList<JMImageBean> ) {
        // This keeps the caller's list itself and rebuilds nothing, so start must follow.
        mImageUrls = imageUrls
        mCount = mImageUrls.size
    }


    /**
     * Views must be built before setData, because the adapter's count reads mBannerViews.
     */
    fun start() {
        setImageList()
        setData()
    }

    fun update(imageUrls: ArrayList<JMImageBean>) {
        // The input is copied before clearing, so passing the list returned by getImages does not
        // empty it before it is read back.
        val images = ArrayList(imageUrls)
        mImageUrls.clear()
        mImageUrls.addAll(images)
        mCount = mImageUrls.size
        start()
    }

    /**
     * This maps a padded index to a real one and needs mCount above 0. With 3 images, 0 gives -1,
     * which becomes 2; 4 gives 3 % 3 = 0; and 2 gives 1.
     */
    private fun toRealPosition(position: Int): Int {
        var realPosition = position - 1
        realPosition %= mCount
        if (realPosition < 0) realPosition += mCount
        return realPosition
    }

    fun bindParentView(parentView: ViewGroup) {
        mRelayParentStubView = parentView
    }

    /**
     * This returns the live list, so changes made by the caller affect the data used by later
     * start calls.
     */
    fun getImages(): ArrayList<JMImageBean> {
        return mImageUrls
    }

    /**
     * The request skips this view's own parent and goes to the bound view's parent. It throws if
     * bindParentView was never called.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        mRelayParentStubView!!.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun setOnBannerListener(listener: OnBannerListener) {
        mListener = listener
    }

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener
    }

    /**
     * Pages come straight from the prebuilt mBannerViews. Clicks report the real index, so both
     * end copies report the same image as their twins.
     */
    inner class BannerPagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(mBannerViews.get(position))
            val view = mBannerViews.get(position)

            view.setOnClickListener {
                if (mListener != null) {
                    mListener!!.OnBannerClick(toRealPosition(position))
                }
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int = mBannerViews.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
    }
}
