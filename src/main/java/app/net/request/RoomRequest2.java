/*
 * Binds each remote room function to its protobuf nano request and response message types, with
 * one small static subclass per call, all under the generic parent RoomRequest2, which extends
 * RoomRequest. Each subclass takes its request message in the constructor and passes it up
 * unchanged. It names its remote function with a fixed string literal and returns a fresh, empty
 * message of its response type from getRspProxy. No subclass declares fields, so the message
 * handed to the constructor is the only per-instance data, and no method here depends on call
 * order. Eleven subclasses also override longLinkSupport and shortLinkSupport with constants that
 * allow exactly one transport; the rest inherit both flags through RoomRequest.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmBillExt;
import pb.nano.JmRoomExt;
import pb.nano.RedEnvelopeExt;

/**
 * Declared abstract, so it cannot be instantiated itself, and the nested classes are the only
 * concrete types. Req and Rsp are both bounded by MessageNano and forwarded as they are to
 * RoomRequest, so a declaration such as RoomRequest2<JmRoomExt.JmVoteReq, JmRoomExt.JmVoteRes>
 * fixes the constructor argument type in one place. Every nested class is static, so it is built
 * as new RoomRequest2.VoteRequest(req) with no enclosing RoomRequest2 instance.
 */
public abstract class RoomRequest2<Req extends MessageNano, Rsp extends MessageNano> extends RoomRequest<Req, Rsp> {

    /**
     * Passes the request message up without a copy or a null check. Any handling of either is left
     * to RoomRequest.
     */
    public RoomRequest2(Req req) {
        super(req);
    }

    /**
     * Every nested class has the same shape. The constructor forwards the request, getRspProxy
     * builds an empty response of the matching type, and getFuncName names the remote function.
     * When adding a class, the Rsp type argument and the getRspProxy return type must be the same
     * class, or the generic override will not compile.
     */
    public static class QueryRoomCheckinListRequest extends RoomRequest2<JmRoomExt.QueryRoomCheckinListReq, JmRoomExt.QueryRoomCheckinListRes> {
        /**
         * The parameter type is the exact request message class. A wrong message is therefore
         * rejected by the compiler when the request is built, and the same check applies to every
         * nested constructor below.
         */
        public QueryRoomCheckinListRequest(JmRoomExt.QueryRoomCheckinListReq data) {
            super(data);
        }

        /**
         * Returns a new, empty message on every call. Nothing is cached, so no response instance
         * is shared between two requests.
         */
        @Override
        public JmRoomExt.QueryRoomCheckinListRes getRspProxy() {
            return new JmRoomExt.QueryRoomCheckinListRes();
        }

        /**
         * The string literal is the only link between this class and its remote function. The
         * compiler cannot check it, so a misspelling still builds. The literal is not derived from
         * the class name or the message names, so renaming either must leave this string as it is.
         */
        @Override
        public String getFuncName() {
            return "QueryRoomCheckinList";
        }
    }

    /**
     * Belongs with QueryRoomCheckinListRequest, and both use unprefixed JmRoomExt messages. Trace:
     * QueryRoomCheckinCountReq without its Req suffix is QueryRoomCheckinCount, which is the
     * literal returned below. Both link flags are inherited.
     */
    public static class QueryRoomCheckinCountRequest extends RoomRequest2<JmRoomExt.QueryRoomCheckinCountReq, JmRoomExt.QueryRoomCheckinCountRes> {
        public QueryRoomCheckinCountRequest(JmRoomExt.QueryRoomCheckinCountReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.QueryRoomCheckinCountRes getRspProxy() {
            return new JmRoomExt.QueryRoomCheckinCountRes();
        }

        @Override
        public String getFuncName() {
            return "QueryRoomCheckinCount";
        }
    }

    /**
     * UserRoomRecommendReq without Req gives the literal "UserRoomRecommend". Nothing here
     * overrides the transport flags, so the values supplied through RoomRequest apply.
     */
    public static class UserRoomRecommendRequest extends RoomRequest2<JmRoomExt.UserRoomRecommendReq, JmRoomExt.UserRoomRecommendRes> {
        public UserRoomRecommendRequest(JmRoomExt.UserRoomRecommendReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.UserRoomRecommendRes getRspProxy() {
            return new JmRoomExt.UserRoomRecommendRes();
        }

        @Override
        public String getFuncName() {
            return "UserRoomRecommend";
        }
    }

    /**
     * RoomHourRankInfoRequest and RoomHourRankRequest differ only by the Info suffix, both in
     * their message types and in their literals. A swapped literal would still compile and would
     * name the other function.
     */
    public static class RoomHourRankInfoRequest extends RoomRequest2<JmRoomExt.RoomHourRankInfoReq, JmRoomExt.RoomHourRankInfoRes> {
        public RoomHourRankInfoRequest(JmRoomExt.RoomHourRankInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomHourRankInfoRes getRspProxy() {
            return new JmRoomExt.RoomHourRankInfoRes();
        }

        @Override
        public String getFuncName() {
            return "RoomHourRankInfo";
        }
    }

    /**
     * The counterpart of RoomHourRankInfoRequest, with its own RoomHourRankReq and
     * RoomHourRankRes. The two classes share no message type, so their responses are instances of
     * different classes.
     */
    public static class RoomHourRankRequest extends RoomRequest2<JmRoomExt.RoomHourRankReq, JmRoomExt.RoomHourRankRes> {
        public RoomHourRankRequest(JmRoomExt.RoomHourRankReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomHourRankRes getRspProxy() {
            return new JmRoomExt.RoomHourRankRes();
        }

        @Override
        public String getFuncName() {
            return "RoomHourRank";
        }
    }

    /**
     * One of four calls whose function names contain PP: GetRoomPPConf, OverPPTask, CreatePPTask
     * and InvitePPSit. Each has its own unprefixed message pair and inherits the link flags.
     */
    public static class GetRoomPPConfRequest extends RoomRequest2<JmRoomExt.GetRoomPPConfReq, JmRoomExt.GetRoomPPConfRes> {
        public GetRoomPPConfRequest(JmRoomExt.GetRoomPPConfReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.GetRoomPPConfRes getRspProxy() {
            return new JmRoomExt.GetRoomPPConfRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomPPConf";
        }
    }

    /**
     * OverPPTaskReq maps to "OverPPTask" once Req is dropped. OverPPTaskRes is a different class
     * from CreatePPTaskRes, so the two responses cannot be exchanged through the generic type.
     */
    public static class OverPPTaskRequest extends RoomRequest2<JmRoomExt.OverPPTaskReq, JmRoomExt.OverPPTaskRes> {
        public OverPPTaskRequest(JmRoomExt.OverPPTaskReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.OverPPTaskRes getRspProxy() {
            return new JmRoomExt.OverPPTaskRes();
        }

        @Override
        public String getFuncName() {
            return "OverPPTask";
        }
    }

    /**
     * CreatePPTaskReq carries no Jm prefix, so the literal is the type name without its Req
     * suffix, which gives CreatePPTask.
     */
    public static class CreatePPTaskRequest extends RoomRequest2<JmRoomExt.CreatePPTaskReq, JmRoomExt.CreatePPTaskRes> {
        public CreatePPTaskRequest(JmRoomExt.CreatePPTaskReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.CreatePPTaskRes getRspProxy() {
            return new JmRoomExt.CreatePPTaskRes();
        }

        @Override
        public String getFuncName() {
            return "CreatePPTask";
        }
    }

    /**
     * InvitePPSitReq becomes "InvitePPSit". Like the other PP calls, it has no transport override.
     */
    public static class InvitePPSitRequest extends RoomRequest2<JmRoomExt.InvitePPSitReq, JmRoomExt.InvitePPSitRes> {
        public InvitePPSitRequest(JmRoomExt.InvitePPSitReq data) {
            super(data);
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
     * RoomPlayListReq without Req gives the literal "RoomPlayList", and both link flags come from
     * RoomRequest.
     */
    public static class RoomPlayListRequest extends RoomRequest2<JmRoomExt.RoomPlayListReq, JmRoomExt.RoomPlayListRes> {
        public RoomPlayListRequest(JmRoomExt.RoomPlayListReq data) {
            super(data);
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
     * Room comes before Start in both the message types and the literal RoomStartPK, whereas
     * StartRoomBattleMatchRequest further down puts Start first. Copy each name exactly instead of
     * following a pattern.
     */
    public static class RoomStartPKRequest extends RoomRequest2<JmRoomExt.RoomStartPKReq, JmRoomExt.RoomStartPKRes> {
        public RoomStartPKRequest(JmRoomExt.RoomStartPKReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomStartPKRes getRspProxy() {
            return new JmRoomExt.RoomStartPKRes();
        }

        @Override
        public String getFuncName() {
            return "RoomStartPK";
        }
    }

    /**
     * The literal "RoomIconList" is the stem of RoomIconListReq, and both transport flags are
     * inherited.
     */
    public static class RoomIconListRequest extends RoomRequest2<JmRoomExt.RoomIconListReq, JmRoomExt.RoomIconListRes> {
        public RoomIconListRequest(JmRoomExt.RoomIconListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomIconListRes getRspProxy() {
            return new JmRoomExt.RoomIconListRes();
        }

        @Override
        public String getFuncName() {
            return "RoomIconList";
        }
    }

    /**
     * ChairIndicatorInfoRequest, ChairIndicatorSetRequest and GetIndicatorCfgRequest form a group
     * by name, but each has its own message pair, so none of the three shares a response class.
     */
    public static class ChairIndicatorInfoRequest extends RoomRequest2<JmRoomExt.ChairIndicatorInfoReq, JmRoomExt.ChairIndicatorInfoRes> {
        public ChairIndicatorInfoRequest(JmRoomExt.ChairIndicatorInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.ChairIndicatorInfoRes getRspProxy() {
            return new JmRoomExt.ChairIndicatorInfoRes();
        }

        @Override
        public String getFuncName() {
            return "ChairIndicatorInfo";
        }
    }

    /**
     * ChairIndicatorSetReq and ChairIndicatorSetRes are distinct from the Info pair above. Passing
     * the Info request message to this constructor is a compile error, not a call to the wrong
     * function.
     */
    public static class ChairIndicatorSetRequest extends RoomRequest2<JmRoomExt.ChairIndicatorSetReq, JmRoomExt.ChairIndicatorSetRes> {
        public ChairIndicatorSetRequest(JmRoomExt.ChairIndicatorSetReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.ChairIndicatorSetRes getRspProxy() {
            return new JmRoomExt.ChairIndicatorSetRes();
        }

        @Override
        public String getFuncName() {
            return "ChairIndicatorSet";
        }
    }

    /**
     * GetIndicatorCfgReq keeps its Get prefix in the literal: the stem GetIndicatorCfg and the
     * function name "GetIndicatorCfg" are identical.
     */
    public static class GetIndicatorCfgRequest extends RoomRequest2<JmRoomExt.GetIndicatorCfgReq, JmRoomExt.GetIndicatorCfgRes> {
        public GetIndicatorCfgRequest(JmRoomExt.GetIndicatorCfgReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.GetIndicatorCfgRes getRspProxy() {
            return new JmRoomExt.GetIndicatorCfgRes();
        }

        @Override
        public String getFuncName() {
            return "GetIndicatorCfg";
        }
    }

    /**
     * Uses RedEnvelopeExt messages instead of JmRoomExt and pins the transport to the long link
     * only.
     */
    public static class GetRedEnvelopeInfoRequest extends RoomRequest2<RedEnvelopeExt.GetRedEnvelopeInfoReq, RedEnvelopeExt.GetRedEnvelopeInfoRes> {
        /**
         * The only constructor here that takes a RedEnvelopeExt message, and this class is the
         * only user of that import.
         */
        public GetRedEnvelopeInfoRequest(RedEnvelopeExt.GetRedEnvelopeInfoReq data) {
            super(data);
        }

        @Override
        public RedEnvelopeExt.GetRedEnvelopeInfoRes getRspProxy() {
            return new RedEnvelopeExt.GetRedEnvelopeInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetRedEnvelopeInfo";
        }

        /**
         * Both link flags are overridden as a pair so this request allows exactly one transport.
         * Flipping only one of them would allow both transports or neither.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        /**
         * Both flags are constants rather than checks of runtime state, so this request's
         * transport choice is the same for every instance.
         */
        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * Short link only, the reverse of GetRedEnvelopeInfoRequest.
     */
    public static class GiftEffectsThresholdRequest extends RoomRequest2<JmRoomExt.GiftEffectsThresholdReq, JmRoomExt.GiftEffectsThresholdRes> {
        public GiftEffectsThresholdRequest(JmRoomExt.GiftEffectsThresholdReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.GiftEffectsThresholdRes getRspProxy() {
            return new JmRoomExt.GiftEffectsThresholdRes();
        }

        @Override
        public String getFuncName() {
            return "GiftEffectsThreshold";
        }

        /**
         * Paired with shortLinkSupport returning true; together they keep this call off the long
         * link.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * Long link only. MicFaceListRequest and PlayerMicFaceCategoryRequest are short link only, so
     * the mic face calls do not share a transport.
     */
    public static class SendMicFaceRequest extends RoomRequest2<JmRoomExt.SendMicFaceReq, JmRoomExt.SendMicFaceRes> {
        public SendMicFaceRequest(JmRoomExt.SendMicFaceReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SendMicFaceRes getRspProxy() {
            return new JmRoomExt.SendMicFaceRes();
        }

        @Override
        public String getFuncName() {
            return "SendMicFace";
        }

        /**
         * Paired with shortLinkSupport returning false, so this call is never offered the short
         * link.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * Short link only, unlike SendMicFaceRequest, which is long link only.
     */
    public static class MicFaceListRequest extends RoomRequest2<JmRoomExt.MicFaceListReq, JmRoomExt.MicFaceListRes> {
        public MicFaceListRequest(JmRoomExt.MicFaceListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.MicFaceListRes getRspProxy() {
            return new JmRoomExt.MicFaceListRes();
        }

        @Override
        public String getFuncName() {
            return "MicFaceList";
        }

        /**
         * Returns false, so together with shortLinkSupport returning true, MicFaceList is never
         * offered the long link that SendMicFaceRequest is pinned to.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * Short link only, matching MicFaceListRequest.
     */
    public static class PlayerMicFaceCategoryRequest extends RoomRequest2<JmRoomExt.PlayerMicFaceCategoryReq, JmRoomExt.PlayerMicFaceCategoryRes> {
        public PlayerMicFaceCategoryRequest(JmRoomExt.PlayerMicFaceCategoryReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.PlayerMicFaceCategoryRes getRspProxy() {
            return new JmRoomExt.PlayerMicFaceCategoryRes();
        }

        @Override
        public String getFuncName() {
            return "PlayerMicFaceCategory";
        }

        /**
         * Pinned the same way as MicFaceListRequest: false here and true from shortLinkSupport
         * below, both as constants.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * Inherits both link flags. The message stem GetRoomBg is exactly the function name.
     */
    public static class GetRoomBgRequest extends RoomRequest2<JmRoomExt.GetRoomBgReq, JmRoomExt.GetRoomBgRes> {
        public GetRoomBgRequest(JmRoomExt.GetRoomBgReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.GetRoomBgRes getRspProxy() {
            return new JmRoomExt.GetRoomBgRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomBg";
        }
    }

    /**
     * SwitchRoomModeRequest takes SwitchRoomModeReq, while SetRoomModeRequest further down takes
     * the Jm-prefixed JmSetRoomModeReq. The two mode calls therefore take messages of different
     * classes and cannot be swapped at the constructor.
     */
    public static class SwitchRoomModeRequest extends RoomRequest2<JmRoomExt.SwitchRoomModeReq, JmRoomExt.SwitchRoomModeRes> {
        public SwitchRoomModeRequest(JmRoomExt.SwitchRoomModeReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SwitchRoomModeRes getRspProxy() {
            return new JmRoomExt.SwitchRoomModeRes();
        }

        @Override
        public String getFuncName() {
            return "SwitchRoomMode";
        }
    }

    /**
     * The message types carry a Jm prefix that the function name drops. The string is
     * "RoomAdminInformation" with no prefix, and the same holds for every Jm-prefixed pair below.
     */
    public static class RoomAdminInformationRequest extends RoomRequest2<JmRoomExt.JmRoomAdminInformationReq, JmRoomExt.JmRoomAdminInformationRes> {
        public RoomAdminInformationRequest(JmRoomExt.JmRoomAdminInformationReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmRoomAdminInformationRes getRspProxy() {
            return new JmRoomExt.JmRoomAdminInformationRes();
        }

        @Override
        public String getFuncName() {
            return "RoomAdminInformation";
        }
    }

    /**
     * As with the other Jm-prefixed pairs, the function name omits the Jm prefix of
     * JmSetRoomChairCharmReq.
     */
    public static class SetRoomChairCharmRequest extends RoomRequest2<JmRoomExt.JmSetRoomChairCharmReq, JmRoomExt.JmSetRoomChairCharmRes> {
        public SetRoomChairCharmRequest(JmRoomExt.JmSetRoomChairCharmReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetRoomChairCharmRes getRspProxy() {
            return new JmRoomExt.JmSetRoomChairCharmRes();
        }

        @Override
        public String getFuncName() {
            return "SetRoomChairCharm";
        }
    }

    /**
     * SwitchRoomChairModeReq has no Jm prefix, unlike JmSetRoomChairCharmReq just above, so the
     * literal is the type name with only the Req suffix removed.
     */
    public static class SwitchRoomChairModeRequest extends RoomRequest2<JmRoomExt.SwitchRoomChairModeReq, JmRoomExt.SwitchRoomChairModeRes> {
        public SwitchRoomChairModeRequest(JmRoomExt.SwitchRoomChairModeReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SwitchRoomChairModeRes getRspProxy() {
            return new JmRoomExt.SwitchRoomChairModeRes();
        }

        @Override
        public String getFuncName() {
            return "SwitchRoomChairMode";
        }
    }

    /**
     * Trace: JmSetRoomModeReq with Jm and Req removed gives SetRoomMode, which is the literal
     * below. The link flags are inherited.
     */
    public static class SetRoomModeRequest extends RoomRequest2<JmRoomExt.JmSetRoomModeReq, JmRoomExt.JmSetRoomModeRes> {
        public SetRoomModeRequest(JmRoomExt.JmSetRoomModeReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetRoomModeRes getRspProxy() {
            return new JmRoomExt.JmSetRoomModeRes();
        }

        @Override
        public String getFuncName() {
            return "SetRoomMode";
        }
    }

    /**
     * JmCollectionRoomReq gives "CollectionRoom" by the same removal of Jm and Req, and the
     * inherited link flags apply.
     */
    public static class CollectionRoomRequest extends RoomRequest2<JmRoomExt.JmCollectionRoomReq, JmRoomExt.JmCollectionRoomRes> {
        public CollectionRoomRequest(JmRoomExt.JmCollectionRoomReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmCollectionRoomRes getRspProxy() {
            return new JmRoomExt.JmCollectionRoomRes();
        }

        @Override
        public String getFuncName() {
            return "CollectionRoom";
        }
    }

    /**
     * The constructor parameter is named req rather than data; this makes no difference to how the
     * request is passed up.
     */
    public static class UserVoteLogRequest extends RoomRequest2<JmRoomExt.JmUserVoteLogReq, JmRoomExt.JmUserVoteLogRes> {
        public UserVoteLogRequest(JmRoomExt.JmUserVoteLogReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmUserVoteLogRes getRspProxy() {
            return new JmRoomExt.JmUserVoteLogRes();
        }

        @Override
        public String getFuncName() {
            return "UserVoteLog";
        }
    }

    /**
     * Uses the same req parameter name as UserVoteLogRequest. JmRoomVoteLogReq and
     * JmUserVoteLogReq are separate classes, so a user vote log message cannot be passed to this
     * constructor.
     */
    public static class RoomVoteLogRequest extends RoomRequest2<JmRoomExt.JmRoomVoteLogReq, JmRoomExt.JmRoomVoteLogRes> {
        public RoomVoteLogRequest(JmRoomExt.JmRoomVoteLogReq req) {
            super(req);
        }

        @Override
        public JmRoomExt.JmRoomVoteLogRes getRspProxy() {
            return new JmRoomExt.JmRoomVoteLogRes();
        }

        @Override
        public String getFuncName() {
            return "RoomVoteLog";
        }
    }

    /**
     * JmNextRewardRoomReq maps to "NextRewardRoom", with no transport override.
     */
    public static class NextRewardRoomRequest extends RoomRequest2<JmRoomExt.JmNextRewardRoomReq, JmRoomExt.JmNextRewardRoomRes> {
        public NextRewardRoomRequest(JmRoomExt.JmNextRewardRoomReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmNextRewardRoomRes getRspProxy() {
            return new JmRoomExt.JmNextRewardRoomRes();
        }

        @Override
        public String getFuncName() {
            return "NextRewardRoom";
        }
    }

    /**
     * JmPlayersRoomsReq maps to "PlayersRooms", which keeps the plural on both words exactly as
     * the type name has it.
     */
    public static class PlayersRoomsRequest extends RoomRequest2<JmRoomExt.JmPlayersRoomsReq, JmRoomExt.JmPlayersRoomsRes> {
        public PlayersRoomsRequest(JmRoomExt.JmPlayersRoomsReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPlayersRoomsRes getRspProxy() {
            return new JmRoomExt.JmPlayersRoomsRes();
        }

        @Override
        public String getFuncName() {
            return "PlayersRooms";
        }
    }

    /**
     * Short link only. AllDecorateConfRequest, BuyDecorateRequest and UseDecorateRequest keep the
     * inherited link flags.
     */
    public static class BaseDecorateConfRequest extends RoomRequest2<JmRoomExt.JmBaseDecorateConfReq, JmRoomExt.JmBaseDecorateConfRes> {
        public BaseDecorateConfRequest(JmRoomExt.JmBaseDecorateConfReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmBaseDecorateConfRes getRspProxy() {
            return new JmRoomExt.JmBaseDecorateConfRes();
        }

        @Override
        public String getFuncName() {
            return "BaseDecorateConf";
        }

        /**
         * Set together with shortLinkSupport so the pinned transport does not depend on inherited
         * values.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * BuyDecorateRequest keeps the inherited transport, while BaseDecorateConfRequest pins the
     * short link, so the decorate calls do not all fix their transport in this class. If a flag is
     * added here, change both flags together.
     */
    public static class BuyDecorateRequest extends RoomRequest2<JmRoomExt.JmBuyDecorateReq, JmRoomExt.JmBuyDecorateRes> {
        public BuyDecorateRequest(JmRoomExt.JmBuyDecorateReq data) {
            super(data);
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
     * JmUseDecorateReq maps to "UseDecorate". Like BuyDecorateRequest, it inherits both link
     * flags.
     */
    public static class UseDecorateRequest extends RoomRequest2<JmRoomExt.JmUseDecorateReq, JmRoomExt.JmUseDecorateRes> {
        public UseDecorateRequest(JmRoomExt.JmUseDecorateReq data) {
            super(data);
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

    /**
     * Uses its own JmAllDecorateConfRes, a different class from the JmBaseDecorateConfRes of the
     * short-link-only BaseDecorateConfRequest, and it does not pin a transport.
     */
    public static class AllDecorateConfRequest extends RoomRequest2<JmRoomExt.JmAllDecorateConfReq, JmRoomExt.JmAllDecorateConfRes> {
        public AllDecorateConfRequest(JmRoomExt.JmAllDecorateConfReq data) {
            super(data);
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

    /**
     * JmFirstChargeWindowReq maps directly to "FirstChargeWindow". Compare FirstChargeTipRequest
     * next, whose literal cannot be derived from its types.
     */
    public static class FirstChargeWindowRequest extends RoomRequest2<JmRoomExt.JmFirstChargeWindowReq, JmRoomExt.JmFirstChargeWindowRes> {
        public FirstChargeWindowRequest(JmRoomExt.JmFirstChargeWindowReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmFirstChargeWindowRes getRspProxy() {
            return new JmRoomExt.JmFirstChargeWindowRes();
        }

        @Override
        public String getFuncName() {
            return "FirstChargeWindow";
        }
    }

    /**
     * The message types are JmFirstChargeReq and JmFirstChargeRes, but the function name is
     * "FirstChargeTip". The name cannot be produced by stripping the prefix from the type name.
     */
    public static class FirstChargeTipRequest extends RoomRequest2<JmRoomExt.JmFirstChargeReq, JmRoomExt.JmFirstChargeRes> {
        public FirstChargeTipRequest(JmRoomExt.JmFirstChargeReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmFirstChargeRes getRspProxy() {
            return new JmRoomExt.JmFirstChargeRes();
        }

        @Override
        public String getFuncName() {
            return "FirstChargeTip";
        }
    }

    /**
     * Uses JmBillExt messages rather than JmRoomExt. Only this class and DispatchWindowConfRequest
     * do so.
     */
    public static class DispatchWindowEnterRequest extends RoomRequest2<JmBillExt.JmDispatchWindowEnterReq, JmBillExt.JmDispatchWindowEnterRes> {
        public DispatchWindowEnterRequest(JmBillExt.JmDispatchWindowEnterReq data) {
            super(data);
        }

        @Override
        public JmBillExt.JmDispatchWindowEnterRes getRspProxy() {
            return new JmBillExt.JmDispatchWindowEnterRes();
        }

        @Override
        public String getFuncName() {
            return "DispatchWindowEnter";
        }
    }

    /**
     * Second of the two JmBillExt requests, paired with DispatchWindowEnterRequest.
     */
    public static class DispatchWindowConfRequest extends RoomRequest2<JmBillExt.JmDispatchWindowConfReq, JmBillExt.JmDispatchWindowConfRes> {
        public DispatchWindowConfRequest(JmBillExt.JmDispatchWindowConfReq data) {
            super(data);
        }

        @Override
        public JmBillExt.JmDispatchWindowConfRes getRspProxy() {
            return new JmBillExt.JmDispatchWindowConfRes();
        }

        @Override
        public String getFuncName() {
            return "DispatchWindowConf";
        }
    }

    /**
     * Its name resembles the two dispatch window requests above, but it uses JmRoomExt, not
     * JmBillExt. JmCancelReceiveWindowReq maps to "CancelReceiveWindow".
     */
    public static class CancelReceiveWindowRequest extends RoomRequest2<JmRoomExt.JmCancelReceiveWindowReq, JmRoomExt.JmCancelReceiveWindowRes> {
        public CancelReceiveWindowRequest(JmRoomExt.JmCancelReceiveWindowReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmCancelReceiveWindowRes getRspProxy() {
            return new JmRoomExt.JmCancelReceiveWindowRes();
        }

        @Override
        public String getFuncName() {
            return "CancelReceiveWindow";
        }
    }

    /**
     * JmClearChairCharmReq maps to "ClearChairCharm". Its pair is separate from the
     * JmSetRoomChairCharmReq used by SetRoomChairCharmRequest.
     */
    public static class ClearChairCharmRequest extends RoomRequest2<JmRoomExt.JmClearChairCharmReq, JmRoomExt.JmClearChairCharmRes> {
        public ClearChairCharmRequest(JmRoomExt.JmClearChairCharmReq data) {
            super(data);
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

    /**
     * Short link only. The message types are JmNewestSendChat without the Get that appears in the
     * function name.
     */
    public static class GetNewestSendChatRequest extends RoomRequest2<JmRoomExt.JmNewestSendChatReq, JmRoomExt.JmNewestSendChatRes> {
        public GetNewestSendChatRequest(JmRoomExt.JmNewestSendChatReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmNewestSendChatRes getRspProxy() {
            return new JmRoomExt.JmNewestSendChatRes();
        }

        @Override
        public String getFuncName() {
            return "GetNewestSendChat";
        }

        /**
         * Paired with shortLinkSupport returning true; together they keep this call off the long
         * link.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * SetPresenterWelcomeInfoRequest and PresenterWelcomeInfoRequest differ only by the Set
     * prefix, both in their message types and in their literals. A literal that lost its Set would
     * still compile and would name the other function.
     */
    public static class SetPresenterWelcomeInfoRequest extends RoomRequest2<JmRoomExt.JmSetPresenterWelcomeInfoReq, JmRoomExt.JmSetPresenterWelcomeInfoRes> {
        public SetPresenterWelcomeInfoRequest(JmRoomExt.JmSetPresenterWelcomeInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetPresenterWelcomeInfoRes getRspProxy() {
            return new JmRoomExt.JmSetPresenterWelcomeInfoRes();
        }

        @Override
        public String getFuncName() {
            return "SetPresenterWelcomeInfo";
        }
    }

    /**
     * JmPresenterWelcomeInfoReq maps to "PresenterWelcomeInfo". Its response class is separate
     * from the JmSetPresenterWelcomeInfoRes of the Set variant.
     */
    public static class PresenterWelcomeInfoRequest extends RoomRequest2<JmRoomExt.JmPresenterWelcomeInfoReq, JmRoomExt.JmPresenterWelcomeInfoRes> {
        public PresenterWelcomeInfoRequest(JmRoomExt.JmPresenterWelcomeInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPresenterWelcomeInfoRes getRspProxy() {
            return new JmRoomExt.JmPresenterWelcomeInfoRes();
        }

        @Override
        public String getFuncName() {
            return "PresenterWelcomeInfo";
        }
    }

    /**
     * JmSetPresenterReq maps to "SetPresenter". PresenterListRequest below uses the shared player
     * list pair, not a presenter-specific type.
     */
    public static class SetPresenterRequest extends RoomRequest2<JmRoomExt.JmSetPresenterReq, JmRoomExt.JmSetPresenterRes> {
        public SetPresenterRequest(JmRoomExt.JmSetPresenterReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetPresenterRes getRspProxy() {
            return new JmRoomExt.JmSetPresenterRes();
        }

        @Override
        public String getFuncName() {
            return "SetPresenter";
        }
    }

    /**
     * Shares JmRoomPlayerListReq and JmPlayerListRes with GetPlayerListRequest,
     * GetAdminListRequest and GetBlackListRequest. For these four calls the message types are
     * identical, so the function name is the only thing that selects which list is asked for.
     */
    public static class PresenterListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {
        public PresenterListRequest(JmRoomExt.JmRoomPlayerListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }

        @Override
        public String getFuncName() {
            return "PresenterList";
        }
    }

    /**
     * JmChangeChairReq maps to "ChangeChair" with the verb first, whereas the chair sit, move and
     * leave messages put Chair first.
     */
    public static class ChangeChairRequest extends RoomRequest2<JmRoomExt.JmChangeChairReq, JmRoomExt.JmChangeChairRes> {
        public ChangeChairRequest(JmRoomExt.JmChangeChairReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmChangeChairRes getRspProxy() {
            return new JmRoomExt.JmChangeChairRes();
        }

        @Override
        public String getFuncName() {
            return "ChangeChair";
        }
    }

    /**
     * The request type is spelled JmAcceptSendBilReq while the response is JmAcceptSendBillRes.
     * Each must be referenced exactly as spelled here for the generic arguments to resolve.
     */
    public static class AcceptSendBillRequest extends RoomRequest2<JmRoomExt.JmAcceptSendBilReq, JmRoomExt.JmAcceptSendBillRes> {
        public AcceptSendBillRequest(JmRoomExt.JmAcceptSendBilReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmAcceptSendBillRes getRspProxy() {
            return new JmRoomExt.JmAcceptSendBillRes();
        }

        @Override
        public String getFuncName() {
            return "AcceptSendBill";
        }
    }

    /**
     * Each of the six LuckyDraw requests has its own Jm-prefixed pair. For each one, removing Jm
     * and Req from the request type gives the literal; for example, JmLuckyDrawStageReq gives
     * LuckyDrawStage.
     */
    public static class LuckyDrawStageRequest extends RoomRequest2<JmRoomExt.JmLuckyDrawStageReq, JmRoomExt.JmLuckyDrawStageRes> {
        public LuckyDrawStageRequest(JmRoomExt.JmLuckyDrawStageReq data) {
            super(data);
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

    /**
     * JmLuckyDrawCancelReq maps to "LuckyDrawCancel". None of the LuckyDraw requests overrides the
     * link flags.
     */
    public static class LuckyDrawCancelRequest extends RoomRequest2<JmRoomExt.JmLuckyDrawCancelReq, JmRoomExt.JmLuckyDrawCancelRes> {
        public LuckyDrawCancelRequest(JmRoomExt.JmLuckyDrawCancelReq data) {
            super(data);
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

    /**
     * JmLuckyDrawSignUpReq maps to "LuckyDrawSignUp", and the literal keeps the capital U of the
     * type name.
     */
    public static class LuckyDrawSignUpRequest extends RoomRequest2<JmRoomExt.JmLuckyDrawSignUpReq, JmRoomExt.JmLuckyDrawSignUpRes> {
        public LuckyDrawSignUpRequest(JmRoomExt.JmLuckyDrawSignUpReq data) {
            super(data);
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
     * JmLuckyDrawEndReq maps to "LuckyDrawEnd". Its response class, JmLuckyDrawEndRes, differs
     * from that of LuckyDrawCancelRequest.
     */
    public static class LuckyDrawEndRequest extends RoomRequest2<JmRoomExt.JmLuckyDrawEndReq, JmRoomExt.JmLuckyDrawEndRes> {
        public LuckyDrawEndRequest(JmRoomExt.JmLuckyDrawEndReq data) {
            super(data);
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
     * JmLuckyDrawMakeResultReq maps to "LuckyDrawMakeResult" once Jm and Req are removed.
     */
    public static class LuckyDrawMakeResultRequest extends RoomRequest2<JmRoomExt.JmLuckyDrawMakeResultReq, JmRoomExt.JmLuckyDrawMakeResultRes> {
        public LuckyDrawMakeResultRequest(JmRoomExt.JmLuckyDrawMakeResultReq data) {
            super(data);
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

    /**
     * JmLuckyDrawStartReq maps to "LuckyDrawStart". Here the verb follows the feature word, while
     * StartVoteRequest and StartMateChoiceRequest put Start first.
     */
    public static class LuckyDrawStartRequest extends RoomRequest2<JmRoomExt.JmLuckyDrawStartReq, JmRoomExt.JmLuckyDrawStartRes> {
        public LuckyDrawStartRequest(JmRoomExt.JmLuckyDrawStartReq data) {
            super(data);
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
     * JmChangeRoomImageReq maps to "ChangeRoomImage". UpdateRoomImageRequest further down uses a
     * different pair, JmUpdateRoomImageReq, and a different literal.
     */
    public static class ChangeRoomImageRequest extends RoomRequest2<JmRoomExt.JmChangeRoomImageReq, JmRoomExt.JmChangeRoomImageRes> {
        public ChangeRoomImageRequest(JmRoomExt.JmChangeRoomImageReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmChangeRoomImageRes getRspProxy() {
            return new JmRoomExt.JmChangeRoomImageRes();
        }

        @Override
        public String getFuncName() {
            return "ChangeRoomImage";
        }
    }

    /**
     * JmRoomImageListReq maps to "RoomImageList", and the transport flags are inherited.
     */
    public static class RoomImageListRequest extends RoomRequest2<JmRoomExt.JmRoomImageListReq, JmRoomExt.JmRoomImageListRes> {
        public RoomImageListRequest(JmRoomExt.JmRoomImageListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmRoomImageListRes getRspProxy() {
            return new JmRoomExt.JmRoomImageListRes();
        }

        @Override
        public String getFuncName() {
            return "RoomImageList";
        }
    }

    /**
     * The request type JmClearChairQueueReq puts Clear first, so the literal equals the stem,
     * unlike JmChairQueueJumpReq and JmChairQueueOptReq, whose function names reorder the words.
     */
    public static class ClearChairQueueRequest extends RoomRequest2<JmRoomExt.JmClearChairQueueReq, JmRoomExt.JmClearChairQueueRes> {
        public ClearChairQueueRequest(JmRoomExt.JmClearChairQueueReq data) {
            super(data);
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

    /**
     * JmGetRoomConfReq maps to "GetRoomConf" and keeps Get, the same as JmGetForbidSpeakStateReq.
     */
    public static class GetRoomConfRequest extends RoomRequest2<JmRoomExt.JmGetRoomConfReq, JmRoomExt.JmGetRoomConfRes> {
        public GetRoomConfRequest(JmRoomExt.JmGetRoomConfReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmGetRoomConfRes getRspProxy() {
            return new JmRoomExt.JmGetRoomConfRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomConf";
        }
    }

    /**
     * JmLockAllChairReq maps to "LockAllChair", and both link flags are inherited.
     */
    public static class LockAllChairRequest extends RoomRequest2<JmRoomExt.JmLockAllChairReq, JmRoomExt.JmLockAllChairRes> {
        public LockAllChairRequest(JmRoomExt.JmLockAllChairReq data) {
            super(data);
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
     * JmBroadFriendRoomIdReq maps to "BroadFriendRoomId", keeping the lower-case d of Id exactly
     * as the type name has it.
     */
    public static class BroadFriendRoomIdRequest extends RoomRequest2<JmRoomExt.JmBroadFriendRoomIdReq, JmRoomExt.JmBroadFriendRoomIdRes> {
        public BroadFriendRoomIdRequest(JmRoomExt.JmBroadFriendRoomIdReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmBroadFriendRoomIdRes getRspProxy() {
            return new JmRoomExt.JmBroadFriendRoomIdRes();
        }

        @Override
        public String getFuncName() {
            return "BroadFriendRoomId";
        }
    }

    /**
     * PublishVoteRequest, GetVoteInfoRequest, VoteRequest and StartVoteRequest use four separate
     * Jm-prefixed pairs, so each vote response is a different class. JmPublishVoteReq maps to
     * "PublishVote".
     */
    public static class PublishVoteRequest extends RoomRequest2<JmRoomExt.JmPublishVoteReq, JmRoomExt.JmPublishVoteRes> {
        public PublishVoteRequest(JmRoomExt.JmPublishVoteReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPublishVoteRes getRspProxy() {
            return new JmRoomExt.JmPublishVoteRes();
        }

        @Override
        public String getFuncName() {
            return "PublishVote";
        }
    }

    /**
     * JmGetVoteInfoReq keeps Get in the literal "GetVoteInfo".
     */
    public static class GetVoteInfoRequest extends RoomRequest2<JmRoomExt.JmGetVoteInfoReq, JmRoomExt.JmGetVoteInfoRes> {
        public GetVoteInfoRequest(JmRoomExt.JmGetVoteInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmGetVoteInfoRes getRspProxy() {
            return new JmRoomExt.JmGetVoteInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetVoteInfo";
        }
    }

    /**
     * The shortest mapping here: JmVoteReq with Jm and Req removed leaves "Vote".
     */
    public static class VoteRequest extends RoomRequest2<JmRoomExt.JmVoteReq, JmRoomExt.JmVoteRes> {
        public VoteRequest(JmRoomExt.JmVoteReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmVoteRes getRspProxy() {
            return new JmRoomExt.JmVoteRes();
        }

        @Override
        public String getFuncName() {
            return "Vote";
        }
    }

    /**
     * JmStartVoteReq maps to "StartVote", with Start first.
     */
    public static class StartVoteRequest extends RoomRequest2<JmRoomExt.JmStartVoteReq, JmRoomExt.JmStartVoteRes> {
        public StartVoteRequest(JmRoomExt.JmStartVoteReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmStartVoteRes getRspProxy() {
            return new JmRoomExt.JmStartVoteRes();
        }

        @Override
        public String getFuncName() {
            return "StartVote";
        }
    }

    /**
     * JmDragonBallReq maps to "DragonBall", and the link flags are inherited.
     */
    public static class DragonBallRequest extends RoomRequest2<JmRoomExt.JmDragonBallReq, JmRoomExt.JmDragonBallRes> {
        public DragonBallRequest(JmRoomExt.JmDragonBallReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmDragonBallRes getRspProxy() {
            return new JmRoomExt.JmDragonBallRes();
        }

        @Override
        public String getFuncName() {
            return "DragonBall";
        }
    }

    /**
     * MateChoiceResultRequest, MateChoiceChairRequest and StartMateChoiceRequest each have their
     * own pair. JmMateChoiceResultReq maps to "MateChoiceResult".
     */
    public static class MateChoiceResultRequest extends RoomRequest2<JmRoomExt.JmMateChoiceResultReq, JmRoomExt.JmMateChoiceResultRes> {
        public MateChoiceResultRequest(JmRoomExt.JmMateChoiceResultReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmMateChoiceResultRes getRspProxy() {
            return new JmRoomExt.JmMateChoiceResultRes();
        }

        @Override
        public String getFuncName() {
            return "MateChoiceResult";
        }
    }

    /**
     * JmMateChoiceChairReq maps to "MateChoiceChair", with no transport override.
     */
    public static class MateChoiceChairRequest extends RoomRequest2<JmRoomExt.JmMateChoiceChairReq, JmRoomExt.JmMateChoiceChairRes> {
        public MateChoiceChairRequest(JmRoomExt.JmMateChoiceChairReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmMateChoiceChairRes getRspProxy() {
            return new JmRoomExt.JmMateChoiceChairRes();
        }

        @Override
        public String getFuncName() {
            return "MateChoiceChair";
        }
    }

    /**
     * JmStartMateChoiceReq maps to "StartMateChoice", with Start first, unlike
     * LuckyDrawStartRequest.
     */
    public static class StartMateChoiceRequest extends RoomRequest2<JmRoomExt.JmStartMateChoiceReq, JmRoomExt.JmStartMateChoiceRes> {
        public StartMateChoiceRequest(JmRoomExt.JmStartMateChoiceReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmStartMateChoiceRes getRspProxy() {
            return new JmRoomExt.JmStartMateChoiceRes();
        }

        @Override
        public String getFuncName() {
            return "StartMateChoice";
        }
    }

    /**
     * JmGetWorldGiftReq maps to "GetWorldGift", keeping Get.
     */
    public static class GetWorldGiftRequest extends RoomRequest2<JmRoomExt.JmGetWorldGiftReq, JmRoomExt.JmGetWorldGiftRes> {
        public GetWorldGiftRequest(JmRoomExt.JmGetWorldGiftReq data) {
            super(data);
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
     * The message pair is JmChatReq and JmChatRes, while the function name is "SendChat". The
     * string and the type names diverge here too.
     */
    public static class SendChatRequest extends RoomRequest2<JmRoomExt.JmChatReq, JmRoomExt.JmChatRes> {
        public SendChatRequest(JmRoomExt.JmChatReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmChatRes getRspProxy() {
            return new JmRoomExt.JmChatRes();
        }

        @Override
        public String getFuncName() {
            return "SendChat";
        }
    }

    /**
     * JmPresentFlowerReq maps to "PresentFlower". This class inherits both link flags, while
     * GetFlowerInfoRequest fixes its own.
     */
    public static class PresentFlowerRequest extends RoomRequest2<JmRoomExt.JmPresentFlowerReq, JmRoomExt.JmPresentFlowerRes> {
        public PresentFlowerRequest(JmRoomExt.JmPresentFlowerReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPresentFlowerRes getRspProxy() {
            return new JmRoomExt.JmPresentFlowerRes();
        }

        @Override
        public String getFuncName() {
            return "PresentFlower";
        }
    }

    /**
     * Long link only. PresentFlowerRequest, which works on the same flower feature, keeps the
     * inherited flags.
     */
    public static class GetFlowerInfoRequest extends RoomRequest2<JmRoomExt.JmFlowerInfoReq, JmRoomExt.JmFlowerInfoRes> {
        public GetFlowerInfoRequest(JmRoomExt.JmFlowerInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmFlowerInfoRes getRspProxy() {
            return new JmRoomExt.JmFlowerInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetFlowerInfo";
        }

        /**
         * Paired with shortLinkSupport returning false so this call is offered only the long link.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * The messages are JmChairQueueJumpReq and JmChairQueueJumpRes, but the function name puts the
     * words in the order "JumpChairQueue". The string cannot be built from the type name.
     */
    public static class JumpChairQueueRequest extends RoomRequest2<JmRoomExt.JmChairQueueJumpReq, JmRoomExt.JmChairQueueJumpRes> {
        public JumpChairQueueRequest(JmRoomExt.JmChairQueueJumpReq data) {
            super(data);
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

    /**
     * As with JumpChairQueueRequest, the message types read JmChairQueueOpt while the function
     * name reads "OptChairQueue".
     */
    public static class OptChairQueueRequest extends RoomRequest2<JmRoomExt.JmChairQueueOptReq, JmRoomExt.JmChairQueueOptRes> {
        public OptChairQueueRequest(JmRoomExt.JmChairQueueOptReq data) {
            super(data);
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
     * Long link only. JumpChairQueueRequest, OptChairQueueRequest and ClearChairQueueRequest keep
     * the inherited flags.
     */
    public static class GetChairQueueRequest extends RoomRequest2<JmRoomExt.JmChairQueueReq, JmRoomExt.JmChairQueueRes> {
        public GetChairQueueRequest(JmRoomExt.JmChairQueueReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmChairQueueRes getRspProxy() {
            return new JmRoomExt.JmChairQueueRes();
        }

        @Override
        public String getFuncName() {
            return "GetChairQueue";
        }

        /**
         * Paired with shortLinkSupport returning false, so this call is offered only the long
         * link.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * The messages are JmChairLeaveReq and JmChairLeaveRes, while the function name is
     * "LeaveChair". MoveChairRequest and SitChairRequest follow the same reversed order.
     */
    public static class LeaveChairRequest extends RoomRequest2<JmRoomExt.JmChairLeaveReq, JmRoomExt.JmChairLeaveRes> {
        public LeaveChairRequest(JmRoomExt.JmChairLeaveReq data) {
            super(data);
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
     * Trace: JmChairMoveReq without Jm and Req is ChairMove, but the literal is MoveChair, so the
     * literal cannot be produced from the type.
     */
    public static class MoveChairRequest extends RoomRequest2<JmRoomExt.JmChairMoveReq, JmRoomExt.JmChairMoveRes> {
        public MoveChairRequest(JmRoomExt.JmChairMoveReq data) {
            super(data);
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

    /**
     * Trace: JmChairSitReq gives ChairSit, while the literal reads SitChair.
     */
    public static class SitChairRequest extends RoomRequest2<JmRoomExt.JmChairSitReq, JmRoomExt.JmChairSitRes> {
        public SitChairRequest(JmRoomExt.JmChairSitReq data) {
            super(data);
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
     * The class name and the literal read SetAccompanyOnOff, but the messages are
     * JmAccompanyOnOffReq and JmAccompanyOnOffRes, with no Set. The literal adds the Set.
     */
    public static class SetAccompanyOnOffRequest extends RoomRequest2<JmRoomExt.JmAccompanyOnOffReq, JmRoomExt.JmAccompanyOnOffRes> {
        public SetAccompanyOnOffRequest(JmRoomExt.JmAccompanyOnOffReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmAccompanyOnOffRes getRspProxy() {
            return new JmRoomExt.JmAccompanyOnOffRes();
        }

        @Override
        public String getFuncName() {
            return "SetAccompanyOnOff";
        }
    }

    /**
     * The same pattern: JmChairSpeakOnOffReq has no Set, yet the literal is "SetChairSpeakOnOff".
     */
    public static class SetChairSpeakOnOffRequest extends RoomRequest2<JmRoomExt.JmChairSpeakOnOffReq, JmRoomExt.JmChairSpeakOnOffRes> {
        public SetChairSpeakOnOffRequest(JmRoomExt.JmChairSpeakOnOffReq data) {
            super(data);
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

    /**
     * JmChairSpeakReq lacks the OnOff suffix of the request above. SetChairSpeakRequest and
     * SetChairSpeakOnOffRequest therefore take different message classes, and their literals
     * differ only at the end.
     */
    public static class SetChairSpeakRequest extends RoomRequest2<JmRoomExt.JmChairSpeakReq, JmRoomExt.JmChairSpeakRes> {
        public SetChairSpeakRequest(JmRoomExt.JmChairSpeakReq data) {
            super(data);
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
     * JmChairStatusReq gives ChairStatus, and the literal prepends Set, as for the two chair speak
     * requests.
     */
    public static class SetChairStatusRequest extends RoomRequest2<JmRoomExt.JmChairStatusReq, JmRoomExt.JmChairStatusRes> {
        public SetChairStatusRequest(JmRoomExt.JmChairStatusReq data) {
            super(data);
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

    /**
     * Long link only. The messages are JmGetRoomRankReq and JmGetRoomRankRes, and the function
     * name adds "List".
     */
    public static class GetRoomRankListRequest extends RoomRequest2<JmRoomExt.JmGetRoomRankReq, JmRoomExt.JmGetRoomRankRes> {
        public GetRoomRankListRequest(JmRoomExt.JmGetRoomRankReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmGetRoomRankRes getRspProxy() {
            return new JmRoomExt.JmGetRoomRankRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomRankList";
        }

        /**
         * Overridden together with shortLinkSupport so exactly one transport is allowed for this
         * call.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * Of the four requests built on JmRoomPlayerListReq and JmPlayerListRes, this is the only one
     * that pins its transport. It is long link only, while PresenterListRequest,
     * GetAdminListRequest and GetBlackListRequest keep whatever RoomRequest provides.
     */
    public static class GetPlayerListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {
        public GetPlayerListRequest(JmRoomExt.JmRoomPlayerListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerList";
        }

        /**
         * Overridden together with shortLinkSupport so that this call states exactly one
         * transport, whatever the inherited values are.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * Same message pair as GetPlayerListRequest, but the link flags are not overridden, so this
     * call keeps the inherited transport settings.
     */
    public static class GetAdminListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {
        public GetAdminListRequest(JmRoomExt.JmRoomPlayerListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }

        @Override
        public String getFuncName() {
            return "GetAdminList";
        }
    }

    /**
     * Same message pair and inherited link flags as GetAdminListRequest; only "GetBlackList"
     * differs.
     */
    public static class GetBlackListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {
        public GetBlackListRequest(JmRoomExt.JmRoomPlayerListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }

        @Override
        public String getFuncName() {
            return "GetBlackList";
        }
    }

    /**
     * JmKickoutRoomReq maps to "KickoutRoom", with Kickout as one word and a lower-case o.
     */
    public static class KickoutRoomRequest extends RoomRequest2<JmRoomExt.JmKickoutRoomReq, JmRoomExt.JmKickoutRoomRes> {
        public KickoutRoomRequest(JmRoomExt.JmKickoutRoomReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmKickoutRoomRes getRspProxy() {
            return new JmRoomExt.JmKickoutRoomRes();
        }

        @Override
        public String getFuncName() {
            return "KickoutRoom";
        }
    }

    /**
     * The function name keeps the Get of JmGetForbidSpeakStateReq, whereas GetRoomPasswordRequest
     * adds a Get that JmRoomPasswordReq lacks. Each literal has to be taken as written, not from a
     * rule.
     */
    public static class GetForbidSpeakStateRequest extends RoomRequest2<JmRoomExt.JmGetForbidSpeakStateReq, JmRoomExt.JmGetForbidSpeakStateRes> {
        public GetForbidSpeakStateRequest(JmRoomExt.JmGetForbidSpeakStateReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmGetForbidSpeakStateRes getRspProxy() {
            return new JmRoomExt.JmGetForbidSpeakStateRes();
        }

        @Override
        public String getFuncName() {
            return "GetForbidSpeakState";
        }
    }

    /**
     * JmForbidSpeakReq maps to "ForbidSpeak". Its pair differs from the JmGetForbidSpeakStateReq
     * pair above.
     */
    public static class ForbidSpeakRequest extends RoomRequest2<JmRoomExt.JmForbidSpeakReq, JmRoomExt.JmForbidSpeakRes> {
        public ForbidSpeakRequest(JmRoomExt.JmForbidSpeakReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmForbidSpeakRes getRspProxy() {
            return new JmRoomExt.JmForbidSpeakRes();
        }

        @Override
        public String getFuncName() {
            return "ForbidSpeak";
        }
    }

    /**
     * Function name "GetRoomPassword" for message types JmRoomPasswordReq and JmRoomPasswordRes.
     */
    public static class GetRoomPasswordRequest extends RoomRequest2<JmRoomExt.JmRoomPasswordReq, JmRoomExt.JmRoomPasswordRes> {
        public GetRoomPasswordRequest(JmRoomExt.JmRoomPasswordReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmRoomPasswordRes getRspProxy() {
            return new JmRoomExt.JmRoomPasswordRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomPassword";
        }
    }

    /**
     * JmSetRoomAdminReq maps to "SetRoomAdmin". GetAdminListRequest uses the shared player list
     * pair, not this one.
     */
    public static class SetRoomAdminRequest extends RoomRequest2<JmRoomExt.JmSetRoomAdminReq, JmRoomExt.JmSetRoomAdminRes> {
        public SetRoomAdminRequest(JmRoomExt.JmSetRoomAdminReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetRoomAdminRes getRspProxy() {
            return new JmRoomExt.JmSetRoomAdminRes();
        }

        @Override
        public String getFuncName() {
            return "SetRoomAdmin";
        }
    }

    /**
     * JmSetReceptionReq maps to "SetReception", with the inherited link flags.
     */
    public static class SetReceptionRequest extends RoomRequest2<JmRoomExt.JmSetReceptionReq, JmRoomExt.JmSetReceptionRes> {
        public SetReceptionRequest(JmRoomExt.JmSetReceptionReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetReceptionRes getRspProxy() {
            return new JmRoomExt.JmSetReceptionRes();
        }

        @Override
        public String getFuncName() {
            return "SetReception";
        }
    }

    /**
     * JmUpdateRoomImageReq maps to "UpdateRoomImage". ChangeRoomImageRequest is a separate call
     * with its own pair.
     */
    public static class UpdateRoomImageRequest extends RoomRequest2<JmRoomExt.JmUpdateRoomImageReq, JmRoomExt.JmUpdateRoomImageRes> {
        public UpdateRoomImageRequest(JmRoomExt.JmUpdateRoomImageReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmUpdateRoomImageRes getRspProxy() {
            return new JmRoomExt.JmUpdateRoomImageRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateRoomImage";
        }
    }

    /**
     * The message types here have no Jm prefix, so the function name matches the type stem
     * directly. SudGameConfRequest is the exception.
     */
    public static class SudGameListRequest extends RoomRequest2<JmRoomExt.SudGameListReq, JmRoomExt.SudGameListRes> {
        public SudGameListRequest(JmRoomExt.SudGameListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameListRes getRspProxy() {
            return new JmRoomExt.SudGameListRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameList";
        }
    }

    /**
     * SudGameManagerReq maps to "SudGameManager", with no prefix to remove.
     */
    public static class SudGameManagerRequest extends RoomRequest2<JmRoomExt.SudGameManagerReq, JmRoomExt.SudGameManagerRes> {
        public SudGameManagerRequest(JmRoomExt.SudGameManagerReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameManagerRes getRspProxy() {
            return new JmRoomExt.SudGameManagerRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameManager";
        }
    }

    /**
     * SudGameGetAvailablePropsReq keeps Get in the middle of its stem, and the literal repeats the
     * stem as "SudGameGetAvailableProps".
     */
    public static class SudGameGetAvailablePropsRequest extends RoomRequest2<JmRoomExt.SudGameGetAvailablePropsReq, JmRoomExt.SudGameGetAvailablePropsRes> {
        public SudGameGetAvailablePropsRequest(JmRoomExt.SudGameGetAvailablePropsReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameGetAvailablePropsRes getRspProxy() {
            return new JmRoomExt.SudGameGetAvailablePropsRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameGetAvailableProps";
        }
    }

    /**
     * SudGameInfoReq maps to "SudGameInfo", and both link flags are inherited.
     */
    public static class SudGameInfoRequest extends RoomRequest2<JmRoomExt.SudGameInfoReq, JmRoomExt.SudGameInfoRes> {
        public SudGameInfoRequest(JmRoomExt.SudGameInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameInfoRes getRspProxy() {
            return new JmRoomExt.SudGameInfoRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameInfo";
        }
    }

    /**
     * SudGameCreateOrderReq maps to "SudGameCreateOrder". Like every other SudGame call here, it
     * inherits both link flags.
     */
    public static class SudGameCreateOrderRequest extends RoomRequest2<JmRoomExt.SudGameCreateOrderReq, JmRoomExt.SudGameCreateOrderRes> {
        public SudGameCreateOrderRequest(JmRoomExt.SudGameCreateOrderReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameCreateOrderRes getRspProxy() {
            return new JmRoomExt.SudGameCreateOrderRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameCreateOrder";
        }
    }

    /**
     * SudGameJoinAndExitReq maps to "SudGameJoinAndExit", so one literal covers both Join and
     * Exit.
     */
    public static class SudGameJoinAndExitRequest extends RoomRequest2<JmRoomExt.SudGameJoinAndExitReq, JmRoomExt.SudGameJoinAndExitRes> {
        public SudGameJoinAndExitRequest(JmRoomExt.SudGameJoinAndExitReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameJoinAndExitRes getRspProxy() {
            return new JmRoomExt.SudGameJoinAndExitRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameJoinAndExit";
        }
    }

    /**
     * SudGameGetCodeReq maps to "SudGameGetCode", which keeps Get inside the stem.
     */
    public static class SudGameGetCodeRequest extends RoomRequest2<JmRoomExt.SudGameGetCodeReq, JmRoomExt.SudGameGetCodeRes> {
        public SudGameGetCodeRequest(JmRoomExt.SudGameGetCodeReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SudGameGetCodeRes getRspProxy() {
            return new JmRoomExt.SudGameGetCodeRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameGetCode";
        }
    }

    /**
     * The messages are GetSudGameConfReq and GetSudGameConfRes, but the function name is
     * "SudGameConf" without the Get. The class name follows the function name, not the message
     * names.
     */
    public static class SudGameConfRequest extends RoomRequest2<JmRoomExt.GetSudGameConfReq, JmRoomExt.GetSudGameConfRes> {
        public SudGameConfRequest(JmRoomExt.GetSudGameConfReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.GetSudGameConfRes getRspProxy() {
            return new JmRoomExt.GetSudGameConfRes();
        }

        @Override
        public String getFuncName() {
            return "SudGameConf";
        }
    }

    /**
     * The message types here have no Jm prefix, and the function name equals the type stem.
     */
    public static class RoomChairStyleResListRequest extends RoomRequest2<JmRoomExt.RoomChairStyleResListReq, JmRoomExt.RoomChairStyleResListRes> {
        public RoomChairStyleResListRequest(JmRoomExt.RoomChairStyleResListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomChairStyleResListRes getRspProxy() {
            return new JmRoomExt.RoomChairStyleResListRes();
        }

        @Override
        public String getFuncName() {
            return "RoomChairStyleResList";
        }
    }

    /**
     * SetRoomChairStyleReq maps to "SetRoomChairStyle". It has no Jm prefix, unlike
     * SetRoomChairCharmRequest, which uses JmSetRoomChairCharmReq.
     */
    public static class SetRoomChairStyleRequest extends RoomRequest2<JmRoomExt.SetRoomChairStyleReq, JmRoomExt.SetRoomChairStyleRes> {
        public SetRoomChairStyleRequest(JmRoomExt.SetRoomChairStyleReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SetRoomChairStyleRes getRspProxy() {
            return new JmRoomExt.SetRoomChairStyleRes();
        }

        @Override
        public String getFuncName() {
            return "SetRoomChairStyle";
        }
    }

    /**
     * RoomGuestListReq maps to "RoomGuestList", without a prefix.
     */
    public static class RoomGuestListRequest extends RoomRequest2<JmRoomExt.RoomGuestListReq, JmRoomExt.RoomGuestListRes> {
        public RoomGuestListRequest(JmRoomExt.RoomGuestListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomGuestListRes getRspProxy() {
            return new JmRoomExt.RoomGuestListRes();
        }

        @Override
        public String getFuncName() {
            return "RoomGuestList";
        }
    }

    /**
     * SetRoomGuestReq maps to "SetRoomGuest". It and RoomGuestListRequest use separate pairs.
     */
    public static class SetRoomGuestRequest extends RoomRequest2<JmRoomExt.SetRoomGuestReq, JmRoomExt.SetRoomGuestRes> {
        public SetRoomGuestRequest(JmRoomExt.SetRoomGuestReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SetRoomGuestRes getRspProxy() {
            return new JmRoomExt.SetRoomGuestRes();
        }

        @Override
        public String getFuncName() {
            return "SetRoomGuest";
        }
    }

    /**
     * Back to the Jm prefix: JmSetRoomReq maps to the function name "SetRoom".
     */
    public static class SetRoomRequest extends RoomRequest2<JmRoomExt.JmSetRoomReq, JmRoomExt.JmSetRoomRes> {
        public SetRoomRequest(JmRoomExt.JmSetRoomReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.JmSetRoomRes getRspProxy() {
            return new JmRoomExt.JmSetRoomRes();
        }

        @Override
        public String getFuncName() {
            return "SetRoom";
        }
    }

    /**
     * RoomGroupChatListReq maps to "RoomGroupChatList", without a prefix, and the link flags are
     * inherited.
     */
    public static class RoomGroupChatListRequest extends RoomRequest2<JmRoomExt.RoomGroupChatListReq, JmRoomExt.RoomGroupChatListRes> {
        public RoomGroupChatListRequest(JmRoomExt.RoomGroupChatListReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RoomGroupChatListRes getRspProxy() {
            return new JmRoomExt.RoomGroupChatListRes();
        }

        @Override
        public String getFuncName() {
            return "RoomGroupChatList";
        }
    }

    /**
     * DestroyGroupChatReq maps to "DestroyGroupChat". Its pair is separate from that of
     * RoomGroupChatListRequest.
     */
    public static class DestroyGroupChatRequest extends RoomRequest2<JmRoomExt.DestroyGroupChatReq, JmRoomExt.DestroyGroupChatRes> {
        public DestroyGroupChatRequest(JmRoomExt.DestroyGroupChatReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.DestroyGroupChatRes getRspProxy() {
            return new JmRoomExt.DestroyGroupChatRes();
        }

        @Override
        public String getFuncName() {
            return "DestroyGroupChat";
        }
    }

    /**
     * The room battle requests below each have their own message pair. The exception is
     * CancelRoomBattleMatchRequest, which borrows the start-match pair.
     */
    public static class UpdateRoomBattleSettingRequest extends RoomRequest2<JmRoomExt.UpdateRoomBattleSettingReq, JmRoomExt.UpdateRoomBattleSettingRes> {
        public UpdateRoomBattleSettingRequest(JmRoomExt.UpdateRoomBattleSettingReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.UpdateRoomBattleSettingRes getRspProxy() {
            return new JmRoomExt.UpdateRoomBattleSettingRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateRoomBattleSetting";
        }
    }

    /**
     * Its message pair is also used by CancelRoomBattleMatchRequest. Changing these types here
     * changes the shape of the cancel call as well.
     */
    public static class StartRoomBattleMatchRequest extends RoomRequest2<JmRoomExt.StartRoomBattleMatchReq, JmRoomExt.StartRoomBattleMatchRes> {
        public StartRoomBattleMatchRequest(JmRoomExt.StartRoomBattleMatchReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.StartRoomBattleMatchRes getRspProxy() {
            return new JmRoomExt.StartRoomBattleMatchRes();
        }

        @Override
        public String getFuncName() {
            return "StartRoomBattleMatch";
        }
    }

    /**
     * Reuses StartRoomBattleMatchReq and StartRoomBattleMatchRes, the same message types as
     * StartRoomBattleMatchRequest. Only the function name "CancelRoomBattleMatch" tells the two
     * calls apart. Changing either class's generic types changes both wire shapes unless the other
     * is changed to match.
     */
    public static class CancelRoomBattleMatchRequest extends RoomRequest2<JmRoomExt.StartRoomBattleMatchReq, JmRoomExt.StartRoomBattleMatchRes> {
        public CancelRoomBattleMatchRequest(JmRoomExt.StartRoomBattleMatchReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.StartRoomBattleMatchRes getRspProxy() {
            return new JmRoomExt.StartRoomBattleMatchRes();
        }

        @Override
        public String getFuncName() {
            // This literal is the only difference from StartRoomBattleMatchRequest. If it were
            // edited to match that class, a cancel would be sent as a start.
            return "CancelRoomBattleMatch";
        }
    }

    /**
     * SendRoomBattleInvitationReq maps to "SendRoomBattleInvitation". Each of the Send, Reject,
     * Accept and Cancel invitation calls has its own pair.
     */
    public static class SendRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.SendRoomBattleInvitationReq, JmRoomExt.SendRoomBattleInvitationRes> {
        public SendRoomBattleInvitationRequest(JmRoomExt.SendRoomBattleInvitationReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.SendRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.SendRoomBattleInvitationRes();
        }

        @Override
        public String getFuncName() {
            return "SendRoomBattleInvitation";
        }
    }

    /**
     * RejectRoomBattleInvitationReq maps to "RejectRoomBattleInvitation", and the link flags are
     * inherited.
     */
    public static class RejectRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.RejectRoomBattleInvitationReq, JmRoomExt.RejectRoomBattleInvitationRes> {
        public RejectRoomBattleInvitationRequest(JmRoomExt.RejectRoomBattleInvitationReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.RejectRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.RejectRoomBattleInvitationRes();
        }

        @Override
        public String getFuncName() {
            return "RejectRoomBattleInvitation";
        }
    }

    /**
     * AcceptRoomBattleInvitationReq maps to "AcceptRoomBattleInvitation". Its response class
     * differs from the one for Reject.
     */
    public static class AcceptRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.AcceptRoomBattleInvitationReq, JmRoomExt.AcceptRoomBattleInvitationRes> {
        public AcceptRoomBattleInvitationRequest(JmRoomExt.AcceptRoomBattleInvitationReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.AcceptRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.AcceptRoomBattleInvitationRes();
        }

        @Override
        public String getFuncName() {
            return "AcceptRoomBattleInvitation";
        }
    }

    /**
     * EndRoomBattleReq maps to "EndRoomBattle", with no transport override.
     */
    public static class EndRoomBattleRequest extends RoomRequest2<JmRoomExt.EndRoomBattleReq, JmRoomExt.EndRoomBattleRes> {
        public EndRoomBattleRequest(JmRoomExt.EndRoomBattleReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.EndRoomBattleRes getRspProxy() {
            return new JmRoomExt.EndRoomBattleRes();
        }

        @Override
        public String getFuncName() {
            return "EndRoomBattle";
        }
    }

    /**
     * QueryRoomBattleInfoReq maps to "QueryRoomBattleInfo". Like QueryRoomCheckinListRequest, this
     * stem begins with Query.
     */
    public static class QueryRoomBattleInfoRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleInfoReq, JmRoomExt.QueryRoomBattleInfoRes> {
        public QueryRoomBattleInfoRequest(JmRoomExt.QueryRoomBattleInfoReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.QueryRoomBattleInfoRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleInfoRes();
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleInfo";
        }
    }

    /**
     * QueryRoomBattleRecommendRoomReq maps to "QueryRoomBattleRecommendRoom", the longest literal
     * here, which must match character for character.
     */
    public static class QueryRoomBattleRecommendRoomRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleRecommendRoomReq, JmRoomExt.QueryRoomBattleRecommendRoomRes> {
        public QueryRoomBattleRecommendRoomRequest(JmRoomExt.QueryRoomBattleRecommendRoomReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.QueryRoomBattleRecommendRoomRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleRecommendRoomRes();
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleRecommendRoom";
        }
    }

    /**
     * Has its own CancelRoomBattleInvitationReq and CancelRoomBattleInvitationRes pair, unlike
     * CancelRoomBattleMatchRequest, which borrows the start-match types.
     */
    public static class CancelRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.CancelRoomBattleInvitationReq, JmRoomExt.CancelRoomBattleInvitationRes> {
        public CancelRoomBattleInvitationRequest(JmRoomExt.CancelRoomBattleInvitationReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.CancelRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.CancelRoomBattleInvitationRes();
        }

        @Override
        public String getFuncName() {
            return "CancelRoomBattleInvitation";
        }
    }

    /**
     * QueryRoomBattleMatchIconReq maps to "QueryRoomBattleMatchIcon". Its pair is separate from
     * the start-match types shared by two other classes.
     */
    public static class QueryRoomBattleMatchIconRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleMatchIconReq, JmRoomExt.QueryRoomBattleMatchIconRes> {
        public QueryRoomBattleMatchIconRequest(JmRoomExt.QueryRoomBattleMatchIconReq data) {
            super(data);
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
     * QueryRoomBattleSettingReq maps to "QueryRoomBattleSetting". Its pair is separate from
     * UpdateRoomBattleSettingReq, so the query and the update take different message classes.
     */
    public static class QueryRoomBattleSettingRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleSettingReq, JmRoomExt.QueryRoomBattleSettingRes> {
        public QueryRoomBattleSettingRequest(JmRoomExt.QueryRoomBattleSettingReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.QueryRoomBattleSettingRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleSettingRes();
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleSetting";
        }
    }

    /**
     * UpdateRoomBattleRoundSettingRequest differs from UpdateRoomBattleSettingRequest only by
     * Round, both in its types and in its literal. The two take different message classes, so the
     * compiler catches a swapped request but not a swapped literal.
     */
    public static class UpdateRoomBattleRoundSettingRequest extends RoomRequest2<JmRoomExt.UpdateRoomBattleRoundSettingReq, JmRoomExt.UpdateRoomBattleRoundSettingRes> {
        public UpdateRoomBattleRoundSettingRequest(JmRoomExt.UpdateRoomBattleRoundSettingReq data) {
            super(data);
        }

        @Override
        public JmRoomExt.UpdateRoomBattleRoundSettingRes getRspProxy() {
            return new JmRoomExt.UpdateRoomBattleRoundSettingRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateRoomBattleRoundSetting";
        }
    }

    /**
     * Last request in this file; like most here, it keeps the inherited link flags.
     */
    public static class BulletGameOptRequest extends RoomRequest2<JmRoomExt.BulletGameOptReq, JmRoomExt.BulletGameOptRes> {
        public BulletGameOptRequest(JmRoomExt.BulletGameOptReq data) {
            super(data);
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
}
