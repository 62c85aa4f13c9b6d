/*
 * Plays a room owner reporting a seated guest against a local server. A second client joins the
 * owner's room and sits on chair 1, and the owner opens the guest's card and picks report.
 * Pressing commit with no reason, and then with a reason but no picture, must each raise the
 * matching toast and keep the page open. Tapping the add-picture cell requests READ_MEDIA_IMAGES.
 * The test grants the permission, delivers the result by hand, and expects a GET_CONTENT picker.
 * The main looper is drained after each click so that toasts and started activities can be read.
 */
package com.tellalor.sing.app.user.ui.cynodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * The owner reports a guest from the guest's card (seat, card, manage, report): the report
 * page names him and asks for a reason, then for a picture; its add-picture cell asks to read
 * pictures, and once the user lets it, the picker opens.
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
        // The guest joins the room id held by the owner's session, so both are in the same room.
        Client guest = RoomWalk.guest(server, "500000035", "ned", RoomWalk.session().getRoomBaseInfo().getRoomId());
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        // Waits until the app's chair manager places the guest at index 1, so the card opened from
        // that seat is his.
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        com.tellalor.sing.room.KickOutRoomTest.manage(screen, "ned", RoomWalk.string(R.string.console_report));
        JMReportActivity report = Walk.follow(JMReportActivity.class);
        // The expected text is built from the same string resource with the name "ned".
        assertEquals(report.getString(R.string.room_you_will_report, "ned"),
                ((TextView) report.findViewById(R.id.report_playername)).getText().toString());

        report.findViewById(R.id.report_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no reason checked, commit is refused with the option toast.
        assertEquals(report.getString(R.string.Report_Select_At_Least_One_Option), ShadowToast.getTextOfLatestToast());

        ((CheckBox) report.findViewById(R.id.report_cb_harass)).setChecked(true);
        report.findViewById(R.id.report_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(report.getString(R.string.Report_Select_At_Least_One_Pic), ShadowToast.getTextOfLatestToast());
        // With a reason but no picture, the picture toast is shown and the page stays open.
        assertFalse(report.isFinishing());

        GridView pictures = report.findViewById(R.id.report_photo_grids);
        Walk.finger(pictures.getChildAt(0));
        assertTrue("reading pictures was not asked for", LocalServer.await(() -> {
            // Frames are rendered on each poll until a permission request has been recorded.
            RoomWalk.frame();
            return shadowOf(report).getLastRequestedPermission() != null;
        }));
        ShadowActivity.PermissionsRequest asked = shadowOf(report).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        // the system's permission screen, where the user allows it
        assertEquals(asked.requestCode, shadowOf(report).getNextStartedActivityForResult().requestCode);
        // The permission is granted on the shadow application, so later permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Robolectric does not deliver the result callback itself, so the test passes the grant to
        // the activity directly.
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Once reading pictures is allowed, the next started activity must be the content picker.
        assertEquals("the picker did not open", Intent.ACTION_GET_CONTENT, shadowOf(report).getNextStartedActivityForResult().intent.getAction());
    }
}
