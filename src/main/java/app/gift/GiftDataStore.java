/*
 * Holds the gift configuration in memory and derives the lists the UI reads from it. setGifts
 * installs the full list and its id index, clears the main-gift cache and calls rebuild. rebuild
 * groups room-visible gifts by classify id and collects bag gifts whose BagService count is
 * positive. getMainGifts lazily fills categoryGifts with gifts of category 1, while getRoomGifts
 * recomputes the room list on every call and refills bagGifts as it goes. Dynamic entries are kept
 * in a list and cached by gift id once their url has the resource base URL in front.
 */
package app.gift;

import android.util.SparseArray;

import app.service.ServiceLocator;
import app.web.config.HostConfig;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.bean.JMPlayerBean;

import bag.BagService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmGiftExt;

public class GiftDataStore implements GiftDataManager {
    /**
     * Full gift list from the last setGifts call; every derived list here is built from it.
     */
    public List<JMGiftsBean> gifts = new ArrayList<>();
    /**
     * Id index supplied with the list; getGiftById reads only this, not giftsByIdMap.
     */
    public SparseArray<JMGiftsBean> giftsById = new SparseArray<>();
    /**
     * Holds gifts whose dynamic flag is 1 and whose bag count is positive; both rebuild and
     * buildRoomGifts clear and refill it.
     */
    public List<JMGiftsBean> bagGifts = new ArrayList<>();
    public int selectedTab = 0;
    public int selectedPos = 0;
    public int cursorStart = 0;
    public int cursorEnd = 0;
    public int maxGiftCount = 8;
    public String keyword = "";
    public List<Integer> giftIds = new ArrayList<>();
    public List<JMPlayerBean> roomPlayers = new ArrayList<>();
    public ArrayList<JMPlayerBean> seatPlayers = new ArrayList<>();
    public Map<Integer, JMGiftsBean> giftsByIdMap = new HashMap<>();
    /**
     * Lazy cache for getMainGifts; an empty list means it has not been filled since the last
     * setGifts.
     */
    public List<JMGiftsBean> categoryGifts = new ArrayList<>();
    public List<JmGiftExt.JmGiftDynamic> dynamicGifts = new ArrayList<>();
    /**
     * Dynamic entries already resolved by getGiftDynamic, at most one per gift id; setDynamicGifts
     * clears it.
     */
    public SparseArray<JmGiftExt.JmGiftDynamic> dynamicGiftsById = new SparseArray<>();
    public Map<Integer, List<Integer>> linkedGiftIds = new HashMap<>();
    public SparseArray<List<JMGiftsBean>> giftsByClassify = new SparseArray<>();
    /**
     * Stays null until setClassifies is called, and getClassifies returns it as is.
     */
    public List<JmGiftExt.JmGiftClassify> classifies;

    @Override
    public List<JMGiftsBean> getMainGifts() {
        // The cache fills only while empty, so when no gift has category 1 the scan repeats on
        // every call.
        if (categoryGifts.size() == 0) {
            for (JMGiftsBean gift : gifts) {
                if (gift.getCategoryId() == 1) {
                    categoryGifts.add(gift);
                    giftsByIdMap.put(gift.getGiftId(), gift);
                }
            }
        }
        return categoryGifts;
    }

    @Override
    public JMGiftsBean getGiftById(int giftId) {
        // A null or empty index gives null for every id.
        return giftsById == null || giftsById.size() == 0 ? null : giftsById.get(giftId);
    }

    @Override
    public JmGiftExt.JmGiftDynamic getGiftDynamic(int giftId, int channelId) {
        JmGiftExt.JmGiftDynamic dynamic = dynamicGiftsById.get(giftId);
        // The cache holds one entry per gift id, so an entry for another channel falls through to
        // the scan, which then overwrites it.
        if (dynamic != null && dynamic.type == channelId) return dynamic;
        for (JmGiftExt.JmGiftDynamic d : dynamicGifts) {
            if (d.giftId == giftId && d.type == channelId) {
                String base = HostConfig.getResBaseUrl();
                // The entry is changed in place, so the prefixed url also stays in dynamicGifts,
                // and the startsWith check stops a second prefix on later scans.
                if (d.url == null || !d.url.startsWith(base)) {
                    d.url = base + d.url;
                }
                dynamicGiftsById.put(giftId, d);
                return d;
            }
        }
        return null;
    }

    @Override
    public List<Integer> getLinkedGiftIds(int giftId) {
        if (linkedGiftIds != null && linkedGiftIds.size() > 0) {
            // Both an empty map and an id with no key give null.
            if (!linkedGiftIds.containsKey(giftId)) return null;
            return linkedGiftIds.get(giftId);
        }
        return null;
    }

    @Override
    public String getGiftAnimationUrl(int giftId) {
        JMGiftsBean giftsBean = getGiftById(giftId);
        // Unknown ids give an empty string, not null.
        return giftsBean != null ? giftsBean.getMutAnimationUrl() : "";
    }

    public void setGifts(List<JMGiftsBean> gifts, SparseArray<JMGiftsBean> byId) {
        this.gifts = gifts;
        this.giftsById = byId;
        // Clearing the cache makes the next getMainGifts scan the new list.
        categoryGifts.clear();
        giftsByIdMap.clear();
        rebuild();
    }

    /**
     * Skips category 1 gifts and gifts hidden from the room (id 8 passes anyway). Gifts with
     * dynamic flag 1 are kept only when BagService reports a count other than 0. Example: a
     * dynamic gift with count 3 goes into bagGifts and its classify group; with count 0 it goes
     * into neither.
     */
    public final void rebuild(){
        bagGifts.clear();
        giftsByClassify.clear();
        List<JMGiftsBean> allGifts = this.gifts;
        BagService bagService = ServiceLocator.getService(BagService.class);
        for (JMGiftsBean giftsBean : allGifts) {
            if (giftsBean.getCategoryId() == 1) {
                continue;
            }
            //过滤隐藏礼物
            boolean isHideGift = giftsBean.getGiftId() == 8;
            if (!giftsBean.showInRoom() && !isHideGift) {
                continue;
            }
            //背包礼物的数量为0时，则不展示这个礼物
            if (giftsBean.getDynamic() == 1) {
                int num = bagService.getBagItemNum(giftsBean.getGiftId());
                if (num > 0) {
                    bagGifts.add(giftsBean);
                }
                if (num == 0) {
                    continue;
                }
            }
            // Creates a group list the first time a classify id is seen.
            if (giftsByClassify.get(giftsBean.getClassifyId()) == null) {
                giftsByClassify.put(giftsBean.getClassifyId(), new ArrayList<>());
            }
            giftsByClassify.get(giftsBean.getClassifyId()).add(giftsBean);

        }
    }
    /**
     * Uses the same filters as rebuild but returns a fresh flat list in gifts order, leaves
     * giftsByClassify untouched, and refills bagGifts as a side effect.
     */
    public final List<JMGiftsBean> buildRoomGifts(){
        if (bagGifts != null) {
            bagGifts.clear();
        }
        List<JMGiftsBean> roomGifts = new ArrayList<>();
        List<JMGiftsBean> allGifts = this.gifts;
        BagService bagService = ServiceLocator.getService(BagService.class);
        for (JMGiftsBean giftsBean : allGifts) {
            if (giftsBean.getCategoryId() == 1) {
                continue;
            }
            //过滤隐藏礼物
            boolean isHideGift = giftsBean.getGiftId() == 8;
            if (!giftsBean.showInRoom() && !isHideGift) {
                continue;
            }
            //背包礼物的数量为0时，则不展示这个礼物
            if (giftsBean.getDynamic() == 1) {
                int  num = bagService.getBagItemNum(giftsBean.getGiftId());
                if (num > 0) {
                    bagGifts.add(giftsBean);
                }
                if (num == 0) {
                    continue;
                }
            }
            roomGifts.add(giftsBean);
        }
        return roomGifts;
    }

    public void setDynamicGifts(List<JmGiftExt.JmGiftDynamic> dynamicGifts) {
        // A null argument keeps the current entries and cache; otherwise both are replaced, so
        // earlier prefixed entries are dropped.
        if (dynamicGifts != null) {
            this.dynamicGifts.clear();
            this.dynamicGiftsById.clear();
            this.dynamicGifts.addAll(dynamicGifts);
        }
    }

    /**
     * Copies the id-to-list pairs into the held map, so later puts or removes on the caller's map
     * do not reach this store.
     */
    public void setLinkedGiftIds(Map<Integer, List<Integer>> linkedGiftIds) {
        this.linkedGiftIds.clear();
        this.linkedGiftIds.putAll(linkedGiftIds);
    }

    /**
     * Maps the animation url to a path under the downloader's gift directory; a null bean gives
     * null.
     */
    public static String getLocalGiftPath(JMGiftsBean bean) {
        if (bean == null) return null;
        return GiftResourceDownloader.buildLocalPath(bean.getMutAnimationUrl(), GiftResourceDownloader.giftPath);
    }

    @Override
    public List<JMGiftsBean> getGiftsByClassify(int classifyId) {
        return giftsByClassify.get(classifyId);
    }

    @Override
    public String getGiftLocalPath(int giftId) {
        return getLocalGiftPath(getGiftById(giftId));
    }

    @Override
    public List<JmGiftExt.JmGiftClassify> getClassifies() {
        return classifies;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public List<JMGiftsBean> getRoomGifts() {
        return buildRoomGifts();
    }

    @Override
    public String getLocalPathByUrl(String url) {
        return GiftResourceDownloader.buildLocalPath(url, GiftResourceDownloader.giftPath);
    }

    @Override
    public void load() {
        // Only requests the config; the list stays empty until new gifts are set.
        if (gifts.isEmpty()) {
            ServiceLocator.getService(GiftManager.class).reqGiftConfig();
        }
    }

    @Override
    public boolean hasGiftData(int giftId) {
        String path = getGiftLocalPath(giftId);
        // An unknown gift id gives a null path and therefore false.
        return path != null && new File(path).exists();
    }

    @Override
    public boolean hasGiftDataByPath(String url) {
        return new File(getLocalPathByUrl(url)).exists();
    }

    public void clearKeyword(){
        keyword = "";
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClassifies(List<JmGiftExt.JmGiftClassify> classifies) {
        this.classifies = classifies;
    }
}
