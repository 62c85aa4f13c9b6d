package com.tellalor.sing.service.room.basicmgr;

/**
 * 亲密心动配置已更新. Carries no data.
 */
public class IntimateHeartConfigEvent {
}
