package com.tellalor.sing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginGuideLayoutTest {

    /** Each test's application starts Koin again, as the app's one process does once. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }
    @Test
    public void loginGuideScreenInflatesWithTheViewsItsActivityFinds() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_login_guide, null);
        assertTrue(root.findViewById(R.id.otherLoginMethodRV) instanceof RecyclerView);
        assertTrue(root.findViewById(R.id.tvPrivacyContent) instanceof TextView);
        // the first commit's number for this layout, pinned in values/public.xml
        assertEquals(0x7f0d004d, R.layout.activity_login_guide);
        assertEquals("at_same_room", RuntimeEnvironment.getApplication().getString(R.string.at_same_room));
    }
}
