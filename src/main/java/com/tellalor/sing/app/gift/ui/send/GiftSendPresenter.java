/*
 * Holds the gift panel's state and sending rules for a room: the gift chosen on each page, its
 * quantity, the candidate receivers and the current selection. Subscriber methods update that
 * state as the user changes page, picks a gift or quantity, or selects and deselects players, and
 * each change is pushed to the view and to the room's mic manager. sendGiftClicked routes by the
 * chosen gift's category to the normal or intimate path. Each path runs its check method (target,
 * stock, diamonds, wealth level) before GiftManager or IntimateService is called. The constructor
 * builds the candidate list from the room owner and chair occupants and seeds page quantities, and
 * onDestroy clears the lists.
 */
package com.tellalor.sing.app.gift.ui.send;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.app.activitys.viewmodel.ActivityBean;
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel;
import com.tellalor.sing.app.gift.notice.dialog.JMNoticeGiftInputDialog;
import com.tellalor.sing.app.gift.view.JMGiftBuyDialog;
import com.tellalor.sing.app.room.setting.RoomSettingViewModel;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.pay.JMEventPay;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.LuckyBagClickedEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.bean.JMPlayerBean;
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.RouteHelper;
import com.tellalor.viewmodel.ViewModelHelper;
import com.dravivo.common.R;

import bag.BagService;
import event.EventBus;
import app.init.AppEnv;
import app.player.model.BooleanFlagHolder;
import app.player.model.GiftSelectedEvent;
import app.player.model.IntIndexHolder;
import app.player.model.IntPositionHolder;
import app.player.model.PlayerBeanHolder;
import app.player.model.PlayerInfoHolder;
import app.player.model.PlayerListHolder;
import app.player.model.PlayerSelectionHolder;
import app.player.model.SelectedPlayerHolder;
import app.player.model.TargetPlayerHolder;
import app.gift.GiftManager;
import intimate.IntimateService;
import app.log.Logger;
import mvp.BasePresenter;
import app.model2.AmountHolder;
import report.ReportEvent;
import report.ReportService;
import roomsession.RoomStateProvider;
import router.Router;
import app.service.ServiceLocator;
import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pb.nano.JmFriendExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

public class GiftSendPresenter extends BasePresenter<GiftSendViewApi> {
    private static final String TAG = "GiftSendPresenter";

    /**
     * Candidate receivers: the room owner (unless that is the current user), chair occupants and
     * any reward target, kept unique by id through addPlayer.
     */
    public List<JMPlayerBean> allPlayerList = new ArrayList<>();
    /**
     * Set only while sending to a single receiver; the message and notice callbacks read this
     * field when they fire, not when they are registered.
     */
    public JMPlayerBean selectedPlayer;
    /**
     * Current receivers, unique by id through addSelectPlayer; several handlers clear it before
     * adding, which turns the selection into a single player.
     */
    public List<JMPlayerBean> selectedPlayerList = new ArrayList<>();

    /**
     * Keyed by gift page position, so each page remembers its own chosen gift; getGiftBean and
     * both send paths read the entry for selectedPos.
     */
    public Map<Integer, JMGiftsBean> giftBeanMap = new HashMap<>();
    public Map<Integer, Integer> giftNumMap = new HashMap<>();//记录页面礼物数量数据,在页面间同步数量

    /**
     * Index of the gift page in view; it is the key into both giftBeanMap and giftNumMap.
     */
    public int selectedPos = 0;

    /**
     * Copy of selectedPlayerList rebuilt by refreshSelectedPlayers; it holds the same bean
     * objects, not clones.
     */
    public List<JMPlayerBean> selectedPlayerSnapshot = new ArrayList<>();
    /**
     * Rebuilt on each batch send and read later by the batch callbacks, so a second send before a
     * callback fires replaces the ids it will use.
     */
    public List<Long> selectedPlayerIds;
    public RoomSettingViewModel roomSettingViewModel;
    public ActivityViewModel activityViewModel;

    public GiftManager giftService;
    public IntimateService intimateService;
    public IJMUserService userService;
    public RoomComponentProvider roomService;
    public BagService bagService;

    /**
     * Quantity captured at the start of sendNormalGift; callbacks read the field at fire time.
     */
    public int giftCount = 0;

    public GiftSendPresenter() {
        roomSettingViewModel = ViewModelHelper.getApplicationModel(RoomSettingViewModel.class);
        activityViewModel = ViewModelHelper.getApplicationModel(ActivityViewModel.class);

        giftService = ServiceLocator.getService(GiftManager.class);
        intimateService = ServiceLocator.getService(IntimateService.class);
        userService = ServiceLocator.getService(IJMUserService.class);
        roomService = ServiceLocator.getService(RoomComponentProvider.class);
        bagService = ServiceLocator.getService(BagService.class);

        // Posted before any data is loaded.
        postEvent(new JMEventPay.OperationResult(false, ""));

        //init data
        initChairPlayerData();
        // initChairPlayerData runs first, so the candidate list is ready before quantities are
        // seeded.
        initGiftNumMap();
    }

    public void setSelectedPos(int pos) {
        selectedPos = pos;
    }

    public JMGiftsBean getGiftBean() {
        return giftBeanMap.get(selectedPos);
    }

    /**
     * Quantity for the current page, looked up by selectedPos; the null check guards the unboxing
     * for pages that were never given a quantity.
     */
    private int getSelectedGiftNum() {
        Integer num = giftNumMap.get(selectedPos);
        return num == null ? 0 : num;
    }

    public List<JMPlayerBean> getAllPlayers() {
        return allPlayerList;
    }

    public List<JMPlayerBean> getSelectedPlayers() {
        return selectedPlayerList;
    }

    public int getSelectedCount() {
        return selectedPlayerList.size();
    }

    /**
     * Thin pass-through to GiftManager; sendFlowerGift builds the id array after checking flower
     * stock.
     */
    public final void sendFlower(long[] ids) {
        giftService.sendFlower(ids);
    }

    /**
     * Adds the owner straight to allPlayerList without the id check in addPlayer, so it relies on
     * being called right after the list is cleared in initChairPlayerData. An owner who is the
     * current user, or a null owner, adds nothing.
     */
    public final void addRoomOwner() {
        JMRoomOwnerInfo owner = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getOwnerInfo();
        long myId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        if (owner != null && owner.getUserId() != myId) {
            JMPlayerBean playerBean = new JMPlayerBean();
            playerBean.setId(owner.getUserId());
            playerBean.setName(owner.getNickname());
            playerBean.setCharmLevel(owner.getRank());
            playerBean.setWealthLevel(owner.getLevel());
            playerBean.setIcon(owner.getTitle());
            playerBean.setAnon(owner.isFollowing());
            allPlayerList.add(playerBean);
        }
    }

    /**
     * Opens the buy dialog only for a page with a gift and a quantity above zero, and only if the
     * top activity is a FragmentActivity; the router lookup returns the dialog, and an instance
     * already added is not shown twice.
     */
    public void showBuyDialog() {
        JMGiftsBean giftsBean = giftBeanMap.get(selectedPos);
        if (!checkGiftSelected(giftsBean)) {
            return;
        }

        Activity foregroundActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (foregroundActivity instanceof FragmentActivity) {
            JMGiftBuyDialog dialog = (JMGiftBuyDialog) Router.getInstance()
                    .build("/gift/buydialog")
                    .navigation();
            if (dialog != null && !dialog.isAdded()) {
                dialog.showDialog(((FragmentActivity) foregroundActivity).getSupportFragmentManager(),
                        JMGiftBuyDialog.class.getSimpleName(), giftsBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Lists are cleared after the base teardown; giftNumMap and selectedPlayerSnapshot are
        // left as they are.
        super.onDestroy();
        clear();
    }

    public final void updateSelectedCount() {
        if (getView() != null) {
            getView().setBalance(selectedPlayerList.size());
        }
    }

    /**
     * Equal sizes count as all selected, including when both lists are empty; for example 3
     * candidates and 3 selected posts true, 3 and 2 posts false.
     */
    public final void updateSelectAllState() {
        if (allPlayerList.size() == selectedPlayerList.size()) {
            postEvent(new BooleanFlagHolder(true));
        } else {
            postEvent(new BooleanFlagHolder(false));
        }
    }

    /**
     * Annotated for main-thread delivery; on a page change the buy button, price and spinner arrow
     * follow the gift stored for the new page, and a page with no stored gift hides the buy button
     * and shows the arrow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(IntIndexHolder positionHolder) {
        if (positionHolder != null) {
            selectedPos = positionHolder.getIndex();
            if (getView() != null) {
                JMGiftsBean item = giftBeanMap.get(selectedPos);
                if (item == null) {
                    getView().setBuyButtonVisible(false);
                } else {
                    getView().setBuyButtonVisible(item.getGiftConfigItem().isCanBuy);
                    getView().updateGiftPrice(item.getGiftId(), item.getCategoryId());
                }

                // 亲密礼物隐藏Spinner箭头
                if (item != null && item.getCategoryId() == 1) {
                    getView().setSpinnerArrow(false);
                } else {
                    getView().setSpinnerArrow(true);
                }
            }
        }
    }

    /**
     * Records a gift picked on a page. A click on gift id 100001 goes to the lucky-bag path, which
     * needs room level 1 or more and does not store the gift. Any other gift is stored under its
     * page, after a click may have opened the activity recharge page or posted a VIP-level event.
     * The view is refreshed only when the event's page is the one in view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSelectGift(GiftSelectedEvent event) {
        if (event == null || event.getGift() == null) {
            return;
        }

        JMGiftsBean giftsBean = event.getGift();
        if (event.isFromClick() && giftsBean.getGiftId() == 100001) {
            RoomSettingViewModel.RoomLevelInfo curLevel = roomSettingViewModel.getCurRoomLevelLiveData().getValue();
            if (curLevel.getLevel() >= 1) {
                EventBus.post(new LuckyBagClickedEvent());
            } else {
                ToastUtil.show(BaseApplication.getApplication().getString(R.string.RoomLevelOneCanUseLuckyBag));
            }
        } else {
            if (event.isFromClick() && giftsBean.getGiftActId() > 0 && !giftsBean.isAvailable()) {
                gotoActivityRecharge(giftsBean);
            }

            // Falls back to VIP level 0 when there is no session or user info, so any gift with a
            // VIP requirement above 0 triggers the event.
            int vipLevel = userService.getUserSession() != null && userService.getUserSession().getUserInfo() != null ? userService.getUserSession().getUserInfo().getVipLevel() : 0;
            if (event.isFromClick() && vipLevel < giftsBean.getGiftUserVip()) {
                EventBus.post(new VipLevelNotAvailableEvent(giftsBean.getGiftUserVip()));
            }

            giftBeanMap.put(event.getPosition(), giftsBean);
            if (getView() != null) {
                if (selectedPos == event.getPosition()) {
                    getView().updateProperty(giftsBean.getGiftId(), giftsBean.getCategoryId());
                    getView().updateGiftPrice(giftsBean.getGiftId(), giftsBean.getCategoryId());
                    getView().setBuyButtonVisible(giftsBean.getGiftConfigItem().isCanBuy);
                }
            }
        }
    }

    /**
     * Replaces the selection with this one player, then refreshes the select-all flag, the count
     * and the mic manager list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSingleSelectPlayer(PlayerInfoHolder infoHolder) {
        if (infoHolder != null && infoHolder.getPlayer() != null) {
            JMPlayerBean bean = infoHolder.getPlayer();
            selectedPlayerList.clear();
            addSelectPlayer(bean);
            updateSelectAllState();
            updateSelectedCount();
            refreshSelectedPlayers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSelectPlayer(PlayerBeanHolder bean) {
        if (bean == null || bean.getBean() == null) {
            return;
        }

        addSelectPlayer(bean.getBean());
        Logger.debug(TAG, "onAddSelectPlayer---mSelectPlayerList.size=" + selectedPlayerList.size());
        updateSelectAllState();
        updateSelectedCount();
        refreshSelectedPlayers();
    }

    /**
     * Clears the whole selection whatever the candidate is, then refreshes state like the other
     * handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleDelectSelectPlayer(TargetPlayerHolder targetPlayerHolder) {
        if (targetPlayerHolder == null || targetPlayerHolder.getCandidate() == null) {
            return;
        }

        selectedPlayerList.clear();
        updateSelectAllState();
        updateSelectedCount();
        refreshSelectedPlayers();
    }

    /**
     * Removes every selected entry with the given id; removing through the iterator rather than
     * the list avoids a ConcurrentModificationException during the loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSelectPlayer(PlayerSelectionHolder selectionHolder) {
        if (selectionHolder == null || selectionHolder.getSelected() == null) {
            return;
        }
        JMPlayerBean bean = selectionHolder.getSelected();

        Iterator<JMPlayerBean> data = selectedPlayerList.iterator();
        while (data.hasNext()){
            JMPlayerBean d = data.next();
            if (d.getId() == bean.getId()) {
                data.remove();
            }
        }
        Logger.debug(TAG, "onDeleteSelectPlayer---mSelectPlayerList.size=" + selectedPlayerList.size());
        updateSelectAllState();
        updateSelectedCount();
        refreshSelectedPlayers();
    }

    /**
     * Rebuilds the selection from the isSelected flags on the posted list, keeping its order;
     * unlike the other selection handlers it does not post a select-all update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSelectPlayer(PlayerListHolder playerListHolder) {
        if (playerListHolder == null || playerListHolder.getPlayers() == null) {
            return;
        }

        selectedPlayerList.clear();
        for (JMPlayerBean bean : playerListHolder.getPlayers()) {
            if (bean.isSelected()) {
                selectedPlayerList.add(bean);
            }
        }

        updateSelectedCount();
        refreshSelectedPlayers();
    }

    /**
     * Because the snapshot holds the same bean objects, marking them selected also marks the beans
     * in selectedPlayerList, which is the list passed to the mic manager.
     */
    public void refreshSelectedPlayers() {
        selectedPlayerSnapshot.clear();
        selectedPlayerSnapshot.addAll(selectedPlayerList);
        for (JMPlayerBean bean : selectedPlayerSnapshot) {
            bean.setSelected(true);//防止未选中时
        }
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMicManager().setPlayerBeans(selectedPlayerList);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    /**
     * Makes the target the only selected player: it is flagged selected, added to the candidates
     * or its existing candidate entry takes the flag, then added to the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardToPlayer(SelectedPlayerHolder selectedPlayerHolder) {
        if (selectedPlayerHolder == null || selectedPlayerHolder.getTarget() == null) {
            return;
        }

        selectedPlayerList.clear();
        selectedPlayerHolder.getTarget().setSelected(true);
        addPlayer(selectedPlayerHolder.getTarget());
        addSelectPlayer(selectedPlayerHolder.getTarget());
        updateSelectedCount();
        refreshSelectedPlayers();
        Logger.debug(TAG, "onRewardToPlayer---mSelectPlayerList.size=" + selectedPlayerList.size());
    }

    /**
     * The current user is refused as a candidate while a view exists whose gift count is not 4;
     * with no view the user is let through. A bean whose id is already listed only copies its
     * selected flag to the listed bean, so the list stays unique by id.
     */
    public final void addPlayer(JMPlayerBean bean) {
        if (bean.getId() == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
            if (getView() != null && getView().getGiftCount() != 4) {
                return;
            }
        }

        for (JMPlayerBean playerBean : allPlayerList) {
            if (playerBean.getId() == bean.getId()) {
                playerBean.setSelected(bean.isSelected());
                return;
            }
        }

        allPlayerList.add(bean);
    }

    /**
     * Keeps selectedPlayerList unique by id; a duplicate is ignored even if it is a different bean
     * object.
     */
    public final void addSelectPlayer(JMPlayerBean bean) {
        for (JMPlayerBean playerBean : selectedPlayerList) {
            if (playerBean.getId() == bean.getId()) {
                return;
            }
        }

        selectedPlayerList.add(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNumClicked(IntPositionHolder positionHolder) {
        // 快捷按钮，决定给用户赠送礼物数量
        if (positionHolder == null || getView() == null) {
            return;
        }

        // Stored per page, so going back to a page restores its quantity through
        // getSelectedGiftNum.
        giftNumMap.put(selectedPos, positionHolder.getPosition());
        getView().setGiftCount(positionHolder.getPosition());
    }

    /**
     * Leaves giftNumMap, so quantities survive a clear.
     */
    public void clear() {
        allPlayerList.clear();
        selectedPlayerList.clear();
        giftBeanMap.clear();
    }

    public final void clearSelectedState() {
        for (JMPlayerBean bean : allPlayerList) {
            bean.setSelected(false);
        }
    }

    /**
     * Order matters: both lists are emptied first because addRoomOwner appends without checking
     * for duplicates, and chair players then pass through addPlayer's id check.
     */
    public void initChairPlayerData() {
        allPlayerList.clear();
        selectedPlayerList.clear();
        addRoomOwner();
        refreshChairPlayer();
    }

    /**
     * Seeds a quantity of 1 for each classify with showPlace 1, keyed by the classify id, which
     * getSelectedGiftNum later reads back by selectedPos; a null classify list leaves the map
     * empty.
     */
    public void initGiftNumMap() {
        List<JmGiftExt.JmGiftClassify> settings = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getClassifies();
        if (settings != null) {
            for (JmGiftExt.JmGiftClassify setting : settings) {
                if (setting.showPlace == 1) {
                    giftNumMap.put(setting.id, 1);
                }
            }
        }
    }

    /**
     * Gate for the buy dialog: a gift must be stored and its page quantity must be above zero,
     * each failure showing its own prompt.
     */
    public final boolean checkGiftSelected(JMGiftsBean item) {
        if (item == null) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_item_not_selected));
            return false;
        }

        if (getSelectedGiftNum() <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_quantity_cannot_be_zero));
            return false;
        }

        return true;
    }

    /**
     * Checks run in order and stop at the first failure: gift, quantity, diamonds, target, wealth
     * level. The diamond check is skipped while the bag holds any of this gift.
     */
    public final boolean checkNormalSend(JMGiftsBean item) {
        if (item == null) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_item_not_selected));
            return false;
        }

        int giftNum = getSelectedGiftNum();
        if (giftNum <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_quantity_cannot_be_zero));
            return false;
        }

        // 计算消耗钻石数量
        if (ServiceLocator.getService(BagService.class).getBagItemNum(item.getGiftConfigItem().giftId) <= 0) {
            // Example with price 10 and quantity 2: with 3 selected, cost is 10 * 2 = 20, giftNum
            // becomes 3 and the total is 60; with none selected, cost is 10 * 2 = 20.
            int costDiamond;
            if (selectedPlayerList.size() <= 0) {
                costDiamond = item.getGiftConfigItem().price;
            } else {
                costDiamond = item.getGiftConfigItem().price * giftNum;
                giftNum = selectedPlayerList.size();
            }
            costDiamond *= giftNum;
            long myDiamond = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getGold();
            if (myDiamond < costDiamond) {
                // Posts the shortfall cost so another part of the app can react, and blocks the
                // send.
                EventBus.post(new AmountHolder(costDiamond));
                return false;
            }
        }

        if (selectedPlayerList.size() <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_choose_target));
            return false;
        }
        int wealthLevel = userService.getUserSession().getUserInfo().getWealthLevel();
        // 0表示对财富等级对礼物无限制
        if (item.getGiftWealthLevel() != 0 && item.getGiftWealthLevel() > wealthLevel) {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.gift_send_not_enough_wealth_level,
                    String.valueOf(item.getGiftWealthLevel())));
            return false;
        }

        return true;
    }

    /**
     * Checks run in order: gift, a target, at least one in the bag, exactly one target, a free
     * intimate slot unless already intimate friends with the target, then wealth level.
     */
    public final boolean checkIntimateSend(JMGiftsBean giftItem, JmFriendExt.JmIntimateFriend intimateFriend) {
        if (giftItem == null) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_have_not_selected_gems));
            return false;
        }

        if (selectedPlayerList.size() == 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_choose_target));
            return false;
        }

        int bagCount = bagService.getBagItemNum(giftItem.getGiftId());
        // With none in the bag, gift id 2002 shows a prompt and any other gift calls release on
        // the view; both block the send.
        if (bagCount < 1) {
            if (giftItem.getGiftId() == 2002) {
                Prompt.showDefault(AppEnv.getString(R.string.buy_loyal_emg_text));
            } else {
                getView().release();
            }
            return false;
        }

        //一次只可以选择一个人赠点
        if (selectedPlayerList.size() > 1) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_gems_can_only_send_one_people));
            return false;
        }

        int emptySlot = intimateService.getIntimateFriendEmptySlot();
        // A full slot list is allowed when the target is already an intimate friend, since no new
        // slot is needed.
        if (emptySlot <= 0 && intimateFriend == null) {
            Logger.warnFormatted(TAG, "getIntimateFriendEmptySlot %d", emptySlot);
            Prompt.showDefault(AppEnv.getString(R.string.same_time_tip));
            return false;
        }

        // 送亲密值礼物需要等级判定
        int wealthLevel = userService.getUserSession().getUserInfo().getWealthLevel();
        if (giftItem.getGiftWealthLevel() != 0 && giftItem.getGiftWealthLevel() > wealthLevel) {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.gift_send_not_enough_wealth_level,
                    String.valueOf(giftItem.getGiftWealthLevel())));
            return false;
        }

        return true;
    }

    /**
     * Acts only when the activity at position 2 has the same code as the gift's activity id: it
     * records an exposure and routes to that activity's URL with origin 5.
     */
    public final void gotoActivityRecharge(JMGiftsBean giftsBean) {
        ActivityBean bean = activityViewModel.getActivityByPos(2);
        if (bean != null && bean.getAcCode() == giftsBean.getGiftActId()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("origin", "5");
            //上报曝光
            AnalyticsHelper.INSTANCE.trackExposure_RechargeIntroductionPage_H5(5, bean.getAcCode());
            RouteHelper.go(bean.getRouteUrl(), params, "");
        }
    }

    /**
     * Adds the occupant of each chair whose player is present with a positive id, building each
     * bean from the scene player and the owner info, and passing it through addPlayer so chair
     * players already listed are not duplicated.
     */
    public final void refreshChairPlayer() {
        RoomStateProvider roomSession = roomService.getRoomSession();
        JMRoomOwnerInfo roomOwnerInfo = roomSession.getOwnerInfo();
        List<JMChairBean> chairs = roomSession.getChairManager().getChairs();
        boolean chairListEnable = isChairListEnabled();
        int chairNotTeamSize = chairs.size();
        if (chairListEnable && chairNotTeamSize >= 1){
            JMChairBean chairBean = chairs.get(1);
            JmRoomExt.JmScenePlayer scenePlayer = chairBean.getChair().player;
            if (scenePlayer != null && scenePlayer.id > 0) {
                JMPlayerBean playerBean = buildPlayerBean(scenePlayer, roomOwnerInfo);
                addPlayer(playerBean);
            }
        }else{
            for (JMChairBean chair : chairs) {
                JmRoomExt.JmScenePlayer scenePlayer = chair.getChair().player;
                if (scenePlayer != null && scenePlayer.id > 0) {
                    JMPlayerBean playerBean = buildPlayerBean(scenePlayer, roomOwnerInfo);
                    addPlayer(playerBean);
                }
            }
        }
    }

    public final boolean isChairListEnabled(){
        return false;
    }

    /**
     * Copies the scene player's id, name, levels and icon, and marks the bean as owner when the
     * owner info matches its id.
     */
    public final JMPlayerBean buildPlayerBean(JmRoomExt.JmScenePlayer scenePlayer, JMRoomOwnerInfo roomOwnerInfo) {
        JMPlayerBean playerBean = new JMPlayerBean();
        playerBean.setId(scenePlayer.id);
        playerBean.setName(scenePlayer.name);
        playerBean.setCharmLevel(scenePlayer.charmLevel);
        playerBean.setWealthLevel(scenePlayer.wealthLevel);
        playerBean.setIcon(scenePlayer.icon);
        playerBean.setRoomOwner(roomOwnerInfo.isSameUser(scenePlayer.id));
        playerBean.setAnon(roomOwnerInfo.isFollowing());
        return playerBean;
    }

    /**
     * Starts an intimate relationship request through IntimateService for a receiver who is not
     * yet an intimate friend.
     */
    public void sendBijou(long receiverId, int giftId) {
        Logger.infoFormatted(TAG, "realSendBijou receiverId= %d, giftId=%d", receiverId, giftId);
        IntimateService service = ServiceLocator.getService(IntimateService.class);
        service.applyIntimate(receiverId, giftId);
    }

    /**
     * Send type by selection: 1 selected gives 3 even if there is only one candidate; 0 gives 1;
     * all of several gives 2; any other count gives 4. Example: 2 of 5 selected gives 4.
     */
    public void reportGiftEntry() {
        JMGiftsBean giftBean = getGiftBean();
        if (giftBean != null) {
            int selectedCount = selectedPlayerList.size();
            int allCount = allPlayerList.size();
            // 1: 未选人, 2: 全选, 3: 单人, 4: 多人
            String sendType = selectedCount == 1 ? "3" : selectedCount != 0 && selectedCount == allCount ? "2" : selectedCount == 0 ? "1" : "4";
            ReportEvent entry = new ReportEvent("gift0104");
            entry.putInt("k2", giftBean.getGiftId()).putString("k3", giftBean.getName())
                    .putInt("k4", giftBean.getCategoryId()).putString("k5", sendType);
            ServiceLocator.getService(ReportService.class).reportEntry(entry);
        }
    }

    /**
     * Category 0 goes to the normal path and 1 to the intimate path; other categories or a page
     * with no gift do nothing.
     */
    public void sendGiftClicked() {
        JMGiftsBean item = giftBeanMap.get(selectedPos);
        if(item != null) {
            if (item.getCategoryId() == 0) {
                sendNormalGift();
            } else if (item.getCategoryId() == 1) {
                sendIntimateGift();
            }
        }
    }

    /**
     * Only the first selected player is used; checkIntimateSend also refuses more than one.
     * Without an existing intimate friend the request is sent. An existing friend of the same type
     * gets an already-friends prompt, named by the type's config or a fallback string. A friend of
     * another type is passed to the view to show.
     */
    public final void sendIntimateGift() {
        if (selectedPlayerList.size() <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_choose_target));
            return;
        }

        JMPlayerBean playerBean = selectedPlayerList.get(0);
        if (playerBean == null) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_choose_target));
            return;
        }
        JMGiftsBean item = giftBeanMap.get(selectedPos);
        IntimateService service = ServiceLocator.getService(IntimateService.class);
        JmFriendExt.JmIntimateFriend intimateFriend = service.getIntimateFriend(playerBean.getId());
        if (!checkIntimateSend(item, intimateFriend)) {
            return;
        }

        if (intimateFriend == null) {
            sendBijou(playerBean.getId(), item.getGiftId());
        } else {
            if (intimateFriend.type2 == item.getGiftId()) {
                String name;
                JmFriendExt.JmIntimateConfExt config = service.getIntimateByType(intimateFriend.type2);
                if (config != null) {
                    name = config.name;
                } else {
                    name = BaseApplication.getApplication().getString(R.string.meownest_friend);
                }
                Prompt.showDefault(BaseApplication.getApplication().getString(R.string.gift_already_intimage_friend, name));
            } else {
                if (getView() != null) {
                    getView().showIntimateFriend(intimateFriend, playerBean.getId(), item.getGiftId());
                }
            }
        }
    }

    public final void sendNormalGift() {
        int allPlayerCount = allPlayerList.size();
        JMGiftsBean gift = giftBeanMap.get(selectedPos);
        // A missing entry for selectedPos counts as 0, which checkNormalSend refuses.
        // It is read before checkNormalSend so the callbacks below can use it.
        giftCount = getSelectedGiftNum();//礼物数
        // Taken before any check, so every callback below works with this count.
        int selectedCount = selectedPlayerList.size();
        if (!checkNormalSend(gift)) {
            return;
        }

        //展示活动充值信息页
        if (gift.getGiftActId() > 0 && !gift.isAvailable()) {
            gotoActivityRecharge(gift);
            return;
        }

        int vipLevel = userService.getUserSession() != null && userService.getUserSession().getUserInfo() != null ? userService.getUserSession().getUserInfo().getVipLevel() : 0;
        if (vipLevel < gift.getGiftUserVip()) {
            EventBus.post(new VipLevelNotAvailableEvent(gift.getGiftUserVip()));
            return;
        }

        // 礼物是否多人赠送
        if (!gift.getGiftConfigItem().allSend && selectedCount > 1) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_only_send_one_people));
            selectedPlayerList.clear();
            clearSelectedState();
            updateSelectedCount();
            return;
        }

        // 送鲜花
        if (gift.getGiftId() == 8) {
            // Flowers use their own count instead of the diamond send.
            sendFlowerGift(giftCount, selectedCount);
            return;
        }

        String imTag = "";
        // A timestamp tag is made only when the buy button is visible and the view's gift count is
        // not 1; otherwise the tag stays empty.
        boolean comboGiftFlag = getView().isBuyButtonVisible() && getView().getGiftCount() != 1;
        if (comboGiftFlag) {
            imTag = "IM_GIFT_" + System.currentTimeMillis();
        }

        // 送给一个人
        if (selectedCount == 1) {
            selectedPlayer = selectedPlayerList.get(0);
            if (selectedPlayer == null) {
                return;
            }

            // 新手礼物只能送给麦上的人
            if (giftService.getNewUserGiftManager().isGiftAvailable(gift.getGiftId()) &&
                    roomService.getRoomSession().getChairManager().findChairIndexByPlayer(selectedPlayer.getId()) < 0) {
                Prompt.showDefault(AppEnv.getString(R.string.gift_can_only_be_given_to_people_on_mic));
                return;
            }

            // Type 8 does not send at once: it registers a listener and sends when the view
            // delivers the message text. Type 11 does the same through a notice input dialog. With
            // no view nothing is registered.
            if (gift.getType() == 8) {
                if (getView() != null) {
                    getView().setMessageListener(new GiftSendViewApi.OnMessageTextListener() {
                        @Override
                        public void onMessageText(String message) {
                            giftService.sendGift(getView().getSendGiftType(), selectedPlayer.getId(),
                                    gift.getGiftId(), giftCount, gift.getPrice(), message, allPlayerCount, selectedCount);
                        }
                    });
                }
            } else if (gift.getType() == 11) {
                if (getView() != null) {
                    getView().showNoticeInputDialog(new JMNoticeGiftInputDialog.OnCompleteListener() {
                        @Override
                        public void onComplete(@NotNull String message) {
                            giftService.sendGift(getView().getSendGiftType(), selectedPlayer.getId(),
                                    gift.getGiftId(), giftCount, gift.getPrice(), message, allPlayerCount, selectedCount);
                        }
                    }, gift.getGiftId());
                }
            } else {
                //道具礼物没有库存，直接弹通知
                if (selectedPos == 5 && bagService.getBagItemNum(gift.getGiftId()) == 0) {
                    Prompt.showDefault(AppEnv.getString(R.string.Pack_StockLack));
                    return;
                }
                giftService.sendGift(getView().getSendGiftType(), selectedPlayer.getId(), gift.getGiftId(),
                        giftCount, gift.getPrice(), imTag, allPlayerCount, selectedCount);
            }
        } else {
            // Gift id 108 is refused for several receivers.
            if (gift.getGiftId() == 108) {
                Prompt.showDefault(AppEnv.getString(R.string.gift_only_send_one_people));
                return;
            }
            // batch send gift
            selectedPlayerIds = new ArrayList<>();
            selectedPlayerIds.clear();
            for (JMPlayerBean bean : selectedPlayerList) {
                selectedPlayerIds.add(bean.getId());
            }
            if (gift.getType() == 8) {
                if (getView() != null) {
                    getView().setMessageListener(new GiftSendViewApi.OnMessageTextListener() {
                        @Override
                        public void onMessageText(String message) {
                            // Looks GiftManager up again instead of using giftService, and reads
                            // the view's gift count and buy-button state when the message arrives.
                            ServiceLocator.getService(GiftManager.class).sendBatchGift(getView().getGiftCount(), getView().isBuyButtonVisible(), selectedPlayerIds,
                                    gift.getGiftId(), giftCount, gift.getPrice(), message, allPlayerCount, selectedCount, false);
                        }
                    });
                }
            } else if (gift.getType() == 11) {
                if (getView() != null) {
                    getView().showNoticeInputDialog(new JMNoticeGiftInputDialog.OnCompleteListener() {
                        @Override
                        public void onComplete(@NotNull String message) {
                            ServiceLocator.getService(GiftManager.class).sendBatchGift(getView().getGiftCount(), getView().isBuyButtonVisible(), selectedPlayerIds,
                                    gift.getGiftId(), giftCount, gift.getPrice(), message, allPlayerCount, selectedCount, false);
                        }
                    }, gift.getGiftId());
                }
            } else {
                //道具礼物没有库存，直接弹通知
                if (selectedPos == 5 && bagService.getBagItemNum(gift.getGiftId()) == 0) {
                    Prompt.showDefault(AppEnv.getString(R.string.Pack_StockLack));
                    return;
                }

                ServiceLocator.getService(GiftManager.class).sendBatchGift(getView().getGiftCount(), getView().isBuyButtonVisible(), selectedPlayerIds, gift.getGiftId(),
                        giftCount, gift.getPrice(), imTag, allPlayerCount, selectedCount, false);
            }
        }
    }

    /**
     * Checks the online flower stock, then builds ids from the first size selected players;
     * sendNormalGift passes the full selection count. Example: with 5 flowers, a quantity of 6
     * prompts with 5, and a quantity of 3 sends.
     */
    public final void sendFlowerGift(int num, int size) {
        int onlineFlower = giftService.getOnlineFlower().currCount;
        if (onlineFlower <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_suffice_flower));
            return;
        }
        if (num > onlineFlower) {
            Prompt.showDefault(AppEnv.getFormattedString(R.string.gift_have_only_num_of_flowers, onlineFlower));
            return;
        }

        long[] ids = new long[size];
        for (int i = 0; i < ids.length; ++i) {
            ids[i] = selectedPlayerList.get(i).getId();
        }

        sendFlower(ids);
    }

    /**
     * Single path for posting events from this class, used by the constructor and
     * updateSelectAllState.
     */
    public final void postEvent(Object obj) {
        EventBus.post(obj);
    }
}
