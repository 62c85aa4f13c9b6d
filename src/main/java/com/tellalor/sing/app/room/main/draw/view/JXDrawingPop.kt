/*
 * Plays a looping SVGA animation in a popup: initView finds the image view and parses
 * room_draw_animation.svga, the parse callback shows the view and starts playback, and dismiss
 * stops it.
 */
package com.tellalor.sing.app.room.main.draw.view

import android.content.Context
import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dravivo.common.R

class JXDrawingPop(context: Context) : JXDrawBasePopWindow(context) {
    
    private var svgaView: SVGAImageView? = null
    
    override fun getResID(): Int {
        return R.layout.room_drawing_layout
    }

    private fun startSVGAAnimation(svgaPath: String) {

        val parser = SVGAParser(mContext)
        parser.parse(svgaPath, object : SVGAParser.ParseCompletion {
            // A failed parse is ignored, leaving the view as the layout set it.
            override fun onError() {
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaView?.visibility = View.VISIBLE
                svgaView?.videoItem = videoItem
                // Integer.MAX_VALUE loops keeps the animation running until dismiss stops it.
                svgaView?.loops = Integer.MAX_VALUE
                if (!svgaView?.isAnimating!!) {
                    svgaView?.startAnimation()
                }
            }
        })


    }

    override fun initView(context: Context) {
        svgaView = view.findViewById<SVGAImageView>(R.id.svga_drawing_bg)
        startSVGAAnimation("room_draw_animation.svga")
    }

    override fun onClose() {
    }

    /**
     * The view is stopped and released only if it is still animating.
     */
    override fun dismiss() {
        super.dismiss()
        if (svgaView != null) {
            if (svgaView!!.isAnimating) {
                svgaView!!.stopAnimation()
                svgaView = null
            }
        }
    }
}
