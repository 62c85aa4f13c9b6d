package com.tellalor.sing.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.mine.wallet.MyWalletActivity;
import com.tellalor.sing.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The device's push token reaches the server; a tapped notification opens the launcher with
 * its link (as PushServiceTest shows the posted notification gives it), and the signed-in user's
 * hall follows the link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTappedNotificationOpensItsLink() throws Exception {
        AppServer server = LocalServer.start();
        Walk.signIn(server, "500000049", "Samir");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000049")).id;

        // Play services hands the messaging service the device's new token
        Robolectric.buildService(PushService.class).create().get().onNewToken("device-token-49");
        assertTrue(LocalServer.await(() -> server.profiles.pushTokens(uid).contains("device-token-49")));

        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("router", "wh://app?path=/mine/wallet");
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        Walk.follow(JYHallActivity.class);
        assertEquals(MyWalletActivity.class, Walk.follow().getClass());
    }
}
