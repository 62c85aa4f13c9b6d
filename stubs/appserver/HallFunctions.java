// Stand-in of the app's server (a host that can't be had): the hall's calls. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.match.proto.EmptyMessage;
import app.match.proto.EmptyResponse;
import app.match.proto.MatchQuery;
import app.match.proto.MatchRef;
import app.match.proto.MatchReply;
import app.match.proto.MatchRequest;
import pb.nano.JmCommonExt;
import pb.nano.JmIndexExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * The hall's calls: user.UserExtObj SearchPlayers (the accounts whose nickname holds the key word,
 * or whose id is it, a page at a time, each with the room it is in), index.IndexExtObj
 * GetHotSearchWord (the words searched most often, HOT_WORDS at most) and matchsvc.MatchSvcExtObj's game match (a player waits
 * for a game under a match id, keeps it alive with heartbeats and leaves it), and
 * index.IndexExtObj GetRank: the accounts in the order of the value they gathered for the rank
 * type; this server records no gifts, so every value is 0 and the order is the accounts'.
 */
public class HallFunctions {
    static final String MATCH_SERVANT = "matchsvc.MatchSvcExtObj";
    /** The app's GameMatchViewModel stops its heartbeats on this code. */
    static final int RET_MATCH_GONE = 34123;
    static final int HEARTBEAT_SECONDS = 3;
    static final int HOT_WORDS = 10;

    private final AppServer server;
    /** The games waited for, by match id. */
    private final Map<String, String> matches = new LinkedHashMap<>();
    /** How often each word was searched. */
    private final Map<String, Integer> searches = new ConcurrentHashMap<>();

    HallFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "SearchPlayers", this::searchPlayers);
        server.register("index.IndexExtObj", "GetHotSearchWord", (packet, session) -> {
            JmIndexExt.JmGetHotSearchWordRes rsp = new JmIndexExt.JmGetHotSearchWordRes();
            rsp.hotSearchWord = hotWords().toArray(new String[0]);
            return rsp;
        });
        server.register("index.IndexExtObj", "GetRank", this::getRank);
        server.register(MATCH_SERVANT, "EnterGameMatch", this::enterGameMatch);
        server.register(MATCH_SERVANT, "HeartbeatGameMatch", this::heartbeatGameMatch);
        server.register(MATCH_SERVANT, "ExitGameMatch", this::exitGameMatch);
    }

    private JmUserExt.JmSearchPlayersRes searchPlayers(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmUserExt.JmSearchPlayersReq req = MessageNano.mergeFrom(new JmUserExt.JmSearchPlayersReq(), packet.req);
        String word = req.keyWord == null ? "" : req.keyWord.trim();
        if (!word.isEmpty() && req.page <= 1) {
            searches.merge(word, 1, Integer::sum);
        }
        List<JmCommonExt.JmSearchPlayerEntry> found = new ArrayList<>();
        // Accounts are numbered one after another from the first id and never removed.
        for (long id = 100001; server.accounts.byId(id) != null; id++) {
            Accounts.User user = server.accounts.byId(id);
            if (!word.isEmpty() && (user.nickname.contains(word) || String.valueOf(id).equals(word))) {
                JmCommonExt.JmSearchPlayerEntry entry = new JmCommonExt.JmSearchPlayerEntry();
                entry.id = user.id;
                entry.id2 = user.id;
                entry.nickname = user.nickname;
                entry.roomId = roomOf(user.id);
                found.add(entry);
            }
        }
        int size = req.pageSize > 0 ? req.pageSize : 20;
        int from = Math.min(found.size(), Math.max(req.page - 1, 0) * size);
        JmUserExt.JmSearchPlayersRes rsp = new JmUserExt.JmSearchPlayersRes();
        rsp.list = found.subList(from, Math.min(found.size(), from + size)).toArray(new JmCommonExt.JmSearchPlayerEntry[0]);
        return rsp;
    }

    /** The words searched, the most often first. */
    public List<String> hotWords() {
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort(Comparator.comparing((String word) -> searches.get(word)).reversed());
        return words.subList(0, Math.min(HOT_WORDS, words.size()));
    }

    /** The room the user is in, 0 when none. */
    private long roomOf(long uid) {
        synchronized (server.rooms) {
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                if (room.members.contains(uid)) {
                    return room.id;
                }
            }
        }
        return 0;
    }

    private JmIndexExt.JmGetRankRes getRank(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmIndexExt.JmGetRankReq req = MessageNano.mergeFrom(new JmIndexExt.JmGetRankReq(), packet.req);
        List<JmCommonExt.JmRank> ranks = new ArrayList<>();
        JmCommonExt.JmRank my = null;
        for (long id = 100001; server.accounts.byId(id) != null; id++) {
            Accounts.User user = server.accounts.byId(id);
            JmCommonExt.JmRank rank = new JmCommonExt.JmRank();
            rank.id = user.id;
            rank.name = user.nickname;
            rank.ranking = ranks.size() + 1;
            ranks.add(rank);
            if (user.id == req.playerId) {
                my = rank;
            }
        }
        JmIndexExt.JmGetRankRes rsp = new JmIndexExt.JmGetRankRes();
        rsp.rankType = req.type;
        JmIndexExt.JmRankDetail detail = new JmIndexExt.JmRankDetail();
        detail.rank = ranks.toArray(new JmCommonExt.JmRank[0]);
        detail.my = my;
        rsp.day = detail;
        rsp.week = detail;
        rsp.month = detail;
        rsp.total = detail;
        return rsp;
    }

    private synchronized MatchReply enterGameMatch(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        MatchRequest req = MessageNano.mergeFrom(new MatchRequest(), packet.req);
        String matchId = UUID.randomUUID().toString();
        matches.put(matchId, req.game);
        MatchReply rsp = new MatchReply();
        rsp.matchId = matchId;
        rsp.heartbeatSeconds = HEARTBEAT_SECONDS;
        return rsp;
    }

    private synchronized EmptyResponse heartbeatGameMatch(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        MatchRef req = MessageNano.mergeFrom(new MatchRef(), packet.req);
        if (!matches.containsKey(req.matchId)) {
            throw new ServantError(RET_MATCH_GONE, "no match " + req.matchId);
        }
        return new EmptyResponse();
    }

    private synchronized EmptyMessage exitGameMatch(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        MatchQuery req = MessageNano.mergeFrom(new MatchQuery(), packet.req);
        if (matches.remove(req.matchId) == null) {
            throw new ServantError(RET_MATCH_GONE, "no match " + req.matchId);
        }
        return new EmptyMessage();
    }
}
