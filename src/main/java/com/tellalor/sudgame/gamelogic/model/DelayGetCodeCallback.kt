/*
 * Takes a game code and starts SDK initialization for the stored activity and game id. An empty
 * code only logs the game id and stops there.
 */
package com.tellalor.sudgame.gamelogic.model

import androidx.fragment.app.FragmentActivity
import app.log.Logger

class DelayGetCodeCallback(private val model: AppGameViewModel, private val activity: FragmentActivity, private val gameId: Long): (String) -> Unit {
    override fun invoke(code: String) {
        if(code.isNotEmpty()){
            model.initSdk(activity, gameId, code);
        } else {
            Logger.info(model.TAG, "get game code fail gameid=" + gameId);
        }
    }
}
