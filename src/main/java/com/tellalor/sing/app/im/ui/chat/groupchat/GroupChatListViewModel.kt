/*
 * Loads the room's group chat list and exposes it through mGroupChatListLiveData, and can also
 * fetch group details from the IM SDK as a suspend call. getRoomGroupChatList sends the request
 * and posts the response on EventBus. onRoomGroupChatListEvent, registered in onCreate, receives
 * that response on a background thread and pushes it into the LiveData. onCreate must run before a
 * response arrives, and onCleared unregisters the subscriber. generateAdapter supplies the list
 * adapter whose single binder renders each row.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import androidx.fragment.app.FragmentActivity
import callback.AbstractListener
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import event.EventBus
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt.RoomGroupChatListReq
import pb.nano.JmRoomExt.RoomGroupChatListRes
import app.net.request.RoomRequest2.RoomGroupChatListRequest
import org.greenrobot.eventbus.Subscribe

/**
 * The list reaches mGroupChatListLiveData through EventBus, not straight from the request
 * callback.
 */
class GroupChatListViewModel : BaseViewModel() {

    companion object {
        const val TAG = "GroupChatListViewModel"
    }

    var mGroupChatListLiveData: SafeLiveData<RoomGroupChatListRes> = SafeLiveData()

    /**
     * The only binder accepts any item, so every entry of the list is rendered by
     * GroupChatListViewHolder.
     */
    fun generateAdapter(activity: FragmentActivity): MultipleViewTypeAdapter {
        return MultipleViewTypeAdapter.Builder()
            .addItemViewBinder(GroupChatListViewHolder())
            .ofActivity(activity)
            .build()
    }

    suspend fun getGroupsInfo(groupIds: MutableList<String>): Ret<List<IMGroupInfo>> {
        // Turns the SDK callback into a suspend result. Success resumes with the group list, which
        // may be null. An error resumes with Ret.Failure carrying the code and a message, which is
        // empty when none was given.
        return suspendCancellableCoroutine { continuation ->
            WhaleImSdk.getImService().getGroupsInfo(groupIds)
                .enqueue(object : AbstractListener<List<IMGroupInfo>>() {
                    override fun onSuccess(groups: List<IMGroupInfo>?) {
                        Logger.debug(TAG, "getGroupsInfo onSuccess")
                        continuation.resume(Ret.Success(groups))
                    }

                    override fun onError(code: Int, errorMessage: String?) {
                        Logger.error(
                            TAG,
                            "getGroupsInfo onError, code=${code}, errorMessage=${errorMessage ?: ""}"
                        )
                        continuation.resume(Ret.Failure(code, errorMessage ?: ""))
                    }

                    // Progress updates are ignored; only success or error ends the suspension.
                    override fun onProgress(progress: Int) {}

                })
        }
    }

    fun getRoomGroupChatList() {
        val req = RoomGroupChatListReq()
        object : RoomGroupChatListRequest(req) {
            // Errors are only logged, so mGroupChatListLiveData keeps its last value.
            override fun onError(error: DataException?, isStorageSource: Boolean) {
                super.onError(error, isStorageSource)
                Logger.error(
                    TAG,
                    "RoomGroupChatList onError: errorCode=${error?.errorCode}, ${error?.message ?: ""}"
                )
            }

            override fun onResponse(response: RoomGroupChatListRes?, isStorageSource: Boolean) {
                super.onResponse(response, isStorageSource)
                // The response goes out on EventBus instead of straight into LiveData. Every
                // registered subscriber for RoomGroupChatListRes receives it, including other live
                // instances of this ViewModel.
                EventBus.post(response)
                Logger.debug(TAG, "RoomGroupChatList onResponse")
            }
        }.execute()
    }

    override fun onCreate() {
        EventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRoomGroupChatListEvent(response: RoomGroupChatListRes?) {
        mGroupChatListLiveData.postValue(response)
    }

    override fun onCleared() {
        // Unregistering before super.onCleared stops later responses from reaching a cleared
        // ViewModel.
        EventBus.unregister(this)
        super.onCleared()
    }
}
