/*
 * Event carrying an unread message count, zero when not given.
 */
package com.tellalor.sing.service.user.event

data class UnionUnreadMsgEvent(val msgCount: Int = 0)
