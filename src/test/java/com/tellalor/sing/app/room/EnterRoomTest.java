package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.RouteTables;
import com.dalvenix.core.connect.service.ConnectApi;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tencent.mars.stn.StnLogic;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.room.RoomNavigator;
import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import roomsession.RoomStateProvider;

/** J15: a room opened from the hall enters the room on the server; the session holds it. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {

    /** The room screen that enter() started. */
    static JMRoomActivity roomScreen;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A signed-in user on the server stand-in, as the app holds it after its login. */
    public static AppServer signedIn() throws Exception {
        AppServer server = LocalServer.start();
        Accounts.User user = server.accounts.create(Accounts.phoneKey(86, "13800000015"));
        UserSessionImpl session = (UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession();
        session.setUid(user.id);
        session.getMasterProfile().setId(user.id);
        session.setToken(server.accounts.newToken(user));
        // the link service's addresses as the custom-server setting gives them (the link service took the
        // profile of the app's start)
        StnLogic.setLonglinkSvrAddr("127.0.0.1", new int[] {server.longPort()});
        StnLogic.setShortlinkSvrAddr(server.httpPort());
        // the login's last step with the token: the long link comes up and logs in
        ServiceLocator.getService(IJMUserService.class).getLoginManager().startSocketLogin();
        assertTrue(LocalServer.await(ServiceLocator.getService(ConnectApi.class)::isAuthed));
        return server;
    }

    /** Opens the room as the hall does and runs the room screen until the enter is answered. */
    public static RoomStateProvider enter(long roomId) throws Exception {
        RouteTables.register();
        Robolectric.buildActivity(Activity.class).setup();
        ServiceLocator.getService(RoomNavigator.class).enterRoom(roomId);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMRoomActivity.class.getName(), next.getComponent().getClassName());
        roomScreen = Robolectric.buildActivity(JMRoomActivity.class, next).setup().get();
        RoomStateProvider room = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession();
        assertTrue(LocalServer.await(room::isInRoom));
        return room;
    }

    @Test
    public void aRoomOpenedFromTheHallIsEnteredOnTheServer() throws Exception {
        AppServer server = signedIn();
        try {
            RoomStateProvider room = enter(4242);
            assertEquals(4242, room.getRoomBaseInfo().getRoomId());
        } finally {
            server.stop();
        }
    }
}
