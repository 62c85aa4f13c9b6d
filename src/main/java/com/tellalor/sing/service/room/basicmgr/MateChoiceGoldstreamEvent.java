package com.tellalor.sing.service.room.basicmgr;

/**
 * 心动选择金流. Carries no data.
 */
public class MateChoiceGoldstreamEvent {
}
