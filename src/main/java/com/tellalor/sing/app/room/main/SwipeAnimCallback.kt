/*
 * Loads the parsed SVGA animation into the fragment's swipe view, or logs a failure.
 */
package com.tellalor.sing.app.room.main

import app.log.Logger

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SwipeAnimCallback(private val fragment: JTRoomHomeFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        fragment.swipe_anim?.setVideoItem(videoItem)
        // Starts playback from frame 0; the safe calls skip if swipe_anim is null.
        fragment.swipe_anim?.stepToFrame(0, true)
    }

    override fun onError() {
        Logger.error("RoomHomeFragment", "SVGAImageView play onError")
    }
}
