/*
 * Decides whether a talk message should be shown as anonymous to the current user. A Java-visible
 * wrapper exposes the same check.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import app.service.ServiceLocator

fun JMTalkMessage.isMystery(): Boolean {
    if (data != null) {
        var uid: Long = 0
        val userService = ServiceLocator.getService(IJMUserService::class.java)
        userService?.let {
            val session = it.userSession
            if (session != null) {
                val master = session.masterProfile
                if (master != null) {
                    uid = master.id
                }
            }
        }
        // Anonymous only when isAnon is set and the sender is not the logged-in user. With no
        // session, uid stays 0.
        return data!!.isAnon && uid != id
    }
    return false
}

/**
 * The wrapper and the extension would have the same JVM signature, so JvmName gives it a distinct
 * name.
 */
@JvmName("isMysteryOf")
fun isMystery(message: JMTalkMessage): Boolean {
    return message.isMystery()
}
