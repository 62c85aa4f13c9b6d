// Stand-in of the app's server (a host that can't be had): the gift servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashMap;

import app.account2.FirstLoginFlag;
import app.account2.PlayerDayStatus;
import pb.nano.JmGiftExt;
import servant.ServantPacket;

/**
 * gift.GiftExtObj: the gifts on sale (GetGiftConfig, one tab of them; a room offers them all,
 * GetRoomGift) and a gift presented to a user. The server holds each gift's name and price, each
 * user's gold and whether he ever recharged (uauth IsFirstCharge), and every gift presented (who
 * to whom, in which room, worth how much gold, when), which the rooms' ranks count. A present
 * takes price times number from the sender's gold, or is refused with the no-money answer the
 * app knows when the gold is short.
 */
public class GiftFunctions {
    static final String SERVANT = "gift.GiftExtObj";
    static final int RET_NO_MONEY = 32001;
    static final int RET_NO_GIFT = 32010;
    /** The one tab of gifts (classify) the server offers. */
    static final int CLASSIFY = 1;

    /** A gift presented: from, to, in which room (0: none), its worth in gold, when (ms). */
    static final class Sent {
        final long from;
        final long to;
        final long roomId;
        final long gold;
        final long at;

        Sent(long from, long to, long roomId, long gold, long at) {
            this.from = from;
            this.to = to;
            this.roomId = roomId;
            this.gold = gold;
            this.at = at;
        }
    }

    private final AppServer server;
    private final Map<Integer, Integer> prices = new LinkedHashMap<>();
    private final Map<Integer, String> names = new HashMap<>();
    private final Map<Long, Long> gold = new HashMap<>();
    private final Set<Long> recharged = new HashSet<>();
    private final List<Sent> sent = new ArrayList<>();

    GiftFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "Present", this::present);
        server.register(SERVANT, "GetGiftConfig", this::giftConfig);
        server.register(SERVANT, "GetRoomGift", this::roomGift);
        server.register(SERVANT, "GetGiftDynamic", (packet, session) -> new JmGiftExt.JmGiftDynamicRes());
        server.register("uauth.AuthExtObj", "IsFirstCharge", this::isFirstCharge);
    }

    /** Puts a gift on sale at a price in gold. */
    public synchronized void sell(int giftId, int price) {
        sell(giftId, "gift" + giftId, price);
    }

    /** Puts a gift of this name on sale at a price in gold. */
    public synchronized void sell(int giftId, String name, int price) {
        prices.put(giftId, price);
        names.put(giftId, name);
    }

    /** What a recharge does: gold added to the user's. */
    public synchronized void recharge(long uid, long amount) {
        gold.merge(uid, amount, Long::sum);
        recharged.add(uid);
    }

    public synchronized long gold(long uid) {
        return gold.getOrDefault(uid, 0L);
    }

    /** Gold the user pays (false, nothing paid, if he has less); a negative amount is paid to him. */
    synchronized boolean pay(long uid, long amount) {
        if (gold(uid) < amount) {
            return false;
        }
        gold.put(uid, gold(uid) - amount);
        return true;
    }

    /** The gifts presented so far, oldest first. */
    synchronized List<Sent> sent() {
        return new ArrayList<>(sent);
    }

    private synchronized JmGiftExt.JmGiftConfigRes giftConfig(ServantPacket packet, Session session) {
        JmGiftExt.JmGiftConfigRes rsp = new JmGiftExt.JmGiftConfigRes();
        JmGiftExt.JmGiftClassify tab = new JmGiftExt.JmGiftClassify();
        tab.id = CLASSIFY;
        tab.name = "gifts";
        tab.showPlace = 1;
        tab.isDefault = true;
        rsp.classifyList = new JmGiftExt.JmGiftClassify[] {tab};
        rsp.gifts = prices.entrySet().stream().map(sale -> {
            JmGiftExt.JmGiftConfigItem item = new JmGiftExt.JmGiftConfigItem();
            item.giftId = sale.getKey();
            item.price = sale.getValue();
            item.name = names.get(sale.getKey());
            item.classify = CLASSIFY;
            item.showInRoom = true;
            item.giftNumber = new int[] {1};
            return item;
        }).toArray(JmGiftExt.JmGiftConfigItem[]::new);
        return rsp;
    }

    /** The gifts a room offers: all on sale. */
    private synchronized JmGiftExt.JmGiftRoomGiftRes roomGift(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmGiftExt.JmGiftRoomGiftReq req = MessageNano.mergeFrom(new JmGiftExt.JmGiftRoomGiftReq(), packet.req);
        JmGiftExt.JmGiftRoomGiftRes rsp = new JmGiftExt.JmGiftRoomGiftRes();
        rsp.roomId = req.roomId;
        rsp.list = prices.keySet().stream().mapToInt(Integer::intValue).toArray();
        return rsp;
    }

    /** Whether the user has not recharged yet (his first recharge is still to come). */
    private synchronized FirstLoginFlag isFirstCharge(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        PlayerDayStatus req = MessageNano.mergeFrom(new PlayerDayStatus(), packet.req);
        FirstLoginFlag rsp = new FirstLoginFlag();
        rsp.isFirst = !recharged.contains(req.playerId == 0 ? uid : req.playerId);
        return rsp;
    }

    private synchronized JmGiftExt.JmGiftPresentRes present(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmGiftExt.JmGiftPresentReq req = MessageNano.mergeFrom(new JmGiftExt.JmGiftPresentReq(), packet.req);
        Integer price = prices.get(req.giftEntry);
        if (price == null || server.accounts.byId(req.toId) == null || req.giftNum <= 0) {
            throw new ServantError(RET_NO_GIFT, "no gift " + req.giftEntry + " for " + req.toId);
        }
        long cost = (long) price * req.giftNum;
        if (gold(uid) < cost) {
            throw new ServantError(RET_NO_MONEY, "not enough gold");
        }
        gold.put(uid, gold(uid) - cost);
        RoomFunctions.Room room = req.ifOutsideRoom ? null : server.rooms.roomOfOrNull(uid);
        sent.add(new Sent(uid, req.toId, room == null ? 0 : room.id, cost, System.currentTimeMillis()));
        Accounts.User sender = server.accounts.byId(uid);
        JmGiftExt.JmGiftPresentRes rsp = new JmGiftExt.JmGiftPresentRes();
        rsp.id = uid;
        rsp.name = sender == null ? "" : sender.nickname;
        rsp.toIds = new long[] {req.toId};
        rsp.giftEntry = req.giftEntry;
        rsp.giftNum = req.giftNum;
        return rsp;
    }
}
