/*
 * Callbacks the visiting presenter uses to update the player card: profile, effect, entrance,
 * seat, follow and block state, friend result, account and height. getPlayerId gives the id the
 * presenter compares with the logged-in user.
 */
package cynodex;

import com.lansabex.bridge.ArgList;

import pb.nano.JmCommonExt;

import app.account.IUserProfile;

public interface VisitingView {

    long getPlayerId();

    void setPlayerView(IUserProfile userProfile );

    void setPlayerEffect(JmCommonExt.JmEffectConfig effect);

    void showEntrance(String url, long userId);

    void dismissCard();

    void setFollowState(boolean followState);

    void updateGoodAccount(long money, long taste);

    void showSeatPlayer(long playerId);

    void onFriendAdded();

    void setCardHeight(ArgList arg);

    void setBlocked(boolean block);

    void setFollowed(boolean followed);
}
