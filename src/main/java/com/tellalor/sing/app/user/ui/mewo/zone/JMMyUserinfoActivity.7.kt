package com.tellalor.sing.app.user.ui.mewo.zone

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.account.IUserProfile
import app.display2.DensityUtil
import app.log.Logger
import app.model2.UpdateVoiceUrlEvent
import app.service.ServiceLocator
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.user.ui.mewo.view.JMTransparentHeaderView
import com.tellalor.sing.app.user.ui.mewo.view.banner.JMZoneBanner
import com.tellalor.sing.app.user.ui.personal.voice.RecordVoiceEvent
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import timing.TimeUtil2
import kotlin.jvm.JvmField

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    private var mBannerHeight = 0

    private var mHeaderAnim: ObjectAnimator? = null

    private var mIsHeaderAnimRunning = false

    private var mIsRefreshing = false

    private var mOpenType = 0

    private var mPaused = false

    @JvmField
    var mPlayerId = 0L

    private var mRefreshAnim: ValueAnimator? = null

    private var mRefreshTime = 0L

    private var mShadowDistanceY = 0

    private val mCoverList = arrayListOf<JMImageBean>()

    @BindView(R.id.zone_voice_info_wrapper)
    lateinit var mVoiceInfoView: VoiceInfoView

    private var mUserBean: IUserProfile? = null

    private var mUserPrivilegeConfId = 0L

    private var mEntracePrivilegeConfId = 0L

    private var mEntryAnimUri: String = ""

    /** 是否能接收语音呼叫 */
    private var mVoiceEnabled = false

    /** 是否能接收视频呼叫 */
    private var mVideoEnabled = false

    @BindView(R.id.vip_level_zone_view)
    lateinit var mZoneBanner : JMZoneBanner

    private lateinit var zone_video_chat_btn: LinearLayout

    override fun setListener() {
        mAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val slowDistanceY = mShadowDistanceY * 2

                // The status bar is transparent only while the app bar is fully expanded.
                if (verticalOffset == 0) {
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    window.statusBarColor = ContextCompat.getColor(this@JMMyUserinfoActivity,R.color.colorPrimary)
                }

                // Pages are tagged with their index. Until the current page is attached there is
                // nothing to sync.
                val headView = mViewPager.findViewWithTag<View>(mViewPager.currentItem) ?: return@OnOffsetChangedListener
                val nestedScrollView = headView.findViewById<JMZoneNestedScrollView>(R.id.zone_nestedscrollview)

                // Drives the page's scroll view only when it cannot scroll by itself. Past
                // slowDistanceY it scrolls by the excess offset, and when the bar is fully
                // expanded it returns to the top.
                if ((Math.abs(verticalOffset) >= slowDistanceY || verticalOffset == 0) && !nestedScrollView.canScroll()) {

                    if (Math.abs(verticalOffset) >= slowDistanceY) {
                        nestedScrollView.scrollTo(0, (Math.abs(verticalOffset) - slowDistanceY))
                    } else {
                        nestedScrollView?.scrollTo(0, 0)
                    }

                }

        })

        val zoneHeader = JMTransparentHeaderView(this).apply {
            setOffsetChangeListener(object : JMTransparentHeaderView.OnHeaderOffsetChangeListener {
                override fun onCanRefresh() {
                    // Refreshes only when none is running and more than 30 * 2 * 1000 = 60000 ms
                    // have passed since the last one.
                    if (!mIsRefreshing && (TimeUtil2.now() - mRefreshTime > 30 * 2 * 1000)) {
                        onRefresh()
                    }
                }

                override fun onOffsetChange(offset: Int) {
                    // Pull offset relative to half the banner height. For example, offset 50 with
                    // mBannerHeight 200 gives 0.5, so the banner scales to 1.5x. Negative values
                    // clamp to 0, so the banner never shrinks below its normal size.
                    var scale = offset.toFloat() * 1.0f / mBannerHeight * 2
                    if (scale < 0) scale = 0f
                    mZoneBanner.scaleX = scale + 1
                    mZoneBanner.scaleY = scale + 1
                }
            })
        }

        mRefreshLayout.setRefreshHeader(zoneHeader)
        mRefreshLayout.setHeaderHeight(120F)
        mRefreshLayout.setHeaderMaxDragRate(1.0f)
        mRefreshLayout.setReboundDuration(500)

        zone_video_chat_btn.singleClick {
            makeCall(mVideoEnabled, mVoiceEnabled)
        }
    }

    override fun setView() {
        // 底部操作列表
        mBottomBarLl.visibility = if (!isSelf()) View.VISIBLE else View.GONE
        // 复制 id
        mCopyIV.visibility = if (!isSelf()) View.GONE else View.VISIBLE
        // 广告轮播
        setBanner()
        // pager
        setPager()
        // 计算安全间距
        mShadowDistanceY = DensityUtil.dp2px(329f)
        mInfoEditIv.setImageResource(if (isSelf()) R.drawable.user_zone_edit_icon else R.mipmap.white_more_icon)
        mInfoMaskEditIv.setImageResource(if (isSelf()) R.drawable.user_zone_edit_icon else R.mipmap.white_more_icon)
        mBannerPlaceHolder.bindDelegateView(mZoneBanner)
        mZoneBanner.bindParentView(mBannerPlaceHolder)
        //查看是否关注主播接口
        lifecycleScope.launch {
            if( presenter == null){
                return@launch
            }
            var result = presenter.isFollowed(presenter.selfId, mPlayerId)
            var friendRelRes = result.getOrNull() as JmFriendExt.JmGetFriendRelRes?
            if(friendRelRes != null) {
                // friendType 1 or 2 both count as followed.
                val isFriend = if (friendRelRes.friendType == 1 || friendRelRes.friendType == 2) true else false
                setFollowView(isFriend)
            }
        }

        mPlayerSexLayout.post {
            val margin = mPlayerTv.measuredWidth + mPlayerTvId.measuredWidth + mPlayerOrderLlContainer.measuredWidth
            (mPlayerSexLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Posted so the measured widths are known after layout. The margin is the screen
                // width minus the widths of the name row, the sex layout and 200dp.
                leftMargin = screenWH.getScreenWidth() - (margin + mPlayerSexLayout.measuredWidth + DensityUtil.dp2px(200f))
            }
        }
    }

    /**  设置主播信息 */
    override fun setUserView(userBean: IUserProfile) {
        Logger.debug("MyZoneActivity", "setUserView()-->setUserData()")
        mUserBean = userBean
        addHeaderBg()
        setUserData()
        updateVideoCallBtn()
        setVipBackgroup()
    }

    /** 移除指定的背景 */
    override fun removeCover(pos: Int) {
        val tmpList = mZoneBanner.images
        // mCoverList is kept index-aligned with the banner images, so both lose the same position.
        // An out-of-range pos removes nothing but still refreshes the covers.
        if(pos < tmpList.size) {
            tmpList.removeAt(pos)
            mCoverList.removeAt(pos)
        }

        if (tmpList.isEmpty()) {
            addHeaderBg()
        } else {
            val list = ArrayList<JMImageBean>()
            // Copy first: setZoneCover clears mCoverList before adding, so passing mCoverList
            // itself would leave it empty.
            list.addAll(mCoverList)
            setZoneCover(list)
        }
    }

    /** 更新背景轮播图片 */
    override fun setZoneCover(covers: ArrayList<JMImageBean>) {
        // An empty list is ignored, so the previous covers stay on screen.
        if (covers.isNotEmpty()) {
            mCoverList.clear()
            mCoverList.addAll(covers)
            mBannerIndicator.setCount(covers.size)
            mZoneBanner.update(covers)
        }
    }

    /** 设置关注视图 */
    override fun setFollowView(isFollowed: Boolean) {
        // 2 means already followed and 1 means not followed. onFollowClick sends this value to
        // modifyFriendShip.
        mOpenType = if (isFollowed) 2 else 1
        setFollowButton()
    }

    @OnClick(R.id.zone_follow_cbtn)
    fun onFollowClick() {
        val userBean = mUserBean ?: return
        // When already followed, a confirmation dialog is shown instead of sending the change
        // right away.
        if (mOpenType == 2){
            showConfirmFriendShipDialog()
            return
        }
        lifecycleScope.launch {
            var result = presenter.getFriendRelation(userBean.id, presenter.selfId)
            var type = (result.getOrNull() as JmFriendExt.JmGetFriendRelRes?)?.friendType ?: 0
            // friendType 1 is tracked as mutual follow and anything else as one-way.
            AnalyticsHelper.trackFollow( if( type == 1) "互相关注" else "单向关注","个人主页")
            presenter.modifyFriendShip(userBean.id, mOpenType)
        }
    }

    override fun onPause() {
        mPaused = true
        mUserBean?.run {
            mVoiceInfoView?.stopPlay()
        }

        super.onPause()
        // mIsHeaderAnimRunning is left set, so onResume restarts the header animation.
        if (mIsHeaderAnimRunning) {
            if (mHeaderAnim != null) {
                mHeaderAnim?.cancel()
            }
            if (mHeaderAnim != null) {
                mHeaderAnim?.end()
            }
        }
        if (mIsRefreshing) {
            mRefreshAnim?.cancel()
        }
    }

    override fun onResume() {
        mPaused = false
        super.onResume()
        if (mIsHeaderAnimRunning) {
            mHeaderAnim?.start()
        }

        if (mIsRefreshing) {
            mRefreshAnim?.start()
        }
        // The profile is reloaded on every resume, not only on first display.
        presenter.getProfileInfo()

        AnalyticsHelper.trackPersonalHomePageExpose()
    }

    /**
     * 退出房间
     */
    override fun onLeaveRoom() {
        if (mIsHeaderAnimRunning) {
            mHeaderAnim?.cancel()
            mHeaderAnim?.end()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordVoiceEvent(event: RecordVoiceEvent) {
        // Ignored while paused, so the record dialog is never opened from the background.
        if (mPaused) return
        RouterManager.recordVoiceDialog(this, "", 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVoiceUrlResult(event: UpdateVoiceUrlEvent) {
        if (event.isSuccess()) {
            val userSession =
                ServiceLocator.getService(IJMUserService::class.java).userSession
            userSession?.masterProfile?.apply {
                mVoiceInfoView?.setVoiceInfo(voiceTime, voiceUrl ?: "")
            }
        }
    }

    /** 播放座驾,贵族 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDownloadEvent(resData: ResData) {
        Logger.info("MyZoneActivity", "WOOHOO_GIFT---JMMyZoneActivity#onResDownloadEvent")
        // Each download is matched to its request by id. The two checks are independent, so one
        // event can trigger both animations if the ids are equal.
        if (resData.code == 0 && resData.bufferSize > 0 && mUserPrivilegeConfId == resData.requestId) {
            playAnimation(
                mEntryAnimUri,
                resData.buffer,
                resData.type,
                mUserBean?.icon ?: "",
                mUserBean?.name ?: ""
            )
        }

        if (resData.code == 0 && resData.bufferSize > 0 && mEntracePrivilegeConfId == resData.requestId) {
            playEntranceAnimation(
                mEntryAnimUri,
                resData.buffer,
                resData.type,
                mUserBean?.icon ?: "",
                mUserBean?.name ?: ""
            )
        }
    }

}
