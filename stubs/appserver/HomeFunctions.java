// Stand-in of the app's server (a host that can't be had): the hall's home page. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.proto.Banner2;
import app.proto.EmptyRequest;
import app.proto.FlagMessage;
import app.proto.GameCursor;
import app.proto.HomeConfig;
import app.proto.HomePageConfig;
import app.proto.ItemListMessage;
import app.proto.MainTab;
import app.proto.NavSlot;
import app.proto.NavState;
import app.proto.NavTab;
import app.proto.HomeNavTab;
import app.proto.NavTabList;
import app.proto.PageConfig;
import app.proto.PageInfo;
import app.proto.PlayerInfo;
import app.proto.RecordListResponse;
import app.proto.HomeModRsp;
import app.proto.GameRoomInfo;
import app.proto.RoomInfo5;
import app.proto.RoomPage;
import app.proto.TabSettings;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * The hall's home page, from the rooms the room servant holds (RoomFunctions), their owners and
 * members, the follows (FriendFunctions) and the users' visits:
 * phome.PHomeExtObj GetMainTab (the hall's bottom tabs), HomeNav (a page's tabs: home type 3 is
 * the follow page with the rooms of the users the caller follows and the rooms the caller visited;
 * any other the ent page, its rooms most visited first under the banners the operator put up
 * (addBanner), the games tab and the operator's tabs with sub-tabs, each sub-tab listing the rooms
 * put in it (addToSubTab)), HomeMod (a tab's or a sub-tab's
 * modules, a page of rooms each, from the module and index given on), HomeCtrlBtn (one module's
 * rooms again, or the next page from index), ClearHomeFootPrint (forgets the caller's visits),
 * GameRoomPage (the rooms playing a game the hall offers, in its play mode, or any of them for no
 * game, a page from the cursor on; the cursor after the last room is -1);
 * user.UserExtObj getUserOneClick (whether the caller's own room, the room of the caller's id, is
 * created), SaveRoomCreateAdditional (creates it with name and cover), UserRoomRecommendConf (no
 * room recommendations: a day limit of 0); room.RoomExtObj FollowUserRoom (the room a user is in,
 * 0 when none); user.UserExtObj GetSelfRoomInfo (the name of a player's own room and its members'
 * count). A player's relation to a target (GetFriendRel) is FriendFunctions'.
 */
public class HomeFunctions {
    static final String SERVANT = "phome.PHomeExtObj";
    static final int HOME_FOLLOW = 3;
    static final int NAV_HOT = 1;
    static final int NAV_GAME = 2;
    static final int NAV_FOLLOW = 3;
    /** The first of the operator's tabs with sub-tabs (their sub-tabs are numbered from 1). */
    static final int NAV_SUB_TABS = 10;
    static final int MOD_ROOMS = 1;
    static final int MOD_FOLLOWED = 2;
    static final int MOD_VISITED = 3;
    static final int MOD_BANNERS = 4;
    static final int MOD_SUB_TABS = 5;
    /** The card styles (JYHallStyleRegister): a banner, a room list, a footprint list; 3 is a sub-tab bar. */
    static final int STYLE_BANNER = 1;
    static final int STYLE_SUB_TABS = 3;
    static final int STYLE_ROOM_LIST = 7;
    static final int STYLE_FOOTPRINT = 16;
    /** A module's data type: rooms (ItemListMessage of RoomInfo5). */
    static final int DATA_ROOMS = 1;
    /** A module's data type: banners (RecordListResponse of Banner2). */
    static final int DATA_BANNERS = 3;
    /** A module's data type: sub-tabs (NavTabList of NavTab). */
    static final int DATA_SUB_TABS = 4;
    /** The control button's rules (HallMoreCardFactory): 1 the more page, 5 clear the footprints. */
    static final int RULE_MORE = 1;
    static final int RULE_CLEAR = 5;
    static final int PAGE = 20;

    private final AppServer server;
    private final List<Banner2> banners = new CopyOnWriteArrayList<>();
    /** The operator's tabs with sub-tabs: by tab, by sub-tab, the ids of the rooms put in it, in the order put. */
    private final Map<String, Map<String, List<Long>>> subTabs = new LinkedHashMap<>();

    HomeFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "GetMainTab", this::getMainTab);
        server.register(SERVANT, "HomeNav", this::homeNav);
        server.register(SERVANT, "HomeMod", this::homeMod);
        server.register(SERVANT, "HomeCtrlBtn", this::homeCtrlBtn);
        server.register(SERVANT, "ClearHomeFootPrint", this::clearFootPrint);
        server.register(SERVANT, "GameRoomPage", this::gameRoomPage);
        server.register(UserFunctions.SERVANT, "getUserOneClick", this::userOneClick);
        server.register(UserFunctions.SERVANT, "SaveRoomCreateAdditional", this::saveRoomCreate);
        server.register(UserFunctions.SERVANT, "UserRoomRecommendConf", (packet, session) -> new JmUserExt.UserRoomRecommendConfRes());
        server.register(RoomFunctions.SERVANT, "FollowUserRoom", this::followUserRoom);
        server.register(UserFunctions.SERVANT, "GetSelfRoomInfo", this::selfRoomInfo);
    }

    /** The name and the members in the room of the player asked for (the caller without one), if he has one. */
    private JmUserExt.GetSelfRoomInfoRes selfRoomInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.GetSelfRoomInfoReq req = MessageNano.mergeFrom(new JmUserExt.GetSelfRoomInfoReq(), packet.req);
        long uid = req.playerId != 0 ? req.playerId : RoomFunctions.caller(session);
        JmUserExt.GetSelfRoomInfoRes rsp = new JmUserExt.GetSelfRoomInfoRes();
        for (RoomFunctions.Room room : server.rooms.rooms()) {
            if (room.owner == uid) {
                Accounts.User owner = server.accounts.byId(uid);
                rsp.roomName = !room.name.isEmpty() || owner == null ? room.name : owner.nickname;
                rsp.onlinePlayer = room.members.size();
            }
        }
        return rsp;
    }

    /** Creates the owner's room (its id is the owner's) with this name and cover, or renames it. */
    public void createRoom(long owner, String name, String icon) {
        synchronized (server.rooms) {
            RoomFunctions.Room room = server.rooms.room(owner, owner);
            room.name = name == null ? "" : name;
            room.icon = icon == null ? "" : icon;
        }
    }

    /** Puts a banner up on the hall's home page: its picture (a key in the object store) and the route a tap opens. */
    public void addBanner(String picture, String route) {
        Banner2 banner = new Banner2();
        banner.id = banners.size() + 1;
        banner.index = banners.size() + 1;
        banner.url = picture;
        banner.route = route;
        banners.add(banner);
    }

    /** Puts a room into a sub-tab of a tab of the hall's home page, the tab and the sub-tab made where new. */
    public synchronized void addToSubTab(String tab, String subTab, long roomId) {
        subTabs.computeIfAbsent(tab, t -> new LinkedHashMap<>()).computeIfAbsent(subTab, t -> new ArrayList<>()).add(roomId);
    }

    /** The sub-tabs, with their rooms, of the operator's tab navId. */
    private synchronized List<Map.Entry<String, List<Long>>> subTabs(int navId) {
        List<Map<String, List<Long>>> tabs = new ArrayList<>(subTabs.values());
        return navId - NAV_SUB_TABS < tabs.size() ? new ArrayList<>(tabs.get(navId - NAV_SUB_TABS).entrySet()) : List.of();
    }

    private TabSettings getMainTab(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        MessageNano.mergeFrom(new EmptyRequest(), packet.req);
        TabSettings rsp = new TabSettings();
        String[][] tabs = {{"ent", "Party"}, {"follow", "Follow"}, {"community", "Community"}, {"message", "Message"}, {"rank", "Rank"}, {"person", "Me"}};
        rsp.tabList = new MainTab[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            rsp.tabList[i] = new MainTab();
            rsp.tabList[i].tabName = tabs[i][0];
            rsp.tabList[i].tabText = tabs[i][1];
        }
        return rsp;
    }

    private HomeConfig homeNav(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        PageInfo req = MessageNano.mergeFrom(new PageInfo(), packet.req);
        long uid = RoomFunctions.caller(session);
        HomeConfig rsp = new HomeConfig();
        if (req.type == HOME_FOLLOW) {
            rsp.navList = new HomeNavTab[]{tab(NAV_FOLLOW, "Follow", "", uid)};
        } else {
            List<HomeNavTab> tabs = new ArrayList<>(List.of(tab(NAV_HOT, "Hot", "", uid), tab(NAV_GAME, "Games", "game", uid)));
            List<String> names = subTabNames();
            for (int i = 0; i < names.size(); i++) {
                tabs.add(tab(NAV_SUB_TABS + i, names.get(i), "", uid));
            }
            rsp.navList = tabs.toArray(new HomeNavTab[0]);
        }
        rsp.md5 = md5(rsp);
        return rsp;
    }

    private synchronized List<String> subTabNames() {
        return new ArrayList<>(subTabs.keySet());
    }

    private HomeNavTab tab(int navId, String name, String specialKey, long uid) {
        HomeNavTab tab = new HomeNavTab();
        tab.id = navId;
        tab.name = name;
        tab.specialKey = specialKey;
        tab.isDefault = navId == NAV_HOT || navId == NAV_FOLLOW;
        tab.modList = mods(navId, 0, uid, 0, 0);
        return tab;
    }

    /**
     * The tab's modules, from the module modId's rooms after index on (modId 0: from the first); an
     * operator's tab with sub-tabs has its sub-tab bar, each sub-tab (subNavId) its rooms.
     */
    private PageConfig[] mods(int navId, int subNavId, long uid, int modId, int index) {
        List<PageConfig> mods = new ArrayList<>();
        if (navId == NAV_HOT) {
            if (modId == 0 && !banners.isEmpty()) {
                mods.add(bannerMod());
            }
            mods.add(mod(MOD_ROOMS, "Rooms", STYLE_ROOM_LIST, RULE_MORE, hotRooms(), modId == MOD_ROOMS ? index : 0));
        } else if (navId == NAV_FOLLOW) {
            if (modId <= MOD_FOLLOWED) {
                mods.add(mod(MOD_FOLLOWED, "Following", STYLE_ROOM_LIST, RULE_MORE, followedRooms(uid), modId == MOD_FOLLOWED ? index : 0));
            }
            mods.add(mod(MOD_VISITED, "Visited", STYLE_FOOTPRINT, RULE_CLEAR, visitedRooms(uid), modId == MOD_VISITED ? index : 0));
        } else if (navId >= NAV_SUB_TABS) {
            List<Map.Entry<String, List<Long>>> subs = subTabs(navId);
            if (subNavId == 0) {
                mods.add(subTabsMod(subs));
            } else if (subNavId <= subs.size()) {
                mods.add(mod(MOD_ROOMS, "Rooms", STYLE_ROOM_LIST, RULE_MORE, rooms(subs.get(subNavId - 1).getValue()), modId == MOD_ROOMS ? index : 0));
            }
        }
        return mods.toArray(new PageConfig[0]);
    }

    private PageConfig mod(int id, String title, int style, int rule, List<RoomInfo5> rooms, int index) {
        PageConfig mod = new PageConfig();
        mod.id = id;
        mod.title = title;
        mod.isShowTitle = true;
        mod.style = style;
        mod.ctrlBtnRule = rule;
        mod.isShowCtrlBtn = !rooms.isEmpty();
        mod.dataType = DATA_ROOMS;
        ItemListMessage page = page(rooms, index);
        mod.dataByte = MessageNano.toByteArray(page);
        mod.isEnd = index + page.list.length >= rooms.size();
        return mod;
    }

    private PageConfig bannerMod() {
        PageConfig mod = new PageConfig();
        mod.id = MOD_BANNERS;
        mod.style = STYLE_BANNER;
        mod.dataType = DATA_BANNERS;
        RecordListResponse list = new RecordListResponse();
        list.list = banners.toArray(new Banner2[0]);
        mod.dataByte = MessageNano.toByteArray(list);
        mod.isEnd = true;
        return mod;
    }

    /** The sub-tab bar: the sub-tabs numbered from 1, the first the default. */
    private static PageConfig subTabsMod(List<Map.Entry<String, List<Long>>> subs) {
        NavTabList list = new NavTabList();
        list.list = new NavTab[subs.size()];
        for (int i = 0; i < subs.size(); i++) {
            list.list[i] = new NavTab();
            list.list[i].id = i + 1;
            list.list[i].name = subs.get(i).getKey();
            list.list[i].isDefault = i == 0;
        }
        PageConfig mod = new PageConfig();
        mod.id = MOD_SUB_TABS;
        mod.style = STYLE_SUB_TABS;
        mod.dataType = DATA_SUB_TABS;
        mod.dataByte = MessageNano.toByteArray(list);
        mod.isEnd = true;
        return mod;
    }

    /** The rooms after index (the index of the last one the app holds, counted from 1). */
    private static ItemListMessage page(List<RoomInfo5> rooms, int index) {
        int from = Math.min(Math.max(index, 0), rooms.size());
        ItemListMessage page = new ItemListMessage();
        page.list = rooms.subList(from, Math.min(rooms.size(), from + PAGE)).toArray(new RoomInfo5[0]);
        return page;
    }

    private HomeModRsp homeMod(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        NavState req = MessageNano.mergeFrom(new NavState(), packet.req);
        HomeModRsp rsp = new HomeModRsp();
        rsp.list = mods(req.navId, req.subNavId, RoomFunctions.caller(session), req.modId, req.index);
        return rsp;
    }

    private HomePageConfig homeCtrlBtn(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        NavSlot req = MessageNano.mergeFrom(new NavSlot(), packet.req);
        for (PageConfig mod : mods(req.navId, req.subNavId, RoomFunctions.caller(session), req.modId, req.index)) {
            if (mod.id == req.modId) {
                HomePageConfig rsp = new HomePageConfig();
                rsp.dataType = mod.dataType;
                rsp.dataByte = mod.dataByte;
                ItemListMessage page = MessageNano.mergeFrom(new ItemListMessage(), mod.dataByte);
                rsp.maxIndex = page.list.length == 0 ? Math.max(req.index, 0) : page.list[page.list.length - 1].index;
                return rsp;
            }
        }
        throw new ServantError(AppServer.RET_BAD_REQUEST, "no module " + req.navId + "/" + req.modId);
    }

    private FlagMessage clearFootPrint(ServantPacket packet, Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        synchronized (server.rooms) {
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                room.visits.remove(uid);
            }
        }
        FlagMessage rsp = new FlagMessage();
        rsp.flag = true;
        return rsp;
    }

    /** Every room, the most visited first. */
    private List<RoomInfo5> hotRooms() {
        synchronized (server.rooms) {
            List<RoomFunctions.Room> rooms = server.rooms.rooms();
            rooms.sort(Comparator.comparingInt((RoomFunctions.Room room) -> room.members.size())
                    .thenComparingInt(room -> room.visits.size()).reversed());
            return infos(rooms, 0);
        }
    }

    /** The rooms of the users uid follows. */
    private List<RoomInfo5> followedRooms(long uid) {
        synchronized (server.rooms) {
            List<RoomFunctions.Room> rooms = new ArrayList<>();
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                int type = server.friends.type(uid, room.owner);
                if (type == 1 || type == 2) {
                    rooms.add(room);
                }
            }
            return infos(rooms, 0);
        }
    }

    /** The rooms of these ids. */
    private List<RoomInfo5> rooms(List<Long> ids) {
        synchronized (server.rooms) {
            List<RoomFunctions.Room> rooms = server.rooms.rooms();
            rooms.removeIf(room -> !ids.contains(room.id));
            return infos(rooms, 0);
        }
    }

    /** The rooms uid entered, the last entered first. */
    private List<RoomInfo5> visitedRooms(long uid) {
        synchronized (server.rooms) {
            List<RoomFunctions.Room> rooms = new ArrayList<>();
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                if (room.visits.containsKey(uid)) {
                    rooms.add(room);
                }
            }
            rooms.sort(Comparator.comparingLong((RoomFunctions.Room room) -> room.visits.get(uid)).reversed());
            return infos(rooms, uid);
        }
    }

    private RoomPage gameRoomPage(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        GameCursor req = MessageNano.mergeFrom(new GameCursor(), packet.req);
        List<JmRoomExt.SudGameMeta> games = server.hall.games(req.game);
        List<GameRoomInfo> rooms = new ArrayList<>();
        for (RoomFunctions.Room room : server.rooms.rooms()) {
            int pattern = server.plugins.pattern(room.id);
            JmRoomExt.SudGameMeta game = games.stream().filter(meta -> meta.pattern == pattern).findFirst().orElse(null);
            if (game == null) {
                continue;
            }
            GameRoomInfo info = new GameRoomInfo();
            info.roomId = room.id;
            Accounts.User owner = server.accounts.byId(room.owner);
            info.title = !room.name.isEmpty() || owner == null ? room.name : owner.nickname;
            info.game = game.key;
            info.roomPattern = game.pattern;
            info.maxPlayerCount = SudGameFunctions.seatCount(game.pattern);
            List<GameRoomInfo.RoomPlayer> players = new ArrayList<>();
            for (long member : room.members) {
                GameRoomInfo.RoomPlayer player = new GameRoomInfo.RoomPlayer();
                player.id = member;
                players.add(player);
            }
            info.players = players.toArray(new GameRoomInfo.RoomPlayer[0]);
            rooms.add(info);
        }
        int from = req.cursor == null || req.cursor.isEmpty() ? 0 : Integer.parseInt(req.cursor);
        RoomPage page = new RoomPage();
        page.rooms = rooms.subList(Math.min(from, rooms.size()), Math.min(rooms.size(), from + PAGE)).toArray(new GameRoomInfo[0]);
        page.cursor = page.rooms.length == 0 ? "-1" : String.valueOf(from + page.rooms.length);
        return page;
    }

    /** The rooms as the hall's cards show them, numbered from 1; with visitor, the time of the visit. */
    private List<RoomInfo5> infos(List<RoomFunctions.Room> rooms, long visitor) {
        List<RoomInfo5> infos = new ArrayList<>();
        for (RoomFunctions.Room room : rooms) {
            RoomInfo5 info = new RoomInfo5();
            info.id = room.id;
            info.roomId = room.id;
            info.ownerId = room.owner;
            Accounts.User owner = server.accounts.byId(room.owner);
            info.name = !room.name.isEmpty() || owner == null ? room.name : owner.nickname;
            info.icon = room.icon;
            info.coverPic = room.icon;
            info.onlineNum = room.members.size();
            info.heat = room.members.size();
            info.isRoomOwnerOnline = room.members.contains(room.owner);
            List<PlayerInfo> players = new ArrayList<>();
            for (long member : room.members) {
                Accounts.User user = server.accounts.byId(member);
                PlayerInfo player = new PlayerInfo();
                player.playerId = member;
                player.nickName = user == null ? "" : user.nickname;
                players.add(player);
            }
            info.roomPlayerList = players.toArray(new PlayerInfo[0]);
            info.lastTime = visitor == 0 ? 0 : room.visits.get(visitor) / 1000;
            info.index = infos.size() + 1;
            infos.add(info);
        }
        return infos;
    }

    private static String md5(HomeConfig config) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(MessageNano.toByteArray(config));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JmUserExt.JmUserOneClickRes userOneClick(ServantPacket packet, Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        JmUserExt.JmUserOneClickRes rsp = new JmUserExt.JmUserOneClickRes();
        synchronized (server.rooms) {
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                rsp.ifHomeCreated |= room.id == uid && room.owner == uid;
            }
        }
        Accounts.User user = server.accounts.byId(uid);
        rsp.ifSexSelected = user != null && user.properties.containsKey(7);
        rsp.ifCountrySelected = user != null && user.properties.containsKey(5);
        return rsp;
    }

    private JmUserExt.JmSaveRoomCreateAdditionalRes saveRoomCreate(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmUserExt.JmSaveRoomCreateAdditionalReq req = MessageNano.mergeFrom(new JmUserExt.JmSaveRoomCreateAdditionalReq(), packet.req);
        if (req.roomName == null || req.roomName.trim().isEmpty()) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no room name");
        }
        // a cover in the object store is kept by its key, which the app reads under its resource address
        createRoom(uid, req.roomName.trim(), server.uploads.store.keyOf(req.iconUrl));
        return new JmUserExt.JmSaveRoomCreateAdditionalRes();
    }

    private JmRoomExt.FollowUserRoomRes followUserRoom(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmRoomExt.FollowUserRoomReq req = MessageNano.mergeFrom(new JmRoomExt.FollowUserRoomReq(), packet.req);
        JmRoomExt.FollowUserRoomRes rsp = new JmRoomExt.FollowUserRoomRes();
        synchronized (server.rooms) {
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                if (room.members.contains(req.playerId)) {
                    rsp.roomId = room.id;
                }
            }
        }
        return rsp;
    }
}
