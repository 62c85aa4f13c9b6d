/*
 * Event carrying the game key for loading the next home page; it defaults to empty.
 */
package com.tellalor.sing.app.hall.module.game.event

//首页列表进入下一页事件
class HomeLoadMoreEvent(gameKey: String = "") {
    var gameKey = gameKey
}
