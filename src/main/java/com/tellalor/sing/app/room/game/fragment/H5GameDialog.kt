/*
 * Shows a web game inside a bottom dialog and connects the page to native code in both directions.
 * initViewAndData reads the arguments, finds the views, wires the close area, sets up the WebView
 * and then loads the URL. The page calls native code through two JavaScript interfaces that share
 * one listener: one callback closes the dialog and the other opens the recharge dialog. Native
 * code calls the page through js(), which runs a javascript: URL. EventBus is registered in
 * onCreateView and unregistered in onDestroyView, so recharge and treasure-box events reach the
 * dialog only while its view exists.
 */
package com.tellalor.sing.app.room.game.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.renvovia.base.BottomDialog
import com.tellalor.sing.analytics.AppsFlyerHelper
import app.display2.DensityUtil
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import app.model2.RechargeSuccessEvent
import com.tellalor.sing.app.room.game.GameBridge
import com.tellalor.sing.app.room.game.JSGame
import app.service.ServiceLocator
import com.tellalor.sing.app.web.WHWebChromeClient
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.app.web.WebUrlIntercepter
import com.tellalor.sing.app.widgets.RadiusCardView
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import org.greenrobot.eventbus.ThreadMode

class H5GameDialog : BottomDialog() {
    private var mWebView: WebView? = null
    private var mWebViewContainer: RadiusCardView? = null
    private var mUserId: Long = 0L
    private var mJS: GameBridge? = null
    private var mJSGame: JSGame? = null
    /**
     * Sets the container height as a multiple of the screen width; initArgs replaces any value of
     * zero or less with 1.
     */
    private var mCustomHeightRatio = DEFAULT_HEIGHT_RATIO
    private var mUrl: String? = "";
    private var mToken: String? = "";
    private lateinit var topView: View
    private fun findView() {
        topView = rootView.findViewById(R.id.topView)
        mWebView = rootView.findViewById(R.id.mWebView)
        mWebViewContainer = rootView.findViewById(R.id.mWebViewContainer)
    }

    /**
     * If there are no arguments, the defaults stay in place; if GAME_URL is missing, mUrl becomes
     * null and the load step further down skips loading.
     */
    private fun initArgs() {
        val args = arguments
        if (args != null) {
            mCustomHeightRatio = args.getFloat("KEY_HEIGHT_RATIO", DEFAULT_HEIGHT_RATIO)
            if (mCustomHeightRatio <= 0) {
                mCustomHeightRatio = DEFAULT_HEIGHT_RATIO
            }
            mUrl = args.getString("GAME_URL")

        }
    }

    private fun initWebView() {
        // Runs later on the view's message queue. Example: a screen width of 1080 and a ratio of
        // 1.5 give a height of 1620; if that is taller than the screen, the container uses
        // MATCH_PARENT instead.
        mWebView?.post {
            mWebViewContainer?.let {
                var layoutParams = it.layoutParams
                val calculatedHeight = (DensityUtil.getScreenWidth() * mCustomHeightRatio).toInt()
                layoutParams.height = if (calculatedHeight > DensityUtil.getScreenHeight()) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    calculatedHeight
                }
                it.layoutParams = layoutParams
            }
        }
        var bgUrl = ""
        var useColor = "0"
        try {
            // Removing "#/" moves a query that sat behind a hash route out of the fragment, so
            // getQueryParameter can read bg and useWebColor.
            val uri: Uri = Uri.parse(mUrl?.replace("#/", ""))
            bgUrl = uri.getQueryParameter("bg") ?: ""
            useColor = uri.getQueryParameter("useWebColor") ?: "0"
            // bg may be given with or without a leading '#', so "FF0000" becomes "#FF0000".
            // Color.parseColor throws on a bad value; the catch below then leaves the WebView with
            // its earlier background.
            if (!TextUtils.isEmpty(bgUrl)) {
                if (bgUrl.contains("#")) {
                    mWebView?.setBackgroundColor(Color.parseColor(bgUrl))
                } else {
                    mWebView?.setBackgroundColor(Color.parseColor("#$bgUrl"))
                }
            } else {
                mWebView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mWebView?.setWebViewClient((object : WHWebviewClient() {
            override fun onPageEnd(view: WebView?, url: String?) {
                if (!isHasError) {
                    if (useColor == "1") {
                    }
                }
            }
        }))
        mWebView?.setWebChromeClient(WHWebChromeClient())
        mWebView?.getSettings()?.setJavaScriptEnabled(true)
        mWebView?.getSettings()?.setCacheMode(WebSettings.LOAD_DEFAULT)
        // The WebView database path points to the app's internal files directory.
        val appCachePath = requireContext().getApplicationContext().getFilesDir().getAbsolutePath()
        mWebView?.getSettings()?.setDomStorageEnabled(true)
        mWebView?.getSettings()?.setDatabaseEnabled(true)
        mWebView?.getSettings()?.setDatabasePath(appCachePath)
        mWebView?.getSettings()?.setSupportZoom(false)

        mWebView?.getSettings()?.setAllowFileAccess(true)

        mJS = GameBridge(requireActivity())
        mJSGame = JSGame(requireActivity())

        // Both bridges get this same listener, so a close or pay call from either JavaScript
        // interface behaves the same way.
        val listener = object : GameBridge.GameListener {
            override fun onCloseGame() {
                Logger.warn(TAG, "Js回调onCloseGame(),关闭游戏弹框。")
                dismissAllowingStateLoss()
            }

            override fun onPay() {
                Logger.warn(TAG, "Js回调onPay(),打开充值页面。")
                try {
                    val activity = requireActivity()
                    // If the fragment is detached, requireActivity throws; the error is logged
                    // here so the app does not crash.
                    RouterManager.chargeDialog(activity, false, 9)
                } catch (e: java.lang.Exception) {
                    Logger.error(TAG, "Js回调onPay(),打开充值页面出错:${e.message ?: ""}")
                }
            }
        }
        mJS?.setJSListener(listener)
        mJSGame?.setJSListener(listener)
        //将JS交互添加到WebView中
        mJS?.let { mWebView?.addJavascriptInterface(it, "LingxianAndroid") }
        mJSGame?.let { mWebView?.addJavascriptInterface(it, "android") }

        // 播放url网址
        TaskExecutor.runTaskOnUiThread {
            try {
                mUrl?.let {
                    // The URL is passed to WebUrlIntercepter.shouldLoadUrlByRule instead of going
                    // straight to loadUrl. Any exception is logged and the dialog stays open
                    // without content.
                    mWebView?.let { webView -> WebUrlIntercepter.shouldLoadUrlByRule(webView, it) }
                    Logger.info(TAG, "url=$mUrl")
                }
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }
        }
    }


    private fun synCookies(cookie: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(mUrl, cookie)
        cookieManager.flush()
        //同步
        CookieSyncManager.getInstance().sync()
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.shape_h5_dialog_bg
    }

    override fun getHeightWidthRatio(): Float {
        return 1f;
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        Logger.warn(TAG, "dismissAllowingStateLoss()---关闭游戏弹框")
    }

    /**
     * initArgs must run first, because initWebView reads the ratio and the URL. findView must run
     * before the click listener, because topView is lateinit.
     */
    override fun initViewAndData() {
        initArgs()
        findView()
        topView.setOnClickListener {
            // First sends XGCloseGame() to the page. The dismissal is delayed by 50 ms so the
            // posted command can run, and any error from dismissing is ignored.
            js(CMD_XGCLOSE_GAME)
            topView.postDelayed({
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
            }, 50)
        }
        // Back presses and outside touches do not close the dialog. Only the top view, the page's
        // onCloseGame, or the treasure-box event close it.
        setCancelable(false)
        initWebView()
        // 上报参加appsfly的游戏
        AppsFlyerHelper.joinGame(
            ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.getMasterProfile()?.getId().toString()
        )
    }

    override fun getLayout(): Int {
        return R.layout.fragment_h5_game_webview
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister call in onDestroyView, which keeps the register and
        // unregister calls balanced across view recreation.
        EventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Removes the listener from the GameBridge before the WebView is destroyed.
        mJS?.setJSListener(null)
        EventBus.unregister(this)
        mWebView?.destroy()
        super.onDestroyView()
    }

    private fun initCookie() {
    }

    private fun clearCache() {
    }

    /**
     * Posts the call so it runs on the UI thread after pending view work. If there is no WebView,
     * nothing happens. command must be a complete JavaScript expression, such as the CMD_
     * constants.
     */
    fun js(command: String) {
        mWebView?.post {
            mWebView?.loadUrl("javascript:$command")
        }
    }

    companion object {
        const val TOTAL_WEIGHT_SUM = 10
        const val DEFAULT_HEIGHT_RATIO = 1f
        const val TAG = "H5GameDialog"

        const val CMD_XGCLOSE_GAME = "XGCloseGame()"
        const val CMD_XGUPDATE_COIN = "XGUpdateCoin()"
    }

    /**
     * 接收充值成功事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: RechargeSuccessEvent) {
        // Tells the page to refresh its coin display after a recharge succeeds elsewhere in the
        // app.
        js(CMD_XGUPDATE_COIN)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTreasureBoxOpenedAnimation(event: CommonActEvents.TreasureBoxOpenedEvent?) {
        // A treasure-box opened event closes the game dialog.
        dismissAllowingStateLoss();
    }

    inner class WebViewChromeClient : HWebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
}
