/*
 * Contract for room theme and decoration actions, covering buying, applying and listing themes and
 * fetching all decoration configs. The annotation promises that the decoration config manager is
 * never returned as null.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.roomdecorateconfig.IJMRoomDecorateConfigManager;

import org.jetbrains.annotations.NotNull;

public interface IJMRoomThemeCtrl {

    void requestAllDecorateConfig();

    void buyRoomTheme(long configId, long packageId, int type);

    void useRoomTheme(long configId);

    void getAllRoomTheme();

    @NotNull
    IJMRoomDecorateConfigManager getRoomDecorateConfigManager();

}
