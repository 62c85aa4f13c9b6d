/*
 * View contract for player settings: show an empty state, or refresh.
 */
package com.tellalor.sing.app.room.setting.settingpresident;

public interface IJMRoomSetPlayerView {
  void showNoDatas();
  void refreshView();
}
