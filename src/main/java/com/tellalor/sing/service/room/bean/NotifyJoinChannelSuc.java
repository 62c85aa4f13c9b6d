package com.tellalor.sing.service.room.bean;

/**
 * 通知已加入房间成功
 */
public final class NotifyJoinChannelSuc {
}
