/*
 * Plays a VAP animation from either a local file path or an in-memory byte array, as a
 * self-contained view. Slots in the animation are filled from a tag-to-parameter map: image slots
 * get a downloaded head image and text slots get the raw key value. The view registers itself as
 * the player's listener, so start, failure, completion and destroy callbacks all come back into
 * this class. Callers attach the view first, then call start. Failure or player destroy leads to
 * destroy(), which stops playback, removes the view on the UI thread and fires
 * onAnimateListener.onEnd.
 */
package com.tellalor.sing.app.room.privilege.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.dravivo.common.R
import app.log.Logger
import image.callback.BitmapCallback
import java.io.File

/**
 * mAnimationResUrl is read by start() as a file path. mAnimDynamicKeyValues maps a resource tag to
 * a param whose keyValue feeds both image and text slots; when it is null or empty, no resource
 * fetcher is installed.
 */
class PrivilegeVapAnimation(context: Context, var mAnimationResUrl: String, var mAnimDynamicKeyValues: HashMap<String, AnimationParam>?): AnimView(context),
    PrivilegeAnimation ,IAnimListener{
    val TAG = "PrivilegeVapAnimation"

    var onAnimateListener : OnAnimateListener? = null
    var fixScaleType = ScaleType.FIT_CENTER
    /**
     * Without this self-registration, none of the IAnimListener overrides below would run, so
     * onAnimateListener would never hear onStart or onEnd.
     */
    init {
        setAnimListener(this)
    }

    /**
     * The cast on the view's own layoutParams only succeeds if content hands its children
     * FrameLayout.LayoutParams, so content is expected to be a FrameLayout or a subclass of it.
     */
    override fun attachToContent(content: ViewGroup) {
        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(0,0,0,0)
        content.layoutParams = params
        content.addView(this)
        val param = this.layoutParams as FrameLayout.LayoutParams
        param.setMargins(0,0,0,0)
    }

    /**
     * onEnd is called synchronously, while the removal in end() is posted, so listeners hear onEnd
     * before the view actually leaves its parent.
     */
    override fun destroy() {
       end()
       onAnimateListener?.onEnd()

    }

    override fun end() {
        stopPlay()
        // Removal is posted because player callbacks such as onFailed may arrive off the UI
        // thread. The parent check covers a view that was never attached or was already removed.
        post {
            val p = parent
            if(p is ViewGroup)
                p.removeView(this)
        }
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        Logger.error(TAG,"onFailed: " + errorMsg)
        destroy()
    }

    /**
     * Completion only hides the view; detaching happens through end() or destroy().
     */
    override fun onVideoComplete() {
        Logger.info(TAG,"onVideoComplete")
        post {
            visibility = View.GONE
        }
    }

    override fun onVideoDestroy() {
        Logger.info(TAG,"onVideoDestroy")
       destroy()
    }

    override fun onVideoStart() {
        Logger.info(TAG,"onVideoStart")
        onAnimateListener?.onStart()
    }

    /**
     * The early return on isRunning keeps a second call from restarting playback that is already
     * in progress.
     */
    override fun start() {

        if(isRunning)
            return

        // The scale type is applied here on every start, so setFixedScaleType only affects later
        // starts.
        setScaleType(fixScaleType)
        val file = File(mAnimationResUrl)
        Logger.info(TAG,"Start PrivilegeVapAnimation---start()")
        Logger.debug(TAG,"animDynamicKeyValues=" + mAnimDynamicKeyValues)

        // The fetcher is explicitly set to null when there are no dynamic values, so a fetcher
        // from an earlier start is not kept.
        if(!mAnimDynamicKeyValues.isNullOrEmpty()) {
            setFetchResource(object : IFetchResource{
                override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                    val srcTag = resource.tag
                    Logger.debug(TAG,"fetchImage srcTag=" + srcTag)
                    if (srcTag.isNotEmpty()) {
                        val keyValue = mAnimDynamicKeyValues?.get(srcTag)?.keyValue ?: ""
                        // A non-empty keyValue becomes a URL via getHeadImgUrlPng(keyValue, 0). If
                        // the Glide load yields null or a zero-byte bitmap, the placeholder is
                        // decoded with inScaled=false, so density scaling does not resize it. An
                        // empty keyValue or an empty tag answers null.
                        if (TextUtils.isEmpty(keyValue).not()) {
                            val imageUrl = JMPathData.getHeadImgUrlPng(keyValue, 0)
                            Logger.debug(TAG,"imageUrl:" + imageUrl)
                            GlideLoader.loadBitmap(imageUrl, object : BitmapCallback {
                                override fun onFinish(bitmap: Bitmap?) {
                                    Logger.debug(TAG,"bitmap.byteCount:" + (bitmap?.byteCount ?: 0) + ", bitmap is :"+ bitmap)
                                    if (bitmap != null && bitmap.byteCount > 0)
                                        result(bitmap)
                                    else {
                                        var options = BitmapFactory.Options()
                                        options.inScaled = false
                                        result(
                                            BitmapFactory.decodeResource(
                                                resources,
                                                R.drawable.ic_placeholder,
                                                options
                                            )
                                        )
                                    }
                                }
                            })
                        } else
                            result.invoke(null)
                        // Marks the source as network-loaded for every non-empty tag, including
                        // when the result was null.
                        resource.loadType = Src.LoadType.NET
                    }else
                        result.invoke(null)
                }

                // A tag absent from the map yields an empty string rather than null; only an empty
                // tag yields null.
                override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                    val srcTag = resource.tag
                    Logger.debug(TAG,"fetchText srcTag=" + srcTag)
                    if(srcTag.isNotEmpty()) {
                        val keyValue = mAnimDynamicKeyValues?.get(srcTag)?.keyValue?:""
                        result.invoke(keyValue)
                    }else
                        result.invoke(null)
                }

                override fun releaseResource(resources: List<Resource>) {
                    resources.forEach {
                    }
                }

            })
        }else
            setFetchResource(null)
        startPlay(file)

    }

    /**
     * Empty data or a running player returns at once. The stream container and fetcher setup run
     * on a new plain Thread, and startPlay is called from that thread.
     */
    override fun start(data: ByteArray) {
        if(data.isEmpty() || isRunning)
           return

        setScaleType(fixScaleType)

        Thread(Runnable {
            Logger.info(TAG,"Start PrivilegeVapAnimation---start(data: ByteArray")
            val sc =  StreamContainer(data)
            Logger.debug(TAG,"animDynamicKeyValues=" + mAnimDynamicKeyValues)
            // The fetcher logic matches start(): head image URL with placeholder fallback for
            // images, and the raw keyValue for text.
            if(!mAnimDynamicKeyValues.isNullOrEmpty()) {
                setFetchResource(object : IFetchResource {
                    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                        val srcTag = resource.tag
                        Logger.debug(TAG, "fetchImage srcTag=" + srcTag)
                        if (srcTag.isNotEmpty()) {
                            val keyValue = mAnimDynamicKeyValues?.get(srcTag)?.keyValue ?: ""
                            if (TextUtils.isEmpty(keyValue).not()) {
                                val imageUrl = JMPathData.getHeadImgUrlPng(keyValue, 0)
                                Logger.debug(TAG,"imageUrl:" + imageUrl)
                                GlideLoader.loadBitmap(imageUrl, object : BitmapCallback {
                                    override fun onFinish(bitmap: Bitmap?) {
                                        Logger.debug(TAG,"bitmap.byteCount:" + (bitmap?.byteCount ?: 0) + ", bitmap is :"+ bitmap)
                                        if (bitmap != null && bitmap.byteCount > 0)
                                            result(bitmap)
                                        else {
                                            var options = BitmapFactory.Options()
                                            options.inScaled = false
                                            result(BitmapFactory.decodeResource(resources, R.drawable.ic_placeholder, options))
                                        }
                                    }
                                })
                            } else
                                result.invoke(null)
                            resource.loadType = Src.LoadType.NET
                        }else
                            result.invoke(null)
                    }

                    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                        val srcTag = resource.tag
                        Logger.debug(TAG,"fetchText srcTag=" + srcTag)
                        if(srcTag.isNotEmpty()) {
                            val keyValue = mAnimDynamicKeyValues?.get(srcTag)?.keyValue ?: ""
                            result.invoke(keyValue)
                        }else
                            result.invoke(null)
                    }

                    override fun releaseResource(resources: List<Resource>) {
                        resources.forEach {

                        }

                    }
                })
            }else
                setFetchResource(null)
            startPlay(sc)
        }).start()

    }

    override fun attachToContainer(parent: ViewGroup) {
        parent.addView(this)
    }

    /**
     * Returns a constant 3000 ms; the value is not read from the loaded video.
     */
    override fun getDuration(): Long {
      return 3000
    }

    override fun getView() : View {
        return this
    }

    /**
     * onStart is fired from onVideoStart, and onEnd from destroy(), which runs on failure, on
     * player destroy and on explicit destroy calls.
     */
    interface OnAnimateListener{
        fun onStart()
        fun onEnd()
    }

    /**
     * The qualified super call uses IAnimListener's default handling of the config.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super<IAnimListener>.onVideoConfigReady(config)
    }

    /**
     * Logs every rendered frame at info level.
     */
    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        Logger.info(TAG,"onVideoRender $frameIndex,$config")
    }

    /**
     * Stored only; it is applied at the next start call.
     */
    fun setFixedScaleType(_fixScaleType: ScaleType) {
        this.fixScaleType = _fixScaleType
    }
}
