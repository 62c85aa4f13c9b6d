/*
 * Callbacks a mic-management view receives when admin, seat, pop-down, ban or mic mode state
 * changes, plus a replacement mic queue given as a non-null player list with an int site.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface IRoomMicManageView {
    void onAdminStatusChanged(boolean isMeAdmin);

    void onMicSeatStatusChanged(int selfDisband);

    void onMicAdminStatusChanged(int selfPopDown);

    void onMicBanStatusChanged(int bannerStatus);

    void onMicModeChanged();

    void updateMicQueueData(@NotNull List<JmRoomExt.JmScenePlayer> queue, int site);
}
