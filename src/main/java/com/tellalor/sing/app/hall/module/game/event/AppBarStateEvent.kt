/*
 * Event carrying an app bar state, which is -1 when none is given.
 */
package com.tellalor.sing.app.hall.module.game.event

//CoordinatorLayout的AppBar状态事件
class AppBarStateEvent(state: Int = -1) {
    var state = state
}
