package com.tellalor.sing.app.hall.module.game.event

//开始游戏匹配事件
class StartGameMatchEvent(gameKey: String, roomPattern: Int, source: Int) {
    //游戏标识
    var gameKey: String = gameKey

    //匹配类型
    var roomPattern = roomPattern

    //来源
    var source = source
}
