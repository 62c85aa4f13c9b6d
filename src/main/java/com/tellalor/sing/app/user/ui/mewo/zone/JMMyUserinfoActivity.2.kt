package com.tellalor.sing.app.user.ui.mewo.zone

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.account.IUserProfile
import app.log.Logger
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.me.personal.JMImagePagerActivity
import com.tellalor.sing.app.room.privilege.animation.PrivilegeAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeEvaAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeSVGAAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.TextUtil
import com.dravivo.common.R
import org.json.JSONException
import time.TimeUtil2
import ui.popup.UserLevelPopup

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    /** 为 2 时显示已关注 */
    private var mOpenType = 0
    @JvmField
    var mIsSkillTab = false
    @JvmField
    var mPlayerId: Long = 0L

    private val mTabList: ArrayList<Tab> = ArrayList <Tab> ()
    private val TAB_INFO = JMZoneFragment::class.java.simpleName
    private var mUserBean: IUserProfile? = null

    /** 动画特效 */
    private lateinit var mPrivilegeAnimView: FrameLayout
    private lateinit var fmtCarAnimate: FrameLayout

    /** 特权动画 */
    private val mAnimDynamicKeyValues: HashMap<String, AnimationParam> = HashMap()
    /** 进场动画状态设置 */
    private var mEntryAnimShown = false
    private var mPrivilegeAnimation: PrivilegeAnimation? = null
    private var mLevelInfoPopupWidow: UserLevelPopup?= null

    private var mTrendTabTitleTv: TextView? = null

    private var mIsRefreshing: Boolean = false
    private var mRefreshTime: Long = 0

    /**
     * 初始化页面数据
     */
    private fun initPageData() {
        val args = Bundle()
        // Clearing first means repeated calls always leave exactly one tab.
        mTabList.clear()
        args.putLong("playerId", mPlayerId)
        args.putBoolean("isSkillTab", mIsSkillTab)
        mTabList.add(Tab(JMZoneFragment::class.java, args, TAB_INFO))
        // The trend title view is dropped whenever the tab list is rebuilt.
        mTrendTabTitleTv = null
    }

    /**
     * 充值余额不足
     */
    private fun insufficientCoinsAndRecharge() {
        Prompt.showDefault(getString(R.string.Video_CallOver_CoinNotEnough))
        RouterManager.chargeDialog(this, true)
    }

    /**
     * 是否包含某tab
     */
    private fun isContainTab(tabName: String): Boolean {
        for (item in mTabList) {
            if (TextUtil.isSameString(tabName, item.tabName))
                return true
        }
        return false
    }

    /**
     * 检查是否被对方拉黑
     *
     * @return true: 不是黑名单任何一方
     */
    private suspend fun isNotBlockedByPlayer(): Boolean {
        var status = 0

        mUserBean?.let {
            // getOrNull turns a failed request into null, which falls back to 0 below.
            val rel = presenter.getFriendRelation(it.id, presenter.selfId).getOrNull()
            status = rel?.friendType ?: 0
        }

        // Only -1 counts as blocked. A missing profile or a failed relation lookup leaves status
        // at 0, so both are treated as not blocked.
        return status != -1
    }


    private fun loadAnimation(animationView: SVGAImageView, url: String) {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                animationView.setVideoItem(videoItem)
                animationView.startAnimation()
            }

            // Parse errors are ignored, so the view keeps whatever it showed before.
            override fun onError() {}
        }, null)
    }

    /**
     * 弹出选择通话方式的弹窗
     */
    private fun makeCall(canVideo: Boolean, canAudio: Boolean) {
        mUserBean?.let {
            val chatDialog = OneVOneOnlineUserCallDialog()
            val userPrivilegeList = ArrayList<Int>()
            // Only privilege conf ids are passed on to the dialog, in list order; a null list
            // gives an empty one.
            it.userPrivilege?.let {
                it.forEach {
                    userPrivilegeList.add(it.userPrivilegeConfId.toInt())
                }
            }

            val bizUser = BizHelper.UserBean(it.id, it.name, it.icon, userPrivilegeList)
            chatDialog.setPlayer(bizUser)

            // 1 when the current user is a video or audio anchor, otherwise 2.
            val player_status: Int = if(BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()){
                1
            }else{
                2
            }

            chatDialog.setCallStyle(player_status)
            val bundle = Bundle()
            bundle.putBoolean("VIDEO_CALL_ENABLED", canVideo)
            bundle.putBoolean("VOICE_CALL_ENABLED", canAudio)
            // The dialog reads these two flags from its arguments to decide which call types to
            // offer.
            chatDialog.arguments = bundle
            chatDialog.show(supportFragmentManager, "OneVOneOnlineUserCallDialog")
        }
    }

    /**
     * 刷新个人主页数据
     */
    private fun onRefresh() {
        // The flag is set before the requests go out. The time stamp marks when they were issued,
        // not when they complete.
        mIsRefreshing = true
        presenter.getProfileInfo()
        presenter.getZoneCover()
        presenter.getZoneData(mPlayerId)
        presenter.refreshTrendDetails()
        mRefreshTime = TimeUtil2.now()
    }

    /**
     * 播放特权动画
     */
    private fun playAnimation(privilegeUrl: String, privilegeTip: ByteArray, privilegeType: Int, headImgUrl: String, nickName: String) {
        // An empty tip skips playback and leaves mPrivilegeAnimation as it was.
        if (privilegeTip.isNotEmpty()) {
            when (privilegeType) {
                3 ->{
                    Logger.info("MyZoneActivity", "VAP动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeVapAnimation(applicationContext, privilegeUrl, mAnimDynamicKeyValues)
                    mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                }
                4 ->{
                    Logger.info("MyZoneActivity", "EVA动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeEvaAnimation(privilegeUrl, applicationContext)
                    mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                }
                1 ->{
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeSVGAAnimation(applicationContext,
                            privilegeUrl, JMPathData.getHeadImgUrl(headImgUrl), "head",
                            nickName, "nickname")
                    mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                }
            }
            // For a type other than 1, 3 or 4 no new animation is built, so any earlier instance
            // is started again with this tip.
            mPrivilegeAnimation?.start(privilegeTip)
        }
    }

    private fun playEntranceAnimation(privilegeUrl: String, privilegeTip: ByteArray, privilegeType: Int, headImgUrl: String, nickName: String) {
        // The container is shown and cleared before the tip check, so an empty tip leaves it
        // visible but empty.
        fmtCarAnimate.visable()
        fmtCarAnimate.removeAllViews()
        if (privilegeTip.isNotEmpty()) {
            when (privilegeType) {
                3 ->{
                    Logger.info("MyZoneActivity", "VAP动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeVapAnimation(this, privilegeUrl, mAnimDynamicKeyValues)
                    // The casts below rely on this branch having just built that concrete type.
                    // Loops are set after attaching and before start.
                    mPrivilegeAnimation!!.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeVapAnimation).setLoop(9999)
                }
                4 ->{
                    Logger.info("MyZoneActivity", "EVA动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeEvaAnimation(privilegeUrl, this)
                    mPrivilegeAnimation!!.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeEvaAnimation).setLoop(9999)
                }
                1 ->{
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeSVGAAnimation(this,
                            privilegeUrl, JMPathData.getHeadImgUrl(headImgUrl), "head",
                            nickName, "nickname")
                    mPrivilegeAnimation!!.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeSVGAAnimation).setLoops(9999)
                }
            }
            mPrivilegeAnimation?.start(privilegeTip)
        }
    }

    private fun realVideoChat() {
        try {
            // Nothing happens when no profile is loaded. Exceptions from videoCall are printed and
            // not rethrown.
            mUserBean?.let {
                videoCall(it.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 检测权限
     */
    @Throws(JSONException::class)
    private fun requestStoragePermission() {
        // A tag of 1 puts the button in audio-call mode. Any other tag means video. Each flow runs
        // only when the permission result's what equals 1.
        if (mVideoChatBtn.tag == 1) {
            AnalyticsHelper.trackClickAudioCallBtn("个人主页")
            BizHelper.reqAudioPms {
                if (it.what == 1) goAudioCall()
                true
            }
        } else {
            AnalyticsHelper.trackClickVideoCallBtn("个人主页")
            BizHelper.reqCameraPms {
                if (it.what == 1) tryVideoCall()
                true
            }
        }
    }

    /**
     * sets the window's alpha
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // The attributes are written back because only assigning them to the window applies the
        // change.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    private fun setBanner() {
        mZoneBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            override fun onPageSelected(pos: Int) {
                mBannerIndicator.onPageSelected(pos)
            }
        })
        mZoneBanner.setOnBannerListener { position ->
            val data = (mZoneBanner.images[position] as JMImageBean).imageUrl
            if (!TextUtils.isEmpty(data)) {
                // Repeated quick taps on the banner are dropped before the pager opens.
                if (quickClickLimit(R.id.user_zone_banner)) {
                    return@setOnBannerListener
                }
                JMImagePagerActivity.startImagePagerActivity(this@JMMyUserinfoActivity, mZoneBanner.images, position, 0)
            }
        }
    }

    private fun setFollowButton() {
        // Type 2 shows the followed icon and background. Every other value shows the unfollowed
        // state.
        if (mOpenType == 2) {
            mFollowBtn.setImageResource(R.mipmap.ic_user_zone_followed)
            mFollowBtnContaienr.setBackgroundResource(R.drawable.shape_zone_follow_btn_followed_bg)
        } else {
            mFollowBtn.setImageResource(R.mipmap.ic_user_zone_follow)
            mFollowBtnContaienr.setBackgroundResource(R.drawable.shape_zone_follow_btn_unfollowed_bg)
        }

    }

    private fun setLevelInfoPopupWindow() {
        mLevelInfoPopupWidow = UserLevelPopup(this, mUserBean).also {
            // Dismissing the popup always restores full window opacity.
            it.setOnDismissListener { setBackgroundAlpha(1f) }
        }
    }

}
