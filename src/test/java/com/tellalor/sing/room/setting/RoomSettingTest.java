package com.tellalor.sing.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.tellalor.sing.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25: the owner opens the room settings; turning the lock on asks for a password, giving none turns it off. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerSeesHisRoomAndALockWithoutPasswordStaysOff() {
        shadowOf(Looper.getMainLooper()).idle();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        // the extras HeadLineFragment's settings button puts in
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JMRoomSettingActivity.class)
                .putExtra("ROOM_ID", 1001L).putExtra("KEY_ROOM_COVER", "").putExtra("room_reception_content", "hello");
        JMRoomSettingActivity activity = Robolectric.buildActivity(JMRoomSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals("my room", ((TextView) activity.findViewById(R.id.room_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userManagementContainer).getVisibility());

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
