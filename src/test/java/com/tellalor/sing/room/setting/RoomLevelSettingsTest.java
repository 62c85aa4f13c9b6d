package com.tellalor.sing.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.setting.RoomSettingViewModel;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.viewmodel.ViewModelHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The owner picks his room's mode in the room settings: the star mode stays locked below its
 * room level; once a present raised the room's level, he switches to it and the room is in it. He
 * picks a seat style of the level reached for his room's seats: the room is told its seats' style.
 * The guest seat the level opened gets one of the room's givers as its guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomLevelSettingsTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theRoomLevelOpensItsModesStylesAndGuestSeats() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000255", "ida");
        long roomId = RoomWalk.session().getRoomBaseInfo().getRoomId();

        JMRoomSettingActivity settings = settings(room);
        Fragment mode = setting(settings, R.id.room_model_icon);
        assertEquals(View.VISIBLE, mode.requireView().findViewById(R.id.lock_star_model).getVisibility());
        RoomWalk.click(mode.requireView().findViewById(R.id.star_model));
        RoomWalk.click(mode.requireView().findViewById(R.id.confirm));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.RoomLevelUpgradeCanUnlocked, "1"), ShadowToast.getTextOfLatestToast());
        RoomWalk.click(mode.requireView().findViewById(R.id.cancel));
        RoomWalk.click(settings.findViewById(R.id.btnBack));

        PluginWalk.present(server, roomId, 100);
        settings = settings(room);
        Fragment star = setting(settings, R.id.room_model_icon);
        RoomWalk.click(star.requireView().findViewById(R.id.star_model));
        RoomWalk.click(star.requireView().findViewById(R.id.confirm));
        assertTrue(LocalServer.await(() -> BizHelper.INSTANCE.getCurRoomPattern() == 20));
        // the room's push sets the pattern; the toast and the page's close come with the answer
        assertTrue(LocalServer.await(() -> RoomWalk.string(R.string.SwitchSuccessfully).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(star.isAdded());
        // opened again, the page shows the star mode picked: confirming it leaves the room in it
        RoomWalk.click(settings.findViewById(R.id.btnBack));
        settings = settings(room);
        Fragment again = setting(settings, R.id.room_model_icon);
        ShadowToast.reset();
        RoomWalk.click(again.requireView().findViewById(R.id.confirm));
        assertTrue(LocalServer.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(20, server.plugins.pattern(roomId));
        RoomWalk.click(again.requireView().findViewById(R.id.cancel));

        // the seat style: the plain seats and the two styles, the first open at level 1
        Fragment seats = setting(settings, R.id.seat_style_icon);
        RecyclerView styles = seats.requireView().findViewById(R.id.room_bg_list);
        assertTrue(LocalServer.await(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 3));
        RoomWalk.tapRow(styles, 1, 0);
        RoomWalk.click(seats.requireView().findViewById(R.id.confirm));
        RoomSettingViewModel rooms = ViewModelHelper.getApplicationModel(RoomSettingViewModel.class);
        assertTrue(LocalServer.await(() -> rooms.getCurUseSeatStyle() != null && rooms.getCurUseSeatStyle().id == 1));
        assertTrue(LocalServer.await(() -> RoomWalk.string(R.string.player_area_succeed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.roomSettings.style(roomId));

        // the guests: the first guest seat is open, the giver in the room becomes its guest
        Fragment guests = setting(settings, R.id.guest_icon);
        RecyclerView seatsList = guests.requireView().findViewById(R.id.guest_list);
        assertTrue(LocalServer.await(() -> seatsList.getAdapter() != null && seatsList.getAdapter().getItemCount() == 3));
        RoomWalk.tapRow(seatsList, 0, R.id.setting_btn);
        Fragment members = settings.getSupportFragmentManager().findFragmentByTag("RoomOnlineMemberFragment");
        RecyclerView givers = members.requireView().findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> givers.getAdapter().getItemCount() == 1));
        RoomWalk.tapRow(givers, RoomWalk.rowWithText(givers, "fan"), R.id.setting_btn);
        assertTrue(LocalServer.await(() -> server.roomSettings.guests(roomId)[0] != 0));
        assertTrue(LocalServer.await(() -> RoomWalk.string(R.string.player_name_succeed).equals(ShadowToast.getTextOfLatestToast())));
        // the guest list reads the view model again a moment after the server's push
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return RoomWalk.hasText(seatsList, "fan");
        }));
    }

    private static JMRoomSettingActivity settings(JMRoomActivity room) throws Exception {
        PluginWalk.pause();
        RoomWalk.click(room.findViewById(R.id.ivRoomSetting));
        JMRoomSettingActivity settings = Walk.follow(JMRoomSettingActivity.class);
        // the room's modes come with the server's room config; the mode page takes them as it opens
        assertTrue(LocalServer.await(() -> ReflectionHelpers.<java.util.List<?>>getField(settings, "mRoomPatternBeans").size() > 1));
        return settings;
    }

    /** The settings' row of this id, and the page it shows over the settings. */
    private static Fragment setting(JMRoomSettingActivity settings, int row) {
        PluginWalk.pause();
        RoomWalk.click(settings.findViewById(row));
        return settings.getSupportFragmentManager().findFragmentById(R.id.root_content);
    }
}
