package com.tellalor.sing.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J41: the wallet shows the coins and diamonds the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theWalletShowsTheBalances() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        Accounts.User user = server.accounts.create("8613800000041");
        UserSessionImpl session = (UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession();
        session.setUid(user.id);
        session.setToken(server.accounts.newToken(user));
        server.assets.credit(user.id, 1234567, 250);

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView gold = wallet.findViewById(R.id.goldCoinBalanceTV);
        assertTrue(LocalServer.await(() -> gold.getText().toString().equals("1,234,567")));
        assertEquals("250", ((TextView) wallet.findViewById(R.id.diamondBalanceTV)).getText().toString());
    }
}
