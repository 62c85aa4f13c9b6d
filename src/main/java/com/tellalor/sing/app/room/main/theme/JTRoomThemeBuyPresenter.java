/*
 * Forwards a theme purchase, with the theme ID, template ID and amount difference, to the room
 * theme controller found through the service locator; it keeps no state.
 */
package com.tellalor.sing.app.room.main.theme;

import com.tellalor.sing.service.room.RoomComponentProvider;

import mvp.BasePresenter;

import app.service.ServiceLocator;

public final class JTRoomThemeBuyPresenter extends BasePresenter<Object> {


    public final void buyRoomTheme(long themeId, long templatleId, int nDiffAmount) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getRoomThemeCtrl().buyRoomTheme(themeId, templatleId, nDiffAmount);
    }

}
