package com.tellalor.sing.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.im.SignedInUser;
import com.tellalor.sing.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LocalServer;

/** J35: the user's prices for messages and calls, read from the server and changed through the wheel dialog. */
@RunWith(RobolectricTestRunner.class)
public class MyPriceSettingTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theMessagePriceIsReadAndSetOnTheServer() throws Exception {
        server = LocalServer.start();
        SignedInUser.signIn(server, "5550101", "Ann");
        MyPriceSettingActivity screen = Robolectric.buildActivity(MyPriceSettingActivity.class).setup().get();
        TextView message = screen.findViewById(R.id.message_setting);
        String free = screen.getString(R.string.Free);
        assertTrue(LocalServer.await(() -> free.equals(message.getText().toString())));

        message.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PriceSettingDialog dialog = (PriceSettingDialog) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("PriceSettingDialog");
        dialog.wheelView.setDefaultPosition(2);
        dialog.ok_btn.performClick();

        String twenty = screen.getString(R.string.CoinsPerMessage, "20");
        assertTrue(LocalServer.await(() -> message.getText().toString().trim().equals(twenty)));
        MyPriceSettingActivity.Companion.setPriceList(null);
        Robolectric.buildActivity(MyPriceSettingActivity.class).setup().get();
        assertTrue(LocalServer.await(() -> MyPriceSettingActivity.Companion.getPriceList() != null));
        assertEquals(20, MyPriceSettingActivity.Companion.getPriceList().item[0].price);
    }
}
