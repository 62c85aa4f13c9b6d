package com.tellalor.sing.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.adver.AdsActivity;
import com.tellalor.sing.app.hall.hall.JYHallActivity;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Semaphore;

import app.splash.SplashAdsResManager;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The splash ad the server published is fetched as the app starts; a user who logged in sees it
 * on the next start, for its seconds, before the hall. His birthday greeting, fetched by a start of
 * his, shows on the next start before the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoggedInTest {

    /** The server's answers to the app's asks for the splash ad: one for each permit the walk gives. */
    private final Semaphore answers = new Semaphore(0);

    @After
    public void stopKoin() {
        answers.release(8); // asks still held are answered
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLoggedInUserSeesHisGreetingAndThePublishedAdOnTheNextStart() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        // An answer has the app download the files it names again, deleting its copies first, and a
        // start reads those copies: a start's ask is answered here once its screen is up, as a
        // phone's network answers after the splash has chosen (the last start's stays unanswered).
        AppServer.Function ask = server.function("phome.PHomeExtObj", "GetFutureSplashAds");
        server.register("phome.PHomeExtObj", "GetFutureSplashAds", (packet, session) -> {
            answers.acquireUninterruptibly();
            return ask.call(packet, session);
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = server.splash.putFile("summer.png", png.toByteArray());
        server.splash.publish("Summer", url, 3, "0", "");
        // the app's start fetches the ad and its picture
        answers.release();
        Walk.signIn(server, "501000001", "Sam");
        assertTrue(LocalServer.await(() -> fetched(url, true)));

        // the next start of a logged-in user shows it for its seconds, then the hall
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "501000001")).id;
        String cake = server.splash.putFile("cake.png", png.toByteArray());
        server.splash.setBirthday(uid, System.currentTimeMillis() / 1000, cake);
        Activity ads = Walk.launch();
        assertEquals(AdsActivity.class, ads.getClass());
        answers.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) ads.findViewById(com.dravivo.common.R.id.skipBtn)).getText().toString().matches("[1-3]s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(JYHallActivity.class, Walk.follow().getClass());

        // that start, the user's own, fetched his birthday greeting: the next start shows it first,
        // told to the server, then the ad
        assertTrue(LocalServer.await(() -> fetched(cake, false) && fetched(url, true)));
        Activity greeting = Walk.launch();
        assertEquals(AdsActivity.class, greeting.getClass());
        assertEquals(View.VISIBLE, greeting.findViewById(com.dravivo.common.R.id.birthdayGroup).getVisibility());
        assertEquals("Dear Sam", ((TextView) greeting.findViewById(com.dravivo.common.R.id.nickNameTV)).getText().toString());
        assertTrue(LocalServer.await(() -> server.splash.enjoyed(uid)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, greeting.findViewById(com.dravivo.common.R.id.birthdayGroup).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(JYHallActivity.class, Walk.follow().getClass());
    }

    /** Whether the app holds its copy of the ad's (or a greeting's) file at url, no download of it running. */
    private static boolean fetched(String url, boolean ad) {
        String path = ad ? SplashAdsResManager.getCachedAlphaResPath(url) : SplashAdsResManager.getCachedResPath(url);
        return new File(path).exists() && !StatusUtil.isSameTaskPendingOrRunning(new DownloadTask.Builder(url, new File(path)).build());
    }
}
