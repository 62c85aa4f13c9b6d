// Stand-in of the app's server (a host that can't be had): intimate friends (best friends). Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmFriendExt;
import servant.ServantPacket;

/**
 * friend.FriendExtObj intimate calls:
 * ApplyIntimate: the caller asks a user to be his intimate friend of a type (told to the user,
 * push 600001); refused when they already are, or when either has no empty slot.
 * ReplyIntimate: the user answers an application; agreed, both are intimate friends of its type;
 * the applicant is told (600002).
 * IntimateList: a player's intimate friends and his slots (SLOTS each, all and empty); each
 * friendship's intimacy points (the gold of the gifts between the two) with its level and the
 * points of the next level in the stand-in's own table (LEVELS; none past the last level); the
 * seconds the two spent in one room while friends (roomTime), up to now when they are in one now.
 * DismissIntimate: ends the caller's friendship with a user; both keep it in their records, with
 * when it began (the agreement) and ended, and the seconds they spent in one room till then.
 * GetIntimateRecord: the caller's ended friendships, newest first, by page.
 * GetIntimateConfig: the intimate types the operator set up (addType), each with its colours.
 */
public class IntimateFunctions {
    static final int SLOTS = 3;
    static final int PUSH_APPLY = 600001;
    static final int PUSH_APPLY_RESULT = 600002;
    /** The stand-in's own table of intimacy levels: the points each level, from 1, starts at. */
    static final int[] LEVELS = {0, 100, 500, 2000};
    /** The stand-in's own colours of the intimate types on the best friends' rows: dark, read on a light row. */
    static final String[] COLOURS = {"#6A1B9A", "#8E244D", "#1F4E8C", "#2E6B34"};

    private final AppServer server;
    /** applicant by user asked, with the type asked for. */
    private final Map<Long, Map<Long, Integer>> applications = new ConcurrentHashMap<>();
    /** each user's intimate friends with their type. */
    private final Map<Long, Map<Long, Integer>> friends = new ConcurrentHashMap<>();
    /** when each user's friendships began (seconds), by friend. */
    private final Map<Long, Map<Long, Long>> since = new ConcurrentHashMap<>();
    /** the seconds each pair of friends (pair) spent in one room while friends, until either last moved. */
    private final Map<String, Long> together = new ConcurrentHashMap<>();
    /** when each user last entered or left a room (seconds). */
    private final Map<Long, Long> moved = new ConcurrentHashMap<>();
    private final Map<Long, List<JmFriendExt.JmIntimateLog>> records = new ConcurrentHashMap<>();
    private final Map<Integer, JmFriendExt.JmIntimateConfExt> types = new ConcurrentHashMap<>();

    IntimateFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(FriendFunctions.SERVANT, "ApplyIntimate", this::apply);
        server.register(FriendFunctions.SERVANT, "ReplyIntimate", this::reply);
        server.register(FriendFunctions.SERVANT, "IntimateList", this::list);
        server.register(FriendFunctions.SERVANT, "DismissIntimate", this::dismiss);
        server.register(FriendFunctions.SERVANT, "GetIntimateRecord", this::record);
        server.register(FriendFunctions.SERVANT, "GetIntimateConfig", (p, s) -> config());
    }

    /** The operator sets up an intimate type, with its list colours (COLOURS, one a type). */
    public void addType(int type, String name, boolean titleCanChange) {
        JmFriendExt.JmIntimateConfExt conf = new JmFriendExt.JmIntimateConfExt();
        conf.name = name;
        conf.titleCanChange = titleCanChange;
        conf.listThemeColor = COLOURS[Math.floorMod(type, COLOURS.length)];
        conf.listTitleTextColor = conf.listThemeColor;
        conf.listValuesTextColor = conf.listThemeColor;
        conf.listProgressLightColor = "#33" + conf.listThemeColor.substring(1);
        types.put(type, conf);
    }

    /** The user leaves his room or enters one (RoomFunctions.leave, before each entry too): his stay with each friend counts. */
    void moved(long uid) {
        long now = System.currentTimeMillis() / 1000;
        since.computeIfAbsent(uid, u -> new ConcurrentHashMap<>()).forEach((id, began) -> together.merge(pair(uid, id), stay(uid, id, began, now), Long::sum));
        moved.put(uid, now);
    }

    private static String pair(long uid, long friendId) {
        return Math.min(uid, friendId) + "/" + Math.max(uid, friendId);
    }

    /** The seconds two friends have been in one room now: since the later came in, or they became friends. */
    private long stay(long uid, long friendId, long began, long now) {
        RoomFunctions.Room room = server.rooms.roomOfOrNull(uid);
        if (room == null || room != server.rooms.roomOfOrNull(friendId)) {
            return 0;
        }
        return now - Math.max(began, Math.max(moved.getOrDefault(uid, 0L), moved.getOrDefault(friendId, 0L)));
    }

    /** The seconds two friends spent in one room while friends, up to now. */
    private long roomTime(long uid, long friendId, long now) {
        return together.getOrDefault(pair(uid, friendId), 0L) + stay(uid, friendId, since.get(uid).get(friendId), now);
    }

    private Map<Long, Integer> of(Map<Long, Map<Long, Integer>> relation, long uid) {
        return relation.computeIfAbsent(uid, u -> new ConcurrentHashMap<>());
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private JmFriendExt.JmApplyIntimateRes apply(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmApplyIntimateReq req = MessageNano.mergeFrom(new JmFriendExt.JmApplyIntimateReq(), packet.req);
        if (req.playerId == uid || server.accounts.byId(req.playerId) == null || !types.containsKey(req.type)) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no user " + req.playerId + " or type " + req.type);
        }
        if (of(friends, uid).containsKey(req.playerId)) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "already intimate");
        }
        if (of(friends, uid).size() >= SLOTS || of(friends, req.playerId).size() >= SLOTS) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no empty slot");
        }
        of(applications, req.playerId).put(uid, req.type);
        server.push(req.playerId, PUSH_APPLY, new JmFriendExt.JmIntimateApplyNotice());
        return new JmFriendExt.JmApplyIntimateRes();
    }

    private JmFriendExt.JmReplyIntimateRes reply(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmReplyIntimateReq req = MessageNano.mergeFrom(new JmFriendExt.JmReplyIntimateReq(), packet.req);
        Integer type = of(applications, uid).remove(req.playerId);
        if (type == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no application of " + req.playerId);
        }
        if (req.agree) {
            if (of(friends, uid).size() >= SLOTS || of(friends, req.playerId).size() >= SLOTS) {
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no empty slot");
            }
            of(friends, uid).put(req.playerId, type);
            of(friends, req.playerId).put(uid, type);
            long now = System.currentTimeMillis() / 1000;
            since.computeIfAbsent(uid, u -> new ConcurrentHashMap<>()).put(req.playerId, now);
            since.computeIfAbsent(req.playerId, u -> new ConcurrentHashMap<>()).put(uid, now);
        }
        JmFriendExt.JmIntimateApplyNotice notice = new JmFriendExt.JmIntimateApplyNotice();
        notice.agree = req.agree;
        server.push(req.playerId, PUSH_APPLY_RESULT, notice);
        return new JmFriendExt.JmReplyIntimateRes();
    }

    private JmFriendExt.JmIntimateListRes list(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmFriendExt.JmIntimateListReq req = MessageNano.mergeFrom(new JmFriendExt.JmIntimateListReq(), packet.req);
        List<JmFriendExt.JmIntimateFriend> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        of(friends, req.playerId).forEach((id, type) -> {
            JmFriendExt.JmIntimateFriend friend = new JmFriendExt.JmIntimateFriend();
            friend.friendId = id;
            friend.type = type;
            friend.type2 = type;
            Accounts.User user = server.accounts.byId(id);
            friend.friendName = user != null ? user.nickname : "";
            JmFriendExt.JmIntimateConfExt conf = types.get(type);
            friend.intimateTitle = conf != null ? conf.name : "";
            friend.exp = points(req.playerId, id);
            friend.intimateVal = friend.exp;
            while (friend.expLevel < LEVELS.length && friend.exp >= LEVELS[friend.expLevel]) {
                friend.expLevel++;
            }
            friend.nextLevelExp = friend.expLevel < LEVELS.length ? LEVELS[friend.expLevel] : 0;
            friend.roomTime = roomTime(req.playerId, id, now);
            list.add(friend);
        });
        JmFriendExt.JmIntimateListRes rsp = new JmFriendExt.JmIntimateListRes();
        rsp.list = list.toArray(new JmFriendExt.JmIntimateFriend[0]);
        rsp.allSlot = SLOTS;
        rsp.emptySlot = SLOTS - list.size();
        return rsp;
    }

    /** The intimacy points of two users: the gold of the gifts between them, either way. */
    private long points(long uid, long friendId) {
        return server.gifts.presents().stream().filter(p -> p.from == uid && p.to == friendId || p.from == friendId && p.to == uid)
                .mapToLong(p -> p.cost).sum();
    }

    private JmFriendExt.JmDismissIntimateRes dismiss(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmDismissIntimateReq req = MessageNano.mergeFrom(new JmFriendExt.JmDismissIntimateReq(), packet.req);
        Integer type = of(friends, uid).remove(req.playerId);
        if (type == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "not intimate with " + req.playerId);
        }
        of(friends, req.playerId).remove(uid);
        long now = System.currentTimeMillis() / 1000;
        long roomTime = roomTime(uid, req.playerId, now);
        log(uid, req.playerId, type, since.get(uid).remove(req.playerId), now, roomTime);
        log(req.playerId, uid, type, since.get(req.playerId).remove(uid), now, roomTime);
        together.remove(pair(uid, req.playerId));
        return new JmFriendExt.JmDismissIntimateRes();
    }

    private void log(long uid, long friendId, int type, long began, long at, long roomTime) {
        JmFriendExt.JmIntimateLog log = new JmFriendExt.JmIntimateLog();
        log.friendId = friendId;
        log.type = type;
        Accounts.User user = server.accounts.byId(friendId);
        log.friendName = user != null ? user.nickname : "";
        log.applyAt = began;
        log.dismissAt = at;
        log.roomTime = roomTime;
        records.computeIfAbsent(uid, u -> new ArrayList<>()).add(0, log);
    }

    /** The user's ended friendships, newest first. */
    public List<JmFriendExt.JmIntimateLog> records(long uid) {
        return new ArrayList<>(records.getOrDefault(uid, new ArrayList<>()));
    }

    private JmFriendExt.JmGetIntimateRecordRes record(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmGetIntimateRecordReq req = MessageNano.mergeFrom(new JmFriendExt.JmGetIntimateRecordReq(), packet.req);
        List<JmFriendExt.JmIntimateLog> all = records.getOrDefault(uid, new ArrayList<>());
        int size = req.pageSize > 0 ? req.pageSize : 20;
        int from = Math.min(all.size(), Math.max(0, req.page - 1) * size);
        JmFriendExt.JmGetIntimateRecordRes rsp = new JmFriendExt.JmGetIntimateRecordRes();
        rsp.list = all.subList(from, Math.min(all.size(), from + size)).toArray(new JmFriendExt.JmIntimateLog[0]);
        return rsp;
    }

    private JmFriendExt.JmGetIntimateConfigRes config() {
        JmFriendExt.JmGetIntimateConfigRes rsp = new JmFriendExt.JmGetIntimateConfigRes();
        rsp.conf = new ConcurrentHashMap<>(types);
        return rsp;
    }
}
