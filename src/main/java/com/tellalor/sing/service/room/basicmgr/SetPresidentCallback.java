/*
 * Handles the reply to a set-presenter request started by SetPresidentTask and reads that task's
 * playerId and opt. On success it shows a toast for opt 1 or 2 and posts PresidentChangedEvent. On
 * failure it only logs the error and shows its message.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.dalvenix.core.data.exception.DataException;

import event.EventBus;
import app.log.Logger;
import app.model2.ToastEvent;
import pb.nano.JmRoomExt;
import app.net.request.RoomRequest2;
import toast.ToastUtil;

public class SetPresidentCallback extends RoomRequest2.SetPresenterRequest {
    private final SetPresidentTask task;

    @Override
    public void onResponse(JmRoomExt.JmSetPresenterRes message, boolean fromCache) {
        super.onResponse(message, fromCache);
        Logger.info("RoomService_settingLog", "setPresident-success");
        // An opt other than 1 or 2 shows no toast but still posts PresidentChangedEvent.
        if (1 == task.opt) {
            EventBus.post(new ToastEvent(false, "设置成功"));
        } else if (2 == task.opt) {
            EventBus.post(new ToastEvent(false, "已解除"));
        }
        EventBus.post(new PresidentChangedEvent(true, null, task.playerId, task.opt));
    }

    @Override
    public void onError(DataException e, boolean fromCache) {
        Logger.infoFormatted("RoomService_settingLog", "setPresident-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
        ToastUtil.show(e.getMessage());
    }

    public SetPresidentCallback(SetPresidentTask task, JmRoomExt.JmSetPresenterReq req) {
        super(req);
        this.task = task;
    }
}
