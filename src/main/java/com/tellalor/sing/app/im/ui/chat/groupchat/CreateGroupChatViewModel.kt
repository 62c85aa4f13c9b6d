/*
 * Creates and edits group chats through the IM SDK. Results are posted as events on the EventBus,
 * and the methods return nothing to the caller. createGroup registers the current user as the only
 * initial member. When that succeeds, it sends a localized tips message into the new group and
 * then posts the result event. setGroupInfo uses the same listener pattern for name and avatar
 * changes. The avatar upload is a suspend function that returns a Ret, and the room helpers only
 * read the current room session.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import app.im.ImContext
import app.init.AppEnv
import app.log.Logger
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import callback.AbstractListener
import com.google.protobuf.nano.MessageNano
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.bean.CreateGroupResultEvent
import com.tellalor.sing.app.im.bean.UpdateGroupInfoResultEvent
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.BaseViewModel
import com.dravivo.common.R
import event.EventBus
import imcallback.ImSendCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import pb.nano.JmUserExt
import servant.ServantRequest
import kotlin.coroutines.resume

class CreateGroupChatViewModel : BaseViewModel() {

    override fun onCreate() {
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Saves one OSS path under the given type through the user extension service. The result is
     * only logged, so neither success nor failure reaches callers.
     */
    private fun reportOssPathToBusinessService(type: Int, ossPath: String) {
        val req = JmUserExt.JmSaveOssImageListReq()
        req.type = type
        req.url = arrayOf(ossPath)
        val request = object : UserExtRequest.SaveOssImageListRequest(req) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted(
                    TAG,
                    "reportOssPathToBusinessService error code: %d, msg: %s!",
                    error.errorCode,
                    error.message
                )
            }

            override fun onResponse(response: JmUserExt.JmSaveOssImageListRes, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info(TAG, "reportOssPathToBusinessService success!")
            }
        }
        request.execute()
    }

    /**
     * The member list holds only the current user's id. Both the id and the creator name come from
     * the master profile of the user session. The outcome arrives only as a
     * CreateGroupResultEvent.
     */
    fun createGroup(groupType: String, groupId: String, groupAvatarUrl: String, groupName: String) {
        Logger.debug(
            TAG,
            "groupType=$groupType, groupId=$groupId, groupAvatarUrl=$groupAvatarUrl, groupName=$groupName"
        )
        val userId =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id.toString()
        val groupCreatorName =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.name.toString()
        WhaleImSdk.getImService().createGroup(
            groupType, groupId, groupAvatarUrl, groupName, listOf(userId)
        )
            .subscribe(object : AbstractListener<Boolean>() {
                override fun onError(code: Int, errorMsg: String?) {
                    Logger.error(TAG, "createGroup onError:code=$code, errorMsg=$errorMsg")
                    // The failure event carries only the flag, while the error code and message
                    // stay in the log.
                    EventBus.post(CreateGroupResultEvent(false))
                }

                // The tips message is sent before the success event is posted. Its own result is
                // only logged, so a group whose tip fails to send is still reported as created.
                override fun onSuccess(data: Boolean?) {
                    Logger.debug(TAG, "createGroup onSuccess")
                    sendGroupTipsMessage(groupId, groupCreatorName)
                    EventBus.post(CreateGroupResultEvent(true))
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /**
     * Sends a new avatar URL and name for an existing group and reports the outcome through
     * UpdateGroupInfoResultEvent.
     */
    fun setGroupInfo(groupId: String, groupAvatarUrl: String, groupName: String) {
        Logger.debug(
            TAG,
            "groupId=$groupId, groupAvatarUrl=$groupAvatarUrl, groupName=$groupName"
        )
        WhaleImSdk.getImService().modifyGroupInfo(
            groupId, groupAvatarUrl, groupName
        )
            .subscribe(object : AbstractListener<Boolean>() {
                override fun onError(code: Int, errorMsg: String?) {
                    Logger.error(TAG, "modifyGroup onError:code=$code, errorMsg=$errorMsg")
                    EventBus.post(UpdateGroupInfoResultEvent(false))
                }

                override fun onSuccess(data: Boolean?) {
                    Logger.debug(TAG, "modifyGroup onSuccess")
                    // The success event echoes the arguments that were passed in, not values read
                    // back from the server.
                    EventBus.post(
                        UpdateGroupInfoResultEvent(
                            true,
                            groupAvatarUrl,
                            groupName
                        )
                    )
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /**
     * Builds a custom message whose payload is the UTF-8 bytes of the localized Group_Created_Succ
     * string, tagged "2003". It is sent with the group id as the peer, and failures are only
     * logged.
     */
    private fun sendGroupTipsMessage(groupId: String, groupCreatorName: String) {
        val txt = AppEnv.getString(R.string.Group_Created_Succ)
        val msg = IMMessage.createCustom(
            txt.toByteArray(),
            "2003", null
        )
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.messageMgr
            .sendMessageToPeer(groupId, msg, object :
                ImSendCallback {
                override fun onSendBefore(message: IMMessage?) {

                }

                override fun onError(errCode: Int, msg: String) {
                    Logger.errorFormatted(
                        TAG,
                        "sendGroupTipsMessage error :  code = %s , message = %s"
                        , errCode.toString(), msg
                    )
                }

                override fun onSuccess(message: IMMessage) {
                    Logger.debug(TAG, "sendGroupTipsMessage success")
                }
            })
    }

    /**
     * Suspends until the OSS uploader reports back. It resumes with Ret.Success holding the remote
     * URL, or with Ret.Failure carrying code -1 and the exception message. A null remote URL on
     * success becomes an empty string.
     */
    suspend fun uploadGroupChatAvatarToOss(type: Int, filePath: String, groupId: String): Ret<String> =
        suspendCancellableCoroutine { continuation ->
            try {
                val req = JmUserExt.JmUresOssCallbackReq()
                req.type = type
                // The callback parameters name the servant host plus .user.UserIntObj and the
                // function UresOssCallback. They carry the serialized JmUresOssCallbackReq as the
                // body and add group_id as an extra option.
                val callbackParams = OssUploadParams()
                    .apply {
                        extraOpt.put("group_id", groupId)
                        setServantName(ServantRequest.getServantHost() + ".user.UserIntObj")
                        setFuncName("UresOssCallback")
                        setBody(MessageNano.toByteArray(req))
                    }

                OssUploader.getInstance().upload(type, filePath, callbackParams, object : OssUploadCallback {
                    override fun onFailure(
                        remoteUrl: String?,
                        localPath: String?,
                        exception: OssException
                    ) {
                        Logger.errorFormatted(
                            TAG, "[uploadPicToOss] onFailure remoteUrl: %s, localPath: %s, exception: %s",
                            remoteUrl, localPath, exception.toString()
                        )
                        continuation.resume(Ret.Failure(-1, exception.localizedMessage))
                    }

                    // onStart only logs; the coroutine keeps waiting for onSuccess or onFailure.
                    override fun onStart(remoteUrl: String?, ossPrefix: String?, localPath: String?) {
                        Logger.info(TAG, "[uploadPicToOss] onStart remoteUrl: $remoteUrl, localPath: $localPath")
                    }

                    override fun onSuccess(remoteUrl: String?, ossPrefix: String?, localPath: String?) {
                        Logger.info(TAG, "[uploadPicToOss] onSuccess remoteUrl: $remoteUrl, localPath: $localPath")
                        continuation.resume(Ret.Success(remoteUrl ?: ""))
                    }
                })

            } catch (e: Exception) {
                // Catches exceptions thrown while building the params or starting the upload. It
                // uses the same -1 code as an upload failure, so callers cannot tell the two cases
                // apart.
                continuation.resume(Ret.Failure(-1, e.localizedMessage))
                Logger.errorFormatted(TAG, "[uploadPicToOss] onFailure exception: %s", e.toString())
            }
        }

    /**
     * Reads the current user's manager flag from the room session, not from any group state.
     */
    fun isMeAdmin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomSession.masterInfo.isManager()
    }

    fun isMeRoomOwner(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomSession.isOwner()
    }

    /**
     * Unlike isMeAdmin, this checks the numeric adminType in the current user's room info instead
     * of calling isManager().
     */
    fun isRoomAdmin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomSession.masterInfo
            .adminType == 20
    }

    companion object {
        const val TAG = "CreateGroupChatViewModel"
        const val GROUP_TYPE_PUBLIC = "Public"
        const val GROUP_TYPE_WORK = "Work"
    }

}
