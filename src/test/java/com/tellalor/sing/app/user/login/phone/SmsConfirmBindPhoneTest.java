package com.tellalor.sing.app.user.login.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model2.BindPhoneEvents;
import event.EventBus;

/** Changing the bound phone: the new number's code is accepted, the bind result screen follows. */
@RunWith(RobolectricTestRunner.class)
public class SmsConfirmBindPhoneTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aBoundNewPhoneShowsTheBindResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JMSMSConfirmActivity.class)
                .putExtra("enter_type", 4).putExtra("countryCode", "86").putExtra("phoneNum", "13800000003");
        JMSMSConfirmActivity screen = Robolectric.buildActivity(JMSMSConfirmActivity.class, intent).setup().get();

        // what the login manager posts on the server's answer to the bind
        EventBus.post(new BindPhoneEvents.BindPhoneSuccessEvent(true, ""));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(JMBindPhoneResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000003", next.getStringExtra("phoneNum"));
        assertEquals(3, next.getIntExtra("phone_bind_Type", 0));
        assertTrue(screen.isFinishing());
    }
}
