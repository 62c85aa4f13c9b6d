/*
 * Gives room screens one place to read the current room session, to hand chair, kick and
 * friendship actions to the room and IM managers, and to run callback-based requests as suspend
 * calls. Read methods look up RoomComponentProvider through ServiceLocator on every call, so each
 * value reflects the session at that moment and nothing is cached here. Each suspend method builds
 * a nano protobuf request and runs an anonymous subclass of a request type. That subclass's
 * onError or onResponse resumes the coroutine with Ret.Failure or Ret.Success. Picture upload
 * follows the same pattern through OssUploader and its callback.
 */
package com.tellalor.sing.viewmodel

import androidx.lifecycle.ViewModel
import event.EventBus
import com.google.protobuf.nano.MessageNano
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.RoomRankHolder
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.viewmodel.bean.RoomInfo
import app.event.TimedValue
import app.im.ImContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import pb.nano.JmFriendExt.JmFriendOperReq
import pb.nano.JmFriendExt.JmFriendOperRes
import pb.nano.JmFriendExt.JmGetFriendRelReq
import pb.nano.JmFriendExt.JmGetFriendRelRes
import pb.nano.JmRoomExt.JmChairSitReq
import pb.nano.JmRoomExt.JmChairSitRes
import pb.nano.JmRoomExt.JmForbidSpeakReq
import pb.nano.JmRoomExt.JmForbidSpeakRes
import pb.nano.JmRoomExt.JmGetForbidSpeakStateReq
import pb.nano.JmRoomExt.JmGetForbidSpeakStateRes
import pb.nano.JmRoomExt.JmGetRoomRankReq
import pb.nano.JmRoomExt.JmGetRoomRankRes
import pb.nano.JmRoomExt.JmPlayerListRes
import pb.nano.JmRoomExt.JmRoomPlayerListReq
import pb.nano.JmRoomExt.JmUpdateRoomImageReq
import pb.nano.JmRoomExt.JmUpdateRoomImageRes
import pb.nano.JmRoomExt.QueryRoomCheckinCountReq
import pb.nano.JmRoomExt.QueryRoomCheckinCountRes
import pb.nano.JmUserExt.JmPlayerInfoListReq
import pb.nano.JmUserExt.JmPlayerInfoListRes
import pb.nano.JmUserExt.JmSaveRoomCreateAdditionalReq
import pb.nano.JmUserExt.JmSaveRoomCreateAdditionalRes
import pb.nano.JmUserExt.JmUresOssCallbackReq
import app.net.request.FriendExtCall
import app.net.request.RoomRequest
import app.net.request.RoomRequest2
import app.net.request.UserExtRequest
import servant.ServantRequest
import app.service.ServiceLocator
import task.PrioritizedTask
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader

/**
 * Open so that screens can subclass it; it holds no mutable state, only the two constant log tags.
 */
open class RoomViewModel : ViewModel() {

    companion object {
        /**
         * Log tag used by the friend-related calls; the other methods log under the private tag,
         * which holds the same text.
         */
        const val TAG = "RoomViewModel"
    }

    private val tag = "RoomViewModel"

    /**
     * setBanned takes the flag first and the chair id second, the reverse of this method's
     * parameter order, so the call swaps them.
     */
    fun banMic(chairId: Long, status: Boolean) { //ban/unban
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl
            .setBanned(status, chairId)
    }

    /**
     * Sends the cover URL and name from RoomInfo and suspends until one of the two callbacks
     * fires; the caller gets the server's error code, with a null message turned into an empty
     * string.
     */
    suspend fun createRoom(info: RoomInfo): Ret<JmSaveRoomCreateAdditionalRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmSaveRoomCreateAdditionalReq().apply {
                iconUrl = info.remoteCover
                roomName = info.name
            }
            object : UserExtRequest.SaveRoomCreateAdditionalRequest(req) {
                override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                    // The base class handling runs before the coroutine resumes, so whatever it
                    // does happens before the caller continues.
                    super.onError(error, task)
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[createRoom] onError:$error")
                }

                override fun onResponse(
                    response: JmSaveRoomCreateAdditionalRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    // The response is logged only after resuming, so the log line can appear after
                    // the caller has already moved on.
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[createRoom] onResponse:$response")
                }
            }.execute()
        }

    /**
     * Passes oper through unchanged to the friend request. A failure always carries code 0, not
     * the error's code, and the message comes from toString, so a null message reaches the caller
     * as the text "null".
     */
    suspend fun followAndUnFollow(id: Long, oper: Int): Ret<JmFriendOperRes> =
        suspendCancellableCoroutine {
            val request = JmFriendOperReq().apply {
                this.id = id
                this.oper = oper
            }
            // Friend calls report a timeout flag in onError, where the room requests report
            // fromCache; this method does not read it and resumes with a failure either way.
            object : FriendExtCall.FriendOperCall(request) {
                override fun onError(error: DataException, isTimeout: Boolean) {
                    super.onError(error, isTimeout)
                    Logger.errorWithException(TAG, "FriendOper failed  - ", error)
                    it.resume(Ret.Failure(0, error.message.toString()))
                }

                override fun onResponse(
                    response: JmFriendOperRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    Logger.info(TAG, "FriendOper success ")
                    it.resume(Ret.Success(response))
                }

            }.execute()
        }

    /**
     * Sends the target player, duration and on/off flag in one request, so unbanning uses the same
     * call with ifForbidSpeak false; the duration is passed through without checks.
     */
    suspend fun forbidSpeak(
        toPlayerId: Long,
        forbidSpeakTime: Int,
        ifForbidSpeak: Boolean
    ): Ret<JmForbidSpeakRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmForbidSpeakReq().apply {
                this.toPlayerId = toPlayerId
                this.forbidSpeakTime = forbidSpeakTime
                this.ifForbidSpeak = ifForbidSpeak
            }
            object : RoomRequest2.ForbidSpeakRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    // These log lines carry the bracketed label used by queryOnlineList, so log
                    // searches for forbidSpeak must look under that label.
                    Logger.debug(tag, "[queryOnlineList] onError:$error")
                }

                override fun onResponse(
                    response: JmForbidSpeakRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[queryOnlineList] onResponse:$response")
                }
            }.execute()
        }

    /**
     * Asks for one player's speaking-ban state and returns the raw response; reading its fields is
     * left to the caller.
     */
    suspend fun getForbidSpeakState(playerId: Long): Ret<JmGetForbidSpeakStateRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmGetForbidSpeakStateReq().apply {
                this.playerId = playerId
            }
            object : RoomRequest2.GetForbidSpeakStateRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[getForbidSpeakState] onError:$error")
                }

                override fun onResponse(
                    response: JmGetForbidSpeakStateRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[getForbidSpeakState] onResponse:$response")
                }
            }.execute()
        }

    /**
     * Unlike the other suspend wrappers, both callbacks check isActive first, so a callback
     * arriving after the coroutine was cancelled or already resumed does not call resume.
     */
    suspend fun getFriendRelation(playerId: Long, targetId: Long): Ret<JmGetFriendRelRes> =
        suspendCancellableCoroutine {
            val request = JmGetFriendRelReq().apply {
                this.playerId = playerId
                this.targetId = targetId
            }
            object : FriendExtCall.GetFriendRelCall(request) {
                override fun onError(error: DataException, isTimeout: Boolean) {
                    super.onError(error, isTimeout)
                    Logger.infoFormatted(TAG, "GetFriendRelFun error，%s", error.toString())
                    if (it.isActive) {
                        it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    }
                }

                override fun onResponse(
                    response: JmGetFriendRelRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    Logger.info(TAG, "GetFriendRelFun response")
                    if (it.isActive) {
                        it.resume(Ret.Success(response))
                    }
                }
            }.execute()
        }

    /**
     * Prefers fansText as the cover and falls back to coverUrl. For example, a null fansText with
     * coverUrl "a.png" returns "a.png". When both are null or empty the result is "", never null.
     */
    fun getRoomCover(): String {
        val roomImage =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.fansText
        if (!roomImage.isNullOrEmpty()) {
            return roomImage
        }
        val roomCover =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.coverUrl
        if (roomCover.isNullOrEmpty()) {
            return ""
        }
        return roomCover
    }

    /**
     * Returns the room description as stored, which may be null.
     */
    fun getRoomGreeting(): String? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.description
    }

    fun getRoomId(): Long {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId
    }

    fun getRoomLevelIcon(): String? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.subtitle
    }

    /**
     * Reads seatCount, the same field getRoomPattern and pullUpMic read, so the two getters always
     * return the same number.
     */
    fun getRoomMode(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.seatCount
    }

    /**
     * Joins ownerName and nameSuffix with no separator, each null part counting as empty. For
     * example, ownerName "Lin" with a null suffix gives "Lin", and both null give "".
     */
    fun getRoomName(): String {
        return StringBuilder().also {
            it.append(
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.ownerName
                    ?: ""
            )
            it.append(
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.nameSuffix
                    ?: ""
            )
        }.toString()
    }

    /**
     * Returns roomInfo.status as-is; no counting happens here.
     */
    fun getRoomOnlineNum(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.status
    }

    fun getRoomOwnerIcon(): String? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo.icon
    }

    fun getRoomOwnerId(): Long {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo.id
    }

    fun getRoomOwnerName(): String? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo.name
    }

    fun getRoomPattern(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.seatCount
    }

    /**
     * Returns roomInfo.roomLevel as-is.
     */
    fun getRoomViewerNum(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomLevel
    }

    /**
     * isMeAdmin reads the master info's isAdmin flag, while isRoomAdmin compares the raw role value
     * with 20. The two checks are independent, so they can disagree.
     */
    fun isMeAdmin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.isAdmin
    }

    fun isMeRoomOwner(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.isOwner
    }

    /**
     * Asks the chair manager whether the id occupies any chair; true means seated, whichever seat
     * it is.
     */
    fun isOnMic(userId: Long): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.hasPlayerInChairs(
            userId
        )
    }

    /**
     * Compares the raw adminType with 20 directly; any other value, including other roles, gives
     * false.
     */
    fun isRoomAdmin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.adminType == 20
    }

    /**
     * Reads the flag stored on roomInfo instead of comparing getMineId with getRoomOwnerId.
     */
    fun isSelfRoom(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.isSelfRoomOwner
    }

    /**
     * Hands off to the room manager and returns at once; banTime is passed through untouched, and
     * any result or failure is handled inside the manager.
     */
    fun kickoutRoom(playerId: Long, banTime: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.kickoutRoom(
            playerId,
            banTime
        )
    }

    /**
     * chairCtrl.leave takes the player id first and the position second, the reverse of this
     * method's parameters.
     */
    fun leaveChair(position: Int, playerId: Long) {// 下麦
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.leave(
            playerId,
            position
        )
    }

    /**
     * Goes through the IM friend controller and returns nothing, unlike followAndUnFollow, which
     * calls the friend service itself and reports a Ret.
     */
    fun modifyFriendShip(userId: Long, oper: Int) {
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendCtrl.modifyFriendShip(
            userId,
            oper
        )
    }

    /**
     * Its callbacks do not call super before resuming, unlike forbidSpeak and getForbidSpeakState,
     * so only the resume and the log run.
     */
    suspend fun updateRoomImage(roomId: Long, roomImage: String): Ret<JmUpdateRoomImageRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmUpdateRoomImageReq().apply {
                this.roomId = roomId
                this.roomImage = roomImage
            }
            object : RoomRequest2.UpdateRoomImageRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[updateRoomImage] onError:$error")
                }

                override fun onResponse(
                    response: JmUpdateRoomImageRes,
                    fromCache: Boolean
                ) {
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[updateRoomImage] onResponse:$response")
                }
            }.execute()
        }

    /**
     * Suspending counterpart of sitChair: it sends the request itself instead of going through
     * chairCtrl, and it logs the chair id and target under a dedicated chair log tag before the
     * call.
     */
    suspend fun sitChairSuspend(chairId: Int, targetId: Long): Ret<JmChairSitRes> {
        return suspendCancellableCoroutine { continuation ->
            val req = JmChairSitReq().apply {
                this.targetId = targetId
                this.chairId = chairId
            }
            Logger.warnFormatted(
                "RoomService_ChairCtrlTag_chairLog",
                "sitChair chairid: %d  targetId: %d ",
                chairId,
                targetId
            )
            object : RoomRequest.SitChairRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    Logger.errorFormatted(
                        "RoomService_ChairCtrlTag_chairLog",
                        "sitChair failed--error: %s",
                        error.toString()
                    )
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                }

                override fun onResponse(response: JmChairSitRes, fromCache: Boolean) {
                    // The success line always logs code 0; fields of the response are not read
                    // here.
                    Logger.infoFormatted(
                        "RoomService_ChairCtrlTag_chairLog",
                        "sitChair success code: %d",
                        0
                    )
                    continuation.resume(Ret.Success(response))
                }
            }.execute()
        }
    }

    // pull up mic aka sit
    fun pullUpMic(playerId: Long) { // 强制起麦
        // Seats the player in the first free chair the chair manager reports, through the same
        // chairCtrl.sit path as sitChair.
        val roomPattern =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.seatCount
        val firstEmptyChairIndex =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.findEmptySeat()
        // findEmptySeat signals "no free seat" with a value below 0; index 0 is a real chair and
        // passes this check.
        if (firstEmptyChairIndex > -1) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.sit(
                playerId,
                firstEmptyChairIndex
            )
        } else {
            // With every chair taken, the user sees a no-seats prompt and no request is sent.
            Prompt.showDefault("没有席位了哦")
        }
    }

    /**
     * The request carries no fields and returns the player list for the current room session.
     */
    suspend fun queryOnlineList(): Ret<JmPlayerListRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmRoomPlayerListReq()
            val task = object : RoomRequest2.GetPlayerListRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[queryOnlineList] onError:$error")
                }

                override fun onResponse(response: JmPlayerListRes, fromCache: Boolean) {
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[queryOnlineList] onResponse:$response")
                }
            }
            // Keeps a nullable local reference to the task so the cancellation handler can clear
            // it.
            var reqEvent: RoomRequest2.GetPlayerListRequest? = task
            task.execute()
            // release the request reference once the coroutine is cancelled
            continuation.invokeOnCancellation {
                reqEvent = null
            }
        }

    /**
     * Sends an empty request; any room scoping comes from the request class or the session, not
     * from arguments here.
     */
    suspend fun queryRoomCheckinCount(): Ret<QueryRoomCheckinCountRes> =
        suspendCancellableCoroutine { continuation ->
            val req = QueryRoomCheckinCountReq()
            object : RoomRequest2.QueryRoomCheckinCountRequest(req) {
                override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                    super.onError(error, task)
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[queryRoomCheckinCount] onError:$error")
                }

                override fun onResponse(
                    response: QueryRoomCheckinCountRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[queryRoomCheckinCount] onResponse:$response")
                }
            }.execute()
        }

    /**
     * type and rankFlag go to the server unchanged. On success the response is also broadcast, so
     * rank views that listen on EventBus refresh even if this caller is gone.
     */
    suspend fun queryRoomRankList(type: Int, rankFlag: Int): Ret<JmGetRoomRankRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmGetRoomRankReq().apply {
                this.type = type
                this.rankFlag = rankFlag
            }
            val task = object : RoomRequest2.GetRoomRankListRequest(req) {
                override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                    super.onError(error, task)
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[queryRoomRankList] onError:$error")
                }

                override fun onResponse(
                    response: JmGetRoomRankRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    // Posting happens before resume, so subscribers receive the RoomRankHolder
                    // before the suspended caller continues.
                    EventBus.post(RoomRankHolder(response))
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[queryRoomRankList] onResponse:$response")
                }

            }
            // Same cancellation handling as queryOnlineList: only this local reference is cleared.
            var reqEvent: RoomRequest2.GetRoomRankListRequest? = task
            task.execute()
            // release the request reference once the coroutine is cancelled
            continuation.invokeOnCancellation {
                reqEvent = null
            }
        }

    /**
     * Wraps the single id in a one-element array because the request takes a list of ids; the
     * response is still a list, which the caller must index.
     */
    suspend fun queryUserInfo(playerId: Long): Ret<JmPlayerInfoListRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmPlayerInfoListReq().apply {
                ids = longArrayOf(playerId)
            }
            object : UserExtRequest.GetPlayerInfoListRequest(req) {
                override fun onError(
                    error: DataException,
                    fromCache: Boolean
                ) {
                    continuation.resume(
                        Ret.Failure(
                            error.errorCode,
                            error.message ?: ""
                        )
                    )
                    Logger.debug(tag, "[queryUserInfo] onError:$error")
                }

                override fun onResponse(
                    response: JmPlayerInfoListRes,
                    fromCache: Boolean
                ) {
                    continuation.resume(Ret.Success(response))
                    Logger.debug(tag, "[queryUserInfo] onResponse")
                }
            }.execute()
        }

    /**
     * Returns the chair manager's raw index, so a negative result means no chair is free, as
     * pullUpMic checks.
     */
    fun findEmptyChairPosition(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.findEmptySeat()
    }

    /**
     * Falls back to 0 when there is no user session or no master profile, so callers cannot tell
     * "not logged in" apart from an id of 0.
     */
    fun getMineId(): Long {
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
            ?: 0
    }

    /**
     * chairCtrl.sit takes the player id first and the chair position second; this method swaps its
     * own parameters to match.
     */
    fun sitChair(position: Int, playerId: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.sit(
            playerId,
            position
        )
    }

    /**
     * Uploads the local file and resumes with the remote key on success, or with Ret.Failure code
     * -1 on any failure. The params describe a callback to the user service, whose request carries
     * the same type, with the current room id attached.
     */
    suspend fun uploadPicToOss(type: Int, localPath: String): Ret<String> =
        suspendCancellableCoroutine { continuation ->
            try {
                val req = JmUresOssCallbackReq()
                req.type = type
                val params = OssUploadParams().apply {
                    // The service name is built at call time from the servant host plus a fixed
                    // suffix, so it follows whatever host ServantRequest reports.
                    serviceName =
                        ServantRequest.getServantHost() + ".user.UserIntObj"
                    functionName = "UresOssCallback"
                    // getRoomId reads the session when the params are built, so the id is the room
                    // open at upload time, not when the picture was picked.
                    extraOpt["room_id"] = getRoomId()
                    // The callback request is serialized here, after type is set; changes to req
                    // after this line would not reach the upload.
                    data = MessageNano.toByteArray(req)
                }
                OssUploader.getInstance().upload(
                    type,
                    localPath,
                    params,
                    object : OssUploadCallback {
                        override fun onFailure(
                            cosKey: String?,
                            localPath: String?,
                            e: OssException
                        ) {
                            Logger.errorFormatted(
                                tag,
                                "[uploadPicToOss] onFailure remoteUrl: %s, localPath: %s, exception: %s",
                                cosKey,
                                localPath,
                                e.toString()
                            )
                            // Upload failures always use code -1, so callers cannot tell them from
                            // the exceptions caught below by code alone.
                            continuation.resume(Ret.Failure(-1, e.localizedMessage))
                        }

                        // onStart only logs; the coroutine stays suspended until onSuccess or
                        // onFailure.
                        override fun onStart(
                            cosKey: String?,
                            cosPath: String?,
                            localPath: String?
                        ) {
                            Logger.info(
                                tag,
                                "[uploadPicToOss] onStart remoteUrl: " +
                                        cosKey +
                                        ", localPath: " +
                                        localPath +
                                        " remotePath:" +
                                        cosPath
                            )
                        }

                        override fun onSuccess(
                            cosKey: String?,
                            cosPath: String?,
                            localPath: String?
                        ) {
                            Logger.info(
                                tag,
                                "[uploadPicToOss] onSuccess remoteUrl: " +
                                        cosKey +
                                        ", localPath: " +
                                        localPath +
                                        " remotePath:" +
                                        cosPath
                            )
                            // A null key becomes "", so a success can carry an empty string that
                            // callers must check before using it as a URL.
                            continuation.resume(Ret.Success(cosKey ?: ""))
                        }
                    }
                )
            } catch (e: Exception) {
                continuation.resume(Ret.Failure(-1, e.localizedMessage))
                Logger.errorFormatted(tag, "[uploadPicToOss] onFailure exception: %s", e.toString())
            }
        }

    /**
     * Does no management action itself: it posts the user, paired with the user's id, as a
     * TimedValue on EventBus for whichever subscriber handles it.
     */
    fun superManagerOper(userBean: JMUserBean) {
        EventBus.post(TimedValue(userBean.id, userBean))
    }
}
