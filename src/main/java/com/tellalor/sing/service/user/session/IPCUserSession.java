/*
 * Groups one user's session data in public mutable fields; every holder starts as a fresh default
 * instance, so none is null before a session is copied in.
 */
package com.tellalor.sing.service.user.session;

import com.tellalor.sing.service.user.bean.IPCMasterProfile;

import app.session.UserSessionImpl;

public class IPCUserSession {
    public JMIdAccountInfo mIdAccountInfo = new JMIdAccountInfo();
    public IPCFlagInfo flagInfo = new IPCFlagInfo();
    public IPCMasterProfile masterProfile = new IPCMasterProfile();
    public IPCPlayWithInfo playWithInfo = new IPCPlayWithInfo();
    public String mToken;
    public boolean isNew;
    public int mLoginType;
    public boolean mIsShowFirstRechargeGift;

    public IPCUserSession(UserSessionImpl userSession) {
        // Replaces the default account holder with the session's own object; flagInfo and
        // playWithInfo keep their defaults.
        mIdAccountInfo = userSession.getAccountInfo();
        masterProfile.init(userSession.getMasterProfile());
    }

    public IPCUserSession() {
    }
}
