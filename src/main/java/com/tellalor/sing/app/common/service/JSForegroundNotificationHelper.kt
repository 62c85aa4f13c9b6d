/*
 * Builds the notification a Service needs to enter the foreground, and removes it again. On
 * Android O and later it first registers a silent notification channel, using channelId as its id
 * and the title as its name, and then posts the notification under that channel. Older releases
 * build the notification without a channel. The delete method must receive the same notificationId
 * and channelId that were used to start.
 */
package com.tellalor.sing.app.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

object JSForegroundNotificationHelper {

    /**
     * 启动前台服务，8.0以上增加通知栏
     * @param notificationId 通知栏的Id
     * @param channelId 通知栏的渠道Id
     * @param iconId 前台服务的icon
     * @param notifyTitle 通知栏的标题
     * @param notifyContent 通知栏的内容
     * @param pendingIntent 通知栏点击跳转对象
     */
    fun startForegroundNotification(
        service: Service,
        notificationId: Int,
        channelId: String,
        iconId: Int,
        notifyTitle: String,
        notifyContent: String,
        pendingIntent: PendingIntent
    ) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Calling createNotificationChannel again with an existing id does not add a
                // second channel, so this can run on every start.
                val channel = NotificationChannel(channelId, notifyTitle, NotificationManager.IMPORTANCE_DEFAULT)
                channel.enableLights(true)// 通知开启闪光灯
                channel.lightColor = Color.GREEN
                channel.setShowBadge(true) // 显示角标
                channel.description = ""
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC  //锁屏可见
                channel.enableVibration(false) //禁止震动
                channel.setSound(null,null);//静音
                manager.createNotificationChannel(channel)
                // The large icon is decoded from the same resource as the small icon.
                // decodeResource returns null when the resource cannot be decoded as a bitmap.
                val notification = Notification.Builder(service, channelId)
                    .setContentTitle(notifyTitle)
                    .setContentText(notifyContent)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(iconId)
                    .setLargeIcon(BitmapFactory.decodeResource(service.resources, iconId))
                    .build()
                // On Android 14 and later the media-playback type is passed. The type given must
                // be one the service declares in its manifest, or the platform rejects the call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    service.startForeground(
                        notificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    service.startForeground(notificationId, notification)
                }
            }
            else -> {
                // Below O the channel-less builder is used, and channelId plays no part on this
                // path.
                val notification = Notification.Builder(service)
                    .setContentTitle(notifyTitle)
                    .setContentText(notifyContent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(iconId)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(service.resources, iconId))
                    .build()
                service.startForeground(notificationId, notification)
            }
        }
    }

    /**
     * 删除前台服务的通知，8.0以上删除通知渠道
     * @param notificationId 通知栏的Id
     * @param channelId 通知栏的渠道Id
     */
    fun deleteForegroundNotification(service: Service, notificationId: Int, channelId: String) {
        // On O and later the channel is deleted only if it exists, and notificationId is not used.
        // Below O the notification is cancelled by its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = manager.getNotificationChannel(channelId)
            if(notificationChannel != null){
                manager.deleteNotificationChannel(channelId)
            }
        } else {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(notificationId)
        }
    }
}
