/*
 * Performs one progress tick for a playing voice message. It reads the player's position, stores
 * it as a percent on the message, notifies the view model and asks it to schedule the next tick.
 * Ticks stop once the message leaves Playing, lacks an audio path or has no player.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import android.media.MediaPlayer
import android.text.TextUtils

import app.log.Logger
import app.dialog.common.MediaPlayerManager

import com.tellalor.sing.app.im.model.JXVoiceMessage

class VoiceProgressUpdateTask(
    private val voiceMessage: JXVoiceMessage,
    private val model: ChatFragmentViewModel,
) : ChatFragmentViewModel.VoicePlayProgressTask(voiceMessage) {
    override fun run() {
        if (voiceMessage.voiceState == JXVoiceMessage.VoiceState.Playing
            && !TextUtils.isEmpty(voiceMessage.audioPath)
        ) {
            val mediaPlayer: MediaPlayer? =
                MediaPlayerManager.getInstance().getPlayer(voiceMessage.audioPath)
            if (mediaPlayer != null) {
                val duration = mediaPlayer.duration
                val currentPosition = mediaPlayer.currentPosition
                // A non-positive duration skips the update but still reschedules.
                if (duration > 0) {
                    // Using doubles avoids integer truncation, so 1500 of 6000 ms gives 25.
                    val progress = (currentPosition * 100.0 / duration).toInt()
                    Logger.debug(
                        "ChatFragmentViewModel",
                        "mUpdateProgressTask--->updatePlayProgress---progress=$progress"
                    )
                    // 设置进度
                    voiceMessage.setProgress(progress)
                    model.updatePlayProgress(voiceMessage)
                }
                // Schedule the next progress update
                model.startProgressTask(voiceMessage)
            }
        }
    }
}
