// Stand-in of the app's server (a host that can't be had): what a user's profile page shows
// besides the profile itself. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * gift.GiftExtObj GetGiftWall: the gifts a user got (each gift's number and gold), as presented
 * (GiftFunctions); user.UserExtObj UserAllMedal: the medals the operator awarded a user (award),
 * each a privilege of the medal type the operator made (medal); VisitNum: the caller visits a user's page (one's own page is
 * no visit), VisitorList: a user's visitors, newest first, VisitorStat: the caller's visits today
 * and in all, MyVisitList: the users the caller visited.
 */
public class ZoneFunctions {
    static final int PAGE = 20;
    static final String MEDAL = "3";

    private final AppServer server;
    private final Map<Long, Map<Integer, JmGiftExt.JmGiftWallItem>> walls = new ConcurrentHashMap<>();
    private final Map<Long, List<JmCommonExt.UserPrivilege>> medals = new ConcurrentHashMap<>();
    /** The visits (visitor, owner, time in seconds), oldest first. */
    private final List<long[]> visits = new ArrayList<>();

    ZoneFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(GiftFunctions.SERVANT, "GetGiftWall", this::getGiftWall);
        server.register(UserFunctions.SERVANT, "UserAllMedal", this::userAllMedal);
        server.register(UserFunctions.SERVANT, "VisitNum", this::visitNum);
        server.register(UserFunctions.SERVANT, "VisitorList", this::visitorList);
        server.register(UserFunctions.SERVANT, "VisitorStat", this::visitorStat);
        server.register(UserFunctions.SERVANT, "MyVisitList", this::myVisitList);
    }

    /** A gift presented: on the receiver's wall, and the sender's wealth and receiver's charm. */
    void presented(long from, long to, int giftId, int number, long gold) {
        Map<Integer, JmGiftExt.JmGiftWallItem> wall = walls.computeIfAbsent(to, id -> new LinkedHashMap<>());
        synchronized (wall) {
            JmGiftExt.JmGiftWallItem item = wall.computeIfAbsent(giftId, id -> new JmGiftExt.JmGiftWallItem());
            item.giftId = giftId;
            item.amount += number;
            item.gold += (int) gold;
        }
        server.players.presented(from, to, gold);
    }

    /** The operator makes a medal: a privilege (StoreFunctions lists them) of the medal type. */
    public void medal(long id, String name) {
        server.store.offerVipPrivilege(id, MEDAL, name, 0);
    }

    /** The operator awards a medal to a user, from now on. */
    public void award(long uid, long medalId) {
        JmCommonExt.UserPrivilege medal = new JmCommonExt.UserPrivilege();
        medal.userPrivilegeConfId = medalId;
        medal.privilegeTypeCode = MEDAL;
        medal.ifValid = true;
        medal.provideTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        medals.computeIfAbsent(uid, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(medal);
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private JmGiftExt.JmGetGiftWallRes getGiftWall(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmGiftExt.JmGetGiftWallReq req = MessageNano.mergeFrom(new JmGiftExt.JmGetGiftWallReq(), packet.req);
        Map<Integer, JmGiftExt.JmGiftWallItem> wall = walls.getOrDefault(req.playerId, new LinkedHashMap<>());
        JmGiftExt.JmGetGiftWallRes rsp = new JmGiftExt.JmGetGiftWallRes();
        synchronized (wall) {
            rsp.giftWall = wall.values().toArray(new JmGiftExt.JmGiftWallItem[0]);
        }
        return rsp;
    }

    private JmUserExt.UserAllMedalRes userAllMedal(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmUserExt.UserAllMedalReq req = MessageNano.mergeFrom(new JmUserExt.UserAllMedalReq(), packet.req);
        JmUserExt.UserAllMedalRes rsp = new JmUserExt.UserAllMedalRes();
        rsp.userMedal = medals.getOrDefault(req.userId, new ArrayList<>()).toArray(new JmCommonExt.UserPrivilege[0]);
        return rsp;
    }

    private JmUserExt.JmVisitNumRes visitNum(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmVisitNumReq req = MessageNano.mergeFrom(new JmUserExt.JmVisitNumReq(), packet.req);
        long visitor = caller(session);
        if (req.ownerId != visitor && server.accounts.byId(req.ownerId) != null) {
            synchronized (visits) {
                visits.add(new long[] {visitor, req.ownerId, System.currentTimeMillis() / 1000L});
            }
        }
        return new JmUserExt.JmVisitNumRes();
    }

    /** The latest visit of each user (index 0 of the pair) to others (index 1), newest first. */
    private List<JmCommonExt.JmVisitorInfo> visitors(long uid, boolean ofOwner, int page) {
        Map<Long, JmCommonExt.JmVisitorInfo> latest = new LinkedHashMap<>();
        synchronized (visits) {
            for (int i = visits.size() - 1; i >= 0; i--) {
                long[] visit = visits.get(i);
                if (visit[ofOwner ? 1 : 0] != uid) {
                    continue;
                }
                long other = visit[ofOwner ? 0 : 1];
                JmCommonExt.JmVisitorInfo info = latest.get(other);
                if (info == null) {
                    Accounts.User user = server.accounts.byId(other);
                    info = new JmCommonExt.JmVisitorInfo();
                    info.id = i + 1;
                    info.playerId = other;
                    info.visitorId = visit[0];
                    info.nickname = user == null ? "" : user.nickname;
                    info.wealthLevel = server.players.wealthLevel(other);
                    info.charmLevel = server.players.charmLevel(other);
                    info.visitTime = visit[2];
                    latest.put(other, info);
                }
                info.totalNum++;
            }
        }
        List<JmCommonExt.JmVisitorInfo> all = new ArrayList<>(latest.values());
        int from = Math.min(Math.max(page - 1, 0) * PAGE, all.size());
        return all.subList(from, Math.min(from + PAGE, all.size()));
    }

    private JmUserExt.JmVisitorListRes visitorList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmVisitorListReq req = MessageNano.mergeFrom(new JmUserExt.JmVisitorListReq(), packet.req);
        JmUserExt.JmVisitorListRes rsp = new JmUserExt.JmVisitorListRes();
        rsp.visitorInfo = visitors(req.ownerId == 0 ? caller(session) : req.ownerId, true, req.page)
                .toArray(new JmCommonExt.JmVisitorInfo[0]);
        return rsp;
    }

    private JmUserExt.JmMyVisitListRes myVisitList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmMyVisitListReq req = MessageNano.mergeFrom(new JmUserExt.JmMyVisitListReq(), packet.req);
        JmUserExt.JmMyVisitListRes rsp = new JmUserExt.JmMyVisitListRes();
        rsp.visitorInfo = visitors(caller(session), false, req.page).toArray(new JmCommonExt.JmVisitorInfo[0]);
        return rsp;
    }

    private JmUserExt.JmVisitorStatRes visitorStat(ServantPacket packet, Session session) throws ServantError {
        long uid = caller(session);
        long today = System.currentTimeMillis() / 1000L / 86400L * 86400L;
        JmUserExt.JmVisitorStatRes rsp = new JmUserExt.JmVisitorStatRes();
        java.util.Set<Long> todayVisitors = new java.util.HashSet<>();
        synchronized (visits) {
            for (long[] visit : visits) {
                if (visit[1] == uid) {
                    rsp.totalVisitNum++;
                    if (visit[2] >= today) {
                        rsp.todayVisitNum++;
                        todayVisitors.add(visit[0]);
                    }
                }
            }
        }
        rsp.todayVisitor = todayVisitors.size();
        return rsp;
    }
}
