/*
 * Fetches a user profile and deletes videos on behalf of an IShortVideoPlayerView. Fetching does
 * not return anything: getPlayerInfo asks the profile manager with request type 1, and the reply
 * comes back as a PlayerInfoRspEvent on the event bus. onEvent filters that event before updating
 * the view, so the register call in onCreate has to stay paired with the unregister call in
 * onDestroy. Deletion runs as a coroutine on the activity lifecycle scope and reports success or
 * failure to the view.
 */
package com.tellalor.sing.app.hall.hall.video.presenter

import androidx.lifecycle.lifecycleScope
import com.renvovia.basic.Ret
import com.tellalor.sing.app.hall.hall.video.IShortVideoPlayerView
import com.tellalor.sing.service.user.IJMUserService
import app.log.Logger
import app.model2.PlayerInfoRspEvent
import app.service.ServiceLocator
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmUserExt

class ShortVideoPlayerPresenter : BasePresenter<IShortVideoPlayerView>() {
    companion object {
        const val TAG = "ShortVideoPlayerPresenter"
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: PlayerInfoRspEvent) {
        Logger.infoFormatted(TAG, "ShortVideoPlayerPresenter JMEventProfile onEvent data = %s", data)
        // Replies with no uid or no profile are dropped, and only request type 1, the type
        // getPlayerInfo uses, goes on to the view.
        if (data.uid == 0L || data.userProfile == null) return
        if (data.requestType != 1) return
        if (data.userProfile?.id == 0L) return
        view?.updateView(data.userProfile)
    }


    // 获取用户信息
    fun getPlayerInfo(userId: Long) {
        // Ids of zero or below send no request, so no event follows.
        if (userId <= 0L) return
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        userBasicMgr?.profileManager?.asyncGetProfile(1, userId)
    }

    // 删除视频
    fun deleteVideo(videoClipId: Long, vodFileId: String) {
        Logger.info(TAG, "deleteVideo:videoClipId=" + videoClipId + ", vodFileId=" + vodFileId)
        (view?.getActivityLifecycleOwner()?.lifecycleScope)?.launch {
            val result: Ret<JmUserExt.DelMyVideoRes>? =
                ServiceLocator.getService(IJMUserService::class.java)
                    .userBasicMgr?.profileManager?.deleteVideo(videoClipId, vodFileId)
            // Success means getOrNull returned a value; a null result, such as when the manager is
            // missing, counts as failure.
            when (result?.getOrNull() != null) {
                true -> {
                    view?.onDeleteVideoSuccess(videoClipId, vodFileId)
                }
                else -> {
                    // Only a Ret.Failure supplies a message; any other failed case passes an empty
                    // string.
                    view?.onDeleteVideoFailed((result as? Ret.Failure<JmUserExt.DelMyVideoRes>)?.errorMessage ?: "")
                }
            }
        }
    }

}
