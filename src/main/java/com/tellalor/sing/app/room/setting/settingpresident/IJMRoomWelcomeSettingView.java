/*
 * View callback that redraws from a presenter welcome-info response, which must not be null.
 */
package com.tellalor.sing.app.room.setting.settingpresident;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface IJMRoomWelcomeSettingView {

  public void refreshView(@NotNull JmRoomExt.JmPresenterWelcomeInfoRes roomWelcomeInfoRes);

}
