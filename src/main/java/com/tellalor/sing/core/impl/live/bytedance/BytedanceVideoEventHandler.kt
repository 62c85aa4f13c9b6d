/*
 * Receives engine-wide RTC callbacks, acts on a few of them and forwards most of them unchanged to
 * mGameHandler, a second handler taken from ProxyContainer's RTC proxy. On manager.handler, local
 * and remote audio property reports become per-uid volume events and reschedule a volume task 2000
 * ms ahead on every report; this handler shares mVolumeWorkerRunnableArray with the room handler.
 * A lost connection is passed to the manager, and the first decoded remote video frame can bind a
 * new TextureView in the game container to the remote stream. Route and mute callbacks are only
 * logged.
 */
package com.tellalor.sing.core.impl.live.bytedance

import android.view.TextureView
import event.EventBus
import com.renvovia.app.BaseApplication
import com.ss.bytertc.engine.SysStats
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.AudioPlaybackDevice
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.MuteState
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.VideoFrameInfo
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.ConnectionState
import com.ss.bytertc.engine.type.FirstFramePlayState
import com.ss.bytertc.engine.type.RtcUser
import com.ss.bytertc.engine.type.VideoDeviceType
import com.ss.bytertc.engine.utils.LogUtil
import com.volcengine.proxy.ProxyContainer
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.visable
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.NetworkUtils
import app.room.RemoteAudioMuteEvent
import app.log.Logger
import app.service.ServiceLocator
import live.rtc.PlayerVolumeTask
import java.nio.ByteBuffer
import org.koin.core.context.GlobalContext

class BytedanceVideoEventHandler(val manager: BytedanceLiveManager) : IRTCVideoEventHandler() {

    /**
     * Every forwarding override below calls this handler on the thread that delivers the callback;
     * since it is a var, replacing it redirects later forwards.
     */
    var mGameHandler: IRTCVideoEventHandler = ProxyContainer.getRtcProxy().irtcVideoEventHandler

    /**
     * Read once when the handler is built, unlike the local audio path, which uses manager.myUid.
     */
    private val myUid = BizHelper.myUid

    /**
     * True when the room session's mic manager lists the local uid as either sub-admin or
     * super-admin.
     */
    private fun isMeRoomAdmin(): Boolean {
        return ServiceLocator.get(RoomComponentProvider::class.java).roomSession.micManager.isSubAdmin(myUid) || ServiceLocator.get(RoomComponentProvider::class.java).roomSession.micManager.isSuperAdmin(
            myUid
        )
    }

    private fun isMeRoomOwner(): Boolean {
        return ServiceLocator.get(RoomComponentProvider::class.java).roomSession.ownerInfo.isOwner(myUid)
    }

    /**
     * Gets or creates the uid's volume task, removes any pending post of it, reschedules it 2000
     * ms out, then posts the reported volume. Example: reports for one uid at 0 ms and 500 ms
     * leave a single run due at 2500 ms, so the task runs only after reports for that uid stop for
     * two seconds.
     */
    private fun onPlayerVolume(uid: Long, audibleVolume: Int) {
        var vr = manager.mVolumeWorkerRunnableArray.get(uid)
        if (vr == null) {
            vr = PlayerVolumeTask(uid)
            manager.mVolumeWorkerRunnableArray.put(uid, vr)
        }
        manager.handler.removeCallbacks(vr)
        manager.handler.postDelayed(vr, 2000)
        EventBus.post(RemoteAudioMuteEvent(uid, audibleVolume));
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        Logger.info("LiveService", "bytedance onConnectionStateChanged===" + state)
        // Only the disconnected state reaches the manager; every state, including that one, is
        // still forwarded.
        if (state == ConnectionState.CONNECTION_STATE_DISCONNECTED.value) {
            Logger.info("LiveService", "bytedance onConnectionLost")
            manager.onConnectLost()
        }

        mGameHandler.onConnectionStateChanged(state, reason)
    }

    override fun onError(err: Int) {
        Logger.info("LiveService", "bytedance onError===" + err)
        mGameHandler.onError(err)
    }

    override fun onFirstRemoteVideoFrameDecoded(remoteStreamKey: RemoteStreamKey, frameInfo: VideoFrameInfo) {
        Logger.info(
            "LiveService",
            "bytedance onFirstRemoteVideoFrameDecoded " + frameInfo.width + " " + frameInfo.height + " "
                    + frameInfo.rotation
        )

        // The room checks read the session on the main thread when this block runs, not when the
        // frame was decoded.
        mainHandler.post {
            val isRoomInGame =
                ServiceLocator.get(RoomComponentProvider::class.java).roomSession.roomBaseInfo.getRoomPattern() == 24
            val alreadyJoinedRoom = ServiceLocator.get(RoomComponentProvider::class.java).roomSession?.isInRoom() ?: false
            // The canvas is bound only when the room pattern equals 24 and the session does not
            // report being in the room; otherwise nothing happens, and unlike most callbacks this
            // one is never forwarded to mGameHandler.
            if (isRoomInGame && !alreadyJoinedRoom) {
                Logger.info("LiveService", "setRemoteVideoCanvas")
                // Stored before the view is built, so it is updated even if the container lookup
                // returns null.
                manager?.currentRemoteKey = remoteStreamKey
                val remoteTextureView =
                    GlobalContext.get().get<IBytedanceVideoLogic>().getRemoteGameContainer()
                remoteTextureView?.visable()
                // Clearing the container first keeps only one TextureView in it when frames are
                // decoded again.
                remoteTextureView?.removeAllViews()
                val surfaceView = TextureView(BaseApplication.getApplication())
                remoteTextureView?.addView(surfaceView)
                val remoteVideoCanvas =
                    VideoCanvas(
                        surfaceView,
                        1,
                    )
                // With a null container the new TextureView is never attached, yet the canvas is
                // still set.
                manager?.mRtcEngine?.setRemoteVideoCanvas(remoteStreamKey, remoteVideoCanvas)
            }
        }
    }

    override fun onFirstRemoteVideoFrameRendered(remoteStreamKey: RemoteStreamKey?, frameInfo: VideoFrameInfo?) {
        Logger.debug(
            "LiveService",
            "bytedance onFirstLocalVideoFrame ${frameInfo?.width} ${frameInfo?.height} ${frameInfo?.rotation}"
        )
        mGameHandler.onFirstRemoteVideoFrameRendered(remoteStreamKey, frameInfo)
    }

    override fun onRemoteAudioPropertiesReport(audioPropertiesInfos: Array<out RemoteAudioPropertiesInfo>?, totalRemoteVolume: Int) {
        // The report is forwarded below right away, so mGameHandler gets it before the posted
        // volume work runs.
        manager.handler.post {
            // Checked when the posted block runs: with no network, the whole report is dropped for
            // volume purposes.
            if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) return@post
            audioPropertiesInfos?.forEach { propertiesInfo ->
                val uidString = propertiesInfo.streamKey.userId
                // A non-numeric userId is skipped and the remaining entries of this
                // report still run.
                val uid: Long = uidString.toLongOrNull() ?: return@forEach
                // The linear volume is passed on as the audible volume without scaling.
                var audibleVolume = propertiesInfo.audioPropertiesInfo.linearVolume
                onPlayerVolume(uid, audibleVolume)
            }
        }
        mGameHandler.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume)
    }

    override fun onAudioPlaybackDeviceChanged(device: AudioPlaybackDevice?) {
        mGameHandler.onAudioPlaybackDeviceChanged(device)
    }

    override fun onAudioRouteChanged(route: AudioRoute?) {
        // Route changes are only logged, not forwarded.
        Logger.info("LiveService", "bytedance onAudioRouteChanged===" + route)
    }

    override fun onCreateRoomStateChanged(roomId: String?, errorCode: Int) {
        mGameHandler.onCreateRoomStateChanged(roomId, errorCode)
    }

    override fun onExtensionAccessError(extensionName: String?, message: String?) {
        mGameHandler.onExtensionAccessError(extensionName, message)
    }

    override fun onFirstPublicStreamVideoFrameDecoded(publicStreamId: String?, frameInfo: VideoFrameInfo?) {
        mGameHandler.onFirstPublicStreamVideoFrameDecoded(publicStreamId, frameInfo)
    }

    override fun onFirstRemoteAudioFrame(remoteStreamKey: RemoteStreamKey?) {
        mGameHandler.onFirstRemoteAudioFrame(remoteStreamKey)
    }

    override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
        // Each entry posts an event and reschedules the same local task, keyed by manager.myUid,
        // so with several entries the last one's volume is posted last. This report is not
        // forwarded to mGameHandler.
        manager.handler.post {
            if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) return@post
            audioPropertiesInfos?.forEach { propertiesInfo ->
                var audibleVolume = propertiesInfo.audioPropertiesInfo.linearVolume
                onPlayerVolume(manager.myUid, audibleVolume)
            }
        }

    }

    override fun onLoggerMessage(level: LogUtil.LogLevel?, message: String?, throwable: Throwable?) {
        mGameHandler.onLoggerMessage(level, message, throwable)
    }

    override fun onNetworkTypeChanged(type: Int) {
        mGameHandler.onNetworkTypeChanged(type)
    }

    override fun onRemoteAudioStateChanged(remoteStreamKey: RemoteStreamKey?, state: RemoteAudioState?, reason: RemoteAudioStateChangeReason?) {
        mGameHandler.onRemoteAudioStateChanged(remoteStreamKey, state, reason)
    }

    override fun onRemoteVideoSizeChanged(remoteStreamKey: RemoteStreamKey?, frameInfo: VideoFrameInfo?) {
        mGameHandler.onRemoteVideoSizeChanged(remoteStreamKey, frameInfo)
    }

    override fun onSEIMessageReceived(remoteStreamKey: RemoteStreamKey?, message: ByteBuffer?) {
        mGameHandler.onSEIMessageReceived(remoteStreamKey, message)
    }

    override fun onSysStats(stats: SysStats?) {
        mGameHandler.onSysStats(stats)
    }

    /**
     * Mute changes in either direction are only logged; volume events come from the audio property
     * reports instead.
     */
    override fun onUserMuteAudio(roomId: String?, uid: String?, muteState: MuteState?) {
        Logger.info("LiveService", "bytedance onUserMuteAudio $uid $muteState")
    }

    override fun onUserMuteVideo(roomId: String?, uid: String?, muteState: MuteState?) {
        Logger.info("LiveService", "bytedance onUserMuteVideo $uid $muteState")
    }

    override fun onUserStartVideoCapture(roomId: String?, uid: String?) {
        mGameHandler.onUserStartVideoCapture(roomId, uid)
    }

    override fun onUserStopAudioCapture(roomId: String?, uid: String?) {
        mGameHandler.onUserStopAudioCapture(roomId, uid)
    }

    override fun onVideoDeviceStateChanged(deviceId: String?, deviceType: VideoDeviceType?, deviceState: Int, deviceError: Int) {
        mGameHandler.onVideoDeviceStateChanged(deviceId, deviceType, deviceState, deviceError)
    }

    override fun onVideoFramePlayStateChanged(streamId: String?, user: RtcUser?, state: FirstFramePlayState?) {
        mGameHandler.onVideoFramePlayStateChanged(streamId, user, state)
    }

    override fun onWarning(warn: Int) {
        mGameHandler.onWarning(warn)
    }
}
