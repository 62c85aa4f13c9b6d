package com.tellalor.sing.app.hall;

import static org.junit.Assert.assertTrue;

import com.tellalor.sing.service.user.IJMUserService;

import app.login.JMLoginManager;
import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/**
 * For the hall's tests: a user of the server stand-in logged in over the long link with the token
 * the server gave, as the app's login screens end (JMLoginManager.loginWithToken).
 */
public final class HallLogin {

    private HallLogin() {
    }

    public static Accounts.User login(AppServer server, String phone, String nickname) throws InterruptedException {
        Accounts.User user = server.accounts.create(Accounts.phoneKey(86, phone));
        user.nickname = nickname;
        ((JMLoginManager) ServiceLocator.getService(IJMUserService.class).getLoginManager())
                .loginWithToken(4, server.accounts.newToken(user), false);
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        assertTrue(LocalServer.await(() -> session.getMasterProfile().getId() == user.id));
        return user;
    }
}
