/*
 * Plays VAP gift animations from bytes, an asset or a local file. Each start first fills the
 * dynamic slots through setParams, then reads the file on a new thread. The player's callbacks
 * come back to this view as its IAnimListener. Failure, completion and destroy all clear
 * BigGiftStateManager's showing flag, and failure or completion posts the end to the
 * RoomGiftAnimationListener.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.file.StreamContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.mix.Src
import com.tencent.qgame.animplayer.util.ScaleType
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import image.callback.BitmapCallback
import java.io.File
import java.util.HashMap

/**
 * VAP player of the room's gift effects. The dynamic slots of an animation are filled from the
 * params given to start, keyed by the slot's tag: text as is, images as the user's head image.
 */
class RoomVapAnimView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
) : AnimView(context, attrs, defStyleAttr),
    IJQRoomGiftAnimation, IAnimListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set through setRoomGiftAnimationListener; while null, the end of a play reaches no one.
     */
    private var mAnimationListener: RoomGiftAnimationListener? = null

    init {
        // CENTER_CROP fills the whole view and crops what overflows; registering itself as
        // listener routes the player's callbacks to the overrides below.
        setScaleType(ScaleType.CENTER_CROP)
        setAnimListener(this)
    }

    private fun setParams(params: HashMap<String, AnimationParam>?) {
        // Null or empty params clear the fetcher, so the params of an earlier play cannot fill
        // this one's slots.
        if (params.isNullOrEmpty()) {
            setFetchResource(null)
            return
        }
        setFetchResource(object : IFetchResource {
            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                // A tag with no param or an empty keyValue gets no image; otherwise keyValue
                // builds a head image URL, and the bitmap goes back through result when Glide
                // finishes.
                val keyValue = params[resource.tag]?.keyValue ?: ""
                if (TextUtils.isEmpty(keyValue)) {
                    result(null)
                    return
                }
                GlideLoader.loadBitmap(JMPathData.getHeadImgUrlPng(keyValue, 0), object : BitmapCallback {
                    override fun onFinish(bitmap: Bitmap?) {
                        result(bitmap)
                    }
                })
                resource.loadType = Src.LoadType.NET
            }

            override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                // A tag missing from params yields null text.
                result(params[resource.tag]?.keyValue)
            }

            override fun releaseResource(resources: List<Resource>) {}
        })
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        Logger.info(TAG, "WOOHOO_GIFT--- VAP onFailed errorType:$errorType,errorMsg:$errorMsg")
        // The flag is cleared at once, and the listener is posted so it runs on the view's UI
        // thread; unlike completion, failure leaves the visibility as it is.
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        post {
            mAnimationListener?.onGiftAnimationEnd()
        }
    }

    override fun onVideoComplete() {
        Logger.info(TAG, "WOOHOO_GIFT---VAP onVideoComplete")
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        post {
            setVisibility(View.GONE)
            mAnimationListener?.onGiftAnimationEnd()
        }
    }

    /**
     * Only the shared flag is cleared here; the listener is not told.
     */
    override fun onVideoDestroy() {
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        Logger.info(TAG, "VAP onVideoDestroy")
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

    override fun onVideoStart() {
        Logger.info(TAG, "onVideoStart")
    }

    override fun getView(): View? {
        return this
    }

    override fun start(bytes: ByteArray?, animUrl: String, type: Int, params: HashMap<String, AnimationParam>?) {
        // Null or empty bytes start nothing, and no callback follows; params are set before the
        // thread so the fetcher is in place when the file is read.
        if (bytes != null && bytes.isNotEmpty()) {
            setParams(params)
            Thread {
                startPlay(StreamContainer(bytes))
            }.start()
        }
    }

    override fun startWithAssetsFile(assetsFileName: String, type: Int, params: HashMap<String, AnimationParam>?) {
        // An empty name starts nothing; the asset is read through the context's AssetManager on
        // its own thread.
        if (!TextUtils.isEmpty(assetsFileName)) {
            setParams(params)
            Thread {
                startPlay(context.assets, assetsFileName)
            }.start()
        }
    }

    override fun start(localPath: String, animUrl: String, params: HashMap<String, AnimationParam>?) {
        if (!TextUtils.isEmpty(localPath)) {
            val file = File(localPath)
            // A path that is empty or names no existing file is skipped the same way, with no
            // callback.
            if (file.exists()) {
                setParams(params)
                Thread {
                    startPlay(file)
                }.start()
            }
        }
    }

    override fun destroy() {
        stopPlay()
    }

    override fun end() {
        stopPlay()
    }

    override fun setRoomGiftAnimationListener(animationListener: RoomGiftAnimationListener?) {
        mAnimationListener = animationListener
    }

    companion object {
        const val TAG = "RoomVapAnimView"
    }
}
