// Stand-in of the app's server (a host that can't be had): the store, the best friends' shop and the
// privileges goods give. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmCommonExt;
import pb.nano.JmFriendExt;
import pb.nano.JmStoreExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * store.StoreExtObj: GetStoreConf lists the goods on sale with how many of each the player owns;
 * Buy takes price times number from the buyer's gold (AssetsFunctions) and gives the goods, or is
 * refused with the no-money answer when the gold is short; a goods that is a privilege gives the
 * privilege for its time. RewardBuy hands out, once, the reward of a flag the server announced
 * (push 301001). friend.FriendExtObj IntimateStore lists the best-friend backgrounds on sale and
 * BuyIntimateGoods buys one for a best friend at the server's price. user.UserExtObj
 * GetPrivilegeConf lists the privileges there are (those goods give, those of VIP levels);
 * GetUserPrivileges lists a player's privileges in force (ifValid: the one of its kind in use;
 * the others only when asked with ifWithUnvalid); SwitchUserPrivilege puts one in use (the one of
 * its kind in use before is put off) or off.
 */
public class StoreFunctions {
    static final String SERVANT = "store.StoreExtObj";
    static final int RET_NO_GOODS = 30101;
    static final int RET_NO_REWARD = 30102;
    static final int RET_NO_PRIVILEGE = 30103;
    static final int PUSH_BUY_GIFT = 301001;

    private static final class Privilege {
        final JmCommonExt.UserPrivilege held = new JmCommonExt.UserPrivilege();
        long until;
    }

    private final AppServer server;
    private final Map<Integer, JmStoreExt.JmStore> goods = new LinkedHashMap<>();
    private final Map<Integer, String> privilegeTypes = new ConcurrentHashMap<>();
    private final Map<Integer, Long> privilegeSeconds = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, Long>> owned = new ConcurrentHashMap<>();
    private final Map<Long, List<Privilege>> privileges = new ConcurrentHashMap<>();
    private final Map<Long, Long> backgrounds = new LinkedHashMap<>();
    private final Map<String, Long> ownedBackgrounds = new ConcurrentHashMap<>();
    private final Map<String, String> rewards = new ConcurrentHashMap<>();
    private final Map<String, Long> rewardOwners = new ConcurrentHashMap<>();
    private final Map<String, Long> inUse = new ConcurrentHashMap<>();
    private final List<JmUserExt.PrivilegeConf> privilegeConfs = new ArrayList<>();
    private long nextId = 1;

    StoreFunctions(AppServer server) {
        this.server = server;
        server.register(SERVANT, "GetStoreConf", this::storeConf);
        server.register(SERVANT, "Buy", this::buy);
        server.register(SERVANT, "RewardBuy", this::rewardBuy);
        server.register(FriendFunctions.SERVANT, "IntimateStore", this::intimateStore);
        server.register(FriendFunctions.SERVANT, "BuyIntimateGoods", this::buyIntimateGoods);
        server.register("user.UserExtObj", "GetUserPrivileges", this::userPrivileges);
        server.register("user.UserExtObj", "SwitchUserPrivilege", this::switchPrivilege);
        server.register("user.UserExtObj", "GetPrivilegeConf", this::privilegeConf);
    }

    /** Puts goods on sale (id, the asset it is, its name) at a price in gold. */
    public synchronized void sell(int id, int assetId, String name, long price) {
        JmStoreExt.JmStore item = new JmStoreExt.JmStore();
        item.id = id;
        item.assetId = assetId;
        item.assetName = name;
        item.price = price;
        item.active = 1;
        item.num = 1;
        goods.put(id, item);
    }

    /** Puts a privilege of this kind on sale, given for seconds from each buy. */
    public synchronized void sellPrivilege(int id, String name, long price, String typeCode, long seconds) {
        sell(id, id, name, price);
        privilegeTypes.put(id, typeCode);
        privilegeSeconds.put(id, seconds);
        offerVipPrivilege(id, typeCode, name, 0);
    }

    /** A privilege of this kind that the users of a VIP level (0: anyone who holds it) may use. */
    public synchronized void offerVipPrivilege(long confId, String typeCode, String name, int vipLevel) {
        JmUserExt.PrivilegeConf conf = new JmUserExt.PrivilegeConf();
        conf.userPrivilegeConfId = confId;
        conf.privilegeTypeCode = typeCode;
        conf.privilegeNm = name;
        conf.vipLevel = vipLevel;
        privilegeConfs.add(conf);
    }

    /** Puts a best-friend background on sale at a price in gold. */
    public synchronized void sellBackground(long goodsId, long price) {
        backgrounds.put(goodsId, price);
    }

    /** How many of the goods the user owns. */
    public long owned(long uid, int goodsId) {
        Map<Integer, Long> own = owned.get(uid);
        return own == null ? 0 : own.getOrDefault(goodsId, 0L);
    }

    /** The relation id of the user's privilege of this kind in use, or null. */
    public Long worn(long uid, String typeCode) {
        return inUse.get(uid + "/" + typeCode);
    }

    /** The user's privileges in force and in use, as his player info shows them. */
    synchronized JmCommonExt.UserPrivilege[] inForce(long uid) {
        return held(uid, false);
    }

    /** Announces to the user a reward won with goods; RewardBuy with the flag hands it out once. */
    public String reward(long uid, int goodsId, String message, String reward) {
        String flag = uid + "-" + goodsId + "-" + nextId();
        rewards.put(flag, reward);
        rewardOwners.put(flag, uid);
        JmStoreExt.JmBuyGiftNotice notice = new JmStoreExt.JmBuyGiftNotice();
        notice.id = goodsId;
        notice.msg = message;
        notice.rewardFlag = flag;
        notice.created = System.currentTimeMillis() / 1000;
        server.push(uid, PUSH_BUY_GIFT, notice);
        return flag;
    }

    private synchronized JmStoreExt.JmGetStoreConfRes storeConf(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmStoreExt.JmGetStoreConfReq req = MessageNano.mergeFrom(new JmStoreExt.JmGetStoreConfReq(), packet.req);
        long player = req.playerId == 0 ? uid : req.playerId;
        JmStoreExt.JmGetStoreConfRes rsp = new JmStoreExt.JmGetStoreConfRes();
        rsp.store = new JmStoreExt.JmStore[goods.size()];
        int i = 0;
        for (JmStoreExt.JmStore item : goods.values()) {
            JmStoreExt.JmStore listed = MessageNano.mergeFrom(new JmStoreExt.JmStore(), MessageNano.toByteArray(item));
            listed.buyNum = (int) owned(player, item.id);
            rsp.store[i++] = listed;
        }
        return rsp;
    }

    private synchronized JmStoreExt.JmBuyRes buy(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmStoreExt.JmBuyReq req = MessageNano.mergeFrom(new JmStoreExt.JmBuyReq(), packet.req);
        JmStoreExt.JmStore item = goods.get(req.id);
        if (item == null || item.active != 1 || req.num <= 0) {
            throw new ServantError(RET_NO_GOODS, "no goods " + req.id);
        }
        if (!server.assets.spend(uid, item.price * req.num)) {
            throw new ServantError(GiftFunctions.RET_NO_MONEY, "not enough gold");
        }
        owned.computeIfAbsent(uid, id -> new ConcurrentHashMap<>()).merge(item.id, (long) req.num, Long::sum);
        String typeCode = privilegeTypes.get(item.id);
        if (typeCode != null) {
            give(uid, item, typeCode, privilegeSeconds.get(item.id) * req.num);
        }
        JmStoreExt.JmBuyRes rsp = new JmStoreExt.JmBuyRes();
        rsp.gold = server.assets.gold(uid);
        rsp.num = req.num;
        return rsp;
    }

    private void give(long uid, JmStoreExt.JmStore item, String typeCode, long seconds) {
        long now = System.currentTimeMillis();
        for (Privilege held : privileges.computeIfAbsent(uid, id -> new ArrayList<>())) {
            if (held.held.userPrivilegeConfId == item.id) {
                held.until = Math.max(held.until, now) + seconds * 1000;
                return;
            }
        }
        Privilege given = new Privilege();
        given.held.userPrivilegeRelId = nextId();
        given.held.userPrivilegeConfId = item.id;
        given.held.privilegeTypeCode = typeCode;
        given.held.privilegeData = item.assetName;
        given.held.provideTime = String.valueOf(now / 1000);
        given.until = now + seconds * 1000;
        privileges.get(uid).add(given);
    }

    private synchronized JmStoreExt.JmRewardBuyRes rewardBuy(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmStoreExt.JmRewardBuyReq req = MessageNano.mergeFrom(new JmStoreExt.JmRewardBuyReq(), packet.req);
        Long owner = rewardOwners.get(req.rewardFlag);
        if (owner == null || owner != uid) {
            throw new ServantError(RET_NO_REWARD, "no reward " + req.rewardFlag);
        }
        rewardOwners.remove(req.rewardFlag);
        JmStoreExt.JmRewardBuyRes rsp = new JmStoreExt.JmRewardBuyRes();
        rsp.reward = rewards.remove(req.rewardFlag);
        return rsp;
    }

    private synchronized JmFriendExt.JmIntimateStoreRes intimateStore(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        JmFriendExt.JmIntimateStoreReq req = MessageNano.mergeFrom(new JmFriendExt.JmIntimateStoreReq(), packet.req);
        JmFriendExt.JmIntimateStoreRes rsp = new JmFriendExt.JmIntimateStoreRes();
        rsp.intimateId = req.intimateId;
        rsp.background = new JmFriendExt.JmIntimateStoreGoods[backgrounds.size()];
        int i = 0;
        for (long goodsId : backgrounds.keySet()) {
            rsp.background[i] = new JmFriendExt.JmIntimateStoreGoods();
            rsp.background[i++].goodsId = goodsId;
        }
        return rsp;
    }

    private synchronized JmFriendExt.JmBuyIntimateGoodsRes buyIntimateGoods(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmFriendExt.JmBuyIntimateGoodsReq req = MessageNano.mergeFrom(new JmFriendExt.JmBuyIntimateGoodsReq(), packet.req);
        Long price = backgrounds.get(req.goodsId);
        if (price == null) {
            throw new ServantError(RET_NO_GOODS, "no background " + req.goodsId);
        }
        if (!server.assets.spend(uid, price)) {
            throw new ServantError(GiftFunctions.RET_NO_MONEY, "not enough gold");
        }
        ownedBackgrounds.put(uid + "/" + req.intimateId, req.goodsId);
        return new JmFriendExt.JmBuyIntimateGoodsRes();
    }

    /** The background the user bought for the best friend, or null. */
    public Long background(long uid, long intimateId) {
        return ownedBackgrounds.get(uid + "/" + intimateId);
    }

    private synchronized JmUserExt.GetUserPrivilegesRes userPrivileges(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.GetUserPrivilegesReq req = MessageNano.mergeFrom(new JmUserExt.GetUserPrivilegesReq(), packet.req);
        JmUserExt.GetUserPrivilegesRes rsp = new JmUserExt.GetUserPrivilegesRes();
        rsp.userPrivilege = held(req.playerId == 0 ? uid : req.playerId, req.ifWithUnvalid);
        return rsp;
    }

    /** The player's privileges in force, each marked in use or not with its time left: those in use, or all. */
    private JmCommonExt.UserPrivilege[] held(long player, boolean withUnused) {
        long now = System.currentTimeMillis();
        List<JmCommonExt.UserPrivilege> listed = new ArrayList<>();
        for (Privilege held : privileges.getOrDefault(player, new ArrayList<>())) {
            if (now >= held.until) {
                continue;
            }
            Long worn = inUse.get(player + "/" + held.held.privilegeTypeCode);
            held.held.ifValid = worn != null && worn == held.held.userPrivilegeRelId;
            held.held.remainSec = (held.until - now) / 1000;
            held.held.privilegeEndTime = String.valueOf(held.until / 1000);
            if (held.held.ifValid || withUnused) {
                listed.add(held.held);
            }
        }
        return listed.toArray(new JmCommonExt.UserPrivilege[0]);
    }

    private synchronized JmUserExt.GetPrivilegeConfRes privilegeConf(ServantPacket packet, Session session) {
        JmUserExt.GetPrivilegeConfRes rsp = new JmUserExt.GetPrivilegeConfRes();
        rsp.privilegeConf = privilegeConfs.toArray(new JmUserExt.PrivilegeConf[0]);
        return rsp;
    }

    private synchronized JmUserExt.SwitchUserPrivilegeRes switchPrivilege(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.SwitchUserPrivilegeReq req = MessageNano.mergeFrom(new JmUserExt.SwitchUserPrivilegeReq(), packet.req);
        Privilege chosen = null;
        for (Privilege held : privileges.getOrDefault(uid, new ArrayList<>())) {
            if (held.held.userPrivilegeRelId == req.userPrivilegeId && System.currentTimeMillis() < held.until) {
                chosen = held;
            }
        }
        if (chosen == null) {
            throw new ServantError(RET_NO_PRIVILEGE, "no privilege " + req.userPrivilegeId);
        }
        String kind = uid + "/" + chosen.held.privilegeTypeCode;
        JmUserExt.SwitchUserPrivilegeRes rsp = new JmUserExt.SwitchUserPrivilegeRes();
        Long before = inUse.get(kind);
        if (req.ifOn) {
            inUse.put(kind, req.userPrivilegeId);
            rsp.offPrivilegeId = before == null || before == req.userPrivilegeId ? 0 : before;
        } else {
            inUse.remove(kind, req.userPrivilegeId);
            rsp.offPrivilegeId = req.userPrivilegeId;
        }
        return rsp;
    }

    private synchronized long nextId() {
        return nextId++;
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }
}
