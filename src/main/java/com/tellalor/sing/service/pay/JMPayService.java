/*
 * Pay module service that creates the pay manager when it starts. onStart takes the user session
 * from the located user service and binds a new PayManagerImpl to it. getPayManager returns null
 * until onStart has run.
 */
package com.tellalor.sing.service.pay;

import app.pay.PayManager;
import pay.PayModule;
import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;
import app.session.UserSessionImpl;

import com.tellalor.sing.service.user.IJMUserService;

public class JMPayService extends BaseService implements PayModule {
    public PayManager mPayManager;
    public UserSessionImpl mUserSession;

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
        // The cast assumes the user service hands out a UserSessionImpl; any other session type
        // throws ClassCastException here.
        mUserSession = (UserSessionImpl) userService.getUserSession();
        // Each call to onStart replaces the manager with a new one bound to the current session.
        mPayManager = new PayManagerImpl(mUserSession);
    }

    @Override
    public PayManager getPayManager() {
        return mPayManager;
    }

    @Override
    public void onStartInBackground() {
        super.onStartInBackground();
    }
}
