/*
 * Simulates a push arriving while the app is in the background. The app's process is marked cached
 * and PushService is bound for the messaging event intent. The raw receive intent is then
 * broadcast with Firebase notification extras. The test waits for a posted notification, checks
 * its title, and checks that its tap intent opens SplashActivity carrying the router extra
 * unchanged.
 */
package com.tellalor.sing.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.tellalor.sing.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import appserver.LocalServer;
import appserver.Walk;

/**
 * Play services hands a push to the app's messaging receiver while the user is out of the app;
 * it reaches PushService, which posts it as a notification whose tap opens the app with the push's
 * link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * Koin's global context is static, so it is stopped after each test to let the next one start
     * the app afresh.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPushReachesPushServiceAndIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.start();
        Walk.launch();

        // the user leaves the app
        ActivityManager.RunningAppProcessInfo away = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // setProcesses replaces the shadow's process list with this single entry, so any check of
        // the app's own importance sees it as cached rather than foreground.
        away.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(away));
        // Android binds the messaging service for the receiver; Robolectric binds nothing by itself
        Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The component is mapped to the binder that a created PushService returns for the same
        // intent, so the receiver's bind reaches that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                Robolectric.buildService(PushService.class, bind).create().get().onBind(bind));

        String link = "https://127.0.0.1/h5/event.html";
        // In Firebase's wire format, gcm.n.e set to 1 marks a notification message whose title and
        // body sit under the gcm.notification keys. The router extra rides along as data.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", "sender").putExtra("google.message_id", "m1").putExtra("router", link).putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Tonight").putExtra("gcm.notification.body", "A party"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Delivery runs asynchronously, so the test polls until at least one notification exists.
        assertTrue("no notification was posted", LocalServer.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Tonight", shadowOf(posted).getContentTitle().toString());
        // getSavedIntent returns the intent the content PendingIntent wraps, which is what a tap
        // would launch.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(link, tapped.getStringExtra("router"));
    }
}
