package com.tellalor.sing.service.room.basicmgr;

/**
 * 聊天输入框已关闭. Carries no data.
 */
public class ChatInputClosedEvent {
}
