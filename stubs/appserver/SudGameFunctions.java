// Stand-in of the app's server (a host that can't be had): the games played in a room (room play
// modes 25 to 31, on the game SDK). Part of AppServer (registered by RoomPluginFunctions).
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * A room's game on the room servant: its settings (SudGameConf, the game's model info for the
 * room's play mode, each game's own by default: the game's id on the SDK), set by the
 * room's managers (SudGameManager: the mode, the start, a player kicked), its seats (SudGameInfo,
 * taken and left with SudGameJoinAndExit) and the one-time codes a player logs in to the game SDK
 * with (SudGameGetCode). Each change is pushed to the room's members (BroadcastSudGameEvent).
 */
public class SudGameFunctions {
    /** The play mode of Ludo (also its game's id on the game SDK's stand-in). */
    static final int LUDO = 25;
    static final int PUSH_GAME_EVENT = 100209;
    /** BroadcastSudGameEvent.pushEvent of a change of the room's game (mode, start, seats). */
    static final int EVENT_GAME_STATE = 1;
    static final int RET_SEAT_TAKEN = 2301;

    /** One room's game. */
    public static class Game {
        /** The mode chosen (the model info of the room's game), null for the game's default. */
        public volatile byte[] conf;
        /** The play mode (the game) the mode was chosen for. */
        volatile int confPattern;
        /** Seat index to player. */
        public final Map<Long, Long> seats = new TreeMap<>();
        public volatile boolean started;
    }

    private final AppServer server;
    private final RoomPluginFunctions plugins;
    private final Map<Long, Game> games = new ConcurrentHashMap<>();

    SudGameFunctions(AppServer server, RoomPluginFunctions plugins) {
        this.server = server;
        this.plugins = plugins;
    }

    /** The seats of the game of a play mode (as the room's game panel lays them out), 0 for another mode. */
    static int seatCount(int pattern) {
        switch (pattern) {
            case 26:
                return 2;
            case 27:
            case 28:
            case 29:
                return 6;
            case 25:
            case 30:
            case 31:
                return 4;
            default:
                return 0;
        }
    }

    /** The game of this room. */
    public Game game(long roomId) {
        return games.computeIfAbsent(roomId, id -> new Game());
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "SudGameConf", this::conf);
        server.register(RoomFunctions.SERVANT, "SudGameInfo", (packet, session) ->
                info(server.rooms.roomOf(RoomFunctions.caller(session))));
        server.register(RoomFunctions.SERVANT, "SudGameManager", this::manage);
        server.register(RoomFunctions.SERVANT, "SudGameJoinAndExit", this::joinAndExit);
        server.register(RoomFunctions.SERVANT, "SudGameGetCode", (packet, session) -> {
            JmRoomExt.SudGameGetCodeRes rsp = new JmRoomExt.SudGameGetCodeRes();
            RoomFunctions.caller(session);
            rsp.code = UUID.randomUUID().toString();
            return rsp;
        });
    }

    /** The game settings of the caller's room, for its play mode: the mode chosen for that game, else the game's own. */
    private JmRoomExt.GetSudGameConfRes conf(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.GetSudGameConfRes rsp = new JmRoomExt.GetSudGameConfRes();
        int pattern = plugins.pattern(room.id);
        Game game = game(room.id);
        byte[] chosen = game.conf;
        if (chosen != null && game.confPattern == pattern) {
            rsp.conf = chosen;
        } else {
            rsp.conf = ownConf(pattern);
        }
        return rsp;
    }

    /**
     * A game's own settings, in the model info of its play mode: the game's id on the game SDK (its
     * play mode here); Ludo with four chess, Carrom two against two (its four seats); none for a
     * play mode that is no game.
     */
    private static byte[] ownConf(int pattern) {
        String mgId = String.valueOf(pattern);
        switch (pattern) {
            case LUDO:
                JmRoomExt.SudLudoModelInfo ludo = new JmRoomExt.SudLudoModelInfo();
                ludo.mgId = LUDO;
                ludo.chessNum = 4;
                return MessageNano.toByteArray(ludo);
            case 26:
            case 27:
                JmRoomExt.SudBilliardsModelInfo billiards = new JmRoomExt.SudBilliardsModelInfo();
                billiards.mgId = mgId;
                return MessageNano.toByteArray(billiards);
            case 28:
                JmRoomExt.SudFoodConnectModelInfo link = new JmRoomExt.SudFoodConnectModelInfo();
                link.mgId = mgId;
                return MessageNano.toByteArray(link);
            case 29:
                JmRoomExt.SudMonopolyModelInfo monopoly = new JmRoomExt.SudMonopolyModelInfo();
                monopoly.mgId = mgId;
                return MessageNano.toByteArray(monopoly);
            case 30:
                JmRoomExt.SudBltModelInfo poker = new JmRoomExt.SudBltModelInfo();
                poker.mgId = mgId;
                return MessageNano.toByteArray(poker);
            case 31:
                JmRoomExt.SudCarromModelInfo carrom = new JmRoomExt.SudCarromModelInfo();
                carrom.mgId = mgId;
                carrom.gameType = 3;
                return MessageNano.toByteArray(carrom);
            default:
                return new byte[0];
        }
    }

    /** The seats taken, with their players. */
    private JmRoomExt.SudGameInfoRes info(RoomFunctions.Room room) {
        Game game = game(room.id);
        JmRoomExt.SudGameInfoRes rsp = new JmRoomExt.SudGameInfoRes();
        synchronized (game) {
            rsp.list = game.seats.entrySet().stream().map(taken -> {
                JmRoomExt.SudGameSeat seat = new JmRoomExt.SudGameSeat();
                JmRoomExt.JmScenePlayer player = server.rooms.player(room, taken.getValue());
                seat.seatIndex = taken.getKey();
                seat.playerId = taken.getValue();
                seat.playerName = player.name;
                seat.adminType = player.adminType;
                return seat;
            }).toArray(JmRoomExt.SudGameSeat[]::new);
        }
        return rsp;
    }

    /** A manager's step: the mode (opt 1), the start (opt 2) or a player kicked (opt 3). */
    private JmRoomExt.SudGameManagerRes manage(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.SudGameManagerReq req = MessageNano.mergeFrom(new JmRoomExt.SudGameManagerReq(), packet.req);
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (!RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the room's managers run its game");
        }
        Game game = game(room.id);
        synchronized (game) {
            if (req.opt == 1) {
                game.conf = req.conf;
                game.confPattern = plugins.pattern(room.id);
            } else if (req.opt == 2) {
                game.started = true;
            } else if (req.opt == 3) {
                game.seats.values().remove(req.playerId);
            } else {
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no game step " + req.opt);
            }
        }
        pushState(room);
        return new JmRoomExt.SudGameManagerRes();
    }

    /** A member takes a free seat of the game (opt 1) or leaves it (opt 2). */
    private JmRoomExt.SudGameJoinAndExitRes joinAndExit(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.SudGameJoinAndExitReq req = MessageNano.mergeFrom(new JmRoomExt.SudGameJoinAndExitReq(), packet.req);
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        Game game = game(room.id);
        synchronized (game) {
            if (req.opt == 1) {
                Long taken = game.seats.get(req.seatIndex);
                if (taken != null && taken != uid) {
                    throw new ServantError(RET_SEAT_TAKEN, "seat " + req.seatIndex + " is taken");
                }
                game.seats.values().remove(uid);
                game.seats.put(req.seatIndex, uid);
            } else if (req.opt == 2) {
                game.seats.values().remove(uid);
            } else {
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no game step " + req.opt);
            }
        }
        pushState(room);
        return new JmRoomExt.SudGameJoinAndExitRes();
    }

    private void pushState(RoomFunctions.Room room) {
        JmRoomExt.BroadcastSudGameEvent event = new JmRoomExt.BroadcastSudGameEvent();
        event.pushEvent = EVENT_GAME_STATE;
        server.rooms.pushAll(room, PUSH_GAME_EVENT, event);
    }
}
