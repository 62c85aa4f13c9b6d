package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.shop.ui.IntimateShopActivity;

import java.util.Map;

/**
 * The "shop" route group, in the form ARouter's annotation processor writes it: the best friends'
 * shop (JMBestFriendDetailView's exchange button).
 */
public class ARouter$$Group$$shop implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/shop/ui/IntimateShopActivity", RouteMeta.build(RouteType.ACTIVITY, IntimateShopActivity.class, "/shop/ui/IntimateShopActivity", "shop", null, -1, -2147483648));
    }
}
