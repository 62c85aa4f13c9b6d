// Stand-in of the app's server (a host that can't be had): red envelopes (fortune bags) in rooms.
// Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pb.nano.RedEnvelopeExt;
import servant.ServantPacket;

/**
 * The room servant's red envelopes (RedEnvelopeExt): a member of a room whose envelope switch is on
 * sends a number of envelopes of some gold each (SendRedEnvelope, paid from his gold, told to the
 * room as BroadcastRedEnvelopeStatus 1); each member may break one (BreakRedEnvelope) and open it
 * (OpenRedEnvelope: he gets its gold, the room is told with RedEnvelopeOpen), until none is left
 * (BroadcastRedEnvelopeStatus 3) or it expires; who got what is kept (RedEnvelopeLuckyList,
 * GetRedEnvelopeInfo, RedEnvelopeLog of the envelopes sent and those opened).
 */
public class RedEnvelopeFunctions {
    static final int PUSH_STATUS = 403001;
    static final int PUSH_OPEN = 403002;
    static final int RET_NO_GOLD = 47001;
    static final int RET_SWITCHED_OFF = 47002;
    static final int RET_EMPTY = 47004;
    static final int RET_NO_ENVELOPE = 47005;
    /** How long an envelope may be opened, in minutes. */
    static final int[] VALID_MINUTES = {5, 10, 30};

    public static final class Envelope {
        public final String key;
        public final long roomId;
        public final long sender;
        public final int count;
        public final int goldEach;
        public final String greeting;
        final int validTime;
        final long sendAt;
        /** Whether the gold of the envelopes no one opened went back to the sender. */
        boolean settled;
        /** Who opened one, and the gold he got, in order. */
        public final Map<Long, Integer> opened = new LinkedHashMap<>();
        /** When each opened his (seconds). */
        public final Map<Long, Long> openedAt = new HashMap<>();

        Envelope(String key, long roomId, long sender, int count, int goldEach, String greeting, int validTime) {
            this.key = key;
            this.roomId = roomId;
            this.sender = sender;
            this.count = count;
            this.goldEach = goldEach;
            this.greeting = greeting;
            this.validTime = validTime;
            this.sendAt = System.currentTimeMillis();
        }

        long endAt() {
            return sendAt + validTime * 60_000L;
        }

        boolean isLive() {
            return opened.size() < count && System.currentTimeMillis() < endAt();
        }
    }

    private final AppServer server;
    private final List<Envelope> envelopes = new ArrayList<>();

    RedEnvelopeFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        String room = RoomFunctions.SERVANT;
        server.register(room, "RedEnvelopeConf", (packet, session) -> {
            RedEnvelopeExt.RedEnvelopeConfRes rsp = new RedEnvelopeExt.RedEnvelopeConfRes();
            rsp.config = new RedEnvelopeExt.RedEnvelopeConf();
            rsp.config.validTimes = VALID_MINUTES.clone();
            return rsp;
        });
        server.register(room, "SendRedEnvelope", this::send);
        server.register(room, "BreakRedEnvelope", this::breakOne);
        server.register(room, "OpenRedEnvelope", this::open);
        server.register(room, "RedEnvelopeLuckyList", this::luckyList);
        server.register(room, "GetRedEnvelopeInfo", this::info);
        server.register(room, "RedEnvelopeLog", this::log);
        server.register(room, "CloseRedEnvelope", (packet, session) -> new RedEnvelopeExt.CloseRedEnvelopeRes());
    }

    /** The envelopes sent so far, oldest first. */
    public synchronized List<Envelope> envelopes() {
        return new ArrayList<>(envelopes);
    }

    private synchronized RedEnvelopeExt.SendRedEnvelopeRes send(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        settle();
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        RedEnvelopeExt.SendRedEnvelopeReq req = MessageNano.mergeFrom(new RedEnvelopeExt.SendRedEnvelopeReq(), packet.req);
        if (!server.plugins.isOn(room.id, RoomPluginFunctions.RED_ENVELOPES)) {
            throw new ServantError(RET_SWITCHED_OFF, "red envelopes are off in this room");
        }
        if (req.redEnvelopeNum <= 0 || req.goldEach <= 0) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no envelope to send");
        }
        if (!server.assets.change(uid, -((long) req.redEnvelopeNum * req.goldEach), 0, AssetsFunctions.LOG_GIFT, "Red envelope")) {
            throw new ServantError(RET_NO_GOLD, "not enough gold");
        }
        Envelope envelope = new Envelope("envelope" + (envelopes.size() + 1), room.id, uid, req.redEnvelopeNum,
                req.goldEach, req.password, req.validTime > 0 ? req.validTime : VALID_MINUTES[0]);
        envelopes.add(envelope);
        server.plugins.pushRoom(room, PUSH_STATUS, status(envelope, 1));
        return new RedEnvelopeExt.SendRedEnvelopeRes();
    }

    /** A member breaks the envelope (of the key, or the room's live one): whether he may open it. */
    private synchronized RedEnvelopeExt.BreakRedEnvelopeRes breakOne(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        settle();
        RedEnvelopeExt.BreakRedEnvelopeReq req = MessageNano.mergeFrom(new RedEnvelopeExt.BreakRedEnvelopeReq(), packet.req);
        Envelope envelope = req.redEnvelopeKey.isEmpty() ? live(server.rooms.roomOf(uid).id) : byKey(req.redEnvelopeKey);
        if (envelope == null || (!envelope.isLive() && !envelope.opened.containsKey(uid))) {
            throw new ServantError(RET_EMPTY, "the envelope is empty");
        }
        RedEnvelopeExt.BreakRedEnvelopeRes rsp = new RedEnvelopeExt.BreakRedEnvelopeRes();
        rsp.canOpen = !envelope.opened.containsKey(uid);
        rsp.redEnvelopeKey = envelope.key;
        rsp.password = envelope.greeting;
        rsp.sendInfo = player(envelope.sender);
        return rsp;
    }

    private synchronized RedEnvelopeExt.RedEnvelopeLuckyListRes open(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        settle();
        RedEnvelopeExt.OpenRedEnvelopeReq req = MessageNano.mergeFrom(new RedEnvelopeExt.OpenRedEnvelopeReq(), packet.req);
        Envelope envelope = byKey(req.redEnvelopeKey);
        if (envelope == null) {
            throw new ServantError(RET_NO_ENVELOPE, "no envelope " + req.redEnvelopeKey);
        }
        if (!envelope.opened.containsKey(uid)) {
            if (!envelope.isLive()) {
                throw new ServantError(RET_EMPTY, "the envelope is empty");
            }
            envelope.opened.put(uid, envelope.goldEach);
            envelope.openedAt.put(uid, System.currentTimeMillis() / 1000);
            server.assets.change(uid, envelope.goldEach, 0, AssetsFunctions.LOG_GIFT, "Red envelope");
            RoomFunctions.Room room = server.rooms.roomOfOrNull(uid);
            if (room != null) {
                RedEnvelopeExt.RedEnvelopeOpen told = new RedEnvelopeExt.RedEnvelopeOpen();
                told.openId = uid;
                told.openName = name(uid);
                told.sendId = envelope.sender;
                told.sendName = name(envelope.sender);
                told.gold = envelope.goldEach;
                server.plugins.pushRoom(room, PUSH_OPEN, told);
                if (!envelope.isLive()) {
                    server.plugins.pushRoom(room, PUSH_STATUS, status(envelope, 3));
                }
            }
        }
        return luckyList(envelope, uid);
    }

    /** The luckyList of the caller's index-th envelope opened (0: the last). */
    private synchronized RedEnvelopeExt.RedEnvelopeLuckyListRes luckyList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        settle();
        RedEnvelopeExt.RedEnvelopeLuckyListReq req = MessageNano.mergeFrom(new RedEnvelopeExt.RedEnvelopeLuckyListReq(), packet.req);
        List<Envelope> mine = new ArrayList<>();
        for (Envelope envelope : envelopes) {
            if (envelope.opened.containsKey(uid)) {
                mine.add(0, envelope);
            }
        }
        if (req.index < 0 || req.index >= mine.size()) {
            throw new ServantError(RET_NO_ENVELOPE, "no envelope opened");
        }
        RedEnvelopeExt.RedEnvelopeLuckyListRes rsp = luckyList(mine.get(req.index), uid);
        rsp.index = req.index;
        return rsp;
    }

    /** The room's live envelope, as a member entering sees it. */
    private synchronized RedEnvelopeExt.GetRedEnvelopeInfoRes info(ServantPacket packet, Session session) throws ServantError {
        settle();
        Envelope envelope = live(server.rooms.roomOf(RoomFunctions.caller(session)).id);
        RedEnvelopeExt.GetRedEnvelopeInfoRes rsp = new RedEnvelopeExt.GetRedEnvelopeInfoRes();
        if (envelope != null) {
            rsp.redEnvelopeKey = envelope.key;
            rsp.sender = player(envelope.sender);
            rsp.sendUserCount = 1;
            rsp.overTime = new int[]{(int) ((envelope.endAt() - System.currentTimeMillis()) / 1000)};
        }
        return rsp;
    }

    /** The caller's envelopes sent (type 1) or opened (type 2), newest first. */
    private synchronized RedEnvelopeExt.RedEnvelopeLogRes log(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        settle();
        RedEnvelopeExt.RedEnvelopeLogReq req = MessageNano.mergeFrom(new RedEnvelopeExt.RedEnvelopeLogReq(), packet.req);
        List<RedEnvelopeExt.RedEnvelopeLog> list = new ArrayList<>();
        for (Envelope envelope : envelopes) {
            if (req.type == 1 ? envelope.sender == uid : envelope.opened.containsKey(uid)) {
                RedEnvelopeExt.RedEnvelopeLog log = new RedEnvelopeExt.RedEnvelopeLog();
                log.player = player(envelope.sender);
                log.createAt = envelope.sendAt / 1000;
                // sent: the gold that came back (of those no one opened); opened: the gold got
                log.gold = req.type == 1 ? (envelope.settled ? envelope.goldEach * (envelope.count - envelope.opened.size()) : 0)
                        : envelope.opened.get(uid);
                log.goldTotal = envelope.goldEach * envelope.count;
                log.num = envelope.opened.size();
                log.numTotal = envelope.count;
                list.add(0, log);
            }
        }
        RedEnvelopeExt.RedEnvelopeLogRes rsp = new RedEnvelopeExt.RedEnvelopeLogRes();
        rsp.type = req.type;
        rsp.list = list.toArray(new RedEnvelopeExt.RedEnvelopeLog[0]);
        rsp.pageEnd = true;
        return rsp;
    }

    private RedEnvelopeExt.RedEnvelopeLuckyListRes luckyList(Envelope envelope, long uid) {
        RedEnvelopeExt.RedEnvelopeLuckyListRes rsp = new RedEnvelopeExt.RedEnvelopeLuckyListRes();
        rsp.gold = envelope.opened.getOrDefault(uid, 0);
        rsp.openedGold = envelope.goldEach * envelope.opened.size();
        rsp.luckyBoys = envelope.opened.entrySet().stream().map(e -> {
            RedEnvelopeExt.RedEnvelopeLog boy = new RedEnvelopeExt.RedEnvelopeLog();
            boy.player = player(e.getKey());
            boy.gold = e.getValue();
            boy.createAt = envelope.openedAt.get(e.getKey());
            return boy;
        }).toArray(RedEnvelopeExt.RedEnvelopeLog[]::new);
        RedEnvelopeExt.RedEnvelopeInfo info = new RedEnvelopeExt.RedEnvelopeInfo();
        info.redEnvelopeId = envelope.key;
        info.sender = player(envelope.sender);
        info.goldEach = envelope.goldEach;
        info.redEnvelopeNum = envelope.count;
        info.openedNum = envelope.opened.size();
        info.goldTotal = (long) envelope.goldEach * envelope.count;
        info.goldOpened = rsp.openedGold;
        info.password = envelope.greeting;
        info.validTime = envelope.validTime;
        info.sendAt = envelope.sendAt / 1000;
        info.endAt = envelope.endAt() / 1000;
        rsp.redEnvelopeInfo = info;
        return rsp;
    }

    /** The envelopes past their time give the senders back the gold of those no one opened. */
    private void settle() {
        for (Envelope envelope : envelopes) {
            if (!envelope.settled && System.currentTimeMillis() >= envelope.endAt()) {
                envelope.settled = true;
                server.assets.change(envelope.sender, (long) envelope.goldEach * (envelope.count - envelope.opened.size()), 0, AssetsFunctions.LOG_GIFT, "Red envelope");
            }
        }
    }

    private Envelope live(long roomId) {
        for (int i = envelopes.size() - 1; i >= 0; i--) {
            Envelope envelope = envelopes.get(i);
            if (envelope.roomId == roomId && envelope.isLive()) {
                return envelope;
            }
        }
        return null;
    }

    private Envelope byKey(String key) {
        for (Envelope envelope : envelopes) {
            if (envelope.key.equals(key)) {
                return envelope;
            }
        }
        return null;
    }

    private RedEnvelopeExt.BroadcastRedEnvelopeStatus status(Envelope envelope, int type) {
        RedEnvelopeExt.BroadcastRedEnvelopeStatus status = new RedEnvelopeExt.BroadcastRedEnvelopeStatus();
        status.type = type;
        status.redEnvelopeKey = envelope.key;
        status.sender = player(envelope.sender);
        return status;
    }

    private RedEnvelopeExt.RedPlayer player(long uid) {
        RedEnvelopeExt.RedPlayer player = new RedEnvelopeExt.RedPlayer();
        player.playerId = uid;
        player.name = name(uid);
        player.wealthLevel = server.players.wealthLevel(uid);
        player.charmLevel = server.players.charmLevel(uid);
        return player;
    }

    private String name(long uid) {
        Accounts.User user = server.accounts.byId(uid);
        return user == null ? "" : user.nickname;
    }
}
