// Stand-in of the app's server (a host that can't be had): the room servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * room.RoomExtObj: rooms entered and left, chairs (seats) taken and left, chat messages; each
 * change is pushed to the room's members on their long links (the cmdIds the app's
 * RoomPushManager listens to). A room comes to be when it is first entered (or is created, see
 * HomeFunctions); each entry is kept as the user's visit.
 */
class RoomFunctions {
    static final String SERVANT = "room.RoomExtObj";
    static final int RET_NOT_LOGGED_IN = 1006;
    static final int RET_NOT_IN_ROOM = 2001;
    static final int RET_CHAIR_TAKEN = 2002;
    /** The rooms' voice engine (RTC sdk type 2). */
    static final int VOICE_SDK = 2;
    static final int PUSH_PLAYER_ENTER = 100001;
    static final int PUSH_PLAYER_LEAVE = 100002;
    static final int PUSH_CHAIR = 100110;
    static final int PUSH_CHAIR_SIT = 100111;
    static final int PUSH_CHAIR_LEAVE = 100113;
    static final int PUSH_CHAT = 100125;

    static class Room {
        /** Seats of a new room, ids 0 to 8. */
        static final int CHAIR_COUNT = 9;
        final long id;
        /** Who entered the room first. */
        long owner;
        final Set<Long> members = new LinkedHashSet<>();
        final Map<Integer, Long> chairs = new HashMap<>();
        /** Given by the owner who creates it; empty for a room that came to be when entered. */
        String name = "";
        String icon = "";
        /** Who entered the room, and when last. */
        final Map<Long, Long> visits = new HashMap<>();

        Room(long id) {
            this.id = id;
        }
    }

    private final AppServer server;
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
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

    synchronized JmRoomExt.JmEnterRoomRes enterRoom(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmRoomExt.JmEnterRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmEnterRoomReq(), packet.req);
        long roomId = req.roomId;
        leave(uid);
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        if (room.members.isEmpty() && room.owner == 0) {
            room.owner = uid;
        }
        room.members.add(uid);
        room.visits.put(uid, System.currentTimeMillis());
        roomOf.put(uid, room);
        JmRoomExt.JmBroadcastPlayerEnter enter = new JmRoomExt.JmBroadcastPlayerEnter();
        enter.viewerNum = room.members.size();
        pushOthers(room, uid, PUSH_PLAYER_ENTER, enter);
        JmRoomExt.JmEnterRoomRes rsp = new JmRoomExt.JmEnterRoomRes();
        rsp.roomId = roomId;
        rsp.name = room.name;
        rsp.viewerNum = room.members.size();
        rsp.master = player(room.owner);
        rsp.sdkType = VOICE_SDK;
        rsp.chairs = new JmRoomExt.JmChair[Room.CHAIR_COUNT];
        for (int chairId = 0; chairId < Room.CHAIR_COUNT; chairId++) {
            rsp.chairs[chairId] = chair(chairId, room.chairs.get(chairId));
        }
        return rsp;
    }

    private synchronized JmRoomExt.JmLeaveRoomRes leaveRoom(ServantPacket packet, Session session) throws ServantError {
        leave(caller(session));
        return new JmRoomExt.JmLeaveRoomRes();
    }

    private synchronized JmRoomExt.JmChairSitRes sitChair(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmChairSitReq req = MessageNano.mergeFrom(new JmRoomExt.JmChairSitReq(), packet.req);
        long target = req.targetId;
        long who = target == 0 ? uid : target;
        int chairId = req.chairId;
        Long sitting = room.chairs.get(chairId);
        if (sitting != null && sitting != who) {
            throw new ServantError(RET_CHAIR_TAKEN, "chair " + chairId + " is taken");
        }
        if (chairId < 0 || chairId >= Room.CHAIR_COUNT) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no chair " + chairId);
        }
        room.chairs.values().remove(who);
        room.chairs.put(chairId, who);
        pushChair(room, chairId, who);
        JmRoomExt.JmBroadcastChairSit sit = new JmRoomExt.JmBroadcastChairSit();
        sit.targetId = who;
        pushAll(room, PUSH_CHAIR_SIT, sit);
        return new JmRoomExt.JmChairSitRes();
    }

    private synchronized JmRoomExt.JmChairLeaveRes leaveChair(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmChairLeaveReq req = MessageNano.mergeFrom(new JmRoomExt.JmChairLeaveReq(), packet.req);
        long target = req.targetId;
        long who = target == 0 ? uid : target;
        Integer chairId = null;
        for (Map.Entry<Integer, Long> chair : room.chairs.entrySet()) {
            if (chair.getValue() == who) {
                chairId = chair.getKey();
            }
        }
        if (chairId != null) {
            room.chairs.remove(chairId);
            pushChair(room, chairId, null);
            JmRoomExt.JmBroadcastChairLeave left = new JmRoomExt.JmBroadcastChairLeave();
            left.targetId = who;
            left.operatorId = uid;
            left.chairId = chairId;
            pushAll(room, PUSH_CHAIR_LEAVE, left);
        }
        return new JmRoomExt.JmChairLeaveRes();
    }

    private synchronized JmRoomExt.JmChatRes sendChat(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmChatReq chat = MessageNano.mergeFrom(new JmRoomExt.JmChatReq(), packet.req);
        JmRoomExt.JmBroadcastChat broadcast = new JmRoomExt.JmBroadcastChat();
        broadcast.playerId = uid;
        broadcast.chat = chat;
        broadcast.atTime = System.currentTimeMillis();
        Accounts.User user = server.accounts.byId(uid);
        broadcast.name = user == null ? "" : user.nickname;
        pushAll(room, PUSH_CHAT, broadcast);
        return new JmRoomExt.JmChatRes();
    }

    /** The rooms there are, in the order they came to be. */
    synchronized List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    /** The room of this id, made with this owner when there is none yet. */
    synchronized Room room(long roomId, long owner) {
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        if (room.owner == 0) {
            room.owner = owner;
        }
        return room;
    }

    /** A chair as the app shows it: its id and the player on it (none when empty). */
    private JmRoomExt.JmChair chair(int chairId, Long uid) {
        JmRoomExt.JmChair chair = new JmRoomExt.JmChair();
        chair.id = chairId;
        if (uid != null) {
            chair.player = player(uid);
        }
        return chair;
    }

    private JmRoomExt.JmScenePlayer player(long uid) {
        JmRoomExt.JmScenePlayer player = new JmRoomExt.JmScenePlayer();
        player.id = uid;
        Accounts.User user = server.accounts.byId(uid);
        player.name = user == null ? "" : user.nickname;
        return player;
    }

    /** The chair's new state to the room's members. */
    private void pushChair(Room room, int chairId, Long uid) {
        JmRoomExt.JmBroadcastChair change = new JmRoomExt.JmBroadcastChair();
        change.chairId = chairId;
        change.chair = chair(chairId, uid);
        pushAll(room, PUSH_CHAIR, change);
    }

    void leave(long uid) {
        Room room = roomOf.remove(uid);
        if (room == null) {
            return;
        }
        room.members.remove(uid);
        for (Map.Entry<Integer, Long> chair : new HashMap<>(room.chairs).entrySet()) {
            if (chair.getValue() == uid) {
                room.chairs.remove(chair.getKey());
                pushChair(room, chair.getKey(), null);
            }
        }
        JmRoomExt.JmBroadcastPlayerLeave left = new JmRoomExt.JmBroadcastPlayerLeave();
        left.playerId = uid;
        left.viewerNum = room.members.size();
        left.roomId = room.id;
        pushAll(room, PUSH_PLAYER_LEAVE, left);
    }

    static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    Room roomOf(long uid) throws ServantError {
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
}
