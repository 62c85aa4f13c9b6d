/*
 * Shows a wealth ranking with day, week and month tabs, plus a header row for the current user's
 * own entry. setView builds the list adapter and tab strip, then asks the hall rank manager for
 * the rank type held in RANK_TYPE_OF_RICH. Each JMRankListReq passed to initRichRankData is cached
 * in mRankList. The entry at index mRankCycleType then fills both the list and the header. A tab
 * click changes that index, sends a new request and redraws at once from the cached data. findView
 * must run before setView and setListener, since both dereference the bound views with !!.
 */
package com.tellalor.sing.app.hall.rank.rich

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
import hall.HallService
import app.avatar.AvatarLoader
import app.display2.DensityUtil
import event.EventBus
import com.tellalor.sing.widget.indicateView.FragmentContainerHelper
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import app.init.AppEnv
import app.log.Logger
import app.rank2.RichRankPresenter
import app.rank2.RichRankView
import app.room.TimedEntry
import app.service.ServiceLocator
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.hall.rank.adapter.JRRichAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean
import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean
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
import pb.nano.JmUserExt

/**
 * Acts as both the fragment and the RichRankView for its RichRankPresenter, which is attached in
 * onCreateView.
 */
class JKRichFragment : MVPBaseFragment<RichRankView, RichRankPresenter>(), RichRankView {

    /**
     * Created in setView; receives the ranks of the selected cycle.
     */
    private var mRichAdapter: JRRichAdapter? = null
    private var mHall: Context? = null
    private var mRecyclerView: RecyclerView? = null

    private var mRankMsg: TextView? = null
    //玩家名字
    private var mRankNameTV: TextView? = null
    //圆形头像
    private var mRankImgHead: ImageView? = null

    private var mPrivilegeHeadView: PrivilegeHeadView? = null
    //性别
    private var mRankSex: ImageView? = null
    //财富等级
    private var mImgWealthLevel: ImageView? = null
    //我的排名
    private var mRankIndex: TextView? = null
    //我的差值
    private var mRank_gapval: TextView? = null
    //日周月切换index 分别是 0 1 2
    private var mRankCycleType: Int = 0
    //日周月切换控件
    private var magicIndicator: JMMagicIndicator? = null

    /**
     * Rank type passed to requestRank on every request; it starts at 2 and only changeType
     * replaces it.
     */
    private var RANK_TYPE_OF_RICH = 2
    /**
     * JMMagicIndicator 配置
     */
    private val mListTitle: MutableList<String> = ArrayList()
    /**
     * Keeps the indicator's selected tab in step with programmatic selections such as the initial
     * tab 0.
     */
    private val fragmentContainerHelper = FragmentContainerHelper()

    /**
     * Last result delivered to initRichRankData; it stays null until the first result arrives, and
     * the redraw methods do nothing with the data until then.
     */
    private var mRankList:JMRankListReq? = null

    /**
     * Needs magicIndicator bound by findView and mListTitle already filled, because getCount reads
     * the list size when the navigator is set.
     */
    private fun initMagicIndicator() {
        magicIndicator!!.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = JMCommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mListTitle.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = JMClipPagerTitleView(context)
                simplePagerTitleView.text = mListTitle[index]
                simplePagerTitleView.setClipColor(Color.parseColor("#FFFD9A38"))
                simplePagerTitleView.textColor = Color.WHITE
                simplePagerTitleView.textSize = DensityUtil.sp2px(13f).toFloat()
                simplePagerTitleView.setPadding(SysEnv.dip2px(20), SysEnv.dip2px(11), SysEnv.dip2px(20), SysEnv.dip2px(11))
                // changeTimeState already stores the index and requests fresh data;
                // updateDataByTimeState then redraws from the cached list straight away, before
                // the new result comes back.
                simplePagerTitleView.setOnClickListener {
                    changeTimeState(index)
                    magicIndicator!!.onPageSelected(index)
                    fragmentContainerHelper.handlePageSelected(index)
                    mRankCycleType = index
                    updateDataByTimeState()
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = JMLinePagerIndicator(context)
                // With 25dp and 1dp the drawn line is 23dp tall with an 11.5dp radius, so its ends
                // are fully round and it sits 1dp off the edge.
                val lineHeight = DensityUtil.dp2px(25f).toFloat()
                val yOffset = DensityUtil.dp2px(1f).toFloat()
                indicator.lineHeight = lineHeight - 2 * yOffset
                indicator.roundRadius = (lineHeight - 2 * yOffset) / 2
                indicator.yOffset = yOffset
                indicator.setColors(Color.WHITE)
                return indicator
            }
        }

        this.magicIndicator!!.navigator = commonNavigator
        fragmentContainerHelper.attachMagicIndicator(this.magicIndicator)
    }

    /**
     * 更新本次切换后的列表数据及我的排名
     */
    private fun updateDataByTimeState() {
        Logger.info("HallService_", "RichPresenter updateDataByTimeState")
        if (mRankList != null) {
            // Assumes rankItemBeanArray holds one item per tab in the tab order, day 0, week 1,
            // month 2, because the tab index is used directly as the array index.
            val result = mRankList!!.rankItemBeanArray.get(mRankCycleType) as JMRankItemBean
            val rankInfos = result.ranks
            mRichAdapter!!.setItems(rankInfos)
        }
        updatePlayerRanking()
    }

    //刷新我的排名信息
    @SuppressLint("SetTextI18n")
    private fun updatePlayerRanking() {
        // Fills the header row from the "me" entry of the selected cycle; if that entry is null
        // the header keeps its previous content.
        val me: JMRankBean?
        if (mRankList == null) return
        me = (mRankList!!.rankItemBeanArray.get(mRankCycleType) as JMRankItemBean).me
        Logger.info("HallService_", "RichPresenter getPlayerRanking")
        if (me != null) {
            var colors: Array<String>? = null
            // Takes the first privilege id whose server config has type code "20" and uses that
            // config's nickname colours.
            if (me.usersPrivilegeId != null) for (privilegeId in me.usersPrivilegeId) {
                val mUserBasicMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                val mProfileManager = mUserBasicMgr?.getProfileManager()
                val serverConfig = mProfileManager?.privilegeConfRes
                var memberLevel: JmUserExt.PrivilegeConf? = null
                val privilegeConf = serverConfig?.privilegeConf
                memberLevel = privilegeConf?.find { colors -> privilegeId == colors.userPrivilegeConfId && colors.privilegeTypeCode == "20" }
                if (memberLevel != null) {
                    colors = memberLevel.nicknameColors
                    break
                }
            }

            // A colour without a leading hash gets one, so "FF8800" and "#FF8800" parse the same.
            // With no colours, or no matching privilege, the name is drawn plainly.
            if ((colors?.size ?: 0) > 0) {
                colors?.map {
                    if (it.trim().startsWith("#")) {
                        Color.parseColor(it.trim())
                    } else {
                        Color.parseColor("#${it.trim()}")
                    }
                }?.toIntArray()?.let {
                    mRankNameTV?.setColorfulName(it, me.getName(), 18)

                }
            } else {
                mRankNameTV?.setText(me.getName())
            }

            // The round avatar is loaded every time, even when the privilege head below hides it.
            AvatarLoader.loadCircleAvatarDefault(AppEnv.getContext(), me.icon, mRankImgHead, true)

            // A privilege of type code "1" shows the framed PrivilegeHeadView in place of the
            // plain avatar. INVISIBLE keeps the avatar's layout space. Every other path restores
            // the plain avatar, so a frame from the previously shown cycle does not linger.
            if (me.usersPrivilegeId != null && me.usersPrivilegeId.size > 0) {
                val mUserBasicMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                val mProfileManager = mUserBasicMgr?.getProfileManager()
                val serverConfig = mProfileManager?.privilegeConfRes
                val privilegeConf = serverConfig?.privilegeConf
                if (privilegeConf != null) {
                    var memberLevel: JmUserExt.PrivilegeConf? = null
                    for (privilegeId in me.usersPrivilegeId) {
                        memberLevel = privilegeConf.find { it.userPrivilegeConfId == privilegeId && it.privilegeTypeCode == "1" }
                        if (memberLevel != null) break
                    }
                    if (memberLevel != null) {
                        mRankImgHead?.visibility = View.INVISIBLE
                        mPrivilegeHeadView?.visibility = View.VISIBLE
                        mPrivilegeHeadView?.setPrivilegeHead(me.icon, memberLevel.privilegePict, memberLevel.privilegeAnimation)
                    } else {
                        mRankImgHead?.visibility = View.VISIBLE
                        mPrivilegeHeadView?.visibility = View.GONE
                    }
                } else {
                    mRankImgHead?.visibility = View.VISIBLE
                    mPrivilegeHeadView?.visibility = View.GONE
                }
            } else {
                mRankImgHead?.visibility = View.VISIBLE
                mPrivilegeHeadView?.visibility = View.GONE
            }

            // Only sex values 1 and 2 set an icon; any other value leaves whatever image was set
            // before.
            if (me.getSex() == 1) {
                mRankSex!!.setImageResource(R.drawable.skin_ic_dark_boy)
            } else if (me.getSex() == 2) {
                mRankSex!!.setImageResource(R.drawable.skin_ic_dark_girl)
            }
            GlideLoader.loadImage(mImgWealthLevel, JMPathData.getWealthLevel(me.getLevel()))

            // Ranks 0 and above 100 both read "100+", for example 57 gives "57" and 0 or 150 give
            // "100+".
            if (me.getRanking() == 0 || me.getRanking() > 100) {
                mRankIndex!!.text = "100+"
            } else {
                mRankIndex!!.text = me.getRanking().toString()
            }

            // Only a rank above 100 hides the message and the value; rank 0 shows "100+" with both
            // still visible.
            if (me.getRanking() > 100) {
                mRankMsg!!.visibility = View.GONE
                //没有显示我的差值
                mRank_gapval!!.visibility = View.GONE
                mRank_gapval!!.text = DataFormatUtil.getValueInK(me.getValue())
            } else {
                //非落榜
                mRankMsg!!.visibility = View.VISIBLE
                mRank_gapval!!.visibility = View.VISIBLE
                mRank_gapval!!.text = DataFormatUtil.getValueInK(me.getValue())
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. It stores the index, requests the current
     * rank type again and scrolls the list back to the top.
     */
    fun changeTimeState(mRankCycleType: Int) {
        this.mRankCycleType = mRankCycleType
        monthTotalState()
        ServiceLocator.getService(HallService::class.java).rankManager.requestRank(RANK_TYPE_OF_RICH)
        if (mRecyclerView != null) {
            mRecyclerView!!.scrollToPosition(0)
        }
    }

    fun monthTotalState() {}

    /**
     * Binds the header and list views by id; later methods dereference these with !!.
     */
    override fun findView() {
        mRecyclerView = findViewById(R.id.rlv_recyclerview) as RecyclerView
        mRank_gapval = findViewById(R.id.rank_gapval) as TextView
        magicIndicator = findViewById(R.id.rank_magicindicator) as JMMagicIndicator
        mRankNameTV = findViewById(R.id.tvRankName) as TextView
        mRankIndex = findViewById(R.id.tvRankIndex) as TextView
        mRankMsg = findViewById(R.id.rankMsg) as TextView
        mRankImgHead = findViewById(R.id.ivRankImgHead) as ImageView
        mPrivilegeHeadView = findViewById(R.id.privilegeHeadView) as PrivilegeHeadView
        mRankSex = findViewById(R.id.ivRankSex) as ImageView
        mImgWealthLevel = findViewById(R.id.imgWealthLevel) as ImageView
    }

    /**
     * Resets to the day tab before the first request, matching the tab that setView selects.
     */
    fun initRichData() {
        Logger.info("HallService_", "RichPresenter initRichData")
        mRankCycleType = 0
        monthTotalState()
        ServiceLocator.getService(HallService::class.java).rankManager.requestRank(RANK_TYPE_OF_RICH)
    }

    /**
     * Redraws rows only while the fragment is resumed; a call at any other time is dropped.
     */
    override fun refreshPlayerRoomStatus() {
        if (isResumed) {
            mRichAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Both avatar views share the same action. Only for a super admin, it posts a TimedEntry with
     * the signed-in profile's id, or 0 without a session, and its icon.
     */
    override fun setListener() {
        mRankImgHead!!.setOnClickListener {
            if (AdminHelper.isSuperAdmin()) {
                val userID = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.id?:0L
                val icon = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.icon
                EventBus.post(TimedEntry(userID, false, icon))
            }
        }

        mPrivilegeHeadView!!.setOnClickListener {
            if (AdminHelper.isSuperAdmin()) {
                val userID = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.id?:0L
                val icon = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.icon
                EventBus.post(TimedEntry(userID, false, icon))
            }
        }
    }

    override fun needCacheInMemory(): Boolean { return false }
    override fun onBackPressed(): Boolean { return false }
    override fun isCanBackDrawView(): Boolean { return false }
    override fun initBefore() {}

    /**
     * Order matters: the adapter must exist before any result can arrive, and the titles must be
     * added before initMagicIndicator reads their count.
     */
    override fun setView() {

        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        mRichAdapter = JRRichAdapter(context)
        mRecyclerView!!.adapter = mRichAdapter
        initRichData()

        mListTitle.add(getString(R.string.day_rank))
        mListTitle.add(getString(R.string.week_rank))
        mListTitle.add(getString(R.string.month_rank))

        initMagicIndicator()
        // Marks tab 0 as selected, matching the index that initRichData reset.
        fragmentContainerHelper.handlePageSelected(0)
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_activity_rank_rich
    }

    override fun onAttach(context: Context) {
        mHall = context
        super.onAttach(context)
    }

    /**
     * Affects only requests made after this call; data already shown is not reloaded.
     */
    fun changeType(type: Int) {
        RANK_TYPE_OF_RICH = type
    }

    /**
     * Stores the result and redraws both the list and the header for the currently selected cycle.
     */
    override fun initRichRankData(rankListReq:JMRankListReq) {
        Logger.info("HallService_", "RichPresenter initStarRankData")
        mRankList = rankListReq
        updateDataByTimeState()
        updatePlayerRanking()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun createPresenter(): RichRankPresenter {
        return RichRankPresenter()
    }

    /**
     * Attaches this fragment as the presenter's view once the base class has built the content
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (mPresenter != null) {
            (mPresenter as RichRankPresenter).attachView(this)
        }
        return view
    }

}
