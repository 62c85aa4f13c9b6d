/*
 * Callbacks the gift presenter invokes to show or refresh the gift list, show one bag gift, and
 * signal an applied intimate status.
 */
package app.gift.bijou;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.List;

public interface GiftBijouView {

    void showGifts(List<JMGiftsBean> mGoodGiftsBeanList);
    void refreshGifts(List<JMGiftsBean> mGoodGiftsBeanList);
    void showBijouGift(JMGiftsBean jmGiftsBean);
    void onIntimateApplied();
}
