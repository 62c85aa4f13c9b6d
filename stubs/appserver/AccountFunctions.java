// Stand-in of the app's server (a host that can't be had): the account calls around the login (zones,
// bound phones, passwords, switching accounts, the in-app review). Part of AppServer.
package appserver;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.account2.BindResult;
import app.account2.CountryInfo;
import app.account2.CountryList;
import app.account2.PhoneCodeLogin;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * uauth.AuthExtObj GetUserZone: the zones (countries) the server serves, the first preselected.
 * uauth.AuthExtObj BindPhone: opType 3 checks a number, 1 sends it a code, 2 binds it with the code
 * (bindResult 0 a first bind, rewarded with bindPhoneGold once per phone; 4 a first bind of a phone
 * rewarded before; 3 a changed phone). user.UserExtObj BindPhone, the older form: an even opType
 * sends a code (2 to the caller's own phone), 1 and 5 bind the phone with its code, 3 checks the code
 * of the caller's own phone. UpdatePasswd sets the caller's password (the old one must match if he
 * has one). ShowBindPhoneIds lists the accounts bound to the caller's phone; CreateNewToken logs in
 * one of them. askRating pushes the review prompt, PlayerHaveRated records the answer.
 */
public class AccountFunctions {
    static final int RET_NUMBER_REFUSED = 1010;
    static final int RET_NOT_YOURS = 1011;
    static final int RET_PASSWORDS_DIFFER = 1012;
    static final int CMD_RATINGS_NOTICE = 500025;

    public int bindPhoneGold = 100;

    private final AppServer server;
    private final Accounts accounts;
    final List<CountryInfo> zones = new CopyOnWriteArrayList<>();
    private final Set<String> rewardedPhones = ConcurrentHashMap.newKeySet();
    private final Map<Long, Long> ratingAsked = new ConcurrentHashMap<>();
    private final Set<Long> rated = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextRating = new AtomicLong(1);

    AccountFunctions(AppServer server) {
        this.server = server;
        this.accounts = server.accounts;
        addZone(966, "Saudi Arabia");
        addZone(971, "United Arab Emirates");
        addZone(20, "Egypt");
    }

    void register() {
        server.register(AuthFunctions.SERVANT, "GetUserZone", this::getUserZone);
        server.register(AuthFunctions.SERVANT, "BindPhone", this::bindPhone);
        server.register(UserFunctions.SERVANT, "BindPhone", this::bindPhoneLegacy);
        server.register(UserFunctions.SERVANT, "UpdatePasswd", this::updatePasswd);
        server.register(UserFunctions.SERVANT, "ShowBindPhoneIds", this::showBindPhoneIds);
        server.register(UserFunctions.SERVANT, "CreateNewToken", this::createNewToken);
        server.register(UserFunctions.SERVANT, "PlayerHaveRated", this::playerHaveRated);
    }

    /** A zone the server serves from now on. */
    public void addZone(int countryCode, String countryEn) {
        CountryInfo zone = new CountryInfo();
        zone.countryCode = countryCode;
        zone.countryEn = countryEn;
        zone.countryName = countryEn;
        zones.add(zone);
    }

    /** Asks the user (on his long links) to rate the app; returns the request's id. */
    public long askRating(long uid) {
        JmUserExt.BroadcastPlayerRatingsNotice notice = new JmUserExt.BroadcastPlayerRatingsNotice();
        notice.id = nextRating.getAndIncrement();
        ratingAsked.put(notice.id, uid);
        server.push(uid, CMD_RATINGS_NOTICE, notice);
        return notice.id;
    }

    /** Whether the user answered the rating request of this id. */
    public boolean hasRated(long ratingId) {
        return rated.contains(ratingId);
    }

    private CountryList getUserZone(ServantPacket packet, Session session) {
        CountryList list = new CountryList();
        list.country = zones.toArray(new CountryInfo[0]);
        list.defaultIndex = 0;
        return list;
    }

    private BindResult bindPhone(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        PhoneCodeLogin req = MessageNano.mergeFrom(new PhoneCodeLogin(), packet.req);
        Accounts.User user = caller(session);
        String phone = Accounts.phoneKey(req.areaCode, req.phone);
        BindResult result = new BindResult();
        switch (opType(packet.req)) {
            case 3:
                checkNumber(user, phone);
                return result;
            case 1:
                sendCode(phone);
                return result;
            case 2:
                checkNumber(user, phone);
                checkCode(phone, req.code);
                if (hasPhone(user)) {
                    result.bindResult = 3;
                } else if (rewardedPhones.add(phone)) {
                    server.assets.credit(user.id, bindPhoneGold, 0);
                    result.bindResult = 0;
                } else {
                    result.bindResult = 4;
                }
                accounts.bindPhone(user, phone);
                return result;
            default:
                throw new ServantError(AppServer.RET_BAD_REQUEST, "unknown opType " + opType(packet.req));
        }
    }

    /** Field 1 as sent: PhoneCodeLogin's parser keeps only the opTypes its enum names (0 to 2). */
    private static int opType(byte[] req) throws InvalidProtocolBufferNanoException {
        try {
            CodedInputByteBufferNano in = CodedInputByteBufferNano.newInstance(req);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag == 8) {
                    return in.readInt32();
                }
                in.skipField(tag);
            }
            return 0;
        } catch (IOException e) {
            throw new InvalidProtocolBufferNanoException(e.getMessage());
        }
    }

    private JmUserExt.JmBindPhoneRes bindPhoneLegacy(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmBindPhoneReq req = MessageNano.mergeFrom(new JmUserExt.JmBindPhoneReq(), packet.req);
        Accounts.User user = caller(session);
        String area = req.phoneAreaCode.replaceAll("[^0-9]", "");
        String phone = Accounts.phoneKey(area.isEmpty() ? 0 : Integer.parseInt(area), req.phone);
        if ((req.opType == 2 || req.opType == 3) && !phone.equals(user.phone)) {
            throw new ServantError(RET_NOT_YOURS, "not your phone");
        }
        JmUserExt.JmBindPhoneRes rsp = new JmUserExt.JmBindPhoneRes();
        rsp.phone = req.phone;
        if (req.opType % 2 == 0) {
            if (req.opType != 2) {
                checkNumber(user, phone);
            }
            sendCode(phone);
            return rsp;
        }
        checkCode(phone, req.code);
        if (req.opType != 3) {
            accounts.bindPhone(user, phone);
        }
        rsp.isSucc = true;
        return rsp;
    }

    private JmUserExt.JmUpdatePasswdRes updatePasswd(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmUpdatePasswdReq req = MessageNano.mergeFrom(new JmUserExt.JmUpdatePasswdReq(), packet.req);
        Accounts.User user = caller(session);
        if (!user.password.isEmpty() && !user.password.equals(req.oldPasswd)) {
            throw new ServantError(AuthFunctions.RET_WRONG_PASSWORD, "wrong password");
        }
        if (req.newPasswd1.isEmpty() || !req.newPasswd1.equals(req.newPasswd2)) {
            throw new ServantError(RET_PASSWORDS_DIFFER, "the new passwords differ");
        }
        user.password = req.newPasswd1;
        return new JmUserExt.JmUpdatePasswdRes();
    }

    private JmUserExt.JmShowBindPhoneIdsRes showBindPhoneIds(ServantPacket packet, Session session) throws ServantError {
        Accounts.User user = caller(session);
        JmUserExt.JmShowBindPhoneIdsRes rsp = new JmUserExt.JmShowBindPhoneIdsRes();
        rsp.isOpen = true;
        rsp.isBindPhone = hasPhone(user);
        List<Accounts.User> bound = rsp.isBindPhone ? accounts.withPhone(user.phone) : List.of(user);
        rsp.list = new JmUserExt.JmBindPhonePlayer[bound.size()];
        for (int i = 0; i < bound.size(); i++) {
            rsp.list[i] = new JmUserExt.JmBindPhonePlayer();
            rsp.list[i].id = bound.get(i).id;
            rsp.list[i].name = bound.get(i).nickname;
        }
        rsp.changePower = bound.size() > 1;
        return rsp;
    }

    private JmUserExt.JmCreateNewTokenRes createNewToken(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmCreateNewTokenReq req = MessageNano.mergeFrom(new JmUserExt.JmCreateNewTokenReq(), packet.req);
        Accounts.User user = caller(session);
        Accounts.User target = accounts.byId(req.id);
        if (target == null || !hasPhone(user) || !target.phone.equals(user.phone)) {
            throw new ServantError(RET_NOT_YOURS, "not an account of your phone");
        }
        JmUserExt.JmCreateNewTokenRes rsp = new JmUserExt.JmCreateNewTokenRes();
        rsp.key = accounts.newToken(target);
        return rsp;
    }

    private JmUserExt.PlayerHaveRatedRes playerHaveRated(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.PlayerHaveRatedReq req = MessageNano.mergeFrom(new JmUserExt.PlayerHaveRatedReq(), packet.req);
        Accounts.User user = caller(session);
        Long asked = ratingAsked.get(req.id);
        if (asked == null || asked != user.id) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no rating " + req.id + " was asked of you");
        }
        rated.add(req.id);
        return new JmUserExt.PlayerHaveRatedRes();
    }

    private Accounts.User caller(Session session) throws ServantError {
        Accounts.User user = accounts.byId(session.uid);
        if (user == null) {
            throw new ServantError(ProfileFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    static boolean hasPhone(Accounts.User user) {
        return user.phone.matches("[0-9]+");
    }

    /** A number of digits the caller doesn't have yet. */
    private static void checkNumber(Accounts.User user, String phone) throws ServantError {
        if (!phone.matches("[0-9]{6,15}") || phone.equals(user.phone)) {
            throw new ServantError(RET_NUMBER_REFUSED, "this number can't be bound");
        }
    }

    private void sendCode(String phone) {
        // The stand-in's way of sending the SMS: the console of the server.
        System.out.println("appserver: SMS code for +" + phone + " is " + accounts.sendSmsCode(phone));
    }

    private void checkCode(String phone, String code) throws ServantError {
        if (!accounts.checkSmsCode(phone, code)) {
            throw new ServantError(AuthFunctions.RET_WRONG_CODE, "wrong sms code");
        }
    }
}
