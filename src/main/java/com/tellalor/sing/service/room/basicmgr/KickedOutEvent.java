/*
 * Immutable record of one kick: the ids and display names of both the kicked player and the acting
 * manager, all fixed by the constructor and exposed through plain getters.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 玩家被踢出房间: the player kicked out and the manager who did it, with their names.
 */
public class KickedOutEvent {
    private final long targetId;
    private final long operatorId;
    /**
     * Both names are stored as passed, beside the ids; nothing here checks that a name matches its
     * id or that it is non-null.
     */
    private final String targetName;
    private final String operatorName;

    public KickedOutEvent(long targetId, long operatorId, String targetName, String operatorName) {
        this.targetId = targetId;
        this.operatorId = operatorId;
        this.targetName = targetName;
        this.operatorName = operatorName;
    }

    public long getTargetId() {
        return targetId;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
