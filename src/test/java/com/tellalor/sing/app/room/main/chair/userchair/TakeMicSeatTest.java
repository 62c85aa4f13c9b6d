package com.tellalor.sing.app.room.main.chair.userchair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalor.sing.app.room.EnterRoomTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LocalServer;
import roomsession.RoomStateProvider;

/** J16: taking a free seat, then another, moves the user there; leaving the seat frees it. */
@RunWith(RobolectricTestRunner.class)
public class TakeMicSeatTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aSeatIsTakenChangedAndLeft() throws Exception {
        AppServer server = EnterRoomTest.signedIn();
        try {
            RoomStateProvider room = EnterRoomTest.enter(4245);
            JXRoomChairViewPresent chairs = new JXRoomChairViewPresent();
            long me = chairs.getMyUserId();
            chairs.sitChair(3, me);
            assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(me) == 3));
            chairs.sitChair(5, me);
            assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(me) == 5));
            chairs.leaveMike(5, me);
            assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(me) == -1));
            assertEquals(9, room.getChairManager().chairs.size());
        } finally {
            server.stop();
        }
    }
}
