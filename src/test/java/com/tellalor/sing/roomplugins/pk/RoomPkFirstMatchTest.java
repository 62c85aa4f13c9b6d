package com.tellalor.sing.roomplugins.pk;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tellalor.roompk.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import unnamed.RoomPkMatchDialog;

/**
 * Room PK, first try: the owner opens the room PK while no other room is open, so the match
 * icons come back empty; the match dialog shows without a crash, and a finger's tap on its button
 * starts matching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a finger's tap lands where the dialog really draws its button
public class RoomPkFirstMatchTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerMatchesWithNoOtherRoomOpen() throws Exception {
        AppServer server = LocalServer.start();
        // the match icons' answer (none, with no other room open) is what the dialog draws on arrival
        AtomicInteger iconsAnswered = new AtomicInteger();
        AppServer.Function icons = server.function("room.RoomExtObj", "QueryRoomBattleMatchIcon");
        server.register("room.RoomExtObj", "QueryRoomBattleMatchIcon", (packet, session) -> {
            try {
                return icons.call(packet, session);
            } finally {
                iconsAnswered.incrementAndGet();
            }
        });
        JMRoomActivity room = RoomWalk.myRoom(server, "500000232", "bo");
        long mine = RoomWalk.session().getRoomBaseInfo().getRoomId();

        PluginWalk.play(room, "Room PK");
        RoomPkMatchDialog match = PluginWalk.shown(room, "RoomPkMatchDialog");
        assertTrue(LocalServer.await(() -> iconsAnswered.get() > 0));
        PluginWalk.pause();
        TextView button = match.requireView().findViewById(R.id.match_btn);
        Walk.finger(button);
        assertTrue(LocalServer.await(() -> server.plugins.battles.stage(mine) == 1));
        assertTrue(LocalServer.await(() -> room.getString(R.string.random_matching).contentEquals(button.getText())));
    }
}
