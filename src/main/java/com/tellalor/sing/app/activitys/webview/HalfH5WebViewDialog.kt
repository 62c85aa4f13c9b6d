/*
 * Shows a web game page inside a bottom dialog and relays messages between the page and the app.
 * onCreate reads the URL and height ratio from the arguments. initViewAndData then binds the views
 * and makes the dialog non-cancelable. It also sets up the WebView, exposes a GameBridge to page
 * script, and loads the URL through WebUrlIntercepter. Native-to-page calls all go through js(),
 * which is used by the top-area tap (close) and the recharge event (coin update). EventBus
 * registration starts in onCreateView and ends in onDestroyView, which also destroys the WebView.
 */
package com.tellalor.sing.app.activitys.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import event.EventBus
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.renvovia.base.BottomDialog
import com.tellalor.sing.app.room.game.GameBridge
import com.tellalor.sing.app.web.WHWebChromeClient
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.app.web.WebUrlIntercepter
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import app.model2.MarkerThree
import org.greenrobot.eventbus.ThreadMode

/**
 * 半屏H5 dialogfragment
 */
class HalfH5WebViewDialog : BottomDialog() {
    /**
     * Filled from "KEY_URL" in initArgs; if that argument is missing it becomes null and
     * initWebView loads nothing.
     */
    private var mUrl: String? = ""
    private var mToken: String? = ""
    /**
     * Returned by getHeightWidthRatio; stays 1 when "KEY_HEIGHT_RATIO" is absent.
     */
    private var mCustomHeightRatio = 1f
    /**
     * Assigned in initViewAndData; calling js() or onDestroyView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: WebView
    private lateinit var topView: View
    private var mUserId: Long = 0

    companion object {
        const val TAG = "FishingGameDialog"
        /**
         * Script calls passed to js(), which runs them in the page as javascript:XGUpdateCoin() or
         * javascript:XGCloseGame().
         */
        const val CMD_XGUPDATE_COIN = "XGUpdateCoin()"
        const val CMD_XGCLOSE_GAME = "XGCloseGame()"
    }

    override fun initViewAndData() {
        mWebView = rootView.findViewById(R.id.mWebView)
        topView = rootView.findViewById(R.id.topView)
        // The close call is posted to the WebView before the 50 ms delayed dismiss, so it runs in
        // the page before onDestroyView destroys the WebView.
        topView.setOnClickListener {
            js(CMD_XGCLOSE_GAME)
            topView.postDelayed({
                dismissAllowingStateLoss()
            }, 50)
        }
        // Back presses and outside touches don't close the dialog; it closes only through this tap
        // or the bridge's onCloseGame.
        isCancelable = false
        initWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate precedes view creation, so the ratio and URL are set before the view-side hooks
        // read them.
        initArgs()
    }

    private fun initArgs() {
        arguments?.let {
            mCustomHeightRatio = it.getFloat("KEY_HEIGHT_RATIO", 1f)
            mUrl = it.getString("KEY_URL")
        }
    }

    private fun initWebView() {
        mWebView.webViewClient = WHWebviewClient()
        mWebView.webChromeClient = WHWebChromeClient()

        val webSetting = mWebView.getSettings()
        webSetting.javaScriptEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        // The WebView database path is placed in the app's files directory.
        val cacheDirPath = requireContext().applicationContext.filesDir.absolutePath
        webSetting.databasePath = cacheDirPath
        webSetting.allowFileAccess = true  //设置可以访问文件
        // The listener turns page requests into native actions: onPay shows a toast and opens the
        // charge dialog, and onCloseGame dismisses this dialog.
        val gameBridge = GameBridge(requireActivity())
        gameBridge.setJSListener(object : GameBridge.GameListener {
            override fun onPay() {
                ToastUtils.showFormatted(requireContext(), "打开充值页面")
                RouterManager.chargeDialog(requireActivity(), type = 9)
            }

            override fun onCloseGame() {
                dismissAllowingStateLoss()
            }
        })
        // Added before the load below, so the first loaded page can see the bridge under this
        // name.
        mWebView.addJavascriptInterface(gameBridge, "LingxianAndroid")
        // Any exception from the load is only logged by message, which leaves the WebView blank.
        TaskExecutor.runTaskOnUiThread {
            try {
                mUrl?.let {
                    WebUrlIntercepter.shouldLoadUrlByRule(mWebView, it)
                }
            } catch (e: java.lang.Exception) {
                Logger.error(TAG, e.message)
            }
        }
    }

    private fun initCookie(){

    }

    private fun clearCache() {
    }

    private fun synCookies(url: String?) {
        // Enables cookies, stores the parameter as a cookie value for mUrl, and then flushes it to
        // storage.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(mUrl, url)
        cookieManager.flush()
        CookieSyncManager.getInstance().sync()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg
    }

    override fun getHeightWidthRatio(): Float {
        return mCustomHeightRatio
    }

    override fun getLayout(): Int {
        return R.layout.fragment_h5_game_webview
    }

    /**
     * Posting to the WebView queues the load on its UI thread, so any thread can call this; for
     * example, js(CMD_XGCLOSE_GAME) loads "javascript:XGCloseGame()".
     */
    fun js(str: String) {
        mWebView.post {
            mWebView.loadUrl("javascript:" + str)
        }
    }

    /**
     * Delivered on the main thread whenever a MarkerThree event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: MarkerThree) {
        // 充值成功
        js(CMD_XGUPDATE_COIN)
    }

    override fun onDestroyView() {
        // Unregistering before destroy means no later event reaches js() on a destroyed WebView.
        EventBus.unregister(this)
        mWebView.destroy()
        super.onDestroyView()
    }

    inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
}
