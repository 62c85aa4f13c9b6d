package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间用户列表开始初始化. Carries no data.
 */
public class UserListInitEvent {
}
