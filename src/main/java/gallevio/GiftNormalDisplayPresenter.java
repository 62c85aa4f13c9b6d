/*
 * Builds the gift list for a gift panel view and keeps it current from EventBus events delivered
 * on the main thread. The list comes from getDisplayGifts. When the view's current classify id
 * belongs to a classify flagged isBag, getBagGifts collects gifts the bag holds a positive amount
 * of. Otherwise the classify's gifts pass through filterGifts, which prefers gifts listed for the
 * current room and then keeps only the current classify. Bag, animation and broadcast events push
 * single items through updateGift, while view creation, bag page changes, room setting changes and
 * failed gift results rebuild the whole list; flower events drive the flower counter, countdown
 * and re-query.
 */
package gallevio;

import android.util.SparseArray;

import bag.BagChangeEvent;
import bag.BagService;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.gift.OperationResult.FailedGiftResult;
import com.tellalor.sing.service.gift.OperationResult.GiftBroadcastEvent;
import com.tellalor.sing.service.gift.GiftCleanupEvent;
import com.tellalor.sing.service.gift.OperationResult.GiftNameplateEvent;
import com.tellalor.sing.service.gift.OperationResult.OnlineFlowerUpdateEvent;
import com.tellalor.sing.service.gift.OperationResult.SimpleGiftResult;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;

import org.greenrobot.eventbus.Subscribe;

import app.gift.GiftDataManager;
import app.gift.GiftManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.service.ServiceLocator;

import app.log.Logger;

import mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import app.player.model.IntCountHolder;
import app.player.model.IntIndexHolder;

import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

import report.ReportEvent;
import report.ReportService;

import app.util3.ChatUtils;

/**
 * 负责礼物正常显示的数据展示
 */

public class GiftNormalDisplayPresenter extends BasePresenter<GiftPanelView> {
    private final static String TAG = "GiftNormalDisplayPresenter";
    /**
     * Fetched once in the constructor and used for the by-id and by-classify lookups here;
     * isBagClassify and the bag-mode branch of getBagGifts go back through GiftManager instead.
     */
    public GiftDataManager giftDataManager;

    /**
     * GiftManager has to be obtainable from ServiceLocator when the presenter is built, because
     * its data manager is captured here rather than on first use.
     */
    public GiftNormalDisplayPresenter() {
        GiftManager giftManager = ServiceLocator.getService(GiftManager.class);
        this.giftDataManager = giftManager.getGiftDataManager();
    }

    /**
     * 礼物分类变化后，刷新礼物列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(IntIndexHolder intIndexHolder) {
        // Refreshes only when the event's index equals the view's current classify id and that
        // classify is a bag one. For example, index 3 with current id 3 and classify 3 flagged
        // isBag rebuilds the list, while index 2 is ignored.
        if (getView() != null && intIndexHolder.getIndex() == getView().getCurrentClassifyId() && isBagClassify()) {
            //如果是背包礼物分组，则刷新礼物数据
            Logger.info(TAG, "refreshGiftData in bag classify");
            refreshGifts();
        }
    }

    /**
     * 背包礼物变化以后，刷新背包里的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagGiftChange(BagChangeEvent bagChangeEvent) {
        BagService bagService = ServiceLocator.getService(BagService.class);
        SparseArray<JmCommonExt.JmBagItem> bag = bagService.getBag();
        // An empty bag sends no item updates at all.
        if (bag.size() <= 0) {
            return;
        }
        for (int i = 0; i < bag.size(); i++) {
            JmCommonExt.JmBagItem bagGift = bag.valueAt(i);
            if (bagGift != null) {
                JMGiftsBean jmGiftsBean = giftDataManager.getGiftById(bagGift.giftId);
                if (jmGiftsBean != null && getView() != null) {
                    // In a bag classify the OR lets every bag gift through regardless of its own
                    // classify id; in any other classify only gifts of the current classify are
                    // updated.
                    if (jmGiftsBean.getClassifyId() == getView().getCurrentClassifyId() || isBagClassify()) {
                        getView().updateGift(jmGiftsBean);
                    }
                }
            }
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Fills the view once with the current display list after the base setup has run.
        if (getView() != null) {
            List<JMGiftsBean> gifts = getDisplayGifts();
            getView().updateGifts(gifts);
        }
    }

    /**
     * 礼物面板显示状态变化时，通知界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPanelVisibleChange(IntCountHolder intCountHolder) {
        if (getView() != null) {
            getView().setPanelVisible(intCountHolder.getCount());
        }
    }

    /**
     * 获取背包礼物的展示
     */
    public final List<JMGiftsBean> getBagGifts() {
        List<JMGiftsBean> list = new ArrayList<>();
        // In bag mode the list is every bag entry with a positive gift id and amount, resolved
        // through GiftManager, leaving out gifts whose type is 10.
        if (getView() != null && getView().isBagMode()) { // 当前需要显示礼物背包内的数据页
            BagService bagService = ServiceLocator.getService(BagService.class);
            SparseArray<JmCommonExt.JmBagItem> bag = bagService.getBag();
            if ((bag != null) && (bag.size() > 0)) {
                // 遍历背包列表，取出数量大于0的礼物
                for (int index = 0; index < bag.size(); index++) {
                    JmCommonExt.JmBagItem bagItem = bag.valueAt(index);
                    if (bagItem != null && bagItem.giftId > 0 && bagItem.amount > 0) {
                        GiftManager giftManager = ServiceLocator.getService(GiftManager.class);
                        JMGiftsBean jmGiftsBean = giftManager.getIdGiftBean(bagItem.giftId);
                        if (jmGiftsBean != null && jmGiftsBean.getType() != 10) {
                            list.add(jmGiftsBean);
                        }
                    }
                }
            }
        } else {// 显示的是非背包礼物
            long roomId = 0;
            if (!getView().isBagMode()) { // 根据当前楼层id，获得礼物id列表
                // Outside bag mode the current room's gift id list decides the order, and an id
                // stays only if the bag holds a positive amount of it.
                roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId();
            }
            GiftManager giftManager = ServiceLocator.getService(GiftManager.class);
            List<Integer> giftIdList = giftManager.getGiftListFromRoomId(roomId);
            if (giftIdList != null && giftIdList.size() > 0) {
                for (Integer giftId : giftIdList) {
                    JmCommonExt.JmBagItem bagItem = ServiceLocator.getService(BagService.class).getBagItem(giftId);
                    if (bagItem != null && bagItem.amount > 0) {
                        JMGiftsBean jmGiftsBean = giftDataManager.getGiftById(giftId);
                        if (jmGiftsBean != null) {
                            list.add(jmGiftsBean);
                        }
                    }
                }
            }
        }

        // Bijou gifts with a positive bag amount are appended after either branch's results.
        List<JMGiftsBean> bijouList = ServiceLocator.getService(GiftManager.class).getBijouDataManager().getGifts();
        if (bijouList != null) {
            for (JMGiftsBean jmGiftsBean : bijouList) {
                JmCommonExt.JmBagItem bagItem = ServiceLocator.getService(BagService.class).getBagItem(jmGiftsBean.getGiftId());
                if (bagItem != null && bagItem.amount > 0) {
                    list.add(jmGiftsBean);
                }
            }
        }

        return list;
    }

    /**
     * 获取礼物展示
     */
    public final List<JMGiftsBean> getDisplayGifts() {
        // Bag classifies take the bag list. Any other classify gets its gifts filtered for the
        // room and classify, with an empty list standing in when the data manager returns null.
        if (isBagClassify()) {
            return getBagGifts();
        } else {
            List<JMGiftsBean> list = giftDataManager.getGiftsByClassify(getView().getCurrentClassifyId());
            if (list == null) {
                list = new ArrayList<>();
            }
            // The seat count of the current room is logged as roomPattern alongside the mode that
            // ChatUtils.toRoomMode derives from it.
            int roomPattern = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getSeatCount();

            int giftPattern = ChatUtils.toRoomMode(roomPattern);
            Logger.debugFormatted(TAG, "roomPattern =%d, giftPattern=%d", roomPattern, giftPattern);

            return filterGifts(list, giftPattern);
        }
    }

    /**
     * 判断当前分组是否为背包分组
     */
    public boolean isBagClassify() {
        // Linear search over the classifies for the view's current id, where the first match's
        // isBag flag wins; a missing view, a null list or no match all give false.
        if (getView() != null) {
            List<JmGiftExt.JmGiftClassify> classifys = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getClassifies();
            if (classifys != null) {
                for (JmGiftExt.JmGiftClassify jmGiftClassify : classifys) {
                    if (jmGiftClassify.id == getView().getCurrentClassifyId()) {
                        return jmGiftClassify.isBag;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 刷新界面礼物数据
     */
    public void refreshGifts() {
        if (getView() != null) {
            List<JMGiftsBean> list = getDisplayGifts();
            getView().updateGifts(list);
        }
    }

    /**
     * 礼物面板单击上报
     */
    public void reportGiftClick(JMGiftsBean giftsBean, String specialGiftId, int position) {
        // Report keys are k2 for the gift id, k3 for the gift name, k4 for the special gift id as
        // given, and k5 for the clicked position.
        ReportEvent reportEvent = new ReportEvent("gift0103");
        reportEvent.putInt("k2", giftsBean.getGiftId());
        reportEvent.putString("k3", giftsBean.getName());
        reportEvent.putString("k4", specialGiftId);
        reportEvent.putInt("k5", position);
        ReportService reportService = ServiceLocator.getService(ReportService.class);
        reportService.reportEntry(reportEvent);
    }

    /**
     * 接收到鲜花数据的刷新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFlowerNum(OnlineFlowerUpdateEvent flowerBroadcastEvent) {
        Logger.info(TAG, "OnlineFlowerBroadcastEvent");
        if (null != flowerBroadcastEvent && null != flowerBroadcastEvent.getFlower()) {
            // Nothing is shown unless the view currently shows the flower area.
            if (getView() != null && getView().isFlowerShowing()) {
                Logger.info(TAG, "OnlineFlowerBroadcastEvent hasFlower");
                JmRoomExt.JmOnlineFlower flowerBean = flowerBroadcastEvent.getFlower();
                getView().showOnlineFlower(flowerBean);

                // For example, currCount 2 of maxCount 5 with nextTime 30 shows a 30 countdown,
                // and nextTime 0 queries the server for the next round. A negative nextTime does
                // neither, and currCount 5 of 5 hides the flower.
                if (flowerBean.currCount < flowerBean.maxCount) {
                    if (flowerBean.nextTime > 0) {
                        getView().showFlowerCountdown(flowerBean.nextTime);
                    }
                    // 倒计时结束，到服务器拿下一轮
                    if (flowerBean.nextTime == 0) {
                        ServiceLocator.getService(GiftManager.class).queryFlower();
                    }
                } else {
                    getView().hideFlower();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendFlowerResult(SimpleGiftResult event) {
        Logger.info(TAG, "sendFlowerResult");
        // Only failures reach the user, as a prompt with the event's message; success is silent.
        if ((event != null) && !event.isSuccess()) {
            Prompt.showDefault(event.getMessage());
        }
    }

    /**
     * 礼物动画事件，刷新礼物的显示的数量信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(GiftNameplateEvent event) {
        Logger.info(TAG, "showGiftAnimation");
        if (event != null) {
            if (event.getAnimBean() != null) {
                // Animation and broadcast events both refresh only the animated gift's item, so
                // its displayed count can follow the bag.
                refreshBagGiftNum(event.getAnimBean().getGiftId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(GiftBroadcastEvent event) {
        Logger.info(TAG, "showGlobalBroadcast event");
        if (event != null) {
            if (event.getAnimBean() != null) {
                refreshBagGiftNum(event.getAnimBean().getGiftId());
            }
        }
    }

    /**
     * 刷新背包礼物的数量
     */
    public final void refreshBagGiftNum(int bagGiftId) {
        BagService bagService = ServiceLocator.getService(BagService.class);
        JmCommonExt.JmBagItem bagItem = bagService.getBagItem(bagGiftId);
        // A gift with no bag entry is left untouched, even when its bean exists.
        if (bagItem == null) {
            return;
        }
        Logger.info(TAG, "changeBagGiftNum bagGiftId = " + bagGiftId + " BagGift num = " + bagItem.amount);
        JMGiftsBean jmGiftsBean = giftDataManager.getGiftById(bagItem.giftId);
        if (jmGiftsBean != null && getView() != null) {
            getView().updateGift(jmGiftsBean);
        }
    }

    //根据楼层过滤礼物的展示信息
    public final List<JMGiftsBean> filterGifts(List<JMGiftsBean> gifts, int pattern) {
        // Works on a copy, so the in-place removals in filterByClassify never touch the caller's
        // list.
        List<JMGiftsBean> allgifts = new ArrayList<>();
        allgifts.addAll(gifts);

        //所有礼物id集合
        List<Integer> giftIds = new ArrayList<>();
        for (JMGiftsBean jmGiftsBean : allgifts) {
            // Ids come from each gift's config item, not from getGiftId.
            giftIds.add(jmGiftsBean.getGiftConfigItem().giftId);
        }
        long roomId = 0;
        if (!getView().isBagMode()) { // 根据当前楼层id，获得礼物id列表
            roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId();
        }
        GiftManager giftManager = ServiceLocator.getService(GiftManager.class);
        // Example: gifts with config ids 1, 2 and 3 and a room list of 3, 9, 1 keep 3 and 1 in
        // room-list order, because 9 is absent from the gifts.
        List<Integer> giftIdList = giftManager.getGiftListFromRoomId(roomId);
        List<Integer> privateRoomGiftList = new ArrayList<>();
        if (giftIdList != null && giftIdList.size() > 0) {
            for (Integer giftId : giftIdList) {
                if (giftIds.contains(giftId)) {
                    privateRoomGiftList.add(giftId);
                }
            }
        }
        List<JMGiftsBean> targetGifts = new ArrayList<>();
        GiftManager manager = ServiceLocator.getService(GiftManager.class);
        if (manager != null) {
            for (Integer giftId : privateRoomGiftList) {
                JMGiftsBean giftsBean = manager.getIdGiftBean(giftId);
                // Room gifts are resolved again through GiftManager and kept only if
                // isGiftAvailable passes.
                if (giftsBean != null && isGiftAvailable(giftsBean)) {
                    targetGifts.add(giftsBean);
                }
            }
        }
        // If no room gift survives, every input gift is used instead, so the panel still shows the
        // classify's full list.
        if (targetGifts.size() > 0) {
            return filterByClassify(targetGifts);
        } else {
            return filterByClassify(allgifts);
        }
    }

    /**
     * 判断礼物是否可送
     */
    public final boolean isGiftAvailable(JMGiftsBean giftsBean) {
        boolean isAvailable;
        if (giftsBean.getDynamic() == 1) {// 1 背包礼物
            //如果是背包礼物，需要数量大于0
            JmCommonExt.JmBagItem bagItem = ServiceLocator.getService(BagService.class).getBagItem(giftsBean.getGiftId());
            isAvailable = (bagItem != null) && (bagItem.amount > 0);
        } else {
            // Any dynamic value other than 1 counts as available without checking the bag.
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * 去掉与当前选择的分组不同的礼物
     */
    public final List<JMGiftsBean> filterByClassify(List<JMGiftsBean> targetGifts) {
        if (getView() != null) {
            // Removes through the iterator so the list can be edited while walking it. The same
            // list instance is returned, and without a view nothing is removed.
            Iterator<JMGiftsBean> it = targetGifts.iterator();
            while (it.hasNext()) {
                JMGiftsBean jmGiftsBean = it.next();
                if (getView().getCurrentClassifyId() != jmGiftsBean.getClassifyId()) {
                    it.remove();
                }
            }
        }
        return targetGifts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPatternChange(RoomSettingBackEvent event) {
        if (event != null && getView() != null) {
            Logger.infoFormatted(TAG, "onRoomPatternChange pattern=%d", event.getPattern());
            // The room's gift list is re-filtered and sent through showGifts rather than
            // updateGifts.
            List<JMGiftsBean> list = filterGifts(giftDataManager.getRoomGifts(), ChatUtils.toRoomMode(event.getPattern()));
            if (getView() != null) {
                getView().showGifts(list);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGiftView(FailedGiftResult result) {
        if (getView() != null) {
            // A failed gift send rebuilds the full display list, so the panel reflects the current
            // bag and classify.
            List<JMGiftsBean> gifts = getDisplayGifts();
            getView().showGifts(gifts);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagEmpty(GiftCleanupEvent event) {
        if (getView() != null) {
            getView().showBagEmpty();
        }
    }

}
