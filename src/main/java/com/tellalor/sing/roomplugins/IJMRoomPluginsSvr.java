/*
 * Service contract that hands out the room plugin session, the bubble manager and the activity
 * manager, each declared never to return null.
 */
package com.tellalor.sing.roomplugins;

import com.tellalor.sing.roomplugins.service.CommonActManager;
import com.tellalor.sing.roomplugins.session.IJMRoomPluginsSession;

import org.jetbrains.annotations.NotNull;

/**
 * 房间插件功能实现
 */
public interface IJMRoomPluginsSvr {
    @NotNull
    IJMRoomPluginsSession getRoomPluginsSession();
    @NotNull
    IJMBubbleMgr getBubbleMgr();
    @NotNull
    CommonActManager getActManager();
}
