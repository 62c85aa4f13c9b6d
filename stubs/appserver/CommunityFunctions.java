// Stand-in of the app's server (a host that can't be had): the community's trends, comments, likes,
// messages and groups, and the app's switches. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.proto.BannerList;
import app.proto.CommentOperation;
import app.proto.CommentRequest;
import app.proto.CommunityLeaveGroupReq;
import app.proto.CommunityLeaveGroupRsp;
import app.proto.CommunityTrendsDetailReq;
import app.proto.CountMessage;
import app.proto.EmptyMessage;
import app.proto.CommunityPlayerMsgClearRedPointRsp;
import app.proto.InviteJoinGroupRsp;
import app.proto.CommunityStoreGroupRsp;
import app.proto.CommunityJoinGroupRsp;
import app.proto.CheckCreateGroupRsp;
import app.proto.ImmediateJoinGroupRsp;
import app.proto.FeedContent;
import app.proto.FeedItem;
import app.proto.FeedPost;
import app.proto.GetCommunityLastTrendsRsp;
import app.proto.GroupApply;
import app.proto.GroupApplyResponse;
import app.proto.GroupCountInfo;
import app.proto.GroupCreateConfig;
import app.proto.GroupFilterRequest;
import app.proto.GroupIdRequest;
import app.proto.GroupIndex;
import app.proto.GroupInfo;
import app.proto.GroupBaseDetail;
import app.proto.GroupInfo3;
import app.proto.GroupInvite;
import app.proto.GroupMemberInfo;
import app.proto.GroupMemberRequest;
import app.proto.GroupOption;
import app.proto.GroupRef;
import app.proto.ImmediateJoinGroupReq;
import app.proto.CommunityGroupPlayerListReq;
import app.proto.GroupSummary;
import app.proto.HomePageConfig;
import app.proto.IdNamePair;
import app.proto.IndexedItemList;
import app.proto.ItemInfo;
import app.proto.CommunityGroupPlayerListRsp;
import app.proto.ItemListResponse;
import app.proto.ItemPage;
import app.proto.LikerPage;
import app.proto.MediaItem;
import app.proto.ModuleListResponse;
import app.proto.NamedItem;
import app.proto.PlayerId;
import app.proto.PlayerIdRequest;
import app.proto.PlayerIndex;
import app.proto.PlayerInfo2;
import app.proto.PlayerSlot;
import app.proto.RedPointMessage;
import app.proto.RoomEntry;
import app.proto.SelectPermit;
import app.proto.ShowTypeItem;
import app.proto.SkipUnknownMessage;
import app.proto.TagFilter;
import app.proto.TrendList;
import app.proto.TrendsComment;
import app.proto.TrendsCommentList;
import app.proto.TrendsCommentRef;
import app.proto.TrendsCommentResponse;
import app.proto.TrendsFeed;
import app.proto.TrendsRef;
import app.proto.TrendsToast;
import app.proto.UserInfo2;
import app.proto.FeedPublisher;
import pb.nano.JmUserExt;
import proto.JmApplyJoinNumPush;
import proto.PlayerGroupListResPush;
import servant.ServantPacket;

/**
 * phome.PHomeExtObj's Community* functions, from what this server holds:
 * - tags (the operator's, CommunityAllTag) and trends: CommunityPublish keeps a trend (text or media,
 *   tags, groups the publisher is in); CommunityTagDetail pages the newest first (a tag's, or all for
 *   tag 0) as a hall module of data type 12, CommunityTrendsList / CommunityLastTrends a player's,
 *   CommunityTrendsDetail one with its likers, CommunityTrendsLikers its likers a page at a time.
 * - CommunityTrendsOper: like (1), unlike (2), comment (3; on a comment when commentId is given),
 *   remove one's own trend (5); CommunityTrendsComments a trend's comments (or a comment's replies).
 * - messages (PlayerMsgList, ClearCommunityPlayerMsg, MsgRedPoint, ClearMsgRedPoint): each like, comment and reply
 *   of another user is a message to the trend's or comment's author, whose unread count is pushed
 *   (204001).
 * - groups: CheckCreateGroup / CommunityGroupLimit (at most MAX_OWNED groups a user), create or update
 *   (CommunityCreateOrUpdateGroup), CommunityGroupInfo, CommunityGroupDetail (its trends, data type
 *   13), CommunityGroupPlayerList, CommunityPlayerGroupList (type 1 the groups a player is in, 2 those
 *   the player collected), join applications (CommunityJoinGroup, CommunityVerifyList,
 *   CommunityVerifyJoin: opt 1 accepts, else refuses; the owner is told of new ones with 204004),
 *   CommunityStoreGroup (opt 1 collects, else drops), CommunityLeaveGroup (a member leaves, the owner
 *   puts one out; the owner leaving dismisses the group), InviteJoinGroup / ImmediateJoinGroup (an
 *   invited user joins at once). A user's groups are pushed to the user when they change (204003).
 * - phome.PHomeIntObj UresOssCallback: the object store's callback of a trend's or group's picture.
 * - the app's switches (user.UserExtObj GetOnOffList, GetNoAuthBeforeLogin), the operator's: switch 94
 *   opens the community for everyone.
 */
public class CommunityFunctions {
    static final String SERVANT = "phome.PHomeExtObj";
    static final int PAGE = 20;
    static final int MAX_OWNED = 3;
    static final int MAX_MEMBERS = 100;
    static final int MAX_TAGS = 3;
    static final int MAX_GROUPS_A_TREND = 1;
    static final int MAX_MEDIA = 9;
    static final int PUSH_RED_POINT = 204001;
    static final int PUSH_SWITCH = 500011;
    static final int PUSH_GROUPS = 204003;
    static final int PUSH_APPLY = 204004;
    static final int RET_EMPTY = 1301;
    static final int RET_NO_TREND = 1302;
    static final int RET_NO_GROUP = 1303;
    static final int RET_NOT_ALLOWED = 1304;
    static final int RET_GROUP_LIMIT = 1305;
    static final int RET_GROUP_FULL = 1306;

    /** The switches by type (1 on): what GetOnOffList answers. */
    public final Map<Integer, Integer> switches = new ConcurrentHashMap<>();
    /** The tags by id, in the operator's order. */
    public final Map<Long, String> tags = new LinkedHashMap<>();

    static final class Comment {
        int id;
        int parent;
        long uid;
        long toUid;
        String content;
        long at;
    }

    static final class Trend {
        long id;
        long uid;
        String content;
        MediaItem[] media;
        long[] tags;
        long[] groups;
        long at;
        final Set<Long> likers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Group {
        long id;
        long owner;
        String name;
        String describe;
        String img;
        final Set<Long> members = new LinkedHashSet<>();
        final Map<Long, String> applies = new LinkedHashMap<>();
        final Set<Long> collectors = new LinkedHashSet<>();
        final Set<Long> invited = new LinkedHashSet<>();
    }

    private final AppServer server;
    /** Oldest first. */
    private final List<Trend> trends = new ArrayList<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Long, List<FeedItem>> messages = new ConcurrentHashMap<>();
    private final Map<Long, Integer> unread = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final AtomicInteger nextCommentId = new AtomicInteger(1);

    CommunityFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "GetOnOffList", (p, s) -> switches());
        server.register(UserFunctions.SERVANT, "GetNoAuthBeforeLogin", (p, s) -> switches());
        server.register("phome.PHomeIntObj", "UresOssCallback", this::pictureStored);
        server.register(SERVANT, "CommunityPublishPermission", this::permission);
        server.register(SERVANT, "CommunityAllTag", this::allTags);
        server.register(SERVANT, "CommunityTagDetail", this::tagDetail);
        server.register(SERVANT, "CommunityPublish", this::publish);
        server.register(SERVANT, "CommunityTrendsDetail", this::trendDetail);
        server.register(SERVANT, "CommunityTrendsComments", this::comments);
        server.register(SERVANT, "CommunityTrendsOper", this::trendOper);
        server.register(SERVANT, "CommunityTrendsLikers", this::likers);
        server.register(SERVANT, "CommunityTrendsList", this::playerTrends);
        server.register(SERVANT, "CommunityLastTrends", this::lastTrends);
        server.register(SERVANT, "CommunityPlayerStat", this::playerStat);
        server.register(SERVANT, "PlayerMsgList", this::messageList);
        server.register(SERVANT, "ClearCommunityPlayerMsg", this::clearMessages);
        server.register(SERVANT, "ClearMsgRedPoint", this::clearRedPoint);
        server.register(SERVANT, "MsgRedPoint", this::redPoint);
        server.register(SERVANT, "CheckCreateGroup", this::checkCreateGroup);
        server.register(SERVANT, "CommunityGroupLimit", (p, s) -> groupLimit());
        server.register(SERVANT, "CommunityCreateOrUpdateGroup", this::createOrUpdateGroup);
        server.register(SERVANT, "CommunityGroupInfo", this::groupInfo);
        server.register(SERVANT, "CommunityGroupDetail", this::groupDetail);
        server.register(SERVANT, "CommunityGroupPlayerList", this::groupMembers);
        server.register(SERVANT, "CommunityPlayerGroupList", this::playerGroups);
        server.register(SERVANT, "CommunityJoinGroup", this::joinGroup);
        server.register(SERVANT, "CommunityVerifyList", this::verifyList);
        server.register(SERVANT, "CommunityVerifyJoin", this::verifyJoin);
        server.register(SERVANT, "CommunityStoreGroup", this::storeGroup);
        server.register(SERVANT, "CommunityLeaveGroup", this::leaveGroup);
        server.register(SERVANT, "InviteJoinGroup", this::inviteJoinGroup);
        server.register(SERVANT, "ImmediateJoinGroup", this::immediateJoinGroup);
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private String nameOf(long uid) {
        Accounts.User user = server.accounts.byId(uid);
        return user == null ? "" : user.nickname;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The operator turns a switch on or off; the users online are told (JmBroadcastUpdateOnOff). */
    public void setSwitch(int type, boolean on) {
        switches.put(type, on ? 1 : 0);
        JmUserExt.JmBroadcastUpdateOnOff change = new JmUserExt.JmBroadcastUpdateOnOff();
        change.onOff = new JmUserExt.JmOnOff();
        change.onOff.type = type;
        change.onOff.status = on ? 1 : 0;
        for (long uid : server.online()) {
            server.push(uid, PUSH_SWITCH, change);
        }
    }

    private JmUserExt.JmGetOnOffListRes switches() {
        List<JmUserExt.JmOnOff> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : switches.entrySet()) {
            JmUserExt.JmOnOff onOff = new JmUserExt.JmOnOff();
            onOff.type = entry.getKey();
            onOff.status = entry.getValue();
            list.add(onOff);
        }
        JmUserExt.JmGetOnOffListRes rsp = new JmUserExt.JmGetOnOffListRes();
        rsp.statusList = list.toArray(new JmUserExt.JmOnOff[0]);
        return rsp;
    }

    /** The object store's callback of a trend's (upload type 13) or a group's (16) picture: the file is kept. */
    private JmUserExt.JmUresOssCallbackReq pictureStored(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        String key = packet.opt == null ? null : packet.opt.get("file_url");
        if (key == null || server.uploads.store.get(key) == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no file " + key);
        }
        return MessageNano.mergeFrom(new JmUserExt.JmUresOssCallbackReq(), packet.req);
    }

    // ---- trends

    private SelectPermit permission(ServantPacket packet, Session session) throws ServantError {
        caller(session);
        SelectPermit rsp = new SelectPermit();
        rsp.isPermit = true;
        rsp.maxSelectLabelNum = MAX_TAGS;
        rsp.maxSelectGroupNum = MAX_GROUPS_A_TREND;
        rsp.maxSelectMediaNum = MAX_MEDIA;
        return rsp;
    }

    private synchronized ItemListResponse allTags(ServantPacket packet, Session session) {
        List<NamedItem> list = new ArrayList<>();
        for (Map.Entry<Long, String> tag : tags.entrySet()) {
            list.add(namedItem(tag.getKey(), tag.getValue()));
        }
        ItemListResponse rsp = new ItemListResponse();
        rsp.item = list.toArray(new NamedItem[0]);
        return rsp;
    }

    private static NamedItem namedItem(long id, String name) {
        NamedItem item = new NamedItem();
        item.id = id;
        item.name = name;
        return item;
    }

    private static boolean has(long[] ids, long id) {
        for (long one : ids) {
            if (one == id) {
                return true;
            }
        }
        return false;
    }

    /** The trend as the viewer sees it; index is its place in the list it is paged from (1 on). */
    private FeedPost post(Trend trend, long viewer, int index) {
        FeedPost post = new FeedPost();
        post.id = trend.id;
        post.publisher = new FeedPublisher();
        post.publisher.id = trend.uid;
        post.publisher.name = nameOf(trend.uid);
        post.content = trend.content;
        post.likeNum = trend.likers.size();
        post.commentNum = trend.comments.size();
        List<NamedItem> tagItems = new ArrayList<>();
        for (long tag : trend.tags) {
            tagItems.add(namedItem(tag, tags.get(tag)));
        }
        post.tags = tagItems.toArray(new NamedItem[0]);
        post.publishAt = trend.at;
        post.mediaUrls = trend.media;
        post.isGaveLike = trend.likers.contains(viewer);
        post.index = index;
        List<IdNamePair> groupItems = new ArrayList<>();
        for (long id : trend.groups) {
            IdNamePair pair = new IdNamePair();
            pair.id = id;
            Group group = groups.get(id);
            pair.name = group == null ? "" : group.name;
            groupItems.add(pair);
        }
        post.groups = groupItems.toArray(new IdNamePair[0]);
        return post;
    }

    /** A page of the trends that pass, newest first, after the one at index (index < 1: from the first). */
    private FeedPost[] page(long viewer, int index, java.util.function.Predicate<Trend> pass) {
        List<FeedPost> list = new ArrayList<>();
        int place = 0;
        for (int i = trends.size() - 1; i >= 0 && list.size() < PAGE; i--) {
            Trend trend = trends.get(i);
            if (pass.test(trend)) {
                place++;
                if (place > index) {
                    list.add(post(trend, viewer, place));
                }
            }
        }
        return list.toArray(new FeedPost[0]);
    }

    private synchronized HomePageConfig tagDetail(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        TagFilter req = MessageNano.mergeFrom(new TagFilter(), packet.req);
        ModuleListResponse list = new ModuleListResponse();
        list.list = page(uid, req.index, t -> req.tagId == 0 || has(t.tags, req.tagId));
        HomePageConfig rsp = new HomePageConfig();
        rsp.dataType = 12;
        rsp.dataByte = MessageNano.toByteArray(list);
        rsp.fiterClassify = req.filterClassify;
        return rsp;
    }

    private synchronized TrendsToast publish(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        FeedContent req = MessageNano.mergeFrom(new FeedContent(), packet.req);
        if (req.content.trim().isEmpty() && req.mediaUrls.length == 0) {
            throw new ServantError(RET_EMPTY, "nothing to publish");
        }
        if (req.tags.length > MAX_TAGS || req.groups.length > MAX_GROUPS_A_TREND || req.mediaUrls.length > MAX_MEDIA) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "too many tags, groups or pictures");
        }
        for (long tag : req.tags) {
            if (!tags.containsKey(tag)) {
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no tag " + tag);
            }
        }
        for (long id : req.groups) {
            Group group = groups.get(id);
            if (group == null || !group.members.contains(uid)) {
                throw new ServantError(RET_NOT_ALLOWED, "not in group " + id);
            }
        }
        Trend trend = new Trend();
        trend.id = nextId.getAndIncrement();
        trend.uid = uid;
        trend.content = req.content;
        trend.media = req.mediaUrls;
        trend.tags = req.tags;
        trend.groups = req.groups;
        trend.at = now();
        trends.add(trend);
        TrendsToast rsp = new TrendsToast();
        rsp.trendsId = trend.id;
        rsp.createAt = trend.at;
        return rsp;
    }

    private Trend trend(long id) throws ServantError {
        for (Trend trend : trends) {
            if (trend.id == id) {
                return trend;
            }
        }
        throw new ServantError(RET_NO_TREND, "no trend " + id);
    }

    /** The trends kept, newest last (for the server's own readers). */
    public synchronized List<String> trendContents() {
        List<String> list = new ArrayList<>();
        for (Trend trend : trends) {
            list.add(trend.content);
        }
        return list;
    }

    private UserInfo2 userInfo2(long uid) {
        UserInfo2 info = new UserInfo2();
        info.id = uid;
        info.nickName = nameOf(uid);
        return info;
    }

    private PlayerInfo2 playerInfo(long uid) {
        PlayerInfo2 info = new PlayerInfo2();
        info.playerId = uid;
        info.name = nameOf(uid);
        return info;
    }

    private synchronized TrendsFeed trendDetail(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        CommunityTrendsDetailReq req = MessageNano.mergeFrom(new CommunityTrendsDetailReq(), packet.req);
        Trend trend = trend(req.trendsId);
        TrendsFeed rsp = new TrendsFeed();
        rsp.trends = post(trend, uid, 0);
        List<UserInfo2> likers = new ArrayList<>();
        for (long liker : trend.likers) {
            likers.add(userInfo2(liker));
        }
        rsp.likers = likers.toArray(new UserInfo2[0]);
        return rsp;
    }

    private TrendsComment comment(Trend trend, Comment comment, boolean withReplies) {
        TrendsComment item = new TrendsComment();
        item.trendsId = trend.id;
        item.commentId = comment.id;
        item.commentPlayer = userInfo2(comment.uid);
        if (comment.toUid != 0) {
            item.toPlayer = userInfo2(comment.toUid);
        }
        item.content = comment.content;
        item.commentTime = comment.at;
        if (withReplies) {
            item.comments = commentList(trend, comment.id, 0);
        }
        return item;
    }

    /** The comments on the trend (parent 0) or on one of its comments, a page from index on. */
    private TrendsCommentList commentList(Trend trend, int parent, int index) {
        List<Comment> children = new ArrayList<>();
        for (Comment comment : trend.comments) {
            if (comment.parent == parent) {
                children.add(comment);
            }
        }
        int from = Math.min(Math.max(index, 0), children.size());
        int to = Math.min(from + PAGE, children.size());
        List<TrendsComment> details = new ArrayList<>();
        for (Comment comment : children.subList(from, to)) {
            details.add(comment(trend, comment, parent == 0));
        }
        TrendsCommentList list = new TrendsCommentList();
        list.trendsId = trend.id;
        list.trendsPlayerId = trend.uid;
        list.commentId = parent;
        list.level = parent == 0 ? 1 : 2;
        list.commentNum = children.size();
        list.details = details.toArray(new TrendsComment[0]);
        list.nextIndex = to < children.size() ? to : -1;
        return list;
    }

    private synchronized TrendsCommentResponse comments(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        TrendsCommentRef req = MessageNano.mergeFrom(new TrendsCommentRef(), packet.req);
        TrendsCommentResponse rsp = new TrendsCommentResponse();
        rsp.comments = commentList(trend(req.trendsId), req.commentId, req.index);
        return rsp;
    }

    private synchronized CommentRequest trendOper(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        CommentOperation req = MessageNano.mergeFrom(new CommentOperation(), packet.req);
        Trend trend = trend(req.trendsId);
        CommentRequest rsp = new CommentRequest();
        switch (req.operType) {
            case 1:
                if (trend.likers.add(uid)) {
                    message(trend.uid, uid, trend, 1, 0, "");
                }
                break;
            case 2:
                trend.likers.remove(uid);
                break;
            case 3: {
                if (req.comment.trim().isEmpty()) {
                    throw new ServantError(RET_EMPTY, "empty comment");
                }
                Comment comment = new Comment();
                comment.id = nextCommentId.getAndIncrement();
                comment.uid = uid;
                comment.content = req.comment;
                comment.at = now();
                long to = trend.uid;
                if (req.commentId > 0) {
                    Comment parent = null;
                    for (Comment one : trend.comments) {
                        if (one.id == req.commentId) {
                            parent = one;
                        }
                    }
                    if (parent == null) {
                        throw new ServantError(AppServer.RET_BAD_REQUEST, "no comment " + req.commentId);
                    }
                    comment.parent = parent.parent == 0 ? parent.id : parent.parent;
                    comment.toUid = parent.uid;
                    to = parent.uid;
                }
                trend.comments.add(comment);
                message(to, uid, trend, req.commentId > 0 ? 3 : 2, comment.id, comment.content);
                rsp.commentId = comment.id;
                break;
            }
            case 5:
                if (trend.uid != uid) {
                    throw new ServantError(RET_NOT_ALLOWED, "not your trend");
                }
                trends.remove(trend);
                break;
            default:
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no oper " + req.operType);
        }
        return rsp;
    }

    private synchronized LikerPage likers(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        TrendsRef req = MessageNano.mergeFrom(new TrendsRef(), packet.req);
        List<Long> all = new ArrayList<>(trend(req.trendsId).likers);
        int from = Math.min(Math.max(req.index, 0), all.size());
        int to = Math.min(from + PAGE, all.size());
        List<RoomEntry> list = new ArrayList<>();
        for (long liker : all.subList(from, to)) {
            RoomEntry entry = new RoomEntry();
            entry.info = playerInfo(liker);
            list.add(entry);
        }
        LikerPage rsp = new LikerPage();
        rsp.likers = list.toArray(new RoomEntry[0]);
        rsp.nextIndex = to < all.size() ? to : -1;
        return rsp;
    }

    private synchronized TrendList playerTrends(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        PlayerIndex req = MessageNano.mergeFrom(new PlayerIndex(), packet.req);
        TrendList rsp = new TrendList();
        rsp.list = page(uid, req.index, t -> t.uid == req.playerId);
        rsp.nextIndex = rsp.list.length == PAGE ? rsp.list[PAGE - 1].index : -1;
        return rsp;
    }

    private synchronized GetCommunityLastTrendsRsp lastTrends(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        PlayerId req = MessageNano.mergeFrom(new PlayerId(), packet.req);
        FeedPost[] all = page(uid, 0, t -> t.uid == req.playerId);
        GetCommunityLastTrendsRsp rsp = new GetCommunityLastTrendsRsp();
        rsp.list = all.length == 0 ? all : new FeedPost[] {all[0]};
        return rsp;
    }

    private synchronized GroupCountInfo playerStat(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        PlayerIdRequest req = MessageNano.mergeFrom(new PlayerIdRequest(), packet.req);
        GroupCountInfo rsp = new GroupCountInfo();
        for (Trend trend : trends) {
            if (trend.uid == req.playerId) {
                rsp.trendsNum++;
            }
        }
        rsp.joinGroupNum = groupsOf(req.playerId, 1).size();
        return rsp;
    }

    // ---- messages

    /** A message to uid about what from did on the trend (1 like, 2 comment, 3 reply); none to oneself. */
    private void message(long uid, long from, Trend trend, int type, int commentId, String comment) {
        if (uid == from) {
            return;
        }
        FeedItem item = new FeedItem();
        item.id = nextCommentId.getAndIncrement();
        item.trend = post(trend, uid, 0);
        item.player = userInfo2(from);
        item.commentedPlayer = userInfo2(uid);
        item.commentId = commentId;
        item.selfTrend = trend.uid == uid;
        item.comment = comment;
        item.creatAt = now();
        item.type = type;
        item.desc = type == 1 ? "liked your trend" : type == 2 ? "commented on your trend" : "replied to your comment";
        messages.computeIfAbsent(uid, u -> new ArrayList<>()).add(0, item);
        int count = unread.merge(uid, 1, Integer::sum);
        CountMessage push = new CountMessage();
        push.num = count;
        server.push(uid, PUSH_RED_POINT, push);
    }

    private synchronized BannerList messageList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        ShowTypeItem req = MessageNano.mergeFrom(new ShowTypeItem(), packet.req);
        List<FeedItem> all = messages.getOrDefault(uid, new ArrayList<>());
        int from = Math.min(Math.max(req.index, 0), all.size());
        int to = Math.min(from + PAGE, all.size());
        BannerList rsp = new BannerList();
        rsp.list = all.subList(from, to).toArray(new FeedItem[0]);
        rsp.nextIndex = to < all.size() ? to : -1;
        rsp.showType = req.showType;
        return rsp;
    }

    private synchronized EmptyMessage clearMessages(ServantPacket packet, Session session) throws ServantError {
        long uid = caller(session);
        messages.remove(uid);
        unread.remove(uid);
        return new EmptyMessage();
    }

    private RedPointMessage redPoint(ServantPacket packet, Session session) throws ServantError {
        RedPointMessage rsp = new RedPointMessage();
        rsp.redPoint = new CountMessage();
        rsp.redPoint.num = unread.getOrDefault(caller(session), 0);
        return rsp;
    }

    private CommunityPlayerMsgClearRedPointRsp clearRedPoint(ServantPacket packet, Session session) throws ServantError {
        unread.remove(caller(session));
        return new CommunityPlayerMsgClearRedPointRsp();
    }

    // ---- groups

    private Group group(long id) throws ServantError {
        Group group = groups.get(id);
        if (group == null) {
            throw new ServantError(RET_NO_GROUP, "no group " + id);
        }
        return group;
    }

    /** The groups uid is in (type 1) or collected (2). */
    private List<Group> groupsOf(long uid, int type) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (type == 2 ? group.collectors.contains(uid) : group.members.contains(uid)) {
                list.add(group);
            }
        }
        return list;
    }

    private int trendCount(Group group) {
        int count = 0;
        for (Trend trend : trends) {
            if (has(trend.groups, group.id)) {
                count++;
            }
        }
        return count;
    }

    private GroupBaseDetail groupBaseDetail(Group group, long viewer) {
        GroupBaseDetail info = new GroupBaseDetail();
        info.groupId = group.id;
        info.groupName = group.name;
        info.groupImg = group.img;
        info.groupDescribe = group.describe;
        info.isStore = group.collectors.contains(viewer);
        info.isAuditing = group.applies.containsKey(viewer);
        return info;
    }

    private GroupMemberInfo memberInfo(Group group, long viewer) {
        GroupMemberInfo info = new GroupMemberInfo();
        info.baseDetail = groupBaseDetail(group, viewer);
        info.memberNum = group.members.size();
        info.trendNum = trendCount(group);
        info.isOwner = group.owner == viewer;
        return info;
    }

    /** Tells uid which groups uid is in now. */
    private void pushGroups(long uid) {
        PlayerGroupListResPush push = new PlayerGroupListResPush();
        List<GroupMemberInfo> list = new ArrayList<>();
        for (Group group : groupsOf(uid, 1)) {
            list.add(memberInfo(group, uid));
        }
        push.item = list.toArray(new GroupMemberInfo[0]);
        server.push(uid, PUSH_GROUPS, push);
    }

    private int owned(long uid) {
        int count = 0;
        for (Group group : groups.values()) {
            if (group.owner == uid) {
                count++;
            }
        }
        return count;
    }

    private synchronized CheckCreateGroupRsp checkCreateGroup(ServantPacket packet, Session session) throws ServantError {
        if (owned(caller(session)) >= MAX_OWNED) {
            throw new ServantError(RET_GROUP_LIMIT, "you have " + MAX_OWNED + " groups already");
        }
        return new CheckCreateGroupRsp();
    }

    private GroupCreateConfig groupLimit() {
        GroupCreateConfig rsp = new GroupCreateConfig();
        rsp.maxActiveGroupNum = MAX_OWNED;
        rsp.maxGroupMemberNum = MAX_MEMBERS;
        rsp.showCreateButton = true;
        rsp.invitedInvalidTime = 86400;
        return rsp;
    }

    private synchronized GroupRef createOrUpdateGroup(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        GroupInfo req = MessageNano.mergeFrom(new GroupInfo(), packet.req);
        if (req.groupName.trim().isEmpty()) {
            throw new ServantError(RET_EMPTY, "the group needs a name");
        }
        Group group;
        if (req.groupId == 0) {
            if (owned(uid) >= MAX_OWNED) {
                throw new ServantError(RET_GROUP_LIMIT, "you have " + MAX_OWNED + " groups already");
            }
            group = new Group();
            group.id = nextId.getAndIncrement();
            group.owner = uid;
            group.members.add(uid);
            groups.put(group.id, group);
        } else {
            group = group(req.groupId);
            if (group.owner != uid) {
                throw new ServantError(RET_NOT_ALLOWED, "not your group");
            }
        }
        group.name = req.groupName;
        group.describe = req.groupDescribe;
        group.img = req.groupImg;
        if (req.groupId == 0) {
            pushGroups(uid);
        }
        GroupRef rsp = new GroupRef();
        rsp.groupId = group.id;
        return rsp;
    }

    private synchronized GroupSummary groupInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Group group = group(MessageNano.mergeFrom(new GroupIdRequest(), packet.req).groupId);
        GroupSummary rsp = new GroupSummary();
        rsp.baseDetail = groupBaseDetail(group, uid);
        rsp.memberNum = group.members.size();
        rsp.trendNum = trendCount(group);
        rsp.ownerInfo = playerInfo(group.owner);
        rsp.applyNum = group.owner == uid ? group.applies.size() : 0;
        return rsp;
    }

    private synchronized HomePageConfig groupDetail(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        GroupFilterRequest req = MessageNano.mergeFrom(new GroupFilterRequest(), packet.req);
        Group group = group(req.groupId);
        GroupApplyResponse detail = new GroupApplyResponse();
        detail.list = page(uid, req.index, t -> has(t.groups, group.id));
        detail.groupInfo = new GroupInfo3();
        detail.groupInfo.id = group.id;
        detail.groupInfo.name = group.name;
        detail.groupInfo.icon = group.img;
        detail.groupInfo.introduction = group.describe;
        detail.groupInfo.memberNum = group.members.size();
        detail.groupInfo.trendNum = trendCount(group);
        detail.collection = group.collectors.contains(uid);
        detail.applyingNum = group.owner == uid ? group.applies.size() : 0;
        HomePageConfig rsp = new HomePageConfig();
        rsp.dataType = 13;
        rsp.dataByte = MessageNano.toByteArray(detail);
        rsp.fiterClassify = req.fiterClassify;
        return rsp;
    }

    private synchronized CommunityGroupPlayerListRsp groupMembers(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        CommunityGroupPlayerListReq req = MessageNano.mergeFrom(new CommunityGroupPlayerListReq(), packet.req);
        List<Long> all = new ArrayList<>(group(req.groupId).members);
        int from = Math.min(Math.max(req.index, 0), all.size());
        int to = Math.min(from + PAGE, all.size());
        List<RoomEntry> list = new ArrayList<>();
        for (long member : all.subList(from, to)) {
            RoomEntry entry = new RoomEntry();
            entry.info = playerInfo(member);
            list.add(entry);
        }
        CommunityGroupPlayerListRsp rsp = new CommunityGroupPlayerListRsp();
        rsp.item = list.toArray(new RoomEntry[0]);
        rsp.nextIndex = to < all.size() ? to : -1;
        return rsp;
    }

    private synchronized ItemPage playerGroups(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        PlayerSlot req = MessageNano.mergeFrom(new PlayerSlot(), packet.req);
        List<Group> all = groupsOf(req.playerId, req.playerGroupType);
        int from = Math.min(Math.max(req.index, 0), all.size());
        int to = Math.min(from + PAGE, all.size());
        List<GroupMemberInfo> list = new ArrayList<>();
        for (Group group : all.subList(from, to)) {
            list.add(memberInfo(group, uid));
        }
        ItemPage rsp = new ItemPage();
        rsp.item = list.toArray(new GroupMemberInfo[0]);
        rsp.nextIndex = to < all.size() ? to : -1;
        return rsp;
    }

    private void addMember(Group group, long uid) throws ServantError {
        if (group.members.size() >= MAX_MEMBERS) {
            throw new ServantError(RET_GROUP_FULL, "the group is full");
        }
        group.members.add(uid);
        group.applies.remove(uid);
        group.invited.remove(uid);
        pushGroups(uid);
    }

    private synchronized CommunityJoinGroupRsp joinGroup(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        GroupApply req = MessageNano.mergeFrom(new GroupApply(), packet.req);
        Group group = group(req.groupId);
        if (group.members.contains(uid)) {
            throw new ServantError(RET_NOT_ALLOWED, "already in the group");
        }
        group.applies.put(uid, req.applyMsg);
        server.push(group.owner, PUSH_APPLY, new JmApplyJoinNumPush());
        return new CommunityJoinGroupRsp();
    }

    private Group ownGroup(long groupId, long uid) throws ServantError {
        Group group = group(groupId);
        if (group.owner != uid) {
            throw new ServantError(RET_NOT_ALLOWED, "not your group");
        }
        return group;
    }

    private synchronized IndexedItemList verifyList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        GroupIndex req = MessageNano.mergeFrom(new GroupIndex(), packet.req);
        List<Map.Entry<Long, String>> all = new ArrayList<>(ownGroup(req.groupId, caller(session)).applies.entrySet());
        int from = Math.min(Math.max(req.index, 0), all.size());
        int to = Math.min(from + PAGE, all.size());
        List<ItemInfo> list = new ArrayList<>();
        for (Map.Entry<Long, String> apply : all.subList(from, to)) {
            ItemInfo item = new ItemInfo();
            item.playerId = apply.getKey();
            item.name = nameOf(apply.getKey());
            item.applyMsg = apply.getValue();
            list.add(item);
        }
        IndexedItemList rsp = new IndexedItemList();
        rsp.item = list.toArray(new ItemInfo[0]);
        rsp.nextIndex = to < all.size() ? to : -1;
        return rsp;
    }

    private synchronized SkipUnknownMessage verifyJoin(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        GroupMemberRequest req = MessageNano.mergeFrom(new GroupMemberRequest(), packet.req);
        Group group = ownGroup(req.groupId, caller(session));
        if (!group.applies.containsKey(req.playerId)) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no application of " + req.playerId);
        }
        if (req.opt == 1) {
            addMember(group, req.playerId);
        } else {
            group.applies.remove(req.playerId);
        }
        return new SkipUnknownMessage();
    }

    private synchronized CommunityStoreGroupRsp storeGroup(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        GroupOption req = MessageNano.mergeFrom(new GroupOption(), packet.req);
        Group group = group(req.groupId);
        if (req.opt == 1) {
            group.collectors.add(uid);
        } else {
            group.collectors.remove(uid);
        }
        return new CommunityStoreGroupRsp();
    }

    private synchronized CommunityLeaveGroupRsp leaveGroup(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        CommunityLeaveGroupReq req = MessageNano.mergeFrom(new CommunityLeaveGroupReq(), packet.req);
        Group group = group(req.groupId);
        long leaving = req.leavePlayerId == 0 ? uid : req.leavePlayerId;
        if (leaving != uid && group.owner != uid || !group.members.contains(leaving)) {
            throw new ServantError(RET_NOT_ALLOWED, "can't put " + leaving + " out of the group");
        }
        if (leaving == group.owner) {
            groups.remove(group.id);
            for (long member : group.members) {
                pushGroups(member);
            }
        } else {
            group.members.remove(leaving);
            pushGroups(leaving);
        }
        return new CommunityLeaveGroupRsp();
    }

    private synchronized InviteJoinGroupRsp inviteJoinGroup(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        GroupInvite req = MessageNano.mergeFrom(new GroupInvite(), packet.req);
        Group group = group(req.groupId);
        if (!group.members.contains(uid) || server.accounts.byId(req.invitedId) == null) {
            throw new ServantError(RET_NOT_ALLOWED, "can't invite " + req.invitedId);
        }
        group.invited.add(req.invitedId);
        return new InviteJoinGroupRsp();
    }

    private synchronized ImmediateJoinGroupRsp immediateJoinGroup(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Group group = group(MessageNano.mergeFrom(new ImmediateJoinGroupReq(), packet.req).groupId);
        if (!group.invited.contains(uid)) {
            throw new ServantError(RET_NOT_ALLOWED, "not invited");
        }
        addMember(group, uid);
        return new ImmediateJoinGroupRsp();
    }

    /** The names of the groups kept (for the server's own readers). */
    public synchronized List<String> groupNames() {
        List<String> list = new ArrayList<>();
        for (Group group : groups.values()) {
            list.add(group.name);
        }
        return list;
    }
}
