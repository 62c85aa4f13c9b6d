/*
 * Contract pairing a setter for a gift list with a getter for it.
 */
package app.gift;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.List;

/**
 * 保存场景下显示的礼物列表
 */
public interface GiftListStore {
    void setGifts(List<JMGiftsBean> gifts);
    List<JMGiftsBean> getGifts();
}
