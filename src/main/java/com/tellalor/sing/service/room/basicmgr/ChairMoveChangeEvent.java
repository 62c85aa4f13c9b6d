package com.tellalor.sing.service.room.basicmgr;

/**
 * 玩家换麦: 原麦位与新麦位.
 */
public class ChairMoveChangeEvent {
    private final int fromChairId;
    private final int toChairId;

    public ChairMoveChangeEvent(int fromChairId, int toChairId) {
        this.fromChairId = fromChairId;
        this.toChairId = toChairId;
    }

    public int getFromChairId() {
        return fromChairId;
    }

    public int getToChairId() {
        return toChairId;
    }

    public int getFromChair() {
        return fromChairId;
    }

    public int getToChair() {
        return toChairId;
    }
}
