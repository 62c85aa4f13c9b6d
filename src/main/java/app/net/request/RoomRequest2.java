package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmBillExt;
import pb.nano.JmRoomExt;
import pb.nano.RedEnvelopeExt;

/**
 * The second set of room calls. They share RoomRequest's servant, long-link transport and headers;
 * each nested class binds one request and response pair and names its function after the class.
 */
public abstract class RoomRequest2<Req extends MessageNano, Rsp extends MessageNano> extends RoomRequest<Req, Rsp> {

    public RoomRequest2(Req req) {
        super(req);
    }

    public static class AcceptRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.AcceptRoomBattleInvitationReq, JmRoomExt.AcceptRoomBattleInvitationRes> {

        public AcceptRoomBattleInvitationRequest(JmRoomExt.AcceptRoomBattleInvitationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AcceptRoomBattleInvitation";
        }

        @Override
        public JmRoomExt.AcceptRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.AcceptRoomBattleInvitationRes();
        }
    }

    public static class BroadFriendRoomIdRequest extends RoomRequest2<JmRoomExt.JmBroadFriendRoomIdReq, JmRoomExt.JmBroadFriendRoomIdRes> {

        public BroadFriendRoomIdRequest(JmRoomExt.JmBroadFriendRoomIdReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "BroadFriendRoomId";
        }

        @Override
        public JmRoomExt.JmBroadFriendRoomIdRes getRspProxy() {
            return new JmRoomExt.JmBroadFriendRoomIdRes();
        }
    }

    public static class CancelReceiveWindowRequest extends RoomRequest2<JmRoomExt.JmCancelReceiveWindowReq, JmRoomExt.JmCancelReceiveWindowRes> {

        public CancelReceiveWindowRequest(JmRoomExt.JmCancelReceiveWindowReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CancelReceiveWindow";
        }

        @Override
        public JmRoomExt.JmCancelReceiveWindowRes getRspProxy() {
            return new JmRoomExt.JmCancelReceiveWindowRes();
        }
    }

    public static class CancelRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.CancelRoomBattleInvitationReq, JmRoomExt.CancelRoomBattleInvitationRes> {

        public CancelRoomBattleInvitationRequest(JmRoomExt.CancelRoomBattleInvitationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CancelRoomBattleInvitation";
        }

        @Override
        public JmRoomExt.CancelRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.CancelRoomBattleInvitationRes();
        }
    }

    public static class CancelRoomBattleMatchRequest extends RoomRequest2<JmRoomExt.StartRoomBattleMatchReq, JmRoomExt.StartRoomBattleMatchRes> {

        public CancelRoomBattleMatchRequest(JmRoomExt.StartRoomBattleMatchReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CancelRoomBattleMatch";
        }

        @Override
        public JmRoomExt.StartRoomBattleMatchRes getRspProxy() {
            return new JmRoomExt.StartRoomBattleMatchRes();
        }
    }

    public static class ChangeRoomImageRequest extends RoomRequest2<JmRoomExt.JmChangeRoomImageReq, JmRoomExt.JmChangeRoomImageRes> {

        public ChangeRoomImageRequest(JmRoomExt.JmChangeRoomImageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChangeRoomImage";
        }

        @Override
        public JmRoomExt.JmChangeRoomImageRes getRspProxy() {
            return new JmRoomExt.JmChangeRoomImageRes();
        }
    }

    public static class CreatePPTaskRequest extends RoomRequest2<JmRoomExt.CreatePPTaskReq, JmRoomExt.CreatePPTaskRes> {

        public CreatePPTaskRequest(JmRoomExt.CreatePPTaskReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CreatePPTask";
        }

        @Override
        public JmRoomExt.CreatePPTaskRes getRspProxy() {
            return new JmRoomExt.CreatePPTaskRes();
        }
    }

    public static class DestroyGroupChatRequest extends RoomRequest2<JmRoomExt.DestroyGroupChatReq, JmRoomExt.DestroyGroupChatRes> {

        public DestroyGroupChatRequest(JmRoomExt.DestroyGroupChatReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DestroyGroupChat";
        }

        @Override
        public JmRoomExt.DestroyGroupChatRes getRspProxy() {
            return new JmRoomExt.DestroyGroupChatRes();
        }
    }

    public static class DispatchWindowConfRequest extends RoomRequest2<JmBillExt.JmDispatchWindowConfReq, JmBillExt.JmDispatchWindowConfRes> {

        public DispatchWindowConfRequest(JmBillExt.JmDispatchWindowConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DispatchWindowConf";
        }

        @Override
        public JmBillExt.JmDispatchWindowConfRes getRspProxy() {
            return new JmBillExt.JmDispatchWindowConfRes();
        }
    }

    public static class DispatchWindowEnterRequest extends RoomRequest2<JmBillExt.JmDispatchWindowEnterReq, JmBillExt.JmDispatchWindowEnterRes> {

        public DispatchWindowEnterRequest(JmBillExt.JmDispatchWindowEnterReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DispatchWindowEnter";
        }

        @Override
        public JmBillExt.JmDispatchWindowEnterRes getRspProxy() {
            return new JmBillExt.JmDispatchWindowEnterRes();
        }
    }

    public static class DragonBallRequest extends RoomRequest2<JmRoomExt.JmDragonBallReq, JmRoomExt.JmDragonBallRes> {

        public DragonBallRequest(JmRoomExt.JmDragonBallReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DragonBall";
        }

        @Override
        public JmRoomExt.JmDragonBallRes getRspProxy() {
            return new JmRoomExt.JmDragonBallRes();
        }
    }

    public static class EndRoomBattleRequest extends RoomRequest2<JmRoomExt.EndRoomBattleReq, JmRoomExt.EndRoomBattleRes> {

        public EndRoomBattleRequest(JmRoomExt.EndRoomBattleReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "EndRoomBattle";
        }

        @Override
        public JmRoomExt.EndRoomBattleRes getRspProxy() {
            return new JmRoomExt.EndRoomBattleRes();
        }
    }

    public static class FirstChargeTipRequest extends RoomRequest2<JmRoomExt.JmFirstChargeReq, JmRoomExt.JmFirstChargeRes> {

        public FirstChargeTipRequest(JmRoomExt.JmFirstChargeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "FirstChargeTip";
        }

        @Override
        public JmRoomExt.JmFirstChargeRes getRspProxy() {
            return new JmRoomExt.JmFirstChargeRes();
        }
    }

    public static class FirstChargeWindowRequest extends RoomRequest2<JmRoomExt.JmFirstChargeWindowReq, JmRoomExt.JmFirstChargeWindowRes> {

        public FirstChargeWindowRequest(JmRoomExt.JmFirstChargeWindowReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "FirstChargeWindow";
        }

        @Override
        public JmRoomExt.JmFirstChargeWindowRes getRspProxy() {
            return new JmRoomExt.JmFirstChargeWindowRes();
        }
    }

    public static class ForbidSpeakRequest extends RoomRequest2<JmRoomExt.JmForbidSpeakReq, JmRoomExt.JmForbidSpeakRes> {

        public ForbidSpeakRequest(JmRoomExt.JmForbidSpeakReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ForbidSpeak";
        }

        @Override
        public JmRoomExt.JmForbidSpeakRes getRspProxy() {
            return new JmRoomExt.JmForbidSpeakRes();
        }
    }

    public static class GetAdminListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {

        public GetAdminListRequest(JmRoomExt.JmRoomPlayerListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetAdminList";
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }
    }

    public static class GetBlackListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {

        public GetBlackListRequest(JmRoomExt.JmRoomPlayerListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetBlackList";
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }
    }

    public static class GetForbidSpeakStateRequest extends RoomRequest2<JmRoomExt.JmGetForbidSpeakStateReq, JmRoomExt.JmGetForbidSpeakStateRes> {

        public GetForbidSpeakStateRequest(JmRoomExt.JmGetForbidSpeakStateReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetForbidSpeakState";
        }

        @Override
        public JmRoomExt.JmGetForbidSpeakStateRes getRspProxy() {
            return new JmRoomExt.JmGetForbidSpeakStateRes();
        }
    }

    public static class GetPlayerListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {

        public GetPlayerListRequest(JmRoomExt.JmRoomPlayerListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetPlayerList";
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }
    }

    public static class GetRedEnvelopeInfoRequest extends RoomRequest2<RedEnvelopeExt.GetRedEnvelopeInfoReq, RedEnvelopeExt.GetRedEnvelopeInfoRes> {

        public GetRedEnvelopeInfoRequest(RedEnvelopeExt.GetRedEnvelopeInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRedEnvelopeInfo";
        }

        @Override
        public RedEnvelopeExt.GetRedEnvelopeInfoRes getRspProxy() {
            return new RedEnvelopeExt.GetRedEnvelopeInfoRes();
        }
    }

    public static class GetRoomBgRequest extends RoomRequest2<JmRoomExt.GetRoomBgReq, JmRoomExt.GetRoomBgRes> {

        public GetRoomBgRequest(JmRoomExt.GetRoomBgReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomBg";
        }

        @Override
        public JmRoomExt.GetRoomBgRes getRspProxy() {
            return new JmRoomExt.GetRoomBgRes();
        }
    }

    public static class GetRoomConfRequest extends RoomRequest2<JmRoomExt.JmGetRoomConfReq, JmRoomExt.JmGetRoomConfRes> {

        public GetRoomConfRequest(JmRoomExt.JmGetRoomConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomConf";
        }

        @Override
        public JmRoomExt.JmGetRoomConfRes getRspProxy() {
            return new JmRoomExt.JmGetRoomConfRes();
        }
    }

    public static class GetRoomPPConfRequest extends RoomRequest2<JmRoomExt.GetRoomPPConfReq, JmRoomExt.GetRoomPPConfRes> {

        public GetRoomPPConfRequest(JmRoomExt.GetRoomPPConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomPPConf";
        }

        @Override
        public JmRoomExt.GetRoomPPConfRes getRspProxy() {
            return new JmRoomExt.GetRoomPPConfRes();
        }
    }

    public static class GetRoomPasswordRequest extends RoomRequest2<JmRoomExt.JmRoomPasswordReq, JmRoomExt.JmRoomPasswordRes> {

        public GetRoomPasswordRequest(JmRoomExt.JmRoomPasswordReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomPassword";
        }

        @Override
        public JmRoomExt.JmRoomPasswordRes getRspProxy() {
            return new JmRoomExt.JmRoomPasswordRes();
        }
    }

    public static class GetRoomRankListRequest extends RoomRequest2<JmRoomExt.JmGetRoomRankReq, JmRoomExt.JmGetRoomRankRes> {

        public GetRoomRankListRequest(JmRoomExt.JmGetRoomRankReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomRankList";
        }

        @Override
        public JmRoomExt.JmGetRoomRankRes getRspProxy() {
            return new JmRoomExt.JmGetRoomRankRes();
        }
    }

    public static class KickoutRoomRequest extends RoomRequest2<JmRoomExt.JmKickoutRoomReq, JmRoomExt.JmKickoutRoomRes> {

        public KickoutRoomRequest(JmRoomExt.JmKickoutRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "KickoutRoom";
        }

        @Override
        public JmRoomExt.JmKickoutRoomRes getRspProxy() {
            return new JmRoomExt.JmKickoutRoomRes();
        }
    }

    public static class MateChoiceChairRequest extends RoomRequest2<JmRoomExt.JmMateChoiceChairReq, JmRoomExt.JmMateChoiceChairRes> {

        public MateChoiceChairRequest(JmRoomExt.JmMateChoiceChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "MateChoiceChair";
        }

        @Override
        public JmRoomExt.JmMateChoiceChairRes getRspProxy() {
            return new JmRoomExt.JmMateChoiceChairRes();
        }
    }

    public static class MateChoiceResultRequest extends RoomRequest2<JmRoomExt.JmMateChoiceResultReq, JmRoomExt.JmMateChoiceResultRes> {

        public MateChoiceResultRequest(JmRoomExt.JmMateChoiceResultReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "MateChoiceResult";
        }

        @Override
        public JmRoomExt.JmMateChoiceResultRes getRspProxy() {
            return new JmRoomExt.JmMateChoiceResultRes();
        }
    }

    public static class NextRewardRoomRequest extends RoomRequest2<JmRoomExt.JmNextRewardRoomReq, JmRoomExt.JmNextRewardRoomRes> {

        public NextRewardRoomRequest(JmRoomExt.JmNextRewardRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "NextRewardRoom";
        }

        @Override
        public JmRoomExt.JmNextRewardRoomRes getRspProxy() {
            return new JmRoomExt.JmNextRewardRoomRes();
        }
    }

    public static class OverPPTaskRequest extends RoomRequest2<JmRoomExt.OverPPTaskReq, JmRoomExt.OverPPTaskRes> {

        public OverPPTaskRequest(JmRoomExt.OverPPTaskReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "OverPPTask";
        }

        @Override
        public JmRoomExt.OverPPTaskRes getRspProxy() {
            return new JmRoomExt.OverPPTaskRes();
        }
    }

    public static class PlayersRoomsRequest extends RoomRequest2<JmRoomExt.JmPlayersRoomsReq, JmRoomExt.JmPlayersRoomsRes> {

        public PlayersRoomsRequest(JmRoomExt.JmPlayersRoomsReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PlayersRooms";
        }

        @Override
        public JmRoomExt.JmPlayersRoomsRes getRspProxy() {
            return new JmRoomExt.JmPlayersRoomsRes();
        }
    }

    public static class PresenterListRequest extends RoomRequest2<JmRoomExt.JmRoomPlayerListReq, JmRoomExt.JmPlayerListRes> {

        public PresenterListRequest(JmRoomExt.JmRoomPlayerListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PresenterList";
        }

        @Override
        public JmRoomExt.JmPlayerListRes getRspProxy() {
            return new JmRoomExt.JmPlayerListRes();
        }
    }

    public static class PresenterWelcomeInfoRequest extends RoomRequest2<JmRoomExt.JmPresenterWelcomeInfoReq, JmRoomExt.JmPresenterWelcomeInfoRes> {

        public PresenterWelcomeInfoRequest(JmRoomExt.JmPresenterWelcomeInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PresenterWelcomeInfo";
        }

        @Override
        public JmRoomExt.JmPresenterWelcomeInfoRes getRspProxy() {
            return new JmRoomExt.JmPresenterWelcomeInfoRes();
        }
    }

    public static class PublishVoteRequest extends RoomRequest2<JmRoomExt.JmPublishVoteReq, JmRoomExt.JmPublishVoteRes> {

        public PublishVoteRequest(JmRoomExt.JmPublishVoteReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PublishVote";
        }

        @Override
        public JmRoomExt.JmPublishVoteRes getRspProxy() {
            return new JmRoomExt.JmPublishVoteRes();
        }
    }

    public static class QueryRoomBattleInfoRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleInfoReq, JmRoomExt.QueryRoomBattleInfoRes> {

        public QueryRoomBattleInfoRequest(JmRoomExt.QueryRoomBattleInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleInfo";
        }

        @Override
        public JmRoomExt.QueryRoomBattleInfoRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleInfoRes();
        }
    }

    public static class QueryRoomBattleRecommendRoomRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleRecommendRoomReq, JmRoomExt.QueryRoomBattleRecommendRoomRes> {

        public QueryRoomBattleRecommendRoomRequest(JmRoomExt.QueryRoomBattleRecommendRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleRecommendRoom";
        }

        @Override
        public JmRoomExt.QueryRoomBattleRecommendRoomRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleRecommendRoomRes();
        }
    }

    public static class QueryRoomBattleSettingRequest extends RoomRequest2<JmRoomExt.QueryRoomBattleSettingReq, JmRoomExt.QueryRoomBattleSettingRes> {

        public QueryRoomBattleSettingRequest(JmRoomExt.QueryRoomBattleSettingReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryRoomBattleSetting";
        }

        @Override
        public JmRoomExt.QueryRoomBattleSettingRes getRspProxy() {
            return new JmRoomExt.QueryRoomBattleSettingRes();
        }
    }

    public static class QueryRoomCheckinCountRequest extends RoomRequest2<JmRoomExt.QueryRoomCheckinCountReq, JmRoomExt.QueryRoomCheckinCountRes> {

        public QueryRoomCheckinCountRequest(JmRoomExt.QueryRoomCheckinCountReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryRoomCheckinCount";
        }

        @Override
        public JmRoomExt.QueryRoomCheckinCountRes getRspProxy() {
            return new JmRoomExt.QueryRoomCheckinCountRes();
        }
    }

    public static class QueryRoomCheckinListRequest extends RoomRequest2<JmRoomExt.QueryRoomCheckinListReq, JmRoomExt.QueryRoomCheckinListRes> {

        public QueryRoomCheckinListRequest(JmRoomExt.QueryRoomCheckinListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryRoomCheckinList";
        }

        @Override
        public JmRoomExt.QueryRoomCheckinListRes getRspProxy() {
            return new JmRoomExt.QueryRoomCheckinListRes();
        }
    }

    public static class RejectRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.RejectRoomBattleInvitationReq, JmRoomExt.RejectRoomBattleInvitationRes> {

        public RejectRoomBattleInvitationRequest(JmRoomExt.RejectRoomBattleInvitationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RejectRoomBattleInvitation";
        }

        @Override
        public JmRoomExt.RejectRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.RejectRoomBattleInvitationRes();
        }
    }

    public static class RoomAdminInformationRequest extends RoomRequest2<JmRoomExt.JmRoomAdminInformationReq, JmRoomExt.JmRoomAdminInformationRes> {

        public RoomAdminInformationRequest(JmRoomExt.JmRoomAdminInformationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomAdminInformation";
        }

        @Override
        public JmRoomExt.JmRoomAdminInformationRes getRspProxy() {
            return new JmRoomExt.JmRoomAdminInformationRes();
        }
    }

    public static class RoomChairStyleResListRequest extends RoomRequest2<JmRoomExt.RoomChairStyleResListReq, JmRoomExt.RoomChairStyleResListRes> {

        public RoomChairStyleResListRequest(JmRoomExt.RoomChairStyleResListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomChairStyleResList";
        }

        @Override
        public JmRoomExt.RoomChairStyleResListRes getRspProxy() {
            return new JmRoomExt.RoomChairStyleResListRes();
        }
    }

    public static class RoomGuestListRequest extends RoomRequest2<JmRoomExt.RoomGuestListReq, JmRoomExt.RoomGuestListRes> {

        public RoomGuestListRequest(JmRoomExt.RoomGuestListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomGuestList";
        }

        @Override
        public JmRoomExt.RoomGuestListRes getRspProxy() {
            return new JmRoomExt.RoomGuestListRes();
        }
    }

    public static class RoomHourRankInfoRequest extends RoomRequest2<JmRoomExt.RoomHourRankInfoReq, JmRoomExt.RoomHourRankInfoRes> {

        public RoomHourRankInfoRequest(JmRoomExt.RoomHourRankInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomHourRankInfo";
        }

        @Override
        public JmRoomExt.RoomHourRankInfoRes getRspProxy() {
            return new JmRoomExt.RoomHourRankInfoRes();
        }
    }

    public static class RoomHourRankRequest extends RoomRequest2<JmRoomExt.RoomHourRankReq, JmRoomExt.RoomHourRankRes> {

        public RoomHourRankRequest(JmRoomExt.RoomHourRankReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomHourRank";
        }

        @Override
        public JmRoomExt.RoomHourRankRes getRspProxy() {
            return new JmRoomExt.RoomHourRankRes();
        }
    }

    public static class RoomIconListRequest extends RoomRequest2<JmRoomExt.RoomIconListReq, JmRoomExt.RoomIconListRes> {

        public RoomIconListRequest(JmRoomExt.RoomIconListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomIconList";
        }

        @Override
        public JmRoomExt.RoomIconListRes getRspProxy() {
            return new JmRoomExt.RoomIconListRes();
        }
    }

    public static class RoomImageListRequest extends RoomRequest2<JmRoomExt.JmRoomImageListReq, JmRoomExt.JmRoomImageListRes> {

        public RoomImageListRequest(JmRoomExt.JmRoomImageListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomImageList";
        }

        @Override
        public JmRoomExt.JmRoomImageListRes getRspProxy() {
            return new JmRoomExt.JmRoomImageListRes();
        }
    }

    public static class RoomStartPKRequest extends RoomRequest2<JmRoomExt.RoomStartPKReq, JmRoomExt.RoomStartPKRes> {

        public RoomStartPKRequest(JmRoomExt.RoomStartPKReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomStartPK";
        }

        @Override
        public JmRoomExt.RoomStartPKRes getRspProxy() {
            return new JmRoomExt.RoomStartPKRes();
        }
    }

    public static class RoomVoteLogRequest extends RoomRequest2<JmRoomExt.JmRoomVoteLogReq, JmRoomExt.JmRoomVoteLogRes> {

        public RoomVoteLogRequest(JmRoomExt.JmRoomVoteLogReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RoomVoteLog";
        }

        @Override
        public JmRoomExt.JmRoomVoteLogRes getRspProxy() {
            return new JmRoomExt.JmRoomVoteLogRes();
        }
    }

    public static class SendChatRequest extends RoomRequest2<JmRoomExt.JmChatReq, JmRoomExt.JmChatRes> {

        public SendChatRequest(JmRoomExt.JmChatReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SendChat";
        }

        @Override
        public JmRoomExt.JmChatRes getRspProxy() {
            return new JmRoomExt.JmChatRes();
        }
    }

    public static class SendMicFaceRequest extends RoomRequest2<JmRoomExt.SendMicFaceReq, JmRoomExt.SendMicFaceRes> {

        public SendMicFaceRequest(JmRoomExt.SendMicFaceReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SendMicFace";
        }

        @Override
        public JmRoomExt.SendMicFaceRes getRspProxy() {
            return new JmRoomExt.SendMicFaceRes();
        }
    }

    public static class SendRoomBattleInvitationRequest extends RoomRequest2<JmRoomExt.SendRoomBattleInvitationReq, JmRoomExt.SendRoomBattleInvitationRes> {

        public SendRoomBattleInvitationRequest(JmRoomExt.SendRoomBattleInvitationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SendRoomBattleInvitation";
        }

        @Override
        public JmRoomExt.SendRoomBattleInvitationRes getRspProxy() {
            return new JmRoomExt.SendRoomBattleInvitationRes();
        }
    }

    public static class SetAccompanyOnOffRequest extends RoomRequest2<JmRoomExt.JmAccompanyOnOffReq, JmRoomExt.JmAccompanyOnOffRes> {

        public SetAccompanyOnOffRequest(JmRoomExt.JmAccompanyOnOffReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetAccompanyOnOff";
        }

        @Override
        public JmRoomExt.JmAccompanyOnOffRes getRspProxy() {
            return new JmRoomExt.JmAccompanyOnOffRes();
        }
    }

    public static class SetPresenterRequest extends RoomRequest2<JmRoomExt.JmSetPresenterReq, JmRoomExt.JmSetPresenterRes> {

        public SetPresenterRequest(JmRoomExt.JmSetPresenterReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetPresenter";
        }

        @Override
        public JmRoomExt.JmSetPresenterRes getRspProxy() {
            return new JmRoomExt.JmSetPresenterRes();
        }
    }

    public static class SetPresenterWelcomeInfoRequest extends RoomRequest2<JmRoomExt.JmSetPresenterWelcomeInfoReq, JmRoomExt.JmSetPresenterWelcomeInfoRes> {

        public SetPresenterWelcomeInfoRequest(JmRoomExt.JmSetPresenterWelcomeInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetPresenterWelcomeInfo";
        }

        @Override
        public JmRoomExt.JmSetPresenterWelcomeInfoRes getRspProxy() {
            return new JmRoomExt.JmSetPresenterWelcomeInfoRes();
        }
    }

    public static class SetReceptionRequest extends RoomRequest2<JmRoomExt.JmSetReceptionReq, JmRoomExt.JmSetReceptionRes> {

        public SetReceptionRequest(JmRoomExt.JmSetReceptionReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetReception";
        }

        @Override
        public JmRoomExt.JmSetReceptionRes getRspProxy() {
            return new JmRoomExt.JmSetReceptionRes();
        }
    }

    public static class SetRoomAdminRequest extends RoomRequest2<JmRoomExt.JmSetRoomAdminReq, JmRoomExt.JmSetRoomAdminRes> {

        public SetRoomAdminRequest(JmRoomExt.JmSetRoomAdminReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomAdmin";
        }

        @Override
        public JmRoomExt.JmSetRoomAdminRes getRspProxy() {
            return new JmRoomExt.JmSetRoomAdminRes();
        }
    }

    public static class SetRoomChairCharmRequest extends RoomRequest2<JmRoomExt.JmSetRoomChairCharmReq, JmRoomExt.JmSetRoomChairCharmRes> {

        public SetRoomChairCharmRequest(JmRoomExt.JmSetRoomChairCharmReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomChairCharm";
        }

        @Override
        public JmRoomExt.JmSetRoomChairCharmRes getRspProxy() {
            return new JmRoomExt.JmSetRoomChairCharmRes();
        }
    }

    public static class SetRoomChairStyleRequest extends RoomRequest2<JmRoomExt.SetRoomChairStyleReq, JmRoomExt.SetRoomChairStyleRes> {

        public SetRoomChairStyleRequest(JmRoomExt.SetRoomChairStyleReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomChairStyle";
        }

        @Override
        public JmRoomExt.SetRoomChairStyleRes getRspProxy() {
            return new JmRoomExt.SetRoomChairStyleRes();
        }
    }

    public static class SetRoomGuestRequest extends RoomRequest2<JmRoomExt.SetRoomGuestReq, JmRoomExt.SetRoomGuestRes> {

        public SetRoomGuestRequest(JmRoomExt.SetRoomGuestReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomGuest";
        }

        @Override
        public JmRoomExt.SetRoomGuestRes getRspProxy() {
            return new JmRoomExt.SetRoomGuestRes();
        }
    }

    public static class SetRoomModeRequest extends RoomRequest2<JmRoomExt.JmSetRoomModeReq, JmRoomExt.JmSetRoomModeRes> {

        public SetRoomModeRequest(JmRoomExt.JmSetRoomModeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoomMode";
        }

        @Override
        public JmRoomExt.JmSetRoomModeRes getRspProxy() {
            return new JmRoomExt.JmSetRoomModeRes();
        }
    }

    public static class SetRoomRequest extends RoomRequest2<JmRoomExt.JmSetRoomReq, JmRoomExt.JmSetRoomRes> {

        public SetRoomRequest(JmRoomExt.JmSetRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetRoom";
        }

        @Override
        public JmRoomExt.JmSetRoomRes getRspProxy() {
            return new JmRoomExt.JmSetRoomRes();
        }
    }

    public static class StartMateChoiceRequest extends RoomRequest2<JmRoomExt.JmStartMateChoiceReq, JmRoomExt.JmStartMateChoiceRes> {

        public StartMateChoiceRequest(JmRoomExt.JmStartMateChoiceReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "StartMateChoice";
        }

        @Override
        public JmRoomExt.JmStartMateChoiceRes getRspProxy() {
            return new JmRoomExt.JmStartMateChoiceRes();
        }
    }

    public static class StartRoomBattleMatchRequest extends RoomRequest2<JmRoomExt.StartRoomBattleMatchReq, JmRoomExt.StartRoomBattleMatchRes> {

        public StartRoomBattleMatchRequest(JmRoomExt.StartRoomBattleMatchReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "StartRoomBattleMatch";
        }

        @Override
        public JmRoomExt.StartRoomBattleMatchRes getRspProxy() {
            return new JmRoomExt.StartRoomBattleMatchRes();
        }
    }

    public static class StartVoteRequest extends RoomRequest2<JmRoomExt.JmStartVoteReq, JmRoomExt.JmStartVoteRes> {

        public StartVoteRequest(JmRoomExt.JmStartVoteReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "StartVote";
        }

        @Override
        public JmRoomExt.JmStartVoteRes getRspProxy() {
            return new JmRoomExt.JmStartVoteRes();
        }
    }

    public static class SudGameConfRequest extends RoomRequest2<JmRoomExt.GetSudGameConfReq, JmRoomExt.GetSudGameConfRes> {

        public SudGameConfRequest(JmRoomExt.GetSudGameConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameConf";
        }

        @Override
        public JmRoomExt.GetSudGameConfRes getRspProxy() {
            return new JmRoomExt.GetSudGameConfRes();
        }
    }

    public static class SudGameCreateOrderRequest extends RoomRequest2<JmRoomExt.SudGameCreateOrderReq, JmRoomExt.SudGameCreateOrderRes> {

        public SudGameCreateOrderRequest(JmRoomExt.SudGameCreateOrderReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameCreateOrder";
        }

        @Override
        public JmRoomExt.SudGameCreateOrderRes getRspProxy() {
            return new JmRoomExt.SudGameCreateOrderRes();
        }
    }

    public static class SudGameGetAvailablePropsRequest extends RoomRequest2<JmRoomExt.SudGameGetAvailablePropsReq, JmRoomExt.SudGameGetAvailablePropsRes> {

        public SudGameGetAvailablePropsRequest(JmRoomExt.SudGameGetAvailablePropsReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameGetAvailableProps";
        }

        @Override
        public JmRoomExt.SudGameGetAvailablePropsRes getRspProxy() {
            return new JmRoomExt.SudGameGetAvailablePropsRes();
        }
    }

    public static class SudGameGetCodeRequest extends RoomRequest2<JmRoomExt.SudGameGetCodeReq, JmRoomExt.SudGameGetCodeRes> {

        public SudGameGetCodeRequest(JmRoomExt.SudGameGetCodeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameGetCode";
        }

        @Override
        public JmRoomExt.SudGameGetCodeRes getRspProxy() {
            return new JmRoomExt.SudGameGetCodeRes();
        }
    }

    public static class SudGameInfoRequest extends RoomRequest2<JmRoomExt.SudGameInfoReq, JmRoomExt.SudGameInfoRes> {

        public SudGameInfoRequest(JmRoomExt.SudGameInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameInfo";
        }

        @Override
        public JmRoomExt.SudGameInfoRes getRspProxy() {
            return new JmRoomExt.SudGameInfoRes();
        }
    }

    public static class SudGameJoinAndExitRequest extends RoomRequest2<JmRoomExt.SudGameJoinAndExitReq, JmRoomExt.SudGameJoinAndExitRes> {

        public SudGameJoinAndExitRequest(JmRoomExt.SudGameJoinAndExitReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameJoinAndExit";
        }

        @Override
        public JmRoomExt.SudGameJoinAndExitRes getRspProxy() {
            return new JmRoomExt.SudGameJoinAndExitRes();
        }
    }

    public static class SudGameManagerRequest extends RoomRequest2<JmRoomExt.SudGameManagerReq, JmRoomExt.SudGameManagerRes> {

        public SudGameManagerRequest(JmRoomExt.SudGameManagerReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SudGameManager";
        }

        @Override
        public JmRoomExt.SudGameManagerRes getRspProxy() {
            return new JmRoomExt.SudGameManagerRes();
        }
    }

    public static class SwitchRoomChairModeRequest extends RoomRequest2<JmRoomExt.SwitchRoomChairModeReq, JmRoomExt.SwitchRoomChairModeRes> {

        public SwitchRoomChairModeRequest(JmRoomExt.SwitchRoomChairModeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SwitchRoomChairMode";
        }

        @Override
        public JmRoomExt.SwitchRoomChairModeRes getRspProxy() {
            return new JmRoomExt.SwitchRoomChairModeRes();
        }
    }

    public static class SwitchRoomModeRequest extends RoomRequest2<JmRoomExt.SwitchRoomModeReq, JmRoomExt.SwitchRoomModeRes> {

        public SwitchRoomModeRequest(JmRoomExt.SwitchRoomModeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SwitchRoomMode";
        }

        @Override
        public JmRoomExt.SwitchRoomModeRes getRspProxy() {
            return new JmRoomExt.SwitchRoomModeRes();
        }
    }

    public static class UpdateRoomBattleRoundSettingRequest extends RoomRequest2<JmRoomExt.UpdateRoomBattleRoundSettingReq, JmRoomExt.UpdateRoomBattleRoundSettingRes> {

        public UpdateRoomBattleRoundSettingRequest(JmRoomExt.UpdateRoomBattleRoundSettingReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UpdateRoomBattleRoundSetting";
        }

        @Override
        public JmRoomExt.UpdateRoomBattleRoundSettingRes getRspProxy() {
            return new JmRoomExt.UpdateRoomBattleRoundSettingRes();
        }
    }

    public static class UpdateRoomBattleSettingRequest extends RoomRequest2<JmRoomExt.UpdateRoomBattleSettingReq, JmRoomExt.UpdateRoomBattleSettingRes> {

        public UpdateRoomBattleSettingRequest(JmRoomExt.UpdateRoomBattleSettingReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UpdateRoomBattleSetting";
        }

        @Override
        public JmRoomExt.UpdateRoomBattleSettingRes getRspProxy() {
            return new JmRoomExt.UpdateRoomBattleSettingRes();
        }
    }

    public static class UpdateRoomImageRequest extends RoomRequest2<JmRoomExt.JmUpdateRoomImageReq, JmRoomExt.JmChairSitRes> {

        public UpdateRoomImageRequest(JmRoomExt.JmUpdateRoomImageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UpdateRoomImage";
        }

        @Override
        public JmRoomExt.JmChairSitRes getRspProxy() {
            return new JmRoomExt.JmChairSitRes();
        }
    }

    public static class UserRoomRecommendRequest extends RoomRequest2<JmRoomExt.UserRoomRecommendReq, JmRoomExt.UserRoomRecommendRes> {

        public UserRoomRecommendRequest(JmRoomExt.UserRoomRecommendReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UserRoomRecommend";
        }

        @Override
        public JmRoomExt.UserRoomRecommendRes getRspProxy() {
            return new JmRoomExt.UserRoomRecommendRes();
        }
    }

    public static class UserVoteLogRequest extends RoomRequest2<JmRoomExt.JmUserVoteLogReq, JmRoomExt.JmUserVoteLogRes> {

        public UserVoteLogRequest(JmRoomExt.JmUserVoteLogReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "UserVoteLog";
        }

        @Override
        public JmRoomExt.JmUserVoteLogRes getRspProxy() {
            return new JmRoomExt.JmUserVoteLogRes();
        }
    }

    public static class VoteRequest extends RoomRequest2<JmRoomExt.JmVoteReq, JmRoomExt.JmVoteRes> {

        public VoteRequest(JmRoomExt.JmVoteReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Vote";
        }

        @Override
        public JmRoomExt.JmVoteRes getRspProxy() {
            return new JmRoomExt.JmVoteRes();
        }
    }
}
