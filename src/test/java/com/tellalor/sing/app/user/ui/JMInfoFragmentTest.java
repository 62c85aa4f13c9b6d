package com.tellalor.sing.app.user.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: the Me tab, built by its route as the hall builds it, opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class JMInfoFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theSettingsRowOpensTheSettings() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity hall = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment me = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(hall);
        hall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        me.requireView().findViewById(R.id.ll_user_info_setting).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
