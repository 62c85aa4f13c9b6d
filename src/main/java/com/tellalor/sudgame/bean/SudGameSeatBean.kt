/*
 * Holds one seat's player id, name, icon, seat index, admin type and selection flag, all mutable
 * with defaults.
 */
package com.tellalor.sudgame.bean

data class SudGameSeatBean(
    var id: Long = 0,
    var playerName: String? = null,
    var icon: String? = null,
    var seatIndex: Long = 0,
    var adminType: Int = 0,
    var isSelected: Boolean = false,
)
