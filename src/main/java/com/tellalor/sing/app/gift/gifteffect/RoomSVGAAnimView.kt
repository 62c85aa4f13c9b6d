/*
 * Plays SVGA gift animations in a room from a byte array, a local file or an assets file, choosing
 * a scale type from aspect ratios before looping and starting the drawable. The listener is told
 * the animation has ended in three places: the callback registered in init (after playback
 * finishes), a parser error, and end(). The view shows itself once parsing completes and hides
 * itself when playback finishes or end() is called. Set a listener through
 * setRoomGiftAnimationListener before starting, or these end events are dropped.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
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
import com.tellalor.sing.service.gift.data.AnimationParam
import report.CrashReporter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class RoomSVGAAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr), IJQRoomGiftAnimation {

    /**
     * Gets onGiftAnimationEnd when playback finishes, when parsing reports an error, and from
     * end(); while null, these events go nowhere.
     */
    internal var mAnimationListener: RoomGiftAnimationListener? = null

    init {
        this.setBackgroundColor(Color.TRANSPARENT)
        this.isClickable = false
        this.clearsAfterDetached = true
        // Only onFinished does work; pause, repeat and step events are ignored.
        this.setCallback(object : SVGACallback {
            override fun onPause() {

            }

            override fun onFinished() {
                Logger.debug(TAG, "SVGACallback#onFinished()---当前线程:" + Thread.currentThread().name)
                // Frees the finished animation first, then posts the listener call and the hide
                // step to the view's message queue, so they run on the UI thread whichever thread
                // onFinished came from.
                clear()
                post {
                    mAnimationListener?.onGiftAnimationEnd()
                    visibility = GONE
                }
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        })
    }

    /**
     * Decodes under a cache key built from animUrl, so animUrl identifies the cached result as
     * well as labelling logs; loopCount defaults to a single play.
     */
    private fun playFromInputStream(inputStream: InputStream, animUrl: String, loopCount: Int = 1, extend1: HashMap<String, AnimationParam>? = null) {
        Logger.info(TAG, "RoomSVGAAnimView---playFromInputStream $animUrl")
        val svga = SVGAParser.shareParser()
        try {
            CrashReporter.getInstance().log("svga parse start url==$animUrl")
            svga.decodeFromInputStream(inputStream, SVGACache.buildCacheKey(animUrl), object : SVGAParser.ParseCompletion {
                override fun onError() {
                    Logger.info(TAG, "WOOHOO_GIFT---SVGA ParseCompletion#onError()")
                    // The error is reported through post, but visibility is left as it was.
                    post {
                        mAnimationListener?.onGiftAnimationEnd()
                    }
                }

                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    val size = svgaVideoEntity.videoSize
                    Logger.info(TAG, "SVGA资源解析成功onComplete(), visible=${visibility == View.VISIBLE}, loopCount=$loopCount")
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                    //判断svga图像的宽高比和房间的宽高比，来决定使用FIT_CENTER还是CENTER_CROP
                    val roomWidth = DensityUtil.getScreenWidth()-DensityUtil.dp2px(80F)
                    val roomHeight = DensityUtil.getScreenHeight()
                    val roomRate = roomHeight / roomWidth.toDouble()

                    val svgaRate = size.height / size.width.toDouble()

                    if (roomRate < svgaRate) {
                        Logger.info(TAG, "宽高比太大，显示中间")
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }else {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    fillMode = FillMode.Backward
                    // Fill mode and loop count are set before the drawable is attached and
                    // started, so they apply to this run.
                    loops = loopCount
                    // The dynamic entity is empty, so no images or text inside the animation are
                    // replaced.
                    val drawable = SVGADrawable(svgaVideoEntity, SVGADynamicEntity())
                    setImageDrawable(drawable)

                    startAnimation()
                }
            }, true, null, "jqAnim")
        } catch (exp: Error) {
            var path = ""
            var deleteException: Exception? = null
            // Lookup and delete failures are held and only logged, so they do not hide the
            // original Error, which is logged afterwards.
            try {
                val giftService = ServiceLocator.get(GiftManager::class.java)
                path = giftService.getGiftDataManager().getLocalPathByUrl(animUrl)
                if (!TextUtils.isEmpty(path)) {
                    val svgaFile = File(path)
                    if (svgaFile.exists()) {
                        svgaFile.delete()
                    }
                }
            }catch (exp: Exception) {
                deleteException = exp
            }

            if (deleteException != null) {
                Logger.error(TAG, "删除异常svga文件失败, localPath=$path, error:${deleteException.message}")
            }

            CrashReporter.getInstance().log("svga parse error url $animUrl")
            Logger.errorWithException(TAG, "svga parse error", exp)
        }
    }

    /**
     * The bytes are wrapped in a stream; animUrl serves only as the cache key and log label, and
     * loopCount is passed on.
     */
    override fun start(inputStream: ByteArray?, animUrl: String, loopCount: Int, extend1: HashMap<String, AnimationParam>?) {
        val path = animUrl
        playFromInputStream(ByteArrayInputStream(inputStream), path, loopCount)
    }

    /**
     * Plays once with the default loop count; an empty path does nothing, and a missing file is
     * only logged, so neither case sends an end event.
     */
    override fun start(localPath: String, animUrl: String, extend1: HashMap<String, AnimationParam>?) {
        Logger.info(TAG, "RoomSVGAAnimView#start(), localPath=$localPath url==$animUrl")
        if (!TextUtils.isEmpty(localPath)){
            val file = File(localPath)
            if (file.exists()){
                playFromInputStream(FileInputStream(file), animUrl)
            }else{
                Logger.error(TAG, "RoomSVGAAnimView#start---动画资源文件不存在")
            }
        }
    }

    /**
     * Decodes straight from assets, with no cache key built from a URL and no Error catch around
     * the decode.
     */
    override fun startWithAssetsFile(assetsFileName: String, loopCount: Int, extend1: HashMap<String, AnimationParam>?) {
        Logger.debug(TAG, "RoomSVGAAnimView---startWithAssetsFile(), assetsFileName=$assetsFileName")
        val svga = SVGAParser.shareParser()
        svga.decodeFromAssets(assetsFileName, object :SVGAParser.ParseCompletion{
            override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                val videoSize = svgaVideoEntity.videoSize
                Logger.info(TAG, "SVGA资源解析成功onComplete(), visible=${visibility == View.VISIBLE}, loopCount=$loopCount")
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
                //判断svga图像的宽高比和房间的宽高比，来决定使用FIT_CENTER还是CENTER_CROP
                val width = DensityUtil.getScreenWidth()
                val height = DensityUtil.getScreenHeight()
                // Same test as playFromInputStream: height divided by the screen width less 80dp,
                // compared with the SVGA's height over width.
                val roomRatio = height / (width-DensityUtil.dp2px(80F)).toDouble()
                val svgaRatio = videoSize.height / videoSize.width.toDouble()

                if (roomRatio < svgaRatio) {
                    Logger.info(TAG, "宽高比太大，显示中间")
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }else {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                fillMode = FillMode.Backward
                loops = loopCount
                val drawable = SVGADrawable(svgaVideoEntity, SVGADynamicEntity())
                setImageDrawable(drawable)

                startAnimation()
            }

            override fun onError() {
                // Like the stream path, a parse error only posts the end event.
                Logger.info(TAG, "WOOHOO_GIFT---SVGA ParseCompletion#onError()")
                post {
                    mAnimationListener?.onGiftAnimationEnd()
                }
            }
        })
    }

    /**
     * Destroying goes through end(), so the listener still gets an end event.
     */
    override fun destroy() {
        end()
    }

    override fun end() {
        // Stops and clears the animation, hides the view, then notifies the listener right away on
        // the calling thread, unlike onFinished, which posts.
        stopAnimation(true)
        this.visibility = View.GONE

        mAnimationListener?.onGiftAnimationEnd()
    }

    override fun getView(): View {
        return this
    }

    override fun setRoomGiftAnimationListener(listener: RoomGiftAnimationListener?) {
        mAnimationListener = listener
    }

    companion object {
        const val TAG = "RoomSVGAAnimView"
    }
}
