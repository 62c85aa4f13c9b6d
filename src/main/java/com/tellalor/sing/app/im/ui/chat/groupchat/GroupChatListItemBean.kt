/*
 * Pairs a room group chat entry with IM group info, null until looked up.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo
import pb.nano.JmRoomExt

class GroupChatListItemBean(
    var roomGroupChatListItem: JmRoomExt.RoomGroupChatListRes.RoomGroupChatListItem,
    var groupInfo: IMGroupInfo?
)
