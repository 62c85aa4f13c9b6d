/*
 * Forwards each playback state emitted by the view model's LiveData to the view's state handler.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import androidx.lifecycle.Observer

internal class PlayStateObserver(private val view: VoiceInfoView) : Observer<Int> {
    override fun onChanged(integer: Int) {
        if (integer != null) {
            view.onPlayStateChanged(integer)
        }
    }
}
