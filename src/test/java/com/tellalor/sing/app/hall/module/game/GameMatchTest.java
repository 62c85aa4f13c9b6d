package com.tellalor.sing.app.hall.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellalor.sing.app.hall.HallLogin;

import java.time.Duration;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J13: the games tab's match button enters the server's game match and shows the match dialog;
 * its cancel button leaves the match again.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMatchTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theMatchButtonEntersAMatchAndCancelLeavesIt() throws Exception {
        AppServer server = LocalServer.start();
        try {
            HallLogin.login(server, "13800000011", "Me");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // as JMHallPageAdapter makes the games tab's page
            HomeGameFragment games = new HomeGameFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, games).commitNow();

            // the buttons take clicks half a second apart, counted from the clock's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            games.getView().findViewById(R.id.mMatchGameBtn).performClick();
            assertTrue(LocalServer.await(() -> games.getChildFragmentManager().findFragmentByTag("GameMatchDialog") != null));
            GameMatchDialog dialog = (GameMatchDialog) games.getChildFragmentManager().findFragmentByTag("GameMatchDialog");
            LocalServer.await(() -> dialog.getDialog() != null);
            assertTrue(dialog.getDialog().isShowing());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            dialog.getRootView().findViewById(R.id.mCancelBtn).performClick();
            assertTrue(LocalServer.await(() -> games.getChildFragmentManager().findFragmentByTag("GameMatchDialog") == null));
            assertEquals(host.getString(R.string.ExitMatching), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
