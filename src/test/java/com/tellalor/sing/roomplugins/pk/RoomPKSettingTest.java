package com.tellalor.sing.roomplugins.pk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.widget.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.display2.MmkvPrefs;

/** J21: the owner picks the length of a room PK (the last one chosen comes first) and starts it. */
@RunWith(RobolectricTestRunner.class)
public class RoomPKSettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLastLengthIsPreselectedAndTheChosenOneIsRemembered() {
        shadowOf(Looper.getMainLooper()).idle();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        MmkvPrefs.putInt("LAST_ROOM_PK_SELECTED_TIME", 600);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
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
        dialog.getDialog().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(900, MmkvPrefs.getInt("LAST_ROOM_PK_SELECTED_TIME", 0));
    }
}
