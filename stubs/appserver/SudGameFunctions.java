// Stand-in of the app's server (a host that can't be had): the games played in a room (room play
// modes 25 to 31, on the game SDK). Part of AppServer (registered by RoomPluginFunctions).
package appserver;

import com.google.protobuf.nano.MessageNano;

import java.util.UUID;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * A room's game on the room servant: its settings (SudGameConf, the game's model info for the
 * room's play mode, Ludo's: the game's id on the SDK and four chess a player), its seats
 * (SudGameInfo: none taken until players join) and the one-time codes a player logs in to the game
 * SDK with (SudGameGetCode).
 */
public class SudGameFunctions {
    /** The play mode of Ludo (also its game's id on the game SDK's stand-in). */
    static final int LUDO = 25;

    private final AppServer server;
    private final RoomPluginFunctions plugins;

    SudGameFunctions(AppServer server, RoomPluginFunctions plugins) {
        this.server = server;
        this.plugins = plugins;
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "SudGameConf", this::conf);
        server.register(RoomFunctions.SERVANT, "SudGameInfo", (packet, session) -> {
            server.rooms.roomOf(RoomFunctions.caller(session));
            JmRoomExt.SudGameInfoRes rsp = new JmRoomExt.SudGameInfoRes();
            rsp.list = new JmRoomExt.SudGameSeat[0];
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "SudGameGetCode", (packet, session) -> {
            JmRoomExt.SudGameGetCodeRes rsp = new JmRoomExt.SudGameGetCodeRes();
            RoomFunctions.caller(session);
            rsp.code = UUID.randomUUID().toString();
            return rsp;
        });
    }

    /** The game settings of the caller's room, for its play mode. */
    private JmRoomExt.GetSudGameConfRes conf(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.GetSudGameConfRes rsp = new JmRoomExt.GetSudGameConfRes();
        if (plugins.pattern(room.id) == LUDO) {
            JmRoomExt.SudLudoModelInfo ludo = new JmRoomExt.SudLudoModelInfo();
            ludo.mgId = LUDO;
            ludo.chessNum = 4;
            rsp.conf = MessageNano.toByteArray(ludo);
        }
        return rsp;
    }
}
