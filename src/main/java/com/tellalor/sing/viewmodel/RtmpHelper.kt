/*
 * Plays a stream URL inside a given FrameLayout through an Agora RtcEngine media player, switching
 * the container between a status view and a SurfaceView. start() creates the engine and one media
 * player on first use, registers the handler as the player's observer and opens the source. When
 * the open completes, onPlayerStateChanged swaps in a fresh SurfaceView, binds it to the player's
 * output, sizes it to the container height and calls play(). A failure, or an interrupted
 * completion, starts a main-thread loop that reopens the last source every 2 seconds until a
 * successful open or destroy() clears the handler's queue.
 */
package com.tellalor.sing.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView

import app.init.AppEnv

import com.dalsarel.data.SharedData
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R

import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas

import app.log.Logger

object RtmpHelper {
    class RtmpHandler(private var fmtVideo: FrameLayout, private var callback: Handler.Callback?) : IMediaPlayerObserver {
        /**
         * Inflated once with no parent and reused for both the ready and failure status; it is
         * only added to fmtVideo when it is not already attached.
         */
        private var vLoading: View = View.inflate(fmtVideo.context, R.layout.view_chat_game_loading, null)
        /**
         * A new surface is made on each completed open. isPlaying() reads its attachment, so after
         * destroy() it stays non-null but detached.
         */
        private var sfv: SurfaceView? = null
        /**
         * Created lazily by start() and kept for the handler's lifetime; destroy() does not
         * release it, so a later start() reuses it.
         */
        private var engine: RtcEngine? = null
        /**
         * Created on the first start() that has an engine; destroy() nulls it, so the next start()
         * creates and registers a new one.
         */
        private var mediaPlayer: IMediaPlayer? = null
        /**
         * The last URL that reached the open step; the retry loop and resume() reopen it.
         */
        private var playSrc: String? = null
        /**
         * Every retry runnable is posted here, so removeCallbacksAndMessages(null) cancels all
         * pending retries at once.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var tvStatus = vLoading.findViewById<TextView?>(R.id.tvStatus)

        private fun initEngine() {
            val appId = SharedData.getInstance().getString("AGORA_APPID", "YOUR_AGORA_APP_ID")
            val config = RtcEngineConfig()
            config.mContext = fmtVideo.context?.applicationContext
            config.mAppId = appId
            // No engine events are handled; player state arrives through the IMediaPlayerObserver
            // callbacks instead.
            config.mEventHandler = object : IRtcEngineEventHandler() {
            }
            // start() checks engine for null again after this call and gives up if it is still
            // unset.
            engine = RtcEngine.create(config)
        }

        /**
         * Does nothing while the surface is attached; otherwise it reopens the last source as a
         * first attempt, which shows the ready status.
         */
        private fun resetStart() {
            if (isPlaying()) {
                Logger.debugMessage("game is playing")
                return
            }
            if (playSrc == null) {
                Logger.debugMessage("game play retry error,playSrc is null")
            } else {
                playSrc?.let { start(it) }
            }
        }


        /**
         * Each run shows the failure status and reopens playSrc in retry mode, which keeps the
         * failure text. It then reschedules itself, so the loop runs until something clears the
         * handler's queue.
         */
        private val runnable = object : Runnable {
            override fun run() {
                try {
                    updatePlayUI(false)
                    if (playSrc == null) {
                        Logger.debugMessage("game play retry error,playSrc is null")
                    } else {
                        playSrc?.let { start(it, true) }
                    }
                    // The loop reschedules even after start() returns, because the open result
                    // only arrives later through onPlayerStateChanged.
                    handler.postDelayed(this, 2000)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        /**
         * Clearing the queue first means repeated failure callbacks leave only one retry loop,
         * with its first attempt 2000 ms later.
         */
        private fun retry() {
            try {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(runnable, 2000)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * With false, the status view is shown with the failure text. With true, pending retries
         * are cancelled and a new full-size SurfaceView replaces the container's content; the
         * open-completed branch resizes it afterwards.
         */
        private fun updatePlayUI(success: Boolean) {
            fmtVideo.visibility = View.VISIBLE
            if (!success) {
                tvStatus?.text = AppEnv.getString(R.string.CG_STATUS_FAIL)
                if (vLoading.isAttachedToWindow.not()) {
                    fmtVideo.removeAllViews()
                    fmtVideo.addView(vLoading, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
            } else {
                handler.removeCallbacksAndMessages(null)
                fmtVideo.removeAllViews()
                sfv = SurfaceView(fmtVideo.context).apply {
                    // Both z-order calls keep the surface in its normal position behind the
                    // window, not over other views.
                    setZOrderMediaOverlay(false)
                }
                sfv?.setZOrderOnTop(false)
                fmtVideo.addView(sfv, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }

        }

        /**
         * Stops and destroys the player, unregisters this observer, hides and empties the
         * container and cancels retries, swallowing any exception. playSrc and engine are kept, so
         * resume() can reopen the same source.
         */
        fun destroy() {
            try {
                mediaPlayer?.stop()
                mediaPlayer?.destroy()
                mediaPlayer?.unRegisterPlayerObserver(this)
                mediaPlayer = null
                fmtVideo.visibility = View.GONE
                handler.removeCallbacksAndMessages(null)
                fmtVideo.removeAllViews()

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun onPlayerStateChanged(state: Constants.MediaPlayerState?, error: Constants.MediaPlayerError?) {
            // Only the open-completed branch does its view work inside runOnUi; retry() posts to
            // the main-looper handler directly.
            runOnUi {
                Logger.debugMessage("play status is $state error：$error")
            }
            when (state) {
                Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED -> {
                    runOnUi {
                        // If destroy() nulled the player before this block runs, nothing is shown
                        // or played.
                        mediaPlayer?.let { player ->
                            updatePlayUI(true)
                            // Binds the new surface to this media player's output through the
                            // engine's local video setup.
                            val vc = VideoCanvas(sfv, 1, 0)
                            vc.sourceType = 5
                            vc.mediaPlayerId = player.mediaPlayerId
                            engine?.setupLocalVideo(vc)
                            val numberOfStreams = player.streamCount
                            Logger.debugMessage("流数量 $numberOfStreams")
                            if (numberOfStreams > 0) {
                                // Takes its size from the last stream. If that width is 0 or less
                                // and there is an earlier stream, it uses the one before it.
                                var videoWidth = player.getStreamInfo(numberOfStreams - 1).videoWidth
                                var videoHeight = player.getStreamInfo(numberOfStreams - 1).videoHeight
                                if (videoWidth <= 0) {
                                    if (numberOfStreams > 1) {
                                        videoWidth = player.getStreamInfo(numberOfStreams - 2).videoWidth
                                        videoHeight = player.getStreamInfo(numberOfStreams - 2).videoHeight
                                    }
                                }
                                Logger.debugMessage("视频原始宽度：$videoWidth 高度：$videoHeight")
                                var finalWidth: Int
                                var finalHeight: Int
                                // With no usable width, the surface fills the container. Otherwise
                                // its height matches the container and its width keeps the aspect
                                // ratio. For a 1280x720 stream in a container 540 tall, the width
                                // is 1280 * (540 / 720) = 960, which may exceed the container
                                // width. CENTER gravity keeps it centred.
                                if (videoWidth <= 0) {
                                    finalWidth = fmtVideo.width
                                    finalHeight = fmtVideo.height
                                } else {
                                    finalHeight = fmtVideo.height
                                    finalWidth = ((videoWidth * (finalHeight.toFloat() / videoHeight.toFloat()))).toInt()
                                }
                                Logger.debugMessage("视频最终宽度：$finalWidth 高度：$finalHeight")

                                val lp = FrameLayout.LayoutParams(finalWidth, finalHeight)
                                lp.gravity = Gravity.CENTER

                                sfv?.layoutParams = lp
                            }
                            // play() is only called here, after the open has completed; its result
                            // is only logged.
                            val result = player.play()
                            Logger.debugMessage("流加载完成，开始播放，result: $result")
                        }
                    }
                }

                Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED -> {
                    // A normal end of playback leaves the surface in place; only an interrupted
                    // completion retries.
                    if (error == Constants.MediaPlayerError.PLAYER_ERROR_INTERRUPTED) {
                        retry()
                    }
                }

                Constants.MediaPlayerState.PLAYER_STATE_FAILED -> {
                    retry()
                }
                else -> {}
            }
        }

        /**
         * The remaining observer callbacks take no action.
         */
        override fun onAgoraCDNTokenWillExpire() {
        }

        override fun onPlayerSrcInfoChanged(from: SrcInfo?, to: SrcInfo?) {
        }

        override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo?) {
        }

        override fun onPlayerEvent(event: Constants.MediaPlayerEvent?, elapsedTime: Long, message: String?) {
        }

        override fun onPositionChanged(position: Long) {
        }

        override fun onPreloadEvent(src: String?, event: Constants.MediaPlayerPreloadEvent?) {
        }

        override fun onMetaData(type: Constants.MediaPlayerMetadataType?, data: ByteArray?) {
        }

        override fun onPlayBufferUpdated(playCachedBuffer: Long) {
        }

        override fun onAudioVolumeIndication(volume: Int) {
        }

        fun resume() {
            // Acts only when BizHelper.getCurRoomPattern() returns 24; otherwise it returns
            // without logging.
            if (BizHelper.getCurRoomPattern() != 24) return;
            resetStart()
            Logger.debugMessage("chat game is resume")
        }

        /**
         * Returns early for an empty URL, while the surface is attached, or when no engine can be
         * created. A first attempt shows the status view with the ready text; a retry keeps the
         * failure text. The player is reused and opened from position 0.
         */
        fun start(playSrc: String?, retry: Boolean = false) {
            if (playSrc.isNullOrEmpty()) {
                Logger.debugMessage("game stream url is null ")
                return
            }
            if (isPlaying()) return
            if (engine == null) {
                initEngine()
            }
            if (engine == null) {
                Logger.debugMessage("game engine is null ")
                return
            }
            if (retry.not()) {
                updatePlayUI(false)
                tvStatus?.text = AppEnv.getString(R.string.CG_STATUS_Ready)
            }
            Logger.debugMessage("game stream url is $playSrc ")
            engine?.let {
                try {
                    if (null == mediaPlayer) {
                        mediaPlayer = it.createMediaPlayer()
                        mediaPlayer?.registerPlayerObserver(this)
                    }
                    // This is stored before open(), so the retry target is updated even if open()
                    // throws.
                    this.playSrc = playSrc
                    mediaPlayer?.open(playSrc, 0)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        fun stop() {
            // Same as destroy(); a later resume() or start() rebuilds the player.
            destroy()
            Logger.debugMessage("chat game is pause")
        }

        private fun isPlaying(): Boolean {
            // This means a completed open has placed the surface; it does not query the player's
            // state.
            return sfv != null && sfv!!.isAttachedToWindow
        }

    }

    /**
     * 绑定视频视图
     */
    fun bindView(fmtVideo: FrameLayout, _callback: Handler.Callback): RtmpHandler {
        // Only constructs the handler; nothing plays until start() is called.
        return RtmpHandler(fmtVideo, _callback)
    }
}
