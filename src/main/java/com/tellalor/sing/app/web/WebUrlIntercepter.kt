/*
 * Rewrites hosted H5 page URLs into hash routes of a single index.html and loads the result in the
 * given WebView. CoreValue.isTestEnv chooses between the test and live host patterns.
 */
package com.tellalor.sing.app.web

import android.webkit.WebView

import app.log.Logger

import com.dalvenix.core.CoreValue

import java.util.regex.Pattern

object WebUrlIntercepter {

    fun shouldLoadUrlByRule(webView: WebView, url: String) {
        if (CoreValue.isTestEnv()) {
            // Example: main.testhost.example/h5/login/pay becomes
            // cdn.testhost.example/h5/index.html#/pay; only the first match is replaced, and a URL
            // with no match loads unchanged.
            var correctUrl = Pattern.compile("((main.testhost.example)|(cdn.testhost.example))(/h5)(/(charge?|component?|extra?|login?)/)").matcher(url)
                .replaceFirst("cdn.testhost.example/h5/index.html#/")
            Logger.info(javaClass.name, "shouldLoadUrlByRule url=$correctUrl origin url=$url")
            webView.loadUrl(correctUrl)
        } else {
            var correctUrl = Pattern.compile("((assets.livehost)|(files.livehost))(\\.+)[A-Za-z]+(/h5)(/(charge?|component?|extra?|login?)/)").matcher(url)
                .replaceFirst("files.livehost.example/h5/index.html#/")
            Logger.info(javaClass.name, "shouldLoadUrlByRule url=$correctUrl origin url=$url")
            webView.loadUrl(correctUrl)
        }
    }
}
