/*
 * Contract that RoomRightEntrancePresenter drives: each method is a UI command the presenter
 * issues only after confirming a view is attached. hasFlower is the single query, and the
 * presenter uses it to gate online-flower updates.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance;

import com.tellalor.sing.service.room.basicmgr.RedEnvelopeResult;

import egg.EggAwards;

import java.util.ArrayList;

import pb.nano.JmRoomExt;

public interface RoomRightEntranceView {

  /**
   * 进入房间成功后会调用此方法
   */
  void enterRoomSuccess();

  void setEggVisibility(boolean visibility);

  void setEmojiVisibility(boolean visibility);

  void setRoomIconList(ArrayList<JmRoomExt.PRoomIconItem> roomIconList);

  void refreshLevelIcon();

  void refreshEggView();

  void refreshMinimizedEgg();

  void setEggEntranceEnabled(boolean enabled);

  void playEggAnim();

  void showHitEggResult(EggAwards info);

  void showRechargeDialog();

  /**
   * Receives a server red-envelope result; the presenter skips this call while the clear-screen
   * flag is set.
   */
  void setRedEnvelopeVisibility(RedEnvelopeResult info);

  /**
   * Called with false when a RedEnvelopeFlagEvent carries a true flag.
   */
  void setRedEnvelopeVisibility(boolean enabled);

  void showOnlineFlower(JmRoomExt.JmOnlineFlower flower);

  void hideFlowerTip();

  /**
   * Called only with a positive nextTime.
   */
  void showFlowerCountdown(int countdown);

  /**
   * Called with sendTime values of zero or more.
   */
  void showDispatchCountdown(int countdown);

  void hideDispatchCountdown();

  void openEggPanel();

  void showWeekStar();

  void setClearPlayersVisibility(boolean visibility);

  void setDispatchViewVisibility(boolean visibility);

  void resetDispatchView();

  /**
   * 设置视图收起或者展开
   */
  void setPanelVisible(boolean showOrHide);

  void roomSettingBack(boolean enabled);

  void showVotePlayers(JmRoomExt.JmVotePlayer[] jmVotePlayer);

  void startVote(JmRoomExt.JmVote jmVote);

  /** The room's vote as the server holds it (no players: none held). */
  void initVoteInfo(JmRoomExt.JmGetVoteInfoRes voteInfo);

  boolean hasFlower();
}
