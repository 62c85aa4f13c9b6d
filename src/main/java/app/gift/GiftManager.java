/*
 * Entry point for gift work. It requests gift config; exposes the data store, the list store and
 * the filter; and sends gifts singly, in batches or as flowers. It also buys gifts, queries gift
 * walls, flowers and room gifts, and starts gift downloads.
 */
package app.gift;

import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.List;

import pb.nano.JmRoomExt;

public interface GiftManager {
    void reqGiftConfig();

    GiftListStore getBijouDataManager();

    GiftDataManager getGiftDataManager();

    GiftFilter getNewUserGiftManager();

    List<Integer> getGiftListFromRoomId(long roomId);

    long getGiftEffectsThresholdByLevel(String level);

    JMGiftsBean getIdGiftBean(int giftId);

    void sendBatchGift(int giftId, boolean isSelectAll, List<Long> uids, int count, int new_gift, int source_id, String source_extra, int source_type, int comboCount, boolean useBag);

    void sendFlower(long[] uids);

    void sendGift(int giftId, long uid, int count, int new_gift, int source_id, String source_extra, int source_type, int gid);

    /**
     * Extends the eight-argument sendGift with a combo count and whether bag items are spent.
     */
    void sendGift(int giftId, long uid, int count, int new_gift, int source_id, String source_extra, int source_type, int gid, int comboCount, boolean useBag);

    void getGiftWall(long uid);

    void getGrayGiftWall(long uid);

    void buyGift(int giftId, int count);

    JmRoomExt.JmOnlineFlower getOnlineFlower();

    void queryFlower();

    void queryRoomGift(long rid);

    void requestDownloadGiftWhenShow(JMGiftAnimBean giftBean);
}
