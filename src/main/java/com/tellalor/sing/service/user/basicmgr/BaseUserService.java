/*
 * Base for user services: holds the master session and a registry of sub-services keyed by their
 * concrete class. setMasterSession passes the session down through the registry recursively.
 */
package com.tellalor.sing.service.user.basicmgr;

import event.EventBus;
import app.session.UserSessionImpl;

import java.util.HashMap;
import java.util.Map;

public class BaseUserService {

    public UserSessionImpl mMasterSession;

    private Map<Class<? extends BaseUserService>, BaseUserService> mSubSvrs;

    public synchronized void addSubSvr(BaseUserService subSvr) {
        if (mSubSvrs == null) {
            mSubSvrs = new HashMap<>();
        }

        // Keyed by runtime class, so a second instance of the same class replaces the first.
        mSubSvrs.put(subSvr.getClass(), subSvr);
    }

    public void setMasterSession(UserSessionImpl session) {
        mMasterSession = session;
        if (mSubSvrs == null) {
            return;
        }

        for (Map.Entry<Class<? extends BaseUserService>, BaseUserService> entry : mSubSvrs.entrySet()) {
            entry.getValue().setMasterSession(session);
        }
    }

    public void dispatchEvent(Object object) {
        EventBus.post(object);
    }

    /**
     * The map is created on the first addSubSvr call, so one must come before any lookup.
     */
    public <T extends BaseUserService> T getSubSvr(Class<T> klz) {
        return (T) mSubSvrs.get(klz);
    }
}
