/*
 * Plays a room gift effect as an SVGA animation in a full-size overlay. start(listener) picks the
 * animation id, using the box id for gem gifts the signed-in user sent, resolves a URL and passes
 * it to JQGiftAnimResManager.download. Nothing plays until start(ByteArray) supplies file bytes.
 * Those bytes are parsed by the shared SVGAParser, the sender's avatar and name are bound into
 * dynamic slots, and the animation plays once. On finish or parse error, the big-gift flag in
 * BigGiftStateManager is cleared and the RoomGiftAnimationListener gets onGiftAnimationEnd through
 * the view's message queue.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.display2.DensityUtil
import app.gift.GiftManager
import app.log.Logger
import app.service.ServiceLocator
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.user.IJMUserService
import java.io.ByteArrayInputStream

/**
 * 礼物动画
 */
open class JMRoomGiftSVGAAnimation(context: Context, private var mAnimBean: JMGiftAnimBean) : SVGAImageView(context),
    GiftAnimation {

    /**
     * Set through setRoomGiftAnimationListener. While it is null, end events are silently dropped.
     */
    private var mAnimationListener: RoomGiftAnimationListener? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        clearsAfterDetached = true
        callback = object: SVGACallback {
            override fun onPause() {
            }

            // The big-gift flag is cleared at once, while hiding the view and notifying the
            // listener are posted to run later on the view's message queue.
            override fun onFinished() {
                post {
                    mAnimationListener?.onGiftAnimationEnd()
                    visibility = View.GONE
                }
                BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
    }

    override fun getAnimBean(): JMGiftAnimBean = mAnimBean

    /**
     * Stretches the container to match its parent and adds this view with zero margins. The cast
     * needs the container to hand out FrameLayout.LayoutParams, otherwise it throws
     * ClassCastException.
     */
    override fun addContent(content: ViewGroup) {
        content.layoutParams = (FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { setMargins(0, 0, 0, 0) })
        content.addView(this)
        (this.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
    }

    /**
     * Only detaches the view, and the parent is assumed to be a ViewGroup.
     */
    override fun end() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    override fun start(loadSuccessListener: GiftAnimation.LoadSuccessListener?) {
        var animId = mAnimBean.giftId
        // For gem gifts sent by the current session user, the box animation is shown instead of
        // the gift's own. With no session, the gift id is kept.
        if (mAnimBean.isGemAnim) {
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.let {
                val isSelfSend = it.masterProfile?.id == mAnimBean.senderId ?: false
                if (isSelfSend) {
                    animId = mAnimBean.boxId
                }
            }
        }
        // A positive id is looked up in the gift data manager. Zero or a negative id falls back to
        // mutAnimationPath.
        val bigAnimUrl = if (animId > 0) {
            val giftManager = ServiceLocator.getService(GiftManager::class.java)
            giftManager.giftDataManager.getGiftAnimationUrl(animId)
        } else {
            mAnimBean.mutAnimationPath
        }
        // Download exceptions are only logged, so the caller sees no error and no end event comes
        // from this method.
        try {
            if (!TextUtils.isEmpty(bigAnimUrl)) {
                JQGiftAnimResManager.download(bigAnimUrl, mAnimBean.giftId.toLong())
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
            e.printStackTrace()
        }
        Logger.info(TAG, "StartBigAnim gift id = ${mAnimBean.giftId} bigAnimUrl= $bigAnimUrl")
    }

    override fun getDuration(): Long {
        return mAnimBean.duration
    }

    override fun start(request: ByteArray?, loadSuccessListener: GiftAnimation.LoadSuccessListener?) {
        // Null bytes are ignored, so neither playback nor an end callback follows.
        request?.let { byId ->
            startPlay(byId)
        }
    }

    private fun startPlay(byId: ByteArray) {
        // The cache key is derived from the gift id, so every animation for the same gift id maps
        // to the same key.
        val parser = SVGAParser.shareParser()
        parser.decodeFromInputStream(ByteArrayInputStream(byId),
            SVGACache.buildCacheKey(mAnimBean.giftId.toString()),
            object : SVGAParser.ParseCompletion {

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val videoSize = videoItem.videoSize
                    Logger.infoFormatted(TAG, "videoSize:w->%.2f  h->%.2f", videoSize.width, videoSize.height)
                    // Example: if the screen is 1080×2340 and dp2px(80f) gives 240, the limit is
                    // (2340 − 240) / 1080 ≈ 1.94. A 750×1624 video has ratio ≈ 2.17, which is
                    // larger, so the view switches to CENTER_CROP and shows the middle. Otherwise
                    // the scale type is left unchanged.
                    val designScreenWidth = DensityUtil.getScreenHeight()
                    val realScreenWidth = DensityUtil.getScreenWidth()
                    val designRatio = (designScreenWidth - DensityUtil.dp2px(80f)).toDouble() / realScreenWidth
                    val currRatio = videoSize.height / videoSize.width
                    if (designRatio < currRatio) {
                        Logger.info(TAG, "宽高比太大，显示中间")
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    fillMode = SVGAImageView.FillMode.Backward
                    // A single loop makes onFinished fire after one pass, which ends the effect.
                    loops = 1
                    val dynamicEntity = SVGADynamicEntity()
                    // The avatar is bound only when both the image key and the sender icon URL are
                    // non-empty. Likewise, the name needs both the text key and the sender name.
                    if (!TextUtils.isEmpty(mAnimBean.svgaDynamicImageKey) && !TextUtils.isEmpty(mAnimBean.senderIconUrl)) {
                        dynamicEntity.setDynamicImage(mAnimBean.senderIconUrl, mAnimBean.svgaDynamicImageKey)
                    }
                    if (!TextUtils.isEmpty(mAnimBean.svgaTextKey) && !TextUtils.isEmpty(mAnimBean.senderName)) {
                        val textPaint = TextPaint().apply {
                            textSize = 16f
                            isFakeBoldText = true
                            setARGB(255, 255, 224,
                                164)
                            setShadowLayer(1f, 0f, 1f, Color.BLACK)
                        }
                        dynamicEntity.setDynamicText(mAnimBean.senderName, textPaint, mAnimBean.svgaTextKey)
                    }
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    setImageDrawable(drawable)
                    startAnimation()
                }

                // A parse failure ends the effect the same way as a finished run, but the view
                // stays visible and attached until end() or destroy().
                override fun onError() {
                    Logger.infoMessage("""WOOHOO_GIFT---SVGA ParseCompletion#onError()""".trimIndent())
                    post {
                        mAnimationListener?.onGiftAnimationEnd()
                    }
                    BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
                }
            },
            true,
            null, "jqAnim")
    }

    /**
     * Destroying is the same as end(): the view is removed from its parent.
     */
    override fun destroy() {
        end()
    }

    override fun getRoomGiftAnimationListener(): RoomGiftAnimationListener? {
        return mAnimationListener
    }

    override fun setRoomGiftAnimationListener(roomGiftAnimationListener: RoomGiftAnimationListener?) {
        mAnimationListener = roomGiftAnimationListener
    }

    override fun getView(): View = this

    override fun getBoxCountDown() = mAnimBean.boxCountDown

    companion object {
        private val TAG = "RoomGiftSVGAAnimation"
    }
}
