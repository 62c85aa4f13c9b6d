package com.tellalor.sing.service.room.basicmgr;

/**
 * 亲密关系数据更新. Carries no data.
 */
public class IntimateUpdateEvent {
}
