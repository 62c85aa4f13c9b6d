package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.room.GiftRechargeDialogFragment;
import com.tellalor.sing.room.HeadLineFragment;
import com.tellalor.sing.room.ManagerOperationDialogFragment;
import com.tellalor.sing.room.RoomInfoDialogFragment;
import com.tellalor.sing.room.RoomUserAndRankDialogFragment;
import com.tellalor.sing.room.UserInfoCardDialogFragment;

import java.util.Map;

/**
 * The "home" route group, in the form ARouter's annotation processor writes it: the recharge
 * dialog of rooms and games (RouterManager.chargeDialog); the room's top bar, room info, online
 * users and ranks, user card and manager menu (RouterManager.headlinePage, roomDialog,
 * userAndRankDialog, userInfoCardDialog, managerOperationDialog).
 */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/whale/room/module/recharge", RouteMeta.build(RouteType.FRAGMENT, GiftRechargeDialogFragment.class, "/home/whale/room/module/recharge", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/headline", RouteMeta.build(RouteType.FRAGMENT, HeadLineFragment.class, "/home/whale/room/module/headline", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/roomInfo", RouteMeta.build(RouteType.FRAGMENT, RoomInfoDialogFragment.class, "/home/whale/room/module/roomInfo", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/userAndRank", RouteMeta.build(RouteType.FRAGMENT, RoomUserAndRankDialogFragment.class, "/home/whale/room/module/userAndRank", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/userInfoCard", RouteMeta.build(RouteType.FRAGMENT, UserInfoCardDialogFragment.class, "/home/whale/room/module/userInfoCard", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/managerOperation", RouteMeta.build(RouteType.FRAGMENT, ManagerOperationDialogFragment.class, "/home/whale/room/module/managerOperation", "home", null, -1, -2147483648));
    }
}
