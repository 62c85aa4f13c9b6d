package com.tellalor.sing.roomplugins.score;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J23: the owner of a room of level 2 opens the score counter from the play tools, starts it and
 * pauses it: the server counts, and the counter's buttons follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ScoreCounterTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerStartsAndPausesTheScoreCounter() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000231", "eve");
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();
        PluginWalk.present(server, owner, 10_000);

        PluginWalk.play(room, "Score counter");
        RoomScoreCounterDialog counter = PluginWalk.shown(room, "RoomGoldScoreCounterDialog");
        View start = counter.getDialog().findViewById(R.id.startBtn);
        assertTrue(LocalServer.await(() -> RoomScoreCounterManager.INSTANCE.getTotalTimeSeconds() == 300));
        PluginWalk.pause();
        RoomWalk.click(start);
        assertTrue(LocalServer.await(() -> server.plugins.counter(owner) == 1));
        View pause = counter.getDialog().findViewById(R.id.pauseBtn);
        assertTrue(LocalServer.await(() -> pause.getVisibility() == View.VISIBLE));

        PluginWalk.pause();
        RoomWalk.click(pause);
        assertTrue(LocalServer.await(() -> server.plugins.counter(owner) == 2));
        assertTrue(LocalServer.await(() -> counter.getDialog().findViewById(R.id.resumeBtn).getVisibility() == View.VISIBLE));
        // the buttons follow the pause's answer, the room's counter its push
        assertTrue(LocalServer.await(() -> RoomScoreCounterManager.INSTANCE.getStatus() == 2));
    }
}
