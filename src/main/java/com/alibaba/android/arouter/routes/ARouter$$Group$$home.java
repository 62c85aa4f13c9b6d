package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.room.GiftRechargeDialogFragment;

import java.util.Map;

/**
 * The "home" route group, in the form ARouter's annotation processor writes it: the recharge
 * dialog of rooms and games (RouterManager.chargeDialog).
 */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/whale/room/module/recharge", RouteMeta.build(RouteType.FRAGMENT, GiftRechargeDialogFragment.class, "/home/whale/room/module/recharge", "home", null, -1, -2147483648));
    }
}
