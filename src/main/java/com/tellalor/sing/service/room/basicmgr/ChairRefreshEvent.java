package com.tellalor.sing.service.room.basicmgr;

/**
 * 刷新麦位. Carries no data.
 */
public class ChairRefreshEvent {
}
