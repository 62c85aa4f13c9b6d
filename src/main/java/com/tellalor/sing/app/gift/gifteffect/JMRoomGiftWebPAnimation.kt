/*
 * Shows a room gift effect as a local page in a transparent, non-clickable WebView with JavaScript
 * enabled. start(listener) picks the gift id, or the box id for gem gifts the session user sent,
 * asks the gift data manager for its local file path and loads it as a file URL. When the page
 * finishes loading, the LoadSuccessListener is told. The byte-array start does nothing, and the
 * RoomGiftAnimationListener is stored but never called here, so the caller decides when to call
 * end() or destroy().
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.gift.GiftManager
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.user.IJMUserService

class JMRoomGiftWebPAnimation(context: Context, private var mAnimBean: JMGiftAnimBean) : WebView(context), GiftAnimation {

    private var mAnimationListener: RoomGiftAnimationListener? = null

    init {
        settings.javaScriptEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    override fun getAnimBean(): JMGiftAnimBean = mAnimBean

    /**
     * The container must hand out FrameLayout.LayoutParams, or the cast on the margins throws
     * ClassCastException.
     */
    override fun addContent(contentView: ViewGroup) {
        contentView.layoutParams =
            (FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { setMargins(0, 0, 0, 0) })
        contentView.addView(this)
        (this.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
    }

    /**
     * Detaches first, then releases the WebView through super.destroy(). After this, the instance
     * cannot be reused.
     */
    override fun destroy() {
        end()
        super.destroy()
    }

    override fun end() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    override fun start(loadSuccessListener: GiftAnimation.LoadSuccessListener?) {
        var animId = mAnimBean.giftId
        if (mAnimBean.isGemAnim) {
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.let {
                // The box id replaces the gift id only when the session user's profile id matches
                // the sender id. With no session, the gift id stays.
                val isSelfSend = it.masterProfile?.id == mAnimBean.senderId ?: false
                if (isSelfSend) {
                    animId = mAnimBean.boxId
                }
            }
        }
        val bigAnimUrl = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftLocalPath(animId)
        loadUrl("file://$bigAnimUrl")
        webViewClient = object : WHWebviewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadSuccessListener?.onLoadSuccess()
            }
        }
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        Logger.info(TAG, "StartBigAnim gift id = ${mAnimBean.giftId} bigAnimUrl= $bigAnimUrl")
    }

    override fun getDuration(): Long {
        return mAnimBean.duration
    }

    override fun start(byId: ByteArray?, loadSuccessListener: GiftAnimation.LoadSuccessListener?) {
    }

    /**
     * Returning false leaves every touch unconsumed, so touches reach the views below the effect.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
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
        private val TAG = "RoomGiftWebpAnimation"
    }
}
