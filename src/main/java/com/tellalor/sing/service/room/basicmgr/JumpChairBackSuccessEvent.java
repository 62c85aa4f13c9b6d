package com.tellalor.sing.service.room.basicmgr;

/**
 * 跳麦返回成功. Carries no data.
 */
public class JumpChairBackSuccessEvent {
}
