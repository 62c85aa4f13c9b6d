/*
 * Tracks playback of one voice clip through the shared MediaPlayerManager and publishes its state
 * and remaining seconds as LiveData. togglePlayVoice reads the current state and chooses start,
 * pause or restart. Each of these writes a new state and starts or stops a one-second Handler loop
 * on the main thread. The loop reads the player's duration and position for mPlayingVoiceUri and
 * reposts itself while that URI is set and the player exists. onCreate must run before the first
 * toggle so the state has a value.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tellalor.base.kt.runOnUi
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import app.dialog.common.MediaPlayerManager
import toast.ToastUtil

class VoiceInfoViewModel: BaseViewModel() {
    /**
     * Holds one of the STATE_ constants; the view's observer maps each one to an animation and a
     * button icon.
     */
    val playStateLiveData = SafeLiveData<Int>()
    /**
     * URI the progress loop polls. An empty value ends the loop at its next tick; it is cleared on
     * stop and on completion.
     */
    private var mPlayingVoiceUri = ""
    val remainingPlaybackTimeLiveData = SafeLiveData<Int>()
    /**
     * Bound to the main looper, so updateProgress runs on the UI thread and can set LiveData
     * values directly.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable, so removeCallbacks in stopProgressUpdate cancels whichever tick is
     * pending.
     */
    private val mCurrentProgressTask = Runnable { updateProgress() }

    private fun updateProgress() {
        if (!TextUtils.isEmpty(mPlayingVoiceUri)) {
            val player = MediaPlayerManager.getInstance().getPlayer(mPlayingVoiceUri)
            if (player != null) {
                // Milliseconds are integer-divided into whole seconds, e.g. duration 65000 and
                // position 20500 give 44.
                var remaining = (player.duration - player.currentPosition) / 1000
                // Nothing left to play: show the full length again
                if (remaining <= 0) {
                    // E.g. position 64400 of 65000 gives 600 / 1000 = 0, so 65 is shown instead.
                    remaining = player.duration / 1000
                }
                remainingPlaybackTimeLiveData.value = remaining
                // The loop reschedules itself; a missing player or an empty URI ends it because no
                // repost happens.
                mHandler.postDelayed(mCurrentProgressTask, 1000)
            }
        }
    }

    companion object {
        const val TAG = "VoiceInfoViewModel"
        const val STATE_UNKNOWN = -1
        const val STATE_PLAYING = 0
        const val STATE_PAUSED = 1
        const val STATE_STOPPED = 2
    }

    override fun onCleared() {
        // Resets the state so that any observer still attached sees STATE_UNKNOWN.
        playStateLiveData.value = STATE_UNKNOWN
        super.onCleared()
    }

    fun pausePlayVoice(voiceUrl: String) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        Logger.debug(TAG, "VoiceInfoViewModel--pausePlayVoice")
        // The state is set before the player call, so the UI switches to paused at once.
        playStateLiveData.value = STATE_PAUSED
        stopProgressUpdate()
        MediaPlayerManager.getInstance().pause(voiceUrl)
    }

    fun reStartPlayVoice(voiceUrl: String) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        mPlayingVoiceUri = voiceUrl
        Logger.debug(TAG, "VoiceInfoViewModel--reStartPlayVoice")
        playStateLiveData.value = STATE_PLAYING
        startProgressUpdate()
        // Resumes a paused clip; the progress polling depends on mPlayingVoiceUri being set above.
        MediaPlayerManager.getInstance().restart(voiceUrl)
    }

    fun startPlayVoice(voiceUrl: String) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        mPlayingVoiceUri = voiceUrl
        Logger.debug(TAG, "VoiceInfoViewModel--startPlayVoice")
        // Here the state changes only in the listener callbacks, and STATE_PLAYING arrives with
        // onPrepared, so until then the state stays as it was. Each callback's LiveData write is
        // wrapped in runOnUi.
        MediaPlayerManager.getInstance().play(voiceUrl, false, object : MediaPlayerManager.PlayerListener {
            override fun onComplete() {
                // Clearing the URI makes a tick that is already running stop instead of reposting.
                mPlayingVoiceUri = ""
                stopProgressUpdate()
                runOnUi {
                    playStateLiveData.value = STATE_STOPPED
                }
            }

            override fun onError() {
                // Unlike onComplete, the URI is kept here; only the polling is cancelled.
                stopProgressUpdate()
                runOnUi {
                    playStateLiveData.value = STATE_STOPPED
                    ToastUtil.show(AppEnv.getString(R.string.order_data_err))
                }
            }

            override fun onPrepared() {
                startProgressUpdate()
                runOnUi {
                    playStateLiveData.value = STATE_PLAYING
                }
            }

        })
    }

    fun stopPlayVoice(voiceUrl: String) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        Logger.debug(TAG, "VoiceInfoViewModel--stopPlayVoice")
        mPlayingVoiceUri = ""
        playStateLiveData.value = STATE_STOPPED
        stopProgressUpdate()
        MediaPlayerManager.getInstance().stop(voiceUrl)
    }

    /**
     * A null state, before onCreate has run, matches no branch, so the call is ignored.
     */
    fun togglePlayVoice(voiceUrl: String) {
        Logger.debug(TAG, "togglePlayVoice--state:${playStateLiveData.value}, voiceUrl:$voiceUrl")
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        when (playStateLiveData.value) {
            STATE_PLAYING -> {
                pausePlayVoice(voiceUrl)
            }
            STATE_STOPPED, STATE_UNKNOWN -> {
                startPlayVoice(voiceUrl)
            }
            STATE_PAUSED -> {
                reStartPlayVoice(voiceUrl)
            }
        }
    }

    override fun onCreate() {
        playStateLiveData.value = STATE_UNKNOWN
    }

    fun startProgressUpdate() {
        // The first tick fires one second after start, so until then the text keeps its previous
        // value.
        mHandler.postDelayed(mCurrentProgressTask, 1000)
    }

    fun stopProgressUpdate() {
        mHandler.removeCallbacks(mCurrentProgressTask)
    }
}
