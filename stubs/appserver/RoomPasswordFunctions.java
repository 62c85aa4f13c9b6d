// Stand-in of the app's server (a host that can't be had): locked rooms. Part of AppServer.
package appserver;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

import pb.nano.JmRoomExt;

/**
 * The room servant with rooms locked by a password: EnterRoom of a locked room needs it (no
 * password: 34006, a wrong one: 34008).
 */
public class RoomPasswordFunctions extends RoomManageFunctions {
    static final int RET_HAS_PASSWORD = 34006;
    static final int RET_PASSWORD_WRONG = 34008;
    private final AppServer server;
    private final Map<Long, String> passwords = new HashMap<>();

    RoomPasswordFunctions(AppServer server) {
        super(server);
        this.server = server;
    }

    @Override
    void register() {
        super.register();
        server.register(SERVANT, "EnterRoom", (packet, session) -> {
            JmRoomExt.JmEnterRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmEnterRoomReq(), packet.req);
            String password = password(req.roomId);
            if (password != null && (req.password == null || req.password.isEmpty())) {
                throw new ServantError(RET_HAS_PASSWORD, "the room has a password");
            }
            if (password != null && !password.equals(req.password)) {
                throw new ServantError(RET_PASSWORD_WRONG, "wrong room password");
            }
            return enterRoom(packet, session);
        });
    }

    /** Locks the room roomId with password. */
    public synchronized void lock(long roomId, String password) {
        passwords.put(roomId, password);
    }

    synchronized String password(long roomId) {
        return passwords.get(roomId);
    }
}
