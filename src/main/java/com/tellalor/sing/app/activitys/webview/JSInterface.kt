/*
 * Bridges page JavaScript to native code. The @JavascriptInterface methods are called off the main
 * thread, so each one moves onto the UI thread before acting. Closing and toolbar changes go to
 * the registered Listener, while room entry goes straight to the RoomNavigator service.
 */
package com.tellalor.sing.app.activitys.webview

import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.ThreadUtils

import app.service.ServiceLocator

import app.room.RoomNavigator

class JSInterface {

    private var mJSListener: Listener? = null

    interface Listener {
        fun setToolbarStyle(mIsShowToolbar: Int, mIsFullScreen: Int)
        fun setTitleStyle(mIsShowTitle: Int, mIsShowTitleBar: Int, mIsTransparent: Int)
        fun H5Close()
        fun H5EnterRoom(roomId: Long)
        fun H5EnterUserHomepage(userId: Long)
    }

    fun setJSListener(listener: Listener?) {
        mJSListener = listener
    }

    @JavascriptInterface
    fun H5EnterRoom(roomId: Long) {
        // Non-positive ids are dropped without entering any room.
        if (roomId <= 0) {
            return
        }
        ThreadUtils.runOnUiThread {
            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId)
        }
    }

    @JavascriptInterface
    fun H5Close() {
        ThreadUtils.runOnUiThread {
            // With no listener set, the call is silently ignored.
            mJSListener?.H5Close()
        }
    }

    @JavascriptInterface
    fun setToolbarStyle(mIsShowToolbar: Int, mIsFullScreen: Int) {
        ThreadUtils.runOnUiThread {
            mJSListener?.setToolbarStyle(mIsShowToolbar, mIsFullScreen)
        }
    }
}
