package com.tellalor.sing.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.mine.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * J49: a push becomes a notification; the notification tapped opens the hall with its link, and
 * the hall follows the link.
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
        Application app = RuntimeEnvironment.getApplication();
        String link = "wh://app?path=/mine/wallet";
        PushHelper.INSTANCE.showNotify(app, new Intent().putExtra("router", link)
                .putExtra("gcm.notification.title", "Coins").putExtra("gcm.notification.body", "Your wallet"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(JYHallActivity.class.getName(), tapped.getComponent().getClassName());
        Robolectric.buildActivity(JYHallActivity.class, tapped).setup();
        Walk.follow(MyWalletActivity.class);
    }
}
