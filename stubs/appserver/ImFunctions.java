// Stand-in of the app's server (a host that can't be had): the IM and call calls of a logged-in user. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.agora.rtc2.RtcEngine;
import pb.nano.JmCallsvcExt;
import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * friend.FriendExtObj userSig: the signature the IM SDK logs in with (the IM stand-in checks none);
 * user.UserExtObj UserCallAndImPriceSettingInfo / UserCallAndImPriceSetting: the price a user asks
 * for a message (type 1), a voice call minute (2) and a video call minute (3), chosen from the
 * server's price steps; a new user is free on all three. UserCallAndImSettingInfo / UserCallAndImSetting:
 * who may message (type 1), voice call (2) and video call (3) the user: everyone (stat 1, a new user's),
 * those the user follows back (2) or, for calls, no one (3); a call the callee's setting allows is
 * enabled in CallSetting1V1, and CallOther1V1 refuses one it doesn't; friend.FriendExtObj QueryPrivateSetting:
 * who may message a chat's other user and the caller. ReadMail / LastMail: the user's mailbox
 * (system notices and other mails, newest first; each pushed to the user online) and the time up to
 * which the user has read it; UnReadMail: the system notices not read yet, counted, and the newest.
 * callsvc.CallSvcExtObj CallSetting1V1 / CallOther1V1 / AcceptCall1V1 / RefuseCall1V1 / OverThisCall1V1:
 * a 1v1 call's fees (the user's own prices, which a caller of his pays, and the target's, target*), the
 * call placed on a channel of its own and rung at the callee (push 82000 voice, 81000 video), answered
 * by the callee (the caller is told it began, 82003 / 81003, and both that it is charged from now,
 * 82005 / 81005, once both are in the call's voice channel, as Agora's cloud tells the server) or
 * refused (the caller is told, 82001 / 81001), and its end by either party (the other is told, 82002 /
 * 81002, with the seconds it was charged and the callee's income). While it is charged, the caller pays
 * the callee's price of its type for each minute begun (the first as charging starts) from his gold, and
 * the callee gets it as diamonds (a diamond to a coin), both told (82004 / 81004, the income so far);
 * a caller who can't pay the next minute ends it for both (82002 / 81002, exitReason 1).
 * room.RoomExtObj RoomGroupChatList: the group chats opened for the user's room (ids the IM groups take),
 * each to be created (status 2) until its creator has given it its avatar (the create screen's
 * upload, which comes before the IM group is made), then open (3).
 */
public class ImFunctions {
    /** The server's price steps, in coins; all open to every user here. */
    static final int[] PRICE_STEPS = {0, 10, 20, 50};
    static final int[] PRICE_TYPES = {1, 2, 3};
    static final int RET_BAD_PRICE = 1101;
    static final int RET_NO_CALL = 1102;
    static final int RET_BAD_SETTING = 1103;
    static final int RET_CALL_NOT_ALLOWED = 1104;
    static final int ALLOW_EVERYONE = 1;
    static final int ALLOW_FRIENDS = 2;
    static final int ALLOW_NO_ONE = 3;
    static final String CALL_SERVANT = "callsvc.CallSvcExtObj";
    /** The voice channels' app id: the RTC stand-in has one engine for all. */
    static final String RTC_APP_ID = "local";
    static final int VOICE = 2;
    static final int PUSH_CALL = 1000;
    static final int PUSH_REFUSED = 1001;
    static final int PUSH_ENDED = 1002;
    static final int PUSH_BEGUN = 1003;
    static final int PUSH_PAID = 1004;
    static final int PUSH_CHARGED = 1005;
    static final int EXIT_NORMAL = 3;
    static final int EXIT_NO_GOLD = 1;
    static final int GROUP_TO_CREATE = 2;
    static final int GROUP_OPEN = 3;
    /** A mail's cmdId when it carries a system notice (the system messages' mails and push). */
    static final int SYSTEM_NOTICE = 101001;

    private final AppServer server;
    private final Map<Long, String> sigs = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, Integer>> prices = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, Integer>> permissions = new ConcurrentHashMap<>();
    private final Map<Long, List<JmUserExt.JmMailMsg>> mailboxes = new ConcurrentHashMap<>();
    private final Map<Long, Long> lastRead = new ConcurrentHashMap<>();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final Map<Long, List<Long>> roomGroupChats = new ConcurrentHashMap<>();
    private final AtomicLong nextGroupId = new AtomicLong(800000);
    private final ScheduledExecutorService minutes = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "appserver-calls");
        t.setDaemon(true);
        return t;
    });

    /**
     * A 1v1 call: who calls whom, voice (2) or video, when it was placed, answered, charged and ended (0 until
     * then), and who of the two is in its voice channel; the callee's income from it in diamonds, why it ended
     * (EXIT_*) and its minutes' charge while it is charged.
     */
    public static class Call {
        public final long caller;
        public final long callee;
        public final int type;
        public final long placedAt = System.currentTimeMillis();
        public volatile long acceptedAt;
        public volatile long chargedAt;
        public volatile long endedAt;
        public volatile boolean refused;
        public volatile long diamond;
        volatile int exitReason = EXIT_NORMAL;
        ScheduledFuture<?> charging;
        /** the uids in the call's voice channel: the users' ids as their apps join with them */
        final Set<Integer> inChannel = ConcurrentHashMap.newKeySet();

        Call(long caller, long callee, int type) {
            this.caller = caller;
            this.callee = callee;
            this.type = type;
        }
    }

    ImFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register("friend.FriendExtObj", "userSig", this::userSig);
        server.register(UserFunctions.SERVANT, "UserCallAndImPriceSettingInfo", this::priceSettingInfo);
        server.register(UserFunctions.SERVANT, "UserCallAndImPriceSetting", this::priceSetting);
        server.register(UserFunctions.SERVANT, "UserCallAndImSettingInfo", this::permissionInfo);
        server.register(UserFunctions.SERVANT, "UserCallAndImSetting", this::permissionSetting);
        server.register("friend.FriendExtObj", "QueryPrivateSetting", this::privateSetting);
        server.register(UserFunctions.SERVANT, "ReadMail", this::readMail);
        server.register(UserFunctions.SERVANT, "LastMail", this::lastMail);
        server.register(UserFunctions.SERVANT, "UnReadMail", this::unreadMail);
        server.register(CALL_SERVANT, "CallSetting1V1", this::callSetting);
        server.register(CALL_SERVANT, "CallOther1V1", this::callOther);
        server.register(CALL_SERVANT, "AcceptCall1V1", this::acceptCall);
        server.register(CALL_SERVANT, "RefuseCall1V1", this::refuseCall);
        server.register(CALL_SERVANT, "OverThisCall1V1", this::overThisCall);
        server.register("room.RoomExtObj", "RoomGroupChatList", this::roomGroupChatList);
        RtcEngine.notifyTo(this::joined);
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private JmFriendExt.JmUserSigRes userSig(ServantPacket packet, Session session) throws ServantError {
        JmFriendExt.JmUserSigRes rsp = new JmFriendExt.JmUserSigRes();
        rsp.sig = sigs.computeIfAbsent(caller(session), uid -> UUID.randomUUID().toString());
        return rsp;
    }

    private Map<Integer, Integer> pricesOf(long uid) {
        return prices.computeIfAbsent(uid, u -> new ConcurrentHashMap<>());
    }

    private JmUserExt.UserCallAndImPriceSettingInfoRes priceSettingInfo(ServantPacket packet, Session session) throws ServantError {
        Map<Integer, Integer> mine = pricesOf(caller(session));
        JmUserExt.UserCallAndImPriceSettingInfoRes rsp = new JmUserExt.UserCallAndImPriceSettingInfoRes();
        rsp.item = new JmUserExt.UserCallAndImSettingPriceBaseInfo[PRICE_TYPES.length];
        for (int i = 0; i < PRICE_TYPES.length; i++) {
            JmUserExt.UserCallAndImSettingPriceBaseInfo info = new JmUserExt.UserCallAndImSettingPriceBaseInfo();
            info.type = PRICE_TYPES[i];
            info.price = mine.getOrDefault(info.type, 0);
            info.basePriceItem = new JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem[PRICE_STEPS.length];
            for (int j = 0; j < PRICE_STEPS.length; j++) {
                JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem step = new JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem();
                step.price = PRICE_STEPS[j];
                step.unlocked = true;
                info.basePriceItem[j] = step;
            }
            rsp.item[i] = info;
        }
        return rsp;
    }

    private JmUserExt.UserCallAndImPriceSettingRes priceSetting(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Map<Integer, Integer> mine = pricesOf(caller(session));
        JmUserExt.UserCallAndImPriceSettingReq req = MessageNano.mergeFrom(new JmUserExt.UserCallAndImPriceSettingReq(), packet.req);
        for (JmUserExt.UserCallAndImSettingPriceItem item : req.item) {
            boolean step = false;
            for (int price : PRICE_STEPS) {
                step |= price == item.price;
            }
            if (!step || item.type < 1 || item.type > PRICE_TYPES.length) {
                throw new ServantError(RET_BAD_PRICE, "no price " + item.price + " for type " + item.type);
            }
        }
        for (JmUserExt.UserCallAndImSettingPriceItem item : req.item) {
            mine.put(item.type, item.price);
        }
        return new JmUserExt.UserCallAndImPriceSettingRes();
    }

    /** Who may reach the user this way (1 message, 2 voice call, 3 video call): ALLOW_EVERYONE, _FRIENDS or _NO_ONE. */
    public int permission(long uid, int type) {
        return permissions.computeIfAbsent(uid, u -> new ConcurrentHashMap<>()).getOrDefault(type, ALLOW_EVERYONE);
    }

    /** Whether the user's setting lets the caller reach the user this way. */
    boolean allows(long uid, int type, long caller) {
        int stat = permission(uid, type);
        return stat == ALLOW_EVERYONE || (stat == ALLOW_FRIENDS && server.friends.type(uid, caller) == 2);
    }

    private JmUserExt.UserCallAndImSettingInfoRes permissionInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.UserCallAndImSettingInfoReq req = MessageNano.mergeFrom(new JmUserExt.UserCallAndImSettingInfoReq(), packet.req);
        long of = req.targetId > 0 ? req.targetId : uid;
        JmUserExt.UserCallAndImSettingInfoRes rsp = new JmUserExt.UserCallAndImSettingInfoRes();
        rsp.item = new JmUserExt.UserCallAndImSettingItem[PRICE_TYPES.length];
        for (int i = 0; i < PRICE_TYPES.length; i++) {
            rsp.item[i] = new JmUserExt.UserCallAndImSettingItem();
            rsp.item[i].type = PRICE_TYPES[i];
            rsp.item[i].stat = permission(of, PRICE_TYPES[i]);
        }
        return rsp;
    }

    /** Who may message the chat's other user (privateOptions) and the caller (myOptions). */
    private JmFriendExt.QueryPrivateSettingRes privateSetting(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.QueryPrivateSettingReq req = MessageNano.mergeFrom(new JmFriendExt.QueryPrivateSettingReq(), packet.req);
        JmFriendExt.QueryPrivateSettingRes rsp = new JmFriendExt.QueryPrivateSettingRes();
        rsp.privateOptions = permission(req.targetPlayerId, 1);
        rsp.myOptions = permission(uid, 1);
        return rsp;
    }

    private JmUserExt.UserCallAndImSettingRes permissionSetting(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.UserCallAndImSettingReq req = MessageNano.mergeFrom(new JmUserExt.UserCallAndImSettingReq(), packet.req);
        for (JmUserExt.UserCallAndImSettingItem item : req.item) {
            // messages can't be closed to all: only calls have "no one"
            if (item.type < 1 || item.type > PRICE_TYPES.length || item.stat < ALLOW_EVERYONE
                    || item.stat > (item.type == 1 ? ALLOW_FRIENDS : ALLOW_NO_ONE)) {
                throw new ServantError(RET_BAD_SETTING, "no setting " + item.stat + " for type " + item.type);
            }
        }
        for (JmUserExt.UserCallAndImSettingItem item : req.item) {
            permissions.computeIfAbsent(uid, u -> new ConcurrentHashMap<>()).put(item.type, item.stat);
        }
        return new JmUserExt.UserCallAndImSettingRes();
    }

    /** Puts a mail (cmdId and its message) into the user's mailbox, sent now, and pushes it to him online. */
    public void mail(long uid, int cmdId, MessageNano message) {
        JmUserExt.JmMailMsg mail = new JmUserExt.JmMailMsg();
        mail.cmdId = cmdId;
        mail.createAt = (int) (System.currentTimeMillis() / 1000);
        if (message instanceof JmSystemExt.JmSystemMsgNotice) {
            ((JmSystemExt.JmSystemMsgNotice) message).sendTime = mail.createAt;
        }
        mail.data = MessageNano.toByteArray(message);
        mailboxes.computeIfAbsent(uid, u -> new CopyOnWriteArrayList<>()).add(0, mail);
        server.push(uid, cmdId, message);
    }

    /** The time up to which the user said they have read their mails (LastMail). */
    public long lastReadTime(long uid) {
        return lastRead.getOrDefault(uid, 0L);
    }

    private JmUserExt.JmReadMailRes readMail(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.JmReadMailReq req = MessageNano.mergeFrom(new JmUserExt.JmReadMailReq(), packet.req);
        List<JmUserExt.JmMailMsg> newer = new ArrayList<>();
        for (JmUserExt.JmMailMsg mail : mailboxes.getOrDefault(uid, new ArrayList<>())) {
            if (mail.createAt > req.lastReadTime) {
                newer.add(mail);
            }
        }
        JmUserExt.JmReadMailRes rsp = new JmUserExt.JmReadMailRes();
        rsp.list = newer.toArray(new JmUserExt.JmMailMsg[0]);
        return rsp;
    }

    /** The system notices (mails of SYSTEM_NOTICE) the user has not read: their count, the newest one's text and time. */
    private JmUserExt.UnReadMailRes unreadMail(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.UnReadMailRes rsp = new JmUserExt.UnReadMailRes();
        for (JmUserExt.JmMailMsg mail : mailboxes.getOrDefault(uid, new ArrayList<>())) {
            if (mail.cmdId != SYSTEM_NOTICE || mail.createAt <= lastReadTime(uid)) {
                continue;
            }
            if (rsp.unreadCount++ == 0) {
                rsp.lastMailText = JmSystemExt.JmSystemMsgNotice.parseFrom(mail.data).msg;
                rsp.lastSendTime = mail.createAt;
            }
        }
        return rsp;
    }

    private JmUserExt.JmLastMailRes lastMail(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.JmLastMailReq req = MessageNano.mergeFrom(new JmUserExt.JmLastMailReq(), packet.req);
        lastRead.merge(uid, req.lastReadTime, Math::max);
        return new JmUserExt.JmLastMailRes();
    }

    /** The calls placed, by channel. */
    public Map<String, Call> calls() {
        return calls;
    }

    private JmCallsvcExt.CallSetting1V1Res callSetting(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Map<Integer, Integer> mine = pricesOf(caller(session));
        JmCallsvcExt.CallSetting1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.CallSetting1V1Req(), packet.req);
        Map<Integer, Integer> theirs = pricesOf(req.targetId);
        JmCallsvcExt.CallSetting1V1Res rsp = new JmCallsvcExt.CallSetting1V1Res();
        rsp.enableVoice = allows(req.targetId, 2, session.uid);
        rsp.enableVideo = allows(req.targetId, 3, session.uid);
        rsp.voiceCallFee = mine.getOrDefault(2, 0);
        rsp.callFee = mine.getOrDefault(3, 0);
        rsp.targetVoiceCallFee = theirs.getOrDefault(2, 0);
        rsp.targetCallFee = theirs.getOrDefault(3, 0);
        return rsp;
    }

    private JmCallsvcExt.CallOther1V1Res callOther(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmCallsvcExt.CallOther1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.CallOther1V1Req(), packet.req);
        return call(caller(session), req.targetId, req.cType, req.cFrom);
    }

    /** The caller places a call (voice 2, else video) to the callee: it rings at the callee. */
    public JmCallsvcExt.CallOther1V1Res call(long uid, long targetId, int type, int from) throws ServantError {
        if (server.accounts.byId(targetId) == null || targetId == uid) {
            throw new ServantError(RET_NO_CALL, "no user " + targetId + " to call");
        }
        if (!allows(targetId, type == VOICE ? 2 : 3, uid)) {
            throw new ServantError(RET_CALL_NOT_ALLOWED, "user " + targetId + " takes no such call from " + uid);
        }
        JmCallsvcExt.CallOther1V1Res rsp = new JmCallsvcExt.CallOther1V1Res();
        rsp.channel = UUID.randomUUID().toString();
        rsp.token = UUID.randomUUID().toString();
        rsp.appId = RTC_APP_ID;
        rsp.cFrom = from;
        rsp.payId = uid;
        rsp.incomeId = targetId;
        Call call = new Call(uid, targetId, type);
        calls.put(rsp.channel, call);
        server.push(targetId, push(call, PUSH_CALL), message(call, rsp.channel));
        return rsp;
    }

    private static int push(Call call, int step) {
        return (call.type == VOICE ? 82000 : 81000) + step - PUSH_CALL;
    }

    /** The call's step as the server tells it: who calls, on which channel, who pays, how long it lasted. */
    private JmCallsvcExt.CallToMsg message(Call call, String channel) {
        JmCallsvcExt.CallToMsg msg = new JmCallsvcExt.CallToMsg();
        msg.channel = channel;
        msg.callerId = call.caller;
        Accounts.User caller = server.accounts.byId(call.caller);
        msg.callerName = caller == null ? "" : caller.nickname;
        msg.callerHeader = "";
        msg.payId = call.caller;
        msg.incomeId = call.callee;
        msg.calling = call.acceptedAt > 0;
        msg.diamond = call.diamond;
        if (call.endedAt > 0 && call.acceptedAt > 0) {
            msg.duration = call.chargedAt > 0 ? (int) ((call.endedAt - call.chargedAt) / 1000) : 0;
            msg.exitReason = call.exitReason;
        }
        return msg;
    }

    /** The call of this channel that the user is the callee of and that still rings. */
    private Call ringing(long uid, String channel) throws ServantError {
        Call call = calls.get(channel);
        if (call == null || call.callee != uid || call.acceptedAt > 0 || call.endedAt > 0) {
            throw new ServantError(RET_NO_CALL, "no call " + channel + " ringing");
        }
        return call;
    }

    private JmCallsvcExt.AcceptCall1V1Res acceptCall(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmCallsvcExt.AcceptCall1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.AcceptCall1V1Req(), packet.req);
        return accept(caller(session), req.channel);
    }

    /** The callee answers: the call begins, and both join its voice channel. */
    public JmCallsvcExt.AcceptCall1V1Res accept(long uid, String channel) throws ServantError {
        Call call = ringing(uid, channel);
        call.acceptedAt = System.currentTimeMillis();
        server.push(call.caller, push(call, PUSH_BEGUN), message(call, channel));
        JmCallsvcExt.AcceptCall1V1Res rsp = new JmCallsvcExt.AcceptCall1V1Res();
        rsp.appId = RTC_APP_ID;
        rsp.token = UUID.randomUUID().toString();
        return rsp;
    }

    /** Agora's cloud tells that a user joined a channel: an answered call is charged from when both are in it. */
    private void joined(String channel, int uid) {
        Call call = channel == null ? null : calls.get(channel);
        if (call == null || ((int) call.caller != uid && (int) call.callee != uid)) {
            return;
        }
        call.inChannel.add(uid);
        if (call.acceptedAt == 0 || call.endedAt > 0 || call.chargedAt > 0 || call.inChannel.size() < 2) {
            return;
        }
        call.chargedAt = System.currentTimeMillis();
        server.push(call.caller, push(call, PUSH_CHARGED), message(call, channel));
        server.push(call.callee, push(call, PUSH_CHARGED), message(call, channel));
        int price = pricesOf(call.callee).getOrDefault(call.type == VOICE ? 2 : 3, 0);
        if (price > 0) {
            synchronized (call) {
                call.charging = minutes.scheduleAtFixedRate(() -> charge(call, channel, price), 0, 1, TimeUnit.MINUTES);
            }
        }
    }

    /** A minute begun: the caller pays the price, the callee gets it as diamonds; a caller short of it ends the call for both. */
    private void charge(Call call, String channel, int price) {
        synchronized (call) {
            if (call.endedAt > 0) {
                call.charging.cancel(false);
                return;
            }
            if (!server.assets.change(call.caller, -price, 0, AssetsFunctions.LOG_CREDIT, "Call")) {
                call.exitReason = EXIT_NO_GOLD;
                call.endedAt = System.currentTimeMillis();
                call.charging.cancel(false);
                server.push(call.caller, push(call, PUSH_ENDED), message(call, channel));
                server.push(call.callee, push(call, PUSH_ENDED), message(call, channel));
                return;
            }
            server.assets.change(call.callee, 0, price, AssetsFunctions.LOG_CREDIT, "Call");
            call.diamond += price;
        }
        server.push(call.caller, push(call, PUSH_PAID), message(call, channel));
        server.push(call.callee, push(call, PUSH_PAID), message(call, channel));
    }

    private JmCallsvcExt.RefuseCall1V1Res refuseCall(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmCallsvcExt.RefuseCall1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.RefuseCall1V1Req(), packet.req);
        refuse(caller(session), req.channel);
        return new JmCallsvcExt.RefuseCall1V1Res();
    }

    /** The callee refuses: the call is over and the caller is told. */
    public void refuse(long uid, String channel) throws ServantError {
        Call call = ringing(uid, channel);
        call.refused = true;
        call.endedAt = System.currentTimeMillis();
        server.push(call.caller, push(call, PUSH_REFUSED), message(call, channel));
    }

    private JmCallsvcExt.OverThisCall1V1Res overThisCall(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmCallsvcExt.OverThisCall1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.OverThisCall1V1Req(), packet.req);
        end(caller(session), req.channel);
        return new JmCallsvcExt.OverThisCall1V1Res();
    }

    /** Either party ends the call (the caller's cancel while it rings, or a hang-up): the other is told. */
    public void end(long uid, String channel) throws ServantError {
        Call call = calls.get(channel);
        if (call == null || (call.caller != uid && call.callee != uid)) {
            throw new ServantError(RET_NO_CALL, "no call " + channel);
        }
        synchronized (call) {
            if (call.endedAt == 0) {
                call.endedAt = System.currentTimeMillis();
                if (call.charging != null) {
                    call.charging.cancel(false);
                }
                server.push(call.caller == uid ? call.callee : call.caller, push(call, PUSH_ENDED), message(call, channel));
            }
        }
    }

    /** Opens a group chat for the user's room, as the server does for a room owner; its new group id. */
    public long openRoomGroupChat(long uid) {
        long groupId = nextGroupId.incrementAndGet();
        roomGroupChats.computeIfAbsent(uid, u -> new CopyOnWriteArrayList<>()).add(groupId);
        return groupId;
    }

    private JmRoomExt.RoomGroupChatListRes roomGroupChatList(ServantPacket packet, Session session) throws ServantError {
        List<Long> mine = roomGroupChats.getOrDefault(caller(session), new ArrayList<>());
        JmRoomExt.RoomGroupChatListRes rsp = new JmRoomExt.RoomGroupChatListRes();
        rsp.list = new JmRoomExt.RoomGroupChatListRes.RoomGroupChatListItem[mine.size()];
        for (int i = 0; i < mine.size(); i++) {
            JmRoomExt.RoomGroupChatListRes.RoomGroupChatListItem item = new JmRoomExt.RoomGroupChatListRes.RoomGroupChatListItem();
            item.groupId = mine.get(i);
            item.status = server.uploads.groupAvatar(item.groupId) == null ? GROUP_TO_CREATE : GROUP_OPEN;
            rsp.list[i] = item;
        }
        return rsp;
    }
}
