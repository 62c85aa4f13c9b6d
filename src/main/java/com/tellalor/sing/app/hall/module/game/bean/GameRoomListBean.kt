/*
 * Wraps one game room as a list entry whose type is TYPE_DATA_ITEM or TYPE_FOOTER_ITEM.
 */
package com.tellalor.sing.app.hall.module.game.bean

import app.proto.GameRoomInfo

class GameRoomListBean(type: Int, gameRoom: GameRoomInfo) {
    var type: Int = type

    //房间信息
    var gameRoom: GameRoomInfo = gameRoom

    //对应item type
    companion object {
        /**
         * A footer entry still needs a gameRoom, because the field is non-null.
         */
        const val TYPE_DATA_ITEM = 0
        const val TYPE_FOOTER_ITEM = 1
    }
}
