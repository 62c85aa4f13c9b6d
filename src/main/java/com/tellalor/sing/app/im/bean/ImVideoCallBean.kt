/*
 * Plain holder for an Int type, a remote flag, two ids and text.
 */
package com.tellalor.sing.app.im.bean

class ImVideoCallBean(
    var type: Int,
    var remoteMsg: Boolean,
    var receiverId: String,
    var senderId: String,
    var text: String
) {
}
