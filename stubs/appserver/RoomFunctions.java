// Stand-in of the app's server (a host that can't be had): the room servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pb.nano.JmBillExt;
import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * room.RoomExtObj: rooms entered and left, their members, chairs (seats) taken, left, locked (one or
 * all free ones at once) and the queue for them, who plays music (an accompaniment) to the room,
 * chat messages and the last of them; each change is pushed to the room's members on their long
 * links (the cmdIds the app's RoomPushManager listens to). A room comes to be when it is first
 * entered, owned and named by the user of its id (a user's own room has his id) or else by who
 * entered it first (or is created, see HomeFunctions); each entry is kept as the user's visit.
 * Each signed-in user earns free flowers (the online flower, gift 8), one every FLOWER_SECONDS from
 * his first flower call, up to FLOWER_MAX; he presents one to each target, told to his room.
 */
class RoomFunctions {
    static final String SERVANT = "room.RoomExtObj";
    static final int RET_NOT_LOGGED_IN = 1006;
    static final int RET_NOT_IN_ROOM = 2001;
    static final int RET_CHAIR_TAKEN = 2002;
    static final int RET_CHAIR_LOCKED = 2003;
    static final int RET_NOT_MANAGER = 2004;
    static final int RET_FORBIDDEN_TO_SPEAK = 2005;
    static final int RET_SEAT_BY_REQUEST = 2006;
    static final int RET_NO_FLOWER = 2007;
    /** The rooms' voice engine (RTC sdk type 2). */
    static final int VOICE_SDK = 2;
    /** The adminType of a room's owner and of its managers. */
    static final int ADMIN = 20;
    /** How many chat messages a room keeps for those who enter later. */
    static final int CHAT_KEPT = 50;
    static final int PUSH_PLAYER_ENTER = 100001;
    static final int PUSH_PLAYER_LEAVE = 100002;
    static final int PUSH_CHAIR_STATUS = 100102;
    static final int PUSH_CHAIR = 100110;
    static final int PUSH_CHAIR_SIT = 100111;
    static final int PUSH_ACCOMPANY = 100106;
    static final int PUSH_CHAIR_LEAVE = 100113;
    static final int PUSH_CHAIR_QUEUE = 100115;
    static final int PUSH_CHAT = 100125;
    static final int PUSH_CHAIR_MODE = 100202;
    static final int PUSH_MIC_FACE = 100199;
    static final int PUSH_PRESENT_FLOWER = 100121;
    /** A free flower is earned every FLOWER_SECONDS, up to FLOWER_MAX held (the app's count-down and "full"). */
    static final int FLOWER_SECONDS = 300;
    static final int FLOWER_MAX = 3;

    static class Room {
        /** Seats of a new room, ids 0 to 8. */
        static final int CHAIR_COUNT = 9;
        final long id;
        /** Who entered the room first. */
        long owner;
        /** Given by the owner who creates it, or the owner's name for a room that came to be when entered. */
        String name = "";
        String icon = "";
        /** Who entered the room, and when last. */
        final Map<Long, Long> visits = new HashMap<>();
        final Set<Long> members = new LinkedHashSet<>();
        final Map<Integer, Long> chairs = new HashMap<>();
        /** Locked chairs (status 1). */
        final Set<Integer> locked = new LinkedHashSet<>();
        /** Who plays music (an accompaniment) to the room now. */
        final Set<Long> accompanying = new LinkedHashSet<>();
        /** Who waits for a chair, in order. */
        final List<Long> queue = new ArrayList<>();
        final Set<Long> admins = new LinkedHashSet<>();
        /** 0: anyone takes a free seat; 1: seats by request (the queue), given by a manager. */
        int chairMode;
        final LinkedList<JmRoomExt.JmBroadcastChat> chats = new LinkedList<>();

        Room(long id) {
            this.id = id;
        }
    }

    private final AppServer server;
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final Map<Long, Room> roomOf = new HashMap<>();
    /** The mic faces (the emoji a user shows on his seat and in the chat) by category: id to icon. */
    private final Map<Integer, Map<Integer, String>> micFaces = new LinkedHashMap<>();
    /** Each user's free flowers: how many he holds, and since when (ms) he earns the next. */
    private final Map<Long, long[]> flowers = new HashMap<>();

    RoomFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "EnterRoom", this::enterRoom);
        server.register(SERVANT, "LeaveRoom", this::leaveRoom);
        server.register(SERVANT, "GetPlayerList", this::playerList);
        server.register(SERVANT, "SitChair", this::sitChair);
        server.register(SERVANT, "LeaveChair", this::leaveChair);
        server.register(SERVANT, "SetChairStatus", this::setChairStatus);
        server.register(SERVANT, "LockAllChair", this::lockAllChairs);
        server.register(SERVANT, "SetAccompanyOnOff", this::setAccompany);
        server.register(SERVANT, "OptChairQueue", this::optChairQueue);
        server.register(SERVANT, "GetChairQueue", this::chairQueue);
        server.register(SERVANT, "SwitchRoomChairMode", this::switchChairMode);
        server.register(SERVANT, "SendChat", this::sendChat);
        server.register(SERVANT, "GetNewestSendChat", this::newestChat);
        server.register(SERVANT, "PlayerMicFaceCategory", this::micFaceCategories);
        server.register(SERVANT, "MicFaceList", this::micFaceList);
        server.register(SERVANT, "SendMicFace", this::sendMicFace);
        server.register(SERVANT, "GetFlowerInfo", this::flowerInfo);
        server.register(SERVANT, "PresentFlower", this::presentFlower);
        // the operator's room background (0: none), activity icons and order dispatch window, none of
        // which the stand-in holds; GetWorldGift (a zone's gift record opened) answers nothing
        server.register(SERVANT, "GetRoomBg", (packet, session) -> new JmRoomExt.GetRoomBgRes());
        server.register(SERVANT, "RoomIconList", (packet, session) -> new JmRoomExt.RoomIconListRes());
        server.register(SERVANT, "DispatchWindowConf", (packet, session) -> new JmBillExt.JmDispatchWindowConfRes());
        server.register(SERVANT, "GetWorldGift", (packet, session) -> new JmRoomExt.JmGetWorldGiftRes());
        // who checked in to the room (the room info's count): no request of the app checks a user in, so none
        server.register(SERVANT, "QueryRoomCheckinCount", (packet, session) -> new JmRoomExt.QueryRoomCheckinCountRes());
    }

    synchronized JmRoomExt.JmEnterRoomRes enterRoom(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmRoomExt.JmEnterRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmEnterRoomReq(), packet.req);
        long roomId = req.roomId;
        leave(uid);
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        if (room.owner == 0) {
            // a user's own room has his id ("my room"); another room is owned by who came first
            room.owner = server.accounts.byId(roomId) != null ? roomId : uid;
            room.name = player(room.owner).name;
        }
        room.members.add(uid);
        room.visits.put(uid, System.currentTimeMillis());
        roomOf.put(uid, room);
        server.friends.pushRoom(uid, roomId);
        JmRoomExt.JmBroadcastPlayerEnter enter = new JmRoomExt.JmBroadcastPlayerEnter();
        enter.viewerNum = room.members.size();
        enter.player = player(room, uid);
        pushOthers(room, uid, PUSH_PLAYER_ENTER, enter);
        JmRoomExt.JmEnterRoomRes rsp = new JmRoomExt.JmEnterRoomRes();
        rsp.roomId = roomId;
        // the owner's id, which the app reads from id2
        rsp.id2 = room.owner;
        rsp.name = room.name;
        rsp.roomImage = cover(room);
        // what the room shows as its online count (the app reads viewerNum as the room's level)
        rsp.online = room.members.size();
        rsp.master = player(room, room.owner);
        rsp.adminType = player(room, uid).adminType;
        rsp.chairMode = room.chairMode;
        rsp.queueLen = room.queue.size();
        rsp.sdkType = VOICE_SDK;
        rsp.sdkAppid = ImFunctions.RTC_APP_ID;
        rsp.chairs = new JmRoomExt.JmChair[Room.CHAIR_COUNT];
        for (int chairId = 0; chairId < Room.CHAIR_COUNT; chairId++) {
            rsp.chairs[chairId] = chair(room, chairId);
        }
        return rsp;
    }

    private synchronized JmRoomExt.JmLeaveRoomRes leaveRoom(ServantPacket packet, Session session) throws ServantError {
        leave(caller(session));
        return new JmRoomExt.JmLeaveRoomRes();
    }

    /** The room's members (GetPlayerList), as the room shows them. */
    private synchronized JmRoomExt.JmPlayerListRes playerList(ServantPacket packet, Session session) throws ServantError {
        Room room = roomOf(caller(session));
        JmRoomExt.JmPlayerListRes rsp = new JmRoomExt.JmPlayerListRes();
        rsp.value = room.members.stream().map(member -> player(room, member)).toArray(JmRoomExt.JmScenePlayer[]::new);
        return rsp;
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
        if (room.locked.contains(chairId) && !isManager(room, uid)) {
            throw new ServantError(RET_CHAIR_LOCKED, "chair " + chairId + " is locked");
        }
        if (room.chairMode == 1 && !isManager(room, uid)) {
            throw new ServantError(RET_SEAT_BY_REQUEST, "seats are given by request");
        }
        Integer moved = null;
        for (Map.Entry<Integer, Long> chair : room.chairs.entrySet()) {
            if (chair.getValue() == who && chair.getKey() != chairId) {
                moved = chair.getKey();
            }
        }
        room.chairs.values().remove(who);
        room.chairs.put(chairId, who);
        if (room.queue.remove(who)) {
            pushQueue(room, 1);
        }
        pushChair(room, chairId);
        if (moved != null) {
            // the chair he moved from, now empty
            pushChair(room, moved);
        }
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
            pushChair(room, chairId);
            JmRoomExt.JmBroadcastChairLeave left = new JmRoomExt.JmBroadcastChairLeave();
            left.targetId = who;
            left.operatorId = uid;
            left.chairId = chairId;
            pushAll(room, PUSH_CHAIR_LEAVE, left);
        }
        return new JmRoomExt.JmChairLeaveRes();
    }

    /** A manager locks (status 1) or opens (0) a chair. */
    private synchronized JmRoomExt.JmChairStatusRes setChairStatus(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmChairStatusReq req = MessageNano.mergeFrom(new JmRoomExt.JmChairStatusReq(), packet.req);
        if (!isManager(room, uid)) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's managers lock chairs");
        }
        if (req.chairId < 0 || req.chairId >= Room.CHAIR_COUNT) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no chair " + req.chairId);
        }
        lock(room, req.chairId, req.status);
        return new JmRoomExt.JmChairStatusRes();
    }

    /** Locks (status 1) or opens (0) the chair, told to the room. */
    private void lock(Room room, int chairId, int status) {
        if (status == 1) {
            room.locked.add(chairId);
        } else {
            room.locked.remove(chairId);
        }
        JmRoomExt.JmBroadcastChairStatus told = new JmRoomExt.JmBroadcastChairStatus();
        told.chairId = chairId;
        told.status = status;
        pushAll(room, PUSH_CHAIR_STATUS, told);
        pushChair(room, chairId);
    }

    /**
     * A manager locks every free guest chair (optType 1; chair 0 is the owner's) or opens every
     * locked one (0), each told to the room.
     */
    private synchronized JmRoomExt.JmLockAllChairRes lockAllChairs(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmLockAllChairReq req = MessageNano.mergeFrom(new JmRoomExt.JmLockAllChairReq(), packet.req);
        if (!isManager(room, uid)) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's managers lock chairs");
        }
        for (int chairId = 1; chairId < Room.CHAIR_COUNT; chairId++) {
            boolean change = req.optType == 1 ? !room.chairs.containsKey(chairId) && !room.locked.contains(chairId) : room.locked.contains(chairId);
            if (change) {
                lock(room, chairId, req.optType == 1 ? 1 : 0);
            }
        }
        return new JmRoomExt.JmLockAllChairRes();
    }

    /** The caller (a manager) plays music to the room or stops, told to the room. */
    private synchronized JmRoomExt.JmAccompanyOnOffRes setAccompany(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmAccompanyOnOffReq req = MessageNano.mergeFrom(new JmRoomExt.JmAccompanyOnOffReq(), packet.req);
        if (!isManager(room, uid)) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's managers play music to it");
        }
        if (req.accompanyOnoff) {
            room.accompanying.add(uid);
        } else {
            room.accompanying.remove(uid);
        }
        JmRoomExt.JmBroadcastAccompanyOnOff told = new JmRoomExt.JmBroadcastAccompanyOnOff();
        told.targetId = uid;
        told.accompanyOnoff = req.accompanyOnoff;
        pushAll(room, PUSH_ACCOMPANY, told);
        return new JmRoomExt.JmAccompanyOnOffRes();
    }

    /** The chairs of the room that are locked now. */
    public synchronized Set<Integer> lockedChairs(long roomId) {
        Room room = rooms.get(roomId);
        return room == null ? Set.of() : new LinkedHashSet<>(room.locked);
    }

    /** Whether the user plays music to the room now. */
    public synchronized boolean accompanies(long roomId, long uid) {
        Room room = rooms.get(roomId);
        return room != null && room.accompanying.contains(uid);
    }

    /** Joins (type 0) or leaves (1) the queue for a chair; a manager may take another out of it. */
    private synchronized JmRoomExt.JmChairQueueOptRes optChairQueue(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmChairQueueOptReq req = MessageNano.mergeFrom(new JmRoomExt.JmChairQueueOptReq(), packet.req);
        long who = req.targetId == 0 ? uid : req.targetId;
        if (who != uid && !isManager(room, uid)) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's managers change another's place in the queue");
        }
        if (req.type == 0 && !room.queue.contains(who) && !room.chairs.containsValue(who)) {
            room.queue.add(who);
        } else if (req.type == 1) {
            room.queue.remove(who);
        }
        pushQueue(room, req.type);
        return new JmRoomExt.JmChairQueueOptRes();
    }

    /** A manager switches between free seats (0) and seats by request (1). */
    private synchronized JmRoomExt.SwitchRoomChairModeRes switchChairMode(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        if (!isManager(room, uid)) {
            throw new ServantError(RET_NOT_MANAGER, "only the room's managers switch how seats are taken");
        }
        JmRoomExt.SwitchRoomChairModeReq req = MessageNano.mergeFrom(new JmRoomExt.SwitchRoomChairModeReq(), packet.req);
        room.chairMode = req.modeType;
        JmRoomExt.RoomChairModeChange change = new JmRoomExt.RoomChairModeChange();
        change.modeType = req.modeType;
        pushAll(room, PUSH_CHAIR_MODE, change);
        return new JmRoomExt.SwitchRoomChairModeRes();
    }

    private synchronized JmRoomExt.JmChairQueueRes chairQueue(ServantPacket packet, Session session) throws ServantError {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmChairQueueRes rsp = new JmRoomExt.JmChairQueueRes();
        rsp.queue = queue(room);
        rsp.ranking = room.queue.indexOf(uid) + 1;
        return rsp;
    }

    private synchronized JmRoomExt.JmChatRes sendChat(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        if (isForbidden(room, uid)) {
            throw new ServantError(RET_FORBIDDEN_TO_SPEAK, "you may not speak in this room");
        }
        JmRoomExt.JmChatReq chat = MessageNano.mergeFrom(new JmRoomExt.JmChatReq(), packet.req);
        JmRoomExt.JmBroadcastChat broadcast = new JmRoomExt.JmBroadcastChat();
        broadcast.playerId = uid;
        broadcast.chat = chat;
        broadcast.atTime = System.currentTimeMillis();
        broadcast.name = player(uid).name;
        broadcast.wealthLevel = server.players.wealthLevel(uid);
        broadcast.charmLevel = server.players.charmLevel(uid);
        room.chats.add(broadcast);
        if (room.chats.size() > CHAT_KEPT) {
            room.chats.removeFirst();
        }
        pushAll(room, PUSH_CHAT, broadcast);
        return new JmRoomExt.JmChatRes();
    }

    /** The room's last chat messages, for who just entered. */
    private synchronized JmRoomExt.JmNewestSendChatRes newestChat(ServantPacket packet, Session session) throws ServantError {
        Room room = roomOf(caller(session));
        JmRoomExt.JmNewestSendChatRes rsp = new JmRoomExt.JmNewestSendChatRes();
        rsp.chats = room.chats.toArray(new JmRoomExt.JmBroadcastChat[0]);
        return rsp;
    }

    /** Offers a mic face of this id and icon in the category. */
    public synchronized void offerMicFace(int categoryId, int faceId, String icon) {
        micFaces.computeIfAbsent(categoryId, id -> new LinkedHashMap<>()).put(faceId, icon);
    }

    private synchronized JmRoomExt.PlayerMicFaceCategoryRes micFaceCategories(ServantPacket packet, Session session) throws ServantError {
        caller(session);
        JmRoomExt.PlayerMicFaceCategoryRes rsp = new JmRoomExt.PlayerMicFaceCategoryRes();
        rsp.list = micFaces.entrySet().stream().map(category -> {
            JmRoomExt.PlayerMicFaceCategoryRes.MicFaceCategory item = new JmRoomExt.PlayerMicFaceCategoryRes.MicFaceCategory();
            item.micFaceCategoryId = category.getKey();
            item.micFaceCategoryIcon = category.getValue().values().iterator().next();
            return item;
        }).toArray(JmRoomExt.PlayerMicFaceCategoryRes.MicFaceCategory[]::new);
        return rsp;
    }

    private synchronized JmRoomExt.MicFaceListRes micFaceList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        JmRoomExt.MicFaceListReq req = MessageNano.mergeFrom(new JmRoomExt.MicFaceListReq(), packet.req);
        JmRoomExt.MicFaceListRes rsp = new JmRoomExt.MicFaceListRes();
        rsp.list = micFaces.getOrDefault(req.micFaceCategoryId, Map.of()).entrySet().stream().map(face -> {
            JmRoomExt.MicFaceListRes.MicFace item = new JmRoomExt.MicFaceListRes.MicFace();
            item.micFaceId = face.getKey();
            item.micFaceIcon = face.getValue();
            return item;
        }).toArray(JmRoomExt.MicFaceListRes.MicFace[]::new);
        return rsp;
    }

    /** A mic face shown to the room (on the sender's seat and in its chat). */
    private synchronized JmRoomExt.SendMicFaceRes sendMicFace(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.SendMicFaceReq req = MessageNano.mergeFrom(new JmRoomExt.SendMicFaceReq(), packet.req);
        String icon = null;
        for (Map<Integer, String> category : micFaces.values()) {
            icon = icon == null ? category.get(req.micFaceId) : icon;
        }
        if (icon == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no mic face " + req.micFaceId);
        }
        JmRoomExt.MicFaceMessage face = new JmRoomExt.MicFaceMessage();
        face.playerId = uid;
        face.nickName = player(uid).name;
        face.wealthLevel = server.players.wealthLevel(uid);
        face.charmLevel = server.players.charmLevel(uid);
        face.micFaceTypeCode = String.valueOf(req.micFaceId);
        face.micFaceResUrl = icon;
        pushAll(room, PUSH_MIC_FACE, face);
        return new JmRoomExt.SendMicFaceRes();
    }

    /** The user's free flowers now: those earned since the last count added, at most FLOWER_MAX. */
    private long[] flowers(long uid) {
        long now = System.currentTimeMillis();
        long[] held = flowers.computeIfAbsent(uid, user -> new long[] {0, now});
        long earned = (now - held[1]) / (FLOWER_SECONDS * 1000L);
        held[0] = Math.min(FLOWER_MAX, held[0] + earned);
        // a full hand earns nothing: the next flower is earned from when he gives one
        held[1] = held[0] == FLOWER_MAX ? now : held[1] + earned * FLOWER_SECONDS * 1000L;
        return held;
    }

    /** Time passing for the user's free flowers (as the app's clock moves in a test): the next ones come seconds sooner. */
    public synchronized void passFlowerTime(long uid, int seconds) {
        flowers(uid)[1] -= seconds * 1000L;
    }

    /** The caller's free flowers: how many, the most he holds and the seconds to the next. */
    private synchronized JmRoomExt.JmFlowerInfoRes flowerInfo(ServantPacket packet, Session session) throws ServantError {
        long[] held = flowers(caller(session));
        JmRoomExt.JmFlowerInfoRes rsp = new JmRoomExt.JmFlowerInfoRes();
        rsp.info = new JmRoomExt.JmOnlineFlower();
        rsp.info.currCount = (int) held[0];
        rsp.info.maxCount = FLOWER_MAX;
        rsp.info.nextTime = held[0] == FLOWER_MAX ? 0 : (int) ((held[1] + FLOWER_SECONDS * 1000L - System.currentTimeMillis() + 999) / 1000);
        return rsp;
    }

    /** The caller gives one free flower to each target, each told to his room. */
    private synchronized JmRoomExt.JmPresentFlowerRes presentFlower(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        Room room = roomOf(uid);
        JmRoomExt.JmPresentFlowerReq req = MessageNano.mergeFrom(new JmRoomExt.JmPresentFlowerReq(), packet.req);
        for (long target : req.targetIds) {
            if (server.accounts.byId(target) == null) {
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no user " + target);
            }
        }
        long[] held = flowers(uid);
        if (req.targetIds.length == 0 || held[0] < req.targetIds.length) {
            throw new ServantError(RET_NO_FLOWER, "Not enough flowers");
        }
        held[0] -= req.targetIds.length;
        for (long target : req.targetIds) {
            JmRoomExt.JmBroadcastPresentFlower flower = new JmRoomExt.JmBroadcastPresentFlower();
            flower.id = uid;
            flower.name = player(uid).name;
            flower.wealthLevel = server.players.wealthLevel(uid);
            flower.receiveId = target;
            flower.receiveName = player(target).name;
            pushAll(room, PUSH_PRESENT_FLOWER, flower);
        }
        return new JmRoomExt.JmPresentFlowerRes();
    }

    /** Whether the user may not chat in the room (RoomManageFunctions forbids). */
    boolean isForbidden(Room room, long uid) {
        return false;
    }

    static boolean isManager(Room room, long uid) {
        return room.owner == uid || room.admins.contains(uid);
    }

    /** A chair as the app shows it: its id, whether it is locked and the player on it (none when empty). */
    JmRoomExt.JmChair chair(Room room, int chairId) {
        JmRoomExt.JmChair chair = new JmRoomExt.JmChair();
        chair.id = chairId;
        chair.status = room.locked.contains(chairId) ? 1 : 0;
        Long uid = room.chairs.get(chairId);
        if (uid != null) {
            chair.player = player(room, uid);
        }
        return chair;
    }

    JmRoomExt.JmScenePlayer player(long uid) {
        JmRoomExt.JmScenePlayer player = new JmRoomExt.JmScenePlayer();
        player.id = uid;
        Accounts.User user = server.accounts.byId(uid);
        player.name = user == null ? "" : user.nickname;
        player.vipLevel = user == null ? 0 : user.vipLevel;
        player.wealthLevel = server.players.wealthLevel(uid);
        player.charmLevel = server.players.charmLevel(uid);
        return player;
    }

    /** The room's cover (the app shows roomImage): the one last uploaded for it, else the one it was created with. */
    String cover(Room room) {
        String uploaded = server.uploads.roomCover(room.id);
        return uploaded != null ? uploaded : room.icon;
    }

    /** The player as the room shows him: the owner's and a manager's adminType. */
    JmRoomExt.JmScenePlayer player(Room room, long uid) {
        JmRoomExt.JmScenePlayer player = player(uid);
        player.adminType = isManager(room, uid) ? ADMIN : 0;
        player.accompanyOnoff = room.accompanying.contains(uid);
        return player;
    }

    private JmRoomExt.JmScenePlayer[] queue(Room room) {
        return room.queue.stream().map(uid -> player(room, uid)).toArray(JmRoomExt.JmScenePlayer[]::new);
    }

    /** The queue's new state to the room's members. */
    private void pushQueue(Room room, int type) {
        JmRoomExt.JmBroadcastChairQueueOpt change = new JmRoomExt.JmBroadcastChairQueueOpt();
        change.type = type;
        change.queue = queue(room);
        change.queueLen = room.queue.size();
        pushAll(room, PUSH_CHAIR_QUEUE, change);
    }

    /** The chair's new state to the room's members. */
    private void pushChair(Room room, int chairId) {
        JmRoomExt.JmBroadcastChair change = new JmRoomExt.JmBroadcastChair();
        change.chairId = chairId;
        change.chair = chair(room, chairId);
        pushAll(room, PUSH_CHAIR, change);
    }

    void leave(long uid) {
        server.intimates.moved(uid);
        Room room = roomOf.remove(uid);
        if (room == null) {
            return;
        }
        room.members.remove(uid);
        server.friends.pushRoom(uid, 0);
        room.accompanying.remove(uid);
        if (room.queue.remove(uid)) {
            pushQueue(room, 1);
        }
        for (Map.Entry<Integer, Long> chair : new HashMap<>(room.chairs).entrySet()) {
            if (chair.getValue() == uid) {
                room.chairs.remove(chair.getKey());
                pushChair(room, chair.getKey());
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

    /** The room the user is in, or null. */
    synchronized Room roomOfOrNull(long uid) {
        return roomOf.get(uid);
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

    void pushAll(Room room, int cmdId, MessageNano message) {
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
