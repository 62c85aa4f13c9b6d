/*
 * Presenter with no members of its own, typed on Object, taking all its behaviour from
 * BasePresenter.
 */
package com.tellalor.sing.app.room.setting.settingpresident;

import mvp.BasePresenter;

public final class JMRoomSettingPresidentPresenter extends BasePresenter<Object> {
}
