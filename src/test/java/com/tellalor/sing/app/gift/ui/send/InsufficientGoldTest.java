package com.tellalor.sing.app.gift.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalor.sing.app.room.EnterRoomTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J19: a gift the sender's gold doesn't cover is refused by the server, and the user is told. */
@RunWith(RobolectricTestRunner.class)
public class InsufficientGoldTest {

    @After
    public void stopKoin() {
        EnterRoomTest.closeRoom();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aGiftBeyondTheGoldIsRefusedWithAPrompt() throws Exception {
        AppServer server = EnterRoomTest.signedIn();
        EnterRoomTest.enter(4247);
        long friend = server.accounts.create(Accounts.phoneKey(86, "13800000019")).id;
        server.gifts.sell(7, 10);

        ServiceLocator.getService(GiftManager.class).sendGift(0, friend, 7, 1, 10, "", 1, 1);
        assertTrue(LocalServer.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals("not enough gold", ShadowToast.getTextOfLatestToast());
    }
}
