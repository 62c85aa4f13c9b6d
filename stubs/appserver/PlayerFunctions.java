// Stand-in of the app's server (a host that can't be had): the players' profiles. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.account2.CountryInfo;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * user.UserExtObj GetPlayerInfoList and GetPlayer: the profiles of the asked ids the server knows
 * (name, gender and country as set at sign-up, the avatar last uploaded, the fields each user changed, wealth from the gold
 * they spent, charm from the gifts they got, each with its level in the server's level table
 * (LEVELS), follows and fans; GetPlayerInfoList also the privileges each wears, StoreFunctions); SetUserInfo: the caller changes one
 * field (type 2 nickname, 3 gender, 4 city, 5 signature, 6 mind, 7 birthday, 8 voice, 9 country),
 * answered with status 0 (no review here), oldValue the value now in force, newValue the one asked
 * for; GetLevel: the caller's wealth and charm. GetPlayer also tells the guild (game union) the
 * user belongs to, as the operator put the user in one (joinUnion), and the caller his own phone
 * (+ country code and number) once he has one. VerdictPlayerInfo: the kinds of
 * violation a guardian may report, as the operator set them; ReportViolations: a user's report of
 * another (the kind, the description and the screenshots' addresses), kept for the operator (reports).
 * UserAuditDetail: the caller's fields in force, none under review.
 */
public class PlayerFunctions {
    static final int TYPE_NICKNAME = 2;
    static final int PROPERTY_COUNTRY = 5;
    static final int PROPERTY_GENDER = 7;
    /** The upload type of an avatar. */
    static final int AVATAR_UPLOAD = 2;

    /**
     * The server's table of the wealth, charm and devote levels (the app holds the same table in its
     * assets, level.js): the points each level, from 0, starts at.
     */
    static final long[] LEVELS = {0, 10, 100, 1000};

    private final AppServer server;
    /** Each user's own profile fields (signature, city, birthday, mind, voice, country code). */
    private final Map<Long, JmCommonExt.JmUserInfo> infos = new ConcurrentHashMap<>();
    /** Gold each user spent on gifts (wealth) and the gold worth of the gifts each got (charm). */
    private final Map<Long, Long> wealth = new ConcurrentHashMap<>();
    private final Map<Long, Long> charm = new ConcurrentHashMap<>();
    private final Map<Long, Long> unions = new ConcurrentHashMap<>();
    private volatile String[] violations = new String[0];
    /** The reports made, oldest first: who reported, and the report as sent. */
    public final List<Map.Entry<Long, JmUserExt.ReportViolationsReq>> reports = new CopyOnWriteArrayList<>();

    PlayerFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "GetPlayerInfoList", this::getPlayerInfoList);
        server.register(UserFunctions.SERVANT, "GetPlayer", this::getPlayer);
        server.register(UserFunctions.SERVANT, "SetUserInfo", this::setUserInfo);
        server.register(UserFunctions.SERVANT, "GetLevel", this::getLevel);
        server.register(UserFunctions.SERVANT, "VerdictPlayerInfo", this::verdictPlayerInfo);
        server.register(UserFunctions.SERVANT, "ReportViolations", this::reportViolations);
        server.register(UserFunctions.SERVANT, "UserAuditDetail", this::userAuditDetail);
    }

    /** The operator sets the kinds of violation a guardian may report (VerdictPlayerInfo). */
    public void violations(String... kinds) {
        violations = kinds;
    }

    /** The operator puts the user in this guild. */
    public void joinUnion(long uid, long unionId) {
        unions.put(uid, unionId);
    }

    /** The user's voice is now the file under this key, of this length in seconds (as SetUserInfo type 8 sets it). */
    void voice(long uid, String key, int seconds) {
        JmCommonExt.JmUserInfo info = info(uid);
        synchronized (info) {
            info.voiceUrl = key;
            info.voiceTime = seconds;
        }
    }

    /** A gift of this worth in gold went from one user to another. */
    void presented(long from, long to, long gold) {
        wealth.merge(from, gold, Long::sum);
        charm.merge(to, gold, Long::sum);
    }

    /** Gold the user spent on gifts. */
    long wealth(long uid) {
        return wealth.getOrDefault(uid, 0L);
    }

    /** The level of the server's table (LEVELS) these points reach. */
    static int level(long points) {
        int level = 0;
        while (level + 1 < LEVELS.length && points >= LEVELS[level + 1]) {
            level++;
        }
        return level;
    }

    /** The user's wealth level. */
    int wealthLevel(long uid) {
        return level(wealth(uid));
    }

    /** The user's charm level. */
    int charmLevel(long uid) {
        return level(charm.getOrDefault(uid, 0L));
    }

    JmCommonExt.JmUserInfo info(long uid) {
        return infos.computeIfAbsent(uid, id -> new JmCommonExt.JmUserInfo());
    }

    JmCommonExt.JmPlayer player(Accounts.User user) {
        JmCommonExt.JmPlayer player = new JmCommonExt.JmPlayer();
        player.id = user.id;
        player.nickname = user.nickname;
        String icon = server.uploads.file(user.id, AVATAR_UPLOAD);
        player.icon = icon == null ? "" : icon;
        JmUserExt.PUserProperty gender = user.properties.get(PROPERTY_GENDER);
        player.sex = gender == null ? 0 : gender.inValue;
        player.wealth = wealth.getOrDefault(user.id, 0L);
        player.charm = charm.getOrDefault(user.id, 0L);
        player.wealthLevel = level(player.wealth);
        player.charmLevel = level(player.charm);
        player.hasPasswd = !user.password.isEmpty();
        player.isPhone = true;
        player.flags = user.flags;
        return player;
    }

    JmCommonExt.ZoneCountry country(Accounts.User user) {
        JmCommonExt.ZoneCountry country = new JmCommonExt.ZoneCountry();
        JmUserExt.PUserProperty property = user.properties.get(PROPERTY_COUNTRY);
        if (property != null) {
            country.countryCode = property.strValue;
            for (CountryInfo zone : server.account.zones) {
                if (String.valueOf(zone.countryCode).equals(property.strValue)) {
                    country.countryName = zone.countryName;
                    country.countryEn = zone.countryEn;
                }
            }
        }
        return country;
    }

    private static Accounts.User caller(AppServer server, Session session) throws ServantError {
        Accounts.User user = server.accounts.byId(session.uid);
        if (user == null) {
            throw new ServantError(ProfileFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    private JmUserExt.JmPlayerInfoListRes getPlayerInfoList(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmUserExt.JmPlayerInfoListReq req = MessageNano.mergeFrom(new JmUserExt.JmPlayerInfoListReq(), packet.req);
        List<JmCommonExt.JmPlayerInfo> infos = new ArrayList<>();
        for (long id : req.ids) {
            Accounts.User user = server.accounts.byId(id);
            if (user != null) {
                JmCommonExt.JmPlayerInfo info = new JmCommonExt.JmPlayerInfo();
                info.player = player(user);
                info.user = info(id);
                info.zoneCountry = country(user);
                info.fansNum = server.friends.fanCount(id);
                info.followNum = server.friends.followCount(id);
                info.userPrivilege = server.store.inForce(id);
                infos.add(info);
            }
        }
        JmUserExt.JmPlayerInfoListRes rsp = new JmUserExt.JmPlayerInfoListRes();
        rsp.infos = infos.toArray(new JmCommonExt.JmPlayerInfo[0]);
        return rsp;
    }

    private JmUserExt.JmPlayerRes getPlayer(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmPlayerReq req = MessageNano.mergeFrom(new JmUserExt.JmPlayerReq(), packet.req);
        Accounts.User user = server.accounts.byId(req.id == 0 ? session.uid : req.id);
        if (user == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no user " + req.id);
        }
        JmUserExt.JmPlayerRes rsp = new JmUserExt.JmPlayerRes();
        rsp.player = player(user);
        rsp.userInfo = info(user.id);
        rsp.zoneCountry = country(user);
        rsp.gameUnionId = unions.getOrDefault(user.id, 0L);
        if (user.id == session.uid && AccountFunctions.hasPhone(user)) {
            rsp.bindPhoneInfo = new JmUserExt.JmBindPhoneInfo();
            rsp.bindPhoneInfo.phone = "+" + user.phone;
        }
        return rsp;
    }

    private JmUserExt.VerdictPlayerInfoRes verdictPlayerInfo(ServantPacket packet, Session session) throws ServantError {
        caller(server, session);
        JmUserExt.VerdictPlayerInfoRes rsp = new JmUserExt.VerdictPlayerInfoRes();
        rsp.violationsType = violations;
        return rsp;
    }

    private JmUserExt.ReportViolationsRes reportViolations(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Accounts.User user = caller(server, session);
        JmUserExt.ReportViolationsReq req = MessageNano.mergeFrom(new JmUserExt.ReportViolationsReq(), packet.req);
        if (server.accounts.byId(req.playerId) == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no player " + req.playerId);
        }
        reports.add(new AbstractMap.SimpleImmutableEntry<>(user.id, req));
        return new JmUserExt.ReportViolationsRes();
    }

    /** The caller's name, avatar, signature and mind in force, none under review (status 0): SetUserInfo reviews none. */
    private JmUserExt.JmUserAuditDetailRes userAuditDetail(ServantPacket packet, Session session) throws ServantError {
        Accounts.User user = caller(server, session);
        JmCommonExt.JmUserInfo info = info(user.id);
        String icon = server.uploads.file(user.id, AVATAR_UPLOAD);
        JmUserExt.JmUserAuditDetailRes rsp = new JmUserExt.JmUserAuditDetailRes();
        rsp.nickName = user.nickname;
        rsp.icon = icon == null ? "" : icon;
        synchronized (info) {
            rsp.sign = info.signature;
            rsp.mind = info.mind;
        }
        return rsp;
    }

    private JmUserExt.JmUserInfoRes setUserInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmUserInfoReq req = MessageNano.mergeFrom(new JmUserExt.JmUserInfoReq(), packet.req);
        Accounts.User user = caller(server, session);
        JmCommonExt.JmUserInfo info = info(user.id);
        String value;
        synchronized (info) {
            switch (req.type) {
                case TYPE_NICKNAME:
                    value = user.nickname = req.nickname;
                    break;
                case 3:
                    JmUserExt.PUserProperty gender = new JmUserExt.PUserProperty();
                    gender.key = PROPERTY_GENDER;
                    gender.inValue = req.sex;
                    user.properties.put(PROPERTY_GENDER, gender);
                    value = String.valueOf(req.sex);
                    break;
                case 4:
                    value = info.city = req.city;
                    break;
                case 5:
                    value = info.signature = req.signature;
                    break;
                case 6:
                    value = info.mind = req.mind;
                    break;
                case 7:
                    value = info.birthday = req.birthday;
                    break;
                case 8:
                    info.voiceTime = req.voiceTime;
                    value = info.voiceUrl = req.voiceUrl;
                    break;
                case 9:
                    JmUserExt.PUserProperty country = new JmUserExt.PUserProperty();
                    country.key = PROPERTY_COUNTRY;
                    country.strValue = req.countryCode;
                    user.properties.put(PROPERTY_COUNTRY, country);
                    value = req.countryCode;
                    break;
                default:
                    throw new ServantError(AppServer.RET_BAD_REQUEST, "unknown type " + req.type);
            }
        }
        JmUserExt.JmUserInfoRes rsp = new JmUserExt.JmUserInfoRes();
        rsp.oldValue = value;
        rsp.newValue = value;
        return rsp;
    }

    private JmUserExt.JmLevelRes getLevel(ServantPacket packet, Session session) throws ServantError {
        Accounts.User user = caller(server, session);
        JmUserExt.JmLevelRes rsp = new JmUserExt.JmLevelRes();
        rsp.wealth = wealth.getOrDefault(user.id, 0L);
        rsp.charm = charm.getOrDefault(user.id, 0L);
        return rsp;
    }
}
