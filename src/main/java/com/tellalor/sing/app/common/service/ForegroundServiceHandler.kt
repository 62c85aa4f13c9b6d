/*
 * Carries out start and stop requests for RoomForegroundService on the main thread. Message what 1
 * holds the notification text in obj, which is passed to the service as the "content" extra.
 * Message what 2 stops the service. Both paths do nothing below Android O.
 */
package com.tellalor.sing.app.common.service

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.log.Logger
import com.renvovia.app.BaseApplication

class ForegroundServiceHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // obj must be a String here; any other type fails the cast and throws out of
            // handleMessage.
            1 -> this@ForegroundServiceHandler.startForegroundService(msg.obj as String)
            2 -> this@ForegroundServiceHandler.stopForegroundService();
        }
    }

    private fun startForegroundService(content: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any exception from building the intent or starting the service is only logged, so a
            // failed start leaves the service not running.
            try {
                val foregroundService = Intent(BaseApplication.application, RoomForegroundService::class.java)
                foregroundService.putExtra("content", content)
                Logger.info("ForegroundServiceHelp","handler start foregroundService");
                BaseApplication.application.startForegroundService(foregroundService);
            } catch (e: Exception) {
                Logger.errorMessage(e.message);
            }
        }
    }

    private fun stopForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("ForegroundServiceHelp","handler stop foregroundService");
            BaseApplication.application.stopService(Intent(BaseApplication.application, RoomForegroundService::class.java))
        }
    }
}
