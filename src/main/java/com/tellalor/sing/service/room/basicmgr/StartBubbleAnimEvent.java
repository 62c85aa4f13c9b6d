package com.tellalor.sing.service.room.basicmgr;

/**
 * 播放气泡动画. Carries no data.
 */
public class StartBubbleAnimEvent {
}
