package com.tellalor.sing.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J48: a VIP-only feature shows the VIP tips dialog; its button closes it and opens the VIP page.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPrivilegeTipsDialogTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theTipsButtonOpensTheVipPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the profile editor shows it for a VIP-only change
        VipPrivilegeTipsDialog dialog = VipPrivilegeTipsDialog.newInstance("VIP 6 only");
        dialog.show(activity.getSupportFragmentManager(), "VipPrivilegeTipsDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VIP 6 only", ((TextView) dialog.getRootView().findViewById(R.id.tips_content)).getText().toString());

        // the button takes clicks half a second apart, counted from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getRootView().findViewById(R.id.check_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VipPrivilegeTipsDialog"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMXWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("/h5/vip/index.html"));
    }
}
