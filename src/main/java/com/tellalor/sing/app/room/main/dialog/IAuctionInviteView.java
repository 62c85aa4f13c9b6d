/*
 * Callbacks reporting auction-invite success or failure and chair-seat changes.
 */
package com.tellalor.sing.app.room.main.dialog;

public interface IAuctionInviteView {
    void onAuctionInviteSuccess();

    void onAuctionInviteFailed();

    void onChairSeatChanged();
}
