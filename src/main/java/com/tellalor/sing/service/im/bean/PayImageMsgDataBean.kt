/*
 * Parsed JSON payload of a paid image message: just its url.
 */
package com.tellalor.sing.service.im.bean

data class PayImageMsgDataBean(
    var url: String
)
