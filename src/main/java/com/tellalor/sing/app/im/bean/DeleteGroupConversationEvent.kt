package com.tellalor.sing.app.im.bean

/**
 * 删除群会话
 */
class DeleteGroupConversationEvent(var groupId: String)
