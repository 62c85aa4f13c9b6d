/*
 * Holds a chat bubble's settings and decides whether the logged-in user may use it, based on that
 * profile's wealth and charm levels.
 */
package com.tellalor.sing.roomplugins.bean

import android.text.TextUtils
import app.account.IUserProfile
import app.service.ServiceLocator
import app.session.UserSession
import com.tellalor.sing.service.user.IJMUserService

class JMBubbleInfo {
    var bubbleId: String = ""
    var validTime: Int = 0
    var receiveTime: Long = 0
    var charmLevel: Int = 0
    var wealthLevel: Int = 0
    var isFirstOpen: Boolean = false
    var sendId: Long = 0
    var levelOption: Int = 0  // 等级条件的关系： 0 是或  1是且

    /**
     * The sender's own profile always passes; otherwise levelOption 1 needs both levels met and
     * any other value needs either one. With no session both levels count as 0. Example: wealth 5
     * and charm 2 against thresholds 3 and 4 pass with option 0 but fail with 1.
     */
    fun isValidLevel(): Boolean {
        val uid = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.wealthLevel ?: 0
        val charm = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.charmLevel ?: 0
        if (ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id == sendId) {
            return true
        }
        return if (levelOption == 1) {
            uid >= wealthLevel && charm >= charmLevel
        } else {
            uid >= wealthLevel || charm >= charmLevel
        }
    }

    fun hasBubble(): Boolean {
        return !TextUtils.isEmpty(bubbleId)
    }

}
