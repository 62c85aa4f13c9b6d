/*
 * Mutable holder for one room's hourly rank entry, with every field defaulting to null or zero.
 */
package com.tellalor.sing.app.room.rank.data

class RoomHourRankItemBean(
    var roomIcon: String? = null,
    var roomName: String? = null,
    var score: Long = 0,
    var playerId: Long = 0,
    var playerIcon: String? = null,
    var no1Score: Long = 0
)
