package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * Extends EmptyBaseT0, which adds no members, so all of its state is this field.
 */
public class LuckyDrawCountHolder extends EmptyBaseT0 {
    public JmRoomExt.JmLuckyDrawCount count;

    public LuckyDrawCountHolder(JmRoomExt.JmLuckyDrawCount count) {
        this.count = count;
    }

    public JmRoomExt.JmLuckyDrawCount getCount() { return count; }
}
