/*
 * Fills ARouter's map with the eighteen "home" group routes: the main activity, its three tab
 * fragments, five activities from the call package and nine room dialogs. Every key begins
 * "/home/whale/" and then splits into "main" paths (main screen, tabs, calls) and "room" paths
 * (dialogs). The group argument stays "home" for all of them. In each entry the key and the
 * RouteMeta path are the same string, and no key repeats, so the map gains eighteen entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.call.InsufficientGoldActivity;
import com.tellalor.sing.call.audiocall.AudioCallActivity;
import com.tellalor.sing.call.audiocall.AudioCallFinishedActivity;
import com.tellalor.sing.call.videocall.VideoCallActivity;
import com.tellalor.sing.call.videocall.VideoCallFinishedActivity;
import com.tellalor.sing.home.HomeFragment;
import com.tellalor.sing.main.MainActivity;
import com.tellalor.sing.mine.MimeFragment;
import com.tellalor.sing.mine.recharge.RechargeIssueDialog;
import com.tellalor.sing.msg.MsgFragment;
import com.tellalor.sing.room.GiftRechargeDialogFragment;
import com.tellalor.sing.room.HeadLineFragment;
import com.tellalor.sing.room.ManagerOperationDialogFragment;
import com.tellalor.sing.room.RoomInfoDialogFragment;
import com.tellalor.sing.room.RoomSettingFragment;
import com.tellalor.sing.room.RoomUserAndRankDialogFragment;
import com.tellalor.sing.room.UserInfoCardDialogFragment;
import com.tellalor.sing.room.RoomPKModeOnlineUserDialog;

import java.util.Map;

/**
 * The "home" route group, in the form ARouter's annotation processor writes it: the main page and
 * its tabs, the 1v1 call screens, and the room's dialogs that RouterManager opens (recharge, user
 * card, manager operations, room info and settings, users and ranks, headline).
 */
public class ARouter$$Group$$home implements IRouteGroup {
    /**
     * Put order only matters if a key repeats, in which case the later put replaces the earlier
     * RouteMeta; no key repeats here.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The room-module entries are all FRAGMENT, so navigating to one returns a new dialog or
        // fragment instance that the caller must show itself.
        atlas.put("/home/whale/room/module/recharge", RouteMeta.build(RouteType.FRAGMENT, GiftRechargeDialogFragment.class, "/home/whale/room/module/recharge", "home", null, -1, -2147483648));
        // The main activity's key ends in the fixed segment "/page/1". Callers must pass that
        // whole string, because no entry here is keyed by "/home/whale/main" alone.
        atlas.put("/home/whale/main/page/1", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/whale/main/page/1", "home", null, -1, -2147483648));
        // "/home/whale/main/module/home" is a key of its own and also the prefix of the call keys
        // that follow. The map treats them as unrelated strings, so removing this tab route leaves
        // the call routes reachable.
        atlas.put("/home/whale/main/module/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/whale/main/module/home", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/mime", RouteMeta.build(RouteType.FRAGMENT, MimeFragment.class, "/home/whale/main/module/mime", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/msg", RouteMeta.build(RouteType.FRAGMENT, MsgFragment.class, "/home/whale/main/module/msg", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/home/AudioCallActivity", RouteMeta.build(RouteType.ACTIVITY, AudioCallActivity.class, "/home/whale/main/module/home/AudioCallActivity", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/home/AudioCallFinishedActivity", RouteMeta.build(RouteType.ACTIVITY, AudioCallFinishedActivity.class, "/home/whale/main/module/home/AudioCallFinishedActivity", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/home/InsufficientGoldActivity", RouteMeta.build(RouteType.ACTIVITY, InsufficientGoldActivity.class, "/home/whale/main/module/home/InsufficientGoldActivity", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/home/VideoCallFinishedActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCallFinishedActivity.class, "/home/whale/main/module/home/VideoCallFinishedActivity", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/headline", RouteMeta.build(RouteType.FRAGMENT, HeadLineFragment.class, "/home/whale/room/module/headline", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/managerOperation", RouteMeta.build(RouteType.FRAGMENT, ManagerOperationDialogFragment.class, "/home/whale/room/module/managerOperation", "home", null, -1, -2147483648));
        // RechargeIssueDialog comes from the mine recharge package but is keyed under the
        // room-module path. The path, not the package, decides which string reaches it.
        atlas.put("/home/whale/room/module/rechargeIssueDialog", RouteMeta.build(RouteType.FRAGMENT, RechargeIssueDialog.class, "/home/whale/room/module/rechargeIssueDialog", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/roomInfo", RouteMeta.build(RouteType.FRAGMENT, RoomInfoDialogFragment.class, "/home/whale/room/module/roomInfo", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/roomSetting", RouteMeta.build(RouteType.FRAGMENT, RoomSettingFragment.class, "/home/whale/room/module/roomSetting", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/userAndRank", RouteMeta.build(RouteType.FRAGMENT, RoomUserAndRankDialogFragment.class, "/home/whale/room/module/userAndRank", "home", null, -1, -2147483648));
        atlas.put("/home/whale/room/module/userInfoCard", RouteMeta.build(RouteType.FRAGMENT, UserInfoCardDialogFragment.class, "/home/whale/room/module/userInfoCard", "home", null, -1, -2147483648));
        atlas.put("/home/whale/main/module/home/VideoCallActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCallActivity.class, "/home/whale/main/module/home/VideoCallActivity", "home", null, -1, -2147483648));
        // Unlike the lower-camel last segments of the other room-module keys, this one repeats the
        // class name with its capitals, and a lookup must match them exactly.
        atlas.put("/home/whale/room/module/RoomPKModeOnlineUserDialog", RouteMeta.build(RouteType.FRAGMENT, RoomPKModeOnlineUserDialog.class, "/home/whale/room/module/RoomPKModeOnlineUserDialog", "home", null, -1, -2147483648));
    }
}
