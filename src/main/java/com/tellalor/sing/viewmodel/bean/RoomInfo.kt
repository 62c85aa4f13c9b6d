/*
 * Mutable data holder pairing a room name with two cover strings.
 */
package com.tellalor.sing.viewmodel.bean

data class RoomInfo(
    var name: String = "",
    var cover: String = "",
    var remoteCover: String = ""
)
