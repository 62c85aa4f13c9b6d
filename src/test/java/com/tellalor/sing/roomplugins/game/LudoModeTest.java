package com.tellalor.sing.roomplugins.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.sudgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J22: the owner switches his room to the Ludo game from the play tools: the room's seats become
 * the game's four seats, with its start button, and the game loaded from the game SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LudoModeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerSwitchesHisRoomToLudo() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000222", "lu");
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();

        PluginWalk.play(room, "Ludo");
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 25));
        assertEquals(25, server.plugins.pattern(owner));
        assertTrue(LocalServer.await(() -> room.findViewById(R.id.seats) != null));
        RoomWalk.frame();
        ViewGroup seats = room.findViewById(R.id.seats);
        assertEquals(4, seats.getChildCount());
        assertEquals(View.VISIBLE, room.findViewById(R.id.startOrInviteBtn).getVisibility());

        // the game itself: the room's game page logs in to the game SDK and shows the game it loaded
        Fragment home = room.getSupportFragmentManager().findFragmentByTag("JTRoomHomeFragment");
        assertTrue(LocalServer.await(() -> home.getChildFragmentManager().findFragmentByTag("SudGameFragment") != null));
        Fragment game = home.getChildFragmentManager().findFragmentByTag("SudGameFragment");
        assertTrue(LocalServer.await(() -> game.getView() != null
                && ((ViewGroup) game.getView().findViewById(R.id.game_container)).getChildCount() == 1));
    }
}
