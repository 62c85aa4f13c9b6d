package com.tellalor.sing.service.room.basicmgr;

/**
 * 心动选择人数变化. Carries no data.
 */
public class MateChoiceNumEvent {
}
