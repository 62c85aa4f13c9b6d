/*
 * Drives the owner's red-envelope flow end to end against a local app server. Gold is charged to
 * the owner, the room's send dialog is filled in and submitted, and then the server's envelope
 * store, the owner's balance, the room's bubble view and the records dialog are checked in turn.
 * Every wait goes through LocalServer.await, and its result is asserted, so a condition that never
 * holds fails the test.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.bubbles.details.JMBubbleDetailsDialog;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.RedEnvelopeFunctions;

/**
 * The owner of a room sends red envelopes from the room's tools: the server takes the gold
 * and keeps the envelopes, the room shows them falling, and the owner's records list them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RedEnvelopeSendTest {

    @After
    public void stopKoin() {
        // Stopping Koin's global context after the test lets the next test start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerSendsEnvelopesFromTheTools() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000201", "rita");
        // The room id is what the test passes as the owner in the server's recharge and gold
        // calls.
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();
        // A charge of 1000 gold covers one send of 3 × 100 = 300, so the balance checked later is
        // 1000 − 300 = 700.
        server.gifts.recharge(owner, 1000);

        PluginWalk.tool(room, RoomWalk.string(R.string.room_bubble_entrance));
        JMRedEnvelopeSendDialogFragment send = PluginWalk.shown(room, "JMRedEnvelopeSendDialogFragment");
        send.mBubbleNumberEt.setText("3");
        send.mBubbleAmountEt.setText("100");
        // The dialog's cost line must show the number of envelopes times the gold in each, here 3
        // × 100 = 300, passed to the format as a long.
        assertEquals(room.getString(R.string.bubble_apply_text, 300L), send.mNeedApplyTv.getText().toString());
        RoomWalk.click(send.mBubbleSendTv);

        assertTrue(LocalServer.await(() -> server.plugins.envelopes.envelopes().size() == 1));
        RedEnvelopeFunctions.Envelope envelope = server.plugins.envelopes.envelopes().get(0);
        assertEquals(3, envelope.count);
        assertEquals(100, envelope.goldEach);
        assertEquals(700, server.gifts.gold(owner));
        // the room shows the envelopes falling
        assertTrue(LocalServer.await(() -> ((ViewGroup) room.findViewById(R.id.bubble_view)).getChildCount() > 0));

        // the send dialog's records: the envelopes sent
        PluginWalk.tool(room, RoomWalk.string(R.string.room_bubble_entrance));
        send = PluginWalk.shown(room, "JMRedEnvelopeSendDialogFragment");
        RoomWalk.click(send.mBubbleRecordBtn);
        JMBubbleDetailsDialog records = PluginWalk.shown(room, "JMBubbleDetailsDialog");
        // The records page must show the same 300 total that the send took from the owner.
        String total = room.getString(R.string.bubble_record_send_gold, 300);
        assertTrue(LocalServer.await(() -> PluginWalk.byText(records.getView(), total) != null));
    }
}
