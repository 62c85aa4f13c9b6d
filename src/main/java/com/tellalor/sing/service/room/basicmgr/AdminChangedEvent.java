package com.tellalor.sing.service.room.basicmgr;

/**
 * 设置管理员
 */
public class AdminChangedEvent {
}
