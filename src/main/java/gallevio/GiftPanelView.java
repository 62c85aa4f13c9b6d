/*
 * Contract the gift presenter drives: list and single-item updates, flower display controls, and
 * bag-mode and current-classify queries that steer which gifts get built.
 */
package gallevio;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.List;

import pb.nano.JmRoomExt;

public interface GiftPanelView {

    void showGifts(List<JMGiftsBean> list);

    void updateGifts(List<JMGiftsBean> list);

    void updateGift(JMGiftsBean item);

    void showFlowerCountdown(long counterTime);

    void showOnlineFlower(JmRoomExt.JmOnlineFlower event);

    void hideFlower();

    boolean isFlowerShowing();

    void setPanelVisible(int visible);

    boolean isBagMode();

    int getCurrentClassifyId();
    //礼物背包为空
    void showBagEmpty();
}
