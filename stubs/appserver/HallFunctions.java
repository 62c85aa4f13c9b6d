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
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * The hall's calls: user.UserExtObj SearchPlayers (the accounts whose nickname holds the key word,
 * or whose id is it, a page at a time, each with the room it is in) and ReportPlayerBehavior (a
 * player opened from the results, counted), index.IndexExtObj
 * GetHotSearchWord (the words searched most often, HOT_WORDS at most), room.RoomExtObj SudGameList
 * (the games the server offers, see offerGame) and matchsvc.MatchSvcExtObj's game match (a player waits
 * for a game under a match id, keeps it alive with heartbeats and leaves it), and
 * index.IndexExtObj GetRank (the users by the gold of the gifts they received, for the charm rank,
 * or sent, for the others, in the last day, week, month and in all) and GetGiftRank (the users by
 * how many of one gift they sent), from the presents GiftFunctions keeps.
 */
public class HallFunctions {
    static final String MATCH_SERVANT = "matchsvc.MatchSvcExtObj";
    /** The app's GameMatchViewModel stops its heartbeats on this code. */
    static final int RET_MATCH_GONE = 34123;
    static final int HEARTBEAT_SECONDS = 3;
    static final int HOT_WORDS = 10;
    /** ReportPlayerBehavior's event: a player opened from the search's results. */
    static final int EVENT_SEARCH_OPEN = 1;
    /** GetRank's types: the charm rank (JKStarFragment's); the wealth rank is 2 (JKRichFragment's). */
    static final int RANK_CHARM = 1;
    /** The rank of one gift (GetGiftRank). */
    static final int RANK_GIFT = -1;

    private final AppServer server;
    /** The games waited for, by match id. */
    private final Map<String, String> matches = new LinkedHashMap<>();
    /** The games offered, by key. */
    private final Map<String, JmRoomExt.SudGameMeta> games = new LinkedHashMap<>();
    /** How often each word was searched. */
    private final Map<String, Integer> searches = new ConcurrentHashMap<>();
    /** How often each player was opened from the search's results. */
    private final Map<Long, Integer> searchOpens = new ConcurrentHashMap<>();

    HallFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "SearchPlayers", this::searchPlayers);
        server.register(UserFunctions.SERVANT, "ReportPlayerBehavior", this::reportPlayerBehavior);
        server.register("index.IndexExtObj", "GetHotSearchWord", (packet, session) -> {
            JmIndexExt.JmGetHotSearchWordRes rsp = new JmIndexExt.JmGetHotSearchWordRes();
            rsp.hotSearchWord = hotWords().toArray(new String[0]);
            return rsp;
        });
        server.register("index.IndexExtObj", "GetRank", this::getRank);
        // the third-party login apps (their ids and secrets), of which the stand-in holds none
        server.register("index.IndexExtObj", "Get3dLoginCfg", (packet, session) -> new JmIndexExt.Get3dLoginCfgRes());
        server.register("index.IndexExtObj", "GetGiftRank", this::getGiftRank);
        server.register(RoomFunctions.SERVANT, "SudGameList", this::sudGameList);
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

    /** How often the player was opened from the search's results. */
    public int searchOpens(long uid) {
        return searchOpens.getOrDefault(uid, 0);
    }

    private JmUserExt.ReportPlayerBehaviorRes reportPlayerBehavior(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.caller(session);
        JmUserExt.ReportPlayerBehaviorReq req = MessageNano.mergeFrom(new JmUserExt.ReportPlayerBehaviorReq(), packet.req);
        if (req.eventType != EVENT_SEARCH_OPEN || !req.value.matches("[0-9]+")) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no behavior " + req.eventType + " " + req.value);
        }
        searchOpens.merge(Long.parseLong(req.value), 1, Integer::sum);
        return new JmUserExt.ReportPlayerBehaviorRes();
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
        JmIndexExt.JmGetRankRes rsp = new JmIndexExt.JmGetRankRes();
        rsp.rankType = req.type;
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        rsp.day = rank(req.type, 0, req.playerId, now - day);
        rsp.week = rank(req.type, 0, req.playerId, now - 7 * day);
        rsp.month = rank(req.type, 0, req.playerId, now - 30 * day);
        rsp.total = rank(req.type, 0, req.playerId, 0);
        return rsp;
    }

    private JmIndexExt.JmGetGiftRankRes getGiftRank(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmIndexExt.JmGetGiftRankReq req = MessageNano.mergeFrom(new JmIndexExt.JmGetGiftRankReq(), packet.req);
        JmIndexExt.JmGetGiftRankRes rsp = new JmIndexExt.JmGetGiftRankRes();
        rsp.giftRank = rank(RANK_GIFT, (int) req.giftId, req.playerId, 0);
        return rsp;
    }

    /**
     * The users by the value they gathered since the time given (ms), the highest first, and the
     * player's own place (ranking 0 when unranked): by the gold of the gifts received (rank type
     * RANK_CHARM), by the number of gift presents of one gift sent (RANK_GIFT), else by the gold of the
     * gifts sent.
     */
    private JmIndexExt.JmRankDetail rank(int type, int gift, long player, long since) {
        Map<Long, Long> values = new LinkedHashMap<>();
        for (GiftFunctions.Presented present : server.gifts.presents()) {
            if (present.time >= since && (type != RANK_GIFT || present.gift == gift)) {
                values.merge(type == RANK_CHARM ? present.to : present.from, type == RANK_GIFT ? present.num : present.cost, Long::sum);
            }
        }
        List<Long> ids = new ArrayList<>(values.keySet());
        ids.sort(Comparator.comparing((Long id) -> values.get(id)).reversed());
        JmIndexExt.JmRankDetail detail = new JmIndexExt.JmRankDetail();
        detail.rank = new JmCommonExt.JmRank[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            detail.rank[i] = entry(ids.get(i), values.get(ids.get(i)), i + 1, i == 0 ? 0 : values.get(ids.get(i - 1)) - values.get(ids.get(i)), gift);
        }
        int place = ids.indexOf(player);
        detail.my = place >= 0 ? detail.rank[place] : entry(player, 0, 0, 0, gift);
        return detail;
    }

    private JmCommonExt.JmRank entry(long uid, long value, int ranking, long gap, int gift) {
        JmCommonExt.JmRank rank = new JmCommonExt.JmRank();
        rank.id = uid;
        Accounts.User user = server.accounts.byId(uid);
        rank.name = user == null ? "" : user.nickname;
        rank.sex = user == null ? 0 : server.players.player(user).sex;
        String icon = server.uploads.file(uid, PlayerFunctions.AVATAR_UPLOAD);
        rank.icon = icon == null ? "" : icon;
        rank.value = value;
        rank.ranking = ranking;
        rank.gapVal = gap;
        rank.giftId = gift;
        rank.giftNum = gift == 0 ? 0 : (int) value;
        return rank;
    }

    /** Offers a game: the games tab shows it (a tab and a banner of its own), rooms play it in pattern. */
    public synchronized void offerGame(String key, String name, int pattern) {
        JmRoomExt.SudGameMeta game = new JmRoomExt.SudGameMeta();
        game.key = key;
        game.name = name;
        game.pattern = pattern;
        game.showTab = true;
        game.showBanner = true;
        game.tabWeight = -games.size();
        game.bannerWeight = -games.size();
        games.put(key, game);
    }

    /** The game offered under this key (none if not offered), or all for the empty key (the games tab's "All"). */
    synchronized List<JmRoomExt.SudGameMeta> games(String key) {
        if (key == null || key.isEmpty()) {
            return new ArrayList<>(games.values());
        }
        return games.containsKey(key) ? List.of(games.get(key)) : List.of();
    }

    private synchronized JmRoomExt.SudGameListRes sudGameList(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        MessageNano.mergeFrom(new JmRoomExt.SudGameListReq(), packet.req);
        JmRoomExt.SudGameListRes rsp = new JmRoomExt.SudGameListRes();
        rsp.games = games.values().toArray(new JmRoomExt.SudGameMeta[0]);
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
