package com.tellalor.sing.roomplugins.pk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.dravivo.common.R;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.widget.wheelview.widget.WheelView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.display2.MmkvPrefs;

/**
 * J21: the owner opens the room PK dialog and picks the length of the PK (the last one chosen comes
 * first) and starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPKSettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLastLengthIsPreselectedAndTheChosenOneIsRemembered() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        MmkvPrefs.putInt("LAST_ROOM_PK_SELECTED_TIME", 600);
        RoomPKSettingDialog dialog = new RoomPKSettingDialog();
        Bundle args = new Bundle();
        args.putIntArray("SCORE_COUNTER_TIMES", new int[] {300, 600, 900});
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "RoomPKSettingDialog");
        shadowOf(Looper.getMainLooper()).idle();

        WheelView wheel = dialog.getDialog().findViewById(R.id.wheelView);
        assertArrayEquals(new String[] {activity.getString(R.string.LuckyBag_ValidityPeriod_Time, "5"),
                activity.getString(R.string.LuckyBag_ValidityPeriod_Time, "10"),
                activity.getString(R.string.LuckyBag_ValidityPeriod_Time, "15")}, wheel.getDisplayedValues());
        assertEquals(1, wheel.getCurrentPosition());

        wheel.setValue(2);
        // a user's click comes later than the half second the button ignores repeated clicks in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getDialog().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(900, MmkvPrefs.getInt("LAST_ROOM_PK_SELECTED_TIME", 0));
    }

    @Test
    public void theRoomToolsOpenOnePKDialogHoweverOftenTapped() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        // as JTRoomHomeFragment's PK entry opens it, tapped twice
        RouterManager.INSTANCE.roomPKSettingDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        RouterManager.INSTANCE.roomPKSettingDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown += fragment instanceof RoomPKSettingDialog ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
