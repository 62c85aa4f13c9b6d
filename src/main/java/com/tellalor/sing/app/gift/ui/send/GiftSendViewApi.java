/*
 * Defines what a gift-sending view offers its owner. It covers reading and setting the chosen gift
 * count and send type, and showing the balance, prices and owned item counts. It also covers
 * toggling the buy button, opening the notice-input and intimate-friend prompts, and releasing
 * resources.
 */
package com.tellalor.sing.app.gift.ui.send;

import com.tellalor.sing.app.gift.notice.dialog.JMNoticeGiftInputDialog;

import pb.nano.JmFriendExt;

public interface GiftSendViewApi {


    /**
     * Registered through setMessageListener and called with the message text the view collects.
     */
    public interface OnMessageTextListener {
        public void onMessageText(String msg);
    }

    public void setMessageListener(OnMessageTextListener listener);

    public void setGiftCount(int count);

    public int getGiftCount();

    public int getSendGiftType();

    public void setBalance(int balance);

    public void updateProperty(int itemID, int count);

    public void setBuyButtonVisible(boolean visible);

    public boolean isBuyButtonVisible();

    public void showNoticeInputDialog(JMNoticeGiftInputDialog.OnCompleteListener listener, int giftID);


    public void updateGiftPrice(int giftID, int mPrice);

    void setSpinnerArrow(boolean down);

    void showIntimateFriend(JmFriendExt.JmIntimateFriend intimateFriend,long senderId, int giftId);


    public void release();



}
