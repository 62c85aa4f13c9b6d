package com.tellalor.sing.service.room.basicmgr;

/**
 * 心动选择开始. Carries no data.
 */
public class MateChoiceStartEvent {
}
