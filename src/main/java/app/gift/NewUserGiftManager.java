/*
 * Keeps the new-user gift configuration in four lists: day one, day two, day three and first
 * charge. giftsByDay maps the same list objects by key, with 1 to 3 for the days and 0 for first
 * charge. loadConfig rebuilds everything from a config response and records whether anything
 * usable arrived. isGiftAvailable implements GiftFilter by searching all four lists. All fields
 * are public, mutable and unsynchronized.
 */
package app.gift;

import android.util.SparseArray;

import app.web.config.HostConfig;
import com.tellalor.sing.service.gift.data.JMNewUserGiftBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pb.nano.JmGiftExt;

/**
 * 新用户礼物管理
 */
public class NewUserGiftManager implements GiftFilter {
    /**
     * loadConfig empties these lists in place before replacing them, so anyone still holding an
     * old list sees it empty.
     */
    public List<JMNewUserGiftBean> dayOneGifts = new ArrayList<>();
    public List<JMNewUserGiftBean> dayTwoGifts = new ArrayList<>();
    public List<JMNewUserGiftBean> dayThreeGifts = new ArrayList<>();
    public List<JMNewUserGiftBean> firstChargeGifts = new ArrayList<>();
    /**
     * Set to true when the config is null or when none of its four arrays had items.
     */
    public boolean loadFailed;
    public SparseArray<List<JMNewUserGiftBean>> giftsByDay = new SparseArray<>();

    @Override
    public boolean isGiftAvailable(int giftId) {
        // Negative ids never match, whatever the lists contain.
        if (giftId < 0){
            return false;
        }
        // This is a linear search that returns at the first list holding the id.
        for (JMNewUserGiftBean giftBean : dayOneGifts) {
            if (giftBean.getGiftId() == giftId){
                return true;
            }
        }
        for (JMNewUserGiftBean giftBean : dayTwoGifts) {
            if (giftBean.getGiftId() == giftId){
                return true;
            }
        }
        for (JMNewUserGiftBean giftBean : dayThreeGifts) {
            if (giftBean.getGiftId() == giftId){
                return true;
            }
        }
        for (JMNewUserGiftBean giftBean : firstChargeGifts) {
            if (giftBean.getGiftId() == giftId){
                return true;
            }
        }
        return false;
    }

    /**
     * Does not touch giftsByDay; loadConfig clears that map separately.
     */
    public final void clearAll(){
        dayOneGifts.clear();
        dayTwoGifts.clear();
        dayThreeGifts.clear();
        firstChargeGifts.clear();
    }

    public void loadConfig(JmGiftExt.JmGiftConfigRes info){
        if (info == null){
            loadFailed = true;
            return;
        }
        // An array that is null or empty leaves its list cleared and adds no key to giftsByDay.
        clearAll();
        giftsByDay.clear();
        loadFailed = false;
        List<JMNewUserGiftBean> dayOne;
        if (info.dayOne != null && info.dayOne.length > 0){
            dayOne = convertItems(Arrays.asList(info.dayOne));
            dayOneGifts = dayOne;
            giftsByDay.put(1, dayOne);
        }

        List<JMNewUserGiftBean> dayTwo;
        if (info.dayTow != null && info.dayTow.length > 0){
            dayTwo = convertItems(Arrays.asList(info.dayTow));
            dayTwoGifts = dayTwo;
            giftsByDay.put(2, dayTwo);
        }

        List<JMNewUserGiftBean> dayThree;
        if (info.dayThree != null && info.dayThree.length > 0){
            dayThree = convertItems(Arrays.asList(info.dayThree));
            dayThreeGifts = dayThree;
            giftsByDay.put(3, dayThree);
        }

        List<JMNewUserGiftBean> firstCharge;
        if (info.firstCharage != null && info.firstCharage.length > 0){
            firstCharge = convertItems(Arrays.asList(info.firstCharage));
            firstChargeGifts = firstCharge;
            giftsByDay.put(0, firstCharge);
        }

        // For example, four empty arrays leave giftsByDay with size 0, so loadFailed becomes true.
        if (giftsByDay != null){
            if (giftsByDay.size() == 0){
                loadFailed = true;
            }
        }else {
            loadFailed = true;
        }
    }

    /**
     * jItems must not be null. Each image URL is the resource base URL joined directly to the
     * item's image path, with no separator inserted.
     */
    public final List<JMNewUserGiftBean> convertItems(List<JmGiftExt.JmNewUserGiftItem> jItems){
        List<JMNewUserGiftBean> beans = new ArrayList<>(jItems.size());
        JMNewUserGiftBean bean;
        for (JmGiftExt.JmNewUserGiftItem jItem : jItems) {
            bean = new JMNewUserGiftBean();
            bean.setGiftId(jItem.giftId);
            bean.setGiftImage(HostConfig.getResBaseUrl()+jItem.image);
            bean.setGiftName(jItem.name);
            bean.setGiftNum(jItem.number);
            bean.setNewUserGift(jItem.newUserGift);
            bean.setDescription(jItem.giftDescription);
            beans.add(bean);
        }
        return beans;
    }
}
