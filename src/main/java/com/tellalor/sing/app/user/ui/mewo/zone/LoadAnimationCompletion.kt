/*
 * Parse callback for an SVGA animation: on success it hands the parsed item to the held view and
 * starts playback from frame zero; on failure it only logs.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import app.log.Logger
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class LoadAnimationCompletion(val svgaImageView: SVGAImageView) :
        SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        svgaImageView.setVideoItem(videoItem)
        svgaImageView.stepToFrame(0, true)
    }

    override fun onError() {
        Logger.error("MyZoneActivity", "onError: ")
    }
}
