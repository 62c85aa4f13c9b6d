package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * Extends LuckyDrawEventBase, which adds no members, so all of its state is this field.
 */
public class LuckyDrawCountHolder extends LuckyDrawEventBase {
    public JmRoomExt.JmLuckyDrawCount count;

    public LuckyDrawCountHolder(JmRoomExt.JmLuckyDrawCount count) {
        this.count = count;
    }

    public JmRoomExt.JmLuckyDrawCount getCount() { return count; }
}
