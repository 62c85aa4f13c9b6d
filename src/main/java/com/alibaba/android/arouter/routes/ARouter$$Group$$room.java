/*
 * Fills ARouter's map with the seventeen "room" group routes. Seven are activities: the room
 * itself, report, vote record, greeting setting, preview, admin and black list. Ten are FRAGMENT
 * routes for the room's dialogs and the vote starter. Each key equals the path passed to its
 * RouteMeta and starts with "/room/", but the next segment varies ("RoomView", "home", "settings",
 * "roomSettings", "setting", "theme", "game", "privilege", "whale"), so only the first segment
 * groups these routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.room.CloseRoomDialogFragment;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.game.fragment.H5GameDialog;
import com.tellalor.sing.app.room.main.operation.rankmic.RoomMicManageDialog;
import com.tellalor.sing.app.room.main.talk.talkinput.RoomChatInputDialog;
import com.tellalor.sing.app.room.main.theme.RoomThemeDialogFragmentV2;
import com.tellalor.sing.app.room.plugin.vote.StartVoteFragment;
import com.tellalor.sing.app.room.plugin.vote.VoteRecordActivity;
import com.tellalor.sing.app.room.privilege.MyPrivilegeDialog;
import com.tellalor.sing.app.room.report.SupervisionAndReportActivity;
import com.tellalor.sing.app.room.setting.JMRoomAdminActivity;
import com.tellalor.sing.app.room.setting.JMRoomBlackListActivity;
import com.tellalor.sing.app.room.setting.JMRoomReceptionActivity;
import com.tellalor.sing.app.room.setting.preview.JGRoomIntimatePreViewActivity;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomSendFortuneBagDialog;
import com.tellalor.sing.roomplugins.magiccube.MagicCubeDialog;
import com.tellalor.sing.roomplugins.score.RoomScoreCounterDialog;

import java.util.Map;

/**
 * The "room" route group, in the form ARouter's annotation processor writes it: the room screen
 * (RoomNavigator.enterRoom, the hall's room cards), the room's dialogs (chat input, mic manage,
 * score counter, magic cube, fortune bag, privileges, theme, vote, H5 game, close) and its
 * settings, admin, black list, greeting, report and vote record pages.
 */
public class ARouter$$Group$$room implements IRouteGroup {
    /**
     * Keys are matched as exact, case-sensitive strings. The near-identical "roomSettings",
     * "settings" and "setting" segments below therefore lead to different entries and cannot be
     * swapped for one another.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This is the room screen itself. Every dialog below is a FRAGMENT route, which comes back
        // as an instance for the caller to show.
        atlas.put("/room/RoomView/RoomActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomActivity.class, "/room/RoomView/RoomActivity", "room", null, -1, -2147483648));
        atlas.put("/room/home/RoomChatInputDialog", RouteMeta.build(RouteType.FRAGMENT, RoomChatInputDialog.class, "/room/home/RoomChatInputDialog", "room", null, -1, -2147483648));
        atlas.put("/room/SupervisionAndReportActivity", RouteMeta.build(RouteType.ACTIVITY, SupervisionAndReportActivity.class, "/room/SupervisionAndReportActivity", "room", null, -1, -2147483648));
        // Like "/im/ui/SysMsgController", this key ends in "Controller" while the class is
        // VoteRecordActivity, so the path and the class name do not follow each other.
        atlas.put("/room/VoteRecordController", RouteMeta.build(RouteType.ACTIVITY, VoteRecordActivity.class, "/room/VoteRecordController", "room", null, -1, -2147483648));
        atlas.put("/room/game/h5_game", RouteMeta.build(RouteType.FRAGMENT, H5GameDialog.class, "/room/game/h5_game", "room", null, -1, -2147483648));
        // The key says "RoomGoldScoreCounterDialog" while the class is RoomScoreCounterDialog, and
        // callers must use the key's spelling.
        atlas.put("/room/home/RoomGoldScoreCounterDialog", RouteMeta.build(RouteType.FRAGMENT, RoomScoreCounterDialog.class, "/room/home/RoomGoldScoreCounterDialog", "room", null, -1, -2147483648));
        atlas.put("/room/home/RoomMagicCubeDialog", RouteMeta.build(RouteType.FRAGMENT, MagicCubeDialog.class, "/room/home/RoomMagicCubeDialog", "room", null, -1, -2147483648));
        atlas.put("/room/home/RoomMicManageDialog", RouteMeta.build(RouteType.FRAGMENT, RoomMicManageDialog.class, "/room/home/RoomMicManageDialog", "room", null, -1, -2147483648));
        atlas.put("/room/home/RoomSendFortuneBagDialog", RouteMeta.build(RouteType.FRAGMENT, RoomSendFortuneBagDialog.class, "/room/home/RoomSendFortuneBagDialog", "room", null, -1, -2147483648));
        atlas.put("/room/privilege/my_privilege", RouteMeta.build(RouteType.FRAGMENT, MyPrivilegeDialog.class, "/room/privilege/my_privilege", "room", null, -1, -2147483648));
        // "SetGreetActivity" in the key reaches JMRoomReceptionActivity. The segment here is
        // "roomSettings", not the "settings" used by the admin and black-list keys below.
        atlas.put("/room/roomSettings/SetGreetActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomReceptionActivity.class, "/room/roomSettings/SetGreetActivity", "room", null, -1, -2147483648));
        atlas.put("/room/setting/preview/RoomIntimatePreViewActivity", RouteMeta.build(RouteType.ACTIVITY, JGRoomIntimatePreViewActivity.class, "/room/setting/preview/RoomIntimatePreViewActivity", "room", null, -1, -2147483648));
        atlas.put("/room/settings/RoomAdminActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomAdminActivity.class, "/room/settings/RoomAdminActivity", "room", null, -1, -2147483648));
        atlas.put("/room/settings/RoomBlackListActivity", RouteMeta.build(RouteType.ACTIVITY, JMRoomBlackListActivity.class, "/room/settings/RoomBlackListActivity", "room", null, -1, -2147483648));
        atlas.put("/room/startVoteFragment", RouteMeta.build(RouteType.FRAGMENT, StartVoteFragment.class, "/room/startVoteFragment", "room", null, -1, -2147483648));
        atlas.put("/room/theme/RoomThemeDialogFragmentV2", RouteMeta.build(RouteType.FRAGMENT, RoomThemeDialogFragmentV2.class, "/room/theme/RoomThemeDialogFragmentV2", "room", null, -1, -2147483648));
        // This key follows the "/whale/room/module/" pattern of the home group's room dialogs, but
        // its first segment and group argument are both "room", so it belongs to this group and
        // not to "home".
        atlas.put("/room/whale/room/module/close", RouteMeta.build(RouteType.FRAGMENT, CloseRoomDialogFragment.class, "/room/whale/room/module/close", "room", null, -1, -2147483648));
    }
}
