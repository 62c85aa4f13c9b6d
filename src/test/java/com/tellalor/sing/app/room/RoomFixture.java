package com.tellalor.sing.app.room;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.service.room.JMRoomBasicMgr;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;

import org.robolectric.Robolectric;

import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

/**
 * The state the app holds in a room: the signed-in user's profile as the login stores it, and the
 * server's answer to EnterRoom handed to the room manager, as the enter callback hands it.
 */
public final class RoomFixture {

    private RoomFixture() {
    }

    /** The activity the room's dialogs are shown in; the app comes to the foreground with it. */
    public static FragmentActivity host() {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static String string(int id, Object... args) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
    }

    public static void signIn(long uid, String name) {
        JmUserExt.JmPlayerRes profile = new JmUserExt.JmPlayerRes();
        profile.player = new JmCommonExt.JmPlayer();
        profile.player.id = uid;
        profile.player.nickname = name;
        profile.userInfo = new JmCommonExt.JmUserInfo();
        ((UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession()).updateProfile(profile);
    }

    /**
     * Enters the room roomName of the owner ownerId (named "owner" + ownerId), the users seated
     * named "user" + id on its first chairs; returns the answer used.
     */
    public static JmRoomExt.JmEnterRoomRes enter(long roomId, long ownerId, String roomName, long... seated) {
        JmRoomExt.JmEnterRoomRes res = new JmRoomExt.JmEnterRoomRes();
        res.roomId = roomId;
        res.name = roomName;
        res.master = new JmRoomExt.JmScenePlayer();
        res.master.id = ownerId;
        res.master.name = "owner" + ownerId;
        res.chairs = new JmRoomExt.JmChair[8];
        for (int i = 0; i < res.chairs.length; i++) {
            res.chairs[i] = new JmRoomExt.JmChair();
            if (i < seated.length) {
                res.chairs[i].player = new JmRoomExt.JmScenePlayer();
                res.chairs[i].player.id = seated[i];
                res.chairs[i].player.name = "user" + seated[i];
            }
        }
        JMRoomBasicMgr mgr = (JMRoomBasicMgr) ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr();
        // what EnterRoomFuncCallback.onResponse hands the answer to
        mgr.onEnterRoomSuccess$sing(res, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return res;
    }
}
