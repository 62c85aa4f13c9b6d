/*
 * Serializable holder of a count, message description and send-time text.
 */
package com.tellalor.sing.app.im.ui.message.system

import java.io.Serializable

class SysMsgCache(var count: Int = 0, var msgDesc: String = "", var sendTime: String) :
        Serializable
