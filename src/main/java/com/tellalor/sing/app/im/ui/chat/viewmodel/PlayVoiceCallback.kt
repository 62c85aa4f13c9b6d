/*
 * Waits for a voice message's audio path: on success the path is stored on the message and
 * playback starts through realPlayVoice; on error the current play item is cleared and a failure
 * toast is shown.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import com.tellalor.sing.app.im.model.JXVoiceMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import callback.NoProgressCallback
import toast.ToastUtil

class PlayVoiceCallback(
    private val voiceMessage: JXVoiceMessage,
    private val viewModel: ChatFragmentViewModel,
    private val adapter: MultipleViewTypeAdapter
) : NoProgressCallback<String>() {
    override fun onError(code: Int, desc: String) {
        viewModel.setCurrentPlay(null, adapter)
        ToastUtil.show(R.string.im_play_voice_failed)
    }

    override fun onSuccess(data: String?) {
        voiceMessage.audioPath = data
        // A null path is still stored on the message but reaches realPlayVoice as an empty string.
        viewModel.realPlayVoice(data ?: "", voiceMessage, adapter)
    }

}
