package com.tellalor.sing.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.tellalor.sing.app.adver.AdsActivity;
import com.tellalor.sing.app.hall.hall.JYHallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.splash.SplashAdsResManager;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * J01: the splash ad the server published is fetched as the app starts; a user who logged in sees it
 * on the next start, for its seconds, before the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoggedInTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLoggedInUserSeesThePublishedAdOnTheNextStart() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = server.splash.putFile("summer.png", png.toByteArray());
        server.splash.publish("Summer", url, 3, "0", "");
        // the app's start fetches the ad and its picture
        Walk.signIn(server, "501000001", "Sam");
        assertTrue(LocalServer.await(() -> SplashAdsResManager.getInstance().isAlphaResCached(url)));

        // the next start of a logged-in user shows it for its seconds, then the hall
        Activity ads = Walk.launch();
        assertEquals(AdsActivity.class, ads.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) ads.findViewById(com.dravivo.common.R.id.skipBtn)).getText().toString().matches("[1-3]s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(JYHallActivity.class, Walk.follow().getClass());
    }
}
