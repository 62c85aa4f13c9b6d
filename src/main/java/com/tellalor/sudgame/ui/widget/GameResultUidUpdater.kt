/*
 * When invoked, copies the winner's uid into the shared LongRef as a Long; a null result leaves
 * the ref unchanged.
 */
package com.tellalor.sudgame.ui.widget

import com.tellalor.sudgame.gamelogic.state.SudMGPMGState
import kotlin.jvm.internal.Ref

internal class GameResultUidUpdater(
    private val winResult: SudMGPMGState.MGCommonGameSettle.PlayerResult?,
    private val uid: Ref.LongRef
) :
    () -> Unit {
    override fun invoke() {
        winResult?.let { it ->
            uid.element = it.uid.toLong()
        }
    }
}
