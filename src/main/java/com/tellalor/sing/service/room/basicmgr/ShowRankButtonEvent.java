package com.tellalor.sing.service.room.basicmgr;

/**
 * 刷新排麦按钮. Carries no data.
 */
public class ShowRankButtonEvent {
}
