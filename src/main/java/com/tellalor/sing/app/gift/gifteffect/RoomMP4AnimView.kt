/*
 * Plays an MP4 gift animation from a local file using the platform VideoView. start(localPath,
 * ...) sets the video path; the prepared callback then starts playback, and completion or an error
 * hides the view and posts onGiftAnimationEnd to the listener. The byte-array and asset start
 * methods have empty bodies. Unlike the EVA views, it does not change BigGiftStateManager.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView
import androidx.annotation.AttrRes
import app.log.Logger
import com.tellalor.sing.service.gift.data.AnimationParam
import java.io.File
import java.util.HashMap

class RoomMP4AnimView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
): VideoView(context,attrs,defStyleAttr), IJQRoomGiftAnimation, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    private var mAnimationListener: RoomGiftAnimationListener? = null

    /**
     * The view listens to its own player, which drives the prepare, play and finish sequence.
     */
    init {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
        setOnErrorListener(this)
    }
    override fun onCompletion(player: MediaPlayer?) {
        Logger.info(TAG,"onCompletion")
        post{
            setVisibility(View.GONE)
            mAnimationListener?.onGiftAnimationEnd()
        }
    }

    /**
     * Returning true marks the error handled, so VideoView shows no error dialog and onCompletion
     * is not called, and the listener gets only one end event.
     */
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.error(TAG,"onError---what=$what")
        post{
            setVisibility(View.GONE)
            mAnimationListener?.onGiftAnimationEnd()
        }
        return true
    }

    override fun onPrepared(player: MediaPlayer?) {
        Logger.debug(TAG,"onPrepared")
        // This is VideoView's no-argument start, not the interface's start overloads.
        start()
        requestFocus();
    }

    /**
     * An empty path or a missing file is logged and ignored, with no end callback; animUrl and
     * params are unused.
     */
    override fun start(localPath: String, animUrl:String, params: HashMap<String, AnimationParam>?) {
        Logger.debug(TAG,"start---localPath=$localPath")
        if(!TextUtils.isEmpty(localPath)){
            val file = File(localPath)
            if(file.exists()){
                Logger.debug(TAG,"start---setVideoPath")
                setVideoPath(localPath)
            }
        }
    }

    /**
     * destroy and end both call stopPlayback, which releases the media player; a new start must
     * set the path again.
     */
    override fun destroy() {
        stopPlayback()
    }

    override fun end() {
        stopPlayback()
    }

    override fun getView(): View? {
        return this
    }

    override fun setRoomGiftAnimationListener(animationListener: RoomGiftAnimationListener?) {
        mAnimationListener = animationListener
    }

    override fun start(bytes: ByteArray?, animUrl:String, type: Int, params: HashMap<String, AnimationParam>?) {}
    override fun startWithAssetsFile(assetsFileName: String, type: Int, params: HashMap<String, AnimationParam>?) {}

    companion object{
        const val TAG="RoomMP4AnimView"
    }
}
