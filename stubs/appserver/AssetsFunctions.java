// Stand-in of the app's server (a host that can't be had): the assets servant. Part of AppServer.
package appserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmAssetsExt;
import servant.ServantPacket;

/**
 * assets.AssetsExtObj: each user's coins (gold) and diamonds (gift tickets), as credited on the
 * server (credit), told to their owner (GetMoney).
 */
public class AssetsFunctions {
    static final String SERVANT = "assets.AssetsExtObj";

    private final Map<Long, JmAssetsExt.JmAssetsMoney> wallets = new ConcurrentHashMap<>();

    AssetsFunctions(AppServer server) {
        server.register(SERVANT, "GetMoney", this::getMoney);
    }

    public void credit(long uid, int gold, int diamonds) {
        JmAssetsExt.JmAssetsMoney money = wallet(uid);
        synchronized (money) {
            money.gold += gold;
            money.giftTicket += diamonds;
        }
    }

    /** Takes the amount from the user's gold; false, taking nothing, when the gold is short. */
    public boolean spend(long uid, long amount) {
        JmAssetsExt.JmAssetsMoney money = wallet(uid);
        synchronized (money) {
            if (amount < 0 || money.gold < amount) {
                return false;
            }
            money.gold -= amount;
            return true;
        }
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

    private JmAssetsExt.JmAssetsMoneyRes getMoney(ServantPacket packet, Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        JmAssetsExt.JmAssetsMoneyRes rsp = new JmAssetsExt.JmAssetsMoneyRes();
        JmAssetsExt.JmAssetsMoney money = wallet(session.uid);
        rsp.money = new JmAssetsExt.JmAssetsMoney();
        synchronized (money) {
            rsp.money.gold = money.gold;
            rsp.money.giftTicket = money.giftTicket;
        }
        return rsp;
    }
}
