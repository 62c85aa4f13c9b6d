package com.tellalor.sing.service.user.event;

/**
 * 关闭设置子页面事件
 */
public final class CloseSettingSubPageEvent {
}
