/*
 * Service that puts itself in the foreground with a notification whose tap opens the activity
 * routed at "/hall/HallActivity". It calls startForeground on create with a default text, and
 * again on each start with the intent's "content" extra. Each call reposts the notification under
 * the same fixed id and channel. onDestroy removes the channel, or below O the notification.
 */
package com.tellalor.sing.app.common.service

import app.checker.RoutePostcardChecker
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.log.Logger
import com.alibaba.android.arouter.facade.Postcard
import com.dravivo.common.R
import router.Router

/**
 * 说明：房间内的保活前台服务
 */
class RoomForegroundService : Service() {
    private val notificationId = 257
    /**
     * The channel id is the notification id as text, "257".
     */
    private val channelId = notificationId.toString()

    private fun startForeground(content: String) {
        val postcard = Router.getInstance().build("/hall/HallActivity")
        RoutePostcardChecker.check(postcard)
        val notificationIntent = Intent( "android.intent.action.MAIN")
        notificationIntent.addCategory("android.intent.category.LAUNCHER")
        notificationIntent.setClass(this, postcard.destination)

        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        val iconId = R.mipmap.ic_launcher
        val notifyTitle = resources.getString(R.string.app_name_product)
        val notifyContent = content
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with the same request code and
        // intent before creating this one. FLAG_IMMUTABLE is required when targeting Android 12
        // and later.
        val requestCode = -1
        val pendingIntent =
            PendingIntent.getActivity(this, requestCode, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        JSForegroundNotificationHelper.startForegroundNotification(this, notificationId, channelId, iconId, notifyTitle, notifyContent, pendingIntent)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("ForegroundService", "onCreate")
        val notifyContent = resources.getString(R.string.skin_notification_desc)
        startForeground(notifyContent);
    }

    override fun onDestroy() {
        JSForegroundNotificationHelper.deleteForegroundNotification(this, notificationId, channelId)
        stopForeground(true);
        Logger.info("ForegroundService", "onDestroy")
        super.onDestroy()
    }

    /**
     * The base onStartCommand calls onStart, so each start command also reaches this method. The
     * notification is therefore posted twice with the same text.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        Logger.info("ForegroundService", "onStart")
        val notifyContent = intent?.getStringExtra("content") ?: ""
        startForeground(notifyContent);

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("ForegroundService", "onStartCommand")
        val notifyContent = intent?.getStringExtra("content") ?: ""
        startForeground(notifyContent);
        // The base implementation returns a sticky result, so the system may restart the service
        // with a null intent. That gives empty notification content.
        return super.onStartCommand(intent, flags, startId)
    }
}
