/*
 * Registers the five "mine" group routes, all ACTIVITY: wallet, recharge, the diamond page and two
 * record lists. Each is keyed by the same path it passes to its RouteMeta, the loader only puts
 * into the supplied map, and none of the keys repeat.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.mine.recharge.MyRechargeActivity;
import com.tellalor.sing.mine.wallet.AllRecordActivity;
import com.tellalor.sing.mine.wallet.GoldRecordActivity;
import com.tellalor.sing.mine.wallet.MyDiamondActivity;
import com.tellalor.sing.mine.wallet.MyWalletActivity;

import java.util.Map;

/**
 * The "mine" route group, in the form ARouter's annotation processor writes it: the wallet, recharge,
 * diamond exchange and the records pages.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // "/mine/convert" resolves to MyDiamondActivity, so this path does not repeat its class's
        // name. "/mine/wallet" is both a key and the prefix of the two record keys below, which
        // match as separate strings.
        atlas.put("/mine/convert", RouteMeta.build(RouteType.ACTIVITY, MyDiamondActivity.class, "/mine/convert", "mine", null, -1, -2147483648));
        atlas.put("/mine/recharge", RouteMeta.build(RouteType.ACTIVITY, MyRechargeActivity.class, "/mine/recharge", "mine", null, -1, -2147483648));
        atlas.put("/mine/wallet", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/mine/wallet", "mine", null, -1, -2147483648));
        atlas.put("/mine/wallet/AllRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AllRecordActivity.class, "/mine/wallet/AllRecordActivity", "mine", null, -1, -2147483648));
        atlas.put("/mine/wallet/GoldRecordActivity", RouteMeta.build(RouteType.ACTIVITY, GoldRecordActivity.class, "/mine/wallet/GoldRecordActivity", "mine", null, -1, -2147483648));
    }
}
