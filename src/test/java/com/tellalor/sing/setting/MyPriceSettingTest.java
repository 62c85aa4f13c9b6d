/*
 * Walks from the hall's settings into the price settings and the chat permissions, checking each
 * change on the local server rather than only on screen. The message price reads Free at first,
 * and picking wheel position 2 turns it into 20 coins per message. Closing voice calls sets the
 * user's permission for call type 2 to 3. After that, a voice call from a second account is
 * refused with a ServantError and leaves no call on the server.
 */
package com.tellalor.sing.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity;
import com.tellalor.sing.app.user.ui.setting.chatpms.ChatPmsActivity;
import com.tellalor.sing.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.ServantError;
import appserver.Walk;

/**
 * From the me tab's settings, the message price is set on the server (the price settings), and
 * voice calls are closed to all (the chat permissions): the server then takes no voice call to the
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPriceSettingTest {
    /**
     * Kept in a field so tearDown can stop the server even when the test fails partway; it stays
     * null if LocalServer.start throws.
     */
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theMessagePriceIsSetAndVoiceCallsClosed() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "5550471"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550472"));
        Activity hall = Walk.signIn(server, "5550471", "Ann");
        // the server's call-fee switch, which shows both rows; the app keeps it under this key, though
        // no code of the tree stores it (open)
        SharedData.getInstance().putBoolean("CALL_FEE_SETTING_ON_OFF", true);
        Walk.tap(hall, R.id.ll_hall_info);
        Walk.tap(hall, R.id.ll_user_info_setting);
        Activity settings = Walk.follow(JMSettingActivity.class);

        Walk.tap(settings, R.id.pay_setting);
        MyPriceSettingActivity prices = Walk.follow(MyPriceSettingActivity.class);
        TextView message = prices.findViewById(R.id.message_setting);
        String free = prices.getString(R.string.Free);
        // Waiting for Free makes sure the server's current price has loaded before the row is
        // tapped.
        assertTrue(LocalServer.await(() -> free.contentEquals(message.getText())));
        Walk.tap(prices, R.id.message_setting);
        PriceSettingDialog dialog = (PriceSettingDialog) ((FragmentActivity) prices).getSupportFragmentManager()
                .findFragmentByTag("PriceSettingDialog");
        // Position 2 is the one shown back as 20 coins per message below.
        dialog.wheelView.setDefaultPosition(2);
        dialog.ok_btn.performClick();
        String twenty = prices.getString(R.string.CoinsPerMessage, "20");
        // The row's text is trimmed before the comparison.
        assertTrue(LocalServer.await(() -> message.getText().toString().trim().equals(twenty)));

        // The settings activity is still open below the price screen, so its permissions row can
        // be tapped directly.
        Walk.tap(settings, R.id.rlChatPms);
        ChatPmsActivity permissions = Walk.follow(ChatPmsActivity.class);
        Walk.tap(permissions, R.id.voiceCallCloseFunctionContainer);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        CheckBox closed = permissions.findViewById(R.id.voiceCallCloseFunctionCB);
        assertTrue(LocalServer.await(closed::isChecked));
        // Type 2 is the same call type the refused call below is placed with.
        assertEquals(3, server.im.permission(me.id, 2));
        try {
            // fail throws an AssertionError, not a ServantError, so reaching it fails the test
            // rather than being caught.
            server.im.call(bob.id, me.id, 2, 0);
            fail("a voice call to a user closed to them was placed");
        } catch (ServantError refused) {
            assertTrue(server.im.calls().isEmpty());
        }
    }
}
