package com.tellalor.sing.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.room.KickOutRoomTest;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.im.ImContext;
import app.service.ServiceLocator;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;

/**
 * The owner makes a guest on a seat his room's admin from the guest's card; the room settings'
 * admins list shows him, and relieving him empties it. The owner blocks the guest from his card; the
 * settings' blacklist shows him, and removing him empties it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomAdminTest {
    private JMRoomSettingActivity settings;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerManagesAdminsAndBlacklist() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000253", "ida");
        RoomStateProvider room = RoomWalk.session();
        Client guest = RoomWalk.guest(server, "500000254", "ned", room.getRoomBaseInfo().getRoomId());
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        PluginWalk.pause();
        KickOutRoomTest.manage(screen, "ned", RoomWalk.string(R.string.SetAdmin));
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // the admins' screen asks the server: once the room's push told the app, the server has him
        assertTrue(LocalServer.await(() -> room.getScenePlayerList().findPlayer(guest.user.id).adminType == 20));
        Activity admins = setting(screen, R.id.manager_icon);
        ListView list = admins.findViewById(R.id.lv_room_admin_members);
        assertTrue(LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        RoomWalk.frame();
        assertTrue(RoomWalk.hasText(list.getChildAt(0), "ned"));
        RoomWalk.click(list.getChildAt(0).findViewById(R.id.tv_switch_admin));
        RoomWalk.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(LocalServer.await(() -> list.getVisibility() == View.GONE));
        back(admins);

        PluginWalk.pause();
        KickOutRoomTest.manage(screen, "ned", RoomWalk.string(R.string.action_block));
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // the blacklist screen lists the app's own blacklist as it opens: wait until the block reached it
        assertTrue(LocalServer.await(() -> ServiceLocator.getService(ImContext.class).getImSession().getBlackList().size() == 1));
        Activity blacklist = setting(screen, R.id.blacklist_icon);
        RecyclerView blocked = blacklist.findViewById(R.id.lvBlackList);
        assertTrue(RoomWalk.hasText(blocked, "ned"));
        RoomWalk.tapRow(blocked, 0, R.id.tvDelete);
        assertTrue(LocalServer.await(() -> RoomWalk.text(blacklist, R.id.tvTitle).endsWith("(0)")));
        assertEquals(0, blocked.getAdapter().getItemCount());
    }

    /** The room's settings from its top bar, and the screen the row of this id opens. */
    private Activity setting(JMRoomActivity screen, int row) throws Exception {
        PluginWalk.pause();
        RoomWalk.click(screen.findViewById(R.id.ivRoomSetting));
        settings = Walk.follow(JMRoomSettingActivity.class);
        PluginWalk.pause();
        RoomWalk.click(settings.findViewById(row));
        Activity opened = Walk.follow();
        RoomWalk.frame();
        return opened;
    }

    /** Back from the screen the settings opened, and from the settings, to the room. */
    private void back(Activity opened) {
        PluginWalk.pause();
        RoomWalk.click(opened.findViewById(R.id.btnBack));
        RoomWalk.click(settings.findViewById(R.id.btnBack));
        assertTrue(opened.isFinishing() && settings.isFinishing());
    }
}
