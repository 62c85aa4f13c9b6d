package com.lansabex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The hybrid engine's WebView: script and DOM storage on, and the engine's clients, so that a
 * page reaches the bridge (JSBridge) from the start. Screens may set clients of their own; those
 * that extend HWebChromeClient keep the bridge.
 */
public class HWebView extends WebView {

    public HWebView(Context context) {
        super(context);
        init();
    }

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new HWebChromeClient());
        setWebViewClient(HWebViewClient.getInstance());
    }

    /**
     * Loads a page of the app.
     */
    public void loadUrlExt(String url) {
        loadUrl(url);
    }
}
