/*
 * A one-shot layout listener. On the first global layout it unregisters itself, then hands the
 * game view's measured width and height and the SDK state handle to the view model.
 */
package com.tellalor.sudgame.gamelogic.model

import android.view.View
import android.view.ViewTreeObserver
import tech.renlefen.mgp.core.ISudFSMStateHandle

class GlobalLayoutListener(private val gameView: View, private val model: AppGameViewModel, private val handle: ISudFSMStateHandle): ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // Removing the listener first stops later layout passes from reporting the size again.
        gameView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = gameView.measuredWidth
        val height = gameView.measuredHeight
        model.notifyGameViewInfo(handle, width, height)
    }
}
