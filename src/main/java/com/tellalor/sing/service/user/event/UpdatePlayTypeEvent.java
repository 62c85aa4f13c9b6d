package com.tellalor.sing.service.user.event;

/**
 * 更新玩法类型事件
 */
public final class UpdatePlayTypeEvent {

}
