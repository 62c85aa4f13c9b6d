/*
 * Builds composite group-chat avatars for a SynthesizedImageView by fetching up to nine member
 * face URLs from the IM SDK and choosing between a saved avatar path and a fresh icon list.
 * loadGroupConversationAvatar tags the view and reads the saved path on a background task.
 * fillFaceUrlList then hops to the main thread and launches a coroutine in the view's lifecycle
 * scope to fetch the member icons. Member-change events from EventBus clear the per-conversation
 * cache and publish the group id on groupMemberChanged. Event delivery depends on onCreate
 * registering this instance, and onCleared unregisters it.
 */
package com.tellalor.sing.app.im.ui.chat.gatherimage

import android.text.TextUtils
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.im.payload.ImPayloads
import app.log.Logger
import callback.AbstractListener
import com.dalsarel.data.SharedData
import com.renvovia.ClassPath
import com.renvovia.basic.Ret
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfoResult
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.GroupAvatarHelper
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.ThreadMode

class GroupAvatarViewModel : BaseViewModel() {

    companion object {
        const val TAG = "GroupAvatarViewModel"
        /**
         * Prefix for the SharedData key that stores the icon count last drawn for a conversation;
         * the conversation id is appended to it.
         */
        const val KEY_LAST_GROUP_ICON_SIZE = "LAST_GROUP_ICON_SIZE_"

        @JvmStatic
        fun newInstance(): GroupAvatarViewModel {
            return ViewModelHelper.getApplicationModel(GroupAvatarViewModel::class.java) as GroupAvatarViewModel
        }
    }

    /**
     * Carries the id of a group whose cached avatar was just invalidated, so observers can reload
     * that avatar.
     */
    val groupMemberChanged: SafeLiveData<String> = SafeLiveData()

    private fun fillConversationUrlForGroup(view: SynthesizedImageView, conversationId: String) {
        Logger.debug(TAG, "fillConversationUrlForGroup---conversationId=$conversationId")
        // The saved path is read off the main thread, and fillFaceUrlList then posts back to the
        // main thread before it touches the view.
        GroupAvatarTaskRunner.runOnBackground {
            val savedIconUrl = GroupAvatarHelper.getGroupAvatarPath(conversationId)
            fillFaceUrlList(view, conversationId, savedIconUrl)
        }
    }

    private fun clearImage(view: SynthesizedImageView) {
        view.clear()
    }

    private fun clearGroupAvatarCache(conversationId: String) {
        // An empty path makes the isEmpty check in fillFaceUrlList fail next time, which forces a
        // rebuild from member icons.
        GroupAvatarHelper.setGroupAvatarPath(conversationId, "")

        // The cached image file is named by the conversation id under the Glide cache directory.
        val file = File(ClassPath.GLIDE_CACHE_PATH + File.separator + conversationId)
        if (file.exists()) {
            file.delete()
        }
    }

    private fun fillFaceUrlList(view: SynthesizedImageView, conversationId: String, savedIconUrl: String) {
        Logger.debug(TAG, "fillFaceUrlList---conversationId=$conversationId")
        GroupAvatarTaskRunner.runOnMain {
            clearImage(view)
            // If the view has no lifecycle owner, nothing is launched and the view stays cleared;
            // otherwise the fetch is cancelled along with the owner's scope.
            view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // A null or failed result leaves the view cleared. The stored count is the capped
                // list size, so growing from 10 to 12 members still gives 9 and keeps the saved
                // avatar.
                getGroupMemberIconList(conversationId, 9)?.getOrNull()?.let {
                    val lastGroupIconSize = SharedData.getInstance()
                            .getInt(KEY_LAST_GROUP_ICON_SIZE + conversationId, 0)
                    // Reuse the saved avatar only while the member count is unchanged
                    if (!TextUtils.isEmpty(savedIconUrl) && lastGroupIconSize == it.size) {
                        // The saved avatar is drawn as a single-element icon list.
                        val savedIconList = ArrayList<Any>().apply {
                            add(savedIconUrl)
                        }
                        setIconUrls(view, savedIconList, conversationId)
                    } else {
                        clearGroupAvatarCache(conversationId)
                        SharedData.getInstance()
                                .putInt(KEY_LAST_GROUP_ICON_SIZE + conversationId, it.size)
                        setIconUrls(view, it, conversationId)
                    }
                }
            }
        }
    }

    fun loadGroupConversationAvatar(
        avatar: SynthesizedImageView,
        conversationId: String
    ) {
        avatar.setImageId(conversationId)
        fillConversationUrlForGroup(avatar, conversationId)
    }

    private fun onGroupMemberChanged(groupId: String) {
        if (TextUtils.isEmpty(groupId)) {
            return
        }

        clearGroupAvatarCache(groupId)

        groupMemberChanged.value = groupId
    }

    override fun onCreate() {
        EventBus.register(this)
    }

    override fun onCleared() {
        EventBus.unregister(this)
        super.onCleared()
    }

    suspend fun getGroupMemberIconList(groupId: String, iconCount: Int): Ret<ArrayList<Any>>? = suspendCancellableCoroutine { cont ->
        WhaleImSdk.getImService()
            .getGroupMembers(groupId, 0, 0)
            .enqueue(object : AbstractListener<IMGroupMemberInfoResult?>() {
                override fun onSuccess(result: IMGroupMemberInfoResult?) {
                    Logger.debug(TAG, "getGroupMemberList onSuccess")
                    result?.let { memberInfo ->
                        val memberList = memberInfo.memberList
                        // This caps the list at iconCount members in list order, for example 15
                        // members with iconCount 9 gives 9 icons and 4 members gives 4.
                        val min = Math.min(memberList.size, iconCount)
                        val memberIconUrlList = ArrayList<Any>()
                        for (i in 0 until min) {
                            memberIconUrlList.add(JMPathData.getOssCdnUrl(memberList[i].faceUrl))
                        }
                        // Checking isActive skips resuming a continuation that was already
                        // cancelled, for example after the view's lifecycle scope ended.
                        if (cont.isActive) {
                            cont.resume(Ret.Success(memberIconUrlList))
                        }
                    }
                }

                override fun onError(code: Int, errorMessage: String?) {
                    Logger.error(TAG, "getGroupMemberList onError, code=$code, errorMessage=${errorMessage ?: ""}")
                    if (cont.isActive) {
                        cont.resume(Ret.Failure(code, errorMessage ?: ""))
                    }
                }

                override fun onProgress(progress: Int) {}
            })
    }

    fun setIconUrls(avatar: SynthesizedImageView, iconUrls: ArrayList<Any>, groupId: String?) {
        Logger.debug(TAG, "setIconUrls---conversationId=$groupId")
        GroupAvatarTaskRunner.runOnMain {
            // A null groupId is stored on the view as an empty id.
            avatar.setImageId(groupId ?: "")
            val iconRecord = avatar.displayImage(iconUrls)
            // If displayImage returns null, nothing further is loaded.
            iconRecord?.load(groupId)
        }
    }

    /**
     * The MAIN thread mode keeps the groupMemberChanged value assignment in onGroupMemberChanged
     * on the main thread, for this handler and the two below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberEnterGroupEvent(event: ImPayloads.GroupMemberSnapshot) {
        if (!TextUtils.isEmpty(event.groupId)) {
            onGroupMemberChanged(event.groupId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickMemberOutGroupEvent(event: ImPayloads.GroupMemberListInfo) {
        if (!TextUtils.isEmpty(event.groupId)) {
            onGroupMemberChanged(event.groupId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberLeaveGroupEvent(event: ImPayloads.GroupMemberHolder) {
        if (!TextUtils.isEmpty(event.memberId)) {
            onGroupMemberChanged(event.memberId)
        }
    }
}
