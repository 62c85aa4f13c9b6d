/*
 * Passes each remaining-seconds value from LiveData to the view so it redraws its duration text.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import androidx.lifecycle.Observer

internal class RemainingTimeObserver(private val view: VoiceInfoView) : Observer<Int> {

    override fun onChanged(integer: Int) {
        if (integer != null) {
            view.updateVoiceDuration(integer)
        }
    }
}
