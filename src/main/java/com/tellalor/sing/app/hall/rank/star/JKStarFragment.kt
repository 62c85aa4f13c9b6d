/*
 * Shows the star ranking as a list with day, week and month tabs, plus a header row for the
 * logged-in user's own entry. setView installs the adapter, asks the hall rank manager for the
 * list of the current rank type and builds the tab strip. The result arrives through
 * initStarRankData and is kept in mRankList. mRankCycleType selects which entry of
 * rankItemBeanArray feeds the list and the header. Tapping a tab changes that index, queries again
 * and redraws right away from the stored result.
 */
package com.tellalor.sing.app.hall.rank.star

import adminevent.SuperAdminAvatarEvent
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.hall.rank.adapter.JRStarAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMClipPagerTitleView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.display2.DensityUtil
import app.init.AppEnv
import event.EventBus
import hall.HallService
import com.tellalor.sing.widget.indicateView.FragmentContainerHelper
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import app.service.ServiceLocator
import app.log.Logger
import pb.nano.JmUserExt
import starrank.StarRankPresenter
import starrank.StarRankView

class JKStarFragment : MVPBaseFragment<StarRankView, StarRankPresenter>(), StarRankView {
    /**
     * Last rank result handed to initStarRankData; stays null until the first result arrives, and
     * every redraw reads from it.
     */
    private var mRankList: JMRankListReq? = null
    /**
     * Rank type passed to queryRankList; starts at 1 and changes only through changeType.
     */
    private var RANK_TYPE_OF_STAR = 1
    private var mRecyclerView: RecyclerView? = null
    private var mStarAdapter: JRStarAdapter? = null
    private var magicIndicator: JMMagicIndicator? = null
    private val mListTitle = mutableListOf<String>()
    private val fragmentContainerHelper = FragmentContainerHelper()
    /**
     * Used directly as an index into rankItemBeanArray, so it must stay below that array's size.
     * 0, 1 and 2 match the order in which setView adds the day, week and month titles.
     */
    private var mRankCycleType = 0 //日周月榜 所需要的标志位
    private var mRankNameTV: TextView? = null
    private var mRankImgHead: ImageView? = null
    private var mPrivilegeHeadView: PrivilegeHeadView? = null
    private var mRankSex: ImageView? = null
    private var mRankIndex: TextView? = null
    private var mRankGapval: TextView? = null
    private var mRankMsg: TextView? = null
    private var mImgWealthLevel: ImageView? = null
    /**
     * Set from the context handed to onAttach, before the base class sees it.
     */
    private var mHall: Context? = null

    override fun onAttach(context: Context) {
        mHall = context
        super.onAttach(context)
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_activity_star
    }

    override fun initBefore() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is attached to the presenter only after the base class has built the layout, so
        // presenter callbacks have a view to reach.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        mPresenter?.attachView(this)
        return rootView
    }

    /**
     * Caches every widget that the later steps read; each cast throws if the layout lacks that id
     * or holds another type.
     */
    override fun findView() {
        mRecyclerView = findViewById(R.id.rlv_recyclerview) as RecyclerView
        mRankGapval = findViewById(R.id.rank_gapval) as TextView
        magicIndicator = findViewById(R.id.rank_magicindicator) as JMMagicIndicator
        mRankNameTV = findViewById(R.id.tvRankName) as TextView
        mRankMsg = findViewById(R.id.rankMsg) as TextView
        mRankIndex = findViewById(R.id.tvRankIndex) as TextView
        mRankImgHead = findViewById(R.id.ivRankImgHead) as ImageView
        mPrivilegeHeadView = findViewById(R.id.privilegeHeadView) as PrivilegeHeadView
        mRankSex = findViewById(R.id.ivRankSex) as ImageView
        mImgWealthLevel = findViewById(R.id.imgWealthLevel) as ImageView
    }

    override fun setListener() {
        // Both avatar views do the same thing: only for a super admin, post the logged-in master
        // profile's id (0 when there is no session or profile) and icon. The user shown in the
        // header row is not what gets posted.
        mRankImgHead?.setOnClickListener {
                if(AdminHelper.isSuperAdmin()){
                    EventBus.post(
                        SuperAdminAvatarEvent(
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L,
                            false,
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.icon
                        )
                    )
                }
        }
        mPrivilegeHeadView?.setOnClickListener {
            run {
                if(AdminHelper.isSuperAdmin()){
                    EventBus.post(
                        SuperAdminAvatarEvent(
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L,
                            false,
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.icon
                        )
                    )
                }
            }
        }
    }

    override fun createPresenter(): StarRankPresenter = StarRankPresenter()

    /**
     * Needs findView to have run first, since the !! calls throw on a null mRecyclerView.
     */
    override fun setView() {
        mStarAdapter = JRStarAdapter(context)
        mRecyclerView!!.setLayoutManager(LinearLayoutManager(context))
        mRecyclerView!!.adapter = mStarAdapter
        // Asks for data before the tabs exist; the titles only have to be in mListTitle before
        // initMagicIndicator, because the navigator adapter reads them from there.
        initRankData()
        mListTitle.add(getString(R.string.day_rank))
        mListTitle.add(getString(R.string.week_rank))
        mListTitle.add(getString(R.string.month_rank))
        initMagicIndicator()
        // Marks the first tab (day) as selected, which matches the mRankCycleType of 0 set by
        // initRankData.
        fragmentContainerHelper.handlePageSelected(0)
    }

    // 刷新当前在房间状态
    override fun refreshPlayerRoomStatus() {
        // A fragment that is not resumed skips the redraw.
        if (this.isResumed) {
            mStarAdapter?.notifyDataSetChanged()
        }
    }

    // 初始化指示器
    private fun initMagicIndicator() {
        magicIndicator!!.setBackgroundResource(R.drawable.round_indicator_bg)
        val commentNavigator = JMCommonNavigator(context)
        // Adjust mode is switched on so the tabs share the strip width.
        commentNavigator.isAdjustMode = true
        commentNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = JMClipPagerTitleView(context)
                // Titles are read by index, so the tab count and order follow mListTitle exactly.
                simplePagerTitleView.text = mListTitle[index]
                simplePagerTitleView.setClipColor(Color.parseColor("#FFF55CE6"))
                simplePagerTitleView.textColor = Color.WHITE
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(13f).toFloat())
                // Keeps the view's own top and bottom padding and sets 20 dp on each side.
                simplePagerTitleView.setPadding(
                    SysEnv.dip2px(20),
                    simplePagerTitleView.paddingTop,
                    SysEnv.dip2px(20),
                    simplePagerTitleView.paddingBottom
                )
                simplePagerTitleView.setOnClickListener { // 点击切换时间
                    // changeTimeState already sets mRankCycleType and starts a new query. The
                    // lines below sync the indicator and the helper, then redraw from the stored
                    // mRankList, which still holds the earlier result until a new one reaches
                    // initStarRankData.
                    changeTimeState(index)
                    magicIndicator?.onPageSelected(index)
                    fragmentContainerHelper.handlePageSelected(index)
                    mRankCycleType = index
                    // 初始化更新数据
                    updateDataByTimeState()
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return mListTitle.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = JMLinePagerIndicator(context)
                // dip2px returns pixels, so both values are pixel counts despite their names. At a
                // density of 2: 50 minus 2 times 2 gives a 46 px line, with a 23 px radius that
                // rounds its ends fully.
                val lineHeightDp = DensityUtil.dip2px(25f)
                val yOffsetDp = DensityUtil.dip2px(1f)
                val lineHeightPx = lineHeightDp - 2.toFloat() * yOffsetDp
                indicator.setLineHeight(lineHeightPx)
                indicator.roundRadius = lineHeightPx / 2
                indicator.yOffset = yOffsetDp.toFloat()
                indicator.setColors(Color.WHITE)
                return indicator
            }
        }
        magicIndicator?.navigator = commentNavigator
        fragmentContainerHelper.attachMagicIndicator(magicIndicator)
    }
    /**
     * Resets to the day tab, then starts the query. The answer comes back later through
     * initStarRankData, not as a return value.
     */
    private fun initRankData() {
        Logger.info("HallService_", "StarPresenter initRankData")
        mRankCycleType = 0
        monthTotalState()
        ServiceLocator.getService(HallService::class.java).rankManager.queryRankList(RANK_TYPE_OF_STAR)
    }
    private fun updateDataByTimeState() {
        Logger.info("HallService_", "StarPresenter UpdateDataByTimeState")
        // With no result yet the list is left as it is, but the header step still runs and does
        // nothing while me is null.
        if (mRankList != null) {
            // The array must hold an entry for every tab, or this index throws.
            val rankArray = mRankList!!.rankItemBeanArray[mRankCycleType]
            mStarAdapter?.setItems(rankArray.ranks)
        }
        updatePlayerRanking()
    }

    // 初始化，并更新自己的排名信息
    @SuppressLint("SetTextI18n")
    private fun updatePlayerRanking() {
        Logger.info("HallService_", "StarPresenter UpdatePlayerRanking")
        // Every lookup is null-safe, so without a result, or without a me entry for this cycle,
        // the header keeps its previous contents.
        val me = mRankList?.rankItemBeanArray?.get(mRankCycleType)?.me

        me?.let {
            var nickNameColors: Array<String>? = null
            // Nickname colors come from the first of the user's privilege ids that matches a
            // configured privilege of type code "20". Later ids are not checked once one matches.
            if (it.usersPrivilegeId != null) for (privilegeConfId in it.usersPrivilegeId) {
                val privilegeConfs = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                val privilegeConf = privilegeConfs?.firstOrNull { privilegeConfId == it.userPrivilegeConfId && it.privilegeTypeCode == "20" }
                if (privilegeConf != null) {
                    nickNameColors = privilegeConf.nicknameColors
                    break
                }
            }
            if (nickNameColors?.size?: 0 > 0) {
                // Each color is trimmed and gets a leading '#' if it lacks one, so "FF00FF" and
                // "#FF00FF" both parse the same way. Color.parseColor throws
                // IllegalArgumentException on any entry it cannot read.
                var color: IntArray? = nickNameColors?.map {
                    if (it.trim().startsWith("#"))
                        Color.parseColor(it.trim())
                    else Color.parseColor("#${it.trim()}")
                }?.toIntArray()
                mRankNameTV?.let {
                    mRankNameTV!!.setColorfulName(color!!, me.name, 18)

                }
            } else {
                mRankNameTV?.text = me.name
            }
            // The plain round avatar is always loaded. The privilege check below only decides
            // which of the two head views is visible.
            AvatarLoader.loadCircleAvatarDefault(
                AppEnv.getContext(),
                me.icon,
                mRankImgHead,
                true
            )
            var img: JmUserExt.PrivilegeConf? = null
          // Looks for the first of the user's privilege ids that matches a configured privilege of
          // type code "1". Without privilege ids, without loaded privilege config, or without a
          // match, the plain avatar shows and the privilege head is removed from layout.
          if (me.usersPrivilegeId != null && me.usersPrivilegeId.size > 0) {
                val privilegeConf = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                if (privilegeConf != null) {
                    for (privilegeConfId in me.usersPrivilegeId) {
                        val conf = privilegeConf.firstOrNull { privilegeConfId == it.userPrivilegeConfId && it.privilegeTypeCode == "1" }
                        if (conf != null) {
                            img = conf
                            break
                        }
                    }
                    if (img != null) {
                        // INVISIBLE rather than GONE keeps the plain avatar's space in the layout
                        // while the privilege head covers it.
                        mRankImgHead?.setVisibility(View.INVISIBLE)
                        mPrivilegeHeadView?.setVisibility(View.VISIBLE)
                        mPrivilegeHeadView?.setPrivilegeHead(
                            me.icon,
                            img.privilegePict,
                            img.privilegeAnimation
                        ) //设置头像
                    } else {
                        mRankImgHead?.setVisibility(View.VISIBLE)
                        mPrivilegeHeadView?.setVisibility(View.GONE)
                    }
                } else {
                    mRankImgHead?.setVisibility(View.VISIBLE)
                    mPrivilegeHeadView?.setVisibility(View.GONE)
                }
            } else {
                mRankImgHead?.setVisibility(View.VISIBLE)
                mPrivilegeHeadView?.setVisibility(View.GONE)
            }
            // A sex value other than 1 or 2 leaves whatever icon was set before.
            if (me.sex == 1) {
                mRankSex?.setImageResource(R.drawable.skin_ic_dark_boy)
            } else if (me.sex == 2) {
                mRankSex?.setImageResource(R.drawable.skin_ic_dark_girl)
            }
            //等级
            GlideLoader.loadImage(mImgWealthLevel, JMPathData.getCharmLevel(me.level))
            // An unranked entry (0) and anything past 100 both read "100+"; for example, ranking
            // 57 shows "57".
            if (me.ranking == 0 || me.ranking > 100) {
                mRankIndex?.text = "100+"
            } else {
                mRankIndex?.text = me.ranking.toString()
            }
            // The message shows only for ranks 2 to 100; it is hidden for first place, for 0 and
            // for ranks past 100. The value text is the same in both branches.
            if (me.ranking <= 1 || me.ranking > 100) {
                mRankMsg?.visibility = View.GONE
                mRankGapval?.text = DataFormatUtil.getValueInK(me.value)
            } else {
                mRankMsg?.visibility = View.VISIBLE
                mRankGapval?.text = DataFormatUtil.getValueInK(me.value)
            }
        }
    }

    fun monthTotalState() {
    }

    // 日周月切换
    fun changeTimeState(imageState: Int) {
        // Starts a fresh query for the current rank type and scrolls the list to the top. The list
        // itself is redrawn only by updateDataByTimeState or initStarRankData.
        mRankCycleType = imageState
        monthTotalState()
        ServiceLocator.getService(HallService::class.java).rankManager.queryRankList(RANK_TYPE_OF_STAR)
        // 列表滚动到顶部
        mRecyclerView?.scrollToPosition(0)
    }

    fun changeType(rankType: Int) {
        // Takes effect only on the next query; this call does not reload the list.
        RANK_TYPE_OF_STAR = rankType
    }

    // 刷新数据
    override fun initStarRankData(rankListReq: JMRankListReq) {
        Logger.info("HallService_", "StarPresenter initStarRankData")
        // The new result replaces the stored one, then the list and the header are redrawn for
        // whichever tab is currently selected.
        mRankList = rankListReq
        updateDataByTimeState()
        updatePlayerRanking()
    }

}
