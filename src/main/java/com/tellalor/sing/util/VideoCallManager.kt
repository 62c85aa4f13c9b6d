/*
 * Rings for an incoming video call by looping an asset audio file, optionally with repeating
 * vibration, through one MediaPlayer and one Vibrator held in this object. playRinging builds a
 * fresh player and starts it once asynchronous preparation ends; stopPlayRinging cancels the
 * vibration and resets the player.
 */
package com.tellalor.sing.util

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import app.log.Logger
import com.renvovia.app.BaseApplication
import java.io.IOException

object VideoCallManager {
    const val TAG = "VideoCallManager"
    private var vibrator: Vibrator? = null
    private var mediaPlayer: MediaPlayer? = null
    private var mRingingFileName = "video_call_ringing.mp3"

    private val isPlaying: Boolean
        get() = mediaPlayer != null && mediaPlayer!!.isPlaying

    fun playRinging(vibrateType: Int) {
        // Skips while sound is playing, so repeat calls neither restart the tone nor add
        // vibration.
        if (isPlaying) return
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        vibrator = BaseApplication.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrateType == 1) {
            // Waits 200 ms, then vibrates 2000 ms; repeat index 0 loops this until cancel.
            val mLongPattern = longArrayOf(200, 2000) // 振动的间隔频率
            vibrator!!.vibrate(mLongPattern, 0)
        }
        val assetMg = BaseApplication.getApplication().getAssets()
        try {
            val descriptor = assetMg.openFd(mRingingFileName)
            mediaPlayer?.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
            // The player keeps its own copy of the descriptor; a failed close must not stop the ring.
            runCatching { descriptor.close() }
            mediaPlayer?.isLooping = true
        } catch (e: IOException) {
            Logger.debug(TAG, "playRinging---" + "出现异常:" + e.message)
        }
        mediaPlayer?.setOnPreparedListener { mp ->
            Logger.debug(TAG, "playRinging---MediaPlayer" + "--" + "onPrepared()")
            // Playback starts here because prepareAsync returns before the player is ready.
            mediaPlayer?.start()
        }
        mediaPlayer?.prepareAsync()
    }

    fun stopPlayRinging() {
        vibrator?.cancel()

        if (isPlaying) mediaPlayer?.stop()
        mediaPlayer?.reset()
    }
}
