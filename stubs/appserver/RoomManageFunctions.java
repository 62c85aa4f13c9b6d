// Stand-in of the app's server (a host that can't be had): the room manager's calls. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * The room servant with a manager's calls on its rooms: KickoutRoom puts a player out of the
 * caller's room, as his leaving does (his chair is freed, the members are told).
 */
class RoomManageFunctions extends RoomFunctions {
    private final AppServer server;

    RoomManageFunctions(AppServer server) {
        super(server);
        this.server = server;
    }

    @Override
    void register() {
        super.register();
        server.register(SERVANT, "KickoutRoom", this::kickoutRoom);
    }

    private synchronized JmRoomExt.JmKickoutRoomRes kickoutRoom(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Room room = roomOf(caller(session));
        JmRoomExt.JmKickoutRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmKickoutRoomReq(), packet.req);
        if (!room.members.contains(req.toPlayerId)) {
            throw new ServantError(RET_NOT_IN_ROOM, "player " + req.toPlayerId + " is not in the room");
        }
        leave(req.toPlayerId);
        return new JmRoomExt.JmKickoutRoomRes();
    }
}
