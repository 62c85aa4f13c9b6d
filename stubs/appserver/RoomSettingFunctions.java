// Stand-in of the app's server (a host that can't be had): a room's settings screen (its reception,
// password, modes, seat styles, themes and guest seats). Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * The room servant's settings of a room, set by its owner or a manager (rooms and their level are
 * RoomFunctions' and RoomPluginFunctions'):
 * <ul>
 * <li>GetRoomConf: the room's reception (the welcome its members get) and the room modes it may
 * switch to (a mode opens at its room level); SetReception sets the reception, pushed to the room
 * (JmBroadcastReception) and answered on EnterRoom;</li>
 * <li>SetRoom refuses a switch to a room mode below its level and locks the room with its password,
 * or unlocks it (the rest is RoomPluginFunctions'); GetRoomPassword tells the owner or a manager the
 * password;</li>
 * <li>RoomChairStyleResList: the seat styles, each open from its room level; SetRoomChairStyle puts
 * one on the room's seats (0: the plain seats), pushed to the room and answered on EnterRoom;</li>
 * <li>BaseDecorateConf: the room themes offered (the star mode's own among them); AllDecorateConf: each
 * with whether the room uses it and whether the caller's VIP level opens it; UseDecorate puts one on
 * the room (0: the default), pushed to the room (JmBroadcastUseDecorate) and answered on EnterRoom;</li>
 * <li>RoomGuestList: the room's guest seats, each open from its room level, with the guest set on it
 * and the time he has left; SetRoomGuest puts a user on the first open free one for
 * {@link #GUEST_DAYS} days (none free: {@link #RET_NO_GUEST_SEAT}), pushed to the room.</li>
 * </ul>
 */
public class RoomSettingFunctions {
    static final int PUSH_RECEPTION = 100051;
    static final int PUSH_CHAIR_STYLE = 100213;
    static final int RET_LOCKED = RoomPluginFunctions.RET_LOCKED;
    /** The room modes of the settings (modeType 1): the star mode (20) and the room level it opens at. */
    static final int STAR_MODE = 20;
    static final int STAR_LEVEL = 1;
    /** The seat styles: id and the room level each opens at. */
    static final int[][] STYLE_LEVELS = {{1, 1}, {2, 3}};

    /** The room themes: id, mode (1 any room, 20 the star mode's), VIP level that opens it, weight. */
    static final int[][] THEMES = {{101, 1, 0, 2}, {102, 1, 3, 1}, {103, STAR_MODE, 0, 1}};
    static final String[] THEME_NAMES = {"Sea", "Night", "Stage"};
    static final String THEMES_MD5 = "themes-1";
    static final int PUSH_USE_DECORATE = 100174;

    /** The room levels the guest seats open at; a guest keeps his seat GUEST_DAYS days. */
    static final int[] GUEST_LEVELS = {1, 2, 3};
    static final int GUEST_DAYS = 7;
    static final int RET_NO_GUEST_SEAT = 0x8607;
    static final int PUSH_GUEST = 100215;

    private final AppServer server;
    /** Per room: its guest seats' guests and until when (ms), by seat. */
    private final Map<Long, long[][]> guests = new HashMap<>();
    /** Per room: its theme (0 the default). */
    private final Map<Long, Long> themes = new HashMap<>();
    /** Per room: its reception and its seat style (0 none). */
    private final Map<Long, String> receptions = new HashMap<>();
    private final Map<Long, Integer> styles = new HashMap<>();

    RoomSettingFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        AppServer.Function enter = server.function(RoomFunctions.SERVANT, "EnterRoom");
        server.register(RoomFunctions.SERVANT, "EnterRoom", (packet, session) -> {
            JmRoomExt.JmEnterRoomRes rsp = (JmRoomExt.JmEnterRoomRes) enter.call(packet, session);
            synchronized (this) {
                rsp.reception = receptions.getOrDefault(rsp.roomId, "");
                int style = styles.getOrDefault(rsp.roomId, 0);
                rsp.chairStyle = style == 0 ? null : style(rsp.roomId, style);
                long theme = themes.getOrDefault(rsp.roomId, 0L);
                if (theme != 0) {
                    JmRoomExt.JmUsingDecorateList using = new JmRoomExt.JmUsingDecorateList();
                    using.decorateId = new long[] {theme};
                    rsp.decorateList = new HashMap<>();
                    rsp.decorateList.put(1, using);
                }
            }
            return rsp;
        });
        AppServer.Function setRoom = server.function(RoomFunctions.SERVANT, "SetRoom");
        server.register(RoomFunctions.SERVANT, "SetRoom", (packet, session) -> {
            JmRoomExt.JmSetRoomReq req = MessageNano.mergeFrom(new JmRoomExt.JmSetRoomReq(), packet.req);
            RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
            if (req.pattern == STAR_MODE && server.plugins.pattern(room.id) != STAR_MODE
                    && server.plugins.level(room.id) < STAR_LEVEL) {
                throw new ServantError(RET_LOCKED, "the star mode opens at room level " + STAR_LEVEL);
            }
            MessageNano rsp = setRoom.call(packet, session);
            server.rooms.lock(room.id, req.password.isEmpty() ? null : req.password);
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "GetRoomPassword", (packet, session) -> {
            JmRoomExt.JmRoomPasswordRes rsp = new JmRoomExt.JmRoomPasswordRes();
            String password = server.rooms.password(managed(session).id);
            rsp.password = password == null ? "" : password;
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "GetRoomConf", this::roomConf);
        server.register(RoomFunctions.SERVANT, "SetReception", this::setReception);
        server.register(RoomFunctions.SERVANT, "RoomChairStyleResList", this::styleList);
        server.register(RoomFunctions.SERVANT, "SetRoomChairStyle", this::setStyle);
        server.register(RoomFunctions.SERVANT, "BaseDecorateConf", this::themeConf);
        server.register(RoomFunctions.SERVANT, "AllDecorateConf", this::themeList);
        server.register(RoomFunctions.SERVANT, "UseDecorate", this::useTheme);
        server.register(RoomFunctions.SERVANT, "RoomGuestList", this::guestList);
        server.register(RoomFunctions.SERVANT, "SetRoomGuest", this::setGuest);
    }

    /** The caller's room, if he owns or manages it. */
    private RoomFunctions.Room managed(Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (uid != room.owner && !RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the owner or a manager sets the room");
        }
        return room;
    }

    private synchronized JmRoomExt.JmGetRoomConfRes roomConf(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.JmGetRoomConfRes rsp = new JmRoomExt.JmGetRoomConfRes();
        rsp.reception = receptions.getOrDefault(room.id, "");
        JmRoomExt.JmRoomModeConf star = new JmRoomExt.JmRoomModeConf();
        star.mode = STAR_MODE;
        star.modeName = "Star";
        star.modeType = 1;
        star.unlockLevel = STAR_LEVEL;
        star.validTime = server.plugins.level(room.id) >= STAR_LEVEL ? -1 : 0;
        rsp.modes = new JmRoomExt.JmRoomModeConf[] {star};
        return rsp;
    }

    private JmRoomExt.JmSetReceptionRes setReception(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.JmSetReceptionReq req = MessageNano.mergeFrom(new JmRoomExt.JmSetReceptionReq(), packet.req);
        RoomFunctions.Room room = managed(session);
        synchronized (this) {
            receptions.put(room.id, req.value);
        }
        JmRoomExt.JmBroadcastReception push = new JmRoomExt.JmBroadcastReception();
        push.value = req.value;
        push.playerId = session.uid;
        server.plugins.pushRoom(room, PUSH_RECEPTION, push);
        JmRoomExt.JmSetReceptionRes rsp = new JmRoomExt.JmSetReceptionRes();
        rsp.newValue = req.value;
        return rsp;
    }

    /** The seat style of this id as the room sees it (open or not at its level). */
    private JmRoomExt.RoomChairStyle style(long roomId, int id) {
        for (int[] s : STYLE_LEVELS) {
            if (s[0] == id) {
                JmRoomExt.RoomChairStyle style = new JmRoomExt.RoomChairStyle();
                style.id = id;
                style.needLevel = s[1];
                style.from = 1;
                style.isUnlock = server.plugins.level(roomId) >= s[1];
                style.backgroundImg = "chairstyle/" + id + "/bg.png";
                style.chairImg = "chairstyle/" + id + "/chair.png";
                return style;
            }
        }
        return null;
    }

    private synchronized JmRoomExt.RoomChairStyleResListRes styleList(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.RoomChairStyleResListRes rsp = new JmRoomExt.RoomChairStyleResListRes();
        rsp.list = new JmRoomExt.RoomChairStyle[STYLE_LEVELS.length];
        for (int i = 0; i < STYLE_LEVELS.length; i++) {
            rsp.list[i] = style(room.id, STYLE_LEVELS[i][0]);
        }
        return rsp;
    }

    private JmRoomExt.SetRoomChairStyleRes setStyle(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.SetRoomChairStyleReq req = MessageNano.mergeFrom(new JmRoomExt.SetRoomChairStyleReq(), packet.req);
        RoomFunctions.Room room = managed(session);
        JmRoomExt.RoomChairStyle style = req.styleId == 0 ? new JmRoomExt.RoomChairStyle() : style(room.id, req.styleId);
        if (style == null || req.styleId != 0 && !style.isUnlock) {
            throw new ServantError(RET_LOCKED, "no such seat style open in this room");
        }
        synchronized (this) {
            styles.put(room.id, req.styleId);
        }
        JmRoomExt.BroadcastRoomChairStyleChangePush push = new JmRoomExt.BroadcastRoomChairStyleChangePush();
        push.style = style;
        server.plugins.pushRoom(room, PUSH_CHAIR_STYLE, push);
        return new JmRoomExt.SetRoomChairStyleRes();
    }

    private JmRoomExt.JmBaseDecorateConfRes themeConf(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmRoomExt.JmBaseDecorateConfReq req = MessageNano.mergeFrom(new JmRoomExt.JmBaseDecorateConfReq(), packet.req);
        JmRoomExt.JmBaseDecorateConfRes rsp = new JmRoomExt.JmBaseDecorateConfRes();
        rsp.md5 = THEMES_MD5;
        if (THEMES_MD5.equals(req.md5)) {
            rsp.status = 1;
            return rsp;
        }
        rsp.item = new JmRoomExt.JmBaseDecorateConfItem[THEMES.length];
        for (int i = 0; i < THEMES.length; i++) {
            JmRoomExt.JmBaseDecorateConfItem item = rsp.item[i] = new JmRoomExt.JmBaseDecorateConfItem();
            item.decorateId = THEMES[i][0];
            item.decorateType = 1;
            item.mode = THEMES[i][1];
            item.weight = THEMES[i][3];
            item.name = THEME_NAMES[i];
            item.bgUrl = "theme/" + THEMES[i][0] + "/bg.png";
            item.smallBgUrl = "theme/" + THEMES[i][0] + "/small.png";
        }
        return rsp;
    }

    private synchronized JmRoomExt.JmAllDecorateConfRes themeList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.JmAllDecorateConfReq req = MessageNano.mergeFrom(new JmRoomExt.JmAllDecorateConfReq(), packet.req);
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        JmRoomExt.JmAllDecorateConfRes rsp = new JmRoomExt.JmAllDecorateConfRes();
        rsp.item = new JmRoomExt.JmRoomAllDecorateItem[req.decorateType == 1 ? THEMES.length : 0];
        for (int i = 0; i < rsp.item.length; i++) {
            JmRoomExt.JmRoomAllDecorateItem item = rsp.item[i] = new JmRoomExt.JmRoomAllDecorateItem();
            item.decorateId = THEMES[i][0];
            item.decorateType = 1;
            item.vipLevel = THEMES[i][2];
            item.isLocked = vip(uid) < THEMES[i][2];
            item.isUse = themes.getOrDefault(room.id, 0L) == THEMES[i][0];
            item.endTime = -1;
        }
        return rsp;
    }

    private JmRoomExt.JmUseDecorateRes useTheme(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.JmUseDecorateReq req = MessageNano.mergeFrom(new JmRoomExt.JmUseDecorateReq(), packet.req);
        RoomFunctions.Room room = managed(session);
        boolean open = req.decorateId == 0;
        for (int[] theme : THEMES) {
            open |= theme[0] == req.decorateId && vip(session.uid) >= theme[2];
        }
        if (!open) {
            throw new ServantError(RET_LOCKED, "no such room theme open to this user");
        }
        synchronized (this) {
            themes.put(room.id, req.decorateId);
        }
        JmRoomExt.JmBroadcastUseDecorate push = new JmRoomExt.JmBroadcastUseDecorate();
        push.decorateId = req.decorateId;
        server.plugins.pushRoom(room, PUSH_USE_DECORATE, push);
        return new JmRoomExt.JmUseDecorateRes();
    }

    /** The room's guest seat as its members see it. */
    private JmRoomExt.GuestInfo guest(long roomId, int seat) {
        JmRoomExt.GuestInfo info = new JmRoomExt.GuestInfo();
        info.unlockLevel = GUEST_LEVELS[seat];
        info.isUnlock = server.plugins.level(roomId) >= GUEST_LEVELS[seat];
        long[] guest = guests.computeIfAbsent(roomId, id -> new long[GUEST_LEVELS.length][])[seat];
        if (guest != null && guest[1] > System.currentTimeMillis()) {
            Accounts.User user = server.accounts.byId(guest[0]);
            info.playerId = guest[0];
            info.name = user == null ? "" : user.nickname;
            info.expireTime = (guest[1] - System.currentTimeMillis()) / 1000;
        }
        return info;
    }

    private synchronized JmRoomExt.RoomGuestListRes guestList(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.RoomGuestListRes rsp = new JmRoomExt.RoomGuestListRes();
        rsp.list = new JmRoomExt.GuestInfo[GUEST_LEVELS.length];
        for (int seat = 0; seat < GUEST_LEVELS.length; seat++) {
            rsp.list[seat] = guest(room.id, seat);
        }
        return rsp;
    }

    private JmRoomExt.SetRoomGuestRes setGuest(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmRoomExt.SetRoomGuestReq req = MessageNano.mergeFrom(new JmRoomExt.SetRoomGuestReq(), packet.req);
        RoomFunctions.Room room = managed(session);
        if (server.accounts.byId(req.playerId) == null) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "no such user");
        }
        JmRoomExt.BroadcastRoomNewGuestChangePush push = new JmRoomExt.BroadcastRoomNewGuestChangePush();
        synchronized (this) {
            int free = -1;
            for (int seat = GUEST_LEVELS.length - 1; seat >= 0; seat--) {
                JmRoomExt.GuestInfo info = guest(room.id, seat);
                if (info.playerId == req.playerId) {
                    throw new ServantError(RET_NO_GUEST_SEAT, "already a guest of the room");
                }
                free = info.isUnlock && info.playerId == 0 ? seat : free;
            }
            if (free < 0) {
                throw new ServantError(RET_NO_GUEST_SEAT, "no free guest seat");
            }
            guests.get(room.id)[free] = new long[] {req.playerId, System.currentTimeMillis() + GUEST_DAYS * 86_400_000L};
            push.guest = guest(room.id, free);
        }
        server.plugins.pushRoom(room, PUSH_GUEST, push);
        return new JmRoomExt.SetRoomGuestRes();
    }

    /** The guests of a room's guest seats (0: none), by seat. */
    public synchronized long[] guests(long roomId) {
        long[] ids = new long[GUEST_LEVELS.length];
        for (int seat = 0; seat < ids.length; seat++) {
            ids[seat] = guest(roomId, seat).playerId;
        }
        return ids;
    }

    private int vip(long uid) {
        Accounts.User user = server.accounts.byId(uid);
        return user == null ? 0 : user.vipLevel;
    }

    /** The theme a room uses (0: the default). */
    public synchronized long theme(long roomId) {
        return themes.getOrDefault(roomId, 0L);
    }

    /** The seat style a room uses (0: the plain seats). */
    public synchronized int style(long roomId) {
        return styles.getOrDefault(roomId, 0);
    }

    public synchronized String reception(long roomId) {
        return receptions.getOrDefault(roomId, "");
    }
}
