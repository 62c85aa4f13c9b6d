package com.tellalor.sudgame.gamelogic.model

import game.fsm.GameStateCache
import tech.renlefen.mgp.core.ISudFSMMG
import tech.renlefen.mgp.core.ISudFSMStateHandle

/**
 * Receives what the game tells the app, keeps the players' game state in one cache (read as
 * sudFSMMGCache, gameStateCache or the player registry) and hands the calls on to the listener.
 */
class SudFSMMGDecorator(private val listener: ISudFSMMG) : ISudFSMMG {
    val sudFSMMGCache = GameStateCache()

    val gameStateCache: GameStateCache
        get() = sudFSMMGCache

    fun getPlayerRegistry(): GameStateCache = sudFSMMGCache

    override fun onGetGameViewInfo(handle: ISudFSMStateHandle, dataJson: String?) {
        listener.onGetGameViewInfo(handle, dataJson)
    }

    override fun onGameStateChange(handle: ISudFSMStateHandle, state: String?, dataJson: String?) {
        listener.onGameStateChange(handle, state, dataJson)
    }
}
