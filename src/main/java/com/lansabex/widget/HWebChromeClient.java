package com.lansabex.widget;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lansabex.bridge.JSBridge;

/**
 * The hybrid engine's chrome client: a page's prompt() that names a bridge call runs it (JSBridge)
 * and answers with its result; other prompts are left to the WebView.
 */
public class HWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (view instanceof HWebView && JSBridge.isBridgeCall(message)) {
            result.confirm(JSBridge.callJava((HWebView) view, message));
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
