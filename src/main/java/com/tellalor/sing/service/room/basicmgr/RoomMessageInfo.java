/*
 * Bundles a flag, a count, a level, two names, two timestamps and a content string, all set by one
 * constructor call and all kept as public, mutable fields.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomMessageInfo {
    public int count;
    public String content;
    public boolean flag;
    public int level;
    public String nameA;
    public String nameB;
    public long timeA;
    public long timeB;

    /**
     * The arguments pass timeB before timeA, so callers must supply them in that order, and count
     * has no getter, so it is read from its field.
     */
    public RoomMessageInfo(boolean flag, int count, long timeB, long timeA, String nameA, String nameB, int level, String content) {
        this.flag = flag;
        this.timeB = timeB;
        this.timeA = timeA;
        this.count = count;
        this.nameA = nameA;
        this.nameB = nameB;
        this.level = level;
        this.content = content;
    }

    public String getContent() { return content; }

    public String getNameA() { return nameA; }

    public int getLevel() { return level; }

    public String getNameB() { return nameB; }

    public long getTimeB() { return timeB; }

    public long getTimeA() { return timeA; }

    public boolean isFlag() { return flag; }
}
