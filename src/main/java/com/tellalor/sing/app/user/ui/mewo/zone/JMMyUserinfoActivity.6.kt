package com.tellalor.sing.app.user.ui.mewo.zone

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import app.account.IUserProfile

import butterknife.ButterKnife
import butterknife.OnClick

import com.opensource.svgaplayer.SVGAImageView
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.room.privilege.animation.PrivilegeAnimation
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.user.ui.cynodex.UserOperDialog
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.privilege.PrettyIDView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R

import core.AppCore

import app.display2.DensityUtil
import app.display2.MmkvPrefs

import event.EventSubscriber

import app.friend.ChatManager

import kotlinx.coroutines.launch

import app.log.Logger

import org.greenrobot.eventbus.ThreadMode

import app.im.payload.ImPayloads

import pb.nano.JmCallsvcExt

import router.RouterCenter

import service.ServiceLocator

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    @JvmField
    var mPlayerId: Long = 0
    private val mTabList = ArrayList<Tab>()
    private var mUserBean: IUserProfile? = null
    @JvmField
    var mIsSkillTab: Boolean = false
    private var mBannerHeight: Int = 0
    private var mIsOpenWhaleNotice = false
    private var mIsOpenWhaleTips = false
    private lateinit var mPrivilegeAnimView: FrameLayout
    private var mPrivilegeAnimation: PrivilegeAnimation? = null
    private var mVideoEnabled = false
    private var mVoiceEnabled = false
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    // Hides the free call tip again after it was shown
    private var mHideFreeCallTipTask: Runnable = Runnable { ctyFreeTips.visibility = View.GONE }

    private lateinit var fmtCarAnimate: FrameLayout
    private lateinit var followBtnContainer: LinearLayout
    private lateinit var followSvgaImageView: SVGAImageView
    private lateinit var imvClose: ImageView
    private lateinit var imvMedal: ImageView
    private lateinit var imvShadow: ImageView
    lateinit var person_card_top_bg: ImageView
    private lateinit var prettyIdView: PrettyIDView
    private lateinit var privilegeHeadView: PrivilegeHeadView
    private lateinit var rlLook: RelativeLayout
    lateinit var small_card_block: ConstraintLayout
    private lateinit var subGuildIcon: ImageView
    private lateinit var tvGetTime: TextView
    private lateinit var tvMedalName: TextView
    private lateinit var vip_icon: SVGAImageView
    private lateinit var zoneFlowLayout2: JMFlowLayout
    private lateinit var zoneMedalContainer: LinearLayout
    private lateinit var zone_video_chat_btn: LinearLayout

    private fun showUserOperateDialog(playerId: Long, name: String, playerIcon: String) {
        Logger.info("WOOHOO_IM", "showUserOperateDialog playerId :$playerId, name :$name")
        val dialog =
            UserOperDialog(this@JMMyUserinfoActivity).apply {
                setTargetId(playerId)
                setTargetName(name)
                // The super manager entry is turned off, so its click handler is left empty.
                setSuperManagerAllowed(false)
                setOnItemClickListener(object : UserOperDialog.OperListener {
                    override fun onBlacklistTxtClicked() {
                        blackOrUn(playerId)
                    }

                    override fun onSuperManagerClicked() {
                    }

                    override fun onReportClicked() {
                        toReportActivity(playerId, name, playerIcon)
                    }
                })
                setmIsPopupStyle(true)
            }
        dialog.show()
    }

    private fun toReportActivity(l1: Long, s: String, s1: String) {
        Logger.info("WOOHOO_IM", "toReportActivity playerId :$l1, name :$s")
        ReportUtil.reportUser(l1, s, s1, this)
    }

    private fun updatePager() {
        initPageData()
        // Keeps up to three pages on each side of the current one alive.
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter = object : JMSoftReferencePagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): BaseFragment? {
                // A fragment that fails to build is logged with its position and null is returned,
                // so a bad tab does not crash the pager.
                return try {
                    val tab = mTabList[position]
                    // A tab with a fragmentClass needs a public no-argument constructor; otherwise
                    // its router path builds the fragment.
                    val fragment: BaseFragment = if (tab.fragmentClass != null) {
                        tab.fragmentClass.getConstructor().newInstance() as BaseFragment
                    } else {
                        RouterCenter.getInstance().build(tab.router).navigation() as BaseFragment
                    }
                    // Tab arguments are set after the fragment is built, for both ways of building
                    // it.
                    fragment.arguments = tab.argument
                    fragment
                } catch (e: Exception) {
                    AppCore.logError(e, "getItem %d fail", position)
                    null
                }

            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }

        mZoneIndicate.navigator = getIndicator()
        // mIsSkillTab is used once: it opens the second tab, then is cleared so a later rebuild
        // keeps the current tab. This needs at least two tabs.
        if (mIsSkillTab) {
            mZonePager.currentItem = 1
            mIsSkillTab = false
        }
    }

    private fun updateVideoCallBtn() {
        // Does nothing until the profile has loaded, and the coroutine returns early for the
        // user's own page, so no call config is fetched for self.
        if (mUserBean != null) {
            lifecycleScope.launch {
                if (isSelf()) {
                    return@launch
                }

                // A null result is read as a failure and its error message is shown; on success
                // the call button state is rebuilt from the returned setting.
                val ret = presenter?.getCallConfig(mPlayerId)
                if (ret?.getOrNull() == null) {
                    Prompt.showDefault((ret as Ret.Failure<JmCallsvcExt.CallSetting1V1Res>).errorMessage)
                } else {
                    ret.getOrNull()?.let { config ->
                        MmkvPrefs.putInt("VIDEO_CALL_LOST_CONNECT_TIME_OUT", config.offlineCloseSec)

                        mVideoEnabled = config.enableVideo
                        mVoiceEnabled = config.enableVoice
                        val videoCallEnable = config.enableVideo || config.enableVoice
                        // The call button and the follow and chat labels are shown in turn: when
                        // video or voice calling is on, the call button replaces both labels.
                        mVideoChatBtn.visibility = videoCallEnable.let { if (it) View.VISIBLE else View.GONE }
                        mZoneFollowTV.visibility = videoCallEnable.let { if (it) View.GONE else View.VISIBLE }
                        mZoneChatTV.visibility = videoCallEnable.let { if (it) View.GONE else View.VISIBLE }
                        if (videoCallEnable) {
                            if (BizHelper.isShowFreeTips(config, mVideoChatBtn.tag != 1)) {
                                ctyFreeTips.visibility = View.VISIBLE
                                // The tip hides itself after 10000 ms; onDestroy removes this task
                                // so it never runs after the activity is gone.
                                mHandler.postDelayed(mHideFreeCallTipTask, 10000)
                            }
                        } else {
                            ctyFreeTips.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun findView() {
        ButterKnife.bind(this)
        StatusBarUtils.setTransparent(this, null)
        StatusBarUtils.setLightMode(this)
        // The 305 dp banner height is stored in pixels.
        mBannerHeight = DensityUtil.dip2px(305f)
        zone_video_chat_btn=findViewById(R.id.zone_video_chat_btn)
        small_card_block=findViewById(R.id.small_card_block)
        person_card_top_bg=findViewById(R.id.person_card_top_bg)
        prettyIdView=findViewById(R.id.prettyIdView)
        privilegeHeadView=findViewById(R.id.privilegeHeadView)
        zoneFlowLayout2=findViewById(R.id.zoneFlowLayout2)
        zoneMedalContainer=findViewById(R.id.zoneMedalContainer)
        vip_icon=findViewById(R.id.vip_icon)
        followBtnContainer=findViewById(R.id.followBtnContainer)
        followSvgaImageView=findViewById(R.id.followSvgaImageView)
        subGuildIcon=findViewById(R.id.subGuildIcon)
        imvMedal=findViewById(R.id.imvMedal)
        mPrivilegeAnimView=findViewById(R.id.mPrivilegeAnimView)
        fmtCarAnimate=findViewById(R.id.fmtCarAnimate)
        imvShadow=findViewById(R.id.imvShadow)
        imvClose=findViewById(R.id.imvClose)
        tvMedalName=findViewById(R.id.tvMedalName)
        rlLook=findViewById(R.id.rlLook)
        tvGetTime=findViewById(R.id.tvGetTime)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlockEvent(event: ImPayloads.VisibleTimeInfo) {
        // Closes this page only when the event is visible and its time field equals the shown
        // player id.
        if (event.isVisible && event.time == mPlayerId) {
            finish()
        }
    }


    @OnClick
    fun onChat() {
        mUserBean?.let { bean ->
            val jmFriendBean = JMFriendBean.createSimpleBean(bean.id.toString(), bean.icon, bean.name)
            // The chat is prepared before the chat screen is opened with the friend bean.
            ChatManager.getInstance().prepareChat()
            RouterCenter.getInstance().build("/im/ui/ChatActivity").withParcelable("FriendBean", jmFriendBean).navigation()
        }
    }

    @OnClick
    fun onClickCopy1(view: View) {
        // Tapping the numeric id view copies its text; any other bound view copies the pretty id.
        if (view.id == R.id.zone_player_id_tv) {
            copyDeviceToken(mPlayerIdTv.text.toString())
        } else {
            copyDeviceToken(prettyIdView.prettyId)
        }
    }

    @OnClick
    fun onClickCopy2(view: View) {
        // Copies whichever id is on screen: the numeric id while its view is visible, else the
        // pretty id.
        if (mPlayerIdTv.visibility == View.VISIBLE) {
            copyDeviceToken(mPlayerIdTv.text.toString())
        } else {
            copyDeviceToken(prettyIdView.prettyId)
        }
    }

    @OnClick
    fun onClickFansContainer() {
        // Counts as not self when there is no session or no master profile.
        val isSelf = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.let { profile ->
            profile.id == mPlayerId
        } ?: false
        if (isSelf) {
            // The fans container opens the list on tab 2, and the follow container on tab 1; only
            // the signed-in user's own page navigates.
            RouterCenter.getInstance().build("/user/zone/FollowFansActivity").withInt("TAB_INDEX", 2).navigation()
        }
    }

    @OnClick
    fun onClickFollowBtn(view: View) {
        mUserBean?.let { profile ->
            if (profile.id > 0) {
                followUserRoom(profile.id)
            }
        }
    }

    @OnClick
    fun onClickFollowContainer() {
        val isSelf = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.let { profile ->
            profile.id == mPlayerId
        } ?: false
        if (isSelf) {
            RouterCenter.getInstance().build("/user/zone/FollowFansActivity").withInt("TAB_INDEX", 1).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCore.register(this)
        mIsOpenWhaleNotice = presenter.isOpenWhaleNotice()
        mIsOpenWhaleTips = presenter.isOpenWhaleTips()
    }

    override fun onDestroy() {
        mPrivilegeAnimation?.destroy()
        // Drops the pending hide task so it cannot touch ctyFreeTips after destroy.
        mHandler.removeCallbacks(mHideFreeCallTipTask)
        super.onDestroy()
        // Pairs with the register in onCreate, which lets onBlockEvent receive events.
        AppCore.unregister(this)
    }

    @OnClick
    fun onEditZoneInfoClick() {
        if (isSelf()) {
            RouterCenter.getInstance().build("/user/EditPersonalInfo").navigation()
        } else {
            // 弹出操作框
            mUserBean?.let { profile ->
                showUserOperateDialog(mPlayerId, profile.name, profile.icon?:"")
            }
        }
    }
}
