/*
 * Wraps a greet virtual video call message from the friend protobuf extension as an event payload.
 */
package com.tellalor.sing.service.user.event

import pb.nano.JmFriendExt

data class VirtualVideoCallEvent(
    val data: JmFriendExt.GreetVirtualVideoCall
)
