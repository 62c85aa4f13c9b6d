package com.tellalor.sing.service.room.basicmgr;

/**
 * 排麦操作成功: the player joined (join) or left the mic queue; other is true when the player is
 * not the local one. The first subscriber that handles it may consume it.
 */
public class ChairQueueEvent {
    private final long targetId;
    private final boolean other;
    private final int result;
    private final boolean join;
    private boolean consumed;

    public ChairQueueEvent(long targetId, boolean other, int result, boolean join) {
        this.targetId = targetId;
        this.other = other;
        this.result = result;
        this.join = join;
    }

    public long getTargetId() {
        return targetId;
    }

    public boolean isOther() {
        return other;
    }

    public int getResult() {
        return result;
    }

    public boolean isJoin() {
        return join;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
