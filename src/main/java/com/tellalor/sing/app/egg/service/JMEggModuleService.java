/*
 * Turns egg-game events into chat lines in the current room, and gives other modules the egg view,
 * the egg panel and the magic cube. Each subscriber screens its event and, in most handlers,
 * checks that feature flag 1 is on in the app session. It then builds a JMTalkMessage through one
 * of the builder methods and adds it to the room talk control obtained from RoomComponentProvider.
 * Record results are added after an 800 ms delayed post instead. The builders tell the kinds of
 * line apart by the free flag and message type they set in a JMTalkBean. The user service cached
 * at login must be present before record events arrive.
 */
package com.tellalor.sing.app.egg.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.tellalor.sing.app.egg.ui.JMEggView;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.model2.ToastEvent;

import app.egg.contract.BroadcastHolder;
import app.egg.contract.BuyResult;
import app.egg.contract.EggManagerHost;
import app.egg.contract.EggMessage;
import app.egg.contract.EggPosition;
import app.egg.contract.EggViewProvider;
import app.egg.contract.LuckGainHolder;
import app.egg.contract.RecordHolder;
import app.egg.contract.ShiftInfo;
import app.egg.contract.ShiftNoticeHolder;
import app.egg.contract.ToggleState;

import org.greenrobot.eventbus.Subscribe;

import app.gift.GiftManager;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCrackEggExt;

import app.log.Logger;

import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;

import app.room.EggShowEvent;

import event.EventBus;

import session.AppSessionProvider;

/**
 * 砸蛋模块对外处理
 */
public class JMEggModuleService extends BaseService implements EggViewProvider {
  private static final String TAG = "EggModuleService";
  /**
   * Filled in onLogin. hitEggRecordEvent reads it to compare a record's player with the logged-in
   * user.
   */
  private IJMUserService mUserService;

  @Override
  public void onStart(IService... dependencies) {
    super.onStart(dependencies);
  }

  @Override
  public void onLogin() {
    super.onLogin();
    mUserService = ServiceLocator.getService(IJMUserService.class);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEggLuckNotice(EggMessage event) {
    // Drops a null event and anything arriving while the feature is off. The event's code becomes
    // the gift number of the notice.
    if (event == null || !isEggEnabled()) return;
    Logger.info(TAG, "luckEggNotice()");
    JMTalkMessage msg = getLuckEggNoticeMsg(event.getCode(), event.getMessage());
    ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomBasicMgr()
            .getTalkCtrl()
            .addMessage(msg);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEggLuckPrizeNotice(LuckGainHolder event) {
    Logger.info(TAG, "LuckEggRewardNotice()");
    // A missing luck gain is dropped as well, since getLuckEggPrizeMsg reads its fields directly.
    if (event == null || !isEggEnabled() || event.getLuckGain() == null) return;
    JMTalkMessage msg = getLuckEggPrizeMsg(event.getLuckGain());
    ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomBasicMgr()
            .getTalkCtrl()
            .addMessage(msg);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSuperRewardNotice(BroadcastHolder event) {
    // Passes the broadcast straight to getSuperRewardMsg and adds the resulting type 30 line to
    // the room chat.
    JMTalkMessage msg = getSuperRewardMsg(event.getBroadcast());
    ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomBasicMgr()
            .getTalkCtrl()
            .addMessage(msg);
  }

  @Override
  public View createGiftView(Context context, BaseViewStub giftGridViewStub) {
    // The view is always returned. A stub, when given, is only told to hold it.
    JMEggView eggView = new JMEggView(context);
    if (giftGridViewStub != null) {
      giftGridViewStub.setStubView(eggView);
    }
    return eggView;
  }

  @Override
  public void showMagicCube() {
    // The top activity must be a SupportActivity, or the cast throws ClassCastException.
    RouterManager.showMagicCube((SupportActivity) ActivityUtils.getTopActivity());
  }

  /**
   * 展示砸蛋界面
   */
  @Override
  public void showEggPanel() {
    // When the feature is off, shows a toast built from the copywriting name plus a closed suffix,
    // and opens nothing.
    if (!isEggEnabled()) {
      EventBus.post(new ToastEvent(
              ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getName() + "已关闭"));
    } else {
      // Marks the egg session state done first, then posts ToggleState(true) and EggShowEvent in
      // that order.
      ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().setDone(true);
      EventBus.post(new ToggleState(true));
      EventBus.post(new EggShowEvent());
    }
  }


  /**
   * 监听到固定时段的消息
   *
   * @param shiftNoticeEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void carkeShiftNoticeEvent(ShiftNoticeHolder shiftNoticeEvent) {
    // The event's contents are ignored. A shift notice is added only while the user is in a room
    // and the feature is on.
    if (!ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomSession()
            .isInRoom()) {
      return;
    }
    if (!isEggEnabled()) return;
    JMTalkMessage msg = getCrackShiftNoticeMsg();
    ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomBasicMgr()
            .getTalkCtrl()
            .addMessage(msg);
  }


  /*
   * 固定时段通告
   */
  @NonNull
  public final JMTalkMessage getCrackShiftNoticeMsg() {
    Logger.info(TAG, "getCrakeShiftNoticeMsg()");
    String content = "";
    JMTalkBean talkBean = new JMTalkBean();
    // Free flag -200 separates this shift notice from the hour notice (-100) and the luck notices
    // (-300, -400), which all share message type 7.
    talkBean.setFreeFlag(-200);
    // The sender is the logged-in user, looked up through ServiceLocator on every call.
    JMTalkMessage msg = new JMTalkMessage(ServiceLocator.getService(IJMUserService.class)
            .getUserSession()
            .getUserInfo()
            .getId());
    msg.setType(7);
    msg.setContent(content);
    msg.setData(talkBean);
    return msg;
  }


  /**
   * 监听砸蛋状态
   * @param queryEggStatusEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void queryEggStatusEvent(ShiftInfo queryEggStatusEvent) {
    // Drops the event when it, its shift or its enabled flag is missing, or when the shift timeout
    // is zero or less. The log records only whether the event existed.
    if (queryEggStatusEvent == null
            || queryEggStatusEvent.getShift() == null
            || !queryEggStatusEvent.isEnabled()
            || (queryEggStatusEvent != null && queryEggStatusEvent.getShift().timeout <= 0)) {
      Logger.warnFormatted(TAG,
              "queryEggStatusEvent() event = %b,",
              queryEggStatusEvent != null);
      return;
    }
    if (!isEggEnabled()) return;
    // A notice is posted only when the count is zero. For example, timeout 30 with count 0 adds
    // the shift notice, while count 2 adds nothing.
    if (queryEggStatusEvent.getCount() == 0) {
      JMTalkMessage msg = getCrackShiftNoticeMsg();
      ServiceLocator.getService(RoomComponentProvider.class)
              .getRoomBasicMgr()
              .getTalkCtrl()
              .addMessage(msg);
    }
  }

  /**
   * 监听到固定时段的消息
   *
   * @param eggPosition
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eggFixedHourNotice(EggPosition eggPosition) {
    boolean eggStatus = ServiceLocator.getService(AppSessionProvider.class)
            .getAppSession()
            .isFeatureEnabled(1);
    // Position 0 passes. Only a negative position, a null event or a disabled feature stops the
    // notice here.
    if (eggPosition == null || eggPosition.getPosition() < 0 || !eggStatus) {
      Logger.warnFormatted(TAG,
              "eggFixedHourNotice()   event = %b, eggStatus = %b",
              eggPosition != null,
              eggStatus);
      return;
    }
    if (!isEggEnabled()) return;
    Logger.info(TAG, "receive the EggHour Event");
    JMTalkMessage msg = getHourNoticeMsg(eggPosition);
    ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomBasicMgr()
            .getTalkCtrl()
            .addMessage(msg);
  }

  /*
   * 整点通告消息
   */
  @NonNull
  public final JMTalkMessage getHourNoticeMsg(EggPosition eggPosition) {
    Logger.info(TAG, "getHourNoticeMsg(),the hour is %d:" + eggPosition.getPosition());
    JMTalkBean talkBean = new JMTalkBean();
    talkBean.setFreeFlag(-100);
    // The position is stored as the bean's value, the only data the hour notice carries besides
    // its flag.
    talkBean.setValue(eggPosition.getPosition());
    JMTalkMessage msg = new JMTalkMessage(ServiceLocator.getService(IJMUserService.class)
            .getUserSession()
            .getUserInfo()
            .getId());
    msg.setType(7);
    msg.setContent("");
    msg.setData(talkBean);
    return msg;
  }

  /**
   * 监听购买锤子结果
   *
   * @param buyResult
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void queryBuyHammerEvent(BuyResult buyResult) {
    // A failed purchase, or one without a result body, produces no chat line.
    if (buyResult == null
            || buyResult.getBuyRes() == null
            || !buyResult.isSuccess()) {
      Logger.warnFormatted(TAG,
              "queryBuyHammerEvent() event = %b, buyHammerSpan = null.",
              buyResult != null);
      return;
    }
    if (!isEggEnabled()) return;
    JMTalkMessage msg = getBuyHammerMsg(buyResult);
    ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomBasicMgr()
            .getTalkCtrl()
            .addMessage(msg);
  }

  public final boolean isEggEnabled() {
    return ServiceLocator.getService(AppSessionProvider.class)
            .getAppSession()
            .isFeatureEnabled(1);
  }

  /*
   * 购买锤子消息
   * @param buyResult
   */
  @NonNull
  public final JMTalkMessage getBuyHammerMsg(BuyResult buyResult) {
    // Newlines in the result's text form are replaced with spaces, so the log entry stays on one
    // line.
    Logger.info(TAG, "queryBuyHammerEvent() event = "
            + buyResult.getBuyRes().toString().replace("\n", " "));
    int howMany = buyResult.getBuyRes().num;
    String unit = ServiceLocator.getService(EggManagerHost.class)
            .getEggCopywritingMgr()
            .getCopywriting()
            .getUnit();
    String tool = ServiceLocator.getService(EggManagerHost.class)
            .getEggCopywritingMgr()
            .getCopywriting()
            .getTool();
    long cost = buyResult.getBuyRes().gold;
    // Formats the tip with count, unit, tool and gold cost in that order. A purchase of 10 costing
    // 200 passes (10, unit, tool, 200).
    String content =
            BaseApplication.getApplication()
                    .getString(R.string.egg_buy_hammer_tip, howMany, unit, tool, cost);
    JMTalkBean talkBean = new JMTalkBean();
    talkBean.setFreeFlag(1);
    JMTalkMessage msg = new JMTalkMessage(ServiceLocator.getService(IJMUserService.class)
            .getUserSession()
            .getUserInfo()
            .getId());
    // Type 1 with free flag 1, unlike the type 7 egg notices.
    msg.setType(1);
    msg.setData(talkBean);
    msg.setContent(content);
    return msg;
  }

  /**
   * 监听到砸蛋奖励信息
   *
   * @param recordSpan
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hitEggRecordEvent(RecordHolder recordSpan) {
    if (recordSpan == null || recordSpan.getRecord() == null) {
      Logger.warnFormatted(TAG,
              "hitEggRecordEvent() event = %b, getEggRecord = false.",
              recordSpan != null);
      return;
    }
    // Checked after the null test, so a missing record is logged even outside a room.
    if (!ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().isInRoom()) {
      return;
    }
    if (!isEggEnabled()) return;

    // A zero award number means the player won nothing.
    long price = recordSpan.getRecord().awardNum;
    long userId = recordSpan.getRecord().playerId;
    JMTalkMessage msg = getHitEggRecordMsg(recordSpan);
    // 无奖励时只给自己展示
    if (price == 0) {
      // Uses the user cached in mUserService, so this branch relies on onLogin having run.
      if (userId == mUserService.getUserSession().getUserInfo().getId()) {
        sendTalkMessageDelayed(msg);
      }
    } else {
      sendTalkMessageDelayed(msg);
    }

  }

  /**
   * Adds the message on the UI thread after 800 ms. The room talk control is looked up when the
   * callback runs, not when it is scheduled.
   */
  public final void sendTalkMessageDelayed(final JMTalkMessage msg) {
    Runnable callback = new Runnable() {
      @Override
      public void run() {
        ServiceLocator.getService(RoomComponentProvider.class)
                .getRoomBasicMgr()
                .getTalkCtrl()
                .addMessage(msg);
      }
    };
    ThreadUtils.runOnUiThreadDelayed(callback, 800);
  }


  /*
   * 砸蛋奖励的消息
   */
  @NonNull
  public final JMTalkMessage getHitEggRecordMsg(RecordHolder recordSpan) {
    Logger.info(TAG, "hitEggRecordEvent() event = "
            + recordSpan.getRecord().toString().replace("\n", " "));
    JMTalkBean talkBean = new JMTalkBean();
    if (recordSpan.getRecord() != null) {
      JmCrackEggExt.JmCrackEggRecord record = recordSpan.getRecord();
      int freeFlag = 33;//此flag标识的gift是花费的gift
      // A nonzero freeId replaces the default 33 as the cost flag.
      if (record.freeId != 0) {
        freeFlag = record.freeId;
      }
      talkBean.setCostFreeFlag(freeFlag);
      // The shown flag is the award id when it is set, otherwise the cost flag. With freeId 0 and
      // awardId 0, both flags are 33.
      talkBean.setFreeFlag(record.awardId == 0 ? freeFlag : record.awardId);
      // The name comes from the cost gift unless the record has a message, in which case it comes
      // from the award gift. With freeId 5, awardId 12 and a message, the lookup uses 12.
      int awardId = freeFlag;
      if (!TextUtils.isEmpty(record.msg)) {
        awardId = record.awardId;
      }
      JMGiftsBean giftBean = ServiceLocator.getService(GiftManager.class)
              .getGiftDataManager()
              .getGiftById(awardId);
      // Names are set only for a known gift with a non-empty name. The same name fills both the
      // cost name and the gift name.
      if (giftBean != null) {
        if (!TextUtils.isEmpty(giftBean.getName())) {
          talkBean.setCostFreeFlagName(giftBean.getName());
          talkBean.setGiftName(giftBean.getName());
        }
      }
      talkBean.setName(record.playerNickname);
      // The award amount is narrowed to int and stored in the wealth level field.
      talkBean.setWealthLevel((int) record.awardNum);
    }
    // The sender is the record's player, not the current user, and the record's own message
    // becomes the content.
    JMTalkMessage msg = new JMTalkMessage(recordSpan.getRecord().playerId);
    msg.setType(7);
    msg.setContent(recordSpan.getRecord().msg);
    msg.setData(talkBean);
    return msg;
  }

  public JMTalkMessage getLuckEggNoticeMsg(int luckEggSpan, String msg) {
    Logger.info(TAG, "getLuckEggPoolNoticeMsg ");
    JMTalkBean talkBean = new JMTalkBean();
    talkBean.setFreeFlag(-300);
    // The event code is carried in the gift number, and the content stays empty.
    talkBean.setGiftNum(luckEggSpan);
    JMTalkMessage talkMsg = new JMTalkMessage(ServiceLocator.getService(IJMUserService.class)
            .getUserSession()
            .getUserInfo()
            .getId());
    talkMsg.setType(7);
    talkMsg.setContent("");
    talkMsg.setData(talkBean);
    return talkMsg;
  }

  public JMTalkMessage getLuckEggPrizeMsg(JmCrackEggExt.JmCrackEggLuckGain luckGain) {
    JMTalkBean talkBean = new JMTalkBean();
    talkBean.setFreeFlag(-400);
    talkBean.setName(luckGain.playerNickname);
    // The id goes into value and gold into gift number. The gift name comes from giftId and stays
    // unset if that gift is unknown.
    talkBean.setValue(luckGain.id);
    talkBean.setGiftNum(luckGain.gold);
    talkBean.setValue(luckGain.id);
    talkBean.setMsg(luckGain.msg);
    JMGiftsBean giftBean = ServiceLocator.getService(GiftManager.class)
            .getGiftDataManager()
            .getGiftById(luckGain.giftId);
    if (giftBean != null) {
      talkBean.setGiftName(giftBean.getName());
    }
    // The sender is the winning player taken from the luck gain.
    JMTalkMessage talkMsg = new JMTalkMessage(luckGain.playerId);
    talkMsg.setContent("");
    talkMsg.setType(7);
    talkMsg.setData(talkBean);
    return talkMsg;
  }


  public JMTalkMessage getSuperRewardMsg(JmCrackEggExt.CrackEggBroadcast broadcast) {
    JMTalkBean talkBean = new JMTalkBean();
    talkBean.setName(broadcast.playerNickname);
    // The award id serves as both the value and the gift lookup key. awardNum is narrowed to int
    // for the gift number.
    talkBean.setValue(broadcast.awardId);
    talkBean.setGiftNum((int) broadcast.awardNum);
    talkBean.setMsg(broadcast.msg);
    // Both room ids from the broadcast are copied into the bean.
    talkBean.setRoomId(broadcast.roomId);
    talkBean.setRoomId2(broadcast.roomId2);
    JMGiftsBean giftBean = ServiceLocator.getService(GiftManager.class)
            .getGiftDataManager()
            .getGiftById(broadcast.awardId);
    if (giftBean != null) {
      talkBean.setGiftName(giftBean.getName());
      // Name and icon are filled only when the gift is found by the gift data manager.
      talkBean.setGiftImg(giftBean.getGiftIcon());
    }
    JMTalkMessage talkMsg = new JMTalkMessage(broadcast.playerId);
    talkMsg.setContent("");
    // Type 30 sets this apart from the type 7 egg notices, and no free flag is set on this bean.
    talkMsg.setType(30);
    talkMsg.setData(talkBean);
    return talkMsg;
  }

}
