/*
 * Walks a room owner through starting a seat PK. The PK button stays hidden until the room is
 * switched to PK in the play tools, after which the server must record pattern 21 for the room.
 * The settings dialog's wheel must list three lengths, 5, 10 and 15, and picking index 1 and
 * confirming must start the room's score counter.
 */
package com.tellalor.sing.roomplugins.pk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.roomplugins.score.RoomScoreCounterManager;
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
 * The owner of a room of level 3 switches it to PK mode from the play tools, taps the PK
 * button, picks the PK's length and starts it: the server runs the PK and the room counts it down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomPKSettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerStartsASeatPK() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000211", "pia");
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();
        View pkButton = room.findViewById(R.id.iv_room_pk);
        // This is checked before switching modes, so the later visibility wait proves that the
        // switch showed the button.
        assertEquals(View.GONE, pkButton.getVisibility());
        PluginWalk.present(server, owner, 50_000);

        PluginWalk.play(room, "PK");
        assertTrue(LocalServer.await(() -> pkButton.getVisibility() == View.VISIBLE));
        assertEquals(21, server.plugins.pattern(owner));

        PluginWalk.pause();
        RoomWalk.click(pkButton);
        RoomPKSettingDialog dialog = PluginWalk.shown(room, "RoomPKSettingDialog");
        WheelView wheel = dialog.getDialog().findViewById(R.id.wheelView);
        // The test waits for three displayed values before comparing them, since they may not be
        // set yet when the dialog first shows.
        assertTrue(LocalServer.await(() -> wheel.getDisplayedValues() != null && wheel.getDisplayedValues().length == 3));
        assertArrayEquals(new String[] {room.getString(R.string.LuckyBag_ValidityPeriod_Time, "5"),
                room.getString(R.string.LuckyBag_ValidityPeriod_Time, "10"),
                room.getString(R.string.LuckyBag_ValidityPeriod_Time, "15")}, wheel.getDisplayedValues());
        wheel.setValue(1);
        PluginWalk.pause();
        RoomWalk.click(dialog.getDialog().findViewById(R.id.confirmBtn));

        assertTrue(LocalServer.await(() -> RoomScoreCounterManager.INSTANCE.getStatus() == 1));
        // Index 1 is the 10 entry, so the counter must hold 10 × 60 = 600 seconds.
        assertEquals(600, RoomScoreCounterManager.INSTANCE.getTotalTimeSeconds());
    }
}
