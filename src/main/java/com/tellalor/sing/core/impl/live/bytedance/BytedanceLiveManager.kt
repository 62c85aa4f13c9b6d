/*
 * Implements the live-audio service on the com.ss.bytertc SDK, turning LiveServiceBase calls into
 * calls on one RTCVideo engine, one RTCRoom and one IMediaPlayer. init creates the engine, and
 * later inits reuse it. joinChannel builds a room, applies the session's role and mute flags, and
 * joins. leaveChannel undoes this and queues engine teardown through deinit. Role, mute flags and
 * the pending join config live in mLiveSession, and setClientRole and resetMuteState re-apply them
 * to the room. Accompaniment stop callbacks count only for the player whose id matches
 * currentEffectId, and the public onJoin/onLeave methods update the session and post EventBus
 * events.
 */
package com.tellalor.sing.core.impl.live.bytedance

import android.text.TextUtils
import android.util.LongSparseArray
import audioconfig.RtcAudioConfig
import com.renvovia.app.BaseApplication
import com.ss.bytertc.engine.IMediaPlayerEventHandler
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.audio.IMediaPlayer
import com.ss.bytertc.engine.data.AudioMixingType
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.EarMonitorMode
import com.ss.bytertc.engine.data.MediaPlayerConfig
import com.ss.bytertc.engine.data.PlayerError
import com.ss.bytertc.engine.data.PlayerState
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.type.AnsMode
import com.ss.bytertc.engine.type.AudioSceneType
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.type.MediaStreamType
import com.ss.bytertc.engine.type.MediaTypeEnhancementConfig
import com.volcengine.proxy.ProxyContainer
import com.tellalor.base.kt.appScope
import com.tellalor.sing.core.impl.live.agora.engine.AgoraEngine
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect
import com.tellalor.sing.service.room.RoomComponentProvider
import event.EventBus
import liveevent.AccompanyStoppedEvent
import liveevent.JoinChannelEvent
import liveevent.JoinChannelFailEvent
import live.session.LiveServiceBase
import live.session.LiveSession
import app.log.Logger
import app.display2.ProcessNameHelper
import app.service.ServiceLocator
import live.rtc.PlayerVolumeTask
import kotlinx.coroutines.launch

/**
 * Many overrides check mRtcEngine or mRtcRoom first and return quietly when it is null, so calls
 * made before init or after teardown do nothing.
 */
class BytedanceLiveManager(liveSession: LiveSession?) : LiveServiceBase(liveSession, 3) {
    /**
     * Nullable copy of the constructor argument. Only the media-player progress callback writes
     * through it; the other methods use mLiveSession from the base class.
     */
    val liveSession: LiveSession? = liveSession
    /**
     * Used only by onRequestChannelToken to fetch a fresh token for the current channel.
     */
    private val mAuthHelper: AgoraEngine = AgoraEngine()
    var myUid: Long = 0
    private var mAppId: String? = null

    // byte dance config start
    var mRtcEngine: RTCVideo? = null
    var mRtcRoom: RTCRoom? = null
    private var roomEventHandler: BytedanceRoomEventHandler? = null
    /**
     * Volume that enableMic restores. disableMic sets capture volume to 0 without touching this
     * field, and nothing in this class assigns it, so it stays 100.
     */
    private var mCurrentRecordingVolume = 100
    private var eventHandler: BytedanceVideoEventHandler? = null
    /**
     * Id of the media player whose STOPPED callbacks count. It starts at 1, so the first
     * startAccompany asks the engine for player 1. stopAccompany and leaveChannel set it to 0, so
     * later stop callbacks from that player are ignored.
     */
    private var currentEffectId = 1
    /**
     * Counts init calls with a non-empty appId, so a deinit job queued earlier can tell that a
     * newer init has happened.
     */
    private var initCount = 0
    var currentRemoteKey: RemoteStreamKey? = null
    // byte dance config end
    val mVolumeWorkerRunnableArray: LongSparseArray<PlayerVolumeTask> = LongSparseArray()

    override fun init(myUid: Long, appId: String?) {
        super.init(myUid, appId)
        // An empty or null appId returns after super.init without storing myUid, counting the init
        // or creating the engine.
        if (TextUtils.isEmpty(appId)) {
            return
        }
        this.myUid = myUid
        mAppId = appId
        initCount++
        Logger.info("LiveService", "RtcManager bytedance init in: ${ProcessNameHelper.getProcessName()}")
        Logger.infoFormatted("LiveService", "RtcManager bytedance init mRtcEngine is need init:  %b", mRtcEngine == null)
        try {
            // The engine is created only once. A later init while an engine is alive, including
            // one whose teardown is still queued, reuses it and its handler even if appId differs.
            if (null == mRtcEngine) {
                eventHandler = BytedanceVideoEventHandler(this)
                mRtcEngine = RTCVideo.createRTCVideo(BaseApplication.application, appId, eventHandler, null, null)
            }
            Logger.info("LiveService", "bytedance mRtcEngine is null = ${mRtcEngine == null}")
            Logger.infoFormatted("LiveService", "bytedance version:%s configEngine %b ", BytedanceRtcVersion.sdkVersion, isBroadcaster())
        } catch (throwable: Throwable) {
            Logger.error("LiveService", "bytedance RtcManager init error==== ", throwable)
        }
    }

    /**
     * Teardown runs later on appScope, so mRtcEngine can still be non-null right after deinit
     * returns. A following init then reuses that engine, and the pending job leaves it alive.
     */
    override fun deinit() {
        super.deinit()
        Logger.info("LiveService", "destroyRtcEngine bytedance")
        // Snapshot checked inside the job. For example, initCount is 3 here; if an init runs
        // before the job, the count becomes 4, the check fails, and nothing is destroyed.
        val initsBefore = initCount
        appScope.launch {
            if (null != mRtcEngine && initsBefore == initCount) {
                mRtcEngine?.stopAudioCapture()
                mRtcEngine?.stopVideoCapture()
                RTCVideo.destroyRTCVideo()
                mRtcEngine = null
                eventHandler = null
            }
        }
    }

    /**
     * Empty tokens are ignored and the base class is not told about them. With no room yet,
     * updateToken is skipped and the log shows null.
     */
    override fun renewToken(token: String?) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance mRtcEngine == null")
            return
        }
        if (!TextUtils.isEmpty(token)) {
            super.renewToken(token)
            val ret = mRtcRoom?.updateToken(token)
            Logger.info("LiveService", "bytedance renewToken $ret")
        }
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        // Does nothing without a player. The volume applies to both local playout and the
        // published stream.
        if (null == mediaPlayer) return
        super.adjustAudioMixingVolume(volume)
        mediaPlayer?.let {
            it.setVolume(volume, AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH)
        }
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance mRtcEngine == null")
            return
        }
        super.adjustRecordingSignalVolume(volume)
        Logger.info("LiveService", "bytedance adjustRecordingSignalVolume ${mRtcEngine?.setCaptureVolume(StreamIndex.STREAM_INDEX_MAIN, volume)}")
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        // The volume applies to all remote audio in the room. The call is skipped until a room
        // exists.
        if (null == mRtcRoom) return
        super.adjustPlaybackSignalVolume(volume)
        mRtcRoom?.setRemoteRoomAudioPlaybackVolume(volume)
    }

    /**
     * 切换身份
     *
     * @param broadcaster
     */
    override fun switchRole(broadcaster: Boolean) {
        if (mRtcEngine == null) return
        setClientRole(broadcaster, null, false)
    }

    /**
     * Stores the role in the session (1 for broadcaster, 2 otherwise). When a room exists, a
     * broadcaster becomes visible, starts capture and publishes audio; an audience member is
     * hidden, stops capture and unpublishes. The same role is skipped unless force is true, which
     * lets doJoinChannel apply it to a new room. Without a room, only the session fields change.
     */
    private fun setClientRole(broadcaster: Boolean, token: String?, force: Boolean) {
        if (mRtcEngine == null) return
        if (broadcaster == mLiveSession.isBroadcaster && !force) {
            Logger.infoFormatted("LiveService", "bytedance setClientRole %b:same role", broadcaster)
            return
        }
        mLiveSession.isBroadcaster = broadcaster
        mLiveSession.role = if (broadcaster) 1 else 2
        Logger.infoFormatted("LiveService", "bytedance setClientRole isBroadcaster:%b", broadcaster)
        if (mRtcRoom != null) {
            mRtcRoom?.setUserVisibility(broadcaster)
            if (broadcaster) {
                mRtcEngine?.startAudioCapture()
                mRtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            } else {
                mRtcEngine?.stopAudioCapture()
                mRtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            }
        }
    }

    override fun joinChannel() {
        super.joinChannel()
        Logger.info("LiveService", "bytedance joinChannel begin.")
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance mRtcEngine == null")
            // onJoinChannelFail posts JoinChannelFailEvent and resolves any pending session config
            // with code -1.
            onJoinChannelFail(-1)
            return
        }
        // Missing session fields become empty strings before the join.
        val channelName = mLiveSession.channelName ?: ""
        val token = mLiveSession.token ?: ""
        val extra = mLiveSession.extraInfo ?: ""

        doJoinChannel(channelName, token, extra)
    }

    override fun leaveChannel() {
        Logger.info("LiveService", "bytedance leaveChannel---进程名:${ProcessNameHelper.getProcessName()}")
        // Without an engine, this returns before super.leaveChannel, so the base class is not told
        // about the leave.
        if (mRtcEngine == null) return
        super.leaveChannel()
        // Downgrading first stops capture and unpublishes audio while the room still exists.
        setClientRole(false, null, false)
        val service = ServiceLocator.getService(RoomComponentProvider::class.java)
        val roomSession = service.getRoomSession()
        roomSession?.setMuted(false)
        if (mRtcEngine != null) {
            mRtcEngine?.stopAudioCapture()
            mRtcEngine?.stopVideoCapture()
        }
        mAppId = ""
        mediaPlayer?.let {
            it.stop()
        }
        // Dropping the player and setting currentEffectId to 0 makes the next startAccompany fetch
        // player 0 from the engine and attach the event handler again.
        mediaPlayer = null
        currentEffectId = 0
        mRtcEngine?.setEarMonitorMode(EarMonitorMode.EAR_MONITOR_MODE_OFF)
        // The engine is torn down through deinit only when a room existed. Leaving without a room
        // keeps the engine.
        if (mRtcRoom != null) {
            mRtcRoom?.leaveRoom()
            mRtcRoom?.destroy()
            roomEventHandler = null
            mRtcRoom = null
            deinit()
        }
    }

    override fun setSoundType(effect: SoundEffect?) {

    }

    /**
     * Returns a new, empty list on every call.
     */
    override fun getSoundEffectList(): List<SoundEffect>
        {
            // 获取音效的list集合
            return emptyList<SoundEffect>().toMutableList()
        }

    override fun enableNoiseReduce(noiseReduction: Boolean, aggressViveType: Long) {
    }

    override fun enableLastmileTest() {
        if (mRtcEngine == null) return
        mRtcEngine?.startNetworkDetection(true, 300_000, true, 300_000)
    }

    override fun disableLastmileTest() {
        mRtcEngine?.stopNetworkDetection()
    }

    override fun enableMicEnforce(enable: Boolean) {
    }

    override fun enableEchoRemove(enable: Boolean) {
    }

    override fun enableMic() {
        if (null == mRtcEngine) {
            Logger.info("LiveService", "btyedance enableMic mRtcEngine is null.")
            return
        }
        super.enableMic()
        // Unmuting works by restoring capture volume. The published stream is not changed here.
        adjustRecordingSignalVolume(mCurrentRecordingVolume)
    }

    override fun disableMic() {
        if (null == mRtcEngine) {
            Logger.info("LiveService", "btyedance disableMic mRtcEngine is null.")
            return
        }
        super.disableMic()
        // Muting works by setting capture volume to 0, so the audio stream stays published.
        adjustRecordingSignalVolume(0)
    }

    fun setSecondChannelMute(mute: Boolean) {

    }

    override fun isSecondChannelMuted(): Boolean {
        return false
    }

    override fun enableInEarMonitoring(enabled: Boolean) {
        if (mRtcEngine == null) return
        super.enableInEarMonitoring(enabled)
        if (!enabled) {
            mRtcEngine?.setEarMonitorMode(EarMonitorMode.EAR_MONITOR_MODE_OFF)
        } else {
            mRtcEngine?.setEarMonitorMode(EarMonitorMode.EAR_MONITOR_MODE_ON)
        }
    }

    override fun changeAudioProfile(profile: Int) {
        super.changeAudioProfile(profile)
    }

    /**
     * Unlike disableMic, local mute unpublishes the audio stream. resetMuteState later re-applies
     * mLiveSession.isLocalMuted after a join or role change.
     */
    override fun muteLocalAudioStream(mute: Boolean) {
        if (mRtcRoom == null) return
        super.muteLocalAudioStream(mute)
        if (mute) {
            mRtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            mRtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        }
    }

    override fun muteAllRemoteAudioStreams(mute: Boolean) {
        if (mRtcRoom == null) return
        super.muteAllRemoteAudioStreams(mute)
        if (mute) {
            mRtcRoom?.unsubscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            mRtcRoom?.subscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        }
    }

    /**
     * Remote users are addressed by their uid as a decimal string, the same format doJoinChannel
     * uses for the local UserInfo id.
     */
    override fun muteRemoteAudioStream(uid: Long, mute: Boolean) {
        if (mRtcRoom == null) return
        super.muteRemoteAudioStream(uid, mute)
        if (mute) {
            mRtcRoom?.unsubscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            mRtcRoom?.subscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        }
    }

    /**
     * Pushes the session's mute flags onto the room in this order: local publish, all remote
     * subscriptions, then per-uid entries from remoteMuteMap. Because the per-uid entries come
     * last, they override the all-remote setting for those users. Does nothing until both the
     * engine and the room exist.
     */
    private fun resetMuteState() {
        if (mRtcEngine == null || mRtcRoom == null) return
        try {
            Logger.infoFormatted("LiveService", "bytedance resetMuteState mute localAudio:%b,remoteAudio:%b", mLiveSession.isLocalMuted, mLiveSession.isAllRemoteMuted)
            if (mLiveSession.isLocalMuted) {
                mRtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            } else {
                mRtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            }
            if (mLiveSession.isAllRemoteMuted) {
                mRtcRoom?.unsubscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            } else {
                mRtcRoom?.subscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            }
            for (item in mLiveSession.remoteMuteMap.entries) {
                // A key that is not a Long throws ClassCastException, which the catch logs; the
                // remaining entries are then skipped. A value that is not true leads to a
                // subscribe.
                val entry = item as Map.Entry<*, *>
                val uid = entry.key as Long
                if ((entry.value as? Boolean) == true) {
                    mRtcRoom?.unsubscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
                    continue
                }
                mRtcRoom?.subscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            }
        } catch (e: Exception) {
            Logger.error("LiveService", "bytedance resetMuteState error===", e)
        }
    }

    /**
     * Stops any current playback, then reopens on the same player. The player is fetched lazily,
     * and its id is copied into currentEffectId so its callbacks count. The open result code is
     * only logged, and start is called afterwards in every case.
     */
    override fun startAccompany(filePath: String?, localPlay: Boolean, remotePlay: Boolean, playCount: Int) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance startClientAccompany, you is not a broadcaster")
            return
        }
        mediaPlayer?.let {
            it.stop()
        }
        super.startAccompany(filePath ?: "", !isBroadcaster(), remotePlay, playCount)
        // First call: mediaPlayer is null and currentEffectId is 1, so mediaPlayerId becomes 1 and
        // player 1 is fetched. After stopAccompany sets currentEffectId to 0, the next call keeps
        // the existing player, and the following assignment sets currentEffectId back to 1.
        if (mediaPlayer == null) {
            mediaPlayerId = currentEffectId
            mediaPlayer = mRtcEngine?.getMediaPlayer(currentEffectId)
            mediaPlayer?.let {
                it.setEventHandler(mediaEventHandler)
            }
        }
        currentEffectId = mediaPlayerId
        var code = mediaPlayer?.let {
            val config = MediaPlayerConfig()
            config.type = AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH
            config.playCount = playCount
            // Progress is reported every 1000 ms and copied into liveSession.timestampMs by the
            // event handler.
            config.callbackOnProgressInterval = 1000L
            it.open(filePath ?: "", config)
        }
        mediaPlayer?.start()
        // Restarts the window the stop callback checks. A STOPPED state within 1000 ms after this
        // point is not posted.
        startPlayTime = System.currentTimeMillis()
        Logger.info("LiveService", "bytedance startAccompany $code")
    }

    /**
     * Same flow as the four-argument version, plus startPos in the player config so playback
     * begins at that offset.
     */
    override fun startAccompany(
        filePath: String?,
        localPlay: Boolean,
        remotePlay: Boolean,
        playCount: Int,
        startPos: Int
    ) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance startClientAccompany, you is not a broadcaster")
            return
        }
        mediaPlayer?.let {
            it.stop()
        }
        super.startAccompany(filePath ?: "", !isBroadcaster(), remotePlay, playCount)
        if (mediaPlayer == null) {
            mediaPlayerId = currentEffectId
            mediaPlayer = mRtcEngine?.getMediaPlayer(currentEffectId)
            mediaPlayer?.let {
                it.setEventHandler(mediaEventHandler)
            }
        }
        currentEffectId = mediaPlayerId
        var code = mediaPlayer?.let {
            val config = MediaPlayerConfig()
            config.startPos = startPos
            config.type = AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH
            config.playCount = playCount
            config.callbackOnProgressInterval = 1000L
            it.open(filePath ?: "", config)
        }
        mediaPlayer?.start()
        startPlayTime = System.currentTimeMillis()
        Logger.info("LiveService", "bytedance startAccompany $code")
    }

    var startPlayTime: Long = System.currentTimeMillis()
    /**
     * Posts AccompanyStoppedEvent only for a STOPPED state from the player matching
     * currentEffectId, and only more than 1000 ms after the last start. For example, a start at
     * time t followed by a stop callback at t+600 ms is dropped. Progress callbacks update the
     * session timestamp whatever the player id.
     */
    private var mediaEventHandler: IMediaPlayerEventHandler? = object : IMediaPlayerEventHandler {
        override fun onMediaPlayerStateChanged(mediaPlayerId: Int, state: PlayerState?, error: PlayerError?) {
            if (currentEffectId == mediaPlayerId) {
                if (state == PlayerState.STOPPED) {
                    Logger.info("LiveService", "btyedance onMediaPlayerStateChanged error $error")
                    if (System.currentTimeMillis() - startPlayTime > 1000) {//1000ms后接收回调再处理

                        EventBus.post(AccompanyStoppedEvent())
                    }

                }
            }

        }

        override fun onMediaPlayerPlayingProgress(mediaPlayerId: Int, progress: Long) {
            liveSession?.timestampMs = progress
        }
    }

    private var mediaPlayer: IMediaPlayer? = null
    private var mediaPlayerId = 0
    override fun isAccompanyPlayEnd(): Boolean {
        return false
    }

    /**
     * The player object is kept for reuse. Setting currentEffectId to 0 means any STOPPED callback
     * that follows does not post AccompanyStoppedEvent.
     */
    override fun stopAccompany(stopPosMs: Int) {
        if (null == mediaPlayer) return
        Logger.info("LiveService", "bytedance stopAccompany")
        super.stopAccompany(stopPosMs)
        mediaPlayer?.let {
            it.stop()
        }
        currentEffectId = 0
    }

    /**
     * Returns 0 when there is no player; otherwise returns the player's own result.
     */
    override fun pauseAccompany(): Int {//暂停伴奏
        Logger.info("LiveService", "bytedance pauseAccompany")
        var i = 0
        mediaPlayer?.let {
            i = it.pause()
        }

        return i
    }

    override fun resumeAccompany(): Int {
        Logger.info("LiveService", "bytedance resumeAccompany")
        var i = 0
        mediaPlayer?.let {
            i = it.resume()
        }
        return i
    }

    /**
     * Returns 0 ms when no player exists; the same applies to the played-position getter below.
     */
    override fun getAccompanyFileTotalTimeByMs(): Long {
        var i = 0L
        mediaPlayer?.let {
            i = it.getTotalDuration()
        }
        return i
    }

    override fun isInitTMGEngine(): Boolean {
        return false
    }

    override fun getAccompanyFileCurrentPlayedTimeByMs(): Long {
        var i = 0L
        mediaPlayer?.let {
            i = it.getPosition()
        }
        return i
    }

    override fun setAccompanyFileCurrentPlayedTimeByMs(timeMs: Int): Int {
        var i = 0
        mediaPlayer?.let {
            i = it.setPosition(timeMs.toLong())
        }

        return i
    }

    /**
     * The room is created for mLiveSession.channelId. The event handler is set before joinRoom so
     * join callbacks reach it. The role is forced before the join so capture and publishing match
     * the session. resetMuteState runs after joinRoom and unpublishes again if the session is
     * locally muted. Cellular enhancement and automatic noise suppression are set last, and their
     * results are only logged.
     */
    private fun doJoinChannel(channelName: String?, token: String?, extra: String?) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance mRtcEngine == null")
            return
        }
        // the permission key itself is never written to the log
        val maskedToken = if (token.isNullOrEmpty()) token else "***"
        Logger.infoFormatted("LiveService", "bytedance doJoinChannel broadcaster:%b,profile:%d,scenario:%d,recordVolume:%d,permissionKey:%s", mLiveSession.isBroadcaster, RtcAudioConfig.getInstance().audioProfile(), RtcAudioConfig.getInstance().audioScenario(), RtcAudioConfig.getInstance().recordVolume(), maskedToken)
        mRtcRoom = mRtcEngine?.createRTCRoom(mLiveSession.channelId)
        roomEventHandler = BytedanceRoomEventHandler(this)
        mRtcRoom?.setRTCRoomEventHandler(roomEventHandler)
        // The room user id is mUid as a decimal string, matching the format of the remote mute
        // calls.
        val userInfo = UserInfo(mUid.toString(), "")
        val profile = ChannelProfile.CHANNEL_PROFILE_CHAT_ROOM
        val config = RTCRoomConfig(profile, false, false, false)
        // Hands the same chat-room profile to ProxyContainer's RTC proxy.
        ProxyContainer.getRtcProxy().setChannelProfile(profile)
        mRtcEngine?.setAudioScene(AudioSceneType.AUDIO_SCENE_HIGH_QUALITY_CHATROOM)
        mRtcEngine?.setDefaultAudioRoute(AudioRoute.AUDIO_ROUTE_SPEAKERPHONE)
        // Capture always starts at 100. The recordVolume from RtcAudioConfig is only logged above.
        adjustRecordingSignalVolume(100)
        mRtcEngine?.let {
            // Requests audio property reports every 400 ms with smoothing 0.3.
            val audioPropertiesConfig = AudioPropertiesConfig(400, true, false)
            audioPropertiesConfig.smooth = 0.3f
            it.enableAudioPropertiesReport(audioPropertiesConfig)
        }
        setClientRole(mLiveSession.isBroadcaster, token ?: "", true)
        val joinRoom = mRtcRoom?.joinRoom(token ?: "", userInfo, config)
        resetMuteState()
        Logger.info("LiveService", "setCellularEnhancement result===${mRtcEngine?.let {
            val mediaTypeEnhancementConfig = MediaTypeEnhancementConfig()
            mediaTypeEnhancementConfig.enhanceSignaling = true
            mediaTypeEnhancementConfig.enhanceAudio = true
            mediaTypeEnhancementConfig.enhanceVideo = true
            it.setCellularEnhancement(mediaTypeEnhancementConfig)
        }}")
        Logger.info("LiveService", "setAnsMode result===${mRtcEngine?.setAnsMode(AnsMode.ANS_MODE_AUTOMATIC)}")
        Logger.info("LiveService", "bytedance doJoinChannel done! $joinRoom")
    }

    /**
     * Asks mAuthHelper, using the channel id and accompaniment position, for a new token and
     * renews it on success. A null token becomes an empty string, which renewToken ignores.
     */
    fun onRequestChannelToken() {
        Logger.info("LiveService", "btyedance onRequestChannelToken")
        mAuthHelper.reportEvent(mLiveSession.channelId, mLiveSession.accompanyPositionMs, object : AgoraEngine.EngineCallback {
            override fun onSuccess(token: String?, channelId: String?, extra: String?) {
                Logger.info("LiveService", "btyedance renewChannelKey")
                if (null != mRtcEngine) {
                    renewToken(token ?: "")
                }
            }

            override fun onFail() {
                Logger.error("LiveService", "btyedance requestAuth fail")
            }
        })
    }

    /**
     * Marks the session connected and posts JoinChannelEvent before checking the channel, so both
     * happen even on a mismatch. A mismatch returns early and leaves the config pending; a match
     * calls onJoinSuccess once and clears the config.
     */
    fun onJoinChannelSuccess(channelName: String?, rejoin: Boolean) {
        Logger.infoFormatted("LiveService", "btyedance onJoinChannelSuccess  channelId %s,rejoin:%b ", channelName, rejoin)
        mLiveSession.isConnected = true
        EventBus.post(JoinChannelEvent())

        if (mLiveSession.config != null) {
            if (mLiveSession.channelId != channelName) {
                Logger.warnFormatted("LiveService", "btyedance channelId not equip %s-%s", mLiveSession.channelId, channelName)
                return
            }
            mLiveSession.config?.onJoinSuccess()
            mLiveSession.config = null
        }
    }

    override fun onLeaveChannelSuccess() {
        super.onLeaveChannelSuccess()
        Logger.info("LiveService", "onLeaveChannelSuccess")
    }

    /**
     * The config is cleared after onJoinFailure, so each pending config is resolved at most once.
     */
    fun onJoinChannelFail(errorCode: Int) {
        Logger.info("LiveService", "btyedance onJoinChannelFail ：code = $errorCode")
        EventBus.post(JoinChannelFailEvent())
        if (mLiveSession.config != null) {
            mLiveSession.config?.onJoinFailure(errorCode)
            mLiveSession.config = null
        }
    }

    override fun onConnectLost() {
        Logger.info("LiveService", "btyedance onConnectLost")
    }

    /**
     * Re-applies the mute state after a role change, because setClientRole publishes audio for a
     * broadcaster without checking isLocalMuted.
     */
    fun onClientRoleChanged() {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "bytedance mRtcEngine == null")
            return
        }
        resetMuteState()
    }
}
