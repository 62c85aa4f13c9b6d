// Stand-in of the app's server (a host that can't be had): what a room offers besides its seats and
// chat (its level, switches, play modes and settings). Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pb.nano.GameExt;
import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * A room's plugins on the room servant (rooms are RoomFunctions'):
 * <ul>
 * <li>its level, from the gold presented in it (GiftFunctions): one present makes level 1, then
 * {@link #LEVEL_GOLD}; a present that raises it is pushed to the room (BroadcastRoomLevel);</li>
 * <li>its switches (JmRoomOnOffStatus: type 4 the red envelopes, on unless switched off);</li>
 * <li>its settings (SetRoom: name, password, greeting, voice, play mode, pushed as
 * BroadcastRoomSet with who set it and the names of the play modes left and entered), and the play modes it may switch to (RoomPlayList: a mode is locked below its
 * level) and the H5 games (index GetH5GameConf);</li>
 * <li>its score counter and seat PK (GetIndicatorCfg, ChairIndicatorSet, RoomStartPK in PK mode,
 * ChairIndicatorInfo; each change pushed as CHBroadcastRoomChairCharm);</li>
 * <li>its battles with other rooms (RoomBattleFunctions, play mode 10) and its games (SudGameFunctions);</li>
 * <li>what EnterRoom answers of these.</li>
 * </ul>
 */
public class RoomPluginFunctions {
    static final String INDEX = "index.IndexExtObj";
    static final int PUSH_ROOM_SET = 100028;
    static final int PUSH_ROOM_LEVEL = 100211;
    static final int PUSH_CHAIR_CHARM = 100181;
    /** The lengths (seconds) a score counter and a seat PK may run. */
    static final int[] COUNTER_TIMES = {300, 600, 900};
    static final int RET_PK = 2102;
    /** The red envelopes' switch. */
    static final int RED_ENVELOPES = 4;
    /** Gold presented in a room for levels 2, 3, 4 and 5 (any present makes level 1). */
    static final long[] LEVEL_GOLD = {10_000, 50_000, 200_000, 1_000_000};
    static final int RET_LOCKED = 2101;

    /** One play mode of the catalogue: its name, category (0 room play, 2 games) and level. */
    static final class Mode {
        final int mode;
        final String name;
        final int category;
        final int level;

        Mode(int mode, String name, int category, int level) {
            this.mode = mode;
            this.name = name;
            this.category = category;
            this.level = level;
        }
    }

    /** The play modes offered: room PK (10), seat PK (21), auction (22), score counter (23), games. */
    static final Mode[] MODES = {
            new Mode(10, "Room PK", 0, 0), new Mode(21, "PK", 0, 3), new Mode(22, "Auction", 0, 4),
            new Mode(23, "Score counter", 0, 2), new Mode(25, "Ludo", 2, 0), new Mode(26, "Billiards", 2, 0),
            new Mode(27, "Eliminate", 2, 0), new Mode(28, "Link", 2, 0), new Mode(29, "Monopoly", 2, 0),
            new Mode(30, "Poker", 2, 0), new Mode(31, "Carrom", 2, 0)};

    /** A room's settings and switches. */
    static final class Settings {
        /** The play mode: 1 the plain room. */
        int pattern = 1;
        int voice;
        String password = "";
        String greeting = "";
        /** The score counter or seat PK: its state (ChairIndicatorSet's op, 0 none), length (s), end and time left (ms). */
        int counter;
        int counterTotal;
        long counterEnd;
        long counterLeft;
        final Map<Integer, Integer> switches = new LinkedHashMap<>();

        Settings() {
            switches.put(RED_ENVELOPES, 1);
        }
    }

    private final AppServer server;
    private final Map<Long, Settings> settings = new HashMap<>();
    public final RedEnvelopeFunctions envelopes;
    public final RoomVoteFunctions votes;
    public final LuckyDrawFunctions draws;
    public final CrackEggFunctions cube;
    public final RoomBattleFunctions battles;
    public final SudGameFunctions games;
    /** The H5 games offered in rooms: name and the link the app opens. */
    private final Map<String, String> h5Games = new LinkedHashMap<>();

    RoomPluginFunctions(AppServer server) {
        this.server = server;
        envelopes = new RedEnvelopeFunctions(server);
        votes = new RoomVoteFunctions(server, this);
        draws = new LuckyDrawFunctions(server, this);
        cube = new CrackEggFunctions(server);
        battles = new RoomBattleFunctions(server, this);
        games = new SudGameFunctions(server, this);
    }

    void register() {
        AppServer.Function enter = server.function(RoomFunctions.SERVANT, "EnterRoom");
        server.register(RoomFunctions.SERVANT, "EnterRoom", (packet, session) -> entered((JmRoomExt.JmEnterRoomRes) enter.call(packet, session)));
        AppServer.Function present = server.function(GiftFunctions.SERVANT, "Present");
        server.register(GiftFunctions.SERVANT, "Present", (packet, session) -> {
            RoomFunctions.Room room = server.rooms.roomOfOrNull(session.uid);
            long before = room == null ? 0 : level(room.id);
            MessageNano rsp = present.call(packet, session);
            if (room != null && level(room.id) > before) {
                JmRoomExt.BroadcastRoomLevel up = new JmRoomExt.BroadcastRoomLevel();
                up.level = level(room.id);
                pushRoom(room, PUSH_ROOM_LEVEL, up);
            }
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "SetRoom", this::setRoom);
        server.register(RoomFunctions.SERVANT, "RoomPlayList", this::playList);
        server.register(INDEX, "GetH5GameConf", this::h5Games);
        server.register(RoomFunctions.SERVANT, "GetIndicatorCfg", (packet, session) -> {
            JmRoomExt.GetIndicatorCfgRes rsp = new JmRoomExt.GetIndicatorCfgRes();
            rsp.validTimes = COUNTER_TIMES.clone();
            rsp.pkTimes = COUNTER_TIMES.clone();
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "RoomStartPK", this::startPk);
        server.register(RoomFunctions.SERVANT, "ChairIndicatorSet", this::setIndicator);
        server.register(RoomFunctions.SERVANT, "ChairIndicatorInfo", this::indicatorInfo);
        envelopes.register();
        votes.register();
        draws.register();
        cube.register();
        battles.register();
        games.register();
    }

    /** Offers an H5 game in the rooms' play tools (url: the link the app's router opens). */
    public synchronized void offerH5Game(String name, String url) {
        h5Games.put(name, url);
    }

    /** Switches a room's function (a JmRoomOnOffStatus type) on or off. */
    public synchronized void setSwitch(long roomId, int type, boolean on) {
        settings(roomId).switches.put(type, on ? 1 : 0);
    }

    synchronized boolean isOn(long roomId, int type) {
        return settings(roomId).switches.getOrDefault(type, 0) == 1;
    }

    /** The room's score counter: 0 none, else the last ChairIndicatorSet op (1 start, 2 pause, 3 resume, 4 stop). */
    public synchronized int counter(long roomId) {
        return settings(roomId).counter;
    }

    public synchronized int pattern(long roomId) {
        return settings(roomId).pattern;
    }

    /** The room's level: how many steps of LEVEL_GOLD the gold presented in it reached. */
    long level(long roomId) {
        long gold = 0;
        for (GiftFunctions.Presented gift : server.gifts.presents()) {
            if (gift.roomId == roomId) {
                gold += gift.cost;
            }
        }
        long level = gold > 0 ? 1 : 0;
        for (long step : LEVEL_GOLD) {
            level += gold >= step ? 1 : 0;
        }
        return level;
    }

    /** A push to the room's members, naming the room (its "roomid" option), as the room's pushes do. */
    void pushRoom(RoomFunctions.Room room, int cmdId, MessageNano message) {
        Map<String, String> opt = new HashMap<>();
        opt.put("roomid", String.valueOf(room.id));
        List<Long> members;
        synchronized (server.rooms) {
            members = new ArrayList<>(room.members);
        }
        for (long member : members) {
            server.push(member, cmdId, message, opt);
        }
    }

    private Settings settings(long roomId) {
        return settings.computeIfAbsent(roomId, id -> new Settings());
    }

    private synchronized JmRoomExt.JmEnterRoomRes entered(JmRoomExt.JmEnterRoomRes rsp) {
        Settings room = settings(rsp.roomId);
        rsp.pattern = room.pattern;
        rsp.voice = room.voice;
        rsp.password = room.password;
        rsp.greeting = room.greeting;
        rsp.roomLevel = level(rsp.roomId);
        rsp.isShowRedEnvelope = isOn(rsp.roomId, RED_ENVELOPES);
        rsp.onOffStatusList = room.switches.entrySet().stream().map(e -> {
            JmRoomExt.JmRoomOnOffStatus status = new JmRoomExt.JmRoomOnOffStatus();
            status.type = e.getKey();
            status.status = e.getValue();
            return status;
        }).toArray(JmRoomExt.JmRoomOnOffStatus[]::new);
        return rsp;
    }

    /** A play mode's name in the catalogue (the one name it has, for every language; "" for a mode not in it). */
    static JmRoomExt.PatternName patternName(int pattern) {
        JmRoomExt.PatternName name = new JmRoomExt.PatternName();
        for (Mode mode : MODES) {
            if (mode.mode == pattern) {
                name.en = name.ar = mode.name;
            }
        }
        return name;
    }

    /** The server switches a room's play mode (a room battle's 10, and back to 1), pushed as SetRoom's are. */
    void setPattern(long roomId, int pattern) {
        RoomFunctions.Room room = server.rooms.room(roomId, 0);
        JmRoomExt.BroadcastRoomSet set = new JmRoomExt.BroadcastRoomSet();
        synchronized (this) {
            Settings settings = settings(roomId);
            set.oldPattern = patternName(settings.pattern);
            set.newPatternV2 = patternName(pattern);
            set.pattern = set.newPattern = settings.pattern = pattern;
            set.voice = settings.voice;
            set.password = settings.password;
            set.greeting = settings.greeting;
        }
        synchronized (server.rooms) {
            set.name = room.name;
            set.roomImage = server.rooms.cover(room);
            set.playerId = room.owner;
        }
        set.playerName = server.rooms.player(set.playerId).name;
        set.roomId = roomId;
        pushRoom(room, PUSH_ROOM_SET, set);
    }

    /** The owner or a manager sets the room's name, password, greeting, voice and play mode. */
    private JmRoomExt.JmSetRoomRes setRoom(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        JmRoomExt.JmSetRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmSetRoomReq(), packet.req);
        if (uid != room.owner && !RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the owner or a manager sets the room");
        }
        JmRoomExt.BroadcastRoomSet set = new JmRoomExt.BroadcastRoomSet();
        synchronized (this) {
            Settings settings = settings(room.id);
            if (req.pattern != settings.pattern) {
                for (Mode mode : MODES) {
                    if (mode.mode == req.pattern && level(room.id) < mode.level) {
                        throw new ServantError(RET_LOCKED, mode.name + " opens at room level " + mode.level);
                    }
                }
            }
            set.oldPattern = patternName(settings.pattern);
            set.newPatternV2 = patternName(req.pattern);
            set.pattern = settings.pattern = req.pattern;
            set.newPattern = req.newPattern;
            set.voice = settings.voice = req.voice;
            set.password = settings.password = req.password;
            set.greeting = settings.greeting = req.greeting;
        }
        synchronized (server.rooms) {
            if (!req.name.isEmpty()) {
                room.name = req.name;
            }
            set.name = room.name;
            set.roomImage = server.rooms.cover(room);
        }
        set.roomId = room.id;
        set.playerId = uid;
        set.playerName = server.rooms.player(uid).name;
        pushRoom(room, PUSH_ROOM_SET, set);
        JmRoomExt.JmSetRoomRes rsp = new JmRoomExt.JmSetRoomRes();
        rsp.isModify = true;
        rsp.newName = set.name;
        return rsp;
    }

    /** The owner or a manager of a room in PK mode (21) starts a seat PK of one of the offered lengths. */
    private JmRoomExt.RoomStartPKRes startPk(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.RoomStartPKReq req = MessageNano.mergeFrom(new JmRoomExt.RoomStartPKReq(), packet.req);
        indicator(session, 1, req.choseValidTimes, true);
        return new JmRoomExt.RoomStartPKRes();
    }

    /** The score counter (and a PK's count) of the caller's room: 1 start, 2 pause, 3 resume, 4 stop. */
    private JmRoomExt.ChairIndicatorSetRes setIndicator(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.ChairIndicatorSetReq req = MessageNano.mergeFrom(new JmRoomExt.ChairIndicatorSetReq(), packet.req);
        indicator(session, req.op, req.choseValidTimes, false);
        return new JmRoomExt.ChairIndicatorSetRes();
    }

    private void indicator(Session session, int op, int seconds, boolean pk) throws ServantError {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (uid != room.owner && !RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the owner or a manager counts the scores");
        }
        JmRoomExt.CHBroadcastRoomChairCharm push = new JmRoomExt.CHBroadcastRoomChairCharm();
        synchronized (this) {
            Settings settings = settings(room.id);
            long now = System.currentTimeMillis();
            boolean running = (settings.counter == 1 || settings.counter == 3) && settings.counterEnd > now;
            if (pk && settings.pattern != 21) {
                throw new ServantError(RET_PK, "the room is not in PK mode");
            }
            if (op == 1 && (running || settings.counter == 2)) {
                throw new ServantError(RET_PK, "a count is running");
            }
            if (op == 1 && java.util.Arrays.stream(COUNTER_TIMES).noneMatch(t -> t == seconds)) {
                throw new ServantError(RET_PK, "no count of " + seconds + " seconds");
            }
            if (op == 2 && !running || op == 3 && settings.counter != 2 || op < 1 || op > 4) {
                throw new ServantError(RET_PK, "no count to change");
            }
            if (op == 1) {
                settings.counterTotal = seconds;
                settings.counterLeft = seconds * 1000L;
            } else if (op == 2) {
                settings.counterLeft = settings.counterEnd - now;
            }
            settings.counterEnd = now + settings.counterLeft;
            settings.counter = op;
            push.chairCharmStatus = op == 2 ? 2 : op == 4 ? 0 : 1;
            push.chairCharmCountdown = op == 4 ? 0 : (int) (settings.counterLeft / 1000);
            push.chairCharmTotalTimes = settings.counterTotal;
        }
        pushRoom(room, PUSH_CHAIR_CHARM, push);
    }

    /** The caller's room's count: its state (0 none, else the last of 1 to 4), the seconds left and its length. */
    private synchronized JmRoomExt.ChairIndicatorInfoRes indicatorInfo(ServantPacket packet, Session session) throws ServantError {
        Settings settings = settings(server.rooms.roomOf(RoomFunctions.caller(session)).id);
        JmRoomExt.ChairIndicatorInfoRes rsp = new JmRoomExt.ChairIndicatorInfoRes();
        long left = settings.counter == 2 ? settings.counterLeft : settings.counterEnd - System.currentTimeMillis();
        rsp.status = settings.counter;
        rsp.overTimes = settings.counter == 4 ? 0 : (int) Math.max(0, left / 1000);
        rsp.totalTimes = settings.counterTotal;
        return rsp;
    }

    /** The play modes, each locked below its level in the caller's room, the current one first. */
    private synchronized JmRoomExt.RoomPlayListRes playList(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        long level = level(room.id);
        JmRoomExt.RoomPlayListRes rsp = new JmRoomExt.RoomPlayListRes();
        rsp.items = new JmRoomExt.RoomPlayItem[MODES.length];
        for (int i = 0; i < MODES.length; i++) {
            JmRoomExt.RoomPlayItem item = new JmRoomExt.RoomPlayItem();
            item.mode = MODES[i].mode;
            item.modeName = MODES[i].name;
            item.playCategory = MODES[i].category;
            item.isPermanent = true;
            item.isLock = level < MODES[i].level;
            if (item.mode == 10) {
                // room PK is open all day
                JmRoomExt.OpenCloseRange day = new JmRoomExt.OpenCloseRange();
                long now = System.currentTimeMillis() / 1000;
                day.openTime = now - now % 86_400;
                day.closeTime = day.openTime + 86_400;
                item.openCloseRanges = new JmRoomExt.OpenCloseRange[]{day};
            }
            rsp.items[i] = item;
        }
        return rsp;
    }

    private synchronized GameExt.GetH5GameConfRes h5Games(ServantPacket packet, Session session) {
        GameExt.GetH5GameConfRes rsp = new GameExt.GetH5GameConfRes();
        rsp.h5GameConf = new GameExt.GetH5GameConfRes.H5GameConf[h5Games.size()];
        int i = 0;
        for (Map.Entry<String, String> game : h5Games.entrySet()) {
            GameExt.GetH5GameConfRes.H5GameConf conf = new GameExt.GetH5GameConfRes.H5GameConf();
            conf.gameId = i + 1;
            conf.gameName = game.getKey();
            conf.gameUrl = game.getValue();
            // the magic cube ("cube") is drawn from the app's own art: its icon is a resource number, none here
            conf.gameIcon = "cube".equals(game.getValue()) ? "0" : "";
            conf.startHour = -1;
            rsp.h5GameConf[i++] = conf;
        }
        return rsp;
    }
}
