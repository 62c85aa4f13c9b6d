package app.net.request;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

import pb.nano.JmRoomExt;

/**
 * Base for calls to the "room.RoomExtObj" servant. By default a request goes over the long link
 * only.
 */
public abstract class RoomRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends ToMsgBaseRequest<Req, Rsp> {
    public static final String HEADER_ROOMID = "roomid";
    public static final String SERVICE_HOST_ACTIVITY = "paopaoActivity";

    /**
     * Only the EnterRoomRequest constructor writes this. Because it is static, it holds the value
     * from the most recently constructed enter request, whether or not that request was ever sent.
     */
    private static boolean sIsActivityRoom = false;

    public RoomRequest(Req req) {
        super(req);
    }


    @Override
    public String getServantName() {
        return "room.RoomExtObj";
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    public static class LeaveRoomRequest extends RoomRequest<JmRoomExt.JmLeaveRoomReq, JmRoomExt.JmLeaveRoomRes> {

        public LeaveRoomRequest(JmRoomExt.JmLeaveRoomReq leaveRoomReq) {
            super(leaveRoomReq);

        }

        @Override
        public Map<String, String> getHeaders() {
            // Adds to the map the base returns, so that map must accept put. The fixed "-1"
            // replaces any roomid value already in it.
            Map<String, String> headers = super.getHeaders();
            headers.put(HEADER_ROOMID, "-1");
            return headers;
        }

        @Override
        public int getCmdId() {
            // Uses the same command id as EnterRoomRequest.
            return 2;
        }

        @Override
        public JmRoomExt.JmLeaveRoomRes getRspProxy() {
            return new JmRoomExt.JmLeaveRoomRes();
        }

        @Override
        public String getFuncName() {
            return "LeaveRoom";
        }
    }

    public static class FollowRoomRequest extends RoomRequest<JmRoomExt.FollowUserRoomReq, JmRoomExt.FollowUserRoomRes> {

        public FollowRoomRequest(JmRoomExt.FollowUserRoomReq followUserRoomReq) {
            super(followUserRoomReq);
        }

        @Override
        public JmRoomExt.FollowUserRoomRes getRspProxy() {
            return new JmRoomExt.FollowUserRoomRes();
        }

        @Override
        public String getFuncName() {
            return "FollowUserRoom";
        }
    }

    public static class FollowRoomV2Request extends RoomRequest<JmRoomExt.FollowUserRoomV2Req, JmRoomExt.FollowUserRoomV2Res> {

        public FollowRoomV2Request(JmRoomExt.FollowUserRoomV2Req followUserRoomReq) {
            super(followUserRoomReq);

        }

        @Override
        public JmRoomExt.FollowUserRoomV2Res getRspProxy() {
            return new JmRoomExt.FollowUserRoomV2Res();
        }

        @Override
        public String getFuncName() {
            return "FollowUserRoomV2";
        }
    }

    public abstract static class EnterRoomRequest extends RoomRequest<JmRoomExt.JmEnterRoomReq, JmRoomExt.JmEnterRoomRes> {

        public EnterRoomRequest(JmRoomExt.JmEnterRoomReq enterRoomReq) {
            super(enterRoomReq);
            // isActivityRoom() runs inside this constructor, before the subclass's field
            // initializers and constructor body. Implementations must not depend on subclass
            // instance fields.
            RoomRequest.sIsActivityRoom = isActivityRoom();
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = super.getHeaders();
            // getRoomId() is read each time headers are built. For example, a room id of 42 gives
            // the header value "42".
            headers.put(HEADER_ROOMID, String.valueOf(getRoomId()));
            return headers;
        }

        @Override
        public int getCmdId() {
            return 2;
        }

        public abstract boolean isActivityRoom();

        @Override
        public JmRoomExt.JmEnterRoomRes getRspProxy() {
            return new JmRoomExt.JmEnterRoomRes();
        }

        public abstract long getRoomId();

        @Override
        public String getFuncName() {
            return "EnterRoom";
        }

    }

    public static class RefreshVoiceTokenRequest
            extends RoomRequest<JmRoomExt.RefreshVoiceTokenReq, JmRoomExt.RefreshVoiceTokenRes> {

        public RefreshVoiceTokenRequest(JmRoomExt.RefreshVoiceTokenReq refreshVoiceTokenReq) {
            super(refreshVoiceTokenReq);
        }

        @Override
        public JmRoomExt.RefreshVoiceTokenRes getRspProxy() {
            return new JmRoomExt.RefreshVoiceTokenRes();
        }

        @Override
        public String getFuncName() {
            return "RefreshVoiceToken";
        }
    }

}
