package com.tellalor.sing.app.user.ui.cynodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * J26: the owner reports a guest from the guest's card (seat, card, manage, report): the report
 * page names him and asks for a reason, then for a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReportUserTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aReportFromTheCardNeedsAReasonAndAPicture() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000034", "rex");
        Client guest = RoomWalk.guest(server, "500000035", "ned", RoomWalk.session().getRoomBaseInfo().getRoomId());
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        com.tellalor.sing.room.KickOutRoomTest.manage(screen, "ned", RoomWalk.string(R.string.console_report));
        JMReportActivity report = Walk.follow(JMReportActivity.class);
        assertEquals(report.getString(R.string.room_you_will_report, "ned"),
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
