/*
 * Holds a mutable request to join a game, or to switch games first and then join, along with its
 * target room pattern.
 */
package com.tellalor.sudgame.bean

/**
 * 加入或者切换游戏的描述bean
 */
class JoinSwitchGameActionBean(
    var targetRoomPattern: Int = -1,
    var type: Int = TYPE_UNKNOWN
) {
    /**
     * The type constants are plain Ints, and nothing restricts type to them; TYPE_UNKNOWN is -1,
     * the same value as the targetRoomPattern default.
     */
    companion object {
        /**
         * 加入游戏
         */
        const val TYPE_JOIN_GAME = 1

        /**
         * 先切换游戏，再加入切换后的游戏
         */
        const val TYPE_SWITCH_THEN_JOIN_GAME = 2

        /**
         * 未知
         */
        const val TYPE_UNKNOWN = -1
    }
}
