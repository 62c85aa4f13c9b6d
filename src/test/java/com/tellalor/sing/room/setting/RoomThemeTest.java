package com.tellalor.sing.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.service.ServiceLocator;
import appserver.AppServer;
import appserver.LocalServer;
import pb.nano.JmRoomExt;

/**
 * The owner opens the room themes from the room's tools: the default and the themes offered
 * (a VIP theme tells him the VIP level it needs, its row shows the level's corner mark); he puts a
 * theme on his room and the room uses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomThemeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerPutsAThemeOnHisRoom() throws Exception {
        AppServer server = LocalServer.start();
        server.growth.vipLevel(3, "vip/3/badge.png", "vip/3/corner.png");
        JMRoomActivity room = RoomWalk.myRoom(server, "500000256", "ida");
        long roomId = RoomWalk.session().getRoomBaseInfo().getRoomId();

        PluginWalk.tool(room, RoomWalk.string(R.string.RoomTheme_EntranceButton));
        Fragment themes = PluginWalk.shown(room, "roomThemeDialog");
        RecyclerView list = themes.requireView().findViewById(R.id.roomThemeRV);
        assertTrue(LocalServer.await(() -> list.getAdapter().getItemCount() == 3));
        RoomWalk.tapRow(list, RoomWalk.rowWithText(list, "Night"), 0);
        assertNotNull(PluginWalk.shown(room, "VipPrivilegeTipsDialog"));
        RoomWalk.tapRow(list, RoomWalk.rowWithText(list, "Sea"), 0);

        assertTrue(LocalServer.await(() -> server.roomSettings.theme(roomId) == 101));
        assertTrue(LocalServer.await(() -> RoomWalk.session().getRoomBaseInfo().getUsingDecorates().get(1) != null));
        assertEquals(101, ((JmRoomExt.JmUsingDecorateList) RoomWalk.session().getRoomBaseInfo().getUsingDecorates().get(1)).decorateId[0]);
        // the VIP theme's row, shown again (the list is drawn anew once a theme is put on), has the corner mark of its level from the server's VIP levels
        assertTrue(LocalServer.await(() -> ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getVipConfig() != null));
        RoomWalk.tapRow(list, RoomWalk.rowWithText(list, "Sea"), 0);
        assertTrue(LocalServer.await(() -> {
            View night = list.getLayoutManager().findViewByPosition(RoomWalk.rowWithText(list, "Night"));
            Object load = night.findViewById(R.id.vip_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return load instanceof Request && load.toString().contains("vip/3/corner.png");
        }));
    }
}
