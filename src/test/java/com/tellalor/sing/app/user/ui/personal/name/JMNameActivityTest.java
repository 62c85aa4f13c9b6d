package com.tellalor.sing.app.user.ui.personal.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J37: editing the nickname: a name over the limit is refused with the limit prompt. */
@RunWith(RobolectricTestRunner.class)
public class JMNameActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTooLongNameIsRefused() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shadowOf(Looper.getMainLooper()).idle();
        JMNameActivity name = Robolectric.buildActivity(JMNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.editText)).setText("abcdefghijklmnopqrstuvwxyz");
        name.findViewById(R.id.tvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Input_Limit1), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }
}
