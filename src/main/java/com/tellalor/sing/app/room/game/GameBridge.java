/*
 * Exposes methods to web page JavaScript through WebView's JavascriptInterface. JavaScript calls
 * reach these methods on a WebView background thread, so each one posts its work to the activity's
 * UI thread. Page navigation goes to RouteHelper, while close and pay requests go to a listener
 * that can be set or replaced at any time.
 */
package com.tellalor.sing.app.room.game;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tellalor.sing.util.RouteHelper;

/**
 * 游戏桥梁
 */
public class GameBridge {
    public static GameBridge shared;
    public Activity context;
    /**
     * Read inside each posted runnable rather than when the call arrives, so the listener set at
     * run time is the one used; when it is null, close and pay requests are dropped.
     */
    private GameListener mJSListener;

    public interface GameListener {
        void onCloseGame();

        void onPay();
    }

    public void setJSListener(GameListener listener) {
        this.mJSListener = listener;
    }

    public GameBridge(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void Open(String url) {
        // A null or empty url returns before anything is posted to the UI thread.
        if (TextUtils.isEmpty(url)) return;
        context.runOnUiThread(() -> {
            RouteHelper.go(url);
        });
    }

    /**
     * Does the same as XGGameClose; both names reach onCloseGame, so pages can call either one.
     */
    @JavascriptInterface
    public void H5Close() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mJSListener != null) {
                    mJSListener.onCloseGame();
                }
            }
        });
    }

    @JavascriptInterface
    public void XGGameClose() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mJSListener != null) {
                    mJSListener.onCloseGame();
                }
            }
        });
    }

    @JavascriptInterface
    public void XGPay() {
        context.runOnUiThread(() -> {
            if (mJSListener != null) mJSListener.onPay();
        });
    }

}
