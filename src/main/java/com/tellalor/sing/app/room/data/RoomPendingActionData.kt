/*
 * Mutable holder that pairs a room action name with one string parameter.
 */
package com.tellalor.sing.app.room.data

class RoomPendingActionData(
    var action: String = "",
    var param1: String = ""
) {
}
