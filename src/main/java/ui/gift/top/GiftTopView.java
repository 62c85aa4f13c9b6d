/*
 * Defines the callbacks a gift-panel top view implements to show balances, recharge prompts and
 * payment state.
 */
package ui.gift.top;

/**
 * 金币、钻石信息
 */
public interface GiftTopView {


    void setGoldCount(long diamond);


    void setDiamondCount(int giftTicket);


    void showQuickReChargeView(long gold);


    void onWithdrawPasswordSet();

    void setIsFirstCharge(boolean isFirst);
}
