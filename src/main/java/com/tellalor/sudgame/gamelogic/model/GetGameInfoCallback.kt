/*
 * Fills the view model's game state cache from a game-info reply, then posts the reply and a
 * timestamp so observers refresh. Each listed player gets an entry in each of the in, ready and
 * playing maps, plus a CachedPlayer holding name, avatar, id and role.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sudgame.gamelogic.state.SudMGPMGState
import game.fsm.GameStateCache
import pb.nano.JmRoomExt

/** [fresh]: the answer replaces the players cached (read again on a push), else it adds to them. */
class GetGameInfoCallback(req: JmRoomExt.SudGameInfoReq, private val model: AppGameViewModel, private val fresh: Boolean): RoomRequest2.SudGameInfoRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[getGameInfo] onError:${error}", error)
    }

    override fun onResponse(response: JmRoomExt.SudGameInfoRes, fromCache: Boolean) {
        Logger.info(model.TAG, "[getGameInfo] onResponse")
        if (fresh) {
            // Clearing runs before any put, so a fresh read drops players missing from the reply.
            // Without fresh, map entries for a player id already present are overwritten, and all
            // other entries are kept.
            model.sudFSMMGDecorator.sudFSMMGCache.clearAll()
        }
        if (response.list.isNotEmpty()) {
            response.list.forEach {
                // The three state maps are keyed by the player id as a string, while
                // putPlayerListener takes the id itself.
                model.sudFSMMGDecorator.sudFSMMGCache.inPlayers[it.playerId.toString()] = SudMGPMGState.MGCommonPlayerIn().apply {
                    seatIndex = it.seatIndex.toInt()
                    isIn = true
                }
                model.sudFSMMGDecorator.sudFSMMGCache.readyPlayers[it.playerId.toString()] = SudMGPMGState.MGCommonPlayerReady().apply {
                    seatIndex = it.seatIndex.toInt()
                    isReady = true
                }
                model.sudFSMMGDecorator.sudFSMMGCache.playingPlayers[it.playerId.toString()] = SudMGPMGState.MGCommonPlayerPlaying().apply {
                    // Every listed player is recorded as in and ready but not playing.
                    isPlaying = false
                }
                val cp = GameStateCache.CachedPlayer()
                cp.userName = it.playerName
                cp.avatarUrl = it.icon
                cp.userId = it.playerId
                cp.roomRole = it.adminType;
                model.sudFSMMGDecorator.sudFSMMGCache.putPlayerListener(it.playerId, cp);
            }
        }
        // This post happens even when the list is empty, so observers still receive the reply.
        model.curGameInfoLiveData.postValue(response)
        // The seats and the start button read the players from the caches.
        model.notifyPlayerStatusChangeLiveData.postValue(System.currentTimeMillis())
    }
}
