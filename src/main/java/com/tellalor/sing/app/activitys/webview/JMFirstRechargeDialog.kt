/*
 * Full-screen transparent dialog that shows a recharge web page. setView reads the "url" argument,
 * clears the WebView cache and all cookies, and registers JMLiveApi with JSBridge. It then tags
 * the user agent and loads the URL with a "t" timestamp added by getUri. The inner WebViewClient
 * handles navigation. A URL not starting with "http" opens XWebViewDialogFragment with the pay
 * policy page at half screen height, then closes this dialog. Any other URL, including an empty
 * one, dismisses this dialog while letting the WebView continue.
 */
package com.tellalor.sing.app.activitys.webview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebViewClient
import com.dalsarel.core.ResourceTool
import com.renvovia.app.BaseApplication
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.tellalor.sing.app.web.WebUrlIntercepter
import com.dravivo.common.R
import app.init.AppEnv
import router.Router
import app.web.config.WebUrlProvider

open class JMFirstRechargeDialog : BaseDialogFragment() {
    private lateinit var webView: HWebView
    /**
     * Set from the "url" argument; the empty default keeps it non-null when that argument is
     * missing.
     */
    private var mUrl = ""

    override fun initBefore() {

    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_first_recharge
    }

    override fun findView() {
        webView = findViewById(R.id.webView) as HWebView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setListener() {

    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is sized here: full screen, dimmed behind,
        // with a transparent background.
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
    }

    override fun setView() {
        initArgs()
        initWebView()
    }


    private fun clearCache() {
        // Runs on every setView, so the page starts with no cached content and no session or
        // persistent cookies.
        android.webkit.CookieSyncManager.createInstance(BaseApplication.application)
        webView.clearCache(true)
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookie()
        android.webkit.CookieManager.getInstance().flush()
    }


    /**
     * Appends the current millis as "t" unless t already reads as true. For example, page?x=1
     * becomes page?x=1&t=<millis>, and page?t=1 is returned as is. A value of "0" or "false" reads
     * as false, so another t is appended. A parse failure returns the input unchanged.
     */
    private fun getUri(url:String):String{
        val defaultUri = url
        try {
            val uri = Uri.parse(url)
            val t = uri.getBooleanQueryParameter("t",false)
            if (!t){
                val timedUri = uri.buildUpon().appendQueryParameter("t","${System.currentTimeMillis()}").build()
                return timedUri.toString()
            }
            return defaultUri
        }catch (e:java.lang.Exception){
            return defaultUri
        }
    }
    /**
     * 浏览器相关
     */
    private fun initWebView() {
        clearCache()
        JSBridge.registJSBridgeClient(JMLiveApi::class.java)
        val webSetting = webView.getSettings()
        // Extends the default user agent rather than replacing it: old agent + space +
        // CoreValue.tag + "/".
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " " + CoreValue.tag + "/")
        // With a transparent WebView and the transparent window, only the page's own content is
        // visible.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.getBackground().setAlpha(0)
        // WebViewClient() here is the inner class below, not the android.webkit one.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebViewChromeClient()
        // Load exceptions are swallowed silently.
        TaskExecutor.runTaskOnUiThread {
            try {
                WebUrlIntercepter.shouldLoadUrlByRule(webView, getUri(mUrl))
            } catch (e: java.lang.Exception) {
            }
        }
    }

    private fun initArgs() {
        arguments?.let {
            mUrl = it.getString("url", "")
        }
    }

    inner class WebViewClient : HWebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            if(!TextUtils.isEmpty(url)){
                // Every https URL also starts with "http", so this branch handles only other
                // schemes.
                if(!(url?.startsWith("http")?:false) && !(url?.startsWith("https")?:false)){
                    try {
                        // Returning false hands the URL back to the WebView when there is no view
                        // or context to show a dialog from.
                        if(webView==null || webView?.context==null){
                            return false
                        }
                        // Height is half the screen in pixels, converted to dp; a 2400 px screen
                        // gives 1200 px before px2dp.
                        val deviceHeight = AppEnv.getContext().getResources().getDisplayMetrics().heightPixels.toFloat()
                        // Starts from the pay policy URL and appends price=0.
                        val uri = Uri.parse(WebUrlProvider.getPayPolicyUrl()).buildUpon()
                        uri.appendQueryParameter("price","0")
                        (Router.getInstance().build("/common/webview/XWebViewDialogFragment")
                            .withInt("dialogHeight", ResourceTool.px2dp(deviceHeight / 2F))
                            .withString("url", uri.toString())
                            .navigation() as XWebViewDialogFragment).show(this@JMFirstRechargeDialog.activity?.supportFragmentManager!!, "XWebViewDialogFragment")

                        // Closes this dialog after showing the new one. Errors are swallowed, and
                        // true is still returned, so the WebView never loads the non-http URL.
                        this@JMFirstRechargeDialog.dismiss()
                    }catch (e:java.lang.Exception){

                    }
                    return true
                }
            }
            // For http(s) or empty URLs this dialog closes, and returning false lets the WebView
            // carry on loading.
            dismiss()
            return false
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            if(webView!=null){
                val title = webView.title
                if(title!=null && !TextUtils.isEmpty(title) && title.contains("http")){
                }
            }
        }
    }

    inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(webView: WebView?, title: String?) {
            super.onReceivedTitle(webView, title)
            if(!TextUtils.isEmpty(title) && title!=null && title.contains("http")){
            }
        }
    }
}
