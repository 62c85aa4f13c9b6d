package com.tellalor.sing.app.hall.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.HallLogin;
import com.tellalor.sing.app.hall.hall.JYHallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import pb.nano.JmUserExt;

/**
 * J47 (its screens are missing): the community opens when the server turns its switch on; the
 * hall's bottom bar then shows the community tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theServersCommunitySwitchShowsTheCommunityTab() throws Exception {
        AppServer server = LocalServer.start();
        try {
            Accounts.User me = HallLogin.login(server, "13800000014", "Me");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JYHallActivity.class);
            JYHallActivity hall = Robolectric.buildActivity(JYHallActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View tab = hall.findViewById(R.id.ll_hall_video);
            assertEquals(View.GONE, tab.getVisibility());

            // the server's push: switch 94 (community for everyone) on
            JmUserExt.JmBroadcastUpdateOnOff push = new JmUserExt.JmBroadcastUpdateOnOff();
            push.onOff = new JmUserExt.JmOnOff();
            push.onOff.type = 94;
            push.onOff.status = 1;
            server.push(me.id, 500011, push);
            assertTrue(LocalServer.await(() -> tab.getVisibility() == View.VISIBLE));
            assertTrue(ServiceLocator.getService(IJMCommunitySvr.class).getIsCommunityOpen());
        } finally {
            server.stop();
        }
    }
}
