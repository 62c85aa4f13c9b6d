/*
 * Plain value holders for the outcomes of community operations and for UI triggers, nested in one
 * outer class that has no members of its own. Each result class carries a success flag, optional
 * error text or code, and the protobuf request or response it concerns. Objects are filled
 * entirely through their constructors, and their properties are all read-only. Classes without
 * fields carry no data and serve only as signals.
 */
package com.tellalor.sing.app.hall.module.community.event

import app.proto.BannerList
import app.proto.CommunityLeaveGroupReq
import app.proto.FeedPost
import app.proto.GroupBaseDetail
import app.proto.GroupMemberRequest
import app.proto.GroupSummary
import app.proto.IndexedItemList
import app.proto.CommunityGroupPlayerListRsp
import app.proto.ItemPage
import app.proto.NamedItem
import app.proto.RoomEntry
import app.proto.SelectPermit
import app.proto.TrendsCommentList
import app.proto.TrendsFeed

import com.tellalor.sing.service.im.bean.JMFriendItem

class JMCommunityEvent {
    class CreatOrUpdataGroupEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val groupId: Long,
        val remoteGroupPhoto: String?,
        val groupName: String?
    )

    /**
     * errorCode defaults to 0 when the caller does not pass one, so a code only matters when
     * isSuccess is false.
     */
    class GetGroupInfoEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val errorCode: Int = 0,
        val groupInfo: GroupSummary?
    )

    class ApplyJoinGroupEvent(
        val isSuccess: Boolean,
        val errorMsg: String?
    )

    class GetApplyJoinGroupListEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val verifyList: IndexedItemList?
    )

    /**
     * verifyInfo is not a property itself and is only reachable through verifyJoinReq.
     */
    class VerifyGroupJoinEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        verifyInfo: GroupMemberRequest
    ) {
        val verifyJoinReq = verifyInfo
    }

    class GetGroupMembersEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val errorCode: Int = 0,
        val groupMembers: CommunityGroupPlayerListRsp?
    )

    class LeaveGroupEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val leaveGroupReq: CommunityLeaveGroupReq
    )

    /**
     * errorCode comes last here, so callers that skip it can still pass the other arguments by
     * position.
     */
    class GetPlayerGroupListEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val myGroupList: ItemPage?,
        val errorCode: Int = 0
    )

    class CommunityGroupConfigChangeEvent

    /**
     * toList() makes a new list, so later changes to the caller's list do not show up in this
     * event.
     */
    class TagListEvent(tagList: List<NamedItem>) {
        val tagList = tagList.toList()
    }

    /**
     * Unlike the tag and choose events, the page object is stored as passed, without a copy.
     */
    class GroupListEvent(myGroupListRes: ItemPage?) {
        val groupList: ItemPage? = myGroupListRes
    }

    class ChooseTagListEvent(tagList: List<NamedItem>) {
        val tagList = tagList.toList()
    }

    /**
     * Copied like the tag lists, so the chosen groups stay fixed after construction.
     */
    class ChooseGroupListEvent(groupList: List<GroupBaseDetail>) {
        val groupList = groupList.toList()
    }

    class PublishTrendEvent(
        val isSuccess: Boolean,
        val msg: String,
        val content: String
    )

    class CollectGroupEvent(
        val isSuccess: Boolean,
        val option: Int,
        val errorMsg: String?
    )

    /**
     * groupTrends is null when no array was supplied, which is a different case from an empty
     * array.
     */
    class GetGroupTrendsEvent(
        val isSuccess: Boolean,
        val errorMsg: String?,
        val errorCode: Int = 0,
        val groupTrends: Array<FeedPost>?
    )

    class GetCommunityMsgEvent(res: BannerList) {
        val response = res
    }

    class GetCommunityMsgFailedEvent

    class ClearCommunityMsgEvent(
        val isSuccess: Boolean
    )

    class ReplyCommentEvent(
        val trendId: Long,
        val commentId: Int,
        val playerName: String
    )

    class TrendDetailsEvent(
        val details: TrendsFeed?
    )

    class TrendLikersEvent(
        val isSuccess: Boolean,
        val trendId: Long,
        val index: Int,
        val items: Array<RoomEntry>?
    )

    // 动态操作
    class TrendOperEvent(
        val type: Int,
        val trendId: Long,
        val commentId: Int,
        val comment: String = ""
    )

    /**
     * The capitalised parameter IsSuccess is exposed as isSuccess, so callers read the same name
     * as on the other events.
     */
    class TrendCommentsEvent(
        IsSuccess: Boolean,
        val trendId: Long,
        val commentId: Int,
        val comment: TrendsCommentList?,
        val index: Int
    ) {
        val isSuccess = IsSuccess
    }

    class CommunityPublishPermissionEvent(val response: SelectPermit, val id: Int)

    /**
     * Either count may be null, so readers must check before showing numbers for playerId.
     */
    class CommunityStatEvent(val trendNum: Int?, val joinGroupNum: Int?, val playerId: Long)

    class LatestTrendEvent(latestTrend: FeedPost?, val playerId: Long) {
        val trend: FeedPost? = latestTrend
    }

    class CommunityTrendDataEvent(val trendList: List<FeedPost>?, val nextIndex:Int?)

    class CommentCountUpdateEvent(val count: Int, val trendId: Long, val commentId: Int)

    class AddCommentEvent(val trendId: Long, val commentId: Int, val realCommentId: Int, val comment: String) {
        /**
         * Any positive commentId marks a reply under an existing comment. For example, 12 returns
         * true, while 0 or a negative value returns false and means a top-level comment on
         * trendId.
         */
        fun isChildComment(): Boolean {
            return commentId > 0
        }
    }

    class SelfLastedTrendEvent(val isChange:Boolean)

    class RefreshCommentEvent(val trendId: Long, val commentId: Int)

    class CheckCreateGroupEvent(val isSuccess:Boolean, val errorMsg: String?)

    /**
     * friend is stored as friendItem, and position travels alongside it for the caller to use.
     */
    class InviteFriendJoinGroupEvent(friend: JMFriendItem, val position:Int, val isSuccess: Boolean, val errorMsg: String?) {
        val friendItem = friend
    }
    class AddCommentFailureEvent(val trendId: Long, val commentId: Int, val comment: String)

    //创建群成功
    class CreateGroupSuccessEvent
    //刷新动态数据
    class ZoneTrendRefreshDataEvent(val playerId: Long)
    //刷新群聊数据
    class ZoneGroupRefreshDataEvent(val playerId: Long)
}
