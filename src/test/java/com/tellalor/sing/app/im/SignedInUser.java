package com.tellalor.sing.app.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.connect.service.ConnectApi;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.remote.IMServiceImpl;
import com.tellalor.sing.service.user.IJMUserService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.service.ServiceCenter;
import app.service.ServiceLocator;
import app.im.ImContext;
import app.login.JMLoginManager;
import app.account2.LoginResponse;
import app.session.UserSessionImpl;
import appserver.LocalServer;
import appserver.Accounts;
import appserver.AppServer;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

/**
 * For tests of the IM and call screens: a user of the server stand-in, with the app in the state its
 * short-link login leaves (JMLoginManager: token and uid stored, the player's profile in the session,
 * the services told of the login).
 */
public final class SignedInUser {

    private SignedInUser() {
    }

    /**
     * The IM SDK's service, a process of its own on a device, bound as Android would: Robolectric
     * hands the app no binder by itself (WhaleImSdk.initSDK bound it when the IM service started).
     */
    public static void bindImService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, IMServiceImpl.class);
        IBinder binder = Robolectric.buildService(IMServiceImpl.class, intent).create().get().onBind(intent);
        ComponentName name = new ComponentName(app, IMServiceImpl.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        if (WhaleImSdk.sdkInited) {
            // bound before (the app starts once per JVM here): the earlier service is gone, the new one connects
            WhaleImSdk.ServiceHolder.getInstance().onServiceDisconnected(name);
            WhaleImSdk.ServiceHolder.getInstance().onServiceConnected(name, binder);
        }
    }

    public static Accounts.User signIn(AppServer server, String phone, String name) throws InterruptedException {
        Accounts.User user = server.accounts.create(Accounts.phoneKey(86, phone));
        user.nickname = name;
        // the server's answer to a phone login, handled as the login screen hands it over
        LoginResponse login = new LoginResponse();
        login.userId = user.id;
        login.loginToken = server.accounts.newToken(user);
        IJMUserService users = ServiceLocator.getService(IJMUserService.class);
        ((JMLoginManager) users.getLoginManager()).handleLoginResp(login);
        LocalServer.await(() -> ServiceLocator.getService(ConnectApi.class).isAuthed());
        // what the player's profile answer does (JMLoginManager.getShortLinkPlayer); the stand-in has no GetPlayer
        JmUserExt.JmPlayerRes player = new JmUserExt.JmPlayerRes();
        player.player = new JmCommonExt.JmPlayer();
        player.player.id = user.id;
        player.player.nickname = name;
        player.userInfo = new JmCommonExt.JmUserInfo();
        ((UserSessionImpl) users.getUserSession()).updateProfile(player);
        ServiceCenter.getInstance().onLogin();
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().login(String.valueOf(user.id));
        return user;
    }

    /** Whether a view on screen, in the tree under view, shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
