package com.lansabex.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The hybrid engine's page client. Whether pages load their images is one setting for all of them
 * (Hybrid.setLoadImage); it takes effect when a page starts.
 */
public class HWebViewClient extends WebViewClient {
    private static volatile HWebViewClient sInstance;

    private static volatile boolean sLoadImage = true;

    public static HWebViewClient getInstance() {
        if (sInstance == null) {
            synchronized (HWebViewClient.class) {
                if (sInstance == null) {
                    sInstance = new HWebViewClient();
                }
            }
        }
        return sInstance;
    }

    public void setLoadImage(boolean loadImage) {
        sLoadImage = loadImage;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.getSettings().setLoadsImagesAutomatically(sLoadImage);
    }
}
