package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦位 CP 关系变化: the chair.
 */
public class ChairCpEvent {
    private final int chairId;

    public ChairCpEvent(int chairId) {
        this.chairId = chairId;
    }

    public int getChairId() {
        return chairId;
    }
}
