/*
 * Keeps the signed-in user's profile on mMasterSession's user bean, holds a few server configs in
 * memory, and wraps the user, photo, visitor, privacy and 1v1 call requests. Most methods build a
 * protobuf request, wrap it in a request object or a named *Callback class and call execute().
 * Fire-and-forget methods usually only log errors, while suspend methods use
 * suspendCancellableCoroutine and resume with Ret.Success(response) or Ret.Failure(). Picture
 * uploads flow from uploadPicToOss through OssUploader to reportOssPathToBusinessService and then
 * dispatchUploadPicEvent, where type 17 triggers requestQueryZoneCover. getVipConfigReq,
 * requestQueryZoneCoverKT and getUserVideoList also cancel their request when the coroutine is
 * cancelled.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.IUserProfile
import app.account.UserServiceConstants
import android.text.TextUtils
import session.AppSessionProvider
import event.EventBus
import com.google.protobuf.nano.MessageNano
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.base.kt.getAppScope
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.hall.hall.video.entity.VideoModel
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.service.user.bean.JMUserBean
import com.dravivo.common.R
import app.init.AppEnv
import app.model2.ModifyIconResponse
import app.model2.ToastEvent
import app.model2.UpdateZoneCoverFailureEvent
import app.net.request.CallSvcRequest
import app.net.request.UserExtRequest
import userevent.UploadPhotoEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import pb.nano.JmCallsvcExt
import pb.nano.JmCommonExt
import pb.nano.JmUserExt
import servant.ServantRequest
import app.service.ServiceLocator
import app.im.ImSessionStatus
import app.checkin.ConfigResponse
import app.checkin.Md5Info
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.resume

/**
 * 用户个人信息相关的存储和管理
 *
 */
class JMProfileManager : JMProfileManagerKt() {

    companion object {
        const val TAG = "ProfileManager"
    }

    private var mUserAuditDetail: JmUserExt.JmUserAuditDetailRes? = null

    private val mCachOthersLst = HashMap<Long, IUserProfile>()

    private val mImLimitConfig = ArrayList<JmUserExt.PLimitInfo>()

    /**
     * In-memory VIP level config. The vipConfig getter sets it when it loads the value from
     * SharedData, and getVipConfigReq sets it on every successful response; it stays null until
     * one of those succeeds.
     */
    var vipLevelConfig: ConfigResponse? = null

    /**
     * The last response of requestVisitorOptLimit. It stays null until the first response arrives
     * and is read through visitorOptLimit, which never hands out null.
     */
    internal var mVisitorOptLimit: JmUserExt.JmVisitorOptLimitRes? = null

    /**
     * The last response of getPrivilegeConf, exposed by privilegeConfRes; it stays null until that
     * request succeeds.
     */
    internal var mGetPrivilegeConfRes: JmUserExt.GetPrivilegeConfRes? = null

    /**
     * Turns server video clips into list items one for one, in the same order; an empty array
     * gives an empty list. Every model is created with selected = true and the current
     * ImSessionStatus.status as source.
     */
    internal fun convertVideoData(clips: Array<JmUserExt.VideoClip>): ArrayList<ShortVideoInfoItem> {
        val items = ArrayList<ShortVideoInfoItem>()
        clips.forEach {
            val model = VideoModel().apply {
                source = ImSessionStatus.status
                // Clip fields go into VideoModel slots whose names differ: the clip id goes into
                // fileSize, mediaTimeSec into type and videoDescr into cutPath. Code reading these
                // models back must look in those fields.
                fileSize = it.videoClipId
                path = it.mediaUrl
                width = it.mediaWidth
                height = it.mediaHeight
                rotation = it.mediaRotate
                type = it.mediaTimeSec
                coverPath = it.videoCover
                cutPath = it.videoDescr
                selected = true
            }
            // Each item also carries the clip's approval status code and the clip id a second
            // time, outside the model.
            ShortVideoInfoItem(model, it.vodApproveStatCode, it.videoClipId).let {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Returns the field itself, not a copy, so callers see any later change to mImLimitConfig; the
     * value is never null despite the nullable type.
     */
    override val imLimitConfig: ArrayList<JmUserExt.PLimitInfo>? get() {
        return mImLimitConfig
    }

    override fun getImLimit() {

    }

    // 2: 头像, 3: 空间照片, 17: 空间封面
    private fun dispatchUploadPicEvent(op: Int, mSuccess: Boolean, msg: String?) {
        // Maps the upload type to its result: 2 posts ModifyIconResponse and 3 posts
        // UploadPhotoEvent, each with the flag and message. 17 re-queries on success, or posts a
        // failure event plus a toast on failure. Any other op dispatches nothing.
        when (op) {
            2 -> {
                dispatchEvent(ModifyIconResponse(mSuccess, msg))
            }
            3 -> {
                dispatchEvent(UploadPhotoEvent(mSuccess, msg))
            }
            17 -> {
                if (mSuccess) {
                    // A successful cover upload posts no event here; listeners get the new cover
                    // from the follow-up query through QueryZoneCoverCallback.
                    requestQueryZoneCover(mMasterSession.getUserInfo().id)
                } else {
                    dispatchEvent(UpdateZoneCoverFailureEvent())
                    dispatchEvent(ToastEvent(msg))
                }
            }

        }
    }

    //上传成功之后在这里回调
    private fun reportOssPathToBusinessService(op: Int, path: String) {
        // Only the avatar type stores a value locally. The icon becomes the URL path without its
        // leading slash, so a remote path of /a/b.jpg is stored as a/b.jpg.
        if (op == 2) {
            try {
                val url = URL(path)
                val bean = mMasterSession.getUserInfo()
                bean.icon = url.path.substring(1)
            } catch (e: Exception) {
                // A malformed remoteUrl makes URL() throw, which reports failure and returns early
                // so no success event follows.
                dispatchUploadPicEvent(op, false, AppEnv.getString(R.string.upload_failed))
                return
            }
        }
        // Types 3 and 17 skip URL parsing and report success straight away.
        dispatchUploadPicEvent(op, true, AppEnv.getString(R.string.upload_success))

    }

    /**
     * A non-positive userId is dropped silently, with no event or log. Otherwise a one-element id
     * list is sent, and the caller's id travels with AsyncGetProfileCallback.
     */
    override fun asyncGetProfile(id: Int, userId: Long) {
        if (userId <= 0) {
            return
        }
        Logger.infoFormat(UserServiceConstants.userTag, "http query user info userId = %d", userId)
        val req = JmUserExt.JmPlayerInfoListReq()
        req.ids = longArrayOf(userId)
        AsyncGetProfileCallback(req, this, userId, id).execute()
    }

    /**
     * Returns early only for a non-null empty array; a null array is put into the request
     * unchanged.
     */
    override fun asyncGetProfile(id: Int, ids: LongArray?) {
        if (ids != null && ids.isEmpty()) {
            return
        }
        val req = JmUserExt.JmPlayerInfoListReq()
        req.ids = ids
        AsyncGetProfileListCallback(req, this).execute()
    }

    override suspend fun asyncGetProfileKT(id: Int, ids: LongArray?) {
    }

    /**
     * 获取个人相册（包括封面相册）
     */
    override fun getPlayerPhotoData(playerId: Long) {
        // The response is handled by ImageInfoListRequest itself; this override adds only an error
        // log with the playerId.
        val req = JmUserExt.JmImageInfoListReq()
        req.playerId = playerId
        object : UserExtRequest.ImageInfoListRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(
                    UserServiceConstants.userTag,
                    "get playerPhotoData fail. playerId = %d, msg = %s",
                    playerId,
                    error.message
                )
            }
        }.execute()
    }

    /**
     * Suspends until the request answers: a response resumes with Ret.Success and any
     * DataException with Ret.Failure(), which carries no error detail.
     */
    override suspend fun adminSubmit(
        op: Int,
        targetId: Long,
        strValue: String,
        inValue: Int
    ): Ret<JmUserExt.OperatorByAbilityRes> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.OperatorByAbilityReq()
        // The four arguments are copied into the request one to one; their meaning depends on op.
        req.op = op
        req.targetId = targetId
        req.inValue = inValue
        req.strValue = strValue
        object : UserExtRequest.OperatorByAbilityRequest(req) {
            override fun onResponse(response: JmUserExt.OperatorByAbilityRes, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    /**
     * This overload leaves req.opType at its default; the four-argument overload sets it and also
     * logs the call.
     */
    override fun banID(playerId: Long, banType: Int, time: Int) {
        val req = JmUserExt.JmSuperManagerReq()
        req.playerId = playerId
        req.banType = banType
        req.time = time
        object : UserExtRequest.SuperManagerRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(UserServiceConstants.userTag, "banID error, msg = %s", error.message)
            }
        }.execute()
    }

    /**
     * Fire-and-forget: the caller gets no result. Failures are only logged, with every argument
     * included.
     */
    override fun banID(playerId: Long, banType: Int, time: Int, opType: Int) {
        Logger.infoFormat(
            UserServiceConstants.userTag,
            "Supermanager banID tagId = %d , type = %d ,time = %d ,operType = %d ",
            playerId,
            banType,
            time,
            opType
        )
        val req = JmUserExt.JmSuperManagerReq()
        req.playerId = playerId
        req.banType = banType
        req.time = time
        req.opType = opType
        object : UserExtRequest.SuperManagerRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(
                    UserServiceConstants.userTag,
                    "Supermanager banID error tagId = %d , type = %d ,time = %d ,operType = %d, msg = %s",
                    playerId,
                    banType,
                    time,
                    opType,
                    error.message
                )
            }
        }.execute()
    }

    /**
     * Sends an empty level request; MasterLevelCallback receives this manager along with the
     * request.
     */
    override fun getMasterLevel() {
        MasterLevelCallback(JmUserExt.JmLevelReq(), this).execute()
    }

    /**
     * Same as an avatar upload: type 2 through uploadPicToOss.
     */
    @Deprecated("")
    override fun modifyIcon(path: String?) {
        uploadPicToOss(2, path)
    }

    /**
     * Type 3 upload. On success dispatchUploadPicEvent posts UploadPhotoEvent without changing the
     * local bean.
     */
    override fun uploadZonePhoto(path: String?) {
        uploadPicToOss(3, path)
    }

    /**
     * Starts an OSS upload for type 2, 3 or 17. Success reports through
     * reportOssPathToBusinessService, and an upload failure or an OssException thrown at once both
     * report failure through dispatchUploadPicEvent. Exceptions other than OssException are not
     * caught here.
     */
    private fun uploadPicToOss(type: Int, path: String?) {
        try {

            // The callback body carries the same type as the upload, so the user service's
            // UresOssCallback can tell avatar, zone photo and cover apart.
            val callbackReq = JmUserExt.JmUresOssCallbackReq().apply {
                this.type = type
            }

            val request = OssUploadParams().apply {
                // The servant name is the host prefix from ServantRequest plus ".user.UserIntObj".
                setServantName(ServantRequest.getServantHost() + ".user.UserIntObj")
                setFuncName("UresOssCallback")
                setBody(MessageNano.toByteArray(callbackReq))
            }

            // The upload callbacks capture type, so each result is routed back to the branch for
            // the kind of picture that was started.
            OssUploader.getInstance().upload(type, path, request, object : OssUploadCallback {
                override fun onStart(remoteUrl: String, remotePath: String, localPath: String) {
                    Logger.infoFormat(UserServiceConstants.userTag, "uploadPicToOss on start remoteUrl: %s, localPath: %s", remoteUrl, localPath)
                }

                // The remote URL, not the local path, is passed on; for avatars the icon is taken
                // from it.
                override fun onSuccess(remoteUrl: String, remotePath: String, localPath: String) {
                    Logger.infoFormat(UserServiceConstants.userTag, "uploadPicToOss on success remoteUrl: %s, localPath: %s", remoteUrl, localPath)
                    reportOssPathToBusinessService(type, remoteUrl)
                }

                // The OssException itself is only logged; the event carries the generic
                // upload_failed string.
                override fun onFailure(remoteUrl: String, localPath: String, exception: OssException) {
                    Logger.errorFormat(
                        UserServiceConstants.userTag,
                        "uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s",
                        remoteUrl,
                        localPath,
                        exception.toString()
                    )
                    dispatchUploadPicEvent(type, false, AppEnv.getString(R.string.upload_failed))
                }
            })
        } catch (ex: OssException) {
            // Covers failures thrown synchronously by upload(): the error is reported to EventBus
            // and listeners get the same failure event as an asynchronous failure.
            EventBus.reportError(ex, "uploadPicToOss upload throw exception")
            dispatchUploadPicEvent(type, false, AppEnv.getString(R.string.upload_failed))
        }
    }

    /**
     * Sends the property array through SetUserInfoV2Request without any result;
     * updateGenderAndCountry sends the same request but returns the outcome.
     */
    override fun updateCountry(data: Array<JmUserExt.PUserProperty>) {
        val req = JmUserExt.UserInfoV2Req()
        req.data = data
        object : UserExtRequest.SetUserInfoV2Request(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(UserServiceConstants.userTag, "updateCountry error, msg = %s", error.message)
            }
        }.execute()
    }

    private fun isUploadPicToOssOpen(): Boolean {
        return ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isOpen(86)
    }

    /**
     * Copies the player, user, clan and room fields of a full player record onto the master user
     * bean. It then fills userPrivilege and sets analytics super properties from the same record.
     */
    internal fun setPlayerInfo(info: JmCommonExt.JmPlayerInfo) {
        Logger.infoMessage("WOOHOO_USERINFO---flags=${info.player.flags}")
        // Each line fetches getUserInfo() again, so every field lands on whatever bean the session
        // returns at that moment.
        mMasterSession.getUserInfo().name = info.player.nickname
        mMasterSession.getUserInfo().city = info.user.city
        mMasterSession.getUserInfo().clanInfo = info.clan
        mMasterSession.getUserInfo().birthday = info.user.birthday
        mMasterSession.getUserInfo().sex = info.player.sex
        mMasterSession.getUserInfo().signature = info.user.signature
        mMasterSession.getUserInfo().icon = info.player.icon
        mMasterSession.getUserInfo().charm = info.player.charm
        mMasterSession.getUserInfo().charmLevel = info.player.charmLevel
        mMasterSession.getUserInfo().wealth = info.player.wealth
        mMasterSession.getUserInfo().wealthLevel = info.player.wealthLevel
        mMasterSession.getUserInfo().certifs = info.certifs
        mMasterSession.getUserInfo().flag = info.player.flags
        mMasterSession.getUserInfo().roomId = info.roomId
        mMasterSession.getUserInfo().id2 = info.player.id2
        mMasterSession.getUserInfo().fansNum = info.fansNum
        mMasterSession.getUserInfo().followNum = info.followNum
        mMasterSession.getUserInfo().zoneCountry = info.zoneCountry
        mMasterSession.getUserInfo().createAt = info.player.createAt
        mMasterSession.getUserInfo().exp = info.player.onlineExp
        mMasterSession.getUserInfo().slot = info.user.intimateSlot
        mMasterSession.getUserInfo().effects = info.effect

        // 没有特权数据时由特效数据转换
        if (
            info.userPrivilege.isEmpty() &&
            info.effect.isNotEmpty()
        ) {
            // Fallback path: each effect becomes one UserPrivilege from its confId, typeCode and
            // effData, so two effects and no privileges give two privileges.
            val userPrivilegeList = ArrayList<JmCommonExt.UserPrivilege>()
            info.effect.forEach {
                val userPrivilege = JmCommonExt.UserPrivilege().apply {
                    userPrivilegeConfId = it.confId
                    privilegeTypeCode = it.typeCode
                    privilegeData = it.effData
                }
                userPrivilegeList.add(userPrivilege)
            }
            // A record with both lists empty takes the else branch and stores the empty server
            // privilege array.
            mMasterSession.getUserInfo().userPrivilege = userPrivilegeList.toTypedArray()
        } else {
            mMasterSession.getUserInfo().userPrivilege = info.userPrivilege
        }

        mMasterSession.getUserInfo().friendAlias = info.friendAlias
        mMasterSession.getUserInfo().mind = info.user.mind
        mMasterSession.getUserInfo().charmWeekRank = info.charmWeekRank
        mMasterSession.getUserInfo().setWealthWeekRank(info.wealthWeekRank)
        mMasterSession.getUserInfo().billPlayerCard = info.billPlayer
        mMasterSession.getUserInfo().shortIdSlot = info.user.shortIdSlot

        mMasterSession.getUserInfo().giftRanks = info.playerGiftRank

        mMasterSession.getUserInfo().roomName = info.roomName
        mMasterSession.getUserInfo().roomIcon = info.roomIcon
        mMasterSession.getUserInfo().isShowRoomInfo = info.showRoomInfo
        //星座
        mMasterSession.getUserInfo().constellation = info.user.constellation

        mMasterSession.getUserInfo().setIsOnline(info.player.isOnline)

        mMasterSession.getUserInfo().one2OneGuildId = info.one2OneGuildId
        mMasterSession.getUserInfo().subGuildIcon = info.subGuildMedal
        //公会铭牌
        mMasterSession.getUserInfo().guildNameplate = info.guildNameplate

        // vip 等级
        mMasterSession.getUserInfo().vipLevel = info.vipLevel

        // The analytics account id prefers player.id when it is positive and falls back to id2;
        // for example id 0 and id2 123 give 123.
        val id = if (info.player.id > 0) {
            info.player.id
        } else {
            info.player.id2
        }
        HashMap<String, Any>().let { data ->
            data["Account_Id"] = id
            // Sex 2 is sent as "女" and every other value, including 0, as "男". The source fields
            // are fixed empty strings and If_NewUser is always false here.
            data["Account_Gender"] = if (info.player.sex == 2) "女" else "男"
            data["Register_Way"] = ""
            data["Account_Source"] = ""
            data["If_NewUser"] = false
            AnalyticsHelper.setSuperProperties(data)
        }

    }

    /**
     * Resolves in three steps: the memory copy, then SharedData under "wh_vip_config", then a
     * background fetch. A call that finds nothing returns null, and the fetched value serves later
     * reads once it arrives.
     */
    override val vipConfig: ConfigResponse? get() {
        if (vipLevelConfig != null) {
            return vipLevelConfig
        }
        SharedData.getInstance()
            .getObject("wh_vip_config", ConfigResponse::class.java)
            .let {
                if (it != null) {
                    vipLevelConfig = it
                } else {
                    // Every miss launches a new fetch on the app scope, so repeated reads before
                    // the first response can send several requests.
                    getAppScope().launch {
                        getVipConfigReq()
                    }
                }
                return it
            }
    }

    /**
     * Sends the md5 of the cached config, or an empty string if there is none. A response is saved
     * to SharedData and memory and returned, while an error returns the cached copy unchanged,
     * which may be null.
     */
    override suspend fun getVipConfigReq(): ConfigResponse? = suspendCancellableCoroutine { cont ->
        Logger.info(UserServiceConstants.userTag, "[getVipConfigReq] start req======")
        val cacheData =
            SharedData.getInstance()
                .getObject("wh_vip_config", ConfigResponse::class.java)

        val function =
            object : GrowthFunction.GetVipLevelConfigReq(Md5Info().apply {
                this.md5 = cacheData?.md5 ?: ""
            }) {
                override fun onError(error: DataException, cache: Boolean) {
                    super.onError(error, cache)
                    Logger.errorFormat(UserServiceConstants.userTag, "GetVipLevelConfigReq error msg: %s", error.message)
                    cont.resume(cacheData)
                }


                override fun onResponse(response: ConfigResponse, cache: Boolean) {
                    super.onResponse(response, cache)
                    SharedData.getInstance()
                        .putObject("wh_vip_config", response)
                    vipLevelConfig = response
                    cont.resume(response)
                }
            }
        function.execute()
        // Cancelling the coroutine cancels the request, so a late response does not resume a
        // cancelled continuation.
        cont.invokeOnCancellation {
            function.cancel()
        }
    }

    /**
     * 根据用户id查询用户资料
     */
    override suspend fun asyncGetProfileKT(id: Int, userId: Long): Ret<JMUserBean> = suspendCancellableCoroutine { cont ->
        Logger.infoFormat(UserServiceConstants.userTag, "http query user info userId = %d", userId)
        // Unlike asyncGetProfile, a userId of 0 or less is not rejected. The call stays suspended
        // until AsyncGetProfileKtCallback resumes the continuation it is given.
        val req = JmUserExt.JmPlayerInfoListReq()
        req.ids = longArrayOf(userId)
        AsyncGetProfileKtCallback(req, this, userId, cont).execute()
    }

    /**
     * Results for the owner's visitor page are handled by VisitorListCallback; page is passed
     * through unchanged.
     */
    override fun getVisitorList(ownerId: Long, page: Int) {
        val req = JmUserExt.JmVisitorListReq()
        req.ownerId = ownerId
        req.page = page
        VisitorListCallback(req, ownerId).execute()
    }

    /**
     * 获取访客人数
     * @param ownerId Long
     */
    override fun getVisitorNum(ownerId: Long) {
        val req = JmUserExt.JmVisitNumReq()
        req.ownerId = ownerId
        VisitorNumCallback(req, ownerId).execute()
    }

    /**
     * Lists the current user's own visits by page; no owner id is sent.
     */
    override fun getMyVisitorList(page: Int) {
        val req = JmUserExt.JmMyVisitListReq()
        req.page = page
        MyVisitorListCallback(req).execute()
    }

    override fun getVisitorStat() {
        VisitorStatCallback(JmUserExt.JmVisitorStatReq()).execute()
    }

    /**
     * A read before any response triggers requestVisitorOptLimit and returns a new empty limit
     * object, which is not stored; each such read sends another request.
     */
    override val visitorOptLimit: JmUserExt.JmVisitorOptLimitRes get() {
        if (mVisitorOptLimit == null) {
            requestVisitorOptLimit()
        }
        return mVisitorOptLimit ?: JmUserExt.JmVisitorOptLimitRes()
    }

    override fun requestVisitorOptLimit() {
        val req = JmUserExt.JmVisitorOptLimitReq()
        object : UserExtRequest.VisitorOptLimitRequest(req) {
            override fun onResponse(response: JmUserExt.JmVisitorOptLimitRes, cache: Boolean) {
                super.onResponse(response, cache)
                // Every response is stored, including ones delivered with cache = true, and later
                // reads return it without a new request.
                mVisitorOptLimit = response
            }
        }.execute()
    }

    /**
     * op goes only into the error log; it is not put into the request.
     */
    override fun doVisitorOpt(ownId: Long, id: Long, optType: Int, page: Int, visitorId: Long, op: Int) {
        val req = JmUserExt.JmVisitorOptReq()
        req.ownId = ownId
        req.page = page
        req.id = id
        req.optType = optType
        req.visitorId = visitorId
        object : UserExtRequest.VisitorOptRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(
                    UserServiceConstants.userTag,
                    "doVisitorOpt error msg = %s, optType = %d, op = %d",
                    error.message,
                    optType,
                    op
                )
            }
        }.execute()
    }

    override fun getUserAuditDetail() {
        Logger.info(UserServiceConstants.userTag, "getUserAuditDetail start")
        val request = object : UserExtRequest.UserAuditDetailRequest(
            JmUserExt.JmUserAuditDetailReq()
        ) {
            override fun onResponse(response: JmUserExt.JmUserAuditDetailRes, cache: Boolean) {
                super.onResponse(response, cache)
                Logger.info(
                    UserServiceConstants.userTag, "getUserAuditDetail success, %s" + response
                )
                // The response is stored on the master user bean through setUserAuditDetail;
                // errors are logged and leave the bean unchanged.
                mMasterSession.getUserInfo().setUserAuditDetail(response)
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.infoFormat(UserServiceConstants.userTag, "getUserAuditDetail error : %s", error.message)
            }
        }
        request.execute()
    }

    /**
     * No playerId is set, so the request goes out with its default value and asks about the
     * current user's own room.
     */
    override suspend fun getSelfRoomInfo(): Ret<JmUserExt.GetSelfRoomInfoRes> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.GetSelfRoomInfoReq()
        object : UserExtRequest.GetSelfRoomInfoRequest(req) {
            override fun onResponse(response: JmUserExt.GetSelfRoomInfoRes, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    override suspend fun getUserRoomInfo(playerId: Long): Ret<JmUserExt.GetSelfRoomInfoRes> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.GetSelfRoomInfoReq()
        // The Long id is narrowed with toInt(), which keeps only the low 32 bits: 4294967297 is
        // sent as 1.
        req.playerId = playerId.toInt()
        object : UserExtRequest.GetSelfRoomInfoRequest(req) {
            override fun onResponse(response: JmUserExt.GetSelfRoomInfoRes, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    override suspend fun getUserRoomInfoList(ownerId: Long): Ret<JmUserExt.InfoListResp> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.InfoListReq()
        req.ownerId = ownerId
        // The room id list holds only ownerId, so the response covers at most that one room.
        req.roomIdList = longArrayOf(ownerId)
        object : UserExtRequest.GetRoomInfoListRequest(req) {
            override fun onResponse(response: JmUserExt.InfoListResp, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    // 调用协议获取封面配置
    override suspend fun requestQueryZoneCoverKT(playerId: Long): Ret<JmUserExt.JmTypeImageListRes> = suspendCancellableCoroutine { cont ->

        Logger.info(UserServiceConstants.userTag, "requestQueryZoneCover start")
        val req = JmUserExt.JmTypeImageListReq()
        req.playerId = playerId
        // Type 17 selects zone cover images, the same value that uploadPicToOss and
        // reqDeleteZonePhoto use for covers.
        req.type = 17
        val request = object : UserExtRequest.TypeImageListRequest(req) {
            override fun onResponse(response: JmUserExt.JmTypeImageListRes, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }
        request.execute()
        // The registration comes after execute(); cancelling the coroutine cancels the request.
        cont.invokeOnCancellation {
            request.cancel()
        }
    }

    /**
     * JmUserInfoReq.type selects the field to change: 2 nickname, 3 sex, 4 city, 5 signature, 6
     * mind, 7 birthday, 8 voice, 9 country. Each modify method's callback updates the local cache
     * and dispatches the result event its screen waits for.
     */
    override fun modifyNickname(nickname: String?) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 2
        req.nickname = nickname
        // A null nickname goes into the request as null, but the callback gets an empty string;
        // the other modify methods below treat null the same way.
        ModifyNicknameCallback(req, nickname ?: "", this).execute()
    }

    override fun modifySex(sex: Int) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 3
        req.sex = sex
        ModifySexCallback(req, sex, this).execute()
    }

    override fun modifyCountry(zoneCountry: JmCommonExt.ZoneCountry) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 9
        // Only the country code is sent, while the full ZoneCountry goes to the callback for local
        // use.
        req.countryCode = zoneCountry.countryCode
        ModifyCountryCallback(req, zoneCountry, this).execute()
    }

    override fun modifyArea(city: String?) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 4
        req.city = city
        ModifyAreaCallback(req, city ?: "", this).execute()
    }

    override fun modifySignature(signature: String?) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 5
        req.signature = signature
        ModifySignatureCallback(req, signature ?: "", this).execute()
    }

    override fun modifyBirthday(birthday: String?) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 7
        req.birthday = birthday
        ModifyBirthdayCallback(req, birthday ?: "", this).execute()
    }

    override fun modifyMind(mind: String?) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 6
        req.mind = mind
        ModifyMindCallback(req, mind ?: "", this).execute()
    }

    override fun modifyVoiceUrl(voiceUrl: String?, voiceTime: Int) {
        val req = JmUserExt.JmUserInfoReq()
        req.type = 8
        req.voiceUrl = voiceUrl
        // Type 8 sends both the voice URL and its duration; the callback receives both.
        req.voiceTime = voiceTime
        ModifyVoiceUrlCallback(req, voiceUrl ?: "", voiceTime, this).execute()
    }

    /**
     * Resumes with Ret.Success or Ret.Failure(), so the caller can act on the outcome that
     * updateCountry only logs.
     */
    override suspend fun updateGenderAndCountry(data: Array<JmUserExt.PUserProperty>): Ret<JmUserExt.UserInfoV2Res> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.UserInfoV2Req()
        req.data = data
        object : UserExtRequest.SetUserInfoV2Request(req) {
            override fun onResponse(response: JmUserExt.UserInfoV2Res, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    /**
     * Returns whatever getPrivilegeConf last stored, without sending a request; it is null before
     * the first response.
     */
    override val privilegeConfRes: JmUserExt.GetPrivilegeConfRes? get() {
        return mGetPrivilegeConfRes
    }

    override fun getPrivilegeConf() {
        val req = JmUserExt.GetPrivilegeConfReq()
        // Runs with CacheType.NetFirst instead of the default execute(). Each response overwrites
        // mGetPrivilegeConfRes, and errors only log.
        object : UserExtRequest.GetPrivilegeConfRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(
                    UserServiceConstants.userTag,
                    "getPrivilegeConf error, msg = %s",
                    error.message
                )
            }

            override fun onResponse(response: JmUserExt.GetPrivilegeConfRes, cache: Boolean) {
                super.onResponse(response, cache)
                mGetPrivilegeConfRes = response
            }

        }.execute(CacheType.NetFirst)
    }

    /**
     * The 1v1 call wrappers from here to refuseCall share one shape: build the request, resume
     * with Ret.Success or Ret.Failure(), and register no cancellation handler.
     */
    override suspend fun acceptCall(channel: String, cType: Int): Ret<JmCallsvcExt.AcceptCall1V1Res> = suspendCancellableCoroutine { cont ->
        val req = JmCallsvcExt.AcceptCall1V1Req()
        req.channel = channel
        req.cType = cType
        object : CallSvcRequest.AcceptCall1V1Request(req) {
            override fun onResponse(response: JmCallsvcExt.AcceptCall1V1Res, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    override suspend fun callEnd(channel: String, cType: Int): Ret<JmCallsvcExt.OverThisCall1V1Res> = suspendCancellableCoroutine { cont ->
        val req = JmCallsvcExt.OverThisCall1V1Req()
        req.channel = channel
        req.cType = cType
        object : CallSvcRequest.OverThisCall1V1Request(req) {
            override fun onResponse(response: JmCallsvcExt.OverThisCall1V1Res, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    /**
     * Keep-alive for a call channel: only the channel is sent, and each call makes one request.
     */
    override suspend fun callKeepAlive(channel: String): Ret<JmCallsvcExt.CallPingPongRes> =
        suspendCancellableCoroutine { cont ->
            val req = JmCallsvcExt.CallPingPongReq()
            req.channel = channel
            object : CallSvcRequest.CallPingPongRequest(req) {
                override fun onResponse(response: JmCallsvcExt.CallPingPongRes, cache: Boolean) {
                    super.onResponse(response, cache)
                    cont.resume(Ret.Success(response))
                }

                override fun onError(error: DataException, cache: Boolean) {
                    super.onError(error, cache)
                    cont.resume(Ret.Failure())
                }
            }.execute()
        }

    /**
     * targetId, cType and cFrom are copied into the request unchanged.
     */
    override suspend fun makeCall(targetId: Long, cType: Int, cFrom: Int): Ret<JmCallsvcExt.CallOther1V1Res> = suspendCancellableCoroutine { cont ->
        val req = JmCallsvcExt.CallOther1V1Req()
        req.targetId = targetId
        req.cType = cType
        req.cFrom = cFrom
        object : CallSvcRequest.CallOther1V1Request(req) {
            override fun onResponse(response: JmCallsvcExt.CallOther1V1Res, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }


    /**
     * Fetches the call settings of targetId.
     */
    override suspend fun callSetting(targetId: Long): Ret<JmCallsvcExt.CallSetting1V1Res> = suspendCancellableCoroutine { cont ->
        val req = JmCallsvcExt.CallSetting1V1Req()
        req.targetId = targetId
        object : CallSvcRequest.CallSetting1V1Request(req) {
            override fun onResponse(response: JmCallsvcExt.CallSetting1V1Res, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    override suspend fun refuseCall(channel: String, cType: Int): Ret<JmCallsvcExt.RefuseCall1V1Res> = suspendCancellableCoroutine { cont ->
        val req = JmCallsvcExt.RefuseCall1V1Req()
        req.channel = channel
        req.cType = cType
        object : CallSvcRequest.RefuseCall1V1Request(req) {
            override fun onResponse(response: JmCallsvcExt.RefuseCall1V1Res, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    /**
     * Sends no request: it refreshes mMasterSession and writes imgId to the photo log.
     */
    override fun removeMasterPhoto(imgId: Long, op: Int) {
        mMasterSession.refresh()
        Logger.infoFormat(UserServiceConstants.photoTag, "remove Master Photo imgId - %d", imgId)
    }

    /**
     * Deletes an OSS image by id and type. A successful cover delete (type 17) re-queries the
     * cover so listeners get an updated list; op appears only in the logs.
     */
    override fun reqDeleteZonePhoto(id: Long, url: String?, op: Int, type: Int) {
        val req = JmUserExt.JmDeleteOssImageListReq()
        req.id = id
        req.type = type
        // A null or empty url leaves the request's url at its default instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(url)) {
            req.url = url
        }
        object : UserExtRequest.DeleteOssImageListRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(
                    UserServiceConstants.userTag,
                    "remove Photo error, op = %d, err = %s",
                    op,
                    error.message
                )
            }

            override fun onResponse(response: JmUserExt.JmDeleteOssImageListRes, cache: Boolean) {
                super.onResponse(response, cache)
                Logger.infoFormat(UserServiceConstants.userTag, "remove Photo succeed op = %d", op)
                if (type == 17) {
                    requestQueryZoneCover(mMasterSession.getUserInfo().id)
                }
            }
        }.execute()
    }

    /**
     * Fire-and-forget counterpart of requestQueryZoneCoverKT, using the same type 17. Both
     * outcomes post ZoneImageCoverEvent (QueryZoneCoverCallback).
     */
    override fun requestQueryZoneCover(playerId: Long) {
        Logger.info(UserServiceConstants.userTag, "requestQueryZoneCover start")
        val req = JmUserExt.JmTypeImageListReq()
        req.playerId = playerId
        req.type = 17
        QueryZoneCoverCallback(req, playerId).execute()
    }

    /**
     * Type 17 upload: after success, dispatchUploadPicEvent calls requestQueryZoneCover for the
     * current user instead of posting an upload event.
     */
    override fun requestUploadZoneCover(path: String?) {
        uploadPicToOss(17, path)
    }

    override fun changePrivacySetting(onOffType: Int, onOffVal: Int) {
        val req = JmUserExt.JmChangePrivacyReq()
        val onOff = JmUserExt.JmPrivacyTypeVal()
        // onOff is attached before its fields are set; this works because the request holds the
        // same object, not a snapshot.
        req.onOff = onOff
        onOff.onOffType = onOffType
        onOff.onOffVal = onOffVal
        Logger.infoFormat(
            UserServiceConstants.userTag,
            "changePrivacySetting run %d-%d",
            onOffType,
            onOffVal
        )
        // Only one privacy switch, a type and value pair, is sent per call.
        ChangePrivacySettingCallback(req).execute()
    }

    override fun getPrivacySetting(isChange: Boolean) {
        Logger.info(UserServiceConstants.userTag, "getPrivacySetting run")
        val req = JmUserExt.JmPrivacySettingReq()
        // isChange goes along with the request to PrivacySettingCallback.
        PrivacySettingCallback(isChange, req).execute()
    }

    override suspend fun getUserVideoList(playerId: Long): Ret<ArrayList<ShortVideoInfoItem>> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.ListMyVideoReq()
        req.playerId = playerId
        val getUserVideoListFun = object : UserExtRequest.ListUserVideoRequest(req) {
            override fun onResponse(response: JmUserExt.ListMyVideoRes, cache: Boolean) {
                super.onResponse(response, cache)
                // The response list is converted with convertVideoData before resuming, so callers
                // get ShortVideoInfoItem objects.
                cont.resume(Ret.Success(convertVideoData(response.list)))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }
        getUserVideoListFun.execute()
        // Cancelling the coroutine cancels the list request.
        cont.invokeOnCancellation {
            getUserVideoListFun.cancel()
        }
    }

    override suspend fun deleteVideo(videoClipId: Long, vodFileId: String): Ret<JmUserExt.DelMyVideoRes> = suspendCancellableCoroutine { cont ->
        val req = JmUserExt.DelMyVideoReq()
        // Each identifier is optional: only a positive clip id and a non-empty vodFileId are set.
        // (0, "abc") sends only vodFileId, (5, "") sends only the clip id, and (0, "") sends
        // neither.
        if (videoClipId > 0) {
            req.videoClipId = videoClipId
        }
        if (vodFileId.isNotEmpty()) {
            req.vodFileId = vodFileId
        }
        Logger.info(
            "JMProfileManager",
            "deleteVideo--DelMyVideoReq:$req"
        )
        object : UserExtRequest.DelMyVideoRequest(req) {
            override fun onResponse(response: JmUserExt.DelMyVideoRes, cache: Boolean) {
                super.onResponse(response, cache)
                cont.resume(Ret.Success(response))
            }

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                cont.resume(Ret.Failure())
            }
        }.execute()
    }

    /**
     * 更改通知订阅
     * @param op 订阅操作
     * @param eventType 通知类型
     * @param playerIds 订阅通知的对象id
     */
    override fun subscribePlayer(op: Int, eventType: Int, playerIds: LongArray) {
        // If the connection is not authenticated, the method logs and returns without sending
        // anything, and the caller gets no signal.
        if (!ServiceLocator.getService(ConnectApi::class.java).isAuthed()) {
            Logger.info("auth-not", "user not auth, subscribePlayer return")
            return
        }
        val req = JmUserExt.SubscribePlayerReq()
        req.op = op
        req.eventType = eventType
        req.playerIds = playerIds
        object : UserExtRequest.SubscribePlayerRequest(req) {
            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormat(UserServiceConstants.userTag, "subscribePlayer error, msg = %s", error.message)
            }
        }.execute()
    }
}
