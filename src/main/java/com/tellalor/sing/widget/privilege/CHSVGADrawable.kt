/*
 * Draws the current SVGA animation frame scaled to a fixed target size. Unless the drawable is
 * marked cleared, each draw passes the stored view width and height to the drawer, then renders
 * currentFrame with the drawable's scaleType.
 */
package com.tellalor.sing.widget.privilege

import android.graphics.Canvas
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 描述 加载完成的svga数据
 */
class CHSVGADrawable(
    videoItem: SVGAVideoEntity,
    dynamicItem: SVGADynamicEntity,
    var viewWidth: Int,
    var viewHeight: Int
) : SVGADrawable(videoItem, dynamicItem) {

    override fun draw(canvas: Canvas) {
        // While cleared is set, nothing is drawn at all.
        if (cleared) {
            return
        }
        drawer.mTargetViewWidth = viewWidth
        drawer.mTargetViewHeight = viewHeight
        drawer.drawFrame(canvas, currentFrame, scaleType)
    }

}
