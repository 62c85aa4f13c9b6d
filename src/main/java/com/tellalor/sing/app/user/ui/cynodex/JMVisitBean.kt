/*
 * Holds a player's id, avatar and room, chat and speech-ban flags, each with a default value.
 */
package com.tellalor.sing.app.user.ui.cynodex

import java.io.Serializable

data class JMVisitBean(
    var playerId: Long = 0,
    var isInRoom: Boolean = false,
    var isInChat: Boolean = false,
    var isBanSpeak: Boolean = false,
    var isOtherRoom: Boolean = false,
    var avatar: String = ""
) : Serializable
