/*
 * Receives Firebase Cloud Messaging callbacks. onMessageReceived only logs the message data and
 * notification fields and shows nothing itself, while onNewToken passes each non-empty new token
 * to PushHelper.reportToken.
 */
package com.tellalor.sing.app.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.log.Logger

class PushService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.debugMessage("收到推送消息： "+remoteMessage.data)
        if (remoteMessage.notification != null) {
            val notification = remoteMessage.notification
            Logger.debugMessage("消息：title:${notification?.title} body:${notification?.body} router:${remoteMessage.messageId}")
        }
    }

    override fun onNewToken(token: String) {
        //token 发生变化或首次获取token
        Logger.debugMessage("token change newToken: $token")
        if(token.isNullOrEmpty()){
            return
        }
        PushHelper.reportToken(token)
    }
}
