/*
 * Builds a hall page whose header holds a back icon, a tab indicator and a right-hand toolbar,
 * with a ViewPager below that has one page per navigation entry of a JMHallBean. onCreate reads
 * the page id and home type from the arguments and calls registerStyles. findView binds the views.
 * setView needs the page helper from setPageHelper, and it asks the presenter for navigation.
 * showContentNavigation passes the bean to updateHallBean, which rebuilds the toolbar, the
 * indicator and the adapter in that order. Each page selection writes the tab names to
 * ConstantsHolder, posts JMHallEvent events and saves the chosen nav id.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dalsarel.data.SharedData
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.hall.module.hallpage.base.JMBasePagePresenter
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.hall.module.hallpage.helper.IJMPageFragmentHelper
import com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter.JMHallPageAdapter
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.dravivo.common.R
import config.ConstantsHolder
import app.display2.DensityUtil
import event.EventBus
import config.HallPageHostConfig
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder
import app.log.Logger
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import app.service.ServiceLocator
import toast.ToastUtil
import kotlin.math.max

abstract class JMHallPageFragment : MVPBaseFragment<IJMHallView?, JMBasePagePresenter?>(),
    IJMHallView {



    @BindView(R.id.back_icon)
    lateinit var mBackIcon: FrameLayout

    @BindView(R.id.fl_navigation)
    lateinit var mFlNavigation: FrameLayout
    @BindView(R.id.lt_below_view)
    lateinit var mLtBelowView: FrameLayout
    @BindView(R.id.young_layout)
    lateinit var mYoungLayout: FrameLayout
    @BindView(R.id.head_right_container)
    lateinit var mHeadRightContainer: FrameLayout
    /**
     * Not bound by ButterKnife; initNavGravityIfNeed creates it, so reading it before
     * updateHallBean has run throws UninitializedPropertyAccessException.
     */
    lateinit var magicIndicator: JMMagicIndicator
    @BindView(R.id.magic_indicator_container)
    lateinit var magicIndicatorContainer: FrameLayout
    @BindView(R.id.hall_view_pager)
    lateinit var hallViewPager: ViewPager
    private var mViewPagerAdapter: JMHallPageAdapter? = null
    private var mIPageFragmentHelper: IJMPageFragmentHelper? = null
    /**
     * Latest bean from the presenter; the page listener reads its mData to name the selected tab.
     */
    private var mHallBean: JMHallBean? = null


    private var unbinder: Unbinder? = null

    open val navigator: JMMagicIndicator

        get() = magicIndicator

    /**
     * Both values are read from the arguments in onCreate; mPageId goes to the presenter, and
     * mHomeType is the channel for initNavigation and the key for the saved default tab.
     */
    var mPageId = 0
    var mHomeType = 0


    /**
     * The count is read from the pager adapter each time it is asked (0 while none is set);
     * indicator and titles come from the page helper.
     */
    private fun getMagicIndicatorNavigator(): JMCommonNavigator {
        val commonNavigator = JMCommonNavigator(
            mActivity
        )
        commonNavigator.setAdjustMode(false)
        commonNavigator.setTitleSpace(DensityUtil.dp2px(20f))
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (hallViewPager.adapter != null) hallViewPager.adapter!!.count else 0
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
               return  getNavIndicator();
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return getNavTitle(index)

            }
        })
        return commonNavigator

    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so this returns the width the toolbar content wants
     * even before a layout pass; it must run after initToolbarView has added the helper's view.
     */
    private fun getToolbarWidth(): Int {
        mHeadRightContainer.measure(0, 0)
        return mHeadRightContainer.measuredWidth
    }

    /**
     * Replaces the indicator with a fresh one and sets its margins for the four back-icon/toolbar
     * combinations; for example, on a density-3 screen with both shown, center mode and a 120px
     * toolbar, both margins become max(75, 120) = 120, so the tabs sit centred between equal
     * gutters.
     */
    private fun initNavGravityIfNeed() {
        //需要手动指定头部右边工具栏的宽度
        magicIndicator = JMMagicIndicator(context)
        magicIndicatorContainer.removeAllViews()
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val toolbarWidth = getToolbarWidth()
        // The four branches cover every combination, and the hooks are called again in each one,
        // so overrides should return the same value every time.
        if (isShowBackIcon() && isShowRightToolbar()) {
            if (isNavCenterMode()) {
                layoutParams.leftMargin = max(DensityUtil.dp2px(25f), toolbarWidth)
                layoutParams.rightMargin = max(DensityUtil.dp2px(25f), toolbarWidth)
                layoutParams.gravity = Gravity.CENTER
            } else {
                // The 40dp start margin leaves room for the back icon on the left.
                layoutParams.marginStart = DensityUtil.dp2px(40f)
                layoutParams.marginEnd = toolbarWidth
            }
            Logger.debugFormatted(
                "HallPageFragment",
                "backicon:true,righttoolbar:true isNavCenter:%b toolbarwidth:%d",
                isNavCenterMode(),
                toolbarWidth
            )
        } else if (isShowBackIcon() && !isShowRightToolbar()) {
            if (isNavCenterMode()) {
                layoutParams.marginStart = DensityUtil.dp2px(25f)
                layoutParams.marginEnd = DensityUtil.dp2px(25f)
                layoutParams.gravity = Gravity.CENTER
            } else {

                layoutParams.marginStart = DensityUtil.dp2px(25f)
            }

            Logger.debugFormatted(
                "HallPageFragment",
                "backicon:true,righttoolbar:false isNavCenter:%b,toolbarwidth:%d", isNavCenterMode(), toolbarWidth
            )
        } else if (!isShowBackIcon() && isShowRightToolbar()) {
            if (isNavCenterMode()) {
                layoutParams.marginStart = toolbarWidth
                layoutParams.marginEnd = toolbarWidth
                layoutParams.gravity = Gravity.CENTER
            } else {
                layoutParams.marginEnd = toolbarWidth
                layoutParams.marginStart = DensityUtil.dp2px(10f)
            }

            Logger.debugFormatted(
                "HallPageFragment",
                "backicon:false,righttoolbar:true isNavCenter:%b toolbarwidth:%d", isNavCenterMode(), toolbarWidth
            )
        } else if (!isShowBackIcon() && !isShowRightToolbar()) {
            // With nothing on either side only a 10dp gutter is kept, and center mode just changes
            // the gravity.
            layoutParams.marginEnd = DensityUtil.dp2px(10f)
            layoutParams.marginStart = DensityUtil.dp2px(10f)
            if (isNavCenterMode()) {
                layoutParams.gravity = Gravity.CENTER
            }

            Logger.debugFormatted(
                "HallPageFragment",
                "backicon:false,righttoolbar:false isNavCenter:%b toolbarwidth:%d", isNavCenterMode(), toolbarWidth
            )
        }
        magicIndicatorContainer.addView(magicIndicator, layoutParams)
    }

    private fun initToolbarView() {
        mHeadRightContainer.removeAllViews()
        mHeadRightContainer.addView(
            mIPageFragmentHelper?.getToobarView(
                context,
                mHallBean
            )
        )
    }

    private fun initYoungModeView() {

        mYoungLayout.removeAllViews()
        mYoungLayout.addView(mIPageFragmentHelper?.getYoungModeView(context))
    }

    /**
     * Order matters: the toolbar is built before the indicator layout so its width can be
     * measured, and the navigator is set only after the adapter and current item so the right tab
     * is marked.
     */
    private fun updateHallBean(hallBean: JMHallBean) {
        mHallBean = hallBean
        val session = ServiceLocator.getService(IJMUserService::class.java).userSession
        val userProfile = session?.masterProfile
        initToolbarView()
        initNavGravityIfNeed()

        mViewPagerAdapter = JMHallPageAdapter(
            childFragmentManager,
            hallBean,
            mIPageFragmentHelper
        )
        hallViewPager.adapter = mViewPagerAdapter
        // mViewPagerAdapter was just assigned, so the limit equals the page count; with 5 tabs all
        // 5 pages stay in memory.
        hallViewPager.offscreenPageLimit = if (mViewPagerAdapter != null) mViewPagerAdapter!!.count else 3

        val s = ServiceLocator.getService(IJMUserService::class.java).userSession
        val isLoginUser = s?.isLoggedIn

        // A logged-in user whose "<playerId>_firstLogin" entry is blank opens on page 1 (for
        // player 42 the key is "42_firstLogin"); otherwise page 0. Without a profile the pager
        // keeps the adapter's default.
        if (userProfile != null) {
            val firstLoginJustAfter =
                SharedData.getInstance().getString("${userProfile.playerId}_firstLogin", "")
            if (firstLoginJustAfter.isNullOrBlank() && isLoginUser == true) {
                hallViewPager.currentItem = 1
            } else {
                hallViewPager.currentItem = 0
            }
        }


        magicIndicator.setNavigator(getMagicIndicatorNavigator())


        // Setting currentItem before binding does not reach the indicator, so the selected tab is
        // pushed once by hand.
        magicIndicator.navigator.onPageSelected(hallViewPager.currentItem)
        MagicIndicatorBinder.bind(magicIndicator, hallViewPager)
    }

    /**
     * Ignores positions outside the pages; with 3 pages, position 3 or -1 changes nothing, and
     * with no adapter the call returns at once.
     */
    fun setCurrentPage(position: Int) {
        hallViewPager?.let {
            val totalPage = hallViewPager?.adapter?.count ?: 0
            if (totalPage <= 0)
                return

            if (position in 0 until totalPage) {
                hallViewPager?.currentItem = position
                magicIndicator.navigator?.onPageSelected(it.currentItem)
            }
        }
    }

    /**
     * Hook for subclasses; together with isShowBackIcon and isNavCenterMode it picks the indicator
     * margins.
     */
    open fun isShowRightToolbar(): Boolean {
        return true
    }

    open fun isNavCenterMode(): Boolean {
        return false
    }

    /**
     * Returns null while detached or before a helper is set, so the navigator then draws no
     * indicator.
     */
    private fun getNavIndicator(): IPagerIndicator? {
        return if (context == null || mIPageFragmentHelper == null) null else mIPageFragmentHelper?.getNavIndicator(
            requireContext(),
            hallViewPager
        )

    }

    /**
     * Needs both a context and a helper; if either is missing the !! throws NullPointerException.
     */
    private fun getNavTitle(i: Int): IPagerTitleView {
        return context?.let { mIPageFragmentHelper?.getNavTitle(i, hallViewPager, it) }!!

    }

    open fun isShowBackIcon(): Boolean {
        return false
    }

    /**
     * Built from mPageId, which onCreate reads from the arguments.
     */
    override fun createPresenter(): JMBasePagePresenter {
        return JMHallPresenter(mPageId)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_hall
    }

    /**
     * The helper must already be set, since pageHeaderBgRes is read through !!.
     */
    override fun setView() {

        mFlNavigation.setBackgroundResource(
            mIPageFragmentHelper!!.pageHeaderBgRes
        )


        StatusBarUtils.setTranslucentForView(mActivity, 0, mLtBelowView)
        initNavigation(mHomeType)
        hallViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // On selection the tab's navName becomes the primary name, the secondary is cleared
            // for tabs without sub tabs, and the row and style events are posted; a position
            // beyond mData gives a null tab, so OnSelectSingleRow(false) and style 0 are sent.
            override fun onPageSelected(position: Int) {
                val primaryName =
                    if (mHallBean!= null && mHallBean!!.mData!= null) mHallBean!!.mData?.getOrNull(position) else null
                ConstantsHolder.primary = primaryName?.navName
                if (null != primaryName && !primaryName.hasSubTab) {
                    ConstantsHolder.secondary = ""
                }

                if (null != primaryName && !primaryName.hasSubTab) {
                    EventBus.post(JMHallEvent.OnSelectSingleRow(true))
                } else {
                    EventBus.post(JMHallEvent.OnSelectSingleRow(false))
                }
                // Saves the selected tab's navId as the default position for this home type in the
                // hall service.
                if (null != mViewPagerAdapter) {
                    val currentHallTabBean = mViewPagerAdapter!!.getHallTabBean(position)
                    if (null != currentHallTabBean) {
                        val navId = currentHallTabBean.navId
                        ServiceLocator.getService(IJMHallSvr::class.java)
                            .setHallNavigationDefaultPos(mHomeType, navId)
                    }
                }
                EventBus.post(JMHallEvent.OnHallTabStyleNearby(primaryName?.navStyle ?: 0))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        initYoungModeView()
        if (isShowBackIcon()) {
            mBackIcon.visibility = View.VISIBLE
        } else {
            mBackIcon.visibility = View.GONE
        }
    }

    override fun showHomeViewpager() {
        if (::hallViewPager.isInitialized) {
            hallViewPager!!.visibility = View.VISIBLE
            hallViewPager!!.alpha = 1f
            mYoungLayout!!.visibility = View.GONE
        }
    }

    /**
     * The pager stays VISIBLE at alpha 0 rather than GONE, so it keeps its layout and pages while
     * the young mode layout is shown over it.
     */
    override fun hiddenHomeViewpager() {
        if (::hallViewPager.isInitialized) {
            hallViewPager!!.visibility = View.VISIBLE
            hallViewPager!!.alpha = 0f
            mYoungLayout!!.visibility = View.VISIBLE
        }
    }

    override fun onSelectNearbyPage() {
    }

    /**
     * The result of onBackPressed (always false here) is ignored; onBackPressedSupport then does
     * the real back handling.
     */
    open fun onBackIconClicked(view: View?) {
        onBackPressed()
        //可添加自己的处理逻辑
        onBackPressedSupport()
    }

    override fun setListener() {
        mBackIcon.setOnClickListener { v -> onBackIconClicked(v) }

    }

    override fun initBefore() {
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun showContentFailTip(errorMsg: String) {
        ToastUtil.show(errorMsg)
    }

    override fun showContentNavigation(hallBean: JMHallBean) {
        updateHallBean(hallBean)
    }

    private fun initNavigation(channel: Int) {
        if (mPresenter != null) {
            mPresenter!!.initNavigation(channel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mPageId = requireArguments().getInt(PAGE_ID)
        mHomeType = requireArguments().getInt(HOME_TYPE, 0)
        Logger.infoFormatted("HallPresenter", "HallPageFragment-onCreate pageId: %d", mPageId)
        // registerStyles and the argument reads happen before super.onCreate, so the values are in
        // place for the base class setup.
        registerStyles()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is tied to the view lifecycle and undone in onDestroyView.
        EventBus.register(this)
    }

    abstract fun registerStyles()
    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
        // Views are unbound after super.onDestroyView; unbinder stays null if findView never ran.
        if (null != unbinder) {
            unbinder!!.unbind()
        }

    }

    override fun findView() {

        // requireView throws unless the view has been created, so this must run after
        // onCreateView.
        unbinder = ButterKnife.bind(this, requireView())
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Stores the helper first, then throws if HallPageHostConfig.resBaseUrl is empty, so the host
     * config has to be set before any page helper is given.
     */
    open fun setPageHelper(pageHelper: IJMPageFragmentHelper) {
        mIPageFragmentHelper = pageHelper
        if (TextUtils.isEmpty(HallPageHostConfig.resBaseUrl)) {
            throw RuntimeException("you must config the HallPageHostConfig !!")
        }
    }

    /**
     * Argument keys read in onCreate; PAGE_ID is required in practice because requireArguments
     * throws when no arguments were given.
     */
    companion object {
        const val PAGE_ID = "page_id"
        const val HOME_TYPE = "home_type"
    }
}
