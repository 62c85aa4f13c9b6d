package com.tellalor.sing.service.room.basicmgr;

/**
 * 有人加入排麦 (服务器广播): the queue type.
 */
public class AddChairQueueEvent {
    private final int type;

    public AddChairQueueEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
