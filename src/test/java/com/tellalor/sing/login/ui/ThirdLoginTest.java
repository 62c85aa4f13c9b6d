/*
 * Checks the Google path of the login guide under Robolectric, where the real sign-in cannot run.
 * The tap must start an activity for result with Google's request code. A cancelled result is then
 * delivered back to the guide, and it must end in the login-failure toast and the
 * trouble-logging-in link.
 */
package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tellalor.login.google.GoogleLogin;
import com.tellalor.sing.login.R;

import appserver.LocalServer;
import appserver.Walk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * From the launcher, the Google button of the login guide starts Google's sign-in (the sign-in itself can't run
 * here); a sign-in the user leaves shows the login failure once the guide is back.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLeftGoogleSignInShowsTheLoginFailure() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.start();
        Activity guide = Walk.launch();
        Walk.tap(guide, R.id.flGoogleLogin);
        // The sign-in request is the next activity the guide started for a result.
        ShadowActivity.IntentForResult signIn = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(GoogleLogin.REQUEST_CODE_GOOGLE_SIGN_IN, signIn.requestCode);

        // A cancelled result with no data stands for the user leaving the sign-in.
        Walk.result(guide, signIn.intent, Activity.RESULT_CANCELED, null);
        // Advances the main looper six seconds so delayed work posted after the result runs before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(guide.getString(R.string.user_login_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(guide.findViewById(R.id.getTroubleWhenLoginContainer).getVisibility() == View.VISIBLE);
    }
}
