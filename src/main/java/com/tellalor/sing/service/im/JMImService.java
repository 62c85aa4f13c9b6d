package com.tellalor.sing.service.im;

import com.tellalor.sing.service.user.IJMUserService;

import app.im.FriendCache;
import app.im.FriendCacheImpl;
import app.im.ImContext;
import app.im.ImService;
import app.im.ImServiceImpl;
import app.log.Logger;
import app.service.BaseService;
import app.service.DependsOn;
import app.service.IService;
import app.session.UserSession;

/**
 * The IM service: holds the friend cache and the IM SDK entry that shares it, starts the SDK, logs the
 * current user in to IM on login and out on logout.
 */
@DependsOn(depend = IJMUserService.class)
public class JMImService extends BaseService implements ImContext {
    private static final String TAG = "WOOHOO_IM";

    private final FriendCache mImSession = new FriendCacheImpl();

    private final ImService mImBasicMgr = new ImServiceImpl(mImSession);

    private IJMUserService mUserService;

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        mUserService = (IJMUserService) dependencies[0];
        mImBasicMgr.start();
    }

    @Override
    public void onLogin() {
        super.onLogin();
        UserSession session = mUserService.getUserSession();
        if (session == null) {
            Logger.info(TAG, "JMImService onLogin: no user session");
            return;
        }
        mImBasicMgr.login(String.valueOf(session.getUid()));
    }

    @Override
    public void onLogout() {
        super.onLogout();
        mImBasicMgr.logout();
        mImSession.reset();
    }

    @Override
    public FriendCache getImSession() {
        return mImSession;
    }

    @Override
    public ImService getIImBasicMgr() {
        return mImBasicMgr;
    }
}
