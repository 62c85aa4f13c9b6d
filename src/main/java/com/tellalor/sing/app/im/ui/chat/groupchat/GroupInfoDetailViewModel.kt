/*
 * Wraps the callback-based IM SDK for a group chat detail screen: clearing history, paging
 * members, reading group info, removing members, quitting and dismissing a group. Some calls are
 * bridged into suspend functions that return Ret through suspendCancellableCoroutine, while others
 * report only through EventBus result events or the member LiveData. A successful quit and a
 * successful server-side dismiss both end in deleteConversation. That method posts a delete event,
 * then loads the conversation list, finds the group's entry and hands it to the message manager. A
 * successful dismiss or history clear also deletes the group's folder under ClassPath.IM_PATH.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.text.TextUtils
import callback.AbstractListener
import callback.NoProgressCallback
import com.renvovia.ClassPath
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.appScope
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfoResult
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.im.bean.CleanGroupChatHistoryResultEvent
import com.tellalor.sing.app.im.bean.DeleteGroupConversationEvent
import com.tellalor.sing.app.im.bean.DismissGroupResultEvent
import com.tellalor.sing.app.im.bean.QuitGroupResultEvent
import com.tellalor.sing.app.im.ui.message.Callback2
import com.tellalor.sing.app.im.ui.message.GreetingMessageManager
import com.tellalor.sing.util.FileUtils
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import event.EventBus
import app.im.ImContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import pb.nano.JmRoomExt
import app.net.request.RoomRequest2
import app.service.ServiceLocator
import java.io.File
import kotlin.coroutines.resume

class GroupInfoDetailViewModel : BaseViewModel() {

    companion object {
        const val TAG = "GroupInfoDetailViewModel"
    }

    override fun onCreate() {

    }

    /**
     * Filled only from getGroupMemberList's success callback, through postValue because the
     * callback may run off the main thread; a null result or an error leaves the last value in
     * place, so observers see nothing on failure.
     */
    val mGroupMemberInfoLiveData = SafeLiveData<IMGroupMemberInfoResult>()

    /**
     * The delete event is posted before the lookup starts, so listeners react even if the later
     * lookup finds nothing or fails.
     */
    private fun deleteConversation(groupId: String) {
        EventBus.post(DeleteGroupConversationEvent(groupId))
        appScope.launch {
            // Only the first 100 conversations are fetched (offset 0, count 100), so a group whose
            // conversation lies beyond them is not found; a failed load also leaves the
            // conversation untouched.
            val res = loadConversationsFromIM()
            // 会话类型 2 为群聊
            res.getOrNull()?.firstOrNull {
                // Both checks are needed because the list mixes conversation types; only the first
                // entry matching the group id is passed on.
                it.conversationType == 2
                        && it.groupId == groupId
            }?.run { doRemoveConversation(this) }
        }
    }

    private fun dismissGroupOnServer(groupId: String) {
        // For example, "12345" is sent to the server as 12345L, while "" or "g123" is skipped
        // silently, with no request and no DismissGroupResultEvent.
        if (groupId.isNotEmpty() && TextUtils.isDigitsOnly(groupId)) { // 若不是纯数字不请求服务端
            val req = JmRoomExt.DestroyGroupChatReq()
            req.groupId = groupId.toLong()
            object : RoomRequest2.DestroyGroupChatRequest(req) {
                // Errors are only logged; no DismissGroupResultEvent(false) is posted, so
                // listeners hear only about success.
                override fun onError(exception: DataException?, fromCache: Boolean) {
                    super.onError(exception, fromCache)
                    Logger.error(TAG, "dismissGroupOnServer onError,groupId=" + groupId + ", code=" + exception?.errorCode
                            + ", errorMsg=" + exception?.message)
                }

                override fun onResponse(res: JmRoomExt.DestroyGroupChatRes?, fromCache: Boolean) {
                    super.onResponse(res, fromCache)
                    // The success event is posted first, then the conversation is removed and
                    // finally the group's local folder is deleted.
                    EventBus.post(DismissGroupResultEvent(true))
                    Logger.debug(TAG, "dismissGroupOnServer onResponse")
                    deleteConversation(groupId)

                    // 清理目录
                    FileUtils.deleteDir(ClassPath.IM_PATH + File.separator + groupId)

                }
            }.execute();
        }
    }

    /**
     * A null conversation, or one with an empty conversationID, is ignored; otherwise its greeting
     * message is marked read when id is present, and it is passed to bindConversationAdapter,
     * whose callback only logs the outcome.
     */
    private fun doRemoveConversation(conversation: IMConversation?) {
        conversation?.let {
            if (it.conversationID.isNotEmpty()) {
                if (!TextUtils.isEmpty(it.id)) {
                    GreetingMessageManager.setGreetingMessageRead(it.id);
                }
                ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
                    .bindConversationAdapter(conversation, object : Callback2<IMConversation?>() {
                        override fun onError(code: Int, error: String?, m: IMConversation?) {
                            super.onError(code, error, m)
                            Logger.error(TAG, "删除会话item失败:" + (error ?: ""))
                        }

                        override fun onSuccess(p0: IMConversation?) {
                            super.onSuccess(p0)
                            Logger.error(TAG, "删除会话item成功")
                        }
                    })
            }
        }
    }

    /**
     * Bridges getConversationList into a suspend call; each SDK callback resumes the continuation
     * exactly once, turning errors into Ret.Failure with an empty message when the SDK gives null.
     */
    private suspend fun loadConversationsFromIM(): Ret<ArrayList<IMConversation>> {
        Logger.info(
            TAG,
            "WOOHOO_IM---loadConversationsFromIM_--从IM SDK拉取会话列表"
        )
        return suspendCancellableCoroutine { continuation ->
            WhaleImSdk.getImService().getConversationList(0, 100).setCallback(
                object : NoProgressCallback<IMUserConversation?>() {
                    override fun onError(i: Int, s: String?) {
                        Logger.error(
                            TAG,
                            "WOOHOO_IM---loadConversationsFromIM_ onError, error=" + s
                        )
                        continuation.resume(Ret.Failure(i, s ?: ""))
                    }

                    override fun onSuccess(t: IMUserConversation?) {
                        Logger.info(
                            TAG,
                            "loadConversationsFromIM_--拉取会话列表成功,会话列表大小:" + (t?.conversations
                                ?.size ?: 0)
                        )
                        // A null result counts as success with an empty list, so callers cannot
                        // tell it apart from an account that has no conversations.
                        if (null == t) {
                            continuation.resume(Ret.Success(ArrayList<IMConversation>()))
                            return
                        }

                        // The SDK's conversations are copied into a new ArrayList to match the
                        // declared return type.
                        val list = ArrayList<IMConversation>()
                        for (conversation in t.conversations) {
                            list.add(conversation)
                        }

                        continuation.resume(Ret.Success(list))
                    }
                })
        }
    }

    /**
     * The outcome goes out only as CleanGroupChatHistoryResultEvent; on success the group's local
     * folder is removed as well.
     */
    fun clearGroupHistoryMessage(groupId: String) {
        WhaleImSdk.getImService().clearGroupHistoryMessage(groupId)
            .setCallback(object : AbstractListener<Boolean?>() {
                override fun onProgress(i: Int) {}
                override fun onError(i: Int, error: String?) {
                    Logger.error(
                        TAG, "clearGroupHistoryMessage onError, code=" + i
                                + ", errorMessage=" + (error ?: "")
                    )
                    EventBus.post(CleanGroupChatHistoryResultEvent(false))
                }

                // The Boolean from the SDK is not checked, so any success callback counts as
                // cleared.
                override fun onSuccess(result: Boolean?) {
                    Logger.debug(TAG, "clearGroupHistoryMessage onSuccess")
                    EventBus.post(CleanGroupChatHistoryResultEvent(true))

                    // 清理目录
                    FileUtils.deleteDir(ClassPath.IM_PATH + File.separator + groupId)
                }
            })
    }

    /**
     * nextSeq and pageSize are passed to the SDK unchanged; the caller drives paging from the
     * result delivered through mGroupMemberInfoLiveData.
     */
    fun getGroupMemberList(groupId: String, nextSeq: Int, pageSize: Int) {
        WhaleImSdk.getImService().getGroupMemberList(groupId, nextSeq, pageSize)
            .setCallback(object : AbstractListener<IMGroupMemberInfoResult?>() {
                override fun onProgress(i: Int) {}
                override fun onError(i: Int, error: String?) {
                    Logger.error(
                        TAG, "getGroupMemberList onError, code=" + i
                                + ", errorMessage=" + (error ?: "")
                    )
                }

                override fun onSuccess(result: IMGroupMemberInfoResult?) {
                    Logger.debug(TAG, "getGroupMemberList onSuccess")
                    if (result != null) {
                        mGroupMemberInfoLiveData.postValue(result)
                    }
                }
            })
    }

    /**
     * On success the SDK list is wrapped as it comes, so Ret.Success may hold null.
     */
    suspend fun getGroupsInfo(groupIds: List<String>): Ret<List<IMGroupInfo>?> {
        return suspendCancellableCoroutine { continuation ->
            WhaleImSdk.getImService().getGroupsInfo(groupIds)
                .setCallback(object : AbstractListener<List<IMGroupInfo>?>() {
                    override fun onProgress(i: Int) {}
                    override fun onError(i: Int, error: String?) {
                        Logger.error(
                            TAG, "getGroupsInfo onError, code=" + i
                                    + ", errorMessage=" + (error ?: "")
                        )
                        continuation.resume(Ret.Failure(i, error ?: ""))
                    }

                    override fun onSuccess(info: List<IMGroupInfo>?) {
                        Logger.debug(TAG, "getGroupsInfo onSuccess")
                        continuation.resume(Ret.Success(info))
                    }
                })
        }
    }

    /**
     * Returns Success(true) whenever the SDK reports success, whatever Boolean it delivers, and
     * Failure with the SDK code otherwise.
     */
    suspend fun kickGroupMember(groupId: String, accids: List<String>): Ret<Boolean> {
        return suspendCancellableCoroutine { continuation ->
            WhaleImSdk.getImService().kickGroupMember(groupId, accids)
                .setCallback(object : AbstractListener<Boolean?>() {
                    override fun onProgress(i: Int) {}
                    override fun onError(i: Int, error: String?) {
                        Logger.error(
                            TAG, "kickGroupMember onError, code=" + i
                                    + ", errorMessage=" + (error ?: "")
                        )
                        continuation.resume(Ret.Failure(i, error ?: ""))
                    }

                    override fun onSuccess(result: Boolean?) {
                        Logger.debug(TAG, "kickGroupMember onSuccess")
                        continuation.resume(Ret.Success(true))
                    }
                })
        }
    }

    /**
     * Listeners get QuitGroupResultEvent either way; only on success is the local conversation
     * removed through deleteConversation.
     */
    fun quitGroup(groupId: String) {
        WhaleImSdk.getImService().quitGroup(groupId)
            .setCallback(object : AbstractListener<Boolean?>() {
                override fun onProgress(i: Int) {}
                override fun onError(i: Int, error: String?) {
                    Logger.error(
                        TAG, "quitGroup onError, code=" + i + ", errorMessage=" + (error ?: "")
                    )
                    EventBus.post(QuitGroupResultEvent(false))
                }

                override fun onSuccess(result: Boolean?) {
                    Logger.debug(TAG, "quitGroup onSuccess")
                    EventBus.post(QuitGroupResultEvent(true))
                    deleteConversation(groupId)
                }
            })
    }

    /**
     * Dismissal goes only through the server request, so a group id that is not purely digits is
     * never dismissed.
     */
    fun dismissGroup(groupId: String) {
        dismissGroupOnServer(groupId)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
