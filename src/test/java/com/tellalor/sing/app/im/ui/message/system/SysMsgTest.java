package com.tellalor.sing.app.im.ui.message.system;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.data.DKerry;
import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmSystemExt;

/**
 * The system-message row of the IM tab counts the notices mailed to the user and shows the last
 * (one mailed while she is online is pushed); it opens the system messages, which show them and tell
 * the server up to when they are read; back on the tab the row counts only notices come since.
 */
@RunWith(RobolectricTestRunner.class)
public class SysMsgTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
        // the app's database is opened once in this JVM: notices read here, kept under the same
        // user id, would make the next test ask only for mails after their send time
        DKerry.sql().delete("SysMsg", null);
    }

    @Test
    public void aMailedNoticeShowsAndIsMarkedRead() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "5550451"));
        JmSystemExt.JmSystemMsgNotice notice = new JmSystemExt.JmSystemMsgNotice();
        notice.msgTitle = "Welcome";
        notice.msg = "Your first week is on us";
        server.im.mail(me.id, 101001, notice);
        Activity hall = Walk.signIn(server, "5550451", "Ann");

        Walk.tap(hall, R.id.ll_hall_msg);
        RecyclerView list = hall.findViewById(R.id.mRecyclerView);
        String title = hall.getString(R.string.SystemMessage);
        // the row tells of the unread notice: its count and text
        assertTrue("no unread notice on the row", LocalServer.await(() -> ImWalk.row(list, title) != null
                && ImWalk.shows(ImWalk.row(list, title), "1") && ImWalk.shows(ImWalk.row(list, title), "Your first week is on us")));
        // one mailed while she is online comes as a push: the row counts it and shows it
        notice.msg = "A gift is waiting";
        server.im.mail(me.id, 101001, notice);
        assertTrue("the pushed notice is not on the row", LocalServer.await(() -> ImWalk.shows(ImWalk.row(list, title), "2")
                && ImWalk.shows(ImWalk.row(list, title), "A gift is waiting")));
        Walk.finger(ImWalk.row(list, title));
        SysMsgActivity screen = Walk.follow(SysMsgActivity.class);
        assertTrue(LocalServer.await(() -> ImWalk.shows(screen.getWindow().getDecorView(), "Welcome")));
        assertTrue(LocalServer.await(() -> server.im.lastReadTime(me.id) > 0));
        // back on the tab the read notices are counted no more, and the next one counts one
        Walk.finger(screen.findViewById(R.id.imvLeft));
        assertTrue("the read notices are still counted", LocalServer.await(() -> screen.isFinishing()
                && !ImWalk.row(list, title).findViewById(R.id.unread_num).isShown()));
        notice.msg = "A new notice";
        server.im.mail(me.id, 101001, notice);
        assertTrue("the new notice is not counted one", LocalServer.await(() -> ImWalk.shows(ImWalk.row(list, title), "1")
                && ImWalk.shows(ImWalk.row(list, title), "A new notice")));
    }

    @Test
    public void theNewestNoticeIsListedFirst() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "5550452"));
        JmSystemExt.JmSystemMsgNotice notice = new JmSystemExt.JmSystemMsgNotice();
        notice.msgTitle = "Older";
        notice.msg = "The first notice";
        server.im.mail(me.id, 101001, notice);
        notice.msgTitle = "Newer";
        notice.msg = "The second notice";
        server.im.mail(me.id, 101001, notice);
        Activity hall = Walk.signIn(server, "5550452", "Ann");

        Walk.tap(hall, R.id.ll_hall_msg);
        RecyclerView list = hall.findViewById(R.id.mRecyclerView);
        String title = hall.getString(R.string.SystemMessage);
        assertTrue(LocalServer.await(() -> ImWalk.row(list, title) != null && ImWalk.shows(ImWalk.row(list, title), "2")));
        Walk.finger(ImWalk.row(list, title));
        SysMsgActivity screen = Walk.follow(SysMsgActivity.class);
        RecyclerView notices = screen.findViewById(R.id.rcvData);
        assertTrue(LocalServer.await(() -> ImWalk.row(notices, "Newer") != null && ImWalk.row(notices, "Older") != null));
        // the server sends the newest first, and the list keeps that order
        assertTrue("the newest notice is not listed first",
                ImWalk.row(notices, "Newer").getTop() < ImWalk.row(notices, "Older").getTop());
    }
}
