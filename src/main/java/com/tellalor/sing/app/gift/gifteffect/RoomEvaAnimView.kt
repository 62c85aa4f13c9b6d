/*
 * Plays EVA gift animations from a byte array, an asset file or a local file, handing each source
 * to startPlay on a newly started thread. The view registers itself as its own animation listener.
 * When playback completes or fails, it clears the big-gift-showing flag in BigGiftStateManager and
 * posts onGiftAnimationEnd to the stored RoomGiftAnimationListener, so the listener runs on the UI
 * thread. end stops playback.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import app.log.Logger
import com.tellalor.sing.service.gift.data.AnimationParam
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.file.EvaFileContainer
import com.yy.yyeva.file.EvaStreamContainerEva
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3
import java.io.File
import java.util.HashMap

class RoomEvaAnimView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
): EvaAnimViewV3(context,attrs,defStyleAttr),
    IJQRoomGiftAnimation, IEvaAnimListener{
    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    private var mAnimationListener: RoomGiftAnimationListener? = null
    /**
     * The view registers itself as the listener so that the callbacks below receive playback
     * events.
     */
    init {
        setScaleType(ScaleType.CENTER_CROP)
        setAnimListener(this)
    }

    /**
     * A failure notifies the listener just as completion does, but the view is not hidden here;
     * the destroy call has an empty body in this class.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        Logger.info(TAG,"WOOHOO_GIFT--- EVA onFailed errorType:$errorType,errorMsg:$errorMsg")
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        post{
            mAnimationListener?.onGiftAnimationEnd()
        }
        destroy()
    }

    /**
     * The thread name is logged because this callback may arrive off the UI thread; the hide and
     * the notify are posted together so they run in order on it.
     */
    override fun onVideoComplete() {
        Logger.info(TAG,"WOOHOO_GIFT---EVA onVideoComplete,当前线程:${Thread.currentThread().name}")
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        post{
            setVisibility(View.GONE)
            mAnimationListener?.onGiftAnimationEnd()
        }
    }

    /**
     * This only clears the flag; the listener is not notified here.
     */
    override fun onVideoDestroy() {
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        Logger.info(TAG,"EVA onVideoDestroy");
    }

    override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {}
    override fun onVideoStart() {
        Logger.info(TAG,"onVideoStart");
    }


    override fun getView(): View? {
        return this
    }

    /**
     * Null or empty bytes start nothing, and the listener is then never told the animation ended;
     * animUrl, type and params are ignored.
     */
    override fun start(bytes: ByteArray?, animUrl:String, type: Int, params: HashMap<String, AnimationParam>?) {
        if(bytes !=null && bytes.isNotEmpty())
            Thread{
            startPlay(EvaStreamContainerEva(bytes))
        }.start()
    }

    /**
     * An empty asset name is ignored; the asset is read and played on a background thread.
     */
    override fun startWithAssetsFile(assetsFileName: String, type: Int, params: HashMap<String, AnimationParam>?) {
        if(!TextUtils.isEmpty(assetsFileName))
            Thread{
                startPlay(context.assets,assetsFileName)
            }.start()
    }

    /**
     * An empty path or a missing file starts nothing and sends no end callback.
     */
    override fun start(localPath: String, animUrl:String, params: HashMap<String, AnimationParam>?) {
        if(!TextUtils.isEmpty(localPath)){
            val file = File(localPath)
            if(file.exists()){
                Thread{
                    startPlay(EvaFileContainer(file))
                }.start()
            }
        }
    }

    override fun destroy() {
    }

    override fun end() {
        stopPlay()
    }

    override fun onVideoRestart() {
        Logger.info(TAG,"EVA onVideoRestart");
    }

    /**
     * Passing null clears the listener, so later end events go nowhere.
     */
    override fun setRoomGiftAnimationListener(animationListener: RoomGiftAnimationListener?) {
        mAnimationListener = animationListener
    }


    companion object{
        const val TAG="RoomEvaAnimView"
    }
}
