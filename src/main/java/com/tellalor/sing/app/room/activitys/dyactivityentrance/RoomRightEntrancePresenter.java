/*
 * Presenter that keeps the room's right-side entrance panel in step with room state. Most public
 * methods are main-thread EventBus subscribers: each reads its event, returns unless getView() is
 * non-null, and pushes the result into a RoomRightEntranceView. Lookups and requests go through
 * ServiceLocator to the egg session, app switches, gift, vote and room basic managers, and the
 * code ignores any return values from those requests. enterRoomSuccess starts the flow with init,
 * a red-envelope request and the icon list request, and onRoomSettingBack reruns init. The egg
 * session state is shared: isPanelVisible, isEggActive and getCurrentStatus read it, and
 * setEggSessionActive writes it.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance;

import session.AppSessionProvider;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents;
import com.tellalor.sing.service.gift.OperationResult.OnlineFlowerEvent;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.ChairMoveChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent;
import app.model2.AmountHolder;
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeFlagEvent;
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeResult;
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeStatusHolder;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.basicmgr.SeatStateStub;

import eggentrance.EggEntranceClosedEvent;
import app.egg.contract.EggHitStartEvent;
import app.egg.contract.EggManagerHost;
import app.egg.contract.EggPlaceholder;
import app.egg.contract.EggResult;
import app.egg.contract.EggStatus;
import app.egg.contract.HammerUsedOutEvent;
import app.egg.contract.ShiftInfo;
import app.egg.contract.ShiftNoticeHolder;
import app.egg.contract.StartMinimizeEvent;
import app.egg.contract.ToggleState;
import event.EventBus;
import app.gift.GiftDataManager;
import app.gift.GiftManager;
import app.model2.CharmLevelChangeEvent;
import app.model2.WealthLevelChangeEvent;
import app.log.Logger;
import app.model.ActivityHolder;
import roomevent.EmojiDismissEvent;
import roomevent.ShowWeekStarEvent;
import app.service.ServiceLocator;
import app.vote.VoteApi;
import app.vote.VoteHolder;
import app.vote.VotePlayersHolder;
import app.vote.VoteStub;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

public class RoomRightEntrancePresenter extends RoomBasePresenter<RoomRightEntranceView> {

  /**
   * Reassigned on every init, so it is null until enterRoomSuccess or onRoomSettingBack has run.
   */
  public GiftDataManager giftDataManager;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void broadcastPublishVote(VotePlayersHolder votePlayersEvent) {
    if (getView() != null) {
      getView().showVotePlayers(votePlayersEvent.getPlayers());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void broadcastStartVote(VoteHolder PRoomEventVoteBroadcast) {
    if (getView() != null) {
      getView().startVote(PRoomEventVoteBroadcast.getVote());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void carkeShiftNoticeEvent(ShiftNoticeHolder shiftNoticeEvent) {
    // isPanelVisible reports the egg state's isDone(), so the panel is opened only when that state
    // is not done.
    if (!isPanelVisible()) {
      Logger.info("eggHelper", "PanelVisible false  go ...");
      if (getView() != null) {
        getView().openEggPanel();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void chairMoveChangeEvent(ChairMoveChangeEvent event) {
    // Recomputes dispatch controls only in room pattern 80 and only for room admins; other users'
    // views keep their current visibility.
    if (getView() != null && getRoomPattern() == 80 && isRoomAdmin()) {
      Logger.info("ORDER_DISPATCH_TAG", "room administrators move chair in "
          + "dispatch mode room");
      boolean isAdmin = isDispatchAdmin();
      getView().setClearPlayersVisibility(isAdmin);
      getView().setDispatchViewVisibility(isAdmin);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void chairPlayerChangeEvent(ChairPlayerChangeEvent event) {
    Logger.infoFormatted("JXRoomRightEntrancePresenter", "chairPlayerChangeEvent -- rightEntry "
        + "chairId:%d", event.getChairId());
    if (getView() != null) {
      // The emoji entry is shown exactly when the current user is on a chair, re-evaluated on
      // every chair change.
      if (isOnChair()) {
        getView().setEmojiVisibility(true);
      } else {
        getView().setEmojiVisibility(false);
      }

      if (getRoomPattern() == 80 && isRoomAdmin()) {
        Logger.info("ORDER_DISPATCH_TAG", "room administrators change chair in "
            + "dispatch mode room");
        boolean isAdmin = isDispatchAdmin();
        getView().setClearPlayersVisibility(isAdmin);
        getView().setDispatchViewVisibility(isAdmin);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeFlowerNum(OnlineFlowerEvent event) {
    Logger.info("JXRoomRightEntrancePresenter", "OnlineFlowerBroadcastEvent");
    // Each early return drops the event silently: null event, null flower, no view, or a view
    // without a flower entry.
    if (event == null) {
      return;
    }
    JmRoomExt.JmOnlineFlower flower = event.getFlower();
    if (flower == null) {
      return;
    }

    if (getView() == null) {
      return;
    }

    if (!getView().hasFlower()) {
      return;
    }


    Logger.info("JXRoomRightEntrancePresenter", "OnlineFlowerBroadcastEvent hasFlower");

    getView().showOnlineFlower(flower);

    // The countdown value picks the branch. For example, currCount 1 with nextTime 30 shows a 30
    // countdown. currCount 0 with nextTime 0 asks GiftManager to query the flower again. A
    // negative nextTime does neither. Any count of 2 or more hides the tip.
    if (flower.currCount <= 1) {
      if (flower.nextTime > 0) {
        getView().showFlowerCountdown(flower.nextTime);
      }
      if (flower.nextTime == 0) {
        ServiceLocator.getService(GiftManager.class).queryFlower();
      }
    } else {
      getView().hideFlowerTip();
    }
  }

  /**
   * The egg entrance follows app switch 1, and the emoji follows the current chair state; init
   * calls this on entry and after room settings change.
   */
  public final void updateEggView() {
    if (getView() != null) {
      getView().setEggVisibility(getOnOffState(1));
      if (isOnChair()) {
        getView().setEmojiVisibility(true);
      } else {
        getView().setEmojiVisibility(false);
      }
    }
  }

  /**
   * True only when the user sits at chair position 1 and is a room admin. For example, an admin at
   * position 1 gives true, while the same admin at position 3 gives false.
   */
  public boolean isDispatchAdmin() {
    int position = findChairPositionByPlayerId(getMyUserId());
    boolean isAdmin = isRoomAdmin();
    Logger.infoFormatted("ORDER_DISPATCH_TAG", "isAdminHost position= %d " +
        ",isAdmin = %b", position, isAdmin);
    return position == 1 && isAdmin;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eggEntranceSwitchEvent(EggStatus eggEntranceSwitchEvent) {
    if (eggEntranceSwitchEvent == null) {
      return;
    }

    if (getView() == null) {
      return;
    }
    getView().setEggEntranceEnabled(eggEntranceSwitchEvent.isEnabled());
    // The close event is posted only after the view is updated and only when a view is attached; a
    // detached view drops the switch change entirely.
    if (!eggEntranceSwitchEvent.isEnabled()) {
      EventBus.post(new EggEntranceClosedEvent());
    }
  }

  /**
   * Order: init sets the pattern strategy and egg or emoji state before the red-envelope request
   * (with animation) and the icon list request go out.
   */
  @Override public void enterRoomSuccess() {
    init();
    requestRedEnvelopeInfo(true);
    getRoomIconList();

    if (getView() != null) {
      getView().enterRoomSuccess();
    }

    final int roomPattern = getRoomPattern();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hamerUsedOut(HammerUsedOutEvent eggHammerUsedEvent) {
    if (getView() != null) {
      getView().refreshEggView();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hitEggGiftResult(EggResult event) {
    if (event == null) {
      return;
    }

    if (getView() == null) {
      return;
    }

    // The result is shown only when the egg session is active, the egg state is not done, and the
    // hit succeeded.
    final boolean eggActive = ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().isActive();
    if (!isPanelVisible() && eggActive) {
      if (event.isSuccess()) {
        getView().showHitEggResult(event.getInfo());
      }
    }
  }

  /**
   * The view pattern strategy is set from the current room pattern before anything reads it; the
   * vote query result is consumed only through the VoteStub subscriber.
   */
  public final void init() {
    setRoomViewPatternStrategy(getRoomPattern());

    updateEggView();

    ServiceLocator.getService(VoteApi.class).getVoteInfo();

    giftDataManager = ServiceLocator.getService(GiftManager.class).getGiftDataManager();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void initVoteInfo(VoteStub initVoteInfoEvent) {
    if (getView() != null) {
      getView().initVoteInfo(initVoteInfoEvent.getInfo());
    }
  }

  public void onRoomActivityAttached(JMRoomActivity activity) {
    // Posted even when no view is attached; only the emoji update needs the view.
    EventBus.post(new ActivityHolder((activity)));
    if (getView() != null) {
      getView().setEmojiVisibility(true);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCharmLevelChange(CharmLevelChangeEvent event) {
    if (getView() != null) {
      getView().refreshLevelIcon();
    }
  }

  /**
   * onDestroy and onDestroyView both call releaseResources, so it may run twice and must tolerate
   * that.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    releaseResources();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    releaseResources();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEmojiDismissEvent(EmojiDismissEvent emojiDismissEvent) {
    if (getView() != null) {
      getView().setEmojiVisibility(true);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetRedEnvelopeInfo(RedEnvelopeResult redEnvelopeResult) {
    // While the shared ROOM_CLEAR_SCREEN_ON flag is true, red-envelope results are ignored and the
    // entrance keeps its current state.
    boolean isClearScreenOn = SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON");
    if (isClearScreenOn) {
      return;
    }
    if (getView() != null) {
      getView().setRedEnvelopeVisibility(redEnvelopeResult);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInsufficientGoldEvent(AmountHolder insufficientGold) {
    if (getView() != null) {
      getView().showRechargeDialog();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMinimizeHitEggStart(StartMinimizeEvent startHitEggEvent) {
    if (getView() != null) {
      getView().refreshMinimizedEgg();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMinimizeHitEggStop(EggPlaceholder DyHitEggEndEvent) {
    if (getView() != null) {
      getView().refreshMinimizedEgg();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderDispatchTime(JmRoomExt.JmSendBillTime sendBillTime) {
    Logger.infoFormatted("ORDER_DISPATCH_TAG", "receive order dispatch time = %d ",
        sendBillTime.sendTime);
    if (getView() != null && getRoomPattern() == 80) {
      // A sendTime of 0 still counts as a countdown; only negative values hide it. The show branch
      // updates clear-players visibility, and the hide branch updates the dispatch view.
      if (sendBillTime.sendTime >= 0) {
        getView().showDispatchCountdown(sendBillTime.sendTime);
        getView().setClearPlayersVisibility(isDispatchAdmin());
      } else {
        getView().hideDispatchCountdown();
        getView().setDispatchViewVisibility(isDispatchAdmin());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onPanelVisibleChange(ToggleState panelVisibleEvent) {
    if (getView() != null) {
      getView().setPanelVisible(panelVisibleEvent.isEnabled());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRoomIconListResEvent(JmRoomExt.RoomIconListRes roomIconListRes) {
    if (getView() != null) {
      // A null response or a null item array leaves the displayed list untouched. Otherwise the
      // array is copied into an ArrayList because the view takes that type.
      if (roomIconListRes != null && roomIconListRes.items != null) {
        final ArrayList<JmRoomExt.PRoomIconItem> list = new ArrayList<>();
        for (JmRoomExt.PRoomIconItem item : roomIconListRes.items) {
          list.add(item);
        }
        getView().setRoomIconList(list);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRoomSettingBack(RoomSettingBackEvent mgr) {
    // init runs before the view check, so pattern strategy, egg state and the vote query refresh
    // even with no view attached.
    init();
    if (getView() != null) {
      getView().roomSettingBack(mgr.isEnabled());

      // Leaving pattern 80 resets the dispatch controls; staying in it leaves them for the
      // dispatch-time and chair events to manage.
      if (mgr.getRoomPattern() != 80) {
        getView().resetDispatchView();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowWeekStarEvent(ShowWeekStarEvent showWeekStarEvent) {
    if (getView() != null) {
      getView().showWeekStar();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWealthLevelChange(WealthLevelChangeEvent event) {
    if (getView() != null) {
      getView().refreshLevelIcon();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void playEggAnim(EggHitStartEvent eventEvent) {

    final boolean eggActive = ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().isActive();
    // The same gate as hitEggGiftResult: the egg session must be active and the egg state not
    // done.
    if (!isPanelVisible() && eggActive) {
      if (getView() != null) {
        getView().playEggAnim();
      }
    }
  }

  public void changeChair() {
    ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().changeChair();
  }

  public void releaseResources() {
  }

  /**
   * The flag is passed through to the room basic manager. Entry uses true, and every refresh
   * triggered by a fortune-bag or envelope event uses false.
   */
  public final void requestRedEnvelopeInfo(boolean showAnimation) {
    ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getRedEnvelopeInfo(showAnimation);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void queryEggStatusEvent(ShiftInfo result) {
    // While the egg state index is 2, status updates leave the egg view as it is.
    if (getCurrentStatus() == 2) return;

    if (getView() != null) {
      getView().refreshEggView();
    }
  }

  public boolean isEggActive() {
    return ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().isActive();
  }

  public boolean isEggSwitchOn() {
    return ServiceLocator.getService(AppSessionProvider.class).getAppSession().isSwitchOn(1);
  }

  public int getCurrentStatus() {
    return ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().getIndex();
  }

  /**
   * Reads any app-session switch by id; updateEggView uses id 1, the same id isEggSwitchOn reads.
   */
  public boolean getOnOffState(int id) {
    return ServiceLocator.getService(AppSessionProvider.class).getAppSession().isSwitchOn(id);
  }

  public boolean isPanelVisible() {
    return ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().isDone();
  }

  public void setEggSessionActive(boolean active) {
    ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().setActive(active);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFortuneBagOverEvent(SeatStateStub event) {
    requestRedEnvelopeInfo(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOpenFortuneBagSuccess(JMBubbleEvents.OpenRedEnvelopResultDialogEvent event) {
    requestRedEnvelopeInfo(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRedEnvelopeEntranceBroadcast(RedEnvelopeStatusHolder event) {
    requestRedEnvelopeInfo(false);
  }

  /**
   * A true flag hides the red-envelope entrance directly; a false flag requests fresh info, which
   * in turn arrives as its own event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetRedEnvelopeInfo(RedEnvelopeFlagEvent event) {
    if (getView() != null) {
      if (event.getFlag()) {
        getView().setRedEnvelopeVisibility(false);
      } else {
        requestRedEnvelopeInfo(false);
      }
    }
  }
}
