/*
 * Draws an SVGA explosion drawable as a JMElement, centred on a given point. onDraw shifts the
 * canvas by half the expected size, so with expectWidth and expectHeight of 450 px and position
 * (300, 400) it translates by (75, 175) before drawing.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import com.opensource.svgaplayer.SVGADrawable
import com.tellalor.sing.roomplugins.anim.JMElement
import com.tellalor.sing.util.DensityUtils
import app.log.Logger

/**
 * 气泡爆炸动画
 */
class JMBubbleExplode(
  val drawable: SVGADrawable,
  private val position: PointF
) : JMElement() {

  //气泡爆炸动画的预期高度
  private var expectHeight = DensityUtils.dp2px(150f)
  private var expectWidth = DensityUtils.dp2px(150f)

  override fun onDraw(canvas: Canvas, paint: Paint) {
    Logger.info("BubbleAnimExplode", "position=$position")
    canvas.translate(
      position.x - (expectWidth / 2),
      position.y - (expectHeight / 2)
    )
    drawable.draw(canvas)
  }

  /**
   * The frame values are read but not used, so ticking changes no state here.
   */
  override fun onTick() {
    val currentFrame = drawable.currentFrame
    val frames = drawable.videoItem.frames
  }

  override fun init(containerWidth: Int, containerHeight: Int) {
    super.init(containerWidth, containerHeight)
  }

}
