/*
 * A ConstraintLayout that records in one static flag whether a container is currently visible.
 * Attach and detach reset the flag, and visibility changes set it.
 */
package com.tellalor.sing.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.log.Logger

class ScoreContainer : ConstraintLayout {
    companion object {
        /**
         * This field is shared by every ScoreContainer instance. It is 1 after a change to visible
         * and 0 otherwise, so the latest event from any instance wins.
         */
        var status = 0
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        status = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        status = 0
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This only updates when the view whose visibility changed has the same id as this
        // container.
        if (id == changedView.id) {
            status = if (visibility == View.VISIBLE) {
                1
            } else {
                0
            }
            Logger.debugMessage("ScoreContainer onVisibilityChanged view.id :${changedView.id})  visibility:${visibility}")
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
