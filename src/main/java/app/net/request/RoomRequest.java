/*
 * Defines the requests sent to the "room.RoomExtObj" servant, one nested class per remote
 * function, and sends every one of them to a service host chosen by the most recent room entry.
 * The base defaults to long link only and adds no headers of its own. Its getServiceHost returns
 * the activity host "paopaoActivity" while the static sIsActivityRoom flag is true, and otherwise
 * defers to the parent's host. EnterRoomRequest is the only writer of that flag, storing
 * isActivityRoom() when its host is read, so an enter request has to be sent first for later room
 * calls to reach the matching host. Enter and leave also override the command id to 2 and put a
 * roomid header into the parent's header map: the room id on enter, -1 on leave.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

import pb.nano.JmRoomExt;

/**
 * Req and Rsp must be nano-protobuf messages; each subclass binds them to one JmRoomExt
 * request/response pair.
 */
public abstract class RoomRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends ToMsgBaseRequest<Req, Rsp> {
    /**
     * Header key written by both enter and leave, with different values.
     */
    public static final String HEADER_ROOMID = "roomid";
    /**
     * Host name that getServiceHost returns instead of the parent's host while the activity flag
     * is true.
     */
    public static final String SERVICE_HOST_ACTIVITY = "paopaoActivity";

    /**
     * Only EnterRoomRequest writes this, as it is sent. Because it is static, it holds the value
     * from the most recently sent enter request.
     */
    private static boolean sIsActivityRoom = false;

    public RoomRequest(Req req) {
        super(req);
    }


    @Override
    public String getServantName() {
        return "room.RoomExtObj";
    }

    /**
     * Every room request reads the shared flag here, not only enter. Example: after an enter whose
     * isActivityRoom() returned true, a later SitChairRequest returns paopaoActivity; after one
     * that returned false, it returns super.getServiceHost(). Before any enter is sent, the flag
     * still holds its initial false.
     */
    @Override
    public String getServiceHost() {
        return sIsActivityRoom ? SERVICE_HOST_ACTIVITY : super.getServiceHost();
    }

    /**
     * Short off and long on; no room subclass shown here overrides either flag, so all room calls
     * go by long link.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Leave does not reset sIsActivityRoom, so it goes to the same host as the last enter, and
     * later room requests keep that host as well.
     */
    public static class LeaveRoomRequest extends RoomRequest<JmRoomExt.JmLeaveRoomReq, JmRoomExt.JmLeaveRoomRes> {

        public LeaveRoomRequest(JmRoomExt.JmLeaveRoomReq leaveRoomReq) {
            super(leaveRoomReq);

        }

        @Override
        public Map<String, String> getHeaders() {
            // Puts into whatever map the parent returns, so that map must accept put; an existing
            // roomid entry is replaced.
            Map<String, String> headers = super.getHeaders();
            // Every leave sends the fixed string -1, whereas enter writes its real room id.
            headers.put(HEADER_ROOMID, "-1");
            return headers;
        }

        /**
         * Leave and enter both return 2; every other room request keeps the parent's getCmdId.
         */
        @Override
        public int getCmdId() {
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

    /**
     * Follow and its V2 variant call separate functions with separate message types; neither
     * changes headers, command id or host.
     */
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

    /**
     * A concrete subclass must supply isActivityRoom() and getRoomId(). The request message is
     * only passed up, so the flag and the header value come from the subclass, not from the
     * message.
     */
    public abstract static class EnterRoomRequest extends RoomRequest<JmRoomExt.JmEnterRoomReq, JmRoomExt.JmEnterRoomRes> {

        public EnterRoomRequest(JmRoomExt.JmEnterRoomReq enterRoomReq) {
            super(enterRoomReq);
        }

        @Override
        public String getServiceHost() {
            // Read when the request is sent, once the subclass's fields are set (getBody names
            // the servant before it builds the headers).
            RoomRequest.sIsActivityRoom = isActivityRoom();
            // This resolves to RoomRequest.getServiceHost, which reads the flag just written, so
            // the enter call itself already goes to the activity host when isActivityRoom() is
            // true. The write must stay before this call.
            return super.getServiceHost();
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = super.getHeaders();
            // Example: getRoomId() returning 1001 gives roomid=1001, with the long written as
            // decimal text; an id of -1 would give the same header as a leave.
            headers.put(HEADER_ROOMID, String.valueOf(getRoomId()));
            return headers;
        }

        @Override
        public int getCmdId() {
            return 2;
        }

        /**
         * Its result becomes the shared flag for all room requests until the next enter request is
         * sent.
         */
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

    /**
     * Uses the defaults shared by the plain room requests: long link, the parent's command id and
     * headers, and the host picked by the last enter.
     */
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

    /**
     * AllDecorateConf and BaseDecorateConf are separate functions with their own message types;
     * neither request adds headers.
     */
    public static class AllDecorateConfRequest extends RoomRequest<JmRoomExt.JmAllDecorateConfReq, JmRoomExt.JmAllDecorateConfRes> {

        public AllDecorateConfRequest(JmRoomExt.JmAllDecorateConfReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmAllDecorateConfRes getRspProxy() {
            return new JmRoomExt.JmAllDecorateConfRes();
        }

        @Override
        public String getFuncName() {
            return "AllDecorateConf";
        }
    }

    public static class BaseDecorateConfRequest extends RoomRequest<JmRoomExt.JmBaseDecorateConfReq, JmRoomExt.JmBaseDecorateConfRes> {

        public BaseDecorateConfRequest(JmRoomExt.JmBaseDecorateConfReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmBaseDecorateConfRes getRspProxy() {
            return new JmRoomExt.JmBaseDecorateConfRes();
        }

        @Override
        public String getFuncName() {
            return "BaseDecorateConf";
        }
    }

    /**
     * Inherits all transport and routing from RoomRequest and only names its function and response
     * type.
     */
    public static class BulletGameOptRequest extends RoomRequest<JmRoomExt.BulletGameOptReq, JmRoomExt.BulletGameOptRes> {

        public BulletGameOptRequest(JmRoomExt.BulletGameOptReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.BulletGameOptRes getRspProxy() {
            return new JmRoomExt.BulletGameOptRes();
        }

        @Override
        public String getFuncName() {
            return "BulletGameOpt";
        }
    }

    /**
     * Buying and using a decoration are separate requests; no shared state links them here.
     */
    public static class BuyDecorateRequest extends RoomRequest<JmRoomExt.JmBuyDecorateReq, JmRoomExt.JmBuyDecorateRes> {

        public BuyDecorateRequest(JmRoomExt.JmBuyDecorateReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmBuyDecorateRes getRspProxy() {
            return new JmRoomExt.JmBuyDecorateRes();
        }

        @Override
        public String getFuncName() {
            return "BuyDecorate";
        }
    }

    /**
     * ClearChairCharm, ClearChairQueue and GetChairQueue follow the plain pattern: a new empty
     * response per getRspProxy call and no header changes.
     */
    public static class ClearChairCharmRequest extends RoomRequest<JmRoomExt.JmClearChairCharmReq, JmRoomExt.JmClearChairCharmRes> {

        public ClearChairCharmRequest(JmRoomExt.JmClearChairCharmReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmClearChairCharmRes getRspProxy() {
            return new JmRoomExt.JmClearChairCharmRes();
        }

        @Override
        public String getFuncName() {
            return "ClearChairCharm";
        }
    }

    public static class ClearChairQueueRequest extends RoomRequest<JmRoomExt.JmClearChairQueueReq, JmRoomExt.JmClearChairQueueRes> {

        public ClearChairQueueRequest(JmRoomExt.JmClearChairQueueReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmClearChairQueueRes getRspProxy() {
            return new JmRoomExt.JmClearChairQueueRes();
        }

        @Override
        public String getFuncName() {
            return "ClearChairQueue";
        }
    }

    public static class GetChairQueueRequest extends RoomRequest<JmRoomExt.JmChairQueueReq, JmRoomExt.JmChairQueueRes> {

        public GetChairQueueRequest(JmRoomExt.JmChairQueueReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairQueueRes getRspProxy() {
            return new JmRoomExt.JmChairQueueRes();
        }

        @Override
        public String getFuncName() {
            return "GetChairQueue";
        }
    }

    public static class GetWorldGiftRequest extends RoomRequest<JmRoomExt.JmGetWorldGiftReq, JmRoomExt.JmGetWorldGiftRes> {

        public GetWorldGiftRequest(JmRoomExt.JmGetWorldGiftReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmGetWorldGiftRes getRspProxy() {
            return new JmRoomExt.JmGetWorldGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetWorldGift";
        }
    }

    /**
     * Sent to the host picked by the last enter, like every room request, because it does not
     * override getServiceHost.
     */
    public static class InvitePPSitRequest extends RoomRequest<JmRoomExt.InvitePPSitReq, JmRoomExt.InvitePPSitRes> {

        public InvitePPSitRequest(JmRoomExt.InvitePPSitReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.InvitePPSitRes getRspProxy() {
            return new JmRoomExt.InvitePPSitRes();
        }

        @Override
        public String getFuncName() {
            return "InvitePPSit";
        }
    }

    /**
     * The function name reverses the message name: JmChairQueueJumpReq is sent as JumpChairQueue,
     * and OptChairQueueRequest does the same further down.
     */
    public static class JumpChairQueueRequest extends RoomRequest<JmRoomExt.JmChairQueueJumpReq, JmRoomExt.JmChairQueueJumpRes> {

        public JumpChairQueueRequest(JmRoomExt.JmChairQueueJumpReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairQueueJumpRes getRspProxy() {
            return new JmRoomExt.JmChairQueueJumpRes();
        }

        @Override
        public String getFuncName() {
            return "JumpChairQueue";
        }
    }

    public static class LeaveChairRequest extends RoomRequest<JmRoomExt.JmChairLeaveReq, JmRoomExt.JmChairLeaveRes> {

        public LeaveChairRequest(JmRoomExt.JmChairLeaveReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairLeaveRes getRspProxy() {
            return new JmRoomExt.JmChairLeaveRes();
        }

        @Override
        public String getFuncName() {
            return "LeaveChair";
        }
    }

    /**
     * Locking all chairs uses the same long-link, parent-command-id defaults as the single-chair
     * requests.
     */
    public static class LockAllChairRequest extends RoomRequest<JmRoomExt.JmLockAllChairReq, JmRoomExt.JmLockAllChairRes> {

        public LockAllChairRequest(JmRoomExt.JmLockAllChairReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLockAllChairRes getRspProxy() {
            return new JmRoomExt.JmLockAllChairRes();
        }

        @Override
        public String getFuncName() {
            return "LockAllChair";
        }
    }

    /**
     * The six LuckyDraw requests are independent classes; no order between start, sign-up, stage,
     * make-result, end or cancel is checked here.
     */
    public static class LuckyDrawCancelRequest extends RoomRequest<JmRoomExt.JmLuckyDrawCancelReq, JmRoomExt.JmLuckyDrawCancelRes> {

        public LuckyDrawCancelRequest(JmRoomExt.JmLuckyDrawCancelReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLuckyDrawCancelRes getRspProxy() {
            return new JmRoomExt.JmLuckyDrawCancelRes();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawCancel";
        }
    }

    public static class LuckyDrawEndRequest extends RoomRequest<JmRoomExt.JmLuckyDrawEndReq, JmRoomExt.JmLuckyDrawEndRes> {

        public LuckyDrawEndRequest(JmRoomExt.JmLuckyDrawEndReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLuckyDrawEndRes getRspProxy() {
            return new JmRoomExt.JmLuckyDrawEndRes();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawEnd";
        }
    }

    /**
     * Like the other lucky-draw requests, it only names its function and response type.
     */
    public static class LuckyDrawMakeResultRequest extends RoomRequest<JmRoomExt.JmLuckyDrawMakeResultReq, JmRoomExt.JmLuckyDrawMakeResultRes> {

        public LuckyDrawMakeResultRequest(JmRoomExt.JmLuckyDrawMakeResultReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLuckyDrawMakeResultRes getRspProxy() {
            return new JmRoomExt.JmLuckyDrawMakeResultRes();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawMakeResult";
        }
    }

    public static class LuckyDrawSignUpRequest extends RoomRequest<JmRoomExt.JmLuckyDrawSignUpReq, JmRoomExt.JmLuckyDrawSignUpRes> {

        public LuckyDrawSignUpRequest(JmRoomExt.JmLuckyDrawSignUpReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLuckyDrawSignUpRes getRspProxy() {
            return new JmRoomExt.JmLuckyDrawSignUpRes();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawSignUp";
        }
    }

    /**
     * Stage queries need no room header of their own; the base adds none.
     */
    public static class LuckyDrawStageRequest extends RoomRequest<JmRoomExt.JmLuckyDrawStageReq, JmRoomExt.JmLuckyDrawStageRes> {

        public LuckyDrawStageRequest(JmRoomExt.JmLuckyDrawStageReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLuckyDrawStageRes getRspProxy() {
            return new JmRoomExt.JmLuckyDrawStageRes();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawStage";
        }
    }

    public static class LuckyDrawStartRequest extends RoomRequest<JmRoomExt.JmLuckyDrawStartReq, JmRoomExt.JmLuckyDrawStartRes> {

        public LuckyDrawStartRequest(JmRoomExt.JmLuckyDrawStartReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmLuckyDrawStartRes getRspProxy() {
            return new JmRoomExt.JmLuckyDrawStartRes();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawStart";
        }
    }

    /**
     * MoveChair, LeaveChair and SitChair name their functions verb-first, while their messages are
     * named chair-first (JmChairMoveReq and so on).
     */
    public static class MoveChairRequest extends RoomRequest<JmRoomExt.JmChairMoveReq, JmRoomExt.JmChairMoveRes> {

        public MoveChairRequest(JmRoomExt.JmChairMoveReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairMoveRes getRspProxy() {
            return new JmRoomExt.JmChairMoveRes();
        }

        @Override
        public String getFuncName() {
            return "MoveChair";
        }
    }

    public static class OptChairQueueRequest extends RoomRequest<JmRoomExt.JmChairQueueOptReq, JmRoomExt.JmChairQueueOptRes> {

        public OptChairQueueRequest(JmRoomExt.JmChairQueueOptReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairQueueOptRes getRspProxy() {
            return new JmRoomExt.JmChairQueueOptRes();
        }

        @Override
        public String getFuncName() {
            return "OptChairQueue";
        }
    }

    /**
     * Inherits the long-link default and the activity-aware host from RoomRequest.
     */
    public static class QueryRoomBattleMatchIconRequest extends RoomRequest<JmRoomExt.QueryRoomBattleMatchIconReq, JmRoomExt.QueryRoomBattleMatchIconRes> {

        public QueryRoomBattleMatchIconRequest(JmRoomExt.QueryRoomBattleMatchIconReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.QueryRoomBattleMatchIconRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleMatchIconRes();
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleMatchIcon";
        }
    }

    /**
     * Plain room request: only the function name and response type differ from the base.
     */
    public static class RoomPlayListRequest extends RoomRequest<JmRoomExt.RoomPlayListReq, JmRoomExt.RoomPlayListRes> {

        public RoomPlayListRequest(JmRoomExt.RoomPlayListReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.RoomPlayListRes getRspProxy() {
            return new JmRoomExt.RoomPlayListRes();
        }

        @Override
        public String getFuncName() {
            return "RoomPlayList";
        }
    }

    /**
     * SetChairSpeakOnOff and SetChairSpeak are distinct functions with distinct message types, so
     * choose the request class by message type.
     */
    public static class SetChairSpeakOnOffRequest extends RoomRequest<JmRoomExt.JmChairSpeakOnOffReq, JmRoomExt.JmChairSpeakOnOffRes> {

        public SetChairSpeakOnOffRequest(JmRoomExt.JmChairSpeakOnOffReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairSpeakOnOffRes getRspProxy() {
            return new JmRoomExt.JmChairSpeakOnOffRes();
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeakOnOff";
        }
    }

    public static class SetChairSpeakRequest extends RoomRequest<JmRoomExt.JmChairSpeakReq, JmRoomExt.JmChairSpeakRes> {

        public SetChairSpeakRequest(JmRoomExt.JmChairSpeakReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairSpeakRes getRspProxy() {
            return new JmRoomExt.JmChairSpeakRes();
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeak";
        }
    }

    /**
     * Shares the base's servant, transport and host choice without overriding headers or command
     * id.
     */
    public static class SetChairStatusRequest extends RoomRequest<JmRoomExt.JmChairStatusReq, JmRoomExt.JmChairStatusRes> {

        public SetChairStatusRequest(JmRoomExt.JmChairStatusReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairStatusRes getRspProxy() {
            return new JmRoomExt.JmChairStatusRes();
        }

        @Override
        public String getFuncName() {
            return "SetChairStatus";
        }
    }

    public static class SitChairRequest extends RoomRequest<JmRoomExt.JmChairSitReq, JmRoomExt.JmChairSitRes> {

        public SitChairRequest(JmRoomExt.JmChairSitReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmChairSitRes getRspProxy() {
            return new JmRoomExt.JmChairSitRes();
        }

        @Override
        public String getFuncName() {
            return "SitChair";
        }
    }

    /**
     * The last room request; like most here, it relies entirely on RoomRequest's defaults.
     */
    public static class UseDecorateRequest extends RoomRequest<JmRoomExt.JmUseDecorateReq, JmRoomExt.JmUseDecorateRes> {

        public UseDecorateRequest(JmRoomExt.JmUseDecorateReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmUseDecorateRes getRspProxy() {
            return new JmRoomExt.JmUseDecorateRes();
        }

        @Override
        public String getFuncName() {
            return "UseDecorate";
        }
    }

}
