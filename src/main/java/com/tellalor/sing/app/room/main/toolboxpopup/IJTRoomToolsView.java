/*
 * Callbacks a room tools panel implements so callers can hide it, set theme and bubble unread
 * markers, and show a lucky-draw result.
 */
package com.tellalor.sing.app.room.main.toolboxpopup;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface IJTRoomToolsView {

    void hideTools();

    /**
     * 设置房间主题未读消息状态
     */
    void setRoomThemeUnread(boolean hasRead);

    /**
     * 设置房间气泡未读消息状态
     */
    void setRoomBubbleView(boolean hasRead);

    void showDrawLayout(@NotNull JmRoomExt.JmLuckyDrawStageRes rsp);
}
