package com.tellalor.sing.service.room.basicmgr;

/**
 * 气泡动画结束. Carries no data.
 */
public class BubbleAnimEndEvent {
}
