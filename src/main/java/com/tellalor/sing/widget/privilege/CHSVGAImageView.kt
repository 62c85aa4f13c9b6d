/*
 * Shows an SVGA video in this view through CHSVGADrawable, sized to the view's measured width and
 * height. If the view has not been measured yet, it posts the work to the view's message queue and
 * reads the size when that runs. Either way the new drawable starts with cleared set, so its draw
 * does nothing until cleared is reset.
 */
package com.tellalor.sing.widget.privilege

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

open class CHSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private val TAG: String = "PrivilegeHeadSVGAImageView"

    override fun setVideoItem(videoItem: SVGAVideoEntity?) {
        // A missing dynamic entity becomes a fresh empty SVGADynamicEntity.
        setVideoItem(videoItem, SVGADynamicEntity())
    }

    override fun setVideoItem(videoItem: SVGAVideoEntity?, dynamicItem: SVGADynamicEntity?) {
        if (videoItem == null) {
            // A null video removes any current drawable.
            setImageDrawable(null)
        } else {
            if (measuredWidth > 0 && measuredHeight > 0) {
                val drawable = CHSVGADrawable(
                    videoItem,
                    dynamicItem ?: SVGADynamicEntity(),
                    measuredWidth,
                    measuredHeight
                )
                drawable.cleared = true
                setImageDrawable(drawable)
            } else {
                // not measured yet: build the drawable once layout has run
                post {
                    // measuredWidth and measuredHeight are read when the posted block runs, not at
                    // call time.
                    val drawable = CHSVGADrawable(
                        videoItem,
                        dynamicItem ?: SVGADynamicEntity(),
                        measuredWidth,
                        measuredHeight
                    )
                    drawable.cleared = true
                    setImageDrawable(drawable)
                }
            }
        }
    }

}
