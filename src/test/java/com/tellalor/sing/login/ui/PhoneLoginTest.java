/*
 * Covers two phone-login journeys against a local server, which is started fresh before each test
 * and stopped with Koin after it. One journey picks an area the server adds and signs up with the
 * code the server sent; the other enters a code that must be wrong. The helpers phonePage, askCode
 * and enterCode run in that order, each handing on the screen the next one needs. Replies arrive
 * asynchronously, so the server's accounts and the app's user session are checked by polling with
 * LocalServer.await.
 */
package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.login.R;
import com.tellalor.sing.login.widget.SerialnumberLayout;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the launcher, login with phone number and SMS code; the country is picked from the
 * zones the server serves. The token logs the long link in; the device reports its ad activation and
 * its install.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * Set in startServer before each test and read by both tests.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // the SMS cool-down and click throttles count from boot
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPhoneOfAPickedCountrySignsUpWithTheSmsCode() throws Exception {
        // With this zone added the area list must show four rows, and the added zone is taken to
        // be the last one, index 3.
        server.account.addZone(212, "Morocco");
        Activity input = phonePage();
        Walk.tap(input, R.id.llArea);
        AreaCodeSelectActivity areas = Walk.follow(AreaCodeSelectActivity.class);
        RecyclerView rows = areas.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> rows.getChildCount() == 4));
        rows.getChildAt(3).performClick();
        // Going back returns to the phone page, which now shows the picked area.
        Walk.back(areas, input);
        assertEquals("+212", ((TextView) input.findViewById(R.id.tvAreaCode)).getText().toString());

        Activity sms = askCode(input, "0612345678");
        // The typed "0612345678" is looked up as "612345678", so the leading zero is not part of
        // the key.
        String phone = Accounts.phoneKey(212, "612345678");
        enterCode(sms, server.accounts.sentCode(phone));
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        // The sign-up counts only when all three agree: the account exists, the session's token
        // maps to it, and the session's profile id is its id.
        assertTrue(LocalServer.await(() -> server.accounts.byPhone(phone) != null
                && server.accounts.byToken(session.getToken()) == server.accounts.byPhone(phone)
                && session.getMasterProfile().getId() == server.accounts.byPhone(phone).id));
        // the device reported its ad activation and, logged in, its install
        assertTrue(LocalServer.await(() -> !server.profiles.adActivations.isEmpty()
                && server.profiles.installs.containsKey(server.accounts.byPhone(phone).id)));
    }

    /** A wrong code is refused with the server's answer, the loading closes; the boxes are cleared for another try. */
    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity input = phonePage();
        String area = ((TextView) input.findViewById(R.id.tvAreaCode)).getText().toString();
        Activity sms = askCode(input, "501234570");
        // The area is read off the screen, e.g. "+966", and substring(1) gives "966", parsed to
        // 966 for the key.
        String phone = Accounts.phoneKey(Integer.parseInt(area.substring(1)), "501234570");
        String code = server.accounts.sentCode(phone);
        // Picks a code that cannot match: "111111" if the sent code is "000000", otherwise
        // "000000".
        enterCode(sms, code.equals("000000") ? "111111" : "000000");
        assertTrue(LocalServer.await(() -> "wrong sms code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse("the loading dialog stays up", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.loadingMessageTV) != null));
        // The first box is empty again, ready for another try.
        assertEquals("", ((SerialnumberLayout) sms.findViewById(R.id.mVerifyCodeView)).getFirstEditText().getText().toString());
        // A refused code must not create an account.
        assertNull(server.accounts.byPhone(phone));
    }

    private static Activity phonePage() throws Exception {
        Activity guide = Walk.launch();
        Walk.tap(guide, R.id.flPhoneLogin);
        return Walk.follow(LoginPhoneInputActivity.class);
    }

    private static Activity askCode(Activity input, String typed) throws Exception {
        ((EditText) input.findViewById(R.id.etInputPhone)).setText(typed);
        Walk.tap(input, R.id.llNext);
        return Walk.follow(LoginPhoneInputSmsActivity.class);
    }

    /**
     * The whole code goes into the first box; in these tests that alone submits it.
     */
    private static void enterCode(Activity sms, String code) {
        ((SerialnumberLayout) sms.findViewById(R.id.mVerifyCodeView)).getFirstEditText().setText(code);
    }
}
