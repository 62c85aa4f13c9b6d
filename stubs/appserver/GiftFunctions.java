// Stand-in of the app's server (a host that can't be had): the gift servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmGiftExt;
import servant.ServantPacket;

/**
 * gift.GiftExtObj: a gift presented to a user. The server holds each gift's price, and each
 * user's gold in AssetsFunctions; a present takes price times number from the sender's gold, or is
 * refused with the no-money answer the app knows when the gold is short. Each present is kept (the
 * hall's ranks count them).
 */
public class GiftFunctions {
    static final String SERVANT = "gift.GiftExtObj";
    static final int RET_NO_MONEY = 32001;
    static final int RET_NO_GIFT = 32010;

    private final AppServer server;
    private final Map<Integer, Integer> prices = new HashMap<>();
    private final List<Presented> presents = new ArrayList<>();

    /** A present made: who gave whom how many of which gift, for how much gold, when (ms). */
    public static class Presented {
        public final long from;
        public final long to;
        public final int gift;
        public final int num;
        public final long cost;
        public final long time = System.currentTimeMillis();

        Presented(long from, long to, int gift, int num, long cost) {
            this.from = from;
            this.to = to;
            this.gift = gift;
            this.num = num;
            this.cost = cost;
        }
    }

    GiftFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "Present", this::present);
    }

    /** Puts a gift on sale at a price in gold. */
    public synchronized void sell(int giftId, int price) {
        prices.put(giftId, price);
    }

    /** What a recharge does: gold added to the user's. */
    public synchronized void recharge(long uid, long amount) {
        server.assets.recharge(uid, amount, null);
    }

    /** Keeps a present made (as Present does once it is paid). */
    public synchronized void presented(long from, long to, int gift, int num, long cost) {
        presents.add(new Presented(from, to, gift, num, cost));
    }

    synchronized List<Presented> presents() {
        return new ArrayList<>(presents);
    }

    public synchronized long gold(long uid) {
        return server.assets.gold(uid);
    }

    private synchronized JmGiftExt.JmGiftPresentRes present(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        JmGiftExt.JmGiftPresentReq req = MessageNano.mergeFrom(new JmGiftExt.JmGiftPresentReq(), packet.req);
        Integer price = prices.get(req.giftEntry);
        if (price == null || server.accounts.byId(req.toId) == null || req.giftNum <= 0) {
            throw new ServantError(RET_NO_GIFT, "no gift " + req.giftEntry + " for " + req.toId);
        }
        long cost = (long) price * req.giftNum;
        if (!server.assets.change(session.uid, -cost, 0, AssetsFunctions.LOG_GIFT, "Gift")) {
            throw new ServantError(RET_NO_MONEY, "not enough gold");
        }
        presented(session.uid, req.toId, req.giftEntry, req.giftNum, cost);
        server.zones.presented(session.uid, req.toId, req.giftEntry, req.giftNum, cost);
        Accounts.User sender = server.accounts.byId(session.uid);
        JmGiftExt.JmGiftPresentRes rsp = new JmGiftExt.JmGiftPresentRes();
        rsp.id = session.uid;
        rsp.name = sender == null ? "" : sender.nickname;
        rsp.toIds = new long[] {req.toId};
        rsp.giftEntry = req.giftEntry;
        rsp.giftNum = req.giftNum;
        return rsp;
    }
}
