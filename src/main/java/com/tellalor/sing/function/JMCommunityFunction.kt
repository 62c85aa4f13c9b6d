/*
 * Binds each server function of one community remote object to its request and response message
 * types, so a caller builds a request by constructing the matching nested class around a filled
 * request message. The abstract base fixes the servant name and the link choice. Each nested class
 * adds only a function name string and a factory for an empty response of its own type. Every
 * nested class is open, and three of them (CommunityPlayerGroupList, CommunityGroupLimit,
 * CommunityPlayerMsgRedPoint) switch to short link only. Several function name strings differ from
 * their class names, and two classes share the HomePageConfig response type.
 */
package com.tellalor.sing.function

import app.net.request.ToMsgBaseRequest
import app.proto.CheckCreateGroupReq
import app.proto.CommunityLeaveGroupReq
import app.proto.CommunityLeaveGroupRsp
import app.proto.CommunityTrendsDetailReq
import app.proto.CommentOperation
import app.proto.CommentRequest
import app.proto.BannerList
import app.proto.EmptyMessage
import app.proto.CommunityAllTagReq
import app.proto.CommunityPlayerMsgClearRedPointRsp
import app.proto.CommunityPlayerMsgRedPointReq
import app.proto.InviteJoinGroupRsp
import app.proto.CommunityStoreGroupRsp
import app.proto.CommunityJoinGroupRsp
import app.proto.CheckCreateGroupRsp
import app.proto.CommunityPublishPermissionReq
import app.proto.EmptyResponse
import app.proto.CommunityPlayerMsgClearRedPointReq
import app.proto.ImmediateJoinGroupRsp
import app.proto.FeedContent
import app.proto.GroupApply
import app.proto.GroupCountInfo
import app.proto.GroupCreateConfig
import app.proto.GroupFilterRequest
import app.proto.GroupIdRequest
import app.proto.GroupIndex
import app.proto.GroupInfo
import app.proto.GroupInvite
import app.proto.GroupMemberRequest
import app.proto.GroupOption
import app.proto.GroupRef
import app.proto.ImmediateJoinGroupReq
import app.proto.CommunityGroupPlayerListReq
import app.proto.GroupSummary
import app.proto.HomePageConfig
import app.proto.IndexedItemList
import app.proto.CommunityGroupPlayerListRsp
import app.proto.ItemListResponse
import app.proto.ItemPage
import app.proto.LikerPage
import app.proto.NoFieldMessage
import app.proto.PlayerId
import app.proto.PlayerIdRequest
import app.proto.PlayerIndex
import app.proto.PlayerSlot
import app.proto.RedPointMessage
import app.proto.SelectPermit
import app.proto.ShowTypeItem
import app.proto.SkipUnknownMessage
import app.proto.TagFilter
import app.proto.TrendList
import app.proto.TrendsCommentRef
import app.proto.TrendsCommentResponse
import app.proto.TrendsFeed
import app.proto.TrendsRef
import app.proto.TrendsToast
import app.proto.GetCommunityLastTrendsRsp
import com.google.protobuf.nano.MessageNano

/**
 * Req and Rsp are bounded by MessageNano, so only nano protobuf messages fit. The constructor
 * hands the request straight to ToMsgBaseRequest without reading it here.
 */
abstract class JMCommunityFunction<Req : MessageNano, Rsp : MessageNano>(req: Req) :
    ToMsgBaseRequest<Req, Rsp>(req) {

    /**
     * No nested class overrides this, so changing the string moves every community call below to
     * another servant at once.
     */
    override fun getServantName(): String {
        return "phome.PHomeExtObj"
    }

    /**
     * Default link choice for nested classes: long link allowed, short link refused by the next
     * method. Each class below that changes this overrides both methods, so the two flags stay
     * opposite.
     */
    override fun longLinkSupport(): Boolean {
        return true
    }
    override fun shortLinkSupport(): Boolean {
        return false
    }

    /**
     * Creating and updating a group share one function and one request type, GroupInfo. The answer
     * comes back as a GroupRef.
     */
    open class CommunityCreateOrUpdateGroup(req: GroupInfo) :
        JMCommunityFunction<GroupInfo, GroupRef>(req) {
        /**
         * A new empty message is built on every call, so one response object is never shared
         * between two requests. Every nested class below follows the same pattern with its own
         * type.
         */
        override fun getRspProxy(): GroupRef {
            return GroupRef()
        }

        /**
         * The returned string is the function name for this request. Here it equals the class
         * name, but several classes below use a different string.
         */
        override fun getFuncName(): String {
            return "CommunityCreateOrUpdateGroup"
        }
    }

    open class CommunityJoinGroup(req: GroupApply) :
        JMCommunityFunction<GroupApply,CommunityJoinGroupRsp>(req) {
        override fun getRspProxy(): CommunityJoinGroupRsp {
            return CommunityJoinGroupRsp()
        }

        override fun getFuncName(): String {
            return "CommunityJoinGroup"
        }
    }

    open class CommunityVerifyList(req: GroupIndex) :
        JMCommunityFunction<GroupIndex,IndexedItemList>(req) {
        override fun getRspProxy(): IndexedItemList {
            return IndexedItemList()
        }

        override fun getFuncName(): String {
            return "CommunityVerifyList"
        }
    }

    open class CommunityVerifyJoin(req: GroupMemberRequest) :
        JMCommunityFunction<GroupMemberRequest,SkipUnknownMessage>(req) {
        override fun getRspProxy(): SkipUnknownMessage {
            return SkipUnknownMessage()
        }

        override fun getFuncName(): String {
            return "CommunityVerifyJoin"
        }
    }

    open class CommunityStoreGroup(req: GroupOption) :
        JMCommunityFunction<GroupOption,CommunityStoreGroupRsp>(req) {
        override fun getRspProxy(): CommunityStoreGroupRsp {
            return CommunityStoreGroupRsp()
        }

        override fun getFuncName(): String {
            return "CommunityStoreGroup"
        }
    }

    open class CommunityGroupInfo(req: GroupIdRequest) :
        JMCommunityFunction<GroupIdRequest,GroupSummary>(req) {
        override fun getRspProxy(): GroupSummary {
            return GroupSummary()
        }

        override fun getFuncName(): String {
            return "CommunityGroupInfo"
        }
    }

    open class CommunityLeaveGroup(req: CommunityLeaveGroupReq) :
        JMCommunityFunction<CommunityLeaveGroupReq,CommunityLeaveGroupRsp>(req) {
        override fun getRspProxy(): CommunityLeaveGroupRsp {
            return CommunityLeaveGroupRsp()
        }

        override fun getFuncName(): String {
            return "CommunityLeaveGroup"
        }
    }

    /**
     * First of three classes that leave the inherited long-link default and allow short link only.
     */
    open class CommunityPlayerGroupList(req: PlayerSlot) :
        JMCommunityFunction<PlayerSlot,ItemPage>(req) {
        override fun getRspProxy(): ItemPage {
            return ItemPage()
        }

        override fun getFuncName(): String {
            return "CommunityPlayerGroupList"
        }

        /**
         * Both overrides are needed. Overriding only this one would leave both flags false.
         * Overriding only shortLinkSupport would leave both true.
         */
        override fun longLinkSupport(): Boolean {
            return false
        }

        override fun shortLinkSupport(): Boolean {
            return true

        }

    }

    /**
     * Not to be confused with CommunityPlayerGroupList above. This class takes its own
     * CommunityGroupPlayerListReq and CommunityGroupPlayerListRsp pair and keeps the inherited
     * long-link default.
     */
    open class CommunityGroupPlayerList(req: CommunityGroupPlayerListReq) :
        JMCommunityFunction<CommunityGroupPlayerListReq,CommunityGroupPlayerListRsp>(req) {
        override fun getRspProxy(): CommunityGroupPlayerListRsp {
            return CommunityGroupPlayerListRsp()
        }

        override fun getFuncName(): String {
            return "CommunityGroupPlayerList"
        }
    }

    /**
     * The request type NoFieldMessage carries no parameters, so the GroupCreateConfig response is
     * the whole result. Like CommunityPlayerGroupList, it is short link only.
     */
    open class CommunityGroupLimit(req: NoFieldMessage) :
        JMCommunityFunction<NoFieldMessage,GroupCreateConfig>(req) {
        override fun getRspProxy(): GroupCreateConfig {
            return GroupCreateConfig()
        }

        override fun getFuncName(): String {
            return "CommunityGroupLimit"
        }
        override fun longLinkSupport(): Boolean {
            return false
        }

        override fun shortLinkSupport(): Boolean {
            return true

        }
    }

    /**
     * Returns an ItemListResponse for a CommunityAllTagReq. It uses the inherited long-link
     * default.
     */
    open class CommunityAllTag(req: CommunityAllTagReq) :
        JMCommunityFunction<CommunityAllTagReq,ItemListResponse>(req) {
        override fun getRspProxy(): ItemListResponse {
            return ItemListResponse()
        }

        override fun getFuncName(): String {
            return "CommunityAllTag"
        }
    }

   /**
    * The class is named for trend publishing, but the function name string is "CommunityPublish".
    * Renaming the class does not change that string.
    */
   open class CommunityTrendPublish(req: FeedContent) :
       JMCommunityFunction<FeedContent,TrendsToast>(req) {
       override fun getRspProxy(): TrendsToast {
           return TrendsToast()
       }

       override fun getFuncName(): String {
           return "CommunityPublish"
       }
   }

    /**
     * Shares the HomePageConfig response with GetCommunityTagDetail, but takes a
     * GroupFilterRequest instead of a TagFilter.
     */
    open class CommunityGroupDetail(req: GroupFilterRequest) :
        JMCommunityFunction<GroupFilterRequest,HomePageConfig>(req) {
        override fun getRspProxy(): HomePageConfig {
            return HomePageConfig()
        }

        override fun getFuncName(): String {
            return "CommunityGroupDetail"
        }
    }

    /**
     * The function name string is "PlayerMsgList", without the Community prefix the class name
     * carries. The response type is BannerList.
     */
    open class CommunityMsgList(req: ShowTypeItem) :
        JMCommunityFunction<ShowTypeItem,BannerList>(req) {
        override fun getRspProxy(): BannerList {
            return BannerList()
        }

        override fun getFuncName(): String {
            return "PlayerMsgList"
        }
    }

    /**
     * The request type is EmptyResponse and the response type is EmptyMessage. Passing an
     * EmptyMessage as the request therefore does not compile.
     */
    open class ClearCommunityPlayerMsg(req: EmptyResponse) :
        JMCommunityFunction<EmptyResponse,EmptyMessage>(req) {
        override fun getRspProxy(): EmptyMessage {
            return EmptyMessage()
        }

        override fun getFuncName(): String {
            return "ClearCommunityPlayerMsg"
        }
    }

    /**
     * Third short-link-only class. The function name is "MsgRedPoint", while the clearing
     * counterpart below sends "ClearMsgRedPoint" and keeps the inherited long link.
     */
    open class CommunityPlayerMsgRedPoint(req: CommunityPlayerMsgRedPointReq) :
        JMCommunityFunction<CommunityPlayerMsgRedPointReq,RedPointMessage>(req) {
        override fun getRspProxy(): RedPointMessage {
            return RedPointMessage()
        }

        override fun getFuncName(): String {
            return "MsgRedPoint"
        }
        override fun longLinkSupport(): Boolean {
            return false
        }

        override fun shortLinkSupport(): Boolean {
            return true
        }
    }

    /**
     * Uses the long-link default, unlike the red point query above. Code that switches either of
     * the two must check the other if both should share a link.
     */
    open class CommunityPlayerMsgClearRedPoint(req: CommunityPlayerMsgClearRedPointReq) :
        JMCommunityFunction<CommunityPlayerMsgClearRedPointReq,CommunityPlayerMsgClearRedPointRsp>(req) {
        override fun getRspProxy(): CommunityPlayerMsgClearRedPointRsp {
            return CommunityPlayerMsgClearRedPointRsp()
        }

        override fun getFuncName(): String {
            return "ClearMsgRedPoint"
        }
    }

    /**
     * Detail of one trend comes back as a TrendsFeed built from an empty instance here. The likers
     * and comments classes below use separate request and response pairs.
     */
    open class CommunityTrendsDetail(req: CommunityTrendsDetailReq) :
        JMCommunityFunction<CommunityTrendsDetailReq,TrendsFeed>(req) {
        override fun getRspProxy(): TrendsFeed {
            return TrendsFeed()
        }

        override fun getFuncName(): String {
            return "CommunityTrendsDetail"
        }
    }

    open class CommunityTrendsLikers(req: TrendsRef) :
        JMCommunityFunction<TrendsRef,LikerPage>(req) {
        override fun getRspProxy(): LikerPage {
            return LikerPage()
        }

        override fun getFuncName(): String {
            return "CommunityTrendsLikers"
        }
    }

    /**
     * The response type is the message named CommentRequest, as declared in the generic arguments.
     * Code reading the result must use that type.
     */
    open class CommunityTrendsOper(req: CommentOperation) :
        JMCommunityFunction<CommentOperation,CommentRequest>(req) {
        override fun getRspProxy(): CommentRequest {
            return CommentRequest()
        }

        override fun getFuncName(): String {
            return "CommunityTrendsOper"
        }
    }

    /**
     * Takes a TrendsCommentRef and answers with a TrendsCommentResponse. Everything else,
     * including the long link, is inherited.
     */
    open class CommunityTrendsComments(req: TrendsCommentRef) :
        JMCommunityFunction<TrendsCommentRef,TrendsCommentResponse>(req) {
        override fun getRspProxy(): TrendsCommentResponse {
            return TrendsCommentResponse()
        }

        override fun getFuncName(): String {
            return "CommunityTrendsComments"
        }
    }

    /**
     * The response type is SelectPermit. It is returned empty from getRspProxy like every other
     * response here.
     */
    open class CommunityPublishPermission(req: CommunityPublishPermissionReq) :
        JMCommunityFunction<CommunityPublishPermissionReq,SelectPermit>(req) {
        override fun getRspProxy(): SelectPermit {
            return SelectPermit()
        }

        override fun getFuncName(): String {
            return "CommunityPublishPermission"
        }
    }

    /**
     * From here the class names carry a Get prefix that the function name strings drop. For
     * example, GetCommunityLastTrends sends "CommunityLastTrends".
     */
    open class GetCommunityLastTrends(req: PlayerId) :
        JMCommunityFunction<PlayerId, GetCommunityLastTrendsRsp>(req){
        override fun getRspProxy(): GetCommunityLastTrendsRsp {
            return GetCommunityLastTrendsRsp()
        }

        override fun getFuncName(): String {
            return "CommunityLastTrends"
        }
    }

    /**
     * The request is a PlayerIdRequest, unlike the PlayerId used by GetCommunityLastTrends. The
     * two are separate message types and cannot be swapped.
     */
    open class GetCommunityPlayerStat(req: PlayerIdRequest) :
        JMCommunityFunction<PlayerIdRequest, GroupCountInfo>(req){
        override fun getRspProxy(): GroupCountInfo {
            return GroupCountInfo()
        }

        override fun getFuncName(): String {
            return "CommunityPlayerStat"
        }
    }

    open class GetCommunityTrendsList(req: PlayerIndex) :
        JMCommunityFunction<PlayerIndex, TrendList>(req){
        override fun getRspProxy(): TrendList {
            return TrendList()
        }

        override fun getFuncName(): String {
            return "CommunityTrendsList"
        }
    }

    /**
     * Same HomePageConfig response as CommunityGroupDetail, so a handler typed on HomePageConfig
     * accepts the result of either class.
     */
    open class GetCommunityTagDetail(req: TagFilter) :
        JMCommunityFunction<TagFilter, HomePageConfig>(req){
        override fun getRspProxy(): HomePageConfig {
            return HomePageConfig()
        }

        override fun getFuncName(): String {
            return "CommunityTagDetail"
        }
    }

    /**
     * The next three classes each pair their own request and response types. They keep the
     * inherited long-link-only setting.
     */
    open class CheckCreateGroup(req: CheckCreateGroupReq) :
        JMCommunityFunction<CheckCreateGroupReq, CheckCreateGroupRsp>(req){
        override fun getRspProxy(): CheckCreateGroupRsp {
            return CheckCreateGroupRsp()
        }

        override fun getFuncName(): String {
            return "CheckCreateGroup"
        }
    }

    open class InviteJoinGroup(req: GroupInvite) :
        JMCommunityFunction<GroupInvite, InviteJoinGroupRsp>(req){
        override fun getRspProxy(): InviteJoinGroupRsp {
            return InviteJoinGroupRsp()
        }

        override fun getFuncName(): String {
            return "InviteJoinGroup"
        }
    }

    /**
     * Last nested class. The function name matches the class name, and the link choice is
     * inherited.
     */
    open class ImmediateJoinGroup(req: ImmediateJoinGroupReq) :
        JMCommunityFunction<ImmediateJoinGroupReq, ImmediateJoinGroupRsp>(req){
        override fun getRspProxy(): ImmediateJoinGroupRsp {
            return ImmediateJoinGroupRsp()
        }

        override fun getFuncName(): String {
            return "ImmediateJoinGroup"
        }
    }


}
