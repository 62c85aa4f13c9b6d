/*
 * Presenter for a player card shown in a room. It holds the viewed player's id and profile and
 * decides which room actions the local user may take. It forwards seat, kick, mute, charm, mic,
 * friend and remark operations to the room and IM services. loadPlayer sets playerId, shows any
 * cached profile, then requests a fresh one whose reply event replaces playerView; the permission
 * and seat checks read these two fields. Main-thread event handlers push follow, block, friend,
 * effect and dismiss updates to the view and skip the update when no view is attached.
 */
package cynodex;

import event.EventBus;
import android.app.Activity;
import android.text.TextUtils;

import appsession.OnOffEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.activitys.webview.JMLiveEvent;
import com.tellalor.sing.service.user.IJMUserService;

import app.model2.PlayerInfoRspEvent;
import app.model2.ModifyGoodAccountEvent;

import org.greenrobot.eventbus.Subscribe;

import app.session.UserSession;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCommonExt;
import pb.nano.JmIndexExt;

import app.log.Logger;

import app.service.ServiceLocator;

import activity.ActivityEntranceService;

import app.account.IUserProfile;

import player.effect.PlayerEffects;
import player.effect.PlayerEffectProvider;

import app.event.PresenceEvent;
import app.event.TimedValue;

import app.im.payload.ImPayloads;

import app.im.ImContext;

import com.tellalor.sing.service.room.RoomComponentProvider;

import mvp.BasePresenter;

public class VisitingPresenter extends BasePresenter<VisitingView> {
  /**
   * -1 means no player loaded, and onDestroy resets it to that. It is a boxed Long, so the
   * comparisons below use equals.
   */
  public Long playerId = -1L;

  /**
   * Profile of the viewed player: first the cached copy, then the one from the matching profile
   * reply, which may be null.
   */
  public IUserProfile playerView;

  public ActivityEntranceService entranceManager;
  public UserSession userSession;

  /**
   * Both services are looked up once here and reused by the methods below.
   */
  public VisitingPresenter() {
    Logger.info("Visiting", "VisitingPresenter");
    entranceManager = ServiceLocator.getService(ActivityEntranceService.class);
    userSession = ServiceLocator.getService(IJMUserService.class).getUserSession();
  }

  /**
   * Publishes the current id and profile together; playerView may still be null if nothing has
   * loaded yet.
   */
  public void postCardEvent() {
    EventBus.post(new TimedValue(playerId, playerView));
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnOffStatusAction(OnOffEvent onOffEvent) {
    if (onOffEvent != null && getView() != null) {
      // Only events of type 28 update the follow state; other types are ignored.
      if (onOffEvent.getType() == 28) {
        getView().setFollowState(onOffEvent.isOn());
      }
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void playerEffect(PlayerEffects playerEffects) {
    Logger.debug("VisitingPresenter", "playerEffect");
    // Effects for any other player, or an empty list, are ignored. getEffect is called with 5, and
    // nothing reaches the view when it returns null.
    if (playerEffects != null
        && playerEffects.getEffects() != null
        && playerEffects.getEffects().size() > 0
        && playerId.equals(playerEffects.getPlayerId())) {
      JmCommonExt.JmEffectConfig jmEffectConfig =
          ServiceLocator.getService(PlayerEffectProvider.class)
              .getEffect(playerEffects.getEffects(), 5);
      if (jmEffectConfig != null && getView() != null) {
        getView().setPlayerEffect(jmEffectConfig);
      }
    }
  }

  /**
   * True when the chair manager has an entry for uuid.
   */
  public boolean isSeated(long uuid) {
    return ServiceLocator.getService(RoomComponentProvider.class)
            .getRoomSession()
            .getChairMgr()
            .getPlayer(uuid)
        != null;
  }

  /**
   * Needs playerView set, since it is dereferenced without a check. Returns false when the profile
   * id equals the current room id, or when its room id differs from it. Otherwise it returns true
   * if the local user is owner, room admin or super manager. Example: room 100, player id 7 in
   * room 100, local admin gives true; the same player in room 200 gives false.
   */
  public boolean canOperateOnPlayer() {
    if (playerView.getId()
        == ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId()) {
      return false;
    }

    if (playerView.getRoomId()
        != ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId()) {
      return false;
    }
    return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().isOwner()
        || ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMyRole().isAdmin()
        || ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().isSuperManager();
  }

  /**
   * 自己是房管（非超管）且对方也是房管
   */
  public boolean isPeerAdmin() {
    return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMyRole().isAdmin()
        && !ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().isSuperManager()
        && ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getScenePlayerList().isSubAdmin(playerId);
  }

  /**
   * Chair state is refreshed first, then a free chair is searched. -1 means none, and only a
   * prompt is shown instead of sitting.
   */
  public void takeSeat(long userId) {
    ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getChairCtrl().onRefresh();
    int index =
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairMgr().findFreeChair();
    if (index > -1) {
      ServiceLocator.getService(RoomComponentProvider.class)
          .getRoomBasicMgr()
          .getChairCtrl()
          .sitChair(userId, index);
    } else {
      Prompt.showDefault("没有席位了哦");
    }
  }

  public void freeSeat(long userId) {
    int index =
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairMgr().getChairIndex(userId);
    ServiceLocator.getService(RoomComponentProvider.class)
        .getRoomBasicMgr()
        .getChairCtrl()
        .leave(userId, index);
  }

  public void showPlayerSeat(long uuid) {
    if (getView() != null) {
      getView().showSeatPlayer(uuid);
    }
  }

  /**
   * The parameter shadows the playerId field, so this and the actions below target the argument,
   * not the loaded player.
   */
  public void kickOutRoom(long playerId) {
    ServiceLocator.getService(RoomComponentProvider.class)
        .getRoomBasicMgr()
        .kickoutRoom(playerId, 30 * 60L); // 30分钟
  }

  public void banTalk(long playerId) {
    ServiceLocator.getService(RoomComponentProvider.class)
        .getRoomBasicMgr()
        .getTalkCtrl()
        .onChatMessage(playerId, 180);
  }

  /**
   * Acts only on a seated player (index above -1) and then closes the card. Otherwise it shows a
   * prompt and leaves the card open.
   */
  public void clearCharm(long playerId) {
    int index =
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairMgr().getChairIndex(playerId);
    if (index > -1) {
      ServiceLocator.getService(RoomComponentProvider.class)
          .getRoomBasicMgr()
          .getChairCtrl()
          .onSeatUpdated(index, playerId);
      if (getView() != null) {
        getView().dismissCard();
      }
    } else {
      Prompt.showDefault("玩家已下麦~");
    }
  }

  /**
   * bBan is forwarded as it is, so the same call both sets and lifts the ban.
   */
  public void banMic(long playerId, boolean bBan) {
    ServiceLocator.getService(RoomComponentProvider.class)
        .getRoomBasicMgr()
        .getChairCtrl()
        .setBanned(bBan, playerId);
  }

  /**
   * The field is set before the request so the reply's player-id check matches. The cached
   * profile, if any, fills the card before the fresh one arrives.
   */
  public void loadPlayer(long playerId) {
    this.playerId = playerId;
    playerView = userSession.getCachedUser(playerId);
    if (playerView != null && getView() != null) {
      getView().setPlayerView(playerView);
    }
    ServiceLocator.getService(IJMUserService.class)
        .getUserBasicMgr()
        .getProfileManager()
        .asyncGetProfile(1, playerId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void modifyGoodAccount(ModifyGoodAccountEvent event) {
    // Acts only once a profile has been loaded; the event's player id goes to the view without
    // being checked against playerId.
    if (event != null && getView() != null && playerView != null) {
       getView().updateGoodAccount(event.getShortId(), event.getPlayerId());
    }
  }

  /**
   * Only the last entry of the entrance list is considered. It shows when the current time in
   * epoch seconds lies within its start and end times, inclusive, and it has a page URL. Example:
   * start 1000, end 2000, now 2000 shows it.
   */
  public void showEntrance(long playerId) {
    List<JmIndexExt.JmSubInfo> subInfos = entranceManager.getEntranceList();
    if (subInfos.size() > 0) {
      JmIndexExt.JmSubInfo subInfo = subInfos.get(subInfos.size() - 1);
      long curTime = System.currentTimeMillis() / 1000;
      if (curTime >= subInfo.startTime && curTime <= subInfo.endTime) {
        if (!TextUtils.isEmpty(subInfo.playerPageUrl) && getView() != null) {
           getView().showEntrance(subInfo.playerPageUrl, playerId);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.debug("VisitingPresenter", "onDestroy");
    // With -1, later effect and profile events fail the player-id match and are ignored.
    playerId = -1L;
  }

  /**
   * True only when the top activity's simple class name is RoomActivity and the profile's id or
   * room id equals the current room id. It is false when there is no top activity or no profile.
   */
  public boolean isInRoomOfPlayer() {
    boolean result = false;
    Activity topActivity = ActivityUtils.getTopActivity();
    if (topActivity == null) {
      return result;
    }
    if (playerView == null) {
      return result;
    }
    Logger.infoFormatted(
        "VisitingPresenter", " onRewordClick topActivity name = %s .", ActivityUtils.getTopActivity().getLocalClassName());
    if ("RoomActivity".equals(topActivity.getClass().getSimpleName())) {
      if (playerView.getId()
              == ServiceLocator.getService(RoomComponentProvider.class)
                  .getRoomSession()
                  .getRoomInfo()
                  .getRoomId()
          || playerView.getRoomId()
              == ServiceLocator.getService(RoomComponentProvider.class)
                  .getRoomSession()
                  .getRoomInfo()
                  .getRoomId()) {
        result = true;
      }
    }
    return result;
  }

  public boolean isPlayerSeated() {
    // False whenever the chair manager reports itself not open, even if the player holds a chair.
    if (!ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairMgr().getOpen()) {
      return false;
    }
    if (!isSeated(playerId)) {
      return false;
    }
    return true;
  }

  /**
   * Compares the id the view reports, not playerId, with the logged-in user's id; false when no
   * view is attached.
   */
  public boolean isSelfPlayer() {
    return getView() != null
        && getView().getPlayerId()
            == ServiceLocator.getService(IJMUserService.class)
                .getUserSession()
                .getMasterProfile()
                .getId();
  }

  public void setFriendRemark(long playerId, String remark) {
    ServiceLocator.getService(ImContext.class)
        .getIImBasicMgr()
        .getFriendCtrl()
        .setRemark(playerId, remark);
  }

  public void modifyFriendShip(long playerId, int operType) {
    ServiceLocator.getService(ImContext.class)
        .getIImBasicMgr()
        .getFriendCtrl()
        .modifyFriendShip(playerId, operType);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getPlayerDataRsp(PlayerInfoRspEvent playerInfoRspEvent) {
    Logger.infoFormatted(
        "UserVisiting", "getPlayerDataRsp  queryFrom = %d ", playerInfoRspEvent.getQueryFrom());

    // Only the answer to this card's own query (queryFrom 1, for its player) replaces playerView.
    // A null profile in it shows the failure prompt.
    if (playerInfoRspEvent.getQueryFrom() != 1 || !playerId.equals(playerInfoRspEvent.getPlayerId())) {
      return;
    }
    playerView = playerInfoRspEvent.getProfile();
    if (playerView == null) {
      Prompt.showDefault("获取用户信息失败");
      return;
    }
    if (getView() == null) {
      return;
    }
    getView().setPlayerView(playerView);
  }
  /**
   * 关注结果回调
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void followRsp(ImPayloads.VisibleTextTimeRecord visibleTime) {
    if (getView() == null) {
      return;
    }
    getView().setFollowed(visibleTime.isVisible());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getCardHeight(JMLiveEvent.GetCardHeightEvent e) {
    if (getView() != null) {
      getView().setCardHeight(e.getaArgList());
    }
  }

  /**
   * 拉黑结果回调
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void blockRsp(ImPayloads.VisibleTimeInfo visibleTime) {
    if (getView() == null) {
      return;
    }
    getView().setBlocked(visibleTime.isVisible());
  }

  /**
   * The payload is not read; any such event reports a friend added.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void beFriendRsp(ImPayloads.IdNameInfo idName) {
    if (getView() == null) {
      return;
    }
    getView().onFriendAdded();
  }

  /**
   * Any presence event closes the card, whatever player it concerns.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void dismissVisitCard(PresenceEvent presenceEvent) {
    if (getView() != null) {
      getView().dismissCard();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onModifyFriendNameRsp(ImPayloads.VisibleTextTimeInfo visibleTextTimeInfo) {
    // A null payload or null text counts as failure.
    if (visibleTextTimeInfo != null && visibleTextTimeInfo.getText() != null) {
      Prompt.showDefault("修改备注成功");
    } else {
      Prompt.showDefault("修改备注失败");
    }
  }
}
