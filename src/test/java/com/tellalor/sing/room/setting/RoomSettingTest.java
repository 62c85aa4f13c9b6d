package com.tellalor.sing.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.tellalor.sing.login.R;
import com.tellalor.sing.manager.RouterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J25: the owner opens the room settings from the room's top bar, then the room name editor; turning
 * the lock on asks for a password, giving none turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerSeesHisRoomAndALockWithoutPasswordStaysOff() {
        FragmentActivity room = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        // as HeadLineFragment's settings button opens it
        Bundle extras = new Bundle();
        extras.putLong("ROOM_ID", 1001L);
        extras.putString("KEY_ROOM_COVER", "");
        extras.putString("room_reception_content", "hello");
        RouterManager.INSTANCE.roomSetting(room, extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMRoomSettingActivity.class.getName(), intent.getComponent().getClassName());
        JMRoomSettingActivity activity = Robolectric.buildActivity(JMRoomSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals("my room", ((TextView) activity.findViewById(R.id.room_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userManagementContainer).getVisibility());
        // the room's name opens the text editor with the name in it
        activity.findViewById(R.id.room_name_click_block).performClick();
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMRoomNameActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("my room", editor.getStringExtra("room_reception_content"));

        JMSwitchButton lock = activity.findViewById(R.id.room_lock_switch_btn);
        lock.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        SettingRoomPasswordDialogFragment ask = (SettingRoomPasswordDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("SettingRoomPasswordDialogFragment");
        assertNotNull(ask);
        ask.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SettingRoomPasswordDialogFragment"));
        assertFalse(lock.isChecked());
    }
}
