/*
 * Base view for every gift track. JMTrackManager registers a TrackListener on each track, calls
 * adjustTrackLocation and then showAward, and uses isAnimating and onTrackAnimFinish to decide
 * when to play the next queued award.
 */
package com.tellalor.sing.app.gift.track

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tellalor.sing.app.common.data.JMFlyScreenBean

abstract class JMTrack : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    interface TrackListener {
        fun onTrackAnimFinish()
    }

    fun setTrackListener(trackListener: TrackListener) {
        mTrackListener = trackListener
    }

    /**
     * This stays null until setTrackListener is called. Subclasses call it through a safe call.
     */
    var mTrackListener: TrackListener? = null
    abstract fun stopMove()
    abstract fun showAward(bean: JMFlyScreenBean)
    abstract fun isAnimating(): Boolean
    abstract fun adjustTrackLocation(isBlackGoldAnimRunning: Boolean)
}
