// Stand-in of the app's server (a host that can't be had): the lucky draw of a room. Part of AppServer
// (registered by RoomPluginFunctions).
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * A room's lucky draw on the room servant: its owner or a manager may draw (LuckyDrawStage's isAuth).
 * LuckyDrawStart draws one of the room's members (not the drawer) who meet its conditions (option 1:
 * seated, 2: the owner too, 3: wealth, gold spent on gifts, of at least its value): the room hears of
 * it (JmLuckyDrawBroadcast and JmLuckyDrawParticipator), the drawer gets the one drawn
 * (JmLuckyDrawResult, to decide on before its end). LuckyDrawEnd announces him to the room (option 2)
 * or no one (option 1) as JmLuckyDrawWinner; LuckyDrawCancel drops the draw (JmLuckyDrawCancelled).
 */
public class LuckyDrawFunctions {
    static final int PUSH_BROADCAST = 100157;
    static final int PUSH_CANCELLED = 100159;
    static final int PUSH_PARTICIPATOR = 100160;
    static final int PUSH_RESULT = 100161;
    static final int PUSH_WINNER = 100162;
    static final int RET_NO_DRAW = 34051;
    static final int RET_DRAW_RUNNING = 34052;
    /** How long the drawer has to decide (s). */
    static final int DECIDE_SECONDS = 60;

    /** A room's running draw: who draws and the one drawn (0: no one met the conditions). */
    public static final class Draw {
        final long drawer;
        public final long drawn;

        Draw(long drawer, long drawn) {
            this.drawer = drawer;
            this.drawn = drawn;
        }
    }

    private final AppServer server;
    private final RoomPluginFunctions plugins;
    private final Map<Long, Draw> draws = new HashMap<>();
    /** Each room's last winner (0: a draw ended with no one). */
    private final Map<Long, Long> winners = new HashMap<>();

    LuckyDrawFunctions(AppServer server, RoomPluginFunctions plugins) {
        this.server = server;
        this.plugins = plugins;
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "LuckyDrawStage", (packet, session) -> {
            JmRoomExt.JmLuckyDrawStageRes rsp = new JmRoomExt.JmLuckyDrawStageRes();
            long uid = RoomFunctions.caller(session);
            rsp.isAuth = RoomFunctions.isManager(server.rooms.roomOf(uid), uid);
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "LuckyDrawStart", this::start);
        server.register(RoomFunctions.SERVANT, "LuckyDrawEnd", this::end);
        server.register(RoomFunctions.SERVANT, "LuckyDrawCancel", (packet, session) -> {
            RoomFunctions.Room room = managed(session);
            take(room);
            plugins.pushRoom(room, PUSH_CANCELLED, new JmRoomExt.JmLuckyDrawCancelled());
            return new JmRoomExt.JmLuckyDrawCancelRes();
        });
    }

    /** The running draw of a room, or null. */
    public synchronized Draw draw(long roomId) {
        return draws.get(roomId);
    }

    /** The room's last winner (0: no one), or null before any draw ended. */
    public synchronized Long winner(long roomId) {
        return winners.get(roomId);
    }

    private RoomFunctions.Room managed(Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (!RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the owner or a manager draws");
        }
        return room;
    }

    private synchronized Draw take(RoomFunctions.Room room) throws ServantError {
        Draw draw = draws.remove(room.id);
        if (draw == null) {
            throw new ServantError(RET_NO_DRAW, "no draw running");
        }
        return draw;
    }

    private JmRoomExt.JmLuckyDrawStartRes start(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room room = managed(session);
        JmRoomExt.JmLuckyDrawStartReq req = MessageNano.mergeFrom(new JmRoomExt.JmLuckyDrawStartReq(), packet.req);
        List<Long> candidates = new ArrayList<>();
        synchronized (server.rooms) {
            for (long member : room.members) {
                if (meets(room, member, session.uid, req.options)) {
                    candidates.add(member);
                }
            }
        }
        Draw draw = new Draw(session.uid, candidates.isEmpty() ? 0 : candidates.get(ThreadLocalRandom.current().nextInt(candidates.size())));
        synchronized (this) {
            if (draws.putIfAbsent(room.id, draw) != null) {
                throw new ServantError(RET_DRAW_RUNNING, "a draw is running");
            }
        }
        JmRoomExt.JmLuckyDrawBroadcast broadcast = new JmRoomExt.JmLuckyDrawBroadcast();
        broadcast.excludePlayerId = new long[]{session.uid};
        plugins.pushRoom(room, PUSH_BROADCAST, broadcast);
        JmRoomExt.JmLuckyDrawParticipator drawing = new JmRoomExt.JmLuckyDrawParticipator();
        drawing.ownerId = session.uid;
        plugins.pushRoom(room, PUSH_PARTICIPATOR, drawing);
        JmRoomExt.JmLuckyDrawResult result = new JmRoomExt.JmLuckyDrawResult();
        result.players = draw.drawn == 0 ? new JmRoomExt.JmScenePlayer[0] : new JmRoomExt.JmScenePlayer[]{server.rooms.player(room, draw.drawn)};
        result.endTime = System.currentTimeMillis() / 1000 + DECIDE_SECONDS;
        server.push(session.uid, PUSH_RESULT, result, Map.of("roomid", String.valueOf(room.id)));
        return new JmRoomExt.JmLuckyDrawStartRes();
    }

    private boolean meets(RoomFunctions.Room room, long member, long drawer, JmRoomExt.JmSettingOption[] options) {
        if (member == drawer) {
            return false;
        }
        boolean owner = false;
        for (JmRoomExt.JmSettingOption option : options) {
            if (option.type == 1 && !room.chairs.containsValue(member)) {
                return false;
            }
            if (option.type == 3 && (!option.value.trim().matches("\\d{1,18}") || server.players.wealth(member) < Long.parseLong(option.value.trim()))) {
                return false;
            }
            owner |= option.type == 2;
        }
        return owner || member != room.owner;
    }

    private JmRoomExt.JmLuckyDrawEndRes end(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room room = managed(session);
        JmRoomExt.JmLuckyDrawEndReq req = MessageNano.mergeFrom(new JmRoomExt.JmLuckyDrawEndReq(), packet.req);
        Draw draw = take(room);
        long won = req.option == 2 ? draw.drawn : 0;
        synchronized (this) {
            winners.put(room.id, won);
        }
        JmRoomExt.JmLuckyDrawWinner winner = new JmRoomExt.JmLuckyDrawWinner();
        winner.winners = won == 0 ? new JmRoomExt.JmScenePlayer[0] : new JmRoomExt.JmScenePlayer[]{server.rooms.player(room, won)};
        plugins.pushRoom(room, PUSH_WINNER, winner);
        return new JmRoomExt.JmLuckyDrawEndRes();
    }
}
