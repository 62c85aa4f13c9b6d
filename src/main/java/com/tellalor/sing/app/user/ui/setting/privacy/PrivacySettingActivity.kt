/*
 * Shows three privacy switches and keeps them in step with a server-side anonymity setting. On
 * start, each switch shows the logged-in user's master profile value, but only when checkVipLevel
 * passes. A tap on a row sends a request through userAnnoReq with a setting id and the wanted
 * state. The switch flips only after that request reports success, and the new state is also
 * written to a SharedData flag. Turning a setting on needs the VIP check; turning it off does not.
 */
package com.tellalor.sing.app.user.ui.setting.privacy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.init.AppEnv
import app.log.Logger
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.dalsarel.data.SharedData
import com.renvovia.base.BaseActivity
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.vip.VipPrivilegeTipsDialog
import com.tellalor.sing.app.widgets.view.JMSwitchButton
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import pb.nano.JmUserExt

class PrivacySettingActivity : BaseActivity() {

    /**
     * Tag used for this screen's request logs.
     */
    val TAG = "PrivacySettingActivity"

    private lateinit var flCommonTitleBar: FrameLayout
    private lateinit var tvTitle: TextView
    /**
     * Click handlers are set on the row views, not on these switches; code sets each switch once
     * the server call succeeds.
     */
    lateinit var enterRoomAnonymouslyCheckBtn: JMSwitchButton
    lateinit var rankingAnonymouslyCheckBtn: JMSwitchButton
    lateinit var vipOnlineNoticeCheckBtn: JMSwitchButton
    private lateinit var btnBack: ImageView
    private lateinit var enterRoomAnonymouslyBtn: View
    private lateinit var rankingAnonymouslyBtn: View
    private lateinit var vipOnlineNoticeBtn: View

    override fun getLayout(): Int {
        return R.layout.activity_privacy_setting
    }

    /**
     * Every lateinit view is bound first, because all later steps read them.
     */
    override fun initViewAndData() {
            flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
            tvTitle = findViewById(R.id.tvTitle)
            enterRoomAnonymouslyCheckBtn = findViewById(R.id.enterRoomAnonymouslyCheckBtn)
            rankingAnonymouslyCheckBtn = findViewById(R.id.rankingAnonymouslyCheckBtn)
            vipOnlineNoticeCheckBtn = findViewById(R.id.vipOnlineNoticeCheckBtn)
            btnBack = findViewById(R.id.btnBack)
            enterRoomAnonymouslyBtn = findViewById(R.id.enterRoomAnonymouslyBtn)
            rankingAnonymouslyBtn = findViewById(R.id.rankingAnonymouslyBtn)
            vipOnlineNoticeBtn = findViewById(R.id.vipOnlineNoticeBtn)

            StatusBarUtils.setTitleBarPadding(this, flCommonTitleBar)
            StatusBarUtils.setStatusBarTransparent(this)

        tvTitle.text = resources.getText(R.string.Privacy_Setting)

        // Each initial state runs checkVipLevel again and falls back to false when the session,
        // profile or field is null. A user who fails the check sees all three switches off, even
        // if the profile has them on.
        enterRoomAnonymouslyCheckBtn.isChecked =
                if (checkVipLevel()) {
                    ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.isInRoomAnon ?: false
                } else {
                    false
                }

        rankingAnonymouslyCheckBtn.isChecked =
                if (checkVipLevel()) {
                    ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.isRankingAnon ?: false
                } else {
                    false
                }

        vipOnlineNoticeCheckBtn.isChecked =
                if (checkVipLevel()) {
                    ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.isVipOnlineNoticeAnon ?: false
                } else {
                    false
                }

        btnBack.singleClick {
            finish()
        }

        // Setting ids: 1 = enter room, 2 = ranking, 3 = VIP online notice
        enterRoomAnonymouslyBtn.singleClick {
            // An unchecked switch means this tap asks to turn the setting on. That is gated by
            // checkVipLevel: a user who fails it gets the tips dialog, and no request is sent.
            if (!enterRoomAnonymouslyCheckBtn.isChecked) {
                    // 请求
                    if (checkVipLevel()) {
                        // Runs through the main handler once the request ends. On false (an
                        // error), neither the switch nor the stored flag changes.
                        callback = {
                            if (it) {
                                enterRoomAnonymouslyCheckBtn.isChecked = true
                                SharedData.getInstance()
                                        .putBoolean("ENTER_ROOM_ANONYMOUSLY_SETTING_ON", true)
                            }
                        }
                        userAnnoReq(1, true, callback)
                    } else {
                        showVipLevelNotMet()
                    }
            } else {
                // 请求
                callback = {
                    if (it) {
                        // Turning off has no VIP check; the switch clears and false is stored only
                        // after a successful response.
                        enterRoomAnonymouslyCheckBtn.isChecked = false
                        SharedData.getInstance()
                                .putBoolean("ENTER_ROOM_ANONYMOUSLY_SETTING_ON", false)
                    }
                }
                userAnnoReq(1, false, callback)
            }
        }

        // Same flow with setting id 2. For example, a tap while unchecked with the check passing
        // sends userAnnoReq(2, true, ...); a response then checks the switch and stores
        // RANKING_ANONYMOUSLY_SETTING_ON as true.
        rankingAnonymouslyBtn.singleClick {
            if (!rankingAnonymouslyCheckBtn.isChecked) {
                    // 请求
                    if (checkVipLevel()) {
                        callback = {
                            if (it) {
                                rankingAnonymouslyCheckBtn.isChecked = true
                                SharedData.getInstance()
                                        .putBoolean("RANKING_ANONYMOUSLY_SETTING_ON", true)
                            }
                        }
                        userAnnoReq(2, true, callback)
                    } else {
                        showVipLevelNotMet()
                    }
            } else {
                // 请求
                callback = {
                    if (it) {
                        rankingAnonymouslyCheckBtn.isChecked = false
                        SharedData.getInstance()
                                .putBoolean("RANKING_ANONYMOUSLY_SETTING_ON", false)
                    }
                }
                userAnnoReq(2, false, callback)
            }
        }

        // Same flow with setting id 3 and the VIP_ONLINE_NOTICE_SETTING_ON flag.
        vipOnlineNoticeBtn.singleClick {
            if (!vipOnlineNoticeCheckBtn.isChecked) {
                    // 请求
                    if (checkVipLevel()) {
                        callback = {
                            if (it) {
                                vipOnlineNoticeCheckBtn.isChecked = true
                                SharedData.getInstance()
                                        .putBoolean("VIP_ONLINE_NOTICE_SETTING_ON", true)
                            }
                        }
                        userAnnoReq(3, true, callback)
                    } else {
                        showVipLevelNotMet()
                    }
            } else {
                // 请求
                callback = {
                    if (it) {
                        vipOnlineNoticeCheckBtn.isChecked = false
                        SharedData.getInstance()
                                .putBoolean("VIP_ONLINE_NOTICE_SETTING_ON", false)
                    }
                }
                userAnnoReq(3, false, callback)
            }
        }
    }

    /**
     * Reads vipLevel fresh from the session's master profile on every call, so a change during the
     * screen's life takes effect on the next tap.
     */
    private fun checkVipLevel(): Boolean {
        return ServiceLocator.getService(IJMUserService::class.java)?.userSession?.masterProfile?.vipLevel ?: 0 >= 6
    }

    private fun showVipLevelNotMet() {
        VipPrivilegeTipsDialog.newInstance(AppEnv.getString(R.string.VipSixPrivileges))
                .show(supportFragmentManager, "VipPrivilegeTipsDialog")
    }

    /**
     * Holds the callback built by the most recent tap; userAnnoReq receives it as an argument.
     */
    private var callback: ((isSuccess: Boolean) -> Unit)? = null

    /**
     * setting picks the option and stat is the wanted on/off state; the outcome reaches callback
     * as one Boolean.
     */
    private fun userAnnoReq(
            setting: Int,
            stat: Boolean,
            callback: ((isSuccess: Boolean) -> Unit)?
    ) {
        val req = JmUserExt.UserAnonSettingReq()
        req.setting = setting
        req.stat = stat
        // An anonymous subclass supplies the result handlers and execute starts the request; both
        // handlers ignore fromCache.
        object : UserExtRequest.UserAnonSettingRequest(req) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    Logger.errorWithException(
                            TAG,
                            "UserAnonSettingFun onError=== error",
                            error
                    )
                    // Any error, including a null one, reports false; the error itself is only
                    // logged.
                    getMainHandler().post { callback?.invoke(false) }
                }

                override fun onResponse(response: JmUserExt.UserAnonSettingRes?, fromCache: Boolean) {
                    Logger.debug(
                            TAG,
                            "UserAnonSettingFun onResponse=== $response"
                    )
                    // Any response, even null, counts as success, because its content is only
                    // logged and never checked.
                    getMainHandler().post { callback?.invoke(true) }
                }
            }
                .execute()
    }

    /**
     * Drops the callback field before the base class tears the activity down.
     */
    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }
}
