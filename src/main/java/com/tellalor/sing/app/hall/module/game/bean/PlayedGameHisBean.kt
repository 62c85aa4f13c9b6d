/*
 * Holds one entry of the played-games history; every field has a default, so an empty entry can be
 * built.
 */
package com.tellalor.sing.app.hall.module.game.bean

//玩过的游戏的游戏历史记录
class PlayedGameHisBean(
    gameKey: String = "",
    gameIcon: String = "",
    gameNameEn: String = "",
    gameNameAr: String = "",
    pattern: Int = -1
) {
    var gameKey = gameKey //游戏标识key
    var gameIcon = gameIcon //游戏icon
    var gameNameEn = gameNameEn //游戏名称(英文)
    var gameNameAr = gameNameAr //游戏名称(阿拉伯文)
    /**
     * Read-only after construction, unlike the other fields; it defaults to -1.
     */
    val pattern = pattern //房间分组类型
}
