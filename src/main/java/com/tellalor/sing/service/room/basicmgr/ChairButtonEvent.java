package com.tellalor.sing.service.room.basicmgr;

/**
 * 刷新麦位按钮. Carries no data.
 */
public class ChairButtonEvent {
}
