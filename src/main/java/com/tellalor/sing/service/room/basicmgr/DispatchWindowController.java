/*
 * Sends two room dispatch-window requests and turns their replies into bus events. onClose first
 * checks that the connection is authenticated. It then fetches the window configuration, keeps the
 * reply in dispatchWindowStore and posts it as a WindowConfHolder. onModeChanged sends an enter
 * request carrying the given dispatch type and posts a DispatchWindowEnterEvent with the room id
 * from the reply. Both requests run asynchronously through execute(), and errors go only to the
 * base request handling.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.dalvenix.core.connect.service.ConnectApi;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.DispatchWindowConfHolder;

import app.log.Logger;
import app.net.request.RoomRequest2;
import app.service.ServiceLocator;
import event.EventBus;
import pb.nano.JmBillExt;
import task.PrioritizedTask;

public class DispatchWindowController extends BaseRoomCtrl implements RoomSeatControl {

    /**
     * Holds the latest configuration reply; in this class it is written only by the response
     * handler in onClose, which replaces it on every successful reply.
     */
    public DispatchWindowConfHolder dispatchWindowStore = new DispatchWindowConfHolder();

    @Override
    public void onClose() {
        // Without an authenticated connection nothing is sent and the stored configuration keeps
        // its previous value.
        if (!ServiceLocator.getService(ConnectApi.class).isAuthed()) {
            Logger.info("auth-not", "user not auth, getOrderDispatchWindowConf return");
            return;
        }
        JmBillExt.JmDispatchWindowConfReq req = new JmBillExt.JmDispatchWindowConfReq();
        new RoomRequest2.DispatchWindowConfRequest(req) {
            @Override
            public void onResponse(JmBillExt.JmDispatchWindowConfRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                dispatchWindowStore.setDispatchWindowConf(response);
                EventBus.post(new WindowConfHolder(response));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
            }
        }.execute();
    }

    @Override
    public void onModeChanged(int value) {
        JmBillExt.JmDispatchWindowEnterReq req = new JmBillExt.JmDispatchWindowEnterReq();
        req.dispatchType = value;
        new RoomRequest2.DispatchWindowEnterRequest(req) {
            @Override
            public void onResponse(JmBillExt.JmDispatchWindowEnterRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                EventBus.post(new DispatchWindowEnterEvent(response.roomId));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
            }
        }.execute();
    }
}
