/*
 * Wraps a chat game push message from the room protocol as an event.
 */
package com.tellalor.sing.service.user.event

import pb.nano.JmRoomExt

class ChatGameStartEvent(val data: JmRoomExt.ChatGamePushRes)
