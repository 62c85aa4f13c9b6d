/*
 * Plays a timed bubble animation inside a caller-supplied FrameLayout. startAnim registers with
 * the event bus, adds a new ElementAnimSurface and, if a bubble icon bitmap was set first, fills
 * the BubbleQueue. It then schedules a self-repeating runnable that moves queued bubbles onto the
 * surface, plus a stop after animDuration. stopAnim removes the view, cancels both pending
 * runnables, unregisters and calls the end listener. An explode event or a room clear-screen event
 * with its flag set also ends the run.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.FrameLayout
import event.EventBus
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.room.basicmgr.RoomClearScreenEvent
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class JMBubbleAnimContainer(
  var key: String,
  private var bubbleType: Int
) {

  companion object {
    const val TAG = "BubbleAnimContainer"
  }

  private var surfaceView: ElementAnimSurface? = null
  private var container: FrameLayout? = null
  private var bubbleQueue: BubbleQueue = BubbleQueue()
  // 气泡图片
  private var mBubbleIconBitmap: Bitmap? = null
  /**
   * Copied from key only at construction, so later changes to key are not seen; setBubbleKey
   * replaces it.
   */
  private var mKey: String = ""

  init {
    mKey = key
  }


  private val stopAnimRunnable = Runnable {
    stopAnim()
  }

  /**
   * Moves one bubble to the surface per run and re-posts itself every 400 ms; startAddBubble ends
   * the chain once the queue is empty.
   */
  private val startAddBubbleRunnable = Runnable {
    val bubble = bubbleQueue.pollBubble()
    surfaceView?.addElement(bubble)
    startAddBubble(400L)
  }


  /**
   * 分配surfaceView并加载到容器，进行动画播放前的一些配置
   *
   */
  private fun allocView(container: FrameLayout) {
    Logger.info(TAG, "BubbleMgr---进入BubbleAnimContainer#allocView()")
    this.container = container
    val context = container.context
    this.surfaceView = ElementAnimSurface(context)
    container.addView(surfaceView)
  }

  /**
   * With no bubble icon bitmap set, nothing is queued and no stop is scheduled, so the added
   * surface stays until stopAnim or an event ends it.
   */
  private fun realStartAnim(svgaVideoEntity: SVGAVideoEntity?, delayTime: Long, animDuration: Long) {
    Logger.info(
      TAG,
      "realStartAnim---mBubbleIconBitmap=${mBubbleIconBitmap}, animDuration=$animDuration"
    )
    mBubbleIconBitmap?.let { bubbleIconBitmap ->
      surfaceView?.startAnim()
      if (!TextUtils.isEmpty(mKey)) {
        bubbleQueue.setBubbleKey(mKey)
      }
      bubbleQueue.initBubbleQueue(mKey, bubbleType, bubbleIconBitmap)
      startAddBubble(delayTime)
      // With the default of 10 * 1000, the stop runs 10 s after start.
      container?.postDelayed(stopAnimRunnable, animDuration)
    }
  }


  /**
   * The surfaceView check turns a second call into a no-op. Removing both callbacks keeps a
   * pending runnable from firing after the container reference is cleared.
   */
  private fun releaseView() {
    surfaceView?.let {
      it.stopAnim()
      container?.removeView(surfaceView)
      container?.removeCallbacks(stopAnimRunnable)
      container?.removeCallbacks(startAddBubbleRunnable)
      bubbleQueue.clearBubble()
      surfaceView = null
      container = null
    }
  }

  private fun startAddBubble(delay: Long) {
    // 队列中有数据，才执行
    if (null != bubbleQueue.peekBubble()) {
      container?.postDelayed(startAddBubbleRunnable, delay)
    }
  }


  /**
   * Decoding is asynchronous. The container is checked again on completion because the run may
   * have stopped meanwhile.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onBubbleExplode(event: JMBubbleEvents.BubbleExplodeEvent) {
    if (container == null) {
      Logger.error(TAG, "onBubbleExplode, but container is null!")
      return
    }

    SVGAParser(container!!.context).decodeFromAssets(
      "room_plugins_bubble_boom.svga",
      object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
          if (container != null) {
            surfaceView?.addElement(
              JMBubbleExplode(
                SVGADrawable(videoItem),
                event.position
              )
            )
            // This adds another stop 1 s after the explosion. Whichever stop fires second finds
            // surfaceView null and releases nothing.
            container?.postDelayed(stopAnimRunnable, 1000)
          }
        }

        override fun onError() {
          EventBus.logError(TAG, "decodeFromAssets error!")
        }
      })
  }

  //房间清屏
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRoomClearScreenEvent(event: RoomClearScreenEvent) {
    // Only a set flag clears the bubbles; other clear-screen events are ignored.
    if (event.flag) {
      clearBubbleAnim()
    }
  }


  fun startAnim(parent: FrameLayout, delayTime: Long = 0, animDuration: Long = 10 * 1000) {
    Logger.info(TAG, "BubbleMgr---进入BubbleAnimContainer#startAnim()")
    // A second start while the surface is running is dropped, so the view is not added twice.
    if (null != surfaceView && (surfaceView as ElementAnimSurface).running) {
      Logger.info(TAG, "BubbleMgr---进入BubbleAnimContainer anim is running, do not run again!")
      return
    }
    // Registers before the view exists, so an explode event in between is logged and ignored
    // because the container is null.
    EventBus.register(this)
    allocView(parent)
    realStartAnim(null, delayTime, animDuration)
  }

  /**
   * The listener is called on every call, even when releaseView found nothing to release.
   */
  fun stopAnim() {
    releaseView()
    EventBus.unregister(this)
    // 动画结束回调
    mOnAnimationEndListener?.onAnimationEnd()
  }

  private fun clearBubbleAnim() {
    stopAnim()
  }

  fun setBubbleIconBitmap(bitmap: Bitmap) {
    mBubbleIconBitmap = bitmap
  }

  fun setBubbleKey(bubbleKey: String) {
    mKey = bubbleKey
  }

  fun setBubbleType(bubbleType: Int) {
    this.bubbleType = bubbleType
  }

  private var mOnAnimationEndListener: OnAnimationEndListener? = null

  // 动画结束回调
  interface OnAnimationEndListener {
    fun onAnimationEnd()
  }

  fun setOnAnimationEndListener(listener: OnAnimationEndListener) {
    mOnAnimationEndListener = listener
  }

}
