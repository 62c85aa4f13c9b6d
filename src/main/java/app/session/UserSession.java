/*
 * Declares the contract for the signed-in user's session: uid, token, login index, pending flag,
 * profile cache, privilege lookup, flag queries and the shared UserData holder. Two profile
 * accessors return the same kind of data as UserAssetInfo and as JMMasterProfile.
 */
package app.session;

import com.tellalor.sing.service.user.session.JMIdAccountInfo;
import com.tellalor.sing.service.user.session.JMMasterProfile;

import app.account.IUserProfile;

import pb.nano.JmCommonExt;

public interface UserSession {

    UserAssetInfo getMasterProfile();

    JMMasterProfile getUserInfo();

    void setToken(String token);

    UserFlagQuery getFlags();

    long getUid();

    IUserProfile getCachedUser(long uid);

    UserData getData();

    boolean isLoggedIn();

    JmCommonExt.UserPrivilege getPrivilege(String key);

    int getCurrentIndex();

    boolean isPending();

    String getToken();

    void setPendingFlag(boolean flag);

    JMIdAccountInfo getAccountInfo();

    /**
     * True while today's first recharge is still open (no charge today yet).
     */
    boolean isFirstRecharge();
}
