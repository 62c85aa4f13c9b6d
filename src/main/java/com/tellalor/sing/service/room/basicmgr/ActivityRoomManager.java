/*
 * Keeps the activity-room id list and refresh interval sent by the server, and answers
 * isActivityRoom checks against that list. The constructor registers for push 203001 and then
 * sends one request. The request's response and later broadcasts both go through
 * parseActivityRoomRes, which replaces roomIds and refreshInterval. A failed request retries
 * itself until tryCount passes 3, and no request is sent while the connection is not
 * authenticated.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.connect.service.ConnectApi;
import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;
import app.net.request.IndexExtRequest;
import app.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pb.nano.JmIndexExt;

/**
 * 活动房间管理
 */

public class ActivityRoomManager implements UserSetChecker, ProtoPushListener {


    /**
     * Null until the first response or push arrives; this class replaces the whole list rather
     * than editing it.
     */
    public List<Long> roomIds;

    /**
     * Incremented before each send and never reset in this class, so once it passes 3
     * requestActivityRoom only logs and returns.
     */
    public int tryCount = 0;
    /**
     * 接口返回的间隔，单位是ms
     */
    public int refreshInterval = 500;

    /**
     * Registering first means a broadcast that arrives while the first request is pending is still
     * parsed.
     */
    public ActivityRoomManager() {
        // 先注册push
        registerListeners();

        // 向服务器询问活动房间
        requestActivityRoom();

    }



    /**
     * Gives false until roomIds is set; the long is boxed to Long for contains, so the lookup
     * compares by value.
     */
    @Override

    public boolean isActivityRoom(long uid) {
        if (roomIds != null) {
            return roomIds.contains(uid);
        }
        return false;
    }

    public final void parseActivityRoomRes(JmIndexExt.JmGetActivityRoomRes response) {
        // A null response keeps the current list and interval.
        if (response == null) {
            return;
        }
        Logger.info("RoomService_activityRoom", "parseActivityRoomRes");

        Logger.debug("RoomService_activityRoom", "parseActivityRoomRes: response=" + response.toString());
        List<Long> idList;
        if (response.roomId != null) {
            idList = new ArrayList<>(response.roomId.length);
            for (long roomId : response.roomId) {
                idList.add(roomId);
            }
        } else {
            // A missing roomId array yields an empty list, so every later isActivityRoom check
            // gives false.
            idList = new ArrayList<>(0);
        }

        this.roomIds = idList;
        // For example, a chatInterval of 3 becomes 3000.
        this.refreshInterval = response.chatInterval * 1000;
    }

    @Override
    public int getCount() {
        return refreshInterval;
    }

    public final void registerListeners() {
        TransmitService.getInstance().removePushListener(this);
        TransmitService.getInstance().addPushListener(this,
                203001,
                JmIndexExt.JmBroadcastActivityRoom.class);
    }

    public final void requestActivityRoom() {
        // Returns before tryCount is incremented, so an unauthenticated call does not use up an
        // attempt.
        if (!ServiceLocator.getService(ConnectApi.class).isAuthed()) {
            Logger.info("auth-not", "user not auth, requestActivityRoom return");
            return;
        }

        tryCount++;
        // With repeated errors, calls at counts 1, 2 and 3 each send, and the call at 4 logs and
        // stops, so three requests go out.
        if (tryCount > 3) {
            Logger.errorFormatted("RoomService_activityRoom", "requestActivityRoom: "
                    + "mGetActivityRoomTryCount(%d) out of range(%d).", tryCount, 3);
            return;
        }
        Logger.info("RoomService_activityRoom", "requestActivityRoom");
        IndexExtRequest.GetActivityRoomRequest request = new IndexExtRequest.GetActivityRoomRequest(new JmIndexExt.JmGetActivityRoomReq()) {

            @Override
            public void onResponse(JmIndexExt.JmGetActivityRoomRes response, boolean cache) {
                super.onResponse(response,cache);
                Logger.info("RoomService_activityRoom", "requestActivityRoom onResponse.");
                parseActivityRoomRes(response);
            }


            @Override
            public void onError(DataException error, boolean cache) {
                super.onError(error,cache);

                Logger.info("RoomService_activityRoom", "requestActivityRoom onError: " + error.toString());
                requestActivityRoom();
            }
        };

        request.execute();
    }

    @Override
    public void onPush(int id, MessageNano messageNano, Map<String, String> map) {
        switch (id) {
            case 203001:
                if (!(messageNano instanceof JmIndexExt.JmBroadcastActivityRoom)) {
                    return;
                }
                Logger.info("RoomService_activityRoom", "onPush ActivityRoomRes");
                // A broadcast wraps the same response type as a request, so both update state
                // through one path; a null info is ignored there.
                JmIndexExt.JmGetActivityRoomRes resp = ((JmIndexExt.JmBroadcastActivityRoom) messageNano).info;
                parseActivityRoomRes(resp);
                break;

            default:
                break;
        }
    }
}
