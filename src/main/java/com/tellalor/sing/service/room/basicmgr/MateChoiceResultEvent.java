package com.tellalor.sing.service.room.basicmgr;

/**
 * 心动选择结果. Carries no data.
 */
public class MateChoiceResultEvent {
}
