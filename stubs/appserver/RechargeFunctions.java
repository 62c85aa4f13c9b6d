// Stand-in of the app's server (a host that can't be had): the recharge products. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import app.account2.GetConfRechargeIapListReq;
import app.account2.ProductInfo;
import app.account2.RechargeIapConfig;
import servant.ServantPacket;

/**
 * uauth.AuthExtObj GetConfRechargeIapList: the in-app products the server offers to an app package
 * on a platform (the store's product id, name, price and the gold it buys). Whether a product was
 * paid for is the store's answer: nothing here grants gold.
 */
public class RechargeFunctions {
    private final List<ProductInfo> products = new ArrayList<>();

    RechargeFunctions(AppServer server) {
        server.register("uauth.AuthExtObj", "GetConfRechargeIapList", this::list);
    }

    /** Offers a product of the store to the app of this package on this platform. */
    public synchronized void offer(String packageName, String platform, String productId, String name, float money, int gold) {
        ProductInfo product = new ProductInfo();
        product.packageName = packageName;
        product.platform = platform;
        product.productId = productId;
        product.name = name;
        product.money = money;
        product.gold = gold;
        products.add(product);
    }

    private synchronized RechargeIapConfig list(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        GetConfRechargeIapListReq req = MessageNano.mergeFrom(new GetConfRechargeIapListReq(), packet.req);
        List<ProductInfo> offered = new ArrayList<>();
        for (ProductInfo product : products) {
            if (product.packageName.equals(req.packageName) && product.platform.equals(req.platform)) {
                offered.add(product);
            }
        }
        RechargeIapConfig config = new RechargeIapConfig();
        config.confRechargeIapList = offered.toArray(new ProductInfo[0]);
        return config;
    }
}
