/*
 * Reads its arguments Bundle into fields, then setView styles the toolbar and builds the WebView.
 * The WebView build optionally wipes cache and cookies, sets the session and version cookies, and
 * loads the url, with a time stamp added, through WebUrlIntercepter. The page drives the screen in
 * two ways: "android" JSInterface calls arrive as the Listener methods at the end, and the
 * presenter calls the IWebView methods such as setIsCanGoBack, loadWebUrl and share. Closing only
 * notifies the host through OnDestroyListener. findView must run before setView and setListener,
 * which use the lateinit views it assigns.
 */
package com.tellalor.sing.app.activitys.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebView
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.common.uitls.JUYoungModeUtils
import com.tellalor.sing.app.me.bean.JMPlayerData
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.app.web.WebUrlIntercepter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.share.ShareManager
import com.tellalor.sing.share.ShareParam
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

import app.friend.FriendNoviceCache
import app.log.Logger
import music.MusicService
import pay.PayModule
import app.room.RoomNavigator
import com.alibaba.android.arouter.facade.callback.NavCallback
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.Postcard
import router.Router
import app.service.ServiceLocator

import java.io.File

/**
 * The in-app browser (route /common/webview/WebViewFragment), hosted by JMXWebViewActivity and
 * XWebViewDialogFragment: a toolbar with back, title and refresh over an HWebView whose pages
 * reach the app through the JMLiveApi bridge (handled by JMWebViewPresenter) and the "android"
 * JSInterface.
 */
class JMWebViewFragment : MVPBaseFragment<IWebView?, JMWebViewPresenter>(), IWebView, JSInterface.Listener {

    /**
     * The two constants are javascript: urls run in the current page through loadJsFunction, so
     * the page must define WHRefreshPage and hardwareBackPress.
     */
    companion object {
        private const val TAG = "WebViewFragment"
        private const val LOAD_JS_FUNCTION_H5_REFRESH = "javascript:WHRefreshPage()"
        private const val LOAD_JS_FUNCTION_HARDWARE_BACK_PRESS = "javascript:hardwareBackPress()"
    }

    private lateinit var tvTitle: TextView
    private lateinit var webView: HWebView
    private lateinit var mBackBtn: ImageView
    private lateinit var refreshBtn: ImageView
    private lateinit var mToolbar: ConstraintLayout
    private var refreshingAnimation: RotateAnimation? = null

    /**
     * These defaults stay in place when there are no arguments or a key is missing; initArgs
     * overwrites them from the Bundle.
     */
    private var mTitle = ""
    private var mUrl = ""
    private var mCanLeave = true
    private var mIsShowTitle = true
    private var mIsShowTitleBackground = true
    private var mIsShowBackBtn = true
    private var mShareType = ""
    private var mShareUrl = ""
    private var mContent = ""
    private var mThumb = ""
    private var mShareTitle = ""
    private var mDarkMode = true
    private var mBgColor = ""
    /**
     * True unless the host passes CLEAR_CACHE_AND_COOKIE=false; clearing removes cookies from the
     * process-wide CookieManager, not just this page's.
     */
    private var mClearCacheAndCookies = true

    private var mShareManager: ShareManager? = null
    private var mOnDestroyListener: OnDestroyListener? = null

    override fun createPresenter(): JMWebViewPresenter {
        return JMWebViewPresenter()
    }

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_webview
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun findView() {
        webView = findViewById(R.id.webView) as HWebView
        mBackBtn = findViewById(R.id.mBackBtn) as ImageView
        refreshBtn = findViewById(R.id.refreshBtn) as ImageView
        mToolbar = findViewById(R.id.mToolbar) as ConstraintLayout
        tvTitle = findViewById(R.id.tvTitle) as TextView
    }

    override fun setView() {
        // Must come first: every step below reads the fields that initArgs fills.
        initArgs()
        refreshingAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_rotating) as RotateAnimation
        if (mDarkMode) {
            StatusBarUtils.setStatusBarDarkFont(requireActivity())
        } else {
            StatusBarUtils.setStatusBarLightFont(requireActivity())
        }
        mToolbar.visibility = if (mIsShowTitle) View.VISIBLE else View.GONE
        if (!mIsShowTitleBackground) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT)
        }
        if (mIsShowTitle) {
            // The default share text is only filled in when the toolbar is shown.
            if (TextUtils.isEmpty(mContent)) {
                mContent = getString(R.string.skin_common_share_content)
            }
            setTitle(mTitle)
            setBackButtonVisible(mIsShowBackBtn)
        }
        initWebView()
    }

    override fun setListener() {
        mBackBtn.setOnClickListener {
            // onBackPressedSupport returns false only when no history, page handler or parent
            // consumed the press; then the host is asked to close.
            if (!onBackPressedSupport()) {
                destroy()
            }
        }
        refreshBtn.setOnClickListener {
            // Refresh asks the page to reload itself through WHRefreshPage instead of calling
            // webView.reload; the spin animation is started here and not stopped in this class.
            refreshBtn.startAnimation(refreshingAnimation)
            loadJsFunction(LOAD_JS_FUNCTION_H5_REFRESH, 0)
        }
    }

    private fun initArgs() {
        arguments?.let {
            mTitle = it.getString("title", "")
            mUrl = it.getString("url", "")
            mCanLeave = it.getBoolean("canLeave", true)
            mIsShowTitle = it.getBoolean("isShowToolbar", true)
            mIsShowTitleBackground = it.getBoolean("isShowToolbarBackground", true)
            mIsShowBackBtn = it.getBoolean("isShowBackBtn", true)
            mShareType = it.getString("shareType", "")
            mShareUrl = it.getString("shareUrl", "")
            mContent = it.getString("content", "")
            mThumb = it.getString("thumb", "")
            mShareTitle = it.getString("shareTitle", "")
            mDarkMode = it.getBoolean("DARK_MODE", true)
            mBgColor = it.getString("BG_COLOR", "")
            mClearCacheAndCookies = it.getBoolean("CLEAR_CACHE_AND_COOKIE", true)
        }
    }

    fun setOnDestroyListener(onDestroyListener: OnDestroyListener) {
        mOnDestroyListener = onDestroyListener
    }

    private fun initWebView() {
        // Clearing has to happen before initCookie, or the session and version cookies set next
        // would be wiped again.
        if (mClearCacheAndCookies) {
            clearCache()
        }
        initCookie()
        JSBridge.registJSBridgeClient(JMLiveApi::class.java)
        // Appends " " plus CoreValue.tag plus "/" to the stock user agent.
        webView.settings.userAgentString = webView.settings.userAgentString + " " + CoreValue.tag + "/"
        webView.setWebViewClient(WHWebviewClient())
        webView.webChromeClient = WebViewChromeClient()
        if (TextUtils.isEmpty(mBgColor)) {
            webView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            try {
                // A colour without "#" gets one, so "ff0000" becomes "#ff0000"; anything
                // parseColor rejects falls back to transparent.
                webView.setBackgroundColor(Color.parseColor(if (mBgColor.startsWith("#")) mBgColor else "#$mBgColor"))
            } catch (e: IllegalArgumentException) {
                Logger.error(TAG, "bad BG_COLOR $mBgColor")
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        val js = JSInterface()
        js.setJSListener(this)
        // Pages reach this object as window.android, and its calls come back to the Listener
        // methods below.
        webView.addJavascriptInterface(js, "android")
        // The first load is posted to the UI thread, and a failure while building or loading the
        // url is only logged.
        TaskExecutor.runTaskOnUiThread {
            try {
                WebUrlIntercepter.shouldLoadUrlByRule(webView, getUri(mUrl))
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }
        }
    }

    private fun initCookie() {
        // With no session, userSession?.token is null and string concatenation writes the text
        // "null" as the miza-key value.
        synCookies("miza-key=" + ServiceLocator.getService(IJMUserService::class.java).userSession?.token + ";domain=" + getDomain() + ";path=/")
        synCookies("Version=" + CoreValue.getVersionName() + ";domain=" + getDomain() + ";path=/")
    }

    private fun getDomain(): String {
        return ".webapp.example"
    }

    private fun synCookies(cookie: String) {
        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        // The cookie is bound to mUrl, so initArgs must have set the url first; flush writes the
        // cookie store to disk.
        manager.setCookie(mUrl, cookie)
        manager.flush()
    }

    private fun clearCache() {
        // Passing true also deletes the WebView's disk cache, not just its memory cache.
        webView.clearCache(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    // A time stamp keeps the WebView from showing a cached page.
    private fun getUri(url: String): String {
        try {
            var uri: Uri = Uri.parse(url)
            if (!uri.getBooleanQueryParameter("t", false)) {
                uri = uri.buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString()).build()
                return uri.toString()
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
        return url
    }

    private fun setTitle(title: String?) {
        tvTitle.text = title
    }

    override fun goCharge() {
        ServiceLocator.getService(PayModule::class.java).payManager.goCharge(context)
    }

    override fun setShareType(shareType: String) {
        mShareType = shareType
    }

    /**
     * When true, the user is logged out with (false, true) and the screen closes. Otherwise the
     * novice cache, player config and egg setting are cleared after logout(true, false), and the
     * page stays open.
     */
    override fun quitLogin(isJumpLogin: Boolean) {
        Logger.infoFormatted(TAG, "quitLogin isJumpLogin = %b", isJumpLogin)
        if (isJumpLogin) {
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.logout(false, true)
            destroy()
        } else {
            FriendNoviceCache.getInstance().updateNovices(null)
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.logout(true, false)
            ServiceLocator.getService(MusicService::class.java).musicContext.cleanPlayerConfig()
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.clearEggSetting()
        }
    }

    override fun setBackButtonVisible(isShow: Boolean) {
        mBackBtn.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * When set by the presenter, a back press is handed to the page's hardwareBackPress instead of
     * the WebView history.
     */
    private var mIsCanGoBack = false
    override fun setIsCanGoBack(isCanGoBack: Boolean) {
        mIsCanGoBack = isCanGoBack
    }

    override fun loadWebUrl(url: String) {
        WebUrlIntercepter.shouldLoadUrlByRule(webView, getUri(url))
    }

    override fun loadWebUrlDelay(url: String, delay: Long) {
        // The load is posted on the WebView's queue, so it runs on the UI thread after the delay.
        webView.postDelayed({ loadWebUrl(url) }, delay)
    }

    override fun loadJsFunction(function: String, delay: Long) {
        // Loading a javascript: url runs the script in the current page without navigating away.
        webView.postDelayed({ webView.loadUrl(function) }, delay)
    }

    override fun refresh() {
        webView.reload()
    }

    override fun clearWebHistory() {
        webView.clearHistory()
    }

    /**
     * True only between onResume and onPause; the WebView is resumed and paused along with the
     * fragment.
     */
    private var mIsResume: Boolean = false
    override fun isResume(): Boolean {
        return mIsResume
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
        webView.onPause()
    }

    override fun onShareCallback(shareResultCode: Boolean, msg: String) {
        // A non-empty message replaces the title and is also kept as mShareTitle; an empty one
        // restores the title from the arguments.
        mShareTitle = msg
        setTitle(if (TextUtils.isEmpty(msg)) mTitle else msg)
    }

    override fun onOpenPage(page: String, param: String) {
        // Opens another web screen where page becomes its title and param its url.
        Router.getInstance().build("/common/webview/XWebViewActivity")
            .withString("title", page)
            .withString("url", param).navigation()
    }

    override fun onOpenPageByRouterUri(uri: String) {
        try {
            RouterHelper.openUriWithoutTitle(Uri.parse(uri), context, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                }
            })
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }

    /**
     * Hands the uri to whatever app handles ACTION_VIEW; if none exists, the error is only logged.
     */
    override fun onOpenPageByUri(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Logger.error(TAG, e.message)
        }
    }

    /**
     * Shares a page: an image url is saved to a file first when the share type is "0"; with no
     * image the app's official picture is shared.
     */
    override fun share(shareTitle: String, content: String, imageUrl: String, siteUrl: String) {
        // Created on first share and reused afterwards.
        if (mShareManager == null) mShareManager = ShareManager(activity)
        val shareImgPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + CoreValue.tag + File.separator + "sharePicture"
        // The millis in the file name give each share its own file under <external
        // storage>/<tag>/sharePicture.
        val imageSharePath = shareImgPath + File.separator + System.currentTimeMillis() + "_share.jpg"
        val param = ShareParam()
        param.title = shareTitle
        param.text = content
        param.siteUrl = siteUrl
        if (TextUtils.isEmpty(imageUrl)) {
            param.imageUrl = JMPathData.getOfficialImgUrl()
            mShareManager?.showVoiceShareDialog(param)
        } else {
            GlideLoader.loadBitmap(imageUrl) {
                // The local file is used only if the bitmap loaded, is not recycled, the share
                // type is "0" and the presenter saved it. In every other case, including a failed
                // load, the remote url is shared as is.
                if (it != null && !it.isRecycled && "0" == mShareType && mPresenter.saveImage(it, shareImgPath, imageSharePath)) {
                    param.imageUrl = imageSharePath
                } else {
                    param.imageUrl = imageUrl
                }
                mShareManager?.showVoiceShareDialog(param)
            }
        }
    }

    override fun destroy() {
        // Only notifies the host; with no listener set, H5Close and the back button do nothing.
        mOnDestroyListener?.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        return onBackPressedSupport()
    }

    /**
     * There are three cases: the page handles back when it asked to; otherwise the screen may
     * leave unless young mode is on and canLeave is false; in that locked case history still steps
     * back, but true is always returned, so the screen cannot be left by back.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (mIsCanGoBack) {
            loadJsFunction(LOAD_JS_FUNCTION_HARDWARE_BACK_PRESS)
            true
        } else if (mCanLeave || !JUYoungModeUtils.isOpenYoungMode()) {
            goBack()
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            }
            true
        }
    }

    private fun goBack(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        // With no history left, the decision passes to the base fragment.
        return super.onBackPressedSupport()
    }

    override fun onDestroy() {
        // The WebView is torn down before super.onDestroy, and the player's share flag is reset
        // last.
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
        JMPlayerData.getInstance().setShare(false)
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    // JSInterface.Listener: the page's "android" calls

    override fun setToolbarStyle(mIsShowToolbar: Int, mIsFullScreen: Int) {
        // Only 1 shows the toolbar; any other value hides it.
        mToolbar.visibility = if (mIsShowToolbar == 1) View.VISIBLE else View.GONE
    }

    override fun setTitleStyle(mIsShowTitle: Int, mIsShowTitleBar: Int, mIsTransparent: Int) {
        // Only 1 counts as true for each flag; a transparent background set here is not undone by
        // a later 0.
        tvTitle.visibility = if (mIsShowTitle == 1) View.VISIBLE else View.GONE
        mToolbar.visibility = if (mIsShowTitleBar == 1) View.VISIBLE else View.GONE
        if (mIsTransparent == 1) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun H5Close() {
        destroy()
    }

    override fun H5EnterRoom(roomId: Long) {
        // Room ids of zero or below are ignored.
        if (roomId > 0) {
            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId)
        }
    }

    override fun H5EnterUserHomepage(userId: Long) {
        // The profile opens with room id and room type 0, so no room is attached.
        Router.getInstance().build("/user/zone/MyUserinfoActivity")
            .withLong("playerid", userId)
            .withLong("room_id", 0)
            .withLong("room_type", 0)
            .navigation()
    }

    inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Empty titles and any title containing "http", such as a page address shown in place
            // of a title, keep the current title.
            if (!TextUtils.isEmpty(title) && !title!!.contains("http")) {
                setTitle(title)
            }
        }
    }

    /**
     * Set by the host so that a close request from the page or the back button can remove this
     * fragment.
     */
    interface OnDestroyListener {
        fun onDestroy()
    }
}
