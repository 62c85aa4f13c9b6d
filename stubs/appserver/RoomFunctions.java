// Stand-in of the app's server (a host that can't be had): the room servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import servant.ServantPacket;

/**
 * room.RoomExtObj: rooms entered and left, chairs (seats) taken and left, chat messages; each
 * change is pushed to the room's members on their long links (the cmdIds the app's
 * RoomPushManager listens to). A room comes to be when it is first entered.
 * The messages are the app's pb.nano.JmRoomExt classes, looked up by name so that this stand-in
 * builds before they do; a call made without them is refused.
 */
class RoomFunctions {
    static final String SERVANT = "room.RoomExtObj";
    static final Messages MESSAGES = new Messages("pb.nano.JmRoomExt");
    static final int RET_NOT_LOGGED_IN = 1006;
    static final int RET_NOT_IN_ROOM = 2001;
    static final int RET_CHAIR_TAKEN = 2002;
    static final int PUSH_PLAYER_ENTER = 100001;
    static final int PUSH_PLAYER_LEAVE = 100002;
    static final int PUSH_CHAIR_SIT = 100111;
    static final int PUSH_CHAIR_LEAVE = 100113;
    static final int PUSH_CHAT = 100125;

    static class Room {
        final long id;
        final Set<Long> members = new LinkedHashSet<>();
        final Map<Integer, Long> chairs = new HashMap<>();

        Room(long id) {
            this.id = id;
        }
    }

    private final AppServer server;
    private final Map<Long, Room> rooms = new HashMap<>();
    private final Map<Long, Room> roomOf = new HashMap<>();

    RoomFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "EnterRoom", this::enterRoom);
        server.register(SERVANT, "LeaveRoom", this::leaveRoom);
        server.register(SERVANT, "SitChair", this::sitChair);
        server.register(SERVANT, "LeaveChair", this::leaveChair);
        server.register(SERVANT, "SendChat", this::sendChat);
    }

    private synchronized MessageNano enterRoom(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        MessageNano req = parse("JmEnterRoomReq", packet.req);
        long roomId = (Long) get(req, "roomId");
        leave(uid);
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        room.members.add(uid);
        roomOf.put(uid, room);
        MessageNano enter = create("JmBroadcastPlayerEnter");
        set(enter, "viewerNum", room.members.size());
        pushOthers(room, uid, PUSH_PLAYER_ENTER, enter);
        MessageNano rsp = create("JmEnterRoomRes");
        set(rsp, "roomId", roomId);
        set(rsp, "viewerNum", room.members.size());
        return rsp;
    }

    private synchronized MessageNano leaveRoom(ServantPacket packet, Session session) throws ServantError {
        leave(caller(session));
        return create("JmLeaveRoomRes");
    }

    private synchronized MessageNano sitChair(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        MessageNano req = parse("JmChairSitReq", packet.req);
        long target = (Long) get(req, "targetId");
        long who = target == 0 ? uid : target;
        int chairId = (Integer) get(req, "chairId");
        Long sitting = room.chairs.get(chairId);
        if (sitting != null && sitting != who) {
            throw new ServantError(RET_CHAIR_TAKEN, "chair " + chairId + " is taken");
        }
        room.chairs.values().remove(who);
        room.chairs.put(chairId, who);
        MessageNano sit = create("JmBroadcastChairSit");
        set(sit, "targetId", who);
        set(sit, "chairId", chairId);
        pushAll(room, PUSH_CHAIR_SIT, sit);
        return create("JmChairSitRes");
    }

    private synchronized MessageNano leaveChair(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        MessageNano req = parse("JmChairLeaveReq", packet.req);
        long target = (Long) get(req, "targetId");
        long who = target == 0 ? uid : target;
        Integer chairId = null;
        for (Map.Entry<Integer, Long> chair : room.chairs.entrySet()) {
            if (chair.getValue() == who) {
                chairId = chair.getKey();
            }
        }
        if (chairId != null) {
            room.chairs.remove(chairId);
            MessageNano left = create("JmBroadcastChairLeave");
            set(left, "targetId", who);
            set(left, "operatorId", uid);
            set(left, "chairId", chairId);
            pushAll(room, PUSH_CHAIR_LEAVE, left);
        }
        return create("JmChairLeaveRes");
    }

    private synchronized MessageNano sendChat(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        MessageNano chat = parse("JmChatReq", packet.req);
        MessageNano broadcast = create("JmBroadcastChat");
        set(broadcast, "playerId", uid);
        set(broadcast, "chat", chat);
        set(broadcast, "atTime", System.currentTimeMillis());
        Accounts.User user = server.accounts.byId(uid);
        set(broadcast, "name", user == null ? "" : user.nickname);
        pushAll(room, PUSH_CHAT, broadcast);
        return create("JmChatRes");
    }

    private void leave(long uid) throws ServantError {
        Room room = roomOf.remove(uid);
        if (room == null) {
            return;
        }
        room.members.remove(uid);
        room.chairs.values().remove(uid);
        MessageNano left = create("JmBroadcastPlayerLeave");
        set(left, "playerId", uid);
        set(left, "viewerNum", room.members.size());
        set(left, "roomId", room.id);
        pushAll(room, PUSH_PLAYER_LEAVE, left);
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private Room roomOf(long uid) throws ServantError {
        Room room = roomOf.get(uid);
        if (room == null) {
            throw new ServantError(RET_NOT_IN_ROOM, "not in a room");
        }
        return room;
    }

    private void pushAll(Room room, int cmdId, MessageNano message) {
        for (long member : room.members) {
            server.push(member, cmdId, message);
        }
    }

    private void pushOthers(Room room, long uid, int cmdId, MessageNano message) {
        for (long member : room.members) {
            if (member != uid) {
                server.push(member, cmdId, message);
            }
        }
    }

    private static MessageNano create(String name) throws ServantError {
        return MESSAGES.create(name);
    }

    private static MessageNano parse(String name, byte[] bytes) throws ServantError, InvalidProtocolBufferNanoException {
        return MESSAGES.parse(name, bytes);
    }

    private static Object get(MessageNano message, String field) throws ServantError {
        return Messages.get(message, field);
    }

    private static void set(MessageNano message, String field, Object value) {
        Messages.set(message, field, value);
    }
}
