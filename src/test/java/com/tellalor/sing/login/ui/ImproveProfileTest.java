package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.tellalor.sing.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/**
 * J05: after the first login the user completes the profile: a gender (the country is preselected
 * on a phone without SIM) saved on the server, then the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class ImproveProfileTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theGenderAndCountryAreSaved() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // clicks are throttled from boot
        Accounts.User user = LocalServer.signIn(server);

        Activity page = Robolectric.buildActivity(ImproveProfileActivity.class).setup().get();
        TextView country = page.findViewById(R.id.countryTV);
        assertTrue(LocalServer.await(() -> country.getText().length() > 0));
        page.findViewById(R.id.maleContainer).performClick();
        assertTrue(page.findViewById(R.id.completeBtn).isEnabled());
        page.findViewById(R.id.completeBtn).performClick();

        assertTrue(LocalServer.await(page::isFinishing));
        assertEquals(ImproveProfileActivity.GENDER_MALE, user.properties.get(7).inValue);
        assertEquals("SA", user.properties.get(5).strValue);
    }
}
