// Stand-in of the app's server (a host that can't be had): the IM and call calls of a logged-in user. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import pb.nano.JmCallsvcExt;
import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * friend.FriendExtObj userSig: the signature the IM SDK logs in with (the IM stand-in checks none);
 * user.UserExtObj UserCallAndImPriceSettingInfo / UserCallAndImPriceSetting: the price a user asks
 * for a message (type 1), a voice call minute (2) and a video call minute (3), chosen from the
 * server's price steps; a new user is free on all three. ReadMail / LastMail: the user's mailbox
 * (system notices and other mails, newest first) and the time up to which the user has read it.
 * callsvc.CallSvcExtObj CallSetting1V1 / CallOther1V1 / OverThisCall1V1: a 1v1 call's fees (the
 * callee's prices), the call placed on a channel of its own, and its end by either party.
 * room.RoomExtObj RoomGroupChatList: the group chats opened for the user's room (ids the IM groups take).
 */
public class ImFunctions {
    /** The server's price steps, in coins; all open to every user here. */
    static final int[] PRICE_STEPS = {0, 10, 20, 50};
    static final int[] PRICE_TYPES = {1, 2, 3};
    static final int RET_BAD_PRICE = 1101;
    static final int RET_NO_CALL = 1102;
    static final String CALL_SERVANT = "callsvc.CallSvcExtObj";

    private final AppServer server;
    private final Map<Long, String> sigs = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, Integer>> prices = new ConcurrentHashMap<>();
    private final Map<Long, List<JmUserExt.JmMailMsg>> mailboxes = new ConcurrentHashMap<>();
    private final Map<Long, Long> lastRead = new ConcurrentHashMap<>();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final Map<Long, List<Long>> roomGroupChats = new ConcurrentHashMap<>();
    private final AtomicLong nextGroupId = new AtomicLong(800000);

    /** A 1v1 call: who calls whom, voice (2) or video, and when it was placed and ended (0 while on). */
    public static class Call {
        public final long caller;
        public final long callee;
        public final int type;
        public final long placedAt = System.currentTimeMillis();
        public volatile long endedAt;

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
        server.register(UserFunctions.SERVANT, "ReadMail", this::readMail);
        server.register(UserFunctions.SERVANT, "LastMail", this::lastMail);
        server.register(CALL_SERVANT, "CallSetting1V1", this::callSetting);
        server.register(CALL_SERVANT, "CallOther1V1", this::callOther);
        server.register(CALL_SERVANT, "OverThisCall1V1", this::overThisCall);
        server.register("room.RoomExtObj", "RoomGroupChatList", this::roomGroupChatList);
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

    /** Puts a mail (cmdId and its message) into the user's mailbox, sent now. */
    public void mail(long uid, int cmdId, MessageNano message) {
        JmUserExt.JmMailMsg mail = new JmUserExt.JmMailMsg();
        mail.cmdId = cmdId;
        mail.data = MessageNano.toByteArray(message);
        mail.createAt = (int) (System.currentTimeMillis() / 1000);
        mailboxes.computeIfAbsent(uid, u -> new CopyOnWriteArrayList<>()).add(0, mail);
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
        rsp.enableVoice = true;
        rsp.enableVideo = true;
        rsp.voiceCallFee = theirs.getOrDefault(2, 0);
        rsp.callFee = theirs.getOrDefault(3, 0);
        rsp.targetVoiceCallFee = mine.getOrDefault(2, 0);
        rsp.targetCallFee = mine.getOrDefault(3, 0);
        return rsp;
    }

    private JmCallsvcExt.CallOther1V1Res callOther(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmCallsvcExt.CallOther1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.CallOther1V1Req(), packet.req);
        if (server.accounts.byId(req.targetId) == null || req.targetId == uid) {
            throw new ServantError(RET_NO_CALL, "no user " + req.targetId + " to call");
        }
        JmCallsvcExt.CallOther1V1Res rsp = new JmCallsvcExt.CallOther1V1Res();
        rsp.channel = UUID.randomUUID().toString();
        rsp.token = UUID.randomUUID().toString();
        rsp.cFrom = req.cFrom;
        rsp.payId = uid;
        rsp.incomeId = req.targetId;
        calls.put(rsp.channel, new Call(uid, req.targetId, req.cType));
        return rsp;
    }

    private JmCallsvcExt.OverThisCall1V1Res overThisCall(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmCallsvcExt.OverThisCall1V1Req req = MessageNano.mergeFrom(new JmCallsvcExt.OverThisCall1V1Req(), packet.req);
        Call call = calls.get(req.channel);
        if (call == null || (call.caller != uid && call.callee != uid)) {
            throw new ServantError(RET_NO_CALL, "no call " + req.channel);
        }
        if (call.endedAt == 0) {
            call.endedAt = System.currentTimeMillis();
        }
        return new JmCallsvcExt.OverThisCall1V1Res();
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
            item.status = 1;
            rsp.list[i] = item;
        }
        return rsp;
    }
}
