package com.tellalor.sing.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.setting.JMRoomReceptionActivity;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The owner opens the room settings from the room's top bar and renames the room: the server
 * tells the room its new name, which the room's top bar shows; turning the lock on asks for a password,
 * which locks the room (the settings show it locked when opened again).
 * He sets the room's reception (the greeting its members get): the settings show it when opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomSettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerRenamesHisRoom() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000251", "ida");

        PluginWalk.pause();
        RoomWalk.click(room.findViewById(R.id.ivRoomSetting));
        JMRoomSettingActivity settings = Walk.follow(JMRoomSettingActivity.class);
        PluginWalk.pause();
        RoomWalk.click(settings.findViewById(R.id.room_name_click_block));
        JMRoomNameActivity name = Walk.follow(JMRoomNameActivity.class);
        ((EditText) name.findViewById(R.id.edt_input)).setText("ida's songs");
        PluginWalk.pause();
        RoomWalk.click(name.findViewById(R.id.tvMore));

        assertTrue(LocalServer.await(() -> "ida's songs".equals(RoomWalk.text(room, R.id.tvRoomName))));

        // the lock asks for the password
        JMSwitchButton lock = settings.findViewById(R.id.room_lock_switch_btn);
        lock.performClick();
        RoomWalk.frame();
        Fragment password = settings.getSupportFragmentManager().findFragmentByTag("SettingRoomPasswordDialogFragment");
        assertNotNull(password);
        ((EditText) password.requireView().findViewById(R.id.verifyCodeView)).setText("1234");
        RoomWalk.click(password.requireView().findViewById(R.id.tvSubmit));
        JMRoomSettingActivity locked = settings;
        assertTrue(LocalServer.await(() -> "1234".equals(RoomWalk.text(locked, R.id.room_num))));
        // the room is locked: another user needs the password to enter it
        try {
            RoomWalk.guest(server, "500000252", "ned", RoomWalk.session().getRoomBaseInfo().getRoomId());
            fail("entered a locked room");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage().contains("34006"));
        }

        // the reception
        RoomWalk.click(settings.findViewById(R.id.btnBack));
        PluginWalk.pause();
        RoomWalk.click(room.findViewById(R.id.ivRoomSetting));
        settings = Walk.follow(JMRoomSettingActivity.class);
        PluginWalk.pause();
        RoomWalk.click(settings.findViewById(R.id.reception_click_block));
        JMRoomReceptionActivity greet = Walk.follow(JMRoomReceptionActivity.class);
        ((EditText) greet.findViewById(R.id.edt_input)).setText("welcome to ida's songs");
        RoomWalk.click(greet.findViewById(R.id.tvMore));
        assertTrue(LocalServer.await(greet::isFinishing));
        assertTrue(LocalServer.await(() -> RoomWalk.string(R.string.room_save_success).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(LocalServer.await(() -> "welcome to ida's songs".equals(RoomWalk.session().getRoomInfo().getThemeName())));
        RoomWalk.click(settings.findViewById(R.id.btnBack));
        PluginWalk.pause();
        RoomWalk.click(room.findViewById(R.id.ivRoomSetting));
        settings = Walk.follow(JMRoomSettingActivity.class);
        assertEquals("welcome to ida's songs", RoomWalk.text(settings, R.id.reception_name));
        JMSwitchButton lockShown = settings.findViewById(R.id.room_lock_switch_btn);
        assertTrue(LocalServer.await(lockShown::isChecked));
    }
}
