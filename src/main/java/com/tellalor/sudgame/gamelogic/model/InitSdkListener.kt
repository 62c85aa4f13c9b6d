/*
 * Reacts to the SDK initialization result. On failure it asks the view model to load the game
 * later. On success it loads the game with the code and game id captured when the listener was
 * built.
 */
package com.tellalor.sudgame.gamelogic.model

import androidx.fragment.app.FragmentActivity
import app.log.Logger
import tech.renlefen.mgp.core.ISudListenerInitSDK

class InitSdkListener(private val model: AppGameViewModel, private val activity: FragmentActivity, private val code: String, private val gameId: Long): ISudListenerInitSDK {
    override fun onFailure(errCode: Int, errMsg: String?) {
        Logger.info(model.TAG, "initSDK onFailure:$errMsg($errCode)")
        //失败，延迟加载游戏
        model.delayLoadGame(activity, gameId)
    }

    override fun onSuccess() {
        Logger.debug(model.TAG, "initSDK onSuccess")
        //加载游戏
        model.loadGame(activity, code, gameId)
    }
}
