/*
 * Caches the user's bag items and asset configuration, and tracks new-user reward claims. Bag
 * items live in a SparseArray keyed by gift ID, filled by queryBag at login and by bag pushes.
 * Asset configuration lives in a second SparseArray, filled by queryAssetsConf at login and on
 * each RoomSize event. Reads such as getBagItemNum and getHummerNum are answered from these
 * caches, so they give zero or null until the loads complete. Logout empties the bag, the
 * claimed-gift list and the asset map. Each successful update dispatches an event for listeners.
 */
package com.tellalor.sing.service.bag;

import android.util.SparseArray;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.basicmgr.RoomSize;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.log.Logger;
import app.net.request.AssetsRequest;
import app.net.request.GiftLongLinkCall;
import app.service.BaseService;
import app.service.IService;

import bag.AssetsConfLoadedEvent;
import bag.BagChangeEvent;
import bag.BagService;
import bag.GiftResultEvent;
import bag.NewUserGiftQueryFailedEvent;
import bag.NewUserGiftsLoadedEvent;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmAssetsExt;
import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;

public class JMBagService extends BaseService implements BagService, ProtoPushListener {
    /**
     * Keyed by each item's giftId; a later item with the same giftId replaces the earlier entry.
     */
    private SparseArray<JmCommonExt.JmBagItem> mBagList = new SparseArray<>();
    /**
     * Set to null by clearAssetsMap on logout and recreated by putAssetsConf, so every reader must
     * null-check it.
     */
    private SparseArray<JmAssetsExt.JmAsstesCollection> mAssetsMap = new SparseArray<>();
    private static final String TAG = "BagService";

    /**
     * Milliseconds, computed as the reply's timeLength times 1000; stays zero until
     * queryNewUserAlreadyGetGift succeeds with a non-empty list.
     */
    private long mRegisteredTime;

    /**
     * Reward days already claimed. queryNewUserAlreadyGetGift replaces the contents,
     * GetNewUserReward appends, clearBag empties. The getter hands out this same list, so callers
     * see later changes.
     */
    private ArrayList<Integer> mNewUserAlreadyGetGifts = new ArrayList<>();

    public void GetNewUserReward(int giftType) {
        Logger.info(TAG, "GetNewUserReward gift type= " + giftType);
        JmGiftExt.JmGiftNewUserRewardReq req = new JmGiftExt.JmGiftNewUserRewardReq();
        // giftType is sent as the request's day and echoed back in the success event.
        req.day = giftType;

        GiftLongLinkCall.RewardNewUserCall mRewardNewUserCall = new GiftLongLinkCall.RewardNewUserCall(req) {
            @Override
            public void onResponse(JmGiftExt.JmGiftNewUserRewardRes response, boolean isCachedData) {
                super.onResponse(response, isCachedData);
                Logger.info(TAG, "GetNewUserReward success " + (response.list == null ? " is null " : response.list.length));
                // Appends without a duplicate check, so claiming the same day twice lists it
                // twice.
                mNewUserAlreadyGetGifts.add(giftType);
                dispatchEvent(new GiftResultEvent(true, "领取成功", giftType));
            }

            @Override
            public void onError(DataException error, boolean isCachedData) {
                super.onError(error, isCachedData);
                Logger.errorFormatted(TAG, "GetNewUserReward error %s", error.getMessage());
                // Failure events carry -1 rather than the requested type.
                dispatchEvent(new GiftResultEvent(false, error.getMessage(), -1));
            }
        };
        mRewardNewUserCall.execute();
    }

    public long getNewUseRegisteredTime() {
        return mRegisteredTime;
    }

    public ArrayList<Integer> getNewUserAlreadyGetGifts() {
        return mNewUserAlreadyGetGifts;
    }

    @Override
    public JmCommonExt.JmBagItem getBagItem(int itemId) {
        // An empty cache or a negative ID returns null without a lookup; SparseArray.get also
        // returns null for IDs that are not cached.
        if(mBagList.size() == 0 || itemId < 0){
            return null;
        }
        return mBagList.get(itemId);
    }

    @Override
    public int getBagItemNum(int itemId) {
        JmCommonExt.JmBagItem bag = getBagItem(itemId);
        if (bag != null) {
            // An uncached item counts as zero.
            return bag.amount;
        }
        return 0;
    }

    @Override
    public SparseArray<JmCommonExt.JmBagItem> getBag() {
        // Returns the live cache itself, so callers see later pushes and updates.
        return mBagList;
    }

    @Override
    public int getHummerNum() {
        // The null check covers the state after logout, when clearAssetsMap has nulled the map.
        if(mAssetsMap == null || mAssetsMap.size() == 0){
            return 0;
        }

        // Sums the bag amounts of the item IDs listed in the collection stored under key 1.
        // Example: the collection lists IDs 5 and 7, the bag holds 3 of item 5 and nothing for 7,
        // so the result is 3.
        JmAssetsExt.JmAsstesCollection hummerList = mAssetsMap.get(1);
        if(hummerList == null){
            return 0;
        }
        List<JmAssetsExt.JmAsstesDetail> list = Arrays.asList(hummerList.list);
        if(list.size() == 0){
            return 0;
        }

        int hummers = 0;
        for(int i = 0; i < list.size() ; ++i){
            JmCommonExt.JmBagItem item = getBagItem(list.get(i).id);
            if(item != null){
                hummers +=  item.amount;
            }
        }
        return hummers;
    }

    @Override
    public void updateBagItem(int itemId, int amount) {
        // Only changes items that are already cached; an unknown ID is ignored, not added.
        JmCommonExt.JmBagItem item = getBagItem(itemId);
        if (item != null) {
            item.amount = amount;
            mBagList.put(itemId, item);
        }
    }

    /**
     * Leaves the field null rather than empty; getHummerNum and putAssetsConf both handle that.
     */
    public final void clearAssetsMap() {
        if (mAssetsMap != null) {
            mAssetsMap.clear();
            mAssetsMap = null;
        }
    }

    /**
     * mRegisteredTime keeps its value; only the items and the claimed list are emptied.
     */
    public final void clearBag() {
        mBagList.clear();
        mNewUserAlreadyGetGifts.clear();
    }

    @Override
    public void onPush(int msgId, MessageNano msgC, Map<String, String> extra) {
        Logger.info(TAG, "Bag push msg " + msgC);
        // Only 300102 is handled; pushes with any other ID are just logged.
        switch (msgId){
            case 300102:
                handleBagMsg(msgC);
                break;
        }
    }

    public final void handleBagMsg(MessageNano msgC) {
        if(msgC != null && msgC instanceof JmAssetsExt.JmAssetsBag){
            JmAssetsExt.JmAssetsBag bag = (JmAssetsExt.JmAssetsBag)msgC;
            Logger.info(TAG,"handleBagMsg");
            // A push with no items changes nothing and sends no BagChangeEvent.
            if(bag.items.length > 0){
                List<JmCommonExt.JmBagItem> items = Arrays.asList(bag.items);
                putBagItems(items);
                dispatchEvent(new BagChangeEvent());
            }
        }
    }

    /**
     * Merges rather than replaces: cached items missing from the list keep their old entries and
     * amounts.
     */
    public final void putBagItems(List<JmCommonExt.JmBagItem> bags) {
        for(int i = 0; i < bags.size(); ++i){
            JmCommonExt.JmBagItem bag = bags.get(i);
            mBagList.put(bag.giftId, bag);
        }
    }

    /**
     * Recreates the map if logout nulled it, then copies every entry, overwriting existing keys.
     */
    public final void putAssetsConf(Map<Integer, JmAssetsExt.JmAsstesCollection> items) {
        if(mAssetsMap == null){
            mAssetsMap = new SparseArray<>();
        }
        for(Map.Entry<Integer, JmAssetsExt.JmAsstesCollection> item : items.entrySet()){
            mAssetsMap.put(item.getKey(), item.getValue());
        }
    }

    /**
     * Both requests are sent at once without waiting for each other, so their replies and events
     * can arrive in either order.
     */
    @Override
    public void onLogin() {
        super.onLogin();
        //背包信息
        queryBag();
        //资产详单
        queryAssetsConf();
    }

    public void queryNewUserAlreadyGetGift() {
        Logger.info(TAG, "queryNewUserAlreadyGetGift");
        JmGiftExt.JmGiftNewUserReq req = new JmGiftExt.JmGiftNewUserReq();
        GiftLongLinkCall.NewUserCall newUserCall = new GiftLongLinkCall.NewUserCall(req) {
            @Override
            public void onResponse(JmGiftExt.JmGiftNewUserRes response, boolean isCachedData) {
                super.onResponse(response, isCachedData);
                Logger.info(TAG, "queryNewUserAlreadyGetGift success " + (response.list == null ? " is null " : response.list.length));
                // An empty or missing list returns early, leaving the stored claims and registered
                // time unchanged and sending no event.
                if (response.list == null || response.list.length <= 0) {
                    return;
                }
                ArrayList<Integer> alreadyGetList = new ArrayList<>();
                for (int i = 0; i < response.list.length; i++) {
                    alreadyGetList.add(response.list[i]);
                }

                mNewUserAlreadyGetGifts.clear();
                mNewUserAlreadyGetGifts.addAll(alreadyGetList);

                // Example: a timeLength of 3600 becomes 3600000.
                mRegisteredTime = response.timeLength * 1000L;  //换成毫秒
                dispatchEvent(new NewUserGiftsLoadedEvent(mRegisteredTime, alreadyGetList));
            }

            @Override
            public void onError(DataException error, boolean isCachedData) {
                super.onError(error, isCachedData);
                dispatchEvent(new NewUserGiftQueryFailedEvent());
                Logger.errorFormatted(TAG, "queryNewUserAlreadyGetGift error %s", error.getMessage());
            }
        };
        newUserCall.execute();
    }

    @Override
    public void queryBag(){
        Logger.info(TAG, "queryBag");
        JmAssetsExt.JmAssetsBagReq req = new JmAssetsExt.JmAssetsBagReq();
        new AssetsRequest.BagRequest(req){
            @Override
            public void onResponse(JmAssetsExt.JmAssetsBagRes response, boolean isCachedData) {
                super.onResponse(response, isCachedData);
                Logger.info(TAG, "queryBag response=" + (response.items == null ? " is null" :response.items.length));
                // The cache is merged and BagChangeEvent sent only when the reply holds at least
                // one item.
                if(response.items.length > 0){
                    List<JmCommonExt.JmBagItem> items = Arrays.asList(response.items);

                    putBagItems(items);

                    //通知背包数据更新
                    dispatchEvent(new BagChangeEvent());
                }
            }

            @Override
            public void onError(DataException error, boolean isCachedData) {
                super.onError(error, isCachedData);
                Logger.error(TAG, "queryBag response=" + error.getMessage());
            }
        }.execute();
    }

    public void queryAssetsConf() {
        JmAssetsExt.JmGetAssetsConfReq req = new JmAssetsExt.JmGetAssetsConfReq();
        new AssetsRequest.AssetsConfRequest(req) {
            @Override
            public void onResponse(JmAssetsExt.JmGetAssetsConfRes response, boolean isCachedData) {
                super.onResponse(response, isCachedData);
                Logger.info(TAG, "queryAssetsConf success");
                // Only a non-empty configuration is stored and announced with
                // AssetsConfLoadedEvent.
                if (response != null && response.assetsConf != null && response.assetsConf.size() > 0) {
                    putAssetsConf(response.assetsConf);
                    //通知数据改变
                    dispatchEvent(new AssetsConfLoadedEvent());
                }
            }

            @Override
            public void onError(DataException error, boolean isCachedData) {
                Logger.info(TAG, "queryAssetsConf onError");
                super.onError(error, isCachedData);
            }
        }.execute();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        Logger.info(TAG, "onLogout clear bag data");
        //登出清空数据
        clearBag();
        // From here on the asset map is null until the next configuration load recreates it.
        clearAssetsMap();
    }

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        // Drops this listener before re-adding it for bag pushes, so a repeated onStart starts
        // from a fresh registration.
        TransmitService.getInstance().removePushListener(this);
        TransmitService.getInstance().addPushListener(this, 300102, JmAssetsExt.JmAssetsBag.class);
    }

    /**
     * Runs on a background thread and reloads the asset configuration each time a RoomSize event
     * is delivered.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomSize event) {
        //进入房间后-获取资产详单
        Logger.info(TAG,"onRoomJoinSuccess");
        queryAssetsConf();
    }
}
