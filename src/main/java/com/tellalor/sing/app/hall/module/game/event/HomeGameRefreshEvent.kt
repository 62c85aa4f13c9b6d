/*
 * Event naming, by gameKey, the game whose home content should refresh.
 */
package com.tellalor.sing.app.hall.module.game.event

class HomeGameRefreshEvent(gameKey: String) {
    var gameKey: String = gameKey
}
