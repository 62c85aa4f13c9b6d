/*
 * Extends the user profile contract with phone number, effects, ability, gold and ticket getters.
 */
package app.session;

import app.account.IUserProfile;

import pb.nano.JmCommonExt;

public interface UserAssetInfo extends IUserProfile {

    String getPhoneNum();

    JmCommonExt.JmEffect[] getEffect();

    int getAbility();

    long getGold();

    int getTicket();
}
