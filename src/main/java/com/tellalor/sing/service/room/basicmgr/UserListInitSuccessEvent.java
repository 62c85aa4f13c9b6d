package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间用户列表初始化成功. Carries no data.
 */
public class UserListInitSuccessEvent {
}
