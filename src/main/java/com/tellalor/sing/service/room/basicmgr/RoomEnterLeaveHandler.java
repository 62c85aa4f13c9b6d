/*
 * Carries a pending gold level across a room visit. On entering a room a positive level is posted
 * wrapped in an IndexHolder, and leaving the room resets it to 0. The talk controller passed in is
 * only stored.
 */
package com.tellalor.sing.service.room.basicmgr;

import org.greenrobot.eventbus.ThreadMode;

import event.EventBus;
import net.NetWorkEvent;
import pb.nano.JmRoomExt;

public class RoomEnterLeaveHandler extends BaseRoomCtrl {
    public int pendingGoldLevel;
    public int sequence = 0;
    public RoomTalkController eventHub;

    public RoomEnterLeaveHandler(RoomTalkController eventHub2) {
        eventHub = eventHub2;
    }

    @Override
    public void onEnterRoom(JmRoomExt.JmEnterRoomRes res) {
        super.onEnterRoom(res);
        // Zero, the value left after onLeaveRoom, and negative levels post nothing.
        if (pendingGoldLevel > 0) {
            EventBus.post(new IndexHolder(pendingGoldLevel));
        }
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
        pendingGoldLevel = 0;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent playerEnter) {
        throw null;
    }
}
