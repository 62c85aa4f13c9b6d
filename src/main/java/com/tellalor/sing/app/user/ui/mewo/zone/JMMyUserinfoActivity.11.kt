package com.tellalor.sing.app.user.ui.mewo.zone

import app.account.IUserProfile
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.toast
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.user.ui.mewo.view.banner.JMZoneBanner
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView
import com.tellalor.sing.app.widgets.JMUserSexLayout
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.widget.UnionInfoView
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.dravivo.common.R
import app.init.AppEnv
import kotlinx.coroutines.launch
import pb.nano.JmCallsvcExt
import service.ServiceLocator

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    @BindView
    lateinit var user_zone_chat_btn: View
    @BindView
    lateinit var mFollowBtnContaienr: View
    @BindView
    lateinit var mLevelInfoLl: LinearLayout
    @BindView
    lateinit var mVideoChatBtn: View
    @BindView
    lateinit var mRefreshLayout: SmartRefreshLayout

    var mUserBean: IUserProfile? = null

    @BindView
    lateinit var zone_back_iv: View

    @BindView
    lateinit var mPlayerSexLayout: JMUserSexLayout
    @BindView
    lateinit var mPlayerNameTv: TextView
    @BindView
    lateinit var mPlayerIconIv: ImageView
    @BindView
    lateinit var mPlayerIdTv: TextView
    @BindView
    lateinit var mPlayerFollowTv: TextView
    @BindView
    lateinit var mPlayerFansTv: TextView
    @BindView
    lateinit var mPlayerWealthIv: ImageView
    @BindView
    lateinit var mPlayerCharmIv: ImageView

    @BindView
    lateinit var mInfoEditIv: ImageView
    @BindView
    lateinit var mMaskBarRl: RelativeLayout
    @BindView
    lateinit var mInfoMaskEditIv: ImageView

    @BindView
    lateinit var mZoneFollowTV: TextView
    @BindView
    lateinit var mZoneChatTV: TextView
    @BindView
    lateinit var mVoiceInfoView: VoiceInfoView

    @BindView
    lateinit var mUnionInfoView: UnionInfoView

    @BindView
    lateinit var mZoneBanner: JMZoneBanner

    @BindView
    lateinit var mZoneIndicate: JMMagicIndicator
    @BindView
    lateinit var mZonePager: ViewPager

    @BindView
    lateinit var tvAdmin: TextView

    @BindView
    lateinit var nationalFlagIV: ImageView

    private var mIsOpenWhaleNotice = false

    private var mIsOpenWhaleTips = false

    /**
     * The flag is only stored here; nothing in this file reads it.
     */
    override fun setWhaleNotice(isOpen: Boolean) {
        mIsOpenWhaleNotice = isOpen
    }

    override fun setWhaleTips(isOpen: Boolean) {
        mIsOpenWhaleTips = isOpen
    }

/**
 * Runs in lifecycleScope, so the whole sequence is cancelled when the activity is destroyed.
 */
fun videoCall(targetId: Long) {
        lifecycleScope.launch {
            // 0L stands in for a missing session so the check below triggers the fetch.
            val masterUid = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.masterProfile?.id ?: 0L
            val masterFlag = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.masterProfile?.flag ?: 0L
            // A missing session or a non-positive id or flag forces a profile fetch first. Only
            // whether that fetch returns a value matters: on failure a prompt is shown and no call
            // is attempted.
            if (masterUid <= 0 || masterFlag <= 0)
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    ?.profileManager?.asyncGetProfileKT(8, masterUid)?.getOrNull()
                    ?: kotlin.run {
                        Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                        return@launch
                    }
            // Video anchors skip the free-call and gold checks.
            if (!BizHelper.isVideoAnchor()) {
                val mGetCallSettingRet = ServiceLocator.getService(IJMUserService::class.java)
                    .getUserBasicMgr()?.profileManager?.callSetting(0)
                val mCallRule = mGetCallSettingRet?.getOrNull()
                val mGoldCount = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.gold ?: 0L
                if (null != mCallRule) {
                    // A call is refused only when no free calls remain and gold is below the fee.
                    // With 0 free calls, 50 gold and a fee of 60, fakeVideoCall runs; with 60 gold
                    // the call goes ahead.
                    if (mCallRule.myFreeCount <= 0 && mGoldCount < mCallRule.callFee) {
                        fakeVideoCall()
                        return@launch
                    }
                } else {
                    // Without a call rule, any positive gold lets the call through.
                    if (mGoldCount <= 0) {
                        // 扣费方式异常
                        fakeVideoCall()
                        return@launch
                    }
                }
            }
            val mCallRet = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                ?.profileManager?.makeCall(targetId)
            // A null result is treated as a failed call, and its error message is shown.
            if (null == mCallRet?.getOrNull()) {
                // 如果呼叫出错了
                toast((mCallRet as Ret.Failure<JmCallsvcExt.CallOther1V1Res>).errorMessage)
            } else {
                val mCallOtherRes =
                    mCallRet.getOrNull()
                mCallOtherRes?.let {
                    // Navigation to the call screen needs mUserBean. Tracking at the end still
                    // runs on a successful call even when mUserBean is null.
                    mUserBean?.let { userBean ->
                        val viewCallEvent = ViewCallEvent(VCEventPushData().apply {
                            channel = it.channel
                            callerHeader = userBean.icon
                            callerName = userBean.name
                            receiverId = userBean.id
                            from = it.cFrom
                            payId = it.payId
                            incomeId = it.incomeId
                        })
                        viewCallEvent.setAppId(it.appId)
                        viewCallEvent.setToken(it.token)
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                            .withInt("type", 0)
                            .withSerializable("data", viewCallEvent)
                            .withIntegerArrayList("USER_PRIVILEGES", ArrayList<Int>().apply {
                                // A null privilege list sends an empty list; each id is narrowed
                                // to Int.
                                userBean.userPrivilege?.forEach { privilege->
                                    add(privilege.userPrivilegeConfId.toInt())
                                }
                            }).navigation(this@JMMyUserinfoActivity)
                    }
                    AnalyticsHelper.trackSendVideoCall(it.channel, targetId)
                }
            }
        }
    }

    class Tab(
        val fragmentClass: Class<*>?,
        val argument: Bundle,
        val tabName: String,
        val router: String = ""
    )

    companion object
}
