/*
 * Wraps one mutable message string, so data-class equality and hashing depend only on it.
 */
package com.tellalor.sudgame.gamelogic.data

data class GameText(
    var message: String
)
