/*
 * Draws a whale SVGA drawable pinned to the bottom of its container at the resource's 1334×750
 * aspect ratio. The companion functions give height = width × 750 / 1334 and a downward shift of
 * containerHeight minus that height. init stores both values. For a 1080×1920 container, the
 * height is 607 (truncated from 607.2) and the shift is 1313.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.graphics.Canvas
import android.graphics.Paint
import com.opensource.svgaplayer.SVGADrawable
import com.tellalor.sing.roomplugins.anim.JMElement
import app.log.Logger

/**
 * 鲸鱼
 */
class JMWhale(
  val drawable: SVGADrawable
) : JMElement() {


  companion object {
    private const val resourceHeight = 750f
    private const val resourceWidth = 1334f

    @JvmStatic
    fun getWhaleAdjustHeight(containerWidth: Int): Int {
      return (containerWidth * (resourceHeight / resourceWidth)).toInt()
    }

    @JvmStatic
    fun getWhaleYTranslate(containerWidth: Int, containerHeight: Int): Int {
      // Turns negative when the container is shorter than the scaled height, which puts the
      // drawing's top above the container.
      return containerHeight - getWhaleAdjustHeight(containerWidth)
    }
  }

  // 鱼动画往下移这么多距离
  private var whaleYTranslate: Int = 0
  private var whaleAdjustHeight: Int = 0

  override fun init(containerWidth: Int, containerHeight: Int) {
    super.init(containerWidth, containerHeight)
    whaleYTranslate = getWhaleYTranslate(containerWidth, containerHeight)
    whaleAdjustHeight = getWhaleAdjustHeight(containerWidth)
    Logger.debug(
      "ElementAnim_Whale",
      "containerHeight=${this.containerHeight}, containerWidth=${this.containerWidth}, whaleYTranslate=$whaleYTranslate"
    )
  }

  override fun onDraw(canvas: Canvas, paint: Paint) {
    canvas.translate(0f, whaleYTranslate.toFloat())
    drawable.draw(canvas)
  }

  override fun onTick() {
    val currentFrame = drawable.currentFrame
    val frames = drawable.videoItem.frames
  }

  /**
   * Always reports itself as running, whatever frame the drawable is on.
   */
  override fun isRunning() = true

}
