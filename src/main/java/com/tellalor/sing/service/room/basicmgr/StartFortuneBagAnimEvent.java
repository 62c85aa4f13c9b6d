package com.tellalor.sing.service.room.basicmgr;

/**
 * 播放福袋动画. Carries no data.
 */
public class StartFortuneBagAnimEvent {
}
