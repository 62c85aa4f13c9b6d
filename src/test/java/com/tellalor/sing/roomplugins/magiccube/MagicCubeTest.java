package com.tellalor.sing.roomplugins.magiccube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.widget.CHVerticalProgress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/**
 * The owner opens the magic cube from the play tools and turns it once: the turn is paid from
 * his gold and wins a gift of the cube's pool; back from his record, the cube shows the gold left
 * and its power, charged by the turn; another turn, which he can't pay, is refused there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MagicCubeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerTurnsTheMagicCube() throws Exception {
        AppServer server = LocalServer.start();
        server.plugins.offerH5Game("Magic cube", "cube");
        server.gifts.sell(7, "rose", 100);
        server.plugins.cube.offer(200, 7);
        server.plugins.cube.charge(4, 60_000);
        long me = server.accounts.create(Accounts.phoneKey(966, "500000251")).id;
        server.gifts.recharge(me, 300);
        JMRoomActivity room = RoomWalk.myRoom(server, "500000251", "cleo");

        PluginWalk.play(room, "Magic cube");
        MagicCubeDialog cube = PluginWalk.shown(room, "MagicCubeDialog");
        Fragment host = cube.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        assertTrue(LocalServer.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MagicCubeHomeFragment));
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(LocalServer.await(() -> "200".equals(text(home, R.id.oneTimePriceTV)) && "300".equals(text(home, R.id.goldBalanceTV))));

        PluginWalk.pause();
        RoomWalk.click(home.requireView().findViewById(R.id.oneTimePriceContainer));
        Dialog confirm = ShadowDialog.getLatestDialog();
        RoomWalk.click(confirm.findViewById(R.id.tv_submit));
        assertTrue(LocalServer.await(() -> server.plugins.cube.won(me).equals(Map.of(7, 1L))));
        assertEquals(100, server.assets.gold(me));

        // his record lists the turn with the gift it won
        RoomWalk.click(home.requireView().findViewById(R.id.magicMyRecordIV));
        assertTrue(LocalServer.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MagicCubeMyRecordFragment));
        RecyclerView turns = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.myRecordRV);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            View turn = turns.getLayoutManager().findViewByPosition(0);
            return turn != null && RoomWalk.hasText(turn.findViewById(R.id.runTimesTV), org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.MagicCube_UseNumber1, "1"))
                    && RoomWalk.hasText(turn.findViewById(R.id.subRecordRV), "rose");
        }));

        // back on the cube: the gold the server told after the turn, and a quarter of its power
        RoomWalk.click(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.magicCubeBackBtn));
        assertTrue(LocalServer.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MagicCubeHomeFragment));
        Fragment again = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(LocalServer.await(() -> "100".equals(text(again, R.id.goldBalanceTV))
                && ((CHVerticalProgress) again.requireView().findViewById(R.id.magicCubeProgressBar)).getProgress() == 25));
        // another turn costs more than he has left: the cube tells him so, and the server takes nothing
        PluginWalk.pause();
        RoomWalk.click(again.requireView().findViewById(R.id.oneTimePriceContainer));
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue(LocalServer.await(() -> ShadowToast.showedToast(RoomWalk.string(R.string.ToastPrompt_CoinNotEnough))));
        assertEquals(100, server.assets.gold(me));
        assertEquals(Map.of(7, 1L), server.plugins.cube.won(me));
    }

    private static String text(Fragment page, int id) {
        RoomWalk.frame();
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }
}
