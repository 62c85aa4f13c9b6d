package com.tellalor.sing.service.room.basicmgr;

/**
 * 心动选择开始成功. Carries no data.
 */
public class MateChoiceStartSuccessEvent {
}
