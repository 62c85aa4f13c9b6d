package com.tellalor.sing.app.im.ui.message.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tellalor.sing.app.im.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import pb.nano.JmSystemExt;

/** J32: the system messages screen shows the notices mailed to the user and tells the server up to when they are read. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aMailedNoticeShowsAndIsMarkedRead() throws Exception {
        server = LocalServer.start();
        Accounts.User me = SignedInUser.signIn(server, "5550104", "Ann");
        JmSystemExt.JmSystemMsgNotice notice = new JmSystemExt.JmSystemMsgNotice();
        notice.msgTitle = "Welcome";
        notice.msg = "Your first week is on us";
        server.im.mail(me.id, 101001, notice);

        SysMsgActivity screen = Robolectric.buildActivity(SysMsgActivity.class).setup().visible().get();
        assertTrue(LocalServer.await(() -> SignedInUser.shows(screen.getWindow().getDecorView(), "Welcome")));
        assertTrue(LocalServer.await(() -> server.im.lastReadTime(me.id) > 0));
    }
}
