package com.tellalor.sing.app.room.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.room.KickOutRoomTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

/**
 * By a guardian: an account the operator made a supervising guardian reports a guest from the
 * guest's card (seat, card, manage, report); the app's route opens the supervision page, which names
 * him and lists the kinds of violation the server holds; a kind tapped again is unselected and
 * Next is off; a kind picked leads to its second step,
 * whose back button returns to the list, and the list's back button closes the page. Reported again,
 * with a description and a screenshot, the report is kept on the server and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SupervisionReportTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aGuardiansReportOpensTheSupervisionPage() throws Exception {
        AppServer server = LocalServer.start();
        server.players.violations("Spam", "Abuse");
        server.accounts.create(Accounts.phoneKey(966, "500000261")).flags = 1 << 11;
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000261", "rex");
        Client guest = RoomWalk.guest(server, "500000262", "ned", RoomWalk.session().getRoomBaseInfo().getRoomId());
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        KickOutRoomTest.manage(screen, "ned", RoomWalk.string(R.string.console_report));
        SupervisionAndReportActivity page = Walk.follow(SupervisionAndReportActivity.class);
        RecyclerView[] kinds = new RecyclerView[1];
        assertTrue(LocalServer.await(() -> (kinds[0] = page.findViewById(R.id.mRecyclerView)) != null
                && RoomWalk.hasText(page.findViewById(R.id.mPlayerNameTV), "ned") && RoomWalk.rowWithText(kinds[0], "Abuse") == 1));

        // a kind tapped again is unselected: unchecked, and Next is off until one is picked
        RoomWalk.tapRow(kinds[0], 1, 0);
        RoomWalk.tapRow(kinds[0], 1, 0);
        RoomWalk.frame();
        ImageView box = kinds[0].getLayoutManager().findViewByPosition(1).findViewById(R.id.checkBox);
        assertEquals(R.mipmap.ic_checkbox_unselected, shadowOf(box.getDrawable()).getCreatedFromResId());
        assertFalse(page.findViewById(R.id.nextBtn).isEnabled());

        RoomWalk.tapRow(kinds[0], 1, 0);
        RoomWalk.click(page.findViewById(R.id.nextBtn));
        Fragment[] step = new Fragment[1];
        assertTrue(LocalServer.await(() -> (step[0] = page.getSupportFragmentManager().findFragmentById(R.id.fragment_sar_container))
                instanceof SupervisionAndReportStep2Fragment && step[0].getView() != null
                && RoomWalk.hasText(step[0].requireView().findViewById(R.id.mReportReasonTV), "Abuse")));
        RoomWalk.click(step[0].requireView().findViewById(R.id.backBtn));
        assertTrue(LocalServer.await(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragment_sar_container)
                instanceof SupervisionAndReportStep1Fragment));

        RoomWalk.click(page.findViewById(R.id.backBtn));
        assertTrue(page.isFinishing());

        // reported again, with a description and a screenshot
        KickOutRoomTest.manage(screen, "ned", RoomWalk.string(R.string.console_report));
        SupervisionAndReportActivity again = Walk.follow(SupervisionAndReportActivity.class);
        assertTrue(LocalServer.await(() -> (kinds[0] = again.findViewById(R.id.mRecyclerView)) != null
                && RoomWalk.rowWithText(kinds[0], "Abuse") == 1));
        RoomWalk.tapRow(kinds[0], 1, 0);
        RoomWalk.click(again.findViewById(R.id.nextBtn));
        assertTrue(LocalServer.await(() -> (step[0] = again.getSupportFragmentManager().findFragmentById(R.id.fragment_sar_container))
                instanceof SupervisionAndReportStep2Fragment && step[0].getView() != null));
        View form = step[0].requireView();

        // the description, and a screenshot from the system picker (the user has let the app read pictures)
        ((EditText) form.findViewById(R.id.editText)).setText("He insults the room");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView pictures = form.findViewById(R.id.mReportPicVideoListView);
        RoomWalk.tapRow(pictures, 0, 0);
        Intent picker = shadowOf(again).getNextStartedActivityForResult().intent;
        File shot = Walk.pick(again, picker, "shot.png");
        TextView count = form.findViewById(R.id.picCountLabelTV);
        assertTrue("the screenshot was not uploaded", LocalServer.await(() -> "1/3".contentEquals(count.getText())));

        // submitted: the server keeps the report, the page says so and closes
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // taps are throttled
        RoomWalk.click(form.findViewById(R.id.submitBtn));
        assertTrue("the report was not kept", LocalServer.await(() -> server.players.reports.size() == 1));
        JmUserExt.ReportViolationsReq report = server.players.reports.get(0).getValue();
        assertEquals(guest.user.id, report.playerId);
        assertEquals("He insults the room", report.desc);
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000261")).id;
        assertEquals(uid, (long) server.players.reports.get(0).getKey());
        assertArrayEquals(new String[] {server.uploads.file(uid, 5)}, report.imageFile);
        assertTrue(LocalServer.await(again::isFinishing));
        assertEquals(again.getString(R.string.YouReportedCanViewedInMyHawkeyeGuardians), ShadowToast.getTextOfLatestToast());
    }
}
