package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.room.setting.JMRoomNameActivity;
import com.tellalor.sing.room.setting.JMRoomSettingActivity;

import java.util.Map;

/**
 * The "roomsetting" route group, in the form ARouter's annotation processor writes it: the room
 * settings screen (RouterManager.roomSetting) and the room name editor that its name row opens.
 */
public class ARouter$$Group$$roomsetting implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/roomsetting/roomSettings/RoomSettingActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomSettingActivity.class, "/roomsetting/roomSettings/RoomSettingActivity", "roomsetting", null, -1, -2147483648));
        atlas.put("/roomsetting/roomSettings/SetGreetActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomNameActivity.class, "/roomsetting/roomSettings/SetGreetActivity", "roomsetting", null, -1, -2147483648));
    }
}
