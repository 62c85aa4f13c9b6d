package com.tellalor.sing.app.room.report;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * J26, by a guardian: an account the operator made a supervising guardian reports a guest from the
 * guest's card (seat, card, manage, report); the app's route opens the supervision page, which names
 * him and lists the kinds of violation the server holds; a kind picked leads to its second step,
 * whose back button returns to the list, and the list's back button closes the page.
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
    }
}
