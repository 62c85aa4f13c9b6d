/*
 * Holds the signed-in user's session, profile manager, login manager and push handler, and runs
 * the login, logout and start-up steps for them. onStart builds one UserSessionImpl and hands it
 * to the other three helpers, so they all work on the same session. It also registers with the
 * event bus: a profile refresh event triggers a server request for the quick-reply list, which
 * stores its MD5 and configuration in SharedData for getQuickReplyMsgListData to read back.
 * Check-in results are cached from events and cleared on logout. The quick-reply tool checks use
 * the profile's guild ids and creation time to choose a first-use time, then test it against a
 * 24-hour window.
 */
package com.tellalor.sing.core.impl.user

import app.account.UserServiceConstants.SERVICE_NAME
import app.account.UserServiceImpl
import event.EventBus
import app.checkin.CheckinCalendar
import app.checkin.CheckinPopup
import app.checkin.DataResponse
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.dalvenix.core.data.exception.DataException
import com.tencent.qcloud.timchat.utils.PostFirebaseCrashHandler
import com.tellalor.base.kt.getAppScope
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.ILoginManager
import com.tellalor.sing.service.user.basicmgr.UserPushHandler
import com.tellalor.sing.util.JsonUtils
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import app.log.Logger
import app.login.JMLoginManager
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmUserExt.UserQuickMsgListReq
import pb.nano.JmUserExt.UserQuickMsgListRes
import pb.nano.JmUserExt.UserQuickMsgListRes.UserQuickMsgListConf
import profile.RefreshMasterProfileEvent
import app.net.request.UserExtRequest
import app.service.BaseService
import app.service.ServiceLocator
import app.service.IService
import app.session.UserAssetInfo
import app.session.UserSession
import app.session.UserSessionImpl
import app.userbasic.RoomCallbackHub

class JMUserService : BaseService(), IJMUserService {

    private var mUserSession: UserSessionImpl? = null
    private var mUserBasicMgr: UserServiceImpl? = null
    private var mLoginManager: ILoginManager? = null
    private var mUserPush: UserPushHandler? = null

    /**
     * Compared with the profile's createAt in isNewUser; only a createAt strictly greater than
     * this counts as a new user.
     */
    private val startTime = 1699441200

    override fun onStart(vararg services: IService) {
        super.onStart(*services)
        Logger.info(
            SERVICE_NAME, "WOOHOO---UserService实例化mUserSession、JMUserBasicMgr、" +
                    "JMUserPush、JMLoginManager"
        )
        // Registration is what lets the @Subscribe handlers below receive check-in and profile
        // refresh events.
        EventBus.register(this)

        // The session is created first because the profile manager, the login manager and the push
        // handler all take it in their constructors.
        this.mUserSession = UserSessionImpl()
        this.mUserBasicMgr = UserServiceImpl(mUserSession!!)
        this.mLoginManager = JMLoginManager(mUserSession)
        this.mUserPush = UserPushHandler(mUserSession)
        // The push handler gets its event listener and room control before startListen, so it has
        // somewhere to route events once it starts listening.
        this.mUserPush?.apply {
            setEventListener(mLoginManager as JMLoginManager?)
            setRoomControl(mUserBasicMgr)
            startListen()
        }
        SharedData.getInstance().putInt("version_code", 150)
        PostFirebaseCrashHandler.getInstance().init(BaseApplication.application);

    }

    override fun onForeground() {
        super.onForeground()
    }

    override fun onLogin() {
        super.onLogin()
        Logger.info(SERVICE_NAME, " service login ")
        // The profile fetch and the IM limit request run only when both managers exist, but
        // loadUserData below is called either way.
        if (mLoginManager != null) {
            if (mUserBasicMgr != null) {
                mUserBasicMgr!!.profileManager.asyncGetProfile(6, mUserSession!!.masterProfile.id)
                mUserBasicMgr!!.profileManager.getImLimit()
            }
        }
        mUserBasicMgr!!.loadUserData()
        getAppScope().launch {
            mUserBasicMgr!!.profileManager.vipConfig
        }
    }


    override fun onLogout() {
        super.onLogout()
        // The cached check-in results belong to the user who is logging out, so they are dropped
        // before that user's data is cleared.
        checkinRes = null
        dailyCheckInRes = null
        mUserBasicMgr!!.clearUserData()
    }


    override fun getUserBasicMgr(): RoomCallbackHub? = mUserBasicMgr

    /**
     * The manager is made in onStart; nothing reads a value set here.
     */
    override fun setUserBasicMgr(roomCallbackHub: RoomCallbackHub?) {
    }

    override fun getUserSession(): UserSession? = mUserSession

    override fun setUserSession(userSession: UserSession?) {
        // The safe cast means any session that is not a UserSessionImpl is stored as null.
        mUserSession = userSession as? UserSessionImpl
    }

    override fun getLoginManager(): ILoginManager? = mLoginManager

    /**
     * The manager is made in onStart; nothing reads a value set here.
     */
    override fun setLoginManager(iLoginManager: ILoginManager?) {
    }

    private var quickReplyMd5 = ""


    //获取会话首次使用时间
    private fun getFirstUseIMQuickReplyTime(): Long {
        val mProfile = ServiceLocator.getService(IJMUserService::class.java)
            .userSession?.masterProfile
        if (mProfile?.name == null) {
            return 0L
        }
        if ((mProfile.one2OneGuildId ?: 0) > 0 || (mProfile.voiceGuildId ?: 0) > 0)
            return System.currentTimeMillis()
        if (isNewUser(mProfile)) {
            return SharedData.getInstance().getLong(
                firstUseQuickReplyIMTimeKey, System
                    .currentTimeMillis()
            )
        }
        return 0L
    }

    //获取房间首次使用时间
    private fun getFirstUseRoomQuickReplyTime(): Long {
        val mProfile = ServiceLocator.getService(IJMUserService::class.java)
            .userSession?.masterProfile
        if (mProfile?.name == null) {
            return 0L
        }
        if ((mProfile.one2OneGuildId ?: 0) > 0 || (mProfile.voiceGuildId ?: 0) > 0) {
            return 0L
        }
        if (isNewUser(mProfile)) {
            return SharedData.getInstance().getLong(
                firstUseQuickReplyRoomTimeKey
                , System.currentTimeMillis()
            )
        }
        return 0L
    }

    override fun getQuickReplyMsgListData(): UserQuickMsgListConf? {
        // An empty string means nothing is cached, so the result is null.
        val data = SharedData.getInstance().getString(quickReplyDataKey, "")
        return if (data.isNotEmpty()) {
            JsonUtils.fromJson(data, UserQuickMsgListConf::class.java)
        } else {
            null
        }
    }

    /**
     * The list is read back from SharedData; nothing reads a value set here.
     */
    override fun setQuickReplyMsgListData(quickReplyMsgListConf: UserQuickMsgListConf?) {
    }

    private fun getQuickReplyMd5(): String {
        // The stored MD5 from the last successful response is sent with the next request; it is
        // empty before the first success.
        return SharedData.getInstance().getString(quickReplyMd5Key, "")
    }

    private fun isNewUser(profile: UserAssetInfo): Boolean {
        if (profile.createAt > startTime)
            return true
        return false
    }

    //拉取快捷回复列表
    private fun userQuickReplyList() {
        Logger.info(SERVICE_NAME, "userQuickReplyList=====")
        var quickReplyListReq = UserQuickMsgListReq().apply {
            md5 = getQuickReplyMd5()
        }
        val mSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val mProfile = mSession?.masterProfile
        var type = 0
        if ((mProfile?.one2OneGuildId ?: 0) > 0) {
            type = 1
        } else if ((mProfile?.voiceGuildId ?: 0) > 0) {
            type = 2
        } else if (mProfile?.isNewUser == true) {
            type = 3
        }
        quickReplyListReq.userType = type

        Logger.info(SERVICE_NAME, "userQuickReplyList===== req= $quickReplyListReq")
        object : UserExtRequest.UserQuickMsgListRequest(quickReplyListReq) {
            override fun onResponse(rsp: UserQuickMsgListRes?, cache: Boolean) {
                super.onResponse(rsp, cache)
                Logger.info(SERVICE_NAME, "userQuickReplyList response=$rsp ")
                // Only status 0 updates the cache; the MD5 is saved even when conf is null, and in
                // that case the stored list stays as it was.
                if (rsp?.status == 0) {
                    SharedData.getInstance().putString(quickReplyMd5Key, rsp?.md5.toString())
                    rsp.conf?.let {
                        SharedData.getInstance().putString(quickReplyDataKey, JsonUtils.toJson(it))
                    }
                }
            }

            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorWithException(SERVICE_NAME, "userQuickReplyList error= ", error)
            }

        }.execute()
    }

    override fun canShowIMQuickReplyTool(): Boolean {
        val firstUseTime = getFirstUseIMQuickReplyTime()
        // The window is 24 × 3600 × 1000 = 86,400,000 ms. A first-use time of 0 puts the
        // difference far past it, so the result is false; the current time gives a difference near
        // 0, so the result is true.
        if ((System.currentTimeMillis() - firstUseTime) < 24 * 3600 * 1000L) {
            return true
        }
        return false
    }

    override fun canShowRoomQuickReplyTool(): Boolean {
        val firstUseTime = getFirstUseRoomQuickReplyTime()
        if ((System.currentTimeMillis() - firstUseTime) < 24 * 3600 * 1000L) {
            return true
        }
        return false
    }

    companion object {
        //首次使用快捷回复时间sp key
        const val firstUseQuickReplyIMTimeKey = "firstUseQuickReplyIMTimeKey"
        const val firstUseQuickReplyRoomTimeKey = "firstUseQuickReplyRoomTimeKey"
        const val quickReplyMd5Key = "quickReplyMd5Key"
        const val quickReplyDataKey = "quickReplyDataKey"
    }

    private var dailyCheckInRes: CheckinPopup? = null

    override fun getDailyCheckInRes(): CheckinPopup? = dailyCheckInRes

    override fun setDailyCheckInRes(checkinPopup: CheckinPopup?) {
        dailyCheckInRes = checkinPopup
    }

    /**
     * With ASYNC, the handler runs on a background thread, so this field can be written off the
     * thread that reads it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onDailyCheckinRes(res: CheckinPopup) {
        dailyCheckInRes = res
    }

    private var checkinRes: CheckinCalendar? = null

    override fun getCheckinRes(): CheckinCalendar? = checkinRes

    override fun setCheckinRes(checkinCalendar: CheckinCalendar?) {
        checkinRes = checkinCalendar
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRamadanCheckinRes(res: DataResponse) {
        // Only the data part of the response is kept.
        checkinRes = res.data
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRefreshMasterProfile(event: RefreshMasterProfileEvent?) {
        userQuickReplyList()
    }

}
