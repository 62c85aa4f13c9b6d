package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import pb.nano.RedEnvelopeExt;

/**
 * A member enters a room where red envelopes wait, taps the fortune bag and opens one: she
 * gets its gold, and the server keeps who got it (the list of who got one tells when; the room's chat tells
 * that she opened it). The room being of level 1, the tools' lucky bag
 * (showing her balance) lets her send envelopes of her own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RedEnvelopeGrabTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aMemberOpensAnEnvelopeOfTheRoom() throws Exception {
        AppServer server = LocalServer.start();
        Client owner = new Client(server, "500000211", "omar");
        JmRoomExt.JmEnterRoomReq enter = new JmRoomExt.JmEnterRoomReq();
        enter.roomId = owner.user.id;
        owner.room("EnterRoom", enter, new JmRoomExt.JmEnterRoomRes());
        server.gifts.recharge(owner.user.id, 500);
        RedEnvelopeExt.SendRedEnvelopeReq send = new RedEnvelopeExt.SendRedEnvelopeReq();
        send.redEnvelopeNum = 2;
        send.goldEach = 150;
        send.password = "for the singers";
        owner.room("SendRedEnvelope", send, new RedEnvelopeExt.SendRedEnvelopeRes());
        // a present makes the room level 1 before she comes in
        PluginWalk.present(server, owner.user.id, 100);
        server.gifts.recharge(server.accounts.create(Accounts.phoneKey(966, "500000212")).id, 1_000);

        server.home.createRoom(owner.user.id, "Envelope party", "");
        Activity hall = Walk.signIn(server, "500000212", "mina");
        JMRoomActivity room = RoomWalk.open(hall, "Envelope party");
        assertTrue(LocalServer.await(() -> RoomWalk.session().isInRoom()));
        View bag = room.findViewById(R.id.bubble_cl);
        assertTrue("no fortune bag shown", LocalServer.await(() -> bag.isShown()));
        RoomWalk.click(bag);

        RoomFortuneBagReceiveFragment receive = PluginWalk.shown(room, "RoomFortuneBagReceiveFragment");
        assertEquals("for the singers", receive.mGreetingTv.getText().toString());
        RoomWalk.click(receive.getView().findViewById(R.id.bubble_receive_iv));
        RoomFortuneBagResultFragment result = PluginWalk.shown(room, "RoomFortuneBagResultFragment");
        long me = RoomWalk.session().getMasterInfo().getSelfUserId();
        assertEquals(Collections.singletonMap(me, 150), server.plugins.envelopes.envelopes().get(0).opened);
        assertEquals(1_150, server.gifts.gold(me));
        assertTrue(LocalServer.await(() -> "150".contentEquals(result.mReceiveMoneyTv.getText())));
        // the room's chat tells that she opened his lucky bag
        RecyclerView chat = room.findViewById(R.id.room_chat_view).findViewById(R.id.recyclerView);
        String told = room.getString(R.string.LuckyBag_ReceiveBagInformation, "mina", "omar", "150");
        assertTrue("no lucky bag notice in the chat", LocalServer.await(() -> RoomWalk.rowWithText(chat, told) >= 0));
        // the list of who opened one tells when she did
        String openedAt = new SimpleDateFormat("MM-dd HH:mm").format(new Date(server.plugins.envelopes.envelopes().get(0).openedAt.get(me) * 1000));
        assertTrue(LocalServer.await(() -> RoomWalk.hasText(result.mReceiveRv, "mina") && RoomWalk.hasText(result.mReceiveRv, openedAt)));

        // the room's level, which the room's entry told, lets her send a lucky bag of her own
        PluginWalk.tool(room, room.getString(R.string.LuckyBag));
        RoomSendFortuneBagDialog luckyBag = PluginWalk.shown(room, "RoomFortuneBagDialog");
        assertEquals("1150", ((TextView) luckyBag.requireView().findViewById(R.id.balanceTV)).getText().toString());
        luckyBag.mBubbleNumberEt.setText("5");
        luckyBag.mBubbleAmountEt.setText("200");
        PluginWalk.pause();
        RoomWalk.click(luckyBag.mBubbleSendTv);
        assertTrue(LocalServer.await(() -> server.plugins.envelopes.envelopes().size() == 2));
        assertEquals(me, server.plugins.envelopes.envelopes().get(1).sender);
        assertEquals(5, server.plugins.envelopes.envelopes().get(1).count);
        assertEquals(150, server.gifts.gold(me));
    }
}
