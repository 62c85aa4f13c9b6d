/*
 * Reads the reply to a friend-relation check and sets the online flag of each listed friend in the
 * view model's game state cache.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.FriendExtCall
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmFriendExt

class CheckFriendRelationCallback(req: JmFriendExt.JmCheckFReq, private val model: AppGameViewModel) : FriendExtCall.CheckFriendCall(req){
    override fun onResponse(res: JmFriendExt.JmCheckFRes?, fromCache: Boolean) {
        // A null reply or a null idType list skips the loop, so no cached flag changes.
        res?.idType?.forEach {
            model.sudFSMMGDecorator.sudFSMMGCache.getPlayerListener(it.friendId).online = when(it.type) {
                // Types 1 and 2 set online to true. Every other type sets it to false.
                1,2 -> true
                else -> false
            }
        }
    }

    override fun onError(error: DataException?, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "checkFriendRelation error", error);
    }
}
