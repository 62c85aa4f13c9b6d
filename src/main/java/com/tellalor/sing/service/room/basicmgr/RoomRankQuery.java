/*
 * Fetches a room rank list whenever a seat position change arrives, sending the type and rank flag
 * in one request. On success it posts the response wrapped in a RoomRankHolder to EventBus. On
 * failure it posts a TextResult carrying the error code and message.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.dalvenix.core.data.exception.DataException;

import event.EventBus;
import app.log.Logger;
import pb.nano.JmRoomExt;
import app.net.request.RoomRequest2;
import task.PrioritizedTask;

public class RoomRankQuery extends BaseRoomCtrl implements SeatPositionListener {
    /**
     * The log tag shared by the start, success and error log lines.
     */
    public String logTag = "RoomService_roomRankLog";

    @Override
    public void onPositionChanged(int type, int rankFlag) {
        JmRoomExt.JmGetRoomRankReq req = new JmRoomExt.JmGetRoomRankReq();
        req.type = type;
        req.rankFlag = rankFlag;
        Logger.infoFormatted(logTag, "queryRoomRankList start type:%d, rankFlag:%d ", new Object[]{Integer.valueOf(type), Integer.valueOf(rankFlag)});
        new RoomRequest2.GetRoomRankListRequest(req) {
            @Override
            public void onResponse(JmRoomExt.JmGetRoomRankRes jmGetRoomRankRes, boolean fromCache) {
                Logger.infoFormatted(RoomRankQuery.this.logTag, "queryRoomRankList  success size:%d", new Object[]{Integer.valueOf(jmGetRoomRankRes.roomRankList.length)});
                EventBus.post(new RoomRankHolder(jmGetRoomRankRes));
            }

            @Override
            public void onError(DataException dataException, PrioritizedTask<?, ?> task) {
                // Logs the error text and code, then posts the code and message for subscribers.
                Logger.infoFormatted(RoomRankQuery.this.logTag, " queryRoomRankList  --error: %s errorCode: %d ", new Object[]{dataException.toString(), Integer.valueOf(dataException.getErrorCode())});
                EventBus.post(new TextResult(dataException.getErrorCode(), dataException.getMessage()));
            }
        }.execute();
    }
}
