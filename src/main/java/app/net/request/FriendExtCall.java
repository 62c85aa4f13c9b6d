/*
 * Binds each operation of the remote friend service to its nano protobuf request and response
 * types. Every nested subclass fixes three values for the shared base request. The first is a
 * fresh response message from getRspProxy, the second is the function name string, and the third,
 * inherited from this class, is the servant name and link choice. A caller builds the request
 * message and passes it to the matching subclass's constructor. No network I/O happens here: the
 * subclasses only supply values through overrides of ToMsgBaseRequest methods. FriendListCall and
 * UserSigCall are the two subclasses that flip the link flags from long link to short link.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmFriendExt;

/**
 * Both type parameters must be nano protobuf messages. The class is abstract, so only the nested
 * subclasses, each pinning one concrete Req/Rsp pair, are ever created. Unlike the two gift
 * classes, it does not override getFuncHost, so the base class value applies to every friend call.
 */
public abstract class FriendExtCall<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    /**
     * Hands the request to the base class unchanged; no null check or copy happens at this level.
     */
    public FriendExtCall(Req req) {
        super(req);
    }

    /**
     * No subclass overrides this, so editing the string retargets every call in this file at once.
     */
    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }

    /**
     * These two flags form the default for all friend calls: long link on, short link off. Each
     * subclass that deviates overrides both methods together, so the two never end up both true or
     * both false.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Covers a single friend operation; FriendBatchOperCall below takes the batch request type
     * instead.
     */
    public static class FriendOperCall extends FriendExtCall<JmFriendExt.JmFriendOperReq, JmFriendExt.JmFriendOperRes> {

        /**
         * Builds a new empty response message on every call rather than caching one, so two
         * invocations never share a response object.
         */
        @Override
        public JmFriendExt.JmFriendOperRes getRspProxy() {
            return new JmFriendExt.JmFriendOperRes();
        }

        /**
         * Starts with a lowercase letter, unlike most names here. The string is returned exactly
         * as written, so its case must be kept as is.
         */
        @Override
        public String getFuncName() {
            return "friendOper";
        }

        public FriendOperCall(JmFriendExt.JmFriendOperReq req) {
            super(req);
        }
    }


    /**
     * Sends the batch request type but reuses no response type from the single-operation call; it
     * has its own batch response.
     */
    public static class FriendBatchOperCall extends FriendExtCall<JmFriendExt.JmFriendBatchOperReq, JmFriendExt.JmFriendBatchOperRes> {

        @Override
        public JmFriendExt.JmFriendBatchOperRes getRspProxy() {
            return new JmFriendExt.JmFriendBatchOperRes();
        }

        @Override
        public String getFuncName() {
            return "FriendBatchOper";
        }

        public FriendBatchOperCall(JmFriendExt.JmFriendBatchOperReq req) {
            super(req);
        }
    }

    public static class FriendsUnFollowCall extends FriendExtCall<JmFriendExt.JmFriendsUnFollowReq, JmFriendExt.JmFriendsUnFollowRes> {

        @Override
        public JmFriendExt.JmFriendsUnFollowRes getRspProxy() {
            return new JmFriendExt.JmFriendsUnFollowRes();
        }

        @Override
        public String getFuncName() {
            return "FriendsUnFollow";
        }

        public FriendsUnFollowCall(JmFriendExt.JmFriendsUnFollowReq req) {
            super(req);
        }
    }

    /**
     * BuyIntimateGoodsCall and IntimateStoreCall form a pair: one takes a purchase request, the
     * other a store listing request.
     */
    public static class BuyIntimateGoodsCall extends FriendExtCall<JmFriendExt.JmBuyIntimateGoodsReq, JmFriendExt.JmBuyIntimateGoodsRes> {

        @Override
        public JmFriendExt.JmBuyIntimateGoodsRes getRspProxy() {
            return new JmFriendExt.JmBuyIntimateGoodsRes();
        }

        @Override
        public String getFuncName() {
            return "BuyIntimateGoods";
        }

        public BuyIntimateGoodsCall(JmFriendExt.JmBuyIntimateGoodsReq req) {
            super(req);
        }
    }

    public static class IntimateStoreCall extends FriendExtCall<JmFriendExt.JmIntimateStoreReq, JmFriendExt.JmIntimateStoreRes> {

        @Override
        public JmFriendExt.JmIntimateStoreRes getRspProxy() {
            return new JmFriendExt.JmIntimateStoreRes();
        }

        @Override
        public String getFuncName() {
            return "IntimateStore";
        }

        public IntimateStoreCall(JmFriendExt.JmIntimateStoreReq req) {
            super(req);
        }
    }

    /**
     * ReplyGreetCall through AddGreetContentCall, plus NewGreetTaskCall further down, make up the
     * greet operations. Each one differs from the others only in its types and function name.
     */
    public static class ReplyGreetCall extends FriendExtCall<JmFriendExt.JmReplyGreetReq, JmFriendExt.JmReplyGreetRes> {

        @Override
        public JmFriendExt.JmReplyGreetRes getRspProxy() {
            return new JmFriendExt.JmReplyGreetRes();
        }

        @Override
        public String getFuncName() {
            return "ReplyGreet";
        }

        public ReplyGreetCall(JmFriendExt.JmReplyGreetReq req) {
            super(req);
        }
    }

    public static class AcceptGreetCall extends FriendExtCall<JmFriendExt.JmAcceptGreetReq, JmFriendExt.JmAcceptGreetRes> {

        @Override
        public JmFriendExt.JmAcceptGreetRes getRspProxy() {
            return new JmFriendExt.JmAcceptGreetRes();
        }

        @Override
        public String getFuncName() {
            return "AcceptGreet";
        }

        public AcceptGreetCall(JmFriendExt.JmAcceptGreetReq req) {
            super(req);
        }
    }

    public static class DelGreetContentCall extends FriendExtCall<JmFriendExt.JmDelGreetContentReq, JmFriendExt.JmDelGreetContentRes> {

        @Override
        public JmFriendExt.JmDelGreetContentRes getRspProxy() {
            return new JmFriendExt.JmDelGreetContentRes();
        }

        @Override
        public String getFuncName() {
            return "DelGreetContent";
        }

        public DelGreetContentCall(JmFriendExt.JmDelGreetContentReq req) {
            super(req);
        }
    }

    public static class GreetContentListCall extends FriendExtCall<JmFriendExt.JmGreetContentListReq, JmFriendExt.JmGreetContentListRes> {

        @Override
        public JmFriendExt.JmGreetContentListRes getRspProxy() {
            return new JmFriendExt.JmGreetContentListRes();
        }

        @Override
        public String getFuncName() {
            return "GreetContentList";
        }

        public GreetContentListCall(JmFriendExt.JmGreetContentListReq req) {
            super(req);
        }
    }

    public static class CancelGreetCall extends FriendExtCall<JmFriendExt.JmCancelGreetReq, JmFriendExt.JmCancelGreetRes> {

        @Override
        public JmFriendExt.JmCancelGreetRes getRspProxy() {
            return new JmFriendExt.JmCancelGreetRes();
        }

        @Override
        public String getFuncName() {
            return "CancelGreet";
        }

        public CancelGreetCall(JmFriendExt.JmCancelGreetReq req) {
            super(req);
        }
    }

    public static class AddGreetContentCall extends FriendExtCall<JmFriendExt.JmAddGreetContentReq, JmFriendExt.JmAddGreetContentRes> {

        @Override
        public JmFriendExt.JmAddGreetContentRes getRspProxy() {
            return new JmFriendExt.JmAddGreetContentRes();
        }

        @Override
        public String getFuncName() {
            return "AddGreetContent";
        }

        public AddGreetContentCall(JmFriendExt.JmAddGreetContentReq req) {
            super(req);
        }
    }

    /**
     * From here on the request and response types drop the Jm prefix, while the function names
     * still match the type names one to one.
     */
    public static class BatchQueryPayingFriendsCall extends FriendExtCall<JmFriendExt.BatchQueryPayingFriendsReq, JmFriendExt.BatchQueryPayingFriendsRes> {

        @Override
        public JmFriendExt.BatchQueryPayingFriendsRes getRspProxy() {
            return new JmFriendExt.BatchQueryPayingFriendsRes();
        }

        @Override
        public String getFuncName() {
            return "BatchQueryPayingFriends";
        }

        public BatchQueryPayingFriendsCall(JmFriendExt.BatchQueryPayingFriendsReq req) {
            super(req);
        }
    }

    public static class NewGreetTaskCall extends FriendExtCall<JmFriendExt.NewGreetTaskReq, JmFriendExt.NewGreetTaskRes> {

        @Override
        public JmFriendExt.NewGreetTaskRes getRspProxy() {
            return new JmFriendExt.NewGreetTaskRes();
        }

        @Override
        public String getFuncName() {
            return "NewGreetTask";
        }

        public NewGreetTaskCall(JmFriendExt.NewGreetTaskReq req) {
            super(req);
        }
    }

    public static class BatchQueryPendingReplyCall extends FriendExtCall<JmFriendExt.BatchQueryPendingReplyReq, JmFriendExt.BatchQueryPendingReplyRes> {

        @Override
        public JmFriendExt.BatchQueryPendingReplyRes getRspProxy() {
            return new JmFriendExt.BatchQueryPendingReplyRes();
        }

        @Override
        public String getFuncName() {
            return "BatchQueryPendingReply";
        }

        public BatchQueryPendingReplyCall(JmFriendExt.BatchQueryPendingReplyReq req) {
            super(req);
        }
    }

    public static class GroupChatStatusCall extends FriendExtCall<JmFriendExt.GroupChatStatusReq, JmFriendExt.GroupChatStatusRes> {

        @Override
        public JmFriendExt.GroupChatStatusRes getRspProxy() {
            return new JmFriendExt.GroupChatStatusRes();
        }

        @Override
        public String getFuncName() {
            return "GroupChatStatus";
        }

        public GroupChatStatusCall(JmFriendExt.GroupChatStatusReq req) {
            super(req);
        }
    }

    public static class AddGroupMemberCall extends FriendExtCall<JmFriendExt.AddGroupMemberReq, JmFriendExt.AddGroupMemberRes> {

        @Override
        public JmFriendExt.AddGroupMemberRes getRspProxy() {
            return new JmFriendExt.AddGroupMemberRes();
        }

        @Override
        public String getFuncName() {
            return "AddGroupMember";
        }

        public AddGroupMemberCall(JmFriendExt.AddGroupMemberReq req) {
            super(req);
        }
    }

    public static class AnchorDailyRewardCall extends FriendExtCall<JmFriendExt.AnchorDailyRewardReq, JmFriendExt.AnchorDailyRewardRes> {

        @Override
        public JmFriendExt.AnchorDailyRewardRes getRspProxy() {
            return new JmFriendExt.AnchorDailyRewardRes();
        }

        @Override
        public String getFuncName() {
            return "AnchorDailyReward";
        }

        public AnchorDailyRewardCall(JmFriendExt.AnchorDailyRewardReq req) {
            super(req);
        }
    }

    public static class PaymentLimitGiftListCall extends FriendExtCall<JmFriendExt.PaymentLimitGiftListReq, JmFriendExt.PaymentLimitGiftListRes> {

        @Override
        public JmFriendExt.PaymentLimitGiftListRes getRspProxy() {
            return new JmFriendExt.PaymentLimitGiftListRes();
        }

        @Override
        public String getFuncName() {
            return "PaymentLimitGiftList";
        }

        public PaymentLimitGiftListCall(JmFriendExt.PaymentLimitGiftListReq req) {
            super(req);
        }
    }

    public static class QueryPrivateSettingCall extends FriendExtCall<JmFriendExt.QueryPrivateSettingReq, JmFriendExt.QueryPrivateSettingRes> {

        @Override
        public JmFriendExt.QueryPrivateSettingRes getRspProxy() {
            return new JmFriendExt.QueryPrivateSettingRes();
        }

        @Override
        public String getFuncName() {
            return "QueryPrivateSetting";
        }

        public QueryPrivateSettingCall(JmFriendExt.QueryPrivateSettingReq req) {
            super(req);
        }
    }

    public static class QueryInviteCandidatesCall extends FriendExtCall<JmFriendExt.QueryInviteCandidatesReq, JmFriendExt.QueryInviteCandidatesRes> {

        @Override
        public JmFriendExt.QueryInviteCandidatesRes getRspProxy() {
            return new JmFriendExt.QueryInviteCandidatesRes();
        }

        @Override
        public String getFuncName() {
            return "QueryInviteCandidates";
        }

        public QueryInviteCandidatesCall(JmFriendExt.QueryInviteCandidatesReq req) {
            super(req);
        }
    }

    public static class QueryCarouselListCall extends FriendExtCall<JmFriendExt.QueryCarouselListReq, JmFriendExt.QueryCarouselListRes> {

        @Override
        public JmFriendExt.QueryCarouselListRes getRspProxy() {
            return new JmFriendExt.QueryCarouselListRes();
        }

        @Override
        public String getFuncName() {
            return "QueryCarouselList";
        }

        public QueryCarouselListCall(JmFriendExt.QueryCarouselListReq req) {
            super(req);
        }
    }

    public static class UnlockPaidMediaCall extends FriendExtCall<JmFriendExt.UnlockPaidMediaReq, JmFriendExt.UnlockPaidMediaRes> {

        @Override
        public JmFriendExt.UnlockPaidMediaRes getRspProxy() {
            return new JmFriendExt.UnlockPaidMediaRes();
        }

        @Override
        public String getFuncName() {
            return "UnlockPaidMedia";
        }

        public UnlockPaidMediaCall(JmFriendExt.UnlockPaidMediaReq req) {
            super(req);
        }
    }

    /**
     * Here the function name is "OnlinePlayer" while the message types are named GetOnlinePlayer.
     * The name string is never derived from the type, so the two have to be kept in step by hand.
     */
    public static class OnlinePlayerCall extends FriendExtCall<JmFriendExt.GetOnlinePlayerReq, JmFriendExt.GetOnlinePlayerRes> {

        @Override
        public JmFriendExt.GetOnlinePlayerRes getRspProxy() {
            return new JmFriendExt.GetOnlinePlayerRes();
        }

        @Override
        public String getFuncName() {
            return "OnlinePlayer";
        }

        public OnlinePlayerCall(JmFriendExt.GetOnlinePlayerReq req) {
            super(req);
        }
    }

    public static class SocialUnReadCall extends FriendExtCall<JmFriendExt.SocialUnReadReq, JmFriendExt.SocialUnReadRes> {

        @Override
        public JmFriendExt.SocialUnReadRes getRspProxy() {
            return new JmFriendExt.SocialUnReadRes();
        }

        @Override
        public String getFuncName() {
            return "SocialUnRead";
        }

        public SocialUnReadCall(JmFriendExt.SocialUnReadReq req) {
            super(req);
        }
    }

    public static class SocialHistoryCall extends FriendExtCall<JmFriendExt.SocialHistoryReq, JmFriendExt.SocialHistoryRes> {

        @Override
        public JmFriendExt.SocialHistoryRes getRspProxy() {
            return new JmFriendExt.SocialHistoryRes();
        }

        @Override
        public String getFuncName() {
            return "SocialHistory";
        }

        public SocialHistoryCall(JmFriendExt.SocialHistoryReq req) {
            super(req);
        }
    }

    /**
     * Uses the abbreviated JmCheckFReq/JmCheckFRes types, but sends the full name "CheckFriend".
     */
    public static class CheckFriendCall extends FriendExtCall<JmFriendExt.JmCheckFReq, JmFriendExt.JmCheckFRes> {

        @Override
        public JmFriendExt.JmCheckFRes getRspProxy() {
            return new JmFriendExt.JmCheckFRes();
        }

        @Override
        public String getFuncName() {
            return "CheckFriend";
        }

        public CheckFriendCall(JmFriendExt.JmCheckFReq req) {
            super(req);
        }
    }

    public static class GetFriendRelCall extends FriendExtCall<JmFriendExt.JmGetFriendRelReq, JmFriendExt.JmGetFriendRelRes> {

        @Override
        public JmFriendExt.JmGetFriendRelRes getRspProxy() {
            return new JmFriendExt.JmGetFriendRelRes();
        }

        @Override
        public String getFuncName() {
            return "GetFriendRel";
        }

        public GetFriendRelCall(JmFriendExt.JmGetFriendRelReq req) {
            super(req);
        }
    }

    public static class FansNumCall extends FriendExtCall<JmFriendExt.JmFansNumReq, JmFriendExt.JmFansNumRes> {

        @Override
        public JmFriendExt.JmFansNumRes getRspProxy() {
            return new JmFriendExt.JmFansNumRes();
        }

        @Override
        public String getFuncName() {
            return "FansNum";
        }

        public FansNumCall(JmFriendExt.JmFansNumReq req) {
            super(req);
        }
    }

    public static class FansListCall extends FriendExtCall<JmFriendExt.JmFansListReq, JmFriendExt.JmFansListRes> {

        @Override
        public JmFriendExt.JmFansListRes getRspProxy() {
            return new JmFriendExt.JmFansListRes();
        }

        @Override
        public String getFuncName() {
            return "FansList";
        }

        public FansListCall(JmFriendExt.JmFansListReq req) {
            super(req);
        }
    }

    public static class SearchFriendCall extends FriendExtCall<JmFriendExt.JmSearchFriendReq, JmFriendExt.JmSearchFriendRes> {

        @Override
        public JmFriendExt.JmSearchFriendRes getRspProxy() {
            return new JmFriendExt.JmSearchFriendRes();
        }

        @Override
        public String getFuncName() {
            return "SearchFriend";
        }

        public SearchFriendCall(JmFriendExt.JmSearchFriendReq req) {
            super(req);
        }
    }

    /**
     * This call and UserSigCall are the only friend calls routed over the short link instead of
     * the long link. The function name again starts lowercase.
     */
    public static class FriendListCall extends FriendExtCall<JmFriendExt.JmFriendListReq, JmFriendExt.JmFriendListRes> {

        @Override
        public JmFriendExt.JmFriendListRes getRspProxy() {
            return new JmFriendExt.JmFriendListRes();
        }

        @Override
        public String getFuncName() {
            return "friendList";
        }

        /**
         * Both flags are inverted together, so the inherited long-link default never applies to
         * this call.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        public FriendListCall(JmFriendExt.JmFriendListReq req) {
            super(req);
        }
    }


    /**
     * The response is the shared JmFriendCommonRes type, not one specific to aliases, so any
     * change to that type also affects other users of it.
     */
    public static class FriendAliasCall extends FriendExtCall<JmFriendExt.JmFriendAliasReq, JmFriendExt.JmFriendCommonRes> {

        @Override
        public JmFriendExt.JmFriendCommonRes getRspProxy() {
            return new JmFriendExt.JmFriendCommonRes();
        }

        @Override
        public String getFuncName() {
            return "friendAlias";
        }

        public FriendAliasCall(JmFriendExt.JmFriendAliasReq req) {
            super(req);
        }
    }

    /**
     * Like FriendListCall, this call overrides both link flags to use only the short link. Its
     * function name is also lowercase.
     */
    public static class UserSigCall extends FriendExtCall<JmFriendExt.JmUserSigReq, JmFriendExt.JmUserSigRes> {

        @Override
        public JmFriendExt.JmUserSigRes getRspProxy() {
            return new JmFriendExt.JmUserSigRes();
        }

        @Override
        public String getFuncName() {
            return "userSig";
        }

        /**
         * Returning false here together with true below fully replaces the class default for this
         * call.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        public UserSigCall(JmFriendExt.JmUserSigReq req) {
            super(req);
        }
    }
}
