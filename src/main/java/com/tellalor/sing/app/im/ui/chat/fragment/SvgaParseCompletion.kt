/*
 * SVGA parse callback that loads the decoded animation into the given view and steps to frame 0
 * with the play flag set; parse errors are only logged.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import app.log.Logger
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaParseCompletion(
    private val svgaImageView: SVGAImageView
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        svgaImageView.setVideoItem(videoItem)
        svgaImageView.stepToFrame(0, true)
    }

    override fun onError() {
        Logger.error("ChatFragment", "onError: ")
    }

}
