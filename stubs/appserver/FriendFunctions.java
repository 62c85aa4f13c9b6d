// Stand-in of the app's server (a host that can't be had): who follows and blocks whom. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

import pb.nano.JmCommonExt;
import pb.nano.JmFriendExt;
import servant.ServantPacket;

/**
 * friend.FriendExtObj friendOper: follow (oper 1), unfollow (2), block (3), unblock (4) a user;
 * answers the caller's relation to the user afterwards (type 2 both follow, 1 the caller follows,
 * -1 the caller blocks, 0 none) and pushes the change to the user (200103).
 * A user's followers are told when he signs in on his long link or it goes (200104) and when he
 * enters or leaves a room (200105).
 * friendList: the users the caller blocks (type -1), follows alone (1) or follows both ways (2).
 * FansList: the users following the caller, a page from index on (nextIndex -1 after the last).
 * GetFriendRel: the relation of a user to another (as friendOper answers it).
 * GreetContentList / AddGreetContent / DelGreetContent: the caller's own greetings (at most
 * GREET_SLOTS), added (id 0 or less) or changed by id, and deleted; the server has no preset ones.
 * SocialUnRead / SocialHistory: the caller's fans he hasn't seen (how many, the newest), and all his
 * fans newest first, a page at a time, whose first page marks them seen.
 */
public class FriendFunctions {
    static final String SERVANT = "friend.FriendExtObj";
    static final int PUSH_FRIENDSHIP = 200103;
    static final int PUSH_ONLINE = 200104;
    static final int PUSH_ROOM = 200105;
    static final int FANS_PAGE = 20;
    static final int GREET_SLOTS = 5;
    static final int RET_GREETS_FULL = 1201;
    /** How the app reads a social notice's time. */
    static final String SOCIAL_TIME = "yyyy-MM-dd HH:mm:ss";

    private final AppServer server;
    private final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> blocks = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, String>> greets = new ConcurrentHashMap<>();
    private final AtomicInteger nextGreetId = new AtomicInteger(1);
    /** When each fan of a user began to follow him (kept while he follows). */
    private final Map<Long, Map<Long, Long>> followedAt = new ConcurrentHashMap<>();
    /** Up to when each user has seen his new fans (the first page of SocialHistory). */
    private final Map<Long, Long> fansSeen = new ConcurrentHashMap<>();

    FriendFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "friendOper", this::friendOper);
        server.register(SERVANT, "friendList", this::friendList);
        server.register(SERVANT, "FansList", this::fansList);
        server.register(SERVANT, "GetFriendRel", this::getFriendRel);
        server.register(SERVANT, "GreetContentList", this::greetContentList);
        server.register(SERVANT, "AddGreetContent", this::addGreetContent);
        server.register(SERVANT, "DelGreetContent", this::delGreetContent);
        server.register(SERVANT, "SocialUnRead", this::socialUnRead);
        server.register(SERVANT, "SocialHistory", this::socialHistory);
        // the operator's activities shown in a private chat, of which the stand-in holds none
        server.register(SERVANT, "QueryCarouselList", (packet, session) -> new JmFriendExt.QueryCarouselListRes());
    }

    private static Set<Long> of(Map<Long, Set<Long>> relation, long uid) {
        return relation.computeIfAbsent(uid, u -> ConcurrentHashMap.newKeySet());
    }

    /** The relation of who to other: -1 blocks, 2 both follow, 1 follows, 0 none. */
    int type(long who, long other) {
        if (of(blocks, who).contains(other)) {
            return -1;
        }
        if (!of(follows, who).contains(other)) {
            return 0;
        }
        return of(follows, other).contains(who) ? 2 : 1;
    }

    /** How many users uid follows. */
    public int followCount(long uid) {
        return of(follows, uid).size();
    }

    /** How many users follow uid. */
    public int fanCount(long uid) {
        int fans = 0;
        for (Set<Long> followed : follows.values()) {
            fans += followed.contains(uid) ? 1 : 0;
        }
        return fans;
    }

    /** Applies an oper of who on other (as friendOper does for the caller) and tells other. */
    public void oper(long who, long other, int oper) throws ServantError {
        if (oper == 1) {
            of(blocks, who).remove(other);
            if (of(follows, who).add(other)) {
                followedAt.computeIfAbsent(other, u -> new ConcurrentHashMap<>()).put(who, System.currentTimeMillis());
            }
        } else if (oper == 2) {
            of(follows, who).remove(other);
        } else if (oper == 3) {
            of(follows, who).remove(other);
            of(blocks, who).add(other);
        } else if (oper == 4) {
            of(blocks, who).remove(other);
        } else {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no oper " + oper);
        }
        JmFriendExt.JmFriender push = friender(who, other);
        push.operType = oper;
        server.push(other, PUSH_FRIENDSHIP, push);
    }

    /** The user uid as seen by viewer. */
    private JmFriendExt.JmFriender friender(long uid, long viewer) {
        JmFriendExt.JmFriender friender = new JmFriendExt.JmFriender();
        friender.id = uid;
        friender.type = type(viewer, uid);
        Accounts.User user = server.accounts.byId(uid);
        if (user != null) {
            JmCommonExt.JmPlayer player = server.players.player(user);
            friender.name = user.nickname;
            friender.icon = player.icon;
            friender.sex = player.sex;
            friender.signature = server.players.info(uid).signature;
        }
        friender.online = server.online().contains(uid);
        RoomFunctions.Room room = server.rooms.roomOfOrNull(uid);
        friender.roomId = room == null ? 0 : room.id;
        return friender;
    }

    /** Tells those who follow uid whether he is online now (200104). */
    void pushOnline(long uid) {
        for (Map.Entry<Long, Set<Long>> follower : follows.entrySet()) {
            if (follower.getValue().contains(uid)) {
                server.push(follower.getKey(), PUSH_ONLINE, friender(uid, follower.getKey()));
            }
        }
    }

    /** Tells those who follow uid the room he entered (200105; 0 when he left it). */
    void pushRoom(long uid, long roomId) {
        JmFriendExt.JmRoomNotice notice = new JmFriendExt.JmRoomNotice();
        notice.playerId = uid;
        notice.roomId = roomId;
        for (Map.Entry<Long, Set<Long>> follower : follows.entrySet()) {
            if (follower.getValue().contains(uid)) {
                server.push(follower.getKey(), PUSH_ROOM, notice);
            }
        }
    }

    /** The user's fans, the newest first, each with when he began to follow. */
    private List<Map.Entry<Long, Long>> newestFans(long uid) {
        List<Map.Entry<Long, Long>> fans = new ArrayList<>();
        for (Map.Entry<Long, Long> fan : followedAt.getOrDefault(uid, new ConcurrentHashMap<>()).entrySet()) {
            if (of(follows, fan.getKey()).contains(uid)) {
                fans.add(fan);
            }
        }
        fans.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return fans;
    }

    private static String socialTime(long ms) {
        return new SimpleDateFormat(SOCIAL_TIME, Locale.ENGLISH).format(new Date(ms));
    }

    /** The fans the caller hasn't seen: how many, the newest one's name and when he followed. */
    private JmFriendExt.SocialUnReadRes socialUnRead(ServantPacket packet, Session session) throws ServantError {
        long uid = caller(session);
        long seen = fansSeen.getOrDefault(uid, 0L);
        JmFriendExt.SocialUnReadRes rsp = new JmFriendExt.SocialUnReadRes();
        for (Map.Entry<Long, Long> fan : newestFans(uid)) {
            if (fan.getValue() > seen) {
                if (rsp.count++ == 0) {
                    Accounts.User user = server.accounts.byId(fan.getKey());
                    rsp.nickName = user == null ? "" : user.nickname;
                    rsp.lastUpTime = socialTime(fan.getValue());
                }
            }
        }
        return rsp;
    }

    /** The caller's fans, newest first, a page from index on; the first page marks them seen. */
    private JmFriendExt.SocialHistoryRes socialHistory(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.SocialHistoryReq req = MessageNano.mergeFrom(new JmFriendExt.SocialHistoryReq(), packet.req);
        List<Map.Entry<Long, Long>> fans = newestFans(uid);
        long seen = fansSeen.getOrDefault(uid, 0L);
        if (req.index == 0) {
            fansSeen.put(uid, System.currentTimeMillis());
        }
        int from = Math.min(Math.max(req.index, 0), fans.size());
        int to = Math.min(fans.size(), from + FANS_PAGE);
        JmFriendExt.SocialHistoryRes rsp = new JmFriendExt.SocialHistoryRes();
        rsp.roles = new JmFriendExt.SocialRole[to - from];
        for (int i = from; i < to; i++) {
            Map.Entry<Long, Long> fan = fans.get(i);
            JmFriendExt.SocialRole role = new JmFriendExt.SocialRole();
            role.playerId = fan.getKey();
            Accounts.User user = server.accounts.byId(fan.getKey());
            role.nickName = user == null ? "" : user.nickname;
            role.headerIcon = user == null ? "" : server.players.player(user).icon;
            role.sociTime = socialTime(fan.getValue());
            role.isNew = fan.getValue() > seen;
            role.withType = type(uid, fan.getKey());
            role.isOnline = server.online().contains(fan.getKey());
            RoomFunctions.Room room = server.rooms.roomOfOrNull(fan.getKey());
            role.atRoomId = room == null ? 0 : room.id;
            rsp.roles[i - from] = role;
        }
        rsp.nextIndex = to == fans.size() ? -1 : to;
        return rsp;
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private JmFriendExt.JmFriendOperRes friendOper(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmFriendOperReq req = MessageNano.mergeFrom(new JmFriendExt.JmFriendOperReq(), packet.req);
        if (req.id == uid || server.accounts.byId(req.id) == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no user " + req.id);
        }
        oper(uid, req.id, req.oper);
        JmFriendExt.JmFriendOperRes rsp = new JmFriendExt.JmFriendOperRes();
        rsp.friend = friender(req.id, uid);
        rsp.friend.operType = req.oper;
        return rsp;
    }

    private JmFriendExt.JmGetFriendRelRes getFriendRel(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmFriendExt.JmGetFriendRelReq req = MessageNano.mergeFrom(new JmFriendExt.JmGetFriendRelReq(), packet.req);
        JmFriendExt.JmGetFriendRelRes rsp = new JmFriendExt.JmGetFriendRelRes();
        rsp.friendType = type(req.playerId, req.targetId);
        return rsp;
    }

    private JmFriendExt.JmFriendListRes friendList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmFriendListReq req = MessageNano.mergeFrom(new JmFriendExt.JmFriendListReq(), packet.req);
        List<JmFriendExt.JmFriender> list = new ArrayList<>();
        for (long other : req.type == -1 ? of(blocks, uid) : of(follows, uid)) {
            if (type(uid, other) == req.type) {
                list.add(friender(other, uid));
            }
        }
        JmFriendExt.JmFriendListRes rsp = new JmFriendExt.JmFriendListRes();
        rsp.list = list.toArray(new JmFriendExt.JmFriender[0]);
        return rsp;
    }

    private JmFriendExt.JmFansListRes fansList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmFansListReq req = MessageNano.mergeFrom(new JmFriendExt.JmFansListReq(), packet.req);
        List<JmFriendExt.JmFriender> fans = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> follower : follows.entrySet()) {
            if (follower.getValue().contains(uid)) {
                fans.add(friender(follower.getKey(), uid));
            }
        }
        fans.sort((a, b) -> Long.compare(a.id, b.id));
        int from = Math.min(Math.max(req.index, 0), fans.size());
        int to = Math.min(from + FANS_PAGE, fans.size());
        JmFriendExt.JmFansListRes rsp = new JmFriendExt.JmFansListRes();
        rsp.list = fans.subList(from, to).toArray(new JmFriendExt.JmFriender[0]);
        rsp.nextIndex = to < fans.size() ? to : -1;
        return rsp;
    }

    /** The user's own greetings by id. */
    public Map<Integer, String> greetsOf(long uid) {
        return greets.computeIfAbsent(uid, u -> new ConcurrentSkipListMap<>());
    }

    private JmFriendExt.JmGreetContentListRes greetContentList(ServantPacket packet, Session session) throws ServantError {
        JmFriendExt.JmGreetContentListRes rsp = new JmFriendExt.JmGreetContentListRes();
        rsp.customSize = GREET_SLOTS;
        rsp.list = new LinkedHashMap<>(greetsOf(caller(session)));
        return rsp;
    }

    private JmFriendExt.JmAddGreetContentRes addGreetContent(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Map<Integer, String> mine = greetsOf(caller(session));
        JmFriendExt.JmAddGreetContentReq req = MessageNano.mergeFrom(new JmFriendExt.JmAddGreetContentReq(), packet.req);
        int id = req.id;
        if (id <= 0) {
            if (mine.size() >= GREET_SLOTS) {
                throw new ServantError(RET_GREETS_FULL, "no free greeting slot");
            }
            id = nextGreetId.getAndIncrement();
        } else if (!mine.containsKey(id)) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no greeting " + id);
        }
        mine.put(id, req.content);
        JmFriendExt.JmAddGreetContentRes rsp = new JmFriendExt.JmAddGreetContentRes();
        rsp.id = id;
        return rsp;
    }

    private JmFriendExt.JmDelGreetContentRes delGreetContent(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Map<Integer, String> mine = greetsOf(caller(session));
        JmFriendExt.JmDelGreetContentReq req = MessageNano.mergeFrom(new JmFriendExt.JmDelGreetContentReq(), packet.req);
        if (mine.remove(req.id) == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no greeting " + req.id);
        }
        return new JmFriendExt.JmDelGreetContentRes();
    }
}
