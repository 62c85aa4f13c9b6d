package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.main.operation.rankmic.RoomMicManageDialog;
import com.tellalor.sing.app.room.privilege.MyPrivilegeDialog;
import com.tellalor.sing.app.room.main.talk.talkinput.RoomChatInputDialog;

import java.util.Map;

/**
 * The "room" route group, in the form ARouter's annotation processor writes it: the room screen
 * (RoomNavigator.enterRoom, the hall's room cards), the room's chat input dialog
 * (RouterManager.roomChatInputDialog), mic manager (RouterManager.showRoomMicManageDialog) and
 * privileges (RouterManager.myPrivilegeDialog).
 */
public class ARouter$$Group$$room implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/room/RoomView/RoomActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomActivity.class, "/room/RoomView/RoomActivity", "room", null, -1, -2147483648));
        atlas.put("/room/home/RoomChatInputDialog", RouteMeta.build(RouteType.FRAGMENT, RoomChatInputDialog.class, "/room/home/RoomChatInputDialog", "room", null, -1, -2147483648));
        atlas.put("/room/home/RoomMicManageDialog", RouteMeta.build(RouteType.FRAGMENT, RoomMicManageDialog.class, "/room/home/RoomMicManageDialog", "room", null, -1, -2147483648));
        atlas.put("/room/privilege/my_privilege", RouteMeta.build(RouteType.FRAGMENT, MyPrivilegeDialog.class, "/room/privilege/my_privilege", "room", null, -1, -2147483648));
    }
}
