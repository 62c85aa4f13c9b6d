// Stand-in of the app's server (a host that can't be had): the room manager's calls. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * The room servant with a manager's calls on its rooms (the owner's and the managers he made):
 * KickoutRoom puts a player out of the caller's room, as his leaving does (his chair is freed, the
 * members and he are told); ForbidSpeak keeps a player from chatting in the room until allowed
 * again; SetRoomAdmin makes a member a manager of the owner's room, or no longer one.
 */
class RoomManageFunctions extends RoomFunctions {
    static final int PUSH_FORBID_SPEAK = 100041;
    static final int PUSH_KICKOUT = 100042;
    static final int PUSH_SET_ADMIN = 100046;
    private final AppServer server;
    /** Per room, who may not chat in it. */
    private final Map<Long, Set<Long>> forbidden = new HashMap<>();

    RoomManageFunctions(AppServer server) {
        super(server);
        this.server = server;
    }

    @Override
    void register() {
        super.register();
        server.register(SERVANT, "KickoutRoom", this::kickoutRoom);
        server.register(SERVANT, "ForbidSpeak", this::forbidSpeak);
        server.register(SERVANT, "GetForbidSpeakState", this::forbidSpeakState);
        server.register(SERVANT, "SetRoomAdmin", this::setRoomAdmin);
        server.register(SERVANT, "GetAdminList", this::adminList);
    }

    private synchronized JmRoomExt.JmKickoutRoomRes kickoutRoom(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = managed(uid);
        JmRoomExt.JmKickoutRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmKickoutRoomReq(), packet.req);
        if (!room.members.contains(req.toPlayerId)) {
            throw new ServantError(RET_NOT_IN_ROOM, "player " + req.toPlayerId + " is not in the room");
        }
        JmRoomExt.JmBroadcastKickout kickout = new JmRoomExt.JmBroadcastKickout();
        kickout.playerId = req.toPlayerId;
        kickout.playerName = player(req.toPlayerId).name;
        kickout.managerId = uid;
        kickout.managerName = player(uid).name;
        pushAll(room, PUSH_KICKOUT, kickout);
        leave(req.toPlayerId);
        return new JmRoomExt.JmKickoutRoomRes();
    }

    private synchronized JmRoomExt.JmForbidSpeakRes forbidSpeak(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = managed(uid);
        JmRoomExt.JmForbidSpeakReq req = MessageNano.mergeFrom(new JmRoomExt.JmForbidSpeakReq(), packet.req);
        Set<Long> muted = forbidden.computeIfAbsent(room.id, id -> new HashSet<>());
        if (req.ifForbidSpeak) {
            muted.add(req.toPlayerId);
        } else {
            muted.remove(req.toPlayerId);
        }
        JmRoomExt.JmBroadcastForbidSpeak change = new JmRoomExt.JmBroadcastForbidSpeak();
        change.playerId = req.toPlayerId;
        change.ifForbidSpeak = req.ifForbidSpeak;
        change.managerId = uid;
        change.managerName = player(uid).name;
        pushAll(room, PUSH_FORBID_SPEAK, change);
        return new JmRoomExt.JmForbidSpeakRes();
    }

    private synchronized JmRoomExt.JmGetForbidSpeakStateRes forbidSpeakState(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Room room = roomOf(caller(session));
        JmRoomExt.JmGetForbidSpeakStateReq req = MessageNano.mergeFrom(new JmRoomExt.JmGetForbidSpeakStateReq(), packet.req);
        JmRoomExt.JmGetForbidSpeakStateRes rsp = new JmRoomExt.JmGetForbidSpeakStateRes();
        rsp.ifForbidSpeak = isForbidden(room, req.playerId);
        return rsp;
    }

    /** The owner makes a member a manager (adminType 20) or takes it back (0). */
    private synchronized JmRoomExt.JmSetRoomAdminRes setRoomAdmin(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        if (room.owner != uid) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's owner makes managers");
        }
        JmRoomExt.JmSetRoomAdminReq req = MessageNano.mergeFrom(new JmRoomExt.JmSetRoomAdminReq(), packet.req);
        if (req.adminType == ADMIN) {
            room.admins.add(req.toPlayerId);
        } else {
            room.admins.remove(req.toPlayerId);
        }
        JmRoomExt.JmBroadcastSetRoomAdmin change = new JmRoomExt.JmBroadcastSetRoomAdmin();
        change.playerId = req.toPlayerId;
        change.adminType = req.adminType == ADMIN ? ADMIN : 0;
        change.playerName = player(req.toPlayerId).name;
        change.managerName = player(uid).name;
        pushAll(room, PUSH_SET_ADMIN, change);
        return new JmRoomExt.JmSetRoomAdminRes();
    }

    private synchronized JmRoomExt.JmPlayerListRes adminList(ServantPacket packet, Session session) throws ServantError {
        Room room = roomOf(caller(session));
        JmRoomExt.JmPlayerListRes rsp = new JmRoomExt.JmPlayerListRes();
        rsp.value = room.admins.stream().map(admin -> player(room, admin)).toArray(JmRoomExt.JmScenePlayer[]::new);
        return rsp;
    }

    @Override
    boolean isForbidden(Room room, long uid) {
        return forbidden.getOrDefault(room.id, Set.of()).contains(uid);
    }

    /** The caller's room, where he must be a manager. */
    private Room managed(long uid) throws ServantError {
        Room room = roomOf(uid);
        if (!isManager(room, uid)) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's managers do this");
        }
        return room;
    }
}
