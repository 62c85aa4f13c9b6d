/*
 * Plays room gift animations by sending each request to one of four child players (SVGA, EVA, VAP
 * or MP4) found in the inflated layout. Each play method picks a player from a type code: the
 * buffer method uses the code inside ResData, and the others work it out from a file name or URL.
 * It makes that player's view visible and starts it. The chosen player is kept in
 * mCurrentGiftAnim, so stopAnim ends only the most recently started one. A single listener can be
 * given to all four players at once.
 */
package com.tellalor.sing.app.gift.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.gift.GiftManager
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.app.gift.gifteffect.IJQRoomGiftAnimation
import com.tellalor.sing.app.gift.gifteffect.RoomEvaAnimView
import com.tellalor.sing.app.gift.gifteffect.RoomGiftAnimationListener
import com.tellalor.sing.app.gift.gifteffect.RoomMP4AnimView
import com.tellalor.sing.app.gift.gifteffect.RoomSVGAAnimView
import com.tellalor.sing.app.gift.gifteffect.RoomVapAnimView
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.sing.util.FileUtils
import com.dravivo.common.R
import java.util.HashMap

class JQGiftAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up by id in initView; they stay null if the layout lacks that id, and the safe calls
     * then make playback a silent no-op.
     */
    private var mRoomSVGAAnimView: RoomSVGAAnimView? = null
    private var mRoomEvaAnimView: RoomEvaAnimView? = null
    private var mRoomVapAnimView: RoomVapAnimView? = null

    private var mRoomMP4AnimView: RoomMP4AnimView? = null

    /**
     * Only the last chosen player is remembered; a new play call replaces it without ending the
     * previous one.
     */
    private var mCurrentGiftAnim: IJQRoomGiftAnimation? = null

    //1: svga, 2: mp4, 3: vap, 4: eva, 其他的全部使用vap展示
    private fun getResType(assetsFileName: String): Int {
        // If FileUtils gives no type, the text from the last dot on is used, dot included, so
        // "gift.svga" yields ".svga".
        var type: String? = FileUtils.getFileType(assetsFileName)
        if (type == null) {
            val lastIndexOf = assetsFileName.lastIndexOf(".")
            if (lastIndexOf != -1) {
                type = assetsFileName.substring(lastIndexOf)
            }
        }
        // 3 (VAP) is the default when no type can be found or no known name matches.
        var animZipType = 3

        if (!TextUtils.isEmpty(type)) {
            // Checks run in this order with contains, so the first matching name wins; for example
            // ".mp4" gives 2.
            when {
                type!!.contains("svga") -> animZipType = 1
                type.contains("mp4") -> animZipType = 2
                type.contains("vap") -> animZipType = 3
                type.contains("eva") -> animZipType = 4
            }
        }

        return animZipType
    }

    /**
     * Unknown codes fall back to the VAP player, the same as code 3.
     */
    private fun getRoomAnimView(resType: Int): IJQRoomGiftAnimation? {
        return when (resType) {
            1 -> this.mRoomSVGAAnimView
            4 -> this.mRoomEvaAnimView
            2 -> this.mRoomMP4AnimView
            3 -> this.mRoomVapAnimView
            else -> this.mRoomVapAnimView
        }
    }

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        mRoomVapAnimView = findViewById(R.id.vapAnimView)
        mRoomEvaAnimView = findViewById(R.id.evaAnimView)
        mRoomSVGAAnimView = findViewById(R.id.svgaAnimView)
        mRoomMP4AnimView = findViewById(R.id.mp4AnimView)
    }

    private val layoutResId: Int
        get() = R.layout.layout_jq_gift_anim_view

    /**
     * 播放房间内礼物加密特效
     */
    fun playAnim(resData: ResData,map: HashMap<String, AnimationParam>? = null) {
        Logger.debug(TAG,"动画资源:$resData")
        // Only a resource with code 0 and a non-empty buffer is played; anything else is just
        // logged.
        if (resData.code == 0 && resData.bufferSize > 0) {
            Logger.debug(TAG,"开始播放动画特效---加密动画资源, 当前线程:${Thread.currentThread().name}")
            // Here the player comes from resData.type directly, not from a file name.
            mCurrentGiftAnim = this.getRoomAnimView(resData.type)
            mCurrentGiftAnim?.view?.visibility = View.VISIBLE
            // A null url is passed as an empty string.
            mCurrentGiftAnim?.start(resData.buffer, resData.url ?: "", 1 ,map)
        } else {
            Logger.error(TAG,"加密动画资源异常")
        }
    }

    /**
     * 播放房间内礼物非加密特效-----assets中的动画文件
     */
    fun playAnimWithAssets(assetsFileName: String, loopCount: Int = 1,map: HashMap<String, AnimationParam>? = null) {
        if (!TextUtils.isEmpty(assetsFileName)) {
            Logger.debug(TAG,"playAnimWithAssets---开始播放非加密动画特效, 线程:${Thread.currentThread().name},assetsFileName:$assetsFileName")
            // The type comes from the asset file name's extension; loopCount defaults to 1.
            mCurrentGiftAnim = this.getRoomAnimView(getResType(assetsFileName))
            mCurrentGiftAnim?.view?.visibility = View.VISIBLE
            mCurrentGiftAnim?.startWithAssetsFile(assetsFileName, loopCount, map)
        } else {
            Logger.error(TAG,"playAnimWithAssets---非加密动画资源异常")
        }
    }

    /**
     * 播放房间内礼物非加密特效-----本地路径
     */
    fun playAnimWithLocalPath(localPath: String, map: HashMap<String, AnimationParam>?) {
        if (!TextUtils.isEmpty(localPath)) {
            Logger.debug(TAG,"playAnimWithLocalPath---开始播放非加密动画特效, 线程:${Thread.currentThread().name},动画资源本地路径:$localPath")
            mCurrentGiftAnim = this.getRoomAnimView(getResType(localPath))
            mCurrentGiftAnim?.view?.visibility = View.VISIBLE
            // The local path is passed both as the source and as the second argument.
            mCurrentGiftAnim?.start(localPath, localPath, map)
        } else {
            Logger.error(TAG,"非加密动画资源异常")
        }
    }

    /**
     * 房间动画回调
     */
    fun setRoomGiftAnimationListener(listener: RoomGiftAnimationListener?) {
        // Every player gets the same listener, since any of them may be chosen later; passing null
        // is forwarded to each.
        mRoomVapAnimView?.setRoomGiftAnimationListener(listener)
        mRoomEvaAnimView?.setRoomGiftAnimationListener(listener)
        mRoomSVGAAnimView?.setRoomGiftAnimationListener(listener)
        mRoomMP4AnimView?.setRoomGiftAnimationListener(listener)
    }

    /**
     * 停止动画
     */
    fun stopAnim() {
        Logger.debug(TAG,"JQGiftAnimView---stopAnim()")
        // Does nothing if no animation has been started yet.
        mCurrentGiftAnim?.end()
    }

    /**
     * 播放房间内礼物非加密特效-----动画url
     */
    fun playAnim(animUrl: String, map: HashMap<String, AnimationParam>?) {
        // The URL is mapped to a local file through the gift data manager; if there is no local
        // copy, nothing plays and an error is logged.
        val localPath = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getLocalPathByUrl(animUrl)
        if (!TextUtils.isEmpty(localPath)) {
            Logger.debug(TAG,"playAnim---开始播放非加密动画特效, 线程:" + Thread.currentThread().name
                    + ",动画资源本地路径:" + localPath)
            // The player type is taken from the URL's extension, not from the local path.
            mCurrentGiftAnim = this.getRoomAnimView(getResType(animUrl))
            mCurrentGiftAnim?.view?.visibility = View.VISIBLE
            mCurrentGiftAnim?.start(localPath, animUrl, map)
        } else {
            Logger.error(TAG, "非加密动画资源异常")
        }
    }

    companion object {
        const val TAG = "JQGiftAnimView"
    }
}
