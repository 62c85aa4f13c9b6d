/*
 * Drives an Agora RtcEngineEx for a live audio room: it creates the engine once, joins a main
 * channel and optionally a second audience-only channel, and passes mute, volume, role,
 * voice-effect and accompaniment-mixing calls to the engine after the LiveServiceBase bookkeeping.
 * init or configEngine must run first; until then, and after deinit, most methods find a null
 * engine and return without effect or with 0. Each main-channel join re-applies audio parameters
 * from RtcAudioConfig and the mute state kept in the LiveSession, and onClientRoleChanged
 * re-applies that mute state. Join results are reported through onJoinChannelSuccess and
 * onJoinChannelFail, which post EventBus events and notify the session's config once.
 */
package com.tellalor.sing.core.impl.live.agora.engine

import android.text.TextUtils
import android.view.SurfaceView
import live.session.LiveServiceBase
import live.session.LiveSession
import live.rtc.AudioRouteManager
import live.rtc.RtcEventHandler
import live.rtc.RtcVersion
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.room.data.event.PKRoomSpeakerVolume
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.util.ConfigStore
import app.display2.ProcessNameHelper
import app.log.Logger
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.internal.LastmileProbeConfig
import io.agora.rtc2.video.VideoCanvas
import event.EventBus
import liveevent.JoinChannelFailEvent
import liveevents.JoinChannelSuccessEvent
import audioconfig.RtcAudioConfig
import appconfig.AppIdProvider
import org.koin.core.context.GlobalContext

/**
 * RTC service backed by the Agora engine.
 */
class JMRtcManager(liveSession: LiveSession?) : LiveServiceBase(liveSession, 2) {

    /**
     * Volume restored by enableMic; set only in configEngine from RtcAudioConfig.recordVolume, so
     * adjustRecordingSignalVolume does not change what enableMic restores.
     */
    private var mCurrentRecordingVolume = 0
    /**
     * Null before configEngine succeeds and again after destroyRtcEngine; almost every method
     * checks it first and becomes a no-op while it is null.
     */
    private var mRtcEngine: RtcEngineEx? = null
    /**
     * Fetches the keys for doJoinChannelWithAuth and onRequestChannelToken through reportEvent
     * callbacks.
     */
    private var mAuthHelper: AgoraEngine = AgoraEngine()

    /**
     * Set true by joinSecondChannel, false by leaveSecondChannel, and can also be overwritten by
     * setJoinSecond.
     */
    private var hasJoinSecondChannel: Boolean = false
    /**
     * Last value passed to muteSecondChannel or setSecondChannelMute, returned by
     * isSecondChannelMuted.
     */
    private var isSecondMuted: Boolean = false
    private var multiRoomEngineEvenHandler: MultiRoomEngineEvenHandler? = null
    /**
     * Connection of the second channel; leaveSecondChannel does not clear it, so after any second
     * join leaveChannel will also call leaveSecondChannel.
     */
    private var secondConnection: RtcConnection? = null

    /**
     * Audio routing operations.
     */
    private var mAudioRouteUtils: AudioRouteManager? = null

    /**
     * Re-applies the broadcaster role and the mute state.
     */
    private val mRealSetBroadcaster = Runnable {
        // Role 1 is what setClientRole stores for a broadcaster and 2 for anyone else, so the body
        // below runs only for a broadcaster.
        Logger.infoFormatted("LiveService", "real setClientRole %d:%s", mLiveSession.role, mLiveSession.token)
        if (mLiveSession.role == 1) {
            mRtcEngine?.setClientRole(mLiveSession.role)
            // Mute flags are re-applied right after the role call so the engine matches the
            // session again.
            resetMuteState()
        }
    }

    /**
     * Shares the instance lock with configEngine, so creating and destroying the engine cannot
     * interleave.
     */
    @Synchronized
    private fun destroyRtcEngine() {
        Logger.info("LiveService", "destroyRtcEngine")
        if (mRtcEngine != null) {
            // RtcEngine.destroy is static; the field is then nulled so the null checks in the
            // other methods turn them into no-ops.
            RtcEngine.destroy()
            mRtcEngine = null
            mAudioRouteUtils?.release()
        }
    }

    /**
     * dynamicKey is not read here; joinChannel passes channelId, token and extraInfo as the three
     * arguments, and the permissionKey doubles as the join token.
     */
    private fun doJoinChannel(dynamicKey: String?, permissionKey: String?, pushUrl: String?) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        Logger.infoFormatted("LiveService", "doJoinChannel broadcaster:%b,profile:%d,scenario:%d,recordVolume:%d,permissionKey:%s",
                mLiveSession.isBroadcaster, RtcAudioConfig.getInstance().audioProfile(),
                RtcAudioConfig.getInstance().audioScenario(), RtcAudioConfig.getInstance().recordVolume(), permissionKey)
        // Leaves any channel the engine is still in before reconfiguring, so a repeated join
        // starts from a clean state.
        mRtcEngine?.leaveChannel()
        configPusherIfNeed(pushUrl ?: "")

        // Engine settings are applied before joinChannel so they are already in force when the
        // join happens.
        resetMuteState()

        enablePCMDump(RtcAudioConfig.getInstance().pcmDumpEnabled())

        enableAGC(RtcAudioConfig.getInstance().agcEnabled())
        enableAec(RtcAudioConfig.getInstance().aecEnabled())

        // Noise suppression is looked up per user with mUid; see isEnableNoise for the stored key.
        switchNoise(mUid)
        enableHighStereoAudio()
        setGameStreamVolume("100")

        val interval = RtcAudioConfig.getInstance().volumeInterval()
        val smooth = RtcAudioConfig.getInstance().volumeSmooth()
        val reportVad = RtcAudioConfig.getInstance().volumeReportVad()
        Logger.debugFormatted("LiveService", "doJoinChannel interval: %d, indication: %d", interval, smooth)
        // Volume reports use the interval, smoothing and VAD flag from RtcAudioConfig for the main
        // channel; the second channel uses its own 900 ms interval.
        mRtcEngine?.enableAudioVolumeIndication(interval, smooth, reportVad)

        // force = true makes setClientRole apply the role and local-audio state even when the
        // session already holds the same role.
        setClientRole(mLiveSession.isBroadcaster, permissionKey ?: "", force = true)

        mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(true)
        mRtcEngine?.setAudioProfile(RtcAudioConfig.getInstance().audioProfile(), RtcAudioConfig.getInstance().audioScenario())

        // mUid is narrowed with toInt, which keeps only the low 32 bits of a larger Long; a null
        // channel name becomes an empty string.
        mRtcEngine?.joinChannel(permissionKey ?: "", mLiveSession.channelName
                ?: "", "XHXLive", mUid.toInt())

        Logger.debug("LiveService", "doJoinChannel done!")
    }

    private fun doJoinChannelWithAuth() {
        Logger.info("LiveService", "doJoinChannelWithAuth")
        // On success the returned keys go straight into doJoinChannel; failure reports code -2,
        // while a missing engine in joinChannel reports -1.
        mAuthHelper.reportEvent(mLiveSession.channelName, mLiveSession.accompanyPositionMs, object : AgoraEngine.EngineCallback {
            override fun onSuccess(dynamicKey: String, permissionKey: String, pushUrl: String) {
                doJoinChannel(dynamicKey, permissionKey, pushUrl)
            }

            override fun onFail() {
                Logger.error("LiveService", "requestAuth fail")
                onJoinChannelFail(-2)
            }
        })
    }

    private fun enableAGC(enable: Boolean) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        Logger.infoFormatted("LiveService", "----enableNoiseReduce-----enableAGC %b", enable)
        // The value is inserted as a bare JSON boolean, e.g. enable = false yields
        // {"che.audio.enable.agc":false}.
        mRtcEngine?.setParameters(
                String.format("{\"che.audio.enable.agc\":%s}", if (enable) "true" else "false")
        )
    }

    private fun enableAec(enable: Boolean) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        Logger.infoFormatted("LiveService", "---enableNoiseReduce----enableAEC %b", enable)
        mRtcEngine?.setParameters(
                String.format("{\"che.audio.enable.aec\":%s}", if (enable) "true" else "false")
        )
    }

    private fun enableHighStereoAudio() {
        val engine = mRtcEngine
        if (engine == null) {
            return
        }
        if (engine != null) {
            engine.setParameters("{\"che.audio.codec.bitrate\":128000}")
        }
    }

    /**
     * Only enabling sends a parameter; passing false sends nothing, so it does not stop a
     * recording already started.
     */
    private fun enablePCMDump(enable: Boolean) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        if (enable) {
            mRtcEngine?.setParameters("{\"che.audio.start_debug_recording\":\"NoName\"}")
        }
    }

    /**
     * The flag is stored per user under "ROOM_ENABLE_NOISE" plus the uid, e.g. uid 42 gives
     * "ROOM_ENABLE_NOISE42"; with nothing stored it defaults to true.
     */
    private fun isEnableNoise(uid: Long): Boolean {
        return ConfigStore.getDefault(BaseApplication.getApplication()).getBoolean("ROOM_ENABLE_NOISE$uid", true)
    }

    /**
     * Pushes the mute flags kept in the LiveSession onto both the main channel and
     * secondConnection: local mute, the blanket remote mute, then each per-uid entry of
     * remoteMuteMap.
     */
    private fun resetMuteState() {
        if (mRtcEngine == null) {
            return
        }
        try {
            Logger.infoFormatted("LiveService", "resetMuteState mute localAudio:%b,remoteAudio:%b", mLiveSession.isLocalMuted, mLiveSession.isAllRemoteMuted)
            mRtcEngine?.muteLocalAudioStream(mLiveSession.isLocalMuted)
            // muteSecondChannel also updates isSecondMuted and posts a zero speaker volume for
            // each blue-team player.
            muteSecondChannel(mLiveSession.isAllRemoteMuted)
            mRtcEngine?.muteAllRemoteAudioStreams(mLiveSession.isAllRemoteMuted)
            mRtcEngine?.muteAllRemoteAudioStreamsEx(mLiveSession.isAllRemoteMuted, secondConnection)
            // Per-uid entries are applied after the blanket setting; each uid is narrowed with
            // toInt for both connections.
            val keys = mLiveSession.remoteMuteMap.entries
            keys.forEach { entry ->
                val uid: Long = entry.key
                val isMuted: Boolean = entry.value
                mRtcEngine?.muteRemoteAudioStream(uid.toInt(), isMuted)
                mRtcEngine?.muteRemoteAudioStreamEx(uid.toInt(), isMuted, secondConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns early when the requested role equals the session's current one and force is false;
     * otherwise it updates the session first, then sets the engine role and turns local audio
     * capture on only for a broadcaster.
     */
    private fun setClientRole(isBroadcaster: Boolean, permissionKey: String?, force: Boolean) {
        if (mRtcEngine == null) {
            return
        }
        // For example switchRole(true) while already a broadcaster only logs "same role", whereas
        // doJoinChannel always reaches the engine calls.
        if (isBroadcaster == mLiveSession.isBroadcaster && !force) {
            Logger.infoFormatted("LiveService", "setClientRole %b:same role", isBroadcaster)
            return
        }
        mLiveSession.isBroadcaster = isBroadcaster
        mLiveSession.role = if (isBroadcaster) 1 else 2
        Logger.infoFormatted("LiveService", "setClientRole isBroadcaster:%b", isBroadcaster)
        if (mRtcEngine != null) {
            mRtcEngine?.setClientRole(mLiveSession.role)
            mRtcEngine?.enableLocalAudio(isBroadcaster)
        }
    }

    /**
     * The string is inserted unquoted, so it must already be valid JSON such as "100".
     */
    private fun setGameStreamVolume(volume: String) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        val backCode = mRtcEngine?.setParameters(
                String.format("{\"che.audio.gamestreaming.volume\":%s}", volume)
        )
        Logger.infoFormatted("LiveService", "---enableNoiseReduce----setGameStreamVolume %s backCode:%d", volume, backCode)
    }

    /**
     * Re-reads noise suppression, echo cancellation and gain control from storage and
     * RtcAudioConfig and sends all three to the running engine; a no-op for each when the engine
     * is null.
     */
    private fun setParams() {
        switchNoise(mUid)
        enableAec(RtcAudioConfig.getInstance().aecEnabled())
        enableAGC(RtcAudioConfig.getInstance().agcEnabled())
    }

    private fun setSimulator() {
        val backCode = mRtcEngine?.setParameters(
                String.format("{\"che.android_simulator\":%s}", "true")
        )
        Logger.infoFormatted("LiveService", "---enableNoiseReduce----setSimulator  backCode:%d", backCode)
    }

    /**
     * Despite the parameter name, the Long is a uid used to look up the stored per-user noise
     * flag.
     */
    private fun switchNoise(isEnableNoise: Long) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        val switchNoise = isEnableNoise(isEnableNoise)
        Logger.info("LiveService", "---enableNoiseReduce---switchNoise = $switchNoise")
        mRtcEngine?.setParameters(
                String.format("{\"che.audio.enable.ns\":%s}", if (switchNoise) "true" else "false")
        )
    }

    /**
     * The base class records the value first; with no engine nothing is recorded either.
     */
    override fun adjustAudioMixingVolume(volume: Int) {
        if (mRtcEngine == null) {
            return
        }
        super.adjustAudioMixingVolume(volume)
        mRtcEngine?.adjustAudioMixingVolume(volume)
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        if (mRtcEngine == null) {
            return
        }
        super.adjustPlaybackSignalVolume(volume)
        mRtcEngine?.adjustPlaybackSignalVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        super.adjustRecordingSignalVolume(volume)
        mRtcEngine?.adjustRecordingSignalVolume(volume)
    }

    override fun changeAudioProfile(audioProfile: Int) {
        super.changeAudioProfile(audioProfile)
        val engine = mRtcEngine
        if (engine == null) {
            return
        }
        // The engine call uses fixed arguments; the audioProfile value only reaches the base
        // class.
        engine?.setAudioProfile(4, 3)
    }

    /**
     * Creates and configures the engine once, using the given app id.
     */
    @Synchronized
    @Throws(Exception::class)
    fun configEngine(appId: String?, isBroadcaster: Boolean, audioProfile: Int) {
        // Creation happens only once; later calls with an engine already present do nothing, and
        // an empty or null appId leaves the engine null.
        if (mRtcEngine == null) {
            if (TextUtils.isEmpty(appId)) {
                return
            }

            Logger.info("LiveService", "configEngine appId=$appId")
            // The app id is also saved in SharedData under "AGORA_APPID".
            SharedData.getInstance().putString("AGORA_APPID", appId ?: "")
            val config = RtcEngineConfig()
            config.mContext = BaseApplication.getApplication()
            config.mAppId = appId ?: ""
            // Engine callbacks are delivered to RtcEventHandler, which is given this manager.
            config.mEventHandler = RtcEventHandler(this)

            // Log settings
            config.logConfig.fileSizeInKB = SINGLE_LOG_FILE_SIZE
            // The log path is the app log directory plus "agora/agora.log", with each log file
            // capped at SINGLE_LOG_FILE_SIZE KB.
            config.logConfig.filePath = "${Logger.getLogDir()}/$AGORA_LOG_FILE"

            // The cast throws if the created engine is not an RtcEngineEx; init catches and logs
            // that.
            mRtcEngine = RtcEngine.create(config) as RtcEngineEx

            mRtcEngine?.setChannelProfile(1)
            // Volume of the file played during audio mixing
            mRtcEngine?.adjustAudioMixingVolume(100)

            // isBroadcaster and audioProfile are used only in the log line below.
            mCurrentRecordingVolume = RtcAudioConfig.getInstance().recordVolume()
            // The route helper is built around this engine and released in destroyRtcEngine.
            mAudioRouteUtils = AudioRouteManager(mRtcEngine)

            Logger.info("LiveService", "mRtcEngine is null = ${mRtcEngine == null}")
            Logger.infoFormatted("LiveService", "version:%s configEngine %b %d", RtcVersion.sdkVersion, isBroadcaster, audioProfile)

        }
    }

    override fun deinit() {
        super.deinit()
        // After this the engine field is null, so init must run again before any other call does
        // work.
        destroyRtcEngine()
    }

    override fun disableLastmileTest() {
        if (mRtcEngine == null) {
            return
        }
        mRtcEngine?.stopLastmileProbeTest()
    }

    override fun disableMic() {
        if (mRtcEngine == null) {
            Logger.info("LiveService", "disableMic mRtcEngine is null.")
            return
        }
        super.disableMic()
        // Muting is done by setting capture volume to 0 rather than stopping the stream; enableMic
        // restores mCurrentRecordingVolume.
        mRtcEngine?.adjustRecordingSignalVolume(0)
    }

    override fun enableInEarMonitoring(enabled: Boolean) {
        if (mRtcEngine == null) {
            return
        }
        super.enableInEarMonitoring(enabled)
        mRtcEngine?.enableInEarMonitoring(enabled)
    }

    override fun enableLastmileTest() {
        if (mRtcEngine == null) {
            return
        }
        // Probes both uplink and downlink, expecting 300000 bps in each direction; results arrive
        // through the engine's event handler.
        val config = LastmileProbeConfig()
        config.probeDownlink = true
        config.probeUplink = true
        config.expectedUplinkBitrate = 300000
        config.expectedDownlinkBitrate = 300000
        mRtcEngine?.startLastmileProbeTest(config)
    }

    override fun enableMic() {
        if (mRtcEngine == null) {
            Logger.info("LiveService", "enableMic mRtcEngine is null.")
            return
        }
        super.enableMic()
        mRtcEngine?.adjustRecordingSignalVolume(mCurrentRecordingVolume)
    }

    override fun enableMicEnforce(enable: Boolean) {
        // Stores the flag in RtcAudioConfig, then setParams pushes the current settings to the
        // engine.
        RtcAudioConfig.getInstance().setMicEnforced(enable)
        setParams()
    }

    override fun enableNoiseReduce(isEnableNoise: Boolean, uid: Long) {
        val storage = ConfigStore.getDefault(BaseApplication.getApplication())
        // setParams reads the flag back for mUid, so the new value reaches the engine right away
        // only when uid equals mUid.
        storage.putBoolean("ROOM_ENABLE_NOISE$uid", isEnableNoise)
        setParams()
    }

    override fun enableEchoRemove(enable: Boolean) {
        // The flag is not stored; only the current echo, gain and noise settings are re-applied.
        setParams()
    }

    fun enableSpeakerphone() {
        if (mRtcEngine == null) {
            return
        }
        mRtcEngine?.setEnableSpeakerphone(true)
    }

    override fun getAccompanyFileCurrentPlayedTimeByMs(): Long {
        return if (mRtcEngine != null) {
            // Returns 0 when there is no engine; otherwise the engine's mixing position widened to
            // Long.
            mRtcEngine?.audioMixingCurrentPosition?.toLong() ?: 0
        } else 0
    }

    override fun getAccompanyFileTotalTimeByMs(): Long {
        return if (mRtcEngine != null) {
            mRtcEngine?.audioMixingDuration?.toLong() ?: 0
        } else 0
    }

    /**
     * Gets the app id from AppIdProvider; a blank id leaves the engine uncreated, and any
     * exception from configEngine is logged rather than rethrown.
     */
    override fun init(uid: Long) {
        super.init(uid)
        Logger.info("LiveService", "RtcManager init in: ${ProcessNameHelper.getProcessName()}")
        Logger.infoFormatted("LiveService", "RtcManager init mRtcEngine is need init:  %b, uid=%s", mRtcEngine == null, "" + uid)
        val appid: String = AppIdProvider().getAppId()

        try {
            configEngine(appid, mLiveSession.isBroadcaster, 2)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.errorFormatted("LiveService", "RtcManager init exception : %s ", e.message)
        }
    }

    override fun joinChannel() {
        super.joinChannel()
        Logger.info("LiveService", "joinChannel begin.")
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            onJoinChannelFail(-1)
            return
        }
        // Joins with the session's stored credentials directly, without the auth request made by
        // doJoinChannelWithAuth.
        doJoinChannel(mLiveSession.channelId ?: "", mLiveSession.token ?: "", mLiveSession.extraInfo ?: "")
    }

    /**
     * Joins a second channel as an audience member that publishes nothing and auto-subscribes to
     * audio, with its own event handler and connection.
     */
    override fun joinSecondChannel(token: String?, channelId: String?, uid: Long) {
        Logger.info("LiveService", "join multi Channel begin.")
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            onJoinChannelFail(-1)
            return
        }

        val channelMediaOptions = ChannelMediaOptions()
        channelMediaOptions.publishCameraTrack = false
        channelMediaOptions.publishMicrophoneTrack = false
        channelMediaOptions.publishCustomAudioTrack = false
        channelMediaOptions.autoSubscribeAudio = true
        channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        channelMediaOptions.audienceLatencyLevel = 2
        channelMediaOptions.isInteractiveAudience = true
        multiRoomEngineEvenHandler = MultiRoomEngineEvenHandler(this)

        secondConnection = RtcConnection()
        secondConnection!!.channelId = channelId
        // The local uid is the user's uid times 1000 narrowed to Int, e.g. 12 becomes 12000;
        // products beyond the Int range keep only their low 32 bits.
        secondConnection!!.localUid = (uid * 1000).toInt()
        val backCode = mRtcEngine?.joinChannelEx(token, secondConnection, channelMediaOptions, multiRoomEngineEvenHandler)
        val smooth = RtcAudioConfig.getInstance().volumeSmooth()
        val reportVad = RtcAudioConfig.getInstance().volumeReportVad()
        mRtcEngine?.enableAudioVolumeIndicationEx(900, smooth, reportVad, secondConnection)

        // A -17 return from the first join makes it call leaveSecondChannel before the next join.
        if (backCode == -17) {
            leaveSecondChannel()
        }
        val eventCode = mRtcEngine?.joinChannelEx(token, secondConnection, channelMediaOptions, multiRoomEngineEvenHandler)
        mRtcEngine?.enableAudioVolumeIndicationEx(900, smooth, reportVad, secondConnection)
        Logger.info("LiveService", "join multi Channel result " + eventCode + ".")
        // The flag is set whatever eventCode the join returned.
        hasJoinSecondChannel = true
    }


    /**
     * Leaves the second channel first, cancels any pending broadcaster re-apply, drops to
     * audience, turns off in-ear monitoring, and leaves the main channel last.
     */
    override fun leaveChannel() {
        Logger.info("LiveService", "leaveChannel---\u8fdb\u7a0b\u540d:${ProcessNameHelper.getProcessName()}")
        Logger.info("LiveService", "leaveChannel")
        if (mRtcEngine == null) {
            return
        }
        if (secondConnection != null) {
            leaveSecondChannel()
        }
        super.leaveChannel()
        mHandler?.let {
            it.removeCallbacks(mRealSetBroadcaster)
            // Runs only when mHandler exists; being non-forced, it does nothing if the session is
            // already audience.
            setClientRole(false, null, false)
        }
        resetChannelState()
        mRtcEngine?.leaveChannel()
    }

    override fun leaveSecondChannel() {
        Logger.info("LiveService", "leavel second Channel begin.")
        // With no secondConnection the result is passed to the engine as null; the flag is cleared
        // either way.
        val eventCode = mRtcEngine?.leaveChannelEx(secondConnection)
        hasJoinSecondChannel = false
        Logger.info("LiveService", "leavel second Channel result " + eventCode + ".")


    }

    override fun muteAllRemoteAudioStreams(isMute: Boolean) {
        if (mRtcEngine == null) {
            return
        }
        super.muteAllRemoteAudioStreams(isMute)
        mRtcEngine?.muteAllRemoteAudioStreams(isMute)
        // The second channel is muted only for the blue-team players listed by the PK provider,
        // not for every remote user there.
        muteSecondChannel(isMute)

    }

    override fun muteLocalAudioStream(isMute: Boolean) {
        if (mRtcEngine == null) {
            return
        }
        super.muteLocalAudioStream(isMute)
        mRtcEngine?.muteLocalAudioStream(isMute)
    }

    override fun muteRemoteAudioStream(uid: Long, isMute: Boolean) {
        if (mRtcEngine == null) {
            return
        }
        super.muteRemoteAudioStream(uid, isMute)
        mRtcEngine?.muteRemoteAudioStream(uid.toInt(), isMute)
        // The same uid is muted on the main channel and on secondConnection.
        mRtcEngine?.muteRemoteAudioStreamEx(uid.toInt(), isMute, secondConnection)
    }

    /**
     * Looks up IRoomPKBizProvider from Koin on each call; for each blue chair that has a player,
     * mutes that player's uid on secondConnection and posts a zero speaker volume for it, for both
     * mute and unmute.
     */
    override fun muteSecondChannel(isSecondMuted: Boolean) {
        Logger.info("LiveService", "muteSecondeChannel ${isSecondMuted}")

        val pkBizProvider = GlobalContext.get().get<IRoomPKBizProvider>()
        val mBlueTeamList = pkBizProvider.blueChairList

        for (mBluePlayer in mBlueTeamList) {
            // Chairs that are null or have no player are skipped, and the logged result is null
            // for them.
            val result = mBluePlayer?.player?.let { player ->
                val uid = player.id.toInt()
                mRtcEngine?.muteRemoteAudioStreamEx(uid, isSecondMuted, secondConnection)
                EventBus.post(PKRoomSpeakerVolume(uid.toLong(), 0))
            }
            Logger.info("LiveService", "muteSecondeChannel uid ${mBluePlayer?.id} result $result")
        }
        // Stored after the loop, so an exception from the lookup or the engine leaves the old
        // value in place.
        this.isSecondMuted = isSecondMuted

    }

    override fun isSecondChannelMuted(): Boolean {
        return isSecondMuted
    }

    /**
     * Both role arguments are ignored; any role change re-applies the session's mute flags.
     */
    fun onClientRoleChanged(oldRole: Int,
                            newRole: Int) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        resetMuteState()
    }

    /**
     * Posts the failure event every time, but calls the session config's onJoinFailure only once,
     * because the config is cleared right after.
     */
    fun onJoinChannelFail(errorCode: Int) {
        Logger.info("LiveService", "onJoinChannelFail \uff1acode = $errorCode")
        EventBus.post(JoinChannelFailEvent())
        mLiveSession.config?.let {
            it.onJoinFailure(errorCode)
            mLiveSession.config = null
        }
    }

    fun onJoinChannelSuccess(channel: String?,
                             rejoin: Boolean) {
        Logger.infoFormatted("LiveService", "onJoinChannelSuccess  channelId %s,rejoin:%b ", channel, rejoin)
        // The connected flag and the success event are set even if the channel name check below
        // fails.
        mLiveSession.isConnected = true
        EventBus.post(JoinChannelSuccessEvent())

        mLiveSession.config?.let {
            // On a name mismatch the config is kept, so a later success for the expected channel
            // can still call onJoinSuccess; e.g. session "roomA" and callback "roomB" leave it
            // waiting.
            if (mLiveSession.channelName != channel) {
                Logger.warnFormatted("LiveService", "channelId not equip %s-%s", mLiveSession.channelName, channel)
                return
            }
            it.onJoinSuccess()
            mLiveSession.config = null
        }
    }


    /**
     * Fetches a fresh key through mAuthHelper and renews the main-channel token with the
     * dynamicKey; a failure is only logged and no token is renewed.
     */
    fun onRequestChannelToken() {
        Logger.info("LiveService", "onRequestChannelToken")
        mAuthHelper.reportEvent(mLiveSession.channelName, mLiveSession.accompanyPositionMs, object : AgoraEngine.EngineCallback {
            override fun onSuccess(dynamicKey: String?, permissionKey: String?, pushUrl: String?) {
                Logger.info("LiveService", "renewChannelKey")
                if (mRtcEngine != null) {
                    mRtcEngine?.renewToken(dynamicKey ?: "")
                }
            }

            override fun onFail() {
                Logger.error("LiveService", "requestAuth fail")
            }
        })
    }

    /**
     * Mutes playback on the main engine and the second channel without calling the base class, so
     * the session's mute flags stay unchanged and resetMuteState would restore them; always
     * returns 0.
     */
    override fun pause(): Int {
        Logger.info("LiveService", "pause")
        if (mRtcEngine != null) {
            mRtcEngine?.muteAllRemoteAudioStreams(true)
            muteSecondChannel(true)
        }
        return 0
    }


    override fun pauseAccompany(): Int {
        return if (mRtcEngine != null) {
            mRtcEngine?.pauseAudioMixing() ?: 0
        } else 0
    }

    override fun renewToken(token: String?) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "mRtcEngine == null")
            return
        }
        // Null or empty tokens are ignored and not recorded in the base class.
        if (TextUtils.isEmpty(token)) {
            return
        }
        super.renewToken(token)
        mRtcEngine?.renewToken(token)
    }

    /**
     * Undoes pause in the same way, unmuting all remote audio on the main engine and the blue-team
     * players on the second channel; always returns 0.
     */
    override fun resume(): Int {
        Logger.info("LiveService", "resume")
        if (mRtcEngine != null) {
            mRtcEngine?.muteAllRemoteAudioStreams(false)
            muteSecondChannel(false)

        }
        return 0
    }

    override fun resumeAccompany(): Int {
        return if (mRtcEngine != null) {
            mRtcEngine?.resumeAudioMixing() ?: 0
        } else 0
    }

    override fun setAccompanyFileCurrentPlayedTimeByMs(position: Int): Int {
        return if (mRtcEngine != null) {
            mRtcEngine?.setAudioMixingPosition(position) ?: 0
        } else 0
    }

    /**
     * Applies the same band gain to all ten equalizer bands and the same reverb value to all five
     * reverb parameters.
     */
    override fun setSoundType(soundType: SoundEffect) {
        if (mRtcEngine == null) {
            return
        }
        mRtcEngine?.setLocalVoicePitch(soundType.pitch)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K, soundType.band)
        mRtcEngine?.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K, soundType.band)
        mRtcEngine?.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_DRY_LEVEL, soundType.reverb)
        mRtcEngine?.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_LEVEL, soundType.reverb)
        mRtcEngine?.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_ROOM_SIZE, soundType.reverb)
        mRtcEngine?.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_DELAY, soundType.reverb)
        mRtcEngine?.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_STRENGTH, soundType.reverb)


    }

    override fun startAccompany(filePath: String?, isSupportRole: Boolean, isRepeat: Boolean, cycles: Int) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "startClientAccompany, you is not a broadcaster")
            return
        }
        val isClientRole = !isBroadcaster
        super.startAccompany(filePath ?: "", isClientRole, isRepeat, cycles)
        Logger.info("LiveService", "startAccompany")
        mRtcEngine?.startAudioMixing(filePath ?: "", isClientRole, cycles)

    }

    override fun stopAccompany(startTime: Int) {
        if (mRtcEngine == null) {
            return
        }
        super.stopAccompany(startTime)
        mRtcEngine?.stopAudioMixing()

    }

    override fun switchRole(broadcast: Boolean) {
        if (mRtcEngine == null) {
            return
        }
        setClientRole(broadcast, null, false)
    }

    override fun startAccompany(filePath: String?, isSupportRole: Boolean, isRepeat: Boolean, cycles: Int, startPos: Int) {
        if (mRtcEngine == null) {
            Logger.warn("LiveService", "startClientAccompany, you is not a broadcaster")
            return
        }
        val isClientRole = !isBroadcaster
        super.startAccompany(filePath ?: "", isClientRole, isRepeat, cycles)
        Logger.info("LiveService", "startAccompany")
        mRtcEngine?.startAudioMixing(filePath ?: "", isClientRole, cycles, startPos)


    }

    /**
     * Unlike init(uid), the app id comes from the caller; an empty one returns after the base
     * class init and creates no engine.
     */
    override fun init(uid: Long, appId: String?) {
        super.init(uid, appId)
        if (TextUtils.isEmpty(appId)) {
            return
        }
        Logger.info("LiveService", "RtcManager init in: ${ProcessNameHelper.getProcessName()}")
        Logger.infoFormatted("LiveService", "RtcManager init mRtcEngine is need init:  %b", mRtcEngine == null)
        try {
            configEngine(appId ?: "", mLiveSession.isBroadcaster, 2)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.errorFormatted("LiveService", "RtcManager init exception : %s ", e.message)
        }
    }

    private fun configPusherIfNeed(pushUrl: String) {

    }

    private fun createVideoCanvas(view: SurfaceView, uid: Long): VideoCanvas {
        return VideoCanvas(view, 1, uid.toInt())
    }

    private fun resetChannelState() {
        mRtcEngine?.enableInEarMonitoring(false)
    }

    /**
     * Overwrites the flag directly without joining or leaving any channel.
     */
    override fun setJoinSecond(hasJoinSecondChannel: Boolean) {
        this.hasJoinSecondChannel = hasJoinSecondChannel
    }

    override fun getIsJoinSecondChannel(): Boolean {
        return hasJoinSecondChannel
    }

    override fun isAccompanyPlayEnd(): Boolean {
        return false
    }

    override fun onConnectLost() {
        Logger.info("LiveService", "onConnectLost")
    }

    override fun isInitTMGEngine(): Boolean {
        return false
    }

    /**
     * Only stores the flag; unlike muteSecondChannel it sends nothing to the engine.
     */
    fun setSecondChannelMute(isSecondMuted: Boolean) {
        this.isSecondMuted = isSecondMuted
    }

    override fun getSoundEffectList(): MutableList<SoundEffect> {
        return readAssetsFileToList("assets/caramel_sound_effect.json")
    }

    companion object {

        /**
         * Path relative to Logger's log directory, joined in configEngine.
         */
        private const val AGORA_LOG_FILE = "agora/agora.log"
        /**
         * Per-file size limit in KB for the engine log.
         */
        private const val SINGLE_LOG_FILE_SIZE = 5120
    }
}
