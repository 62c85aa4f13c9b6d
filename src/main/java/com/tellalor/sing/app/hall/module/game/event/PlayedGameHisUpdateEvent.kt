/*
 * Event carrying the whole updated played-game history list, held by reference rather than copied.
 */
package com.tellalor.sing.app.hall.module.game.event

import com.tellalor.sing.app.hall.module.game.bean.PlayedGameHisBean

//玩过的游戏的游戏历史记录更新事件
class PlayedGameHisUpdateEvent(playedGameList: ArrayList<PlayedGameHisBean>) {
    var playedGameList //玩过的游戏历史记录
            : ArrayList<PlayedGameHisBean> = playedGameList
}
