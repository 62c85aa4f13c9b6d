/*
 * Implements the vote API over room requests and server pushes. Each outgoing call builds a
 * protobuf request and runs it through a RoomRequest2 subclass whose callbacks log and, for most
 * calls, dispatch an event object to listeners, ignoring the fromCache flag. onLogin registers
 * this object for two vote broadcast ids and onLogout removes it, with mPushRegistered preventing
 * duplicate registration. onPush turns those broadcasts into VoteHolder or VotePlayersHolder
 * events.
 */
package com.tellalor.sing.service.vote;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;

import java.util.Map;

import app.log.Logger;
import app.model2.ToastEvent;
import app.net.request.RoomRequest2;
import app.service.BaseService;
import app.vote.RoomVoteLogs;
import app.vote.UserVoteLogs;
import app.vote.VoteApi;
import app.vote.VoteHolder;
import app.vote.VotePlayersHolder;
import app.vote.VoteSwitch;
import app.vote.VoteStub;

import pb.nano.JmRoomExt;

public class JMVoteService extends BaseService implements VoteApi, ProtoPushListener {

    private static final String TAG = "VoteService";
    /**
     * True between onLogin and onLogout; guards against adding the same two push listeners twice
     * when onLogin is called repeatedly.
     */
    private boolean mPushRegistered = false;

    @Override
    public void getRoomVoteRecord(long limitId, int limitType, int limitNum) {
        Logger.info(TAG, "getRoomVoteRecord");
        JmRoomExt.JmRoomVoteLogReq roomVoteLogReq = new JmRoomExt.JmRoomVoteLogReq();
        // Parameters are mapped by position: limitId becomes roomId, limitType the page number and
        // limitNum the page size.
        roomVoteLogReq.roomId = limitId;
        roomVoteLogReq.page = limitType;
        roomVoteLogReq.pageSize = limitNum;
        RoomRequest2.RoomVoteLogRequest logRequest = new RoomRequest2.RoomVoteLogRequest(roomVoteLogReq) {
            @Override
            public void onResponse(JmRoomExt.JmRoomVoteLogRes roomVoteLogRes, boolean fromCache) {
                // super is called first so the base request's own response handling runs before
                // the event is dispatched.
                super.onResponse(roomVoteLogRes, fromCache);
                Logger.info(TAG, "getRoomVoteRecord onResponse");
                // Success passes the server's log array together with true.
                dispatchEvent(new RoomVoteLogs(roomVoteLogRes.voteLogs, true));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "getRoomVoteRecord onError");
                // Failure still dispatches RoomVoteLogs, with an empty array and false, so
                // listeners get a non-null array and can tell a failure from an empty result.
                dispatchEvent(new RoomVoteLogs(new JmRoomExt.JmRoomVoteLog[0], false));
            }
        };
        logRequest.execute();
    }

    @Override
    public void getUserVoteRecord(int page, int pageSize) {
        Logger.info(TAG, "getRoomVoteRecord");
        JmRoomExt.JmUserVoteLogReq userVoteLogReq = new JmRoomExt.JmUserVoteLogReq();
        // Takes no room id; only paging goes into the request.
        userVoteLogReq.page = page;
        userVoteLogReq.pageSize = pageSize;
        RoomRequest2.UserVoteLogRequest userLogRequest = new RoomRequest2.UserVoteLogRequest(userVoteLogReq) {
            @Override
            public void onResponse(JmRoomExt.JmUserVoteLogRes jmUserVoteLogRes, boolean fromCache) {
                super.onResponse(jmUserVoteLogRes, fromCache);
                Logger.info(TAG, "getUserVoteRecord onResponse");
                dispatchEvent(new UserVoteLogs(jmUserVoteLogRes.voteLogs, true));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "getUserVoteRecord onError");
                // As with room logs, failure sends an empty array flagged false.
                dispatchEvent(new UserVoteLogs(new JmRoomExt.JmUserVoteLog[0], false));
            }
        };
        userLogRequest.execute();
    }

    @Override
    public void onLogin() {
        Logger.info(TAG, "VoteService onLogin");
        if (!mPushRegistered) {
            mPushRegistered = true;
            // Ids 100138 and 100139 must match the cases in onPush; each is paired with the
            // message class its broadcast is parsed as.
            TransmitService.getInstance().addPushListener(this, 100138, JmRoomExt.JmBroadcastStartVote.class);
            TransmitService.getInstance().addPushListener(this, 100139, JmRoomExt.JmBroadcastPublishVote.class);
        }
    }

    @Override
    public void onLogout() {
        mPushRegistered = false;
        // Removes every push listener registered for this object, and the cleared flag lets the
        // next onLogin register again.
        TransmitService.getInstance().removePushListener(this);
    }

    @Override
    public void onPush(int msgID, MessageNano messageLite, Map<String, String> map) {
        Logger.info(TAG, "Vote push cmd id = " + msgID);
        // Ids other than the two registered in onLogin are ignored.
        switch (msgID) {
            case 100138:
                // A missing or unexpected message type is dropped without an event.
                if (messageLite == null || !(messageLite instanceof JmRoomExt.JmBroadcastStartVote)) {
                    return;
                }
                JmRoomExt.JmBroadcastStartVote broadcastStartVote = (JmRoomExt.JmBroadcastStartVote) messageLite;
                VoteHolder voteHolder = new VoteHolder(broadcastStartVote.vote);
                dispatchEvent(voteHolder);
                break;
            case 100139:
                if (messageLite == null || !(messageLite instanceof JmRoomExt.JmBroadcastPublishVote)) {
                    return;
                }
                // The publish broadcast's vote field holds the player array handed to listeners in
                // VotePlayersHolder.
                JmRoomExt.JmVotePlayer[] players = ((JmRoomExt.JmBroadcastPublishVote) messageLite).vote;
                VotePlayersHolder votePlayersHolder = new VotePlayersHolder(players);
                dispatchEvent(votePlayersHolder);
                break;
        }
    }

    @Override
    public void publishVote() {
        Logger.info(TAG, "publishVote");
        // The request carries no fields, and both callbacks only log, so no event reports the
        // outcome.
        JmRoomExt.JmPublishVoteReq publishVoteReq = new JmRoomExt.JmPublishVoteReq();
        RoomRequest2.PublishVoteRequest publishVoteRequest = new RoomRequest2.PublishVoteRequest(publishVoteReq) {
            @Override
            public void onResponse(JmRoomExt.JmPublishVoteRes jmPublishVoteRes, boolean fromCache) {
                super.onResponse(jmPublishVoteRes, fromCache);
                Logger.info(TAG, "publishVote onResponse");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "publishVote onError");
            }
        };
        publishVoteRequest.execute();
    }

    @Override
    public void startVote(String name, int limitTime, long[] limitNum) {
        Logger.infoFormatted(TAG, "startVote voteName:%s,limitTime:%d", name, limitTime);
        JmRoomExt.JmStartVoteReq jmStartVoteReq = new JmRoomExt.JmStartVoteReq();
        jmStartVoteReq.voteName = name;
        jmStartVoteReq.limitAt = limitTime;
        // limitTime is sent as limitAt and the limitNum array as ids.
        jmStartVoteReq.ids = limitNum;
        RoomRequest2.StartVoteRequest startVoteRequest = new RoomRequest2.StartVoteRequest(jmStartVoteReq) {
            @Override
            public void onResponse(JmRoomExt.JmStartVoteRes jmStartVoteRes, boolean fromCache) {
                super.onResponse(jmStartVoteRes, fromCache);
                Logger.info(TAG, "startVote onResponse");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "startVote onError");
                // Only error code 34041 produces a user-facing toast, which asks the user to start
                // again after the current vote ends; other errors are only logged.
                if (error.getErrorCode() == 34041) {
                    ToastEvent toastEvent = new ToastEvent("请投票结束后再发起");
                    dispatchEvent(toastEvent);
                }
            }
        };
        startVoteRequest.execute();
    }

    @Override
    public void vote(long targetId) {
        Logger.infoFormatted(TAG, "vote targetId:%d", targetId);
        JmRoomExt.JmVoteReq jmVoteReq = new JmRoomExt.JmVoteReq();
        jmVoteReq.targetId = targetId;
        RoomRequest2.VoteRequest voteRequest = new RoomRequest2.VoteRequest(jmVoteReq) {
            @Override
            public void onResponse(JmRoomExt.JmVoteRes jmVoteRes, boolean fromCache) {
                super.onResponse(jmVoteRes, fromCache);
                Logger.info(TAG, "vote onResponse");
                // VoteSwitch(true) on success and VoteSwitch(false) on error let listeners react
                // to whether the vote went through.
                dispatchEvent(new VoteSwitch(true));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "vote onError");
                dispatchEvent(new VoteSwitch(false));
            }
        };
        voteRequest.execute();
    }

    @Override
    public void getVoteInfo() {
        Logger.info(TAG, "getVoteInfo");
        // Sends an empty request; the response is wrapped whole in VoteStub.
        RoomRequest2.GetVoteInfoRequest voteInfoRequest = new RoomRequest2.GetVoteInfoRequest(new JmRoomExt.JmGetVoteInfoReq()) {
            @Override
            public void onResponse(JmRoomExt.JmGetVoteInfoRes voteInfo, boolean fromCache) {
                super.onResponse(voteInfo, fromCache);
                dispatchEvent(new VoteStub(voteInfo));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failure only logs, so listeners waiting for VoteStub get nothing.
                Logger.info(TAG, "getVoteInfo onError");
            }
        };
        voteInfoRequest.execute();
    }
}
