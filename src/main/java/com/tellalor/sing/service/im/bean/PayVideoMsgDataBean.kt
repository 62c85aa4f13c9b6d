/*
 * Plain data holder with a mutable video URL, image URL and integer duration.
 */
package com.tellalor.sing.service.im.bean

data class PayVideoMsgDataBean(
    var url: String,
    var imageUrl: String,
    var duration: Int
)
