/*
 * Shows a stack of circular avatars in one spot and cycles them, sliding the next avatar up into
 * the top of the stack while it fades in. updateLoopAvatars builds one ImageView per URI, and
 * startFlipping posts the loop task on the main thread. When each animation finishes, the bottom
 * child moves into a reuse pool and the next tick is scheduled 1000 ms later, unless stopFlipping
 * was called. The loop task, the animator listener and onDetachedFromWindow share mImageViewList
 * and mAnimatingView. After a detach, flipping stays stopped until startFlipping is called again.
 */
package com.tellalor.sing.app.hall.module.game

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import app.display2.DensityUtil
import java.util.ArrayList

class PlayerAvatarsFlippingView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?=null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), Animator.AnimatorListener {
  private var mHandler: Handler = Handler(Looper.getMainLooper())
  private var mDuration = 450L
  private var mStopFlipping = false
  private var mAvatarUriList: Array<String>? = null
  var mAvatarSize = DensityUtil.dpToPx(57.5f)
    set(value) {
      field = value
      // Keeps the slide distance at 40% of the avatar size; for example, a 100 px avatar starts 40
      // px below its resting place.
      mTranslationYValue = value * 0.4f
    }
  var isNeedOutterLine = false

  private var mTranslationYValue = mAvatarSize * 0.4f
  private val mImageViewList: ArrayList<ImageView> = arrayListOf()

  // Brings the next avatar to the top and slides it up while fading it in.
  private var mLoopTask: Runnable = Runnable {
    var loopView: View?=null
    if (mImageViewList.isNotEmpty()) {
      // A pooled view is reused first. Only when the pool is empty is the bottom child pulled up,
      // and only on that path is the optional outline background applied.
      loopView = mImageViewList.removeAt(0)
    } else {
      loopView = getChildAt(0)
      removeView(loopView)
      if (isNeedOutterLine) loopView.setBackgroundResource(R.drawable.circle_avatar_out_line_bg)
    }
    // Adding the view last puts it on top of the FrameLayout's drawing order, so it covers the
    // avatars under it.
    addView(loopView)
    loopView.translationY = mTranslationYValue
    loopView.alpha = 0f
    mAnimatingView = loopView
    loopView.animate().setListener(this@PlayerAvatarsFlippingView).setDuration(mDuration).translationYBy(-mTranslationYValue).alpha(1f)
  }

  private fun getAvatarImageView(avatarUri: String) {
    val imageView = ImageView(context)
    val layoutParams = LayoutParams(mAvatarSize, mAvatarSize)
    imageView.layoutParams = layoutParams
    addView(imageView)

    GlideLoader.loadCircleAvatar(imageView, JMPathData.getOssCdnUrl(avatarUri))
  }

  // When animation of an image is ended, need to read this image from ImageViewList then post a delay task to scroll it up.
  private fun onAnimationEndCallback() {
    if (!mStopFlipping) {
      mHandler.postDelayed(mLoopTask,1000)
    }
  }

  override fun onAnimationStart(animation: Animator) {

  }


  override fun onAnimationCancel(animation: Animator) {
    mAnimatingView?.animate()?.setListener(null)
    mAnimatingView?.clearAnimation()
  }

  override fun onAnimationEnd(animation: Animator) {
    mAnimatingView?.animate()?.setListener(null)
    mAnimatingView?.clearAnimation()
    // Child 0 is the bottom of the stack. With children A,B,C, the first tick moves A on top
    // (B,C,A). When that animation ends, B goes to the pool, leaving C,A, and the next tick adds B
    // on top.
    val childAt = getChildAt(0)
    removeView(childAt)
    if (childAt is ImageView) mImageViewList.add(childAt)
    onAnimationEndCallback()
  }

  override fun onAnimationRepeat(animation: Animator) {

  }

  override fun onDetachedFromWindow() {
    stopFlipping()
    mAnimatingView?.animate()?.setListener(null)
    mAnimatingView?.clearAnimation()
    mAnimatingView = null
    // Clearing the pool drops the views taken off the stack, so only the avatars still attached
    // stay in the cycle.
    mImageViewList.clear()
    super.onDetachedFromWindow()
  }

  private var mAnimatingView : View ?= null
  fun startFlipping() {
    mStopFlipping = false
    mHandler.post(mLoopTask)
  }

  fun stopFlipping() {
    mStopFlipping = true
    mHandler.removeCallbacks(mLoopTask)
  }

  fun updateLoopAvatars(avatars: Array<String>) {
    // An empty array returns early and leaves the current avatars and the pool unchanged.
    if (avatars.isEmpty()) return
    mAvatarUriList = avatars
    removeAllViews()
    mImageViewList.clear()
    avatars.forEach {
      getAvatarImageView(it)
    }
  }


}
