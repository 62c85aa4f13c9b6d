/*
 * Pairs a Long uid with an Int mVolume; equality and hashCode use both.
 */
package com.tellalor.sing.app.room.data.event

data class PKRoomSpeakerVolume(val uid: Long, val mVolume: Int)
