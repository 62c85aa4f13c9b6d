/*
 * Forwards each non-null match reply to the chairs view's match dialog; null updates are ignored.
 */
package com.tellalor.sudgame.ui.widget

import androidx.lifecycle.Observer
import app.match.proto.MatchReply

class SudGameChairsViewMatchResultObserver(private val view: SudGameChairsView) :
    Observer<MatchReply?> {
    override fun onChanged(result: MatchReply?) {
        if (result != null) {
            view.showGameMatchDialog(result)
        }
    }
}
