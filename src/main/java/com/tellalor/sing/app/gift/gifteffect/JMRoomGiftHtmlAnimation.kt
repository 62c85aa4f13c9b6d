/*
 * Plays a gift animation as a local HTML page inside a transparent, non-clickable WebView with
 * JavaScript turned on. addContent puts the view full size into a container. start(loadSuccess)
 * resolves the gift's local path, loads it as a file URL and reports through loadSuccess when the
 * page finishes. end removes the view from its parent, and destroy also tears down the WebView.
 * The bean supplies ids, duration and box countdown, and the listener is only stored for callers
 * to read back.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.log.Logger
import app.service.ServiceLocator
import app.gift.GiftManager
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.user.IJMUserService

class JMRoomGiftHtmlAnimation(context: Context, data: JMGiftAnimBean) :
    WebView(context), GiftAnimation {

    private var mAnimationListener: RoomGiftAnimationListener? = null
    private var mAnimBean: JMGiftAnimBean = data


    /**
     * JavaScript is enabled so the page's scripts can run, and the transparent background lets
     * whatever lies beneath show through around the animation.
     */
    init {
        settings.javaScriptEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    /**
     * The cast of this.layoutParams holds only if content creates FrameLayout.LayoutParams for a
     * child added without params, as a FrameLayout does; otherwise it throws ClassCastException.
     */
    override fun addContent(content: ViewGroup) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        content.layoutParams = params
        content.addView(this)
        val layoutParams: FrameLayout.LayoutParams =
            this.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
    }

    override fun start(bs: ByteArray?, loadSuccess: GiftAnimation.LoadSuccessListener?) {

    }

    /**
     * end runs first, so the view is detached from its parent before the WebView itself is
     * destroyed.
     */
    override fun destroy() {
        end()
        super.destroy()
    }

    override fun end() {
        // Does nothing when the view was never attached or has already been removed.
        if (parent != null) {
            val parent = parent as ViewGroup
            parent.removeView(this)
        }
    }

    override fun start(loadSuccess: GiftAnimation.LoadSuccessListener?) {
        var giftId = mAnimBean.getGiftId()
        var isBox = false
        // For a gem animation sent by the current user, the box id replaces the gift id. With
        // sender 42 and profile id 42 the box file is looked up; any other sender keeps the gift
        // id.
        if (mAnimBean.isGemAnim()) {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            val myUserId = userSession?.masterProfile
            if (userSession != null && myUserId != null && mAnimBean.getSenderId() == myUserId.id) {
                isBox = true
            }
            if (isBox) {
                giftId = mAnimBean.getBoxId()
            }
        }
        val bigAnimUrl = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftLocalPath(giftId)
        // A null or blank path logs and returns, so loadSuccess is never called and nothing is
        // shown.
        if (bigAnimUrl == null || bigAnimUrl.trim().isEmpty()) {
            Logger.info("RoomGiftHtmlAnimation", "bigAnimUrl is null play anima fail")
            return
        }
        val htmlUrl = "file://$bigAnimUrl"
        this.loadUrl(htmlUrl)
        // onPageFinished forwards completion to loadSuccess, which tells the caller that the page
        // has loaded.
        webViewClient = object : WHWebviewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadSuccess?.onLoadSuccess()
            }
        }
        Logger.info(
            "RoomGiftHtmlAnimation",
            "StartBigAnim gift id = " + mAnimBean.getGiftId() + " bigAnimUrl= " + bigAnimUrl
        )
    }

    override fun getView(): View {
        return this
    }

    /**
     * Returning false leaves touches unhandled by this view, so they pass on to the views beneath
     * it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun getAnimBean(): JMGiftAnimBean {
        return mAnimBean
    }

    override fun getDuration(): Long {
        return mAnimBean.getDuration()
    }

    override fun getBoxCountDown(): Int {
        return mAnimBean.getBoxCountDown()
    }

    override fun getRoomGiftAnimationListener(): RoomGiftAnimationListener? {
        return mAnimationListener
    }

    override fun setRoomGiftAnimationListener(giftAnimationListener: RoomGiftAnimationListener?) {
        mAnimationListener = giftAnimationListener
    }
}
