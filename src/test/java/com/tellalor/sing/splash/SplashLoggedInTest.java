package com.tellalor.sing.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tellalor.sing.app.hall.hall.JYHallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J01, the branch with a token: a user who logged in before goes from the splash to the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoggedInTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLoggedInUserGoesToTheHall() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        LocalServer.signIn(server);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(LocalServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(JYHallActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
