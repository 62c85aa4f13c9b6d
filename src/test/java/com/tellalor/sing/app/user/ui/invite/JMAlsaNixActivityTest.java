package com.tellalor.sing.app.user.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import appserver.AppServer;
import appserver.LocalServer;

/** J46: the invite page lists the coins the server booked for the friends the user invited. */
@RunWith(RobolectricTestRunner.class)
public class JMAlsaNixActivityTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theInvitePageListsTheRewards() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        ((UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession()).getMasterProfile().setId(100046);
        server.invites.reward(100046, 100047, "Mia", 50, 40);

        JMAlsaNixActivity invite = Robolectric.buildActivity(JMAlsaNixActivity.class).setup().get();
        assertTrue(LocalServer.await(() -> invite.bills.size() == 1));
        assertEquals(View.VISIBLE, invite.mBillList.getVisibility());
        View row = invite.adapter.getView(0, null, invite.mBillList);
        assertEquals("邀请 Mia +50金币", ((TextView) row.findViewById(R.id.dec_Tv)).getText().toString());
    }
}
