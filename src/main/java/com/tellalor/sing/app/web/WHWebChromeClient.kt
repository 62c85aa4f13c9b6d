/*
 * Forwards a page's JavaScript console messages, load progress and title updates to the app
 * Logger, mapping each console level to a matching log level.
 */
package com.tellalor.sing.app.web

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.log.Logger

open class WHWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(cm: ConsoleMessage?): Boolean {
        // A null message logs nothing but is still passed on to super.
        cm?.run {
            val msg = "[onConsoleMessage] msg: ${message()}"
            when (messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR -> Logger.error(TAG, msg)
                ConsoleMessage.MessageLevel.WARNING -> Logger.warn(TAG, msg)
                ConsoleMessage.MessageLevel.LOG,
                ConsoleMessage.MessageLevel.DEBUG -> Logger.debug(TAG, msg)

                // TIP is the lowest console level, so it goes to verbose; any level not listed
                // here falls to the else branch.
                ConsoleMessage.MessageLevel.TIP -> Logger.verbose(TAG, msg)
                else -> Logger.error(TAG, "[onConsoleMessage] default case")
            }
        }

        return super.onConsoleMessage(cm)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        Logger.info(TAG, "onProgressChanged===$newProgress")
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        Logger.info(TAG, "onReceivedTitle===$title")
    }

    companion object {
        val TAG = "WHWebChromeClient"
    }
}
