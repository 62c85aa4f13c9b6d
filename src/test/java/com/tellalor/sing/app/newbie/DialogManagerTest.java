package com.tellalor.sing.app.newbie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.main.sign.RamadanSignDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The server's daily check-in notice shows the check-in dialog on the hall; checking in
 * records the day on the server and shows the day's reward and the days in a row; the daily task
 * it finished shows its dialog next; the me tab's Ramadan row opens the Ramadan calendar, where a
 * check-in is kept on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theCheckInNoticeLetsTheUserCheckIn() throws Exception {
        AppServer server = LocalServer.start();
        for (int day = 1; day <= 7; day++) {
            server.growth.checkinReward(1, 10 * day, "Coins");
        }
        server.growth.dailyTask("Check in", 1, 1, 5);
        server.growth.ramadan(LocalDate.of(2026, 2, 18), LocalDate.of(2026, 3, 19));
        server.profiles.addCenterRow("Ramadan", "Ramadan", "wh://open?dynamic=3&path=(ramadanDialog)");
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "500000042", "Samir");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000042")).id;

        server.growth.noticeCheckin(uid);
        Fragment[] dialog = new Fragment[1];
        assertTrue(LocalServer.await(() ->
                (dialog[0] = hall.getSupportFragmentManager().findFragmentByTag("NewbieCheckInDialog")) != null && dialog[0].getView() != null));
        View shown = dialog[0].requireView();
        // the week's rewards, the seventh day in its own row
        RecyclerView days = shown.findViewById(R.id.checkInRewardsRV);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            View last = days.getLayoutManager() == null ? null : days.getLayoutManager().findViewByPosition(6);
            return last != null && "x70".contentEquals(((TextView) last.findViewById(R.id.rewardCountTV)).getText());
        }));
        shown.findViewById(R.id.checkInBtn).performClick();
        TextView count = shown.findViewById(R.id.checkInRewardCountTV);
        assertTrue(LocalServer.await(() -> "x10".contentEquals(count.getText())));
        assertTrue(server.growth.hasRecord(uid, 1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ConsecutiveCheckinDay, "1"),
                ((TextView) shown.findViewById(R.id.completeCheckInTipsTV)).getText().toString());

        // the check-in finished the daily task: its dialog follows the check-in's
        shown.findViewById(R.id.checkInAcceptBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LocalServer.await(() ->
                (dialog[0] = hall.getSupportFragmentManager().findFragmentByTag("DailyTaskCompletedDialog")) != null && dialog[0].getView() != null));
        assertEquals("x5", ((TextView) dialog[0].requireView().findViewById(R.id.rewardCountTV)).getText().toString());

        // the me tab's Ramadan row opens the Ramadan calendar the server holds
        JMInfoFragmentTest.row(JMInfoFragmentTest.meTab(hall), "Ramadan").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LocalServer.await(() -> hall.getSupportFragmentManager().findFragmentByTag("RamadanSignDialog") instanceof RamadanSignDialog));
        // the event's dates, as the server holds them
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SigninTime, "2026-02-18", "2026-03-19"),
                ((TextView) hall.getSupportFragmentManager().findFragmentByTag("RamadanSignDialog").requireView().findViewById(R.id.date_time_txt)).getText().toString());
        // the user checks in for today there: kept on the server, the reward shown
        hall.getSupportFragmentManager().findFragmentByTag("RamadanSignDialog").requireView().findViewById(R.id.sign_btn).performClick();
        assertTrue(LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return hall.getSupportFragmentManager().findFragmentByTag("RamadanRewardDialog") != null;
        }));
        assertTrue(server.growth.hasRecord(uid, 3));
    }
}
