package com.tellalor.sing.app.room;

import static org.junit.Assert.assertTrue;

import com.tellalor.sing.app.room.main.talk.talkinput.TalkInputPresenter;
import com.tellalor.sing.service.room.bean.JMTalkMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LocalServer;
import roomsession.RoomStateProvider;

/** J17: a chat line sent from the input goes to the server, and its broadcast joins the room's chat. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aSentLineComesBackIntoTheRoomChat() throws Exception {
        AppServer server = EnterRoomTest.signedIn();
        try {
            RoomStateProvider room = EnterRoomTest.enter(4244);
            new TalkInputPresenter().sendChatMessage("hello room", false, null);
            assertTrue(LocalServer.await(() -> {
                for (JMTalkMessage message : room.getMessageStore().messages) {
                    if ("hello room".equals(message.getContent())) {
                        return true;
                    }
                }
                return false;
            }));
        } finally {
            server.stop();
        }
    }
}
