package com.tellalor.sing.app.hall.rank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Accounts;
import com.tellalor.sing.app.hall.HallLogin;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J11: the leaderboard opens on the wealth rank, asks the server for it and lists its players
 * (the top three in the header, the rest in rows).
 */
@RunWith(RobolectricTestRunner.class)
public class JKRankActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theWealthRankListsThePlayersTheServerRanks() throws Exception {
        AppServer server = LocalServer.start();
        try {
            HallLogin.login(server, "13800000012", "Me");
            for (int i = 0; i < 5; i++) {
                server.accounts.create(Accounts.phoneKey(86, "1380000000" + i)).nickname = "player" + i;
            }
            // as the hall's rank entries open it (route /hall/RankActivity)
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JKRankActivity.class)
                    .putExtra("RANK_ACTIVITY_SELECTED_TAB", 0);
            JKRankActivity rank = Robolectric.buildActivity(JKRankActivity.class, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = rank.findViewById(R.id.rlv_recyclerview);
            // six players (me and five others): the header holds players 1-3, three rows the rest
            assertTrue(LocalServer.await(() -> list.getAdapter().getItemCount() == 4));
        } finally {
            server.stop();
        }
    }
}
