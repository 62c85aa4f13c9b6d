/*
 * Wraps a system message notice; equality compares the wrapped notice with its equals.
 */
package com.tellalor.sing.service.user.event

import pb.nano.JmSystemExt

data class NewSyMsgEvent(val sysMsg: JmSystemExt.JmSystemMsgNotice)
