/*
 * Holds an error code, description and the optional message that failed.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import com.tellalor.sdk.im.interfaces.beans.IMMessage

class SendMessageFailedBean constructor(
    var code: Int,
    var desc: String,
    var message: IMMessage?
)
