/*
 * Read-side contract for gift data. It covers the main and room gift lists, lookups by id,
 * classify groups, linked ids, dynamic entries per channel, local animation paths and on-disk
 * checks, plus load.
 */
package app.gift;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.List;

import pb.nano.JmGiftExt;

public interface GiftDataManager {
    String getKeyword();
    List<JMGiftsBean> getMainGifts();

    /**
     * In GiftDataStore the channelId is matched against the dynamic entry's type field.
     */
    JmGiftExt.JmGiftDynamic getGiftDynamic(int giftId, int channelId);
    JMGiftsBean getGiftById(int giftId);
    String getLocalPathByUrl(String url);
    String getGiftAnimationUrl(int giftId);
    String getGiftLocalPath(int giftId);
    List<JMGiftsBean> getGiftsByClassify(int classifyId);
    List<JmGiftExt.JmGiftClassify> getClassifies();
    List<Integer> getLinkedGiftIds(int giftId);
    List<JMGiftsBean> getRoomGifts();

    /**
     * Asks for the gift list when none is held yet.
     */
    void load();

    /**
     * In GiftDataStore this is true only when the gift is known and its local animation file
     * exists.
     */
    boolean hasGiftData(int giftId);

    boolean hasGiftDataByPath(String url);
}
