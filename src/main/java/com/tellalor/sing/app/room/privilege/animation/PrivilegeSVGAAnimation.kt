/*
 * Plays a single SVGA clip inside a view that hides itself when playback ends and can remove
 * itself from its parent. It loads the clip either from the file at mAnimUri through start(), or
 * from bytes already in memory through start(data). Both parse callbacks do the same setup: they
 * choose the scale type, set the fill mode, swap in an image and a nickname, then play. Callers
 * attach the view with attachToContent or attachToContainer. end() or destroy() detaches it. A
 * scale type passed to setFixedScaleType only matters if it is set before a parse completes.
 */
package com.tellalor.sing.app.room.privilege.animation

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.util.FileUtils
import app.display2.DensityUtil
import app.log.Logger
import java.io.ByteArrayInputStream
import java.io.FileInputStream

/**
 * <pre>
 *     desc   : 用svga做的动画。
 * </pre>
 */
class PrivilegeSVGAAnimation(
    context: Context,
    /** 动画文件的绝对路径地址 */
    var mAnimUri: String,
    /** 动画用fire打开后，替换的图像绝对地址 */
    var mDynamicImage: String,
    /** 动画用fire打开后，要替换的图像的key名 */
    var mDynamicImageKey: String,
    /** 动画用fire打开后，替换的名字文案 */
    var mNickName: String,
    /** 动画用fire打开后，要替换的名字的key名 */
    var mNickNameKey: String,
) : SVGAImageView(context), PrivilegeAnimation {

    // 填充方式, 默认为整个填充
    var fixScaleType = ScaleType.CENTER_CROP

    init {
        // Setting loops to 1 plays the clip once, so onFinished fires after the first pass.
        loops = 1
        isClearsAfterDetached = true
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                Logger.infoMessage("onFinished")
                // Hiding is posted to the view's queue, so it runs after the callback returns. The
                // view stays attached until end() removes it.
                post {
                    // 播放结束后隐藏
                    visibility = GONE
                }
            }

            override fun onRepeat() {
                Logger.infoMessage("onRepeat==========")
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }

    /**
     * Replaces the content's own layout params with full-size FrameLayout params before adding
     * this view.
     */
    override fun attachToContent(content: ViewGroup) {
        val contentParems = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentParems.setMargins(0, 0, 0, 0)
        content.layoutParams = contentParems
        content.addView(this)

        // Relies on content being a FrameLayout, whose default child params are
        // FrameLayout.LayoutParams. Any other ViewGroup type would throw here.
        val fls = layoutParams as FrameLayout.LayoutParams
        fls.setMargins(0, 0, 0, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.infoMessage("onDetachedFromWindow")
    }

    override fun start() {
        // Kept because inside the ParseCompletion object, `this` refers to the callback, not the
        // view.
        val anim = this
        val svgaParser = SVGAParser(context)
        try {
            // A missing or unreadable file throws here and is only logged below, so nothing plays.
            val svgaInputStream = FileInputStream(mAnimUri)
            val svgaName = FileUtils.getFileName(mAnimUri)
            svgaParser.parse(
                svgaInputStream,
                svgaName,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val videoSize = videoItem.videoSize
                        Logger.infoFormatted(
                            "PrivilegeSVGAAnimation",
                            "videoSize:w->%.2f  h->%.2f",
                            videoSize.width,
                            videoSize.height
                        )
                        val screenWidth = DensityUtil.getScreenWidth()
                        val screenHeight = DensityUtil.getScreenHeight()
                        // 特殊情况，宽度特别大的情况
                        if ((screenWidth - DensityUtil.dp2px(80f)).toDouble() / screenHeight < (videoSize.height / videoSize.width)) {
                            // 宽高比过大时改用固定的缩放方式
                            Logger.info("PrivilegeSVGAAnimation", "宽高比太大，显示中间")
                            scaleType = fixScaleType
                        }

                        fillMode = FillMode.Backward

                        val dynamicEntity = SVGADynamicEntity()
                        // The key and the value must both be non-empty. Otherwise the layer keeps
                        // the image packaged in the clip.
                        if (mDynamicImageKey.isNotEmpty() && mDynamicImage.isNotEmpty()) {
                            dynamicEntity.setDynamicImage(mDynamicImage, mDynamicImageKey)
                        }
                        if (mNickNameKey.isNotEmpty() && mNickName.isNotEmpty()) {
                            // 自定义画笔
                            val textPaint = TextPaint()
                            // TextPaint sizes are in pixels, so the name stays 16px whatever the
                            // screen density.
                            textPaint.textSize = 16f
                            textPaint.isFakeBoldText = true
                            textPaint.setARGB(255, 255, 224, 164)
                            textPaint.setShadowLayer(1f, 0f, 1f, Color.BLACK)

                            dynamicEntity.setDynamicText(mNickName, textPaint, mNickNameKey)
                        }
                        val drawable = SVGADrawable(videoItem, dynamicEntity)
                        anim.setImageDrawable(drawable)
                        anim.startAnimation()
                    }

                    // Parse failures are ignored, so the view stays attached and shows nothing.
                    override fun onError() {
                    }
                },
                true
            )
        } catch (e: Exception) {
            Logger.error("PrivilegeSVGAAnimation", e.message)
            e.printStackTrace()
        }
    }

    /**
     * An empty array returns at once, and no callback or playback happens.
     */
    override fun start(data: ByteArray) {
        if (data.isEmpty()) {
            return
        }
        val stream = ByteArrayInputStream(data)
        // Uses the shared parser, with a cache key built from mAnimUri, so byte input still caches
        // under the file path. The setup below duplicates start(), so both must be changed
        // together.
        SVGAParser.shareParser().decodeFromInputStream(stream,
            SVGACache.buildCacheKey(mAnimUri),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val videoSize = videoItem.videoSize
                    Logger.infoFormatted(
                        "PrivilegeSVGAAnimation",
                        "videoSize:w->%.2f  h->%.2f",
                        videoSize.width,
                        videoSize.height
                    )
                    val screenWidth = DensityUtil.getScreenWidth()
                    val screenHeight = DensityUtil.getScreenHeight()

                    // 特殊情况，宽度特别大的情况
                    if ((screenWidth - DensityUtil.dp2px(80f)).toDouble() / screenHeight < (videoSize.height / videoSize.width)) {
                        // 宽高比过大时改用固定的缩放方式
                        Logger.info("PrivilegeSVGAAnimation", "宽高比太大，显示中间")
                        scaleType = fixScaleType
                    }

                    fillMode = FillMode.Backward

                    val dynamicEntity = SVGADynamicEntity()
                    if (mDynamicImageKey.isNotEmpty() && mDynamicImage.isNotEmpty()) {
                        dynamicEntity.setDynamicImage(mDynamicImage, mDynamicImageKey)
                    }

                    if (mNickNameKey.isNotEmpty() && mNickName.isNotEmpty()) {
                        // 自定义画笔
                        val textPaint = TextPaint()
                        textPaint.textSize = 16f
                        textPaint.isFakeBoldText = true
                        textPaint.setARGB(255, 255, 224, 164)
                        textPaint.setShadowLayer(1f, 0f, 1f, Color.BLACK)

                        dynamicEntity.setDynamicText(mNickName, textPaint, mNickNameKey)
                    }

                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    setImageDrawable(drawable)
                    startAnimation()
                }

                override fun onError() {
                }
            }, true, null, "jqAnim")
    }

    /**
     * Unlike attachToContent, leaves the parent's layout params untouched and uses the parent's
     * default child params.
     */
    override fun attachToContainer(parent: ViewGroup) {
        parent.addView(this)
    }

    /**
     * Does the same work as end().
     */
    override fun destroy() {
        end()
    }

    override fun getView(): View = this

    /**
     * A fixed 3000 ms, independent of the parsed clip's real length.
     */
    override fun getDuration(): Long = 3000L

    /**
     * Removal is posted, so it runs later on the UI thread. A view with no parent by then is left
     * alone.
     */
    override fun end() {
        val anim = this
        post {
            anim.parent?.let {
                (it as ViewGroup).removeView(anim)
            }
        }
    }

    /**
     * Has the same effect as assigning fixScaleType directly.
     */
    fun setFixedScaleType(_fixScaleType: ScaleType) {
        this.fixScaleType = _fixScaleType
    }
}
