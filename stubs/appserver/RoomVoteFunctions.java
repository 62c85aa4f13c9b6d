// Stand-in of the app's server (a host that can't be had): the votes of a room. Part of AppServer
// (registered by RoomPluginFunctions).
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * A room's vote on the room servant: its owner or a manager starts one (StartVote: a name, minutes,
 * the players to vote for; pushed as JmBroadcastStartVote), each member votes once (Vote) for one of
 * them, and the owner or a manager publishes the counts (PublishVote, pushed as
 * JmBroadcastPublishVote), which ends it, also once its time is out. Until then GetVoteInfo answers
 * the room's vote: its name, players with their counts, the seconds left and whom the caller voted
 * for. The records: each room's votes ended (RoomVoteLog, whose entries carry no fields in the app's
 * message) and each user's votes (UserVoteLog: for whom, in which vote, when), newest first, by
 * page (from 1).
 */
public class RoomVoteFunctions {
    static final int PUSH_START_VOTE = 100138;
    static final int PUSH_PUBLISH_VOTE = 100139;
    /** The app's code for "a vote is running". */
    static final int RET_VOTE_RUNNING = 34041;
    static final int RET_NO_VOTE = 34042;

    /** A room's running vote: its name, end (ms), the players' counts and who voted. */
    public static final class Vote {
        public final String name;
        final long end;
        public final Map<Long, Long> counts = new LinkedHashMap<>();
        final Map<Long, Long> voters = new HashMap<>();

        Vote(String name, long end) {
            this.name = name;
            this.end = end;
        }
    }

    private final AppServer server;
    private final RoomPluginFunctions plugins;
    private final Map<Long, Vote> votes = new HashMap<>();
    /** By room, its votes ended; by user, his votes. */
    private final Map<Long, List<Vote>> ended = new HashMap<>();
    private final Map<Long, List<JmRoomExt.JmUserVoteLog>> userLogs = new HashMap<>();

    RoomVoteFunctions(AppServer server, RoomPluginFunctions plugins) {
        this.server = server;
        this.plugins = plugins;
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "StartVote", this::start);
        server.register(RoomFunctions.SERVANT, "Vote", this::vote);
        server.register(RoomFunctions.SERVANT, "PublishVote", this::publish);
        server.register(RoomFunctions.SERVANT, "GetVoteInfo", this::info);
        server.register(RoomFunctions.SERVANT, "RoomVoteLog", this::roomLog);
        server.register(RoomFunctions.SERVANT, "UserVoteLog", this::userLog);
    }

    /** The page (from 1) of a list, newest first. */
    private static <T> List<T> page(List<T> oldestFirst, int page, int pageSize) {
        List<T> list = new ArrayList<>(oldestFirst);
        Collections.reverse(list);
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= list.size() || pageSize <= 0 ? List.of() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private synchronized JmRoomExt.JmRoomVoteLogRes roomLog(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmRoomExt.JmRoomVoteLogReq req = MessageNano.mergeFrom(new JmRoomExt.JmRoomVoteLogReq(), packet.req);
        JmRoomExt.JmRoomVoteLogRes rsp = new JmRoomExt.JmRoomVoteLogRes();
        rsp.voteLogs = page(ended.getOrDefault(req.roomId, List.of()), req.page, req.pageSize).stream()
                .map(vote -> new JmRoomExt.JmRoomVoteLog()).toArray(JmRoomExt.JmRoomVoteLog[]::new);
        return rsp;
    }

    private synchronized JmRoomExt.JmUserVoteLogRes userLog(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmRoomExt.JmUserVoteLogReq req = MessageNano.mergeFrom(new JmRoomExt.JmUserVoteLogReq(), packet.req);
        JmRoomExt.JmUserVoteLogRes rsp = new JmRoomExt.JmUserVoteLogRes();
        rsp.voteLogs = page(userLogs.getOrDefault(uid, List.of()), req.page, req.pageSize).toArray(new JmRoomExt.JmUserVoteLog[0]);
        return rsp;
    }

    /** The running vote of a room, or null. */
    public synchronized Vote vote(long roomId) {
        Vote vote = votes.get(roomId);
        return vote != null && vote.end > System.currentTimeMillis() ? vote : null;
    }

    /** A player of a vote with his count, as the app shows him. */
    private JmRoomExt.JmVotePlayer player(long id, long count) {
        JmRoomExt.JmVotePlayer player = new JmRoomExt.JmVotePlayer();
        player.playerId = id;
        player.nickName = server.rooms.player(id).name;
        String icon = server.uploads.file(id, PlayerFunctions.AVATAR_UPLOAD);
        player.icon = icon == null ? "" : icon;
        player.vote = count;
        return player;
    }

    private JmRoomExt.JmGetVoteInfoRes info(ServantPacket packet, Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        JmRoomExt.JmGetVoteInfoRes rsp = new JmRoomExt.JmGetVoteInfoRes();
        rsp.roomId = room.id;
        synchronized (this) {
            Vote vote = votes.get(room.id);
            if (vote != null) {
                rsp.voteName = vote.name;
                rsp.players = vote.counts.entrySet().stream().map(e -> player(e.getKey(), e.getValue()))
                        .toArray(JmRoomExt.JmVotePlayer[]::new);
                rsp.remainTime = (int) Math.max(0, (vote.end - System.currentTimeMillis() + 999) / 1000);
                rsp.votedId = vote.voters.getOrDefault(uid, 0L);
            }
        }
        return rsp;
    }

    private RoomFunctions.Room managed(Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (uid != room.owner && !RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the owner or a manager runs a vote");
        }
        return room;
    }

    private JmRoomExt.JmStartVoteRes start(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room room = managed(session);
        JmRoomExt.JmStartVoteReq req = MessageNano.mergeFrom(new JmRoomExt.JmStartVoteReq(), packet.req);
        if (req.ids.length == 0 || req.limitAt <= 0) {
            throw new ServantError(RET_NO_VOTE, "a vote needs players and minutes");
        }
        synchronized (this) {
            if (vote(room.id) != null) {
                throw new ServantError(RET_VOTE_RUNNING, "a vote is running");
            }
            Vote vote = new Vote(req.voteName, System.currentTimeMillis() + req.limitAt * 60_000L);
            for (long id : req.ids) {
                vote.counts.put(id, 0L);
            }
            votes.put(room.id, vote);
        }
        JmRoomExt.JmBroadcastStartVote push = new JmRoomExt.JmBroadcastStartVote();
        push.vote = new JmRoomExt.JmVote();
        push.vote.ret = 1;
        push.vote.playerId = session.uid;
        push.vote.playerName = server.rooms.player(session.uid).name;
        plugins.pushRoom(room, PUSH_START_VOTE, push);
        return new JmRoomExt.JmStartVoteRes();
    }

    private JmRoomExt.JmVoteRes vote(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        JmRoomExt.JmVoteReq req = MessageNano.mergeFrom(new JmRoomExt.JmVoteReq(), packet.req);
        synchronized (this) {
            Vote vote = vote(room.id);
            if (vote == null || !vote.counts.containsKey(req.targetId)) {
                throw new ServantError(RET_NO_VOTE, "no vote for " + req.targetId);
            }
            if (vote.voters.putIfAbsent(uid, req.targetId) != null) {
                throw new ServantError(RET_NO_VOTE, "voted already");
            }
            vote.counts.merge(req.targetId, 1L, Long::sum);
            JmRoomExt.JmUserVoteLog log = new JmRoomExt.JmUserVoteLog();
            log.id = req.targetId;
            log.name = server.rooms.player(req.targetId).name;
            log.voteName = vote.name;
            log.time = System.currentTimeMillis();
            userLogs.computeIfAbsent(uid, id -> new ArrayList<>()).add(log);
        }
        return new JmRoomExt.JmVoteRes();
    }

    private JmRoomExt.JmPublishVoteRes publish(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = managed(session);
        Vote vote;
        synchronized (this) {
            vote = votes.get(room.id);
            if (vote == null) {
                throw new ServantError(RET_NO_VOTE, "no vote to publish");
            }
            votes.remove(room.id);
            ended.computeIfAbsent(room.id, id -> new ArrayList<>()).add(vote);
        }
        JmRoomExt.JmBroadcastPublishVote push = new JmRoomExt.JmBroadcastPublishVote();
        // most votes first (ties in the order named): the app marks the first as the round's first
        push.vote = vote.counts.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .map(e -> player(e.getKey(), e.getValue())).toArray(JmRoomExt.JmVotePlayer[]::new);
        plugins.pushRoom(room, PUSH_PUBLISH_VOTE, push);
        return new JmRoomExt.JmPublishVoteRes();
    }
}
