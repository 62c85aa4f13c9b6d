/*
 * Wraps one JmBroadcastUpdatePlayerName message so it can be handed around as a single object with
 * a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmUserExt;

public class PlayerNameHolder {
    public JmUserExt.JmBroadcastUpdatePlayerName broadcast;

    public PlayerNameHolder(JmUserExt.JmBroadcastUpdatePlayerName broadcast) {
        this.broadcast = broadcast;
    }

    public JmUserExt.JmBroadcastUpdatePlayerName getBroadcast() { return broadcast; }
}
