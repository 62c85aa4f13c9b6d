/*
 * Wraps a JmFriendExt.SamplePlayer together with a calledAndFailed flag.
 */
package com.tellalor.sing.app.im.bean

import pb.nano.JmFriendExt

class OneVOneOnlineUserBean(var calledAndFailed: Boolean, var player: JmFriendExt.SamplePlayer)
