package com.tellalor.sing.app.user.ui.cynodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J26: reporting a user in the room needs a reason and a picture before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aReportNeedsAReasonAndAPicture() {
        RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room", 2002);
        // the extras ReportUtil.reportUser gives the report page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JMReportActivity.class)
                .putExtra("playerid", 2002L).putExtra("playerName", "user2002").putExtra("reportType", 1);
        JMReportActivity report = Robolectric.buildActivity(JMReportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(report.getString(R.string.room_you_will_report, "user2002"),
                ((TextView) report.findViewById(R.id.report_playername)).getText().toString());

        report.findViewById(R.id.report_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(report.getString(R.string.Report_Select_At_Least_One_Option), ShadowToast.getTextOfLatestToast());

        ((CheckBox) report.findViewById(R.id.report_cb_harass)).setChecked(true);
        report.findViewById(R.id.report_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(report.getString(R.string.Report_Select_At_Least_One_Pic), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }
}
