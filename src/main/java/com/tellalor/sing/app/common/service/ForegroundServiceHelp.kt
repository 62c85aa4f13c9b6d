/*
 * Public entry point that posts start and stop requests to one shared ForegroundServiceHandler. A
 * stop is delayed five seconds, and a start made inside that window removes the pending stop, so a
 * quick stop then start keeps the service running.
 */
package com.tellalor.sing.app.common.service

import android.os.Build
import android.os.Message
import app.log.Logger

object ForegroundServiceHelp {
    val handler = ForegroundServiceHandler();

    fun startForegroundService(content: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("ForegroundServiceHelp","start foregroundService");
            // 取消尚未执行的延迟停止
            if (handler.hasMessages(2)) {
                handler.removeMessages(2)
            }
            var msg =Message.obtain()
            msg.what = 1
            msg.obj = content
            handler.sendMessage(msg)
        }
    }

    fun stopForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("ForegroundServiceHelp","stop foregroundService");
            // Message 2 waits 5000 ms so that a later start can still remove it.
            handler.sendEmptyMessageDelayed(2, 5000)
        }
    }
}
