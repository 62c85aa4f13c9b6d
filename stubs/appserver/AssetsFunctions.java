// Stand-in of the app's server (a host that can't be had): the assets servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.account2.DailyGoldRecord;
import app.account2.DailyGoldRecordList;
import app.account2.PayOrder;
import app.account2.PayTimePageInfo;
import pb.nano.JmAssetsExt;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * assets.AssetsExtObj: each user's coins (gold) and diamonds (gift tickets), as credited on the
 * server (credit, recharge), spent on gifts (GiftFunctions) and in the store (spend), exchanged (user.UserExtObj
 * DiamondChangCoin, a diamond for a coin), told to their owner (GetMoney), with each change logged
 * (ListUserGoldLog, ListUserTicketLog, newest first) and the recharges listed by day
 * (uauth.AuthExtObj UserPayRecord, the days before payTime, newest first); each change is pushed to
 * its owner (300101, the new balance), so that what the app shows stays current. Also each user's bag
 * (GetBag: the gifts he holds, as the magic cube's prizes put them there and his presents take them
 * out, each change pushed to him, 300102); the operator's asset collections (GetAssetsConf) and
 * effects (GetEffectConf), of which the stand-in holds none, are answered empty.
 */
public class AssetsFunctions {
    static final String SERVANT = "assets.AssetsExtObj";
    static final int RET_NO_MONEY = 32001;
    static final int LOG_RECHARGE = 1;
    static final int LOG_GIFT = 2;
    static final int LOG_EXCHANGE = 3;
    static final int LOG_CREDIT = 4;
    static final int LOG_STORE = 5;
    static final int PUSH_MONEY = 300101;
    static final int PUSH_BAG = 300102;
    private static final long DAY = 24 * 3600;

    private final AppServer server;

    private final Map<Long, JmAssetsExt.JmAssetsMoney> wallets = new ConcurrentHashMap<>();
    private final Map<Long, List<JmAssetsExt.GoldTicketChangeLog>> goldLogs = new ConcurrentHashMap<>();
    private final Map<Long, List<JmAssetsExt.GoldTicketChangeLog>> ticketLogs = new ConcurrentHashMap<>();
    private final Map<Long, List<PayOrder>> payments = new ConcurrentHashMap<>();
    /** Each user's bag: gift id to the number he holds. */
    private final Map<Long, Map<Integer, Integer>> bags = new ConcurrentHashMap<>();

    AssetsFunctions(AppServer server) {
        this.server = server;
        server.register(SERVANT, "GetMoney", this::getMoney);
        server.register(SERVANT, "ListUserGoldLog", (packet, session) -> log(goldLogs, session, new JmAssetsExt.ListUserGoldLogRes()));
        server.register(SERVANT, "ListUserTicketLog", (packet, session) -> log(ticketLogs, session, new JmAssetsExt.ListUserTicketLogRes()));
        server.register(UserFunctions.SERVANT, "DiamondChangCoin", this::diamondChangCoin);
        server.register("uauth.AuthExtObj", "UserPayRecord", this::userPayRecord);
        server.register(SERVANT, "GetBag", this::getBag);
        server.register(SERVANT, "GetAssetsConf", (packet, session) -> new JmAssetsExt.JmGetAssetsConfRes());
        server.register(SERVANT, "GetEffectConf", (packet, session) -> new JmAssetsExt.JmEffectConfigRes());
    }

    /** Adds num of the gift to the user's bag (negative: taken); refused when he holds fewer. */
    public boolean bag(long uid, int gift, int num) {
        Map<Integer, Integer> bag = bags.computeIfAbsent(uid, id -> new ConcurrentHashMap<>());
        JmCommonExt.JmBagItem item = new JmCommonExt.JmBagItem();
        synchronized (bag) {
            int held = bag.getOrDefault(gift, 0);
            if (held + num < 0) {
                return false;
            }
            bag.put(gift, held + num);
            item.giftId = gift;
            item.amount = held + num;
        }
        JmAssetsExt.JmAssetsBag push = new JmAssetsExt.JmAssetsBag();
        push.items = new JmCommonExt.JmBagItem[] {item};
        server.push(uid, PUSH_BAG, push);
        return true;
    }

    public int bagged(long uid, int gift) {
        return bags.getOrDefault(uid, Map.of()).getOrDefault(gift, 0);
    }

    private JmAssetsExt.JmAssetsBagRes getBag(ServantPacket packet, Session session) throws ServantError {
        Map<Integer, Integer> bag = bags.getOrDefault(caller(session), Map.of());
        List<JmCommonExt.JmBagItem> items = new ArrayList<>();
        synchronized (bag) {
            bag.forEach((gift, num) -> {
                JmCommonExt.JmBagItem item = new JmCommonExt.JmBagItem();
                item.giftId = gift;
                item.amount = num;
                items.add(item);
            });
        }
        JmAssetsExt.JmAssetsBagRes rsp = new JmAssetsExt.JmAssetsBagRes();
        rsp.items = items.toArray(new JmCommonExt.JmBagItem[0]);
        return rsp;
    }

    public void credit(long uid, int gold, int diamonds) {
        change(uid, gold, diamonds, LOG_CREDIT, "Credit");
    }

    /** A paid recharge: the gold added and the order listed. */
    public void recharge(long uid, long gold, String orderId) {
        change(uid, gold, 0, LOG_RECHARGE, "Recharge");
        PayOrder order = new PayOrder();
        order.payType = "Recharge";
        order.payTime = System.currentTimeMillis() / 1000L;
        order.orderId = orderId != null ? orderId : uid + "-" + order.payTime + "-" + gold;
        order.coin = gold;
        order.payStatus = 1;
        List<PayOrder> orders = payments.computeIfAbsent(uid, id -> new ArrayList<>());
        synchronized (orders) {
            orders.add(0, order);
        }
    }

    /** Adds the deltas (negative: taken) and logs them; refused when either balance would go below 0. */
    public boolean change(long uid, long gold, long diamonds, int type, String reason) {
        JmAssetsExt.JmAssetsMoney money = wallet(uid);
        JmAssetsExt.JmAssetsMoney now = new JmAssetsExt.JmAssetsMoney();
        synchronized (money) {
            if (money.gold + gold < 0 || money.giftTicket + diamonds < 0) {
                return false;
            }
            if (gold != 0) {
                log(goldLogs, uid, gold, money.gold, type, reason);
            }
            if (diamonds != 0) {
                log(ticketLogs, uid, diamonds, money.giftTicket, type, reason);
            }
            money.gold += gold;
            money.giftTicket += diamonds;
            now.gold = money.gold;
            now.giftTicket = money.giftTicket;
        }
        server.push(uid, PUSH_MONEY, now);
        return true;
    }

    private static void log(Map<Long, List<JmAssetsExt.GoldTicketChangeLog>> logs, long uid, long delta, long before, int type, String reason) {
        JmAssetsExt.GoldTicketChangeLog entry = new JmAssetsExt.GoldTicketChangeLog();
        entry.delta = delta;
        entry.beforeChange = before;
        entry.type = type;
        entry.reason = reason;
        entry.createAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        List<JmAssetsExt.GoldTicketChangeLog> log = logs.computeIfAbsent(uid, id -> new ArrayList<>());
        synchronized (log) {
            log.add(0, entry);
        }
    }

    /** Takes the amount from the user's gold; false, taking nothing, when the gold is short. */
    public boolean spend(long uid, long amount) {
        return amount >= 0 && change(uid, -amount, 0, LOG_STORE, "Store");
    }

    public int gold(long uid) {
        JmAssetsExt.JmAssetsMoney money = wallet(uid);
        synchronized (money) {
            return money.gold;
        }
    }

    private JmAssetsExt.JmAssetsMoney wallet(long uid) {
        return wallets.computeIfAbsent(uid, id -> new JmAssetsExt.JmAssetsMoney());
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private JmAssetsExt.JmAssetsMoneyRes getMoney(ServantPacket packet, Session session) throws ServantError {
        JmAssetsExt.JmAssetsMoneyRes rsp = new JmAssetsExt.JmAssetsMoneyRes();
        JmAssetsExt.JmAssetsMoney money = wallet(caller(session));
        rsp.money = new JmAssetsExt.JmAssetsMoney();
        synchronized (money) {
            rsp.money.gold = money.gold;
            rsp.money.giftTicket = money.giftTicket;
        }
        return rsp;
    }

    private <T extends MessageNano> T log(Map<Long, List<JmAssetsExt.GoldTicketChangeLog>> logs, Session session, T rsp) throws ServantError {
        List<JmAssetsExt.GoldTicketChangeLog> log = logs.getOrDefault(caller(session), new ArrayList<>());
        JmAssetsExt.GoldTicketChangeLog[] entries;
        synchronized (log) {
            entries = log.toArray(new JmAssetsExt.GoldTicketChangeLog[0]);
        }
        if (rsp instanceof JmAssetsExt.ListUserGoldLogRes) {
            ((JmAssetsExt.ListUserGoldLogRes) rsp).goldTicketChangeLog = entries;
        } else {
            ((JmAssetsExt.ListUserTicketLogRes) rsp).goldTicketChangeLog = entries;
        }
        return rsp;
    }

    private JmUserExt.JmDiamondChangCoinRes diamondChangCoin(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmDiamondChangCoinReq req = MessageNano.mergeFrom(new JmUserExt.JmDiamondChangCoinReq(), packet.req);
        if (req.diamond <= 0 || !change(caller(session), req.diamond, -req.diamond, LOG_EXCHANGE, "Diamond exchange")) {
            throw new ServantError(RET_NO_MONEY, "not enough diamonds");
        }
        return new JmUserExt.JmDiamondChangCoinRes();
    }

    private DailyGoldRecordList userPayRecord(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        PayTimePageInfo req = MessageNano.mergeFrom(new PayTimePageInfo(), packet.req);
        List<PayOrder> orders = payments.getOrDefault(caller(session), new ArrayList<>());
        List<DailyGoldRecord> days = new ArrayList<>();
        synchronized (orders) {
            for (PayOrder order : orders) {
                if (req.payTime > 0 && order.payTime >= req.payTime) {
                    continue;
                }
                DailyGoldRecord day = days.isEmpty() ? null : days.get(days.size() - 1);
                if (day == null || day.date != order.payTime / DAY * DAY) {
                    if (req.pageSize > 0 && days.size() == req.pageSize) {
                        break;
                    }
                    day = new DailyGoldRecord();
                    day.date = order.payTime / DAY * DAY;
                    day.items = new PayOrder[0];
                    days.add(day);
                }
                PayOrder[] items = java.util.Arrays.copyOf(day.items, day.items.length + 1);
                items[items.length - 1] = order;
                day.items = items;
                day.goldTotal += order.coin;
            }
        }
        DailyGoldRecordList rsp = new DailyGoldRecordList();
        rsp.datas = days.toArray(new DailyGoldRecord[0]);
        return rsp;
    }
}
