/*
 * Shows one hourly room ranking, either the current hour or the previous one, chosen by the type
 * in the fragment arguments. Setup runs in this order: initBefore registers for events, reads the
 * type and builds the adapter from the view model. findView binds the views. setView wires
 * refresh, scrolling and the list, observes the LiveData for this type and requests the first
 * load. Each response goes to onLiveDataUpdate, which fills the first-place header, the list of
 * later places and the user's own rank row, and restarts a countdown that requests the ranking
 * again when it ends. Scroll progress is posted as a ScrollEvent ratio from 0 to 1, and both
 * navigation paths finish the host activity.
 */
package com.tellalor.sing.app.room.rank.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.init.AppEnv
import app.display2.DensityUtil
import app.log.Logger
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.room.RoomNavigator
import app.service.ServiceLocator

import com.dalsarel.image.glide.GlideLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.common.JMRoundImageView
import com.tellalor.sing.app.room.rank.data.EnterRoomEvent
import com.tellalor.sing.app.room.rank.data.OpenZoneEvent
import com.tellalor.sing.app.room.rank.data.RoomHourRankItemBean
import com.tellalor.sing.app.room.rank.data.ScrollEvent
import com.tellalor.sing.app.room.rank.viewmodel.HourRankingViewModel
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter

import org.greenrobot.eventbus.Subscribe

import event.EventBus

import com.scwang.smartrefresh.layout.api.RefreshLayout

import router.Router

import pb.nano.JmRoomExt

import org.greenrobot.eventbus.ThreadMode

/**
 * 房间小时榜 Fragment，包含当前小时榜和上一个小时榜
 */
class RoomHorRankingFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key for the rank type; newInstance writes it and initBefore reads it back.
         */
        const val EXTRA_TYPE = "TYPE"

        /**
         * These two values select the ranking in view model calls and are compared against the
         * rankType carried by incoming events.
         */
        const val TYPE_CURRENT_HOUR = 1
        const val TYPE_LAST_HOUR = 2

        const val TAG = "ROOM_HOUR_RANK"

        /**
         * Puts the rank type into the arguments; if the key is missing, initBefore falls back to
         * TYPE_CURRENT_HOUR.
         */
        @JvmStatic
        fun newInstance(type: Int): RoomHorRankingFragment {
            return RoomHorRankingFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                }
            }
        }
    }

    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    /**
     * lateinit and cast as non-null, so findView must run before onSupportVisible or the scroll
     * listener reads it, and the layout must contain this view.
     */
    private lateinit var mNestedScrollView: NestedScrollView
    private var mNo1EmptyIV: ImageView? = null
    private var mNo1OwnerAvatarIV: ImageView? = null
    private var mNo1OwnerAvatarFrameIV: ImageView? = null
    private var mNo1RoomCoverFrameIV: ImageView? = null
    private var mTopBagIV: ImageView? = null
    private var mRoomCoverIV: JMRoundImageView? = null
    private var mMyRoomCoverIV: JMRoundImageView? = null
    private var mRoomInfoTV: TextView? = null
    private var mMyCharmDiffTV: TextView? = null
    private var mMyRoomNameTV: TextView? = null
    private var mRankIndexTV: TextView? = null
    private var mNo1OwnerLabelTV: TextView? = null
    internal var mRecommendInfoTV: TextView? = null
    private var mRecommendInfoContainer: FrameLayout? = null
    private var mMyRankingInfoContainer: ConstraintLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: MultipleViewTypeAdapter? = null
    /**
     * Fetched with the host activity as owner in initBefore; it supplies both the adapter and the
     * LiveData observed in setView.
     */
    internal var mViewModel: HourRankingViewModel? = null
    internal var mRankType: Int = TYPE_CURRENT_HOUR

    /**
     * At most one timer is kept: startRankCountDown cancels the old one before replacing it, and
     * onDestroy cancels the last one.
     */
    private var mTimer: CountDownTimer? = null

    // 背景图高度
    private var mTopBagIVHeight = 0

    // 状态栏高度
    private var mStatusBarHeight = 0

    // TabLayout指示器高度
    private var mTabIndicatorHeight = 0

    // 上次滚动变化比例
    private var mLastScrollYRatio = 0f

    /**
     * Every view except mNestedScrollView is cast as nullable, so later ?. calls quietly skip
     * views the layout lacks.
     */
    override fun findView() {
        mTopBagIV = findViewById(R.id.mTopBagIV) as ImageView?
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout?
        mNestedScrollView = findViewById(R.id.mNestedScrollView) as NestedScrollView
        mNo1OwnerAvatarIV = findViewById(R.id.mNo1OwnerAvatarIV) as ImageView?
        mNo1EmptyIV = findViewById(R.id.mNo1EmptyIV) as ImageView?
        mNo1RoomCoverFrameIV = findViewById(R.id.mNo1RoomCoverFrameIV) as ImageView?
        mNo1OwnerAvatarFrameIV = findViewById(R.id.mNo1OwnerAvatarFrameIV) as ImageView?
        mRoomCoverIV = findViewById(R.id.mRoomCoverIV) as JMRoundImageView?
        mMyRoomCoverIV = findViewById(R.id.mMyRoomCoverIV) as JMRoundImageView?
        mRoomInfoTV = findViewById(R.id.mRoomInfoTV) as TextView?
        mMyCharmDiffTV = findViewById(R.id.mMyCharmDiffTV) as TextView?
        mRankIndexTV = findViewById(R.id.mRankIndexTV) as TextView?
        mMyRoomNameTV = findViewById(R.id.mMyRoomNameTV) as TextView?
        mNo1OwnerLabelTV = findViewById(R.id.mNo1OwnerLabelTV) as TextView?
        mRecommendInfoTV = findViewById(R.id.mRecommendInfoTV) as TextView?
        mMyRankingInfoContainer = findViewById(R.id.mMyRankingInfoContainer) as ConstraintLayout?
        mRecommendInfoContainer = findViewById(R.id.mRecommendInfoContainer) as FrameLayout?
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView?
    }

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int {
        return R.layout.fragment_hour_ranking
    }

    override fun needCacheInMemory(): Boolean = false


    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * The event registration here is paired with the unregister in onDestroy. The type must be
     * read before generateAdapter, because the adapter is built per type.
     */
    override fun initBefore() {
        EventBus.register(this)

        arguments?.let {
            mRankType = it.getInt(EXTRA_TYPE, TYPE_CURRENT_HOUR)
        }

        mViewModel = ViewModelHelper.getActivityModel(
            requireActivity(),
            HourRankingViewModel::class.java
        )

        // Attached to the RecyclerView in initRecyclerView, so initBefore has to run before
        // setView.
        mAdapter = mViewModel?.generateAdapter(mRankType, requireActivity())
    }

    override fun onDestroy() {
        // Cancelling first stops onFinish from requesting data after the fragment is gone.
        mTimer?.cancel()

        EventBus.unregister(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoomEvent(event: EnterRoomEvent) {
        // Events reach every registered fragment, so when both the current-hour and last-hour
        // fragments are alive, only the one whose type matches acts.
        if (event.rankType == mRankType) {
            enterRoom(event.roomId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenZoneEvent(event: OpenZoneEvent) {
        if (event.rankType == mRankType) {
            openMyZoneActivity(event.playerId)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // updateToolbar skips a repeat ratio of 1, so resetting the ratio to 0 makes a newly
        // visible tab always post its position. For example, a tab already scrolled past the
        // header posts ScrollEvent(1f) again.
        mLastScrollYRatio = 0f

        updateToolbar(mNestedScrollView.scrollY)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    override fun setListener() {
        // The tag holds the first-place player id, and 0L means nobody; the click handler only
        // navigates for a positive Long. onLiveDataUpdate resets it and then sets it again.
        mNo1OwnerAvatarIV?.tag = 0L
        mNo1OwnerAvatarIV?.singleClick {
            val playerId = it?.tag
            if (playerId is Long && playerId > 0) {
                openMyZoneActivity(playerId)
            }
        }

        mNo1RoomCoverFrameIV?.singleClick {
            // The response is read from the view model at click time, so it reflects the latest
            // load. Nothing happens when the list is empty or the id is not positive.
            mViewModel?.getRoomHourRankRes(mRankType)?.let { res ->
                if (!res.items.isNullOrEmpty()) {
                    val roomId = res.items[0].playerId
                    if (roomId > 0) {
                        enterRoom(roomId)
                    }
                }
            }
        }
    }

    override fun setView() {
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        mTabIndicatorHeight = DensityUtil.dp2px(44f)
        // The height is read in post because it is still 0 before layout. Until then the derived
        // height in updateToolbar is negative, so the ratio comes out at or below zero and is
        // clamped to 0.
        mTopBagIV?.post {
            mTopBagIVHeight = mTopBagIV?.height ?: 0
        }

        initRefreshLayout()
        initNestedScrollView()
        initRecyclerView()

        // Only the LiveData matching this fragment's type is observed, with the fragment as
        // lifecycle owner. Any other type observes nothing.
        if (mRankType == TYPE_CURRENT_HOUR) {
            mViewModel?.mRoomCurrentHourRankLiveData?.observe(this) {
                onLiveDataUpdate(it)
            }
        } else if (mRankType == TYPE_LAST_HOUR) {
            mViewModel?.mRoomLastHourRankLiveData?.observe(this) {
                onLiveDataUpdate(it)
            }
        }

        // The result is not returned here; it arrives through the observer above.
        mViewModel?.getRoomHourRank(mRankType)
    }

    private fun enterRoom(roomId: Long) {
        if (roomId <= 0) {
            return
        }

        // When the target is already the current room, navigation is skipped but the activity
        // still finishes, so tapping the current room just closes the ranking.
        if (roomId != ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getRoomId()) {
            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId, 0, "")
        }

        requireActivity().finish()
    }

    private fun initNestedScrollView() {
        mNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateToolbar(scrollY)
        })
    }

    /**
     * The ratio is scroll distance over the header height minus the status bar and the 44dp tab
     * bar. For example, a header of 600px, a status bar of 60px and a tab bar of 132px give 408;
     * scrollY 204 gives 0.5, and scrollY 1000 clamps to 1. After 1 is posted, further scrolling
     * stays silent until the ratio falls below 1.
     */
    private fun updateToolbar(scrollY: Int) {
        val height = mTopBagIVHeight - mStatusBarHeight - mTabIndicatorHeight
        var ratio = scrollY * 1.0f / height

        if (ratio > 1f) {
            ratio = 1f
        }

        if (ratio < 0f) {
            ratio = 0f
        }

        if (mLastScrollYRatio >= 1f && ratio == 1f) {
            return
        }

        Logger.debug(TAG, "onScrollChange, scrollY=$scrollY, height=$height, ratio=$ratio")
        EventBus.post(ScrollEvent(ratio))

        mLastScrollYRatio = ratio
    }

    private fun initRefreshLayout() {
        mSmartRefreshLayout?.setRefreshHeader(JMSRefreshHeader(requireActivity()))

        // Load-more is off, so pull-to-refresh is the only gesture that reloads; onLoadMore is
        // left empty.
        mSmartRefreshLayout?.setEnableAutoLoadMore(false)
        mSmartRefreshLayout?.setEnableLoadMore(false)

        mSmartRefreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel?.getRoomHourRank(mRankType)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pass
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onLiveDataUpdate(res: JmRoomExt.RoomHourRankRes?) {
        // The refresh is finished before the null check so the header stops spinning even when the
        // response is null. A null response changes nothing else except clearing the avatar tag.
        mSmartRefreshLayout?.finishRefresh()
        mNo1OwnerAvatarIV?.tag = 0L

        res?.let {
            mRoomCoverIV?.setBorderRadius(DensityUtil.dp2px(18f))

            // residueTime is in seconds. Each response restarts the countdown from the server
            // value.
            startRankCountDown(it.residueTime)

            val beanList = arrayListOf<RoomHourRankItemBean>()

            // With no entries, the cover shows the launcher icon, the first-place and own-rank
            // areas are hidden, and the list is cleared.
            if (res.items.isNullOrEmpty()) {
                GlideLoader.loadImage(
                    mRoomCoverIV,
                    "",
                    R.mipmap.ic_launcher
                )

                setNo1AndMyRankInfo(true)

                mRoomInfoTV?.text = AppEnv.getString(R.string.Auction_Nobody)
                mAdapter?.submitList(beanList)
            } else {
                mNo1OwnerAvatarIV?.tag = res.items[0].playerId

                setNo1AndMyRankInfo(false)

                // Index 0 appears in the header, so the list starts at index 1. Each bean also
                // carries the first-place score. For example, scores [900, 700, 500] give two
                // beans, 700 and 500, each holding 900.
                if (res.items.size > 1) {
                    for (i in 1 until res.items.size) {
                        beanList.add(
                            RoomHourRankItemBean(
                                res.items[i].roomIcon,
                                res.items[i].roomName,
                                res.items[i].score,
                                res.items[i].playerId,
                                res.items[i].playerIcon,
                                res.items[0].score
                            )
                        )
                    }

                }

                mAdapter?.submitList(beanList)

                mRoomInfoTV?.text = res.items[0].roomName

                GlideLoader.loadImage(
                    mRoomCoverIV,
                    JMPathData.getHeadImgUrl(res.items[0].roomIcon, 250),
                    R.mipmap.skin_ic_rectangle_dark_placeholder
                )

                mMyRoomCoverIV?.setBorderRadius(DensityUtil.dp2px(9f))

                GlideLoader.loadImage(
                    mMyRoomCoverIV,
                    JMPathData.getHeadImgUrl(res.roomIcon, 250),
                    R.mipmap.skin_ic_rectangle_dark_placeholder
                )

                GlideLoader.loadCircleAvatar(
                    mNo1OwnerAvatarIV,
                    JMPathData.getHeadImgUrl(res.items[0].playerIcon)
                )

                // In first place the user sees their lead over second place, e.g. 900 - 700 shows
                // 200. With no second entry, or a second score of 0, the text is the fixed "TOP
                // 1".
                if (res.myRanking == 1) {
                    val top2Score = if (res.items.size > 1) {
                        res.items[1].score
                    } else {
                        0L
                    }

                    if (top2Score > 0) {
                        mMyCharmDiffTV?.text = HtmlCompat.fromHtml(
                            AppEnv.getFormattedString(
                                R.string.LeadTop2,
                                DataFormatUtil.getValueFormatted(res.myScore - top2Score)
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        mMyCharmDiffTV?.text = "TOP 1"
                    }
                } else if (res.myScore > 0) {
                    mMyCharmDiffTV?.text = HtmlCompat.fromHtml(
                        AppEnv.getFormattedString(
                            R.string.DistanceTop1,
                            DataFormatUtil.getValueFormatted(res.items[0].score - res.myScore)
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    // A score of zero or below means the user is not ranked yet.
                    mMyCharmDiffTV?.text = AppEnv.getString(R.string.NotRatedYet)
                }

                mMyRoomNameTV?.text = "${res.roomName}"

                // Ranks 1 to 10 are shown as numbers. A scored user outside that range sees 10+,
                // written +10 when the view lays out right to left. With no score the view is
                // INVISIBLE, so it keeps its space.
                if (res.myRanking in 1..10) {
                    mRankIndexTV?.visibility = View.VISIBLE
                    mRankIndexTV?.text = res.myRanking.toString()
                } else {
                    if (res.myScore > 0) {
                        mRankIndexTV?.visibility = View.VISIBLE

                        if (mRankIndexTV?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            mRankIndexTV?.text = "+10"
                        } else {
                            mRankIndexTV?.text = "10+"
                        }
                    } else {
                        mRankIndexTV?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Ids that are not positive are ignored. Otherwise the route gets the player id with a zero
     * room id and room type, and the ranking activity then finishes.
     */
    private fun openMyZoneActivity(playerId: Long) {
        if (playerId <= 0) {
            return
        }

        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", playerId)
                .withLong("room_id", 0L)
                .withInt("room_type", 0)
                .navigation()

        requireActivity().finish()
    }

    /**
     * Hidden views use INVISIBLE so the layout keeps its size. The empty placeholder is the
     * reverse and uses GONE when there is data.
     */
    private fun setNo1AndMyRankInfo(empty: Boolean) {
        mMyRankingInfoContainer?.visibility = if (empty) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        mRecommendInfoContainer?.visibility = if (empty) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        mNo1OwnerAvatarIV?.visibility = if (empty) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        mNo1OwnerAvatarFrameIV?.visibility = if (empty) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        mNo1OwnerLabelTV?.visibility = if (empty) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        mNo1EmptyIV?.visibility = if (empty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun startRankCountDown(countDownSecond: Long) {
        // A negative duration leaves any running timer untouched. A zero duration still creates a
        // timer that finishes at once and reloads.
        if (countDownSecond < 0) {
            return
        }

        mTimer?.cancel()

        // The duration is converted from seconds to milliseconds and ticks once per second; each
        // tick shows the remaining whole seconds.
        mTimer = object : CountDownTimer(countDownSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val countDownStr = TimeFormatUtils.formatDurationHms(millisUntilFinished / 1000)

                // The text change is posted to the view's queue. The wording depends on the type,
                // and any other type leaves the text unchanged.
                mRecommendInfoTV?.let { textView ->
                    textView.post {
                        when (mRankType) {
                            TYPE_CURRENT_HOUR -> {
                                mRecommendInfoTV?.text = AppEnv.getFormattedString(
                                    R.string.WillGetRoomRecommend,
                                    countDownStr
                                )
                            }

                            TYPE_LAST_HOUR -> {
                                mRecommendInfoTV?.text = AppEnv.getFormattedString(
                                    R.string.GotRoomRecommend,
                                    countDownStr
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            override fun onFinish() {
                // Reloading at the end brings a new residueTime through onLiveDataUpdate, which
                // starts the next countdown, so the loop continues across hours.
                mViewModel?.getRoomHourRank(mRankType)
            }
        }.also { it.start() }
    }
}
