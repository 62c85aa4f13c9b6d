package com.tellalor.sing.app.gift.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalor.sing.app.room.EnterRoomTest;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.viewmodel.ViewModelHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J18: a gift sent in the room is paid on the server from the sender's gold; the gift panel learns it went out. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    @After
    public void stopKoin() {
        EnterRoomTest.closeRoom();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aGiftToASeatedUserIsPaidAndSent() throws Exception {
        AppServer server = EnterRoomTest.signedIn();
        EnterRoomTest.enter(4246);
        long me = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        long friend = server.accounts.create(Accounts.phoneKey(86, "13800000018")).id;
        server.gifts.sell(7, 10);
        server.gifts.recharge(me, 100);
        SendGiftViewModel panel = ViewModelHelper.getActivityModel(EnterRoomTest.roomScreen, SendGiftViewModel.class);

        // as the send presenter calls it: send type, receiver, gift, number, price, message, mic and selected counts
        ServiceLocator.getService(GiftManager.class).sendGift(0, friend, 7, 3, 10, "", 1, 1);
        assertTrue(LocalServer.await(() -> panel.getSendGiftResultLiveData().getValue() != null));
        assertTrue(panel.getSendGiftResultLiveData().getValue().isSuccess());
        assertEquals(70, server.gifts.gold(me));
    }
}
