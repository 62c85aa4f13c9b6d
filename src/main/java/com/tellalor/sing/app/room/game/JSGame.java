/*
 * Game-page JavaScript bridge that adds a toolbar style hook to the close, pay and open methods it
 * inherits.
 */
package com.tellalor.sing.app.room.game;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.Nullable;

/**
 * H5Game Js 桥梁
 */
public final class JSGame extends GameBridge {


    /**
     * 设置页面样式（空实现）
     */
    @JavascriptInterface
    public final void setToolbarStyle(int style, int barHeight) {
    }

    /**
     * The activity is passed on unchanged; each inherited bridge method calls
     * context.runOnUiThread.
     */
    public JSGame(@Nullable Activity context) {
        super(context);
    }
}
