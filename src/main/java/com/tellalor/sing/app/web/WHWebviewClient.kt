/*
 * Tracks whether the last page load failed, and logs each WebView navigation and error event.
 * onPageStarted clears failUrl, and the error callbacks record a failing URL or the marker "-1".
 * onPageFinished then waits 200 ms, derives isHasError from that state and calls onPageEnd, the
 * hook that subclasses override to react to the finished load.
 */
package com.tellalor.sing.app.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import app.log.Logger

open class WHWebviewClient : WebViewClient() {
    /**
     * URL of the last failed main load, or "-1" after any HTTP error, or null after a page start.
     */
    var failUrl :String? = null
    /**
     * True when the finished URL equals failUrl or an HTTP error was seen; read it in or after
     * onPageEnd.
     */
    var isHasError:Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.info(TAG, "[onPageFinished] url: $url")
        // The 200 ms delay lets error callbacks that arrive after onPageFinished set failUrl
        // before the result is computed; nothing runs if view is null.
        view?.postDelayed({
            isHasError = url == failUrl || failUrl == "-1"
            onPageEnd(view, url)
        }, 200)
    }

    open fun onPageEnd(view: WebView?, url: String?) {
        isHasError = url == failUrl || failUrl == "-1"
        Logger.info(TAG, "[onPageFinished] url: $url")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Cleared before each load so that an error from the previous page does not mark this one
        // as failed.
        failUrl = null
        Logger.info(TAG, "[onPageStarted] url: $url ")
        super.onPageStarted(view, url, favicon)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Logger.info(
            TAG,
            "[onReceivedError] url: ${request?.url ?: ""}, err: ${error?.errorCode ?: -1024}"
        )
        // The base implementation passes main-frame errors on to the four-argument onReceivedError
        // below, which is where failUrl is set.
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        Logger.info(
            TAG,
            "[onReceivedHttpError] url: ${request?.url ?: ""}, code: ${errorResponse?.statusCode ?: -1}"
        )
        // Any HTTP error status, even one for a subresource, marks the whole load as failed.
        failUrl = "-1"
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Logger.info(
            TAG,
            "[onReceivedSslErrorReport] url: ${view?.url ?: ""}, err: ${error?.primaryError}"
        )
        super.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        super.onRenderProcessGone(view, detail)
        // Returning true reports the lost renderer as handled, so the app process is not killed
        // with it.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.info(TAG, "[shouldOverrideUrlLoading] url: $url")
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        Logger.info(TAG, "[shouldOverrideUrlLoading] url: ${request.url}")
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failUrl: String?
    ) {
        Logger.info(TAG, "[onReceivedError] url: $failUrl, err:$errorCode, desc:$description")
        this.failUrl = failUrl
        super.onReceivedError(view, errorCode, description, failUrl)
    }

    companion object {
        val TAG = "WHWebviewClient"
    }
}
