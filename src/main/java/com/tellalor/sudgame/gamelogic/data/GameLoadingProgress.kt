/*
 * Carries a loading stage, return code and progress value as mutable fields, each required at
 * construction.
 */
package com.tellalor.sudgame.gamelogic.data

data class GameLoadingProgress(
    var stage: Int,
    var retCode: Int,
    var progress: Int
)
