package com.tellalor.sing.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J49: a push becomes a notification; opening it routes to the deep link it carries. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTappedNotificationOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        String link = "https://127.0.0.1/h5/event.html";
        PushHelper.INSTANCE.showNotify(app, new Intent().putExtra("router", link)
                .putExtra("gcm.notification.title", "Tonight").putExtra("gcm.notification.body", "A party"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(link, tapped.getStringExtra("router"));

        // the hall that the tap opens hands the intent over, then routes once it is up
        Robolectric.buildActivity(FragmentActivity.class).setup();
        PushHelper.INSTANCE.setPushData(tapped);
        PushHelper.goFromPush();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JMXWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith(link));
    }
}
