/*
 * A card view that inflates a layout holding a WebView and a separate click view, loads a banner
 * page into the WebView and sends the user to routes. setWebUrl stores a url and a route and loads
 * the page. A click on the click view goes to the stored route through RouteHelper. Script calls
 * to open() are passed on only after isSameOrigin compares the WebView's current url with the
 * stored url, so open() does nothing until setWebUrl has stored a non-empty url.
 */
package com.tellalor.sing.app.gift.luckygift

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.cardview.widget.CardView
import app.init.AppEnv
import com.tellalor.sing.app.web.WHWebChromeClient
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

/**
 * 广告WebView
 */
class BannerWebView : CardView, View.OnClickListener {

    private var mClickView: View? = null
    private var mWebView: WebView? = null
    /**
     * Stays empty until setWebUrl runs, and while it is empty onClick does nothing.
     */
    private var mRoute: String = ""
    /**
     * Reference url for isSameOrigin; while it is empty every open() call from the page is
     * dropped.
     */
    private var mWebUrl: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // The other two constructors delegate here, so every construction path inflates the layout
        // and sets up the WebView.
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_banner_webview, this)
        mWebView = findViewById(R.id.webView)
        mClickView = findViewById(R.id.clickView)
        // A transparent page background lets the card show through where the page draws nothing.
        mWebView?.setBackgroundColor(AppEnv.getColor(R.color.transparent))
        mClickView?.setOnClickListener(this)
        initWebView()
    }

    private fun initWebView() {
        mWebView?.apply {
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.setSupportZoom(false)
            settings.allowFileAccess = false
            settings.databasePath = context.applicationContext.filesDir.absolutePath
            webViewClient = WHWebviewClient()
            webChromeClient = WHWebChromeClient()
            // Pages call open() through the global JavaScript object named "android", which sends
            // them to the route they pass when the page shares the banner url's origin.
            addJavascriptInterface(JSInterface(), "android")
        }
    }

    inner class JSInterface {
        @JavascriptInterface
        fun open(route: String) {
            // JavascriptInterface methods run off the UI thread, and WebView.url must be read on
            // the UI thread, so the check and the navigation are posted to it.
            post {
                if (isSameOrigin(mWebView?.url)) {
                    RouteHelper.go(route)
                }
            }
        }
    }

    private fun isSameOrigin(pageUrl: String?): Boolean {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(mWebUrl)) return false
        val page = Uri.parse(pageUrl)
        val home = Uri.parse(mWebUrl)
        return page.host != null && page.scheme == home.scheme &&
                page.host == home.host && page.port == home.port
    }

    override fun onClick(v: View?) {
        if (!TextUtils.isEmpty(mRoute)) {
            RouteHelper.go(mRoute)
        }
    }

    /**
     * An empty url is still stored but not loaded, so open() calls stay blocked while a route
     * click still works.
     */
    fun setWebUrl(url: String, route: String) {
        mRoute = route
        mWebUrl = url
        if (!TextUtils.isEmpty(url)) {
            mWebView?.loadUrl(url)
        }
    }
}
