/*
 * Manages one audio call on an RTC engine, or, when the remote side is virtual, plays a media URL
 * through MediaPlayer instead of joining a channel. initAndJoin stores the virtual flag and URL,
 * then init builds a fresh engine with its event handler and join enters the channel. Engine
 * events and player completion or error all reach the single CallListener. switchSpeaker and
 * switchMicrophone adjust audio during the call. destroy stops the player, leaves the channel and
 * detaches the handler.
 */
package com.tellalor.sing.app.audiocall

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.log.Logger
import com.blankj.utilcode.util.FileUtils
import com.renvovia.app.BaseApplication
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions

@SuppressLint("StaticFieldLeak")
class RtcAudioCallHelper {
    /**
     * Assigned only in init, and every callback that reads it is registered after that assignment.
     */
    private lateinit var vcListener: CallListener
    private val TAG = "RtcAudioCallHelper"
    private var rtcHandler: IRtcEngineEventHandler? = null
    private var uidMySelf: Long? = null
    /**
     * When true, join returns without joining, and init starts the player and reports the join at
     * once.
     */
    var isRemoteVirtual=false

    private var uidOther: Long? = null
    private var mediaPlayer: MediaPlayer? = null
    private var audioUrl: String? =
        "https://vd4.bdstatic.com/mda-nit72c6q8j5s2cx4/sc/cae_h264/1664341605885214308/mda-nit72c6q8j5s2cx4.mp4"
    /**
     * onUserJoined posts through this handler so onUserJoin runs on the main thread. The other
     * engine callbacks call the listener directly.
     */
    private var handler=Handler(Looper.getMainLooper())
    var isRemoteMuteCamera=true


    private var mRtcEngine: RtcEngine? = null
    /**
     * A null URL logs and returns without creating a player, so stop and switchVolume later do
     * nothing.
     */
    private fun initMediaPlayer(context: Context, url: String?) {
        if (url == null) {
            Logger.errorMessage("video call video url is null ")
            return
        }
        mediaPlayer = MediaPlayer().apply {
            // 设置媒体流类型
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        // 设置播放的视频源
        mediaPlayer?.setDataSource(context, Uri.parse(url))

        mediaPlayer?.setOnCompletionListener {
            Logger.errorMessage("音频播放完成")
            // Uid -1 matches the uidOther value that init stores for a virtual peer.
            vcListener.onUserOffline(-1, -1)
        }

        // 设置发生错误监听
        mediaPlayer?.setOnErrorListener { mp, what, extra ->
            Logger.warnMessage("音频播放出现错误，what：$what extra：$extra")
            vcListener.onUserOffline(-1, -1)
            // Returning true keeps the completion listener from firing as well, so onUserOffline
            // fires once.
            true
        }

        // 设置异步加载，防止 ANR
        mediaPlayer?.setOnPreparedListener {
            Logger.errorMessage("音频加载完成，开始播放音频")
            // Playback starts only once the asynchronous prepare has finished.
            mediaPlayer?.start()
        }
        // 开始异步加载音频资源
        Logger.errorMessage("开始加载音频")
        mediaPlayer?.prepareAsync()
    }
    private fun join(
            channelName: String?,
            token: String,
            uid: Long,
    ) {
        if (isRemoteVirtual){
            return
        }
        // Uid is narrowed with toInt. If init failed and left the engine null, result is null
        // rather than 0, so no video unmute follows.
        val result = mRtcEngine?.joinChannel(token, channelName, "", uid.toInt())
        Logger.errorMessage("joinChannel result=$result")
        if (result == 0) {
            mRtcEngine?.muteLocalVideoStream(false)
        }
    }

    private fun stop() {
        // Because mediaPlayer is nulled after release, a second stop returns here.
        val it = mediaPlayer ?: return
        if (it.isPlaying){
            it.stop()
        }
        FileUtils.delete(audioUrl)
        it.release()
        mediaPlayer = null
    }

    private fun switchVolume(mute: Boolean) {
        // Volume 0 silences both channels and 1 restores full volume. Without a player this does
        // nothing.
        mediaPlayer ?: return
        if (mute){
            mediaPlayer?.setVolume(0f, 0f)
        }else{
            mediaPlayer?.setVolume(1f, 1f)
        }
    }

    /**
     * The engine object is not destroyed here. The next init call destroys it before creating a
     * new one.
     */
    fun destroy() {
        stop()
        mRtcEngine ?: return
        val result = mRtcEngine?.leaveChannel()
        Logger.errorMessage("leaveChannel result=$result")
        rtcHandler?.let {
            mRtcEngine?.removeHandler(it)
            rtcHandler = null
        }

    }

    fun init(uidSelf: Long, appId: String, _vcListener: CallListener) {
        // Any exception is only printed, which can leave the engine or handler partly set.
        try {
            vcListener = _vcListener
            rtcHandler = object : IRtcEngineEventHandler() {
                override fun onLeaveChannel(stats: RtcStats?) {
                    super.onLeaveChannel(stats)
                    Logger.errorMessage("onLeaveChannel 自己离开了频道")
                    // Reports this client's own uid with reason -1.
                    vcListener.onUserOffline(
                        uidSelf.toInt(), -1
                    )

                }

                override fun onUserJoined(uid: Int, elapsed: Int) {
                    Logger.errorMessage("onUserJoined 有人进入了频道，uid: $uid elaped: $elapsed")
                    uidMySelf = uidSelf
                    uidOther = uid.toLong()
                    handler.post {
                        vcListener.onUserJoin()
                    }
                }

                override fun onUserOffline(uid: Int, reason: Int) {
                    super.onUserOffline(uid, reason)
                    Logger.errorMessage("onUserOffline uid:$uid reason：$reason 离开了频道")
                    // The listener receives reason 0 here, while onLeaveChannel and the player
                    // callbacks pass -1.
                    vcListener.onUserOffline(uid,0)
                }
            }

            // 初始化rtc引擎
            Logger.info(TAG, "RtcEngine destroy")
            // Destroys any earlier engine so create builds one bound to this handler.
            RtcEngine.destroy()
            val application = BaseApplication.getApplication()
            mRtcEngine = RtcEngine.create(
                application,
                appId,
                rtcHandler
            )

            // A live-broadcasting profile with the broadcaster role lets local audio be published.
            mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            mRtcEngine?.enableAudio()

            mRtcEngine?.setBeautyEffectOptions(true, BeautyOptions())


            // Reads the flag, so isRemoteVirtual must be set before init. Here onUserJoin runs on
            // the calling thread, not posted.
            if (isRemoteVirtual) {
                initMediaPlayer(application, audioUrl)
                uidMySelf = uidSelf
                uidOther = -1L
                vcListener.onUserJoin()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Fields are set first because init and join both read them.
     */
    fun initAndJoin(isRemoteVirtual: Boolean,audioUrl: String?, uid: Long, appId: String, channelName: String?, token: String, callListener: CallListener) {
        this.isRemoteVirtual = isRemoteVirtual
        this.audioUrl =audioUrl
        init(uid, appId, callListener)
        join(channelName, token, uid)

    }

    fun switchSpeaker(mute: Boolean) {
        // Mutes remote streams and the player volume together, so virtual audio follows the
        // speaker toggle too.
        mRtcEngine?.muteAllRemoteAudioStreams(mute)
        switchVolume(mute)

    }

    fun switchMicrophone(mute: Boolean) {
        mRtcEngine?.muteLocalAudioStream(mute)
    }


    interface CallListener {
        fun onUserOffline(uid: Int, reason: Int)
        fun onUserJoin()
    }

}
