/*
 * Queued on RoomService's handler by showSeat. When run, it builds a set-presenter request from
 * playerId and opt and executes it through SetPresidentCallback, which reads the same two fields
 * back to report the outcome.
 */
package com.tellalor.sing.service.room.basicmgr;

import app.log.Logger;
import pb.nano.JmRoomExt;

class SetPresidentTask implements Runnable {

    final RoomService roomService;
    final long playerId;
    final int opt;

    SetPresidentTask(RoomService roomService, long playerId, int opt) {
        this.roomService = roomService;
        this.playerId = playerId;
        this.opt = opt;
    }

    @Override
    public void run() {
        Logger.info("RoomService_settingLog", "setPresident");
        JmRoomExt.JmSetPresenterReq req = new JmRoomExt.JmSetPresenterReq();
        req.playerId = playerId;
        req.opt = opt;
        new SetPresidentCallback(this, req).execute();
    }
}
