package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J15: the me tab's "my room" enters the user's room on the server; the room's header shows its
 * name and id, and counts a second user who enters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EnterRoomTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void myRoomShowsItsHeaderAndWhoEnters() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000015", "alice");
        long id = RoomWalk.session().getRoomBaseInfo().getRoomId();
        assertEquals("alice", RoomWalk.text(room, R.id.tv_name_room));
        assertEquals("ID " + id, RoomWalk.text(room, R.id.tv_id_num_room));
        assertEquals("alice", RoomWalk.text(room, R.id.tvRoomName));
        assertEquals("1", RoomWalk.text(room, R.id.tvOnlineNum));

        RoomWalk.guest(server, "500000016", "bob", id);
        assertTrue(LocalServer.await(() -> "2".equals(RoomWalk.text(room, R.id.tvOnlineNum))));
    }
}
