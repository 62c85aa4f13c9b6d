/*
 * Drives the score counter through a room owner's screens against a local app server, with each
 * step waiting on LocalServer.await until the server or the shared RoomScoreCounterManager has
 * caught up before the next tap. The counter's length is first read as 300 seconds, then set to
 * 600 by choosing the second of the wheel's three entries and confirming. Start and pause then
 * move the server's counter for the room to 1 and then 2, while the dialog swaps its start, pause
 * and resume buttons.
 */
package com.tellalor.sing.roomplugins.score;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.widget.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * The owner of a room of level 2 opens the score counter from the play tools, picks its length,
 * starts it and pauses it: the server counts, and the counter's buttons follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ScoreCounterTest {

    @After
    public void stopKoin() {
        // Koin's GlobalContext is process-wide, so it is stopped after each test to keep one
        // test's definitions out of the next.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerStartsAndPausesTheScoreCounter() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000231", "eve");
        // The owner's room id is the key the server's counter is read by below.
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();
        PluginWalk.present(server, owner, 10_000);

        PluginWalk.play(room, "Score counter");
        RoomScoreCounterDialog counter = PluginWalk.shown(room, "RoomGoldScoreCounterDialog");
        View start = counter.getDialog().findViewById(R.id.startBtn);
        // The manager holds the length the server reports, so 300 seconds here means the dialog's
        // data has arrived before the time is changed.
        assertTrue(LocalServer.await(() -> RoomScoreCounterManager.INSTANCE.getTotalTimeSeconds() == 300));
        // the time button's wheel offers the server's lengths: he picks ten minutes
        PluginWalk.pause();
        RoomWalk.click(counter.getDialog().findViewById(R.id.selectTimeBtn));
        RoomScoreCounterSelectTimeDialog times = PluginWalk.shown(room, "RoomScoreCounterSelectTimeDialog");
        WheelView wheel = times.getDialog().findViewById(R.id.wheelView);
        assertTrue(LocalServer.await(() -> {
            // A frame is run on each poll so the wheel can fill with the server's lengths before
            // its three values are counted.
            RoomWalk.frame();
            return wheel.getDisplayedValues() != null && wheel.getDisplayedValues().length == 3;
        }));
        // Index 1 of the three entries is the ten minutes that the manager later reads as 600
        // seconds.
        wheel.setValue(1);
        PluginWalk.pause();
        RoomWalk.click(times.getDialog().findViewById(R.id.confirmBtn));
        assertTrue(LocalServer.await(() -> RoomScoreCounterManager.INSTANCE.getTotalTimeSeconds() == 600));
        PluginWalk.pause();
        RoomWalk.click(start);
        // The counter reads 1 after the start and 2 after the pause, so each await proves the
        // server took that tap.
        assertTrue(LocalServer.await(() -> server.plugins.counter(owner) == 1));
        // The pause button is looked up only after the start, once the start's answer has made it
        // visible.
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
