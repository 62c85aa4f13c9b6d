package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvenix.core.connect.service.ConnectApi;
import com.renvovia.app.CoreApplication;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.room.RoomNavigator;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import live.LiveService;
import roomsession.RoomStateProvider;

/** J15: a room opened from the hall enters the room on the server; the session holds it. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {

    /** The room screen that open() started. */
    public static JMRoomActivity roomScreen;
    private static ActivityController<JMRoomActivity> roomController;

    /** The room screen closed at a test's end, as Android closes it with the app. */
    public static void closeRoom() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
            roomController = null;
        }
    }

    @After
    public void stopKoin() {
        closeRoom();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A signed-in user on the server stand-in, as the app holds it after its login. */
    public static AppServer signedIn() throws Exception {
        AppServer server = LocalServer.start();
        // the voice engine the app's start selects (JMLiveSvr.onStart; its services start once a JVM)
        ServiceLocator.getService(LiveService.class).setLiveManger(2);
        Accounts.User user = server.accounts.create(Accounts.phoneKey(86, "13800000015"));
        RoomFixture.signIn(user.id, user.nickname);
        ServiceLocator.getService(IJMUserService.class).getUserSession().setToken(server.accounts.newToken(user));
        // the login's last step with the token: the long link comes up and logs in
        ServiceLocator.getService(IJMUserService.class).getLoginManager().startSocketLogin();
        assertTrue(LocalServer.await(ServiceLocator.getService(ConnectApi.class)::isAuthed));
        return server;
    }

    /** Opens the room as the hall does: the room screen starts and asks the server to enter. */
    static RoomStateProvider open(long roomId) {
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        // what the app's lifecycle callbacks record on resume (CoreApplication registers them in the
        // first app of this JVM only: its init runs once a process)
        CoreApplication.gStack.setCurrentActivity(hall);
        ServiceLocator.getService(RoomNavigator.class).enterRoom(roomId);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMRoomActivity.class.getName(), next.getComponent().getClassName());
        roomController = Robolectric.buildActivity(JMRoomActivity.class, next).setup();
        roomScreen = roomController.get();
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession();
    }

    /** Opens the room and runs the room screen until the enter is answered. */
    public static RoomStateProvider enter(long roomId) throws Exception {
        RoomStateProvider room = open(roomId);
        assertTrue(LocalServer.await(room::isInRoom));
        return room;
    }

    @Test
    public void aRoomOpenedFromTheHallIsEnteredOnTheServer() throws Exception {
        signedIn();
        RoomStateProvider room = enter(4242);
        assertEquals(4242, room.getRoomBaseInfo().getRoomId());
    }
}
