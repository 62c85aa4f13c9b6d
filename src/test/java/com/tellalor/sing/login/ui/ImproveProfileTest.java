/*
 * Runs a phone sign-up end to end under Robolectric against a local server started in the test,
 * then finishes the new user's profile. The screens are walked in order: the launch guide, phone
 * entry, the SMS code page and the profile page. Each page is taken from the activity the previous
 * step started. The checks read what the server stored for the account and which screen opened
 * last. Koin is stopped after the test so the next test can start its own.
 */
package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.login.R;
import com.tellalor.sing.login.widget.SerialnumberLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the launcher, a new phone signs up and completes the profile: a gender (the country is
 * preselected on a phone without SIM) saved on the server, then the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class ImproveProfileTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theGenderAndCountryAreSaved() throws Exception {
        // Runs the tasks already queued on the main looper before the server starts.
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // the SMS cool-down and click throttles count from boot
        Activity guide = Walk.launch();
        Walk.tap(guide, R.id.flPhoneLogin);
        Activity input = Walk.follow(LoginPhoneInputActivity.class);
        ((EditText) input.findViewById(R.id.etInputPhone)).setText("501234599");
        Walk.tap(input, R.id.llNext);
        Activity sms = Walk.follow(LoginPhoneInputSmsActivity.class);
        // No area is picked, so the server is expected to hold the number under the page's
        // preselected area, 966.
        String phone = Accounts.phoneKey(966, "501234599");
        ((SerialnumberLayout) sms.findViewById(R.id.mVerifyCodeView)).getFirstEditText().setText(server.accounts.sentCode(phone));

        // Filling the code is enough to move on: no button is tapped between the code and the
        // profile page.
        Activity page = Walk.follow(ImproveProfileActivity.class);
        TextView country = page.findViewById(R.id.countryTV);
        // The country text fills in only after the page has loaded it, so the test waits for it
        // before choosing a gender.
        assertTrue(LocalServer.await(() -> country.getText().length() > 0));
        Walk.tap(page, R.id.maleContainer);
        // With the country already filled, one gender tap is what enables the complete button.
        assertTrue(page.findViewById(R.id.completeBtn).isEnabled());
        Walk.tap(page, R.id.completeBtn);

        // The page finishing is the sign that the save came back.
        assertTrue(LocalServer.await(page::isFinishing));
        Accounts.User user = server.accounts.byPhone(phone);
        // The gender is stored as an int in property 7 and the country as a string in property 5.
        assertEquals(ImproveProfileActivity.GENDER_MALE, user.properties.get(7).inValue);
        assertEquals("SA", user.properties.get(5).strValue);
        // Without a class, follow returns whatever activity was started next, here expected to be
        // the hall.
        assertEquals(JYHallActivity.class, Walk.follow().getClass());
    }
}
