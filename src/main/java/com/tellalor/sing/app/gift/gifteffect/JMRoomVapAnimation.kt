/*
 * Plays a room gift effect as a VAP video in an AnimView that registers itself as its own
 * IAnimListener. start(listener) sets center-crop scaling, chooses the gift or box id, resolves
 * the URL and passes it to JQGiftAnimResManager.download. Playback starts only when
 * start(ByteArray) receives non-empty bytes, which are wrapped in a StreamContainer and played
 * from a new thread. Completion and failure both clear the big-gift flag in BigGiftStateManager
 * and post onGiftAnimationEnd to the view's message queue. Both end() and destroy() stop playback
 * and detach the view.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.gift.GiftManager
import app.log.Logger
import app.service.ServiceLocator
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.file.StreamContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.user.IJMUserService

class JMRoomVapAnimation(context: Context, var mAnimBean: JMGiftAnimBean) : AnimView(context), GiftAnimation, IAnimListener {

    /**
     * Set through setRoomGiftAnimationListener. While it is null, end events from the player are
     * dropped.
     */
    private var mAnimationListener: RoomGiftAnimationListener? = null

    val TAG: String = "RoomVapAnimation"

    init {
        setAnimListener(this)
    }

    override fun addContent(contentView: ViewGroup) {
        contentView.layoutParams =
                (FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { setMargins(0, 0, 0, 0) })
        contentView.addView(this)
        (this.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
    }

    /**
     * Playback is stopped before detaching, so the player halts even when the view has no
     * ViewGroup parent.
     */
    override fun end() {
        stopPlay()
        val parent = parent
        if (parent == null || parent !is ViewGroup) return
        parent.removeView(this)
    }

    /**
     * A failure ends the effect like a completed video, but the view's visibility is left
     * unchanged.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        Logger.info(
            TAG,
            "WOOHOO_GIFT---VAP动画 onFailed errorType:$errorType,errorMsg:$errorMsg"
        )
        post {
            mAnimationListener?.onGiftAnimationEnd()
        }
    }

    /**
     * The flag is cleared immediately, while hiding the view and notifying the listener wait for
     * the posted block to run.
     */
    override fun onVideoComplete() {
        post {
            visibility = View.GONE //播完即关闭
            mAnimationListener?.onGiftAnimationEnd()
        }
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        Logger.info(TAG,"""WOOHOO_GIFT---VAP动画 onVideoComplete""".trimIndent())
    }

    override fun onVideoDestroy() {
        Logger.info(TAG, "onVideoDestroy")
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoStart() {
        Logger.info(TAG, "onVideoStart")
    }

    override fun start(loadSuccessListener: GiftAnimation.LoadSuccessListener?) {
        var animId = mAnimBean.giftId
        // Gem gifts sent by the current session user show the box animation. With no session, the
        // gift id is kept.
        if (mAnimBean.isGemAnim) {
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.let {
                val isSelfSend = it.masterProfile?.id == mAnimBean.senderId ?: false
                if (isSelfSend) {
                    animId = mAnimBean.boxId
                }
            }
        }
        setScaleType(ScaleType.CENTER_CROP)
        // A positive id is resolved through the gift data manager, and zero or a negative id falls
        // back to mutAnimationPath. An empty result skips the download entirely.
        val bigAnimUrl = if (animId > 0) {
            val giftManager = ServiceLocator.getService(GiftManager::class.java)
            giftManager.giftDataManager.getGiftAnimationUrl(animId)
        } else {
            mAnimBean.mutAnimationPath
        }
        if (!TextUtils.isEmpty(bigAnimUrl))
            JQGiftAnimResManager.download(bigAnimUrl, mAnimBean.giftId.toLong())
        Logger.info("RoomGiftLottieAnimation", "StartBigAnim gift id = ${mAnimBean.giftId} bigAnimUrl= $bigAnimUrl")
    }

    override fun getDuration(): Long {
        return mAnimBean.duration
    }

    override fun start(request: ByteArray?, loadSuccessListener: GiftAnimation.LoadSuccessListener?) {
        // Null or empty arrays are ignored. startPlay runs on a fresh thread so decoding stays off
        // the caller's thread, and each call starts another thread.
        request?.takeIf { it.isNotEmpty() }?.let {
            Thread{
                startPlay(StreamContainer(it))
            }.start()
        }
    }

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

    override fun getAnimBean(): JMGiftAnimBean = mAnimBean

    override fun getBoxCountDown() = mAnimBean.boxCountDown
}
