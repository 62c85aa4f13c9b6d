/*
 * Receives room-level callbacks from the RTC engine and turns them into calls on the owning
 * BytedanceLiveManager. Most work is posted to manager.handler, so the volume tasks in
 * mVolumeWorkerRunnableArray are kept up on that handler's thread, alongside the video handler
 * that also fills that map. A joining user gets a volume task keyed by numeric uid, a leaving
 * user's task is run and dropped, and leaving the room cancels and clears them all. Room state,
 * token expiry and visibility changes are relayed to the manager's join, token and role methods.
 */
package com.tellalor.sing.core.impl.live.bytedance

import event.EventBus
import com.ss.bytertc.engine.SubscribeConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler
import com.ss.bytertc.engine.type.LocalStreamStats
import com.ss.bytertc.engine.type.MediaStreamType
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RTCRoomStats
import com.ss.bytertc.engine.type.RemoteStreamStats
import com.ss.bytertc.engine.type.UserVisibilityChangeError
import app.room.AudioUserOfflineEvent
import app.log.Logger
import live.rtc.PlayerVolumeTask

class BytedanceRoomEventHandler(val manager: BytedanceLiveManager) : IRTCRoomEventHandler() {
    override fun onLeaveRoom(stats: RTCRoomStats?) {
        Logger.info("LiveService", "bytedance onLeaveChannel")
        // The cleanup is only posted, while onLeaveChannelSuccess below runs at once, so the
        // manager hears of the leave before pending volume tasks are cancelled.
        manager.handler.post {
            if (manager.mVolumeWorkerRunnableArray != null) {
                for (i in 0 until manager.mVolumeWorkerRunnableArray.size()) {
                    val vr =
                        manager.mVolumeWorkerRunnableArray.valueAt(i)
                    manager.handler.removeCallbacks(vr)
                }
                manager.mVolumeWorkerRunnableArray.clear()
            }
        }
        manager.onLeaveChannelSuccess()
    }

    override fun onRoomStateChanged(roomId: String?, uid: String?, state: Int, extraInfo: String?) {
        Logger.info("LiveService", "bytedance onRoomStateChanged $uid ===$state === $extraInfo")
        // Only the local user's state counts: uid is compared with myUid as a string, and a null
        // uid never matches. State 0 is treated as success and posted to the handler; any other
        // state reaches onJoinChannelFail directly on the calling thread.
        if (uid.equals(manager.myUid.toString()) && state == 0) {
            manager.handler.post {
                manager.onJoinChannelSuccess(roomId, false)
            }
        }
        if (uid.equals(manager.myUid.toString()) && state != 0) {
            manager.onJoinChannelFail(state)
        }
    }
    /**
     * Token renewal is requested on the manager's handler thread.
     */
    override fun onTokenWillExpire() {
        Logger.info("LiveService", "bytedance onTokenPrivilegeWillExpire")
        manager.handler.post {
            manager.onRequestChannelToken()
        }
    }

    /**
     * Any visibility change, failed or not, is reported as a role change; errorCode is only
     * logged.
     */
    override fun onUserVisibilityChanged(visible: Boolean, errorCode: UserVisibilityChangeError?) {
        Logger.info("LiveService", "bytedance onUserVisibilityChanged $visible $errorCode")
        manager.handler.post {
            manager.onClientRoleChanged()
        }
    }

    override fun onLocalStreamStats(stats: LocalStreamStats?) {
    }

    override fun onNetworkQuality(
        localQuality: NetworkQualityStats?,
        remoteQualities: Array<out NetworkQualityStats>?
    ) {
        Logger.info("LiveService", "bytedance onNetworkQuality $localQuality")
    }

    override fun onRemoteStreamStats(stats: RemoteStreamStats?) {
    }

    override fun onStreamSubscribed(state: Int, userId: String?, config: SubscribeConfig?) {
        Logger.info("LiveService", "bytedance onStreamSubscribed==" + state + " " + userId + " " + config)
    }

    override fun onUserJoined(userInfo: UserInfo?, elapsed: Int) {
        manager.handler.post {
            // A null userInfo, or a null or non-numeric uid, maps to 0.
            val uid = userInfo?.uid?.toLongOrNull() ?: 0
            // Replaces any task already held for this uid, including uid 0.
            manager.mVolumeWorkerRunnableArray.put(
                uid,
                PlayerVolumeTask(uid)
            )
            Logger.infoFormatted(
                "LiveService",
                "bytedance onUserJoined %d",
                uid
            )
        }
    }

    override fun onUserLeave(userId: String?, reason: Int) {
        manager.handler.post {
            val uid = userId?.toLongOrNull() ?: 0
            Logger.infoFormatted(
                "LiveService",
                "bytedance onUserOffline %d %d",
                uid,
                reason
            )
            // Uid 0 comes from a null or non-numeric userId and skips both the offline event and
            // the volume cleanup.
            if (uid > 0) {
                EventBus.post(
                    AudioUserOfflineEvent(
                        uid.toInt()
                    )
                )
                // The task is run once on this thread before it is removed from the map.
                val vr =
                    manager.mVolumeWorkerRunnableArray.get(uid)
                vr?.run()
                manager.mVolumeWorkerRunnableArray.remove(uid)
            }
        }
    }

    override fun onUserPublishStream(userId: String?, type: MediaStreamType?) {
        Logger.info("LiveService", "bytedance onUserPublishStream $userId")
    }
}
