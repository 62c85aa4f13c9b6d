// Stand-in of the app's server (a host that can't be had): the magic cube (the crack-egg servant).
// Part of AppServer (registered by RoomPluginFunctions).
package appserver;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import pb.nano.JmCrackEggExt;
import servant.ServantPacket;

/**
 * crackegg.CrackEggExtObj: the magic cube's prizes and price (GetRuleMagic: the gifts the operator
 * put in its pool, the gold a turn costs) and its turns (CrackEgg: type 0, 1 and 2 turn it 1, 10 and
 * 100 times, paid from the wallet's gold; each turn wins one gift of the pool, at random, put into
 * the user's bag) and its
 * copywriting (CrackCopywriting: the file of the texts the operator gave it, its name among them,
 * under the resource host), and each user's turns, newest first (GetHisLogMsg, by page). Each turn
 * charges the user's cube (its power, up to the operator's full count); a full cube turns into the
 * super cube for the operator's time and starts charging again from 0 (GetShift: the power, the
 * full count, the super cube's time left and its whole time, in milliseconds).
 */
public class CrackEggFunctions {
    static final String SERVANT = "crackegg.CrackEggExtObj";
    static final int[] TURNS = {1, 10, 100};

    private final AppServer server;
    private int price = 200;
    private final List<Integer> pool = new ArrayList<>();
    /** The copywriting's file (under the resource host) and its version, none before the operator names it. */
    private String copywriting = "";
    private int copywritingVersion;
    /** Each user's gifts won (gift id to number). */
    private final Map<Long, Map<Integer, Long>> won = new HashMap<>();
    /** The power that fills a cube, and how long (ms) the super cube lasts then. */
    private int fullPower = 100;
    private long superTime = 10 * 60_000L;
    /** Each user's power, and when his super cube ends (ms). */
    private final Map<Long, Integer> power = new HashMap<>();
    private final Map<Long, Long> superUntil = new HashMap<>();
    /** Each user's turns, newest first. */
    private final Map<Long, List<JmCrackEggExt.LogMsgItem>> logs = new HashMap<>();

    CrackEggFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "GetRuleMagic", (packet, session) -> {
            JmCrackEggExt.GetRuleMagicRes rsp = new JmCrackEggExt.GetRuleMagicRes();
            synchronized (this) {
                rsp.everyGold = price;
                rsp.normalGift = pool.stream().mapToInt(Integer::intValue).toArray();
            }
            return rsp;
        });
        server.register(SERVANT, "CrackEgg", this::turn);
        server.register(SERVANT, "GetHisLogMsg", (packet, session) -> {
            JmCrackEggExt.HistoryLogMsgReq req = MessageNano.mergeFrom(new JmCrackEggExt.HistoryLogMsgReq(), packet.req);
            JmCrackEggExt.HistoryLogMsgRes rsp = new JmCrackEggExt.HistoryLogMsgRes();
            synchronized (this) {
                List<JmCrackEggExt.LogMsgItem> mine = logs.getOrDefault(RoomFunctions.caller(session), List.of());
                int from = Math.min(mine.size(), Math.max(0, req.page - 1) * req.pageSize);
                int to = Math.min(mine.size(), from + req.pageSize);
                rsp.msg = mine.subList(from, to).toArray(new JmCrackEggExt.LogMsgItem[0]);
                rsp.pageEnd = to == mine.size();
            }
            return rsp;
        });
        server.register(SERVANT, "GetShift", (packet, session) -> {
            long uid = RoomFunctions.caller(session);
            JmCrackEggExt.JmCrackEggShiftRes rsp = new JmCrackEggExt.JmCrackEggShiftRes();
            rsp.opType = 1;
            rsp.shift = new JmCrackEggExt.JmCrackEggShift();
            synchronized (this) {
                rsp.shift.num = power.getOrDefault(uid, 0);
                rsp.shift.maxNum = fullPower;
                rsp.shift.timeout = Math.max(0, superUntil.getOrDefault(uid, 0L) - System.currentTimeMillis());
                rsp.shift.shiftLen = superTime;
            }
            return rsp;
        });
        server.register(SERVANT, "CrackCopywriting", (packet, session) -> {
            JmCrackEggExt.JmCrackCopywritingRes rsp = new JmCrackEggExt.JmCrackCopywritingRes();
            synchronized (this) {
                rsp.keyword = String.valueOf(copywritingVersion);
                rsp.copywritingUrl = copywriting;
            }
            return rsp;
        });
    }

    /** The operator names the egg (the copywriting's name). */
    public synchronized void name(String name) {
        String file = "egg-copywriting-" + ++copywritingVersion + ".json";
        JsonObject texts = new JsonObject();
        texts.addProperty("name", name);
        server.splash.putFile(file, texts.toString().getBytes(StandardCharsets.UTF_8));
        copywriting = "ads/" + file;
    }

    /** The operator's cube: the gold a turn costs and the gifts it may give. */
    public synchronized void offer(int price, int... gifts) {
        this.price = price;
        pool.clear();
        for (int gift : gifts) {
            pool.add(gift);
        }
    }

    /** The operator's cube power: the turns that fill it, and how long (ms) the super cube lasts. */
    public synchronized void charge(int fullPower, long superTime) {
        this.fullPower = fullPower;
        this.superTime = superTime;
    }

    /** The gifts the user won (gift id to number). */
    public synchronized Map<Integer, Long> won(long uid) {
        return new HashMap<>(won.getOrDefault(uid, Map.of()));
    }

    private JmCrackEggExt.JmCrackEggRes turn(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmCrackEggExt.JmCrackEggReq req = MessageNano.mergeFrom(new JmCrackEggExt.JmCrackEggReq(), packet.req);
        int turns = TURNS[Math.max(0, Math.min(req.type, TURNS.length - 1))];
        Map<Integer, Long> prizes = new HashMap<>();
        synchronized (this) {
            if (pool.isEmpty()) {
                throw new ServantError(GiftFunctions.RET_NO_GIFT, "the cube has no prizes");
            }
            if (!server.assets.change(uid, -(long) price * turns, 0, AssetsFunctions.LOG_GIFT, "Magic cube")) {
                throw new ServantError(AssetsFunctions.RET_NO_MONEY, "not enough gold");
            }
            for (int i = 0; i < turns; i++) {
                prizes.merge(pool.get(ThreadLocalRandom.current().nextInt(pool.size())), 1L, Long::sum);
            }
            if (power.merge(uid, turns, Integer::sum) >= fullPower) {
                power.put(uid, 0);
                superUntil.put(uid, System.currentTimeMillis() + superTime);
            }
            Map<Integer, Long> mine = won.computeIfAbsent(uid, k -> new HashMap<>());
            prizes.forEach((gift, num) -> {
                mine.merge(gift, num, Long::sum);
                server.assets.bag(uid, gift, num.intValue());
            });
            JmCrackEggExt.LogMsgItem log = new JmCrackEggExt.LogMsgItem();
            log.nickName = server.accounts.byId(uid).nickname;
            log.crackType = req.type;
            log.crackTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            log.items = prizes.entrySet().stream().map(prize -> {
                JmCrackEggExt.HisItem item = new JmCrackEggExt.HisItem();
                item.giftId = prize.getKey();
                item.giftNum = prize.getValue().intValue();
                return item;
            }).toArray(JmCrackEggExt.HisItem[]::new);
            logs.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, log);
        }
        JmCrackEggExt.JmCrackEggRes rsp = new JmCrackEggExt.JmCrackEggRes();
        rsp.gold = server.assets.gold(uid);
        rsp.awards = prizes.entrySet().stream().map(prize -> {
            JmCrackEggExt.JmAward award = new JmCrackEggExt.JmAward();
            award.giftId = prize.getKey();
            award.giftNum = prize.getValue().intValue();
            return award;
        }).toArray(JmCrackEggExt.JmAward[]::new);
        return rsp;
    }
}
