package com.tellalor.sing.app.newbie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.connect.TransmitService;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.checkin.CheckinState;
import app.checkin.DataResponse2;
import appserver.LocalServer;
import servant.ServantMessage;

/**
 * J42: the server's daily check-in notice (push 400003), as the long link hands it over, shows the
 * check-in dialog on the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theCheckInNoticeShowsTheCheckInDialog() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity hall = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataResponse2 notice = new DataResponse2();
        notice.data = new CheckinState();
        notice.data.todayNum = 3;
        notice.data.finishDays = 2;
        ServantMessage push = new ServantMessage();
        push.cmdId = 400003;
        push.body = MessageNano.toByteArray(notice);

        TransmitService.getInstance().onPush(400003, MessageNano.toByteArray(push));
        assertTrue(LocalServer.await(() ->
                hall.getSupportFragmentManager().findFragmentByTag("NewbieCheckInDialog") instanceof NewbieCheckInDialog));
    }
}
