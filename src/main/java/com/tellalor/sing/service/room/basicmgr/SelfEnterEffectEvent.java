package com.tellalor.sing.service.room.basicmgr;

/**
 * 播放自己的进场特效. Carries no data.
 */
public class SelfEnterEffectEvent {
}
