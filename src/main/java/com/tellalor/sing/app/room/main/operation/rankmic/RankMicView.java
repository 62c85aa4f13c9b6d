/*
 * Contract the queue dialog implements so JHRankMicPresenter can refresh its list, count, button
 * label and permissions, or close it.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import java.util.List;

import pb.nano.JmRoomExt;

public interface RankMicView  {
    void closeRankDialog();

    void updateRankButtonText();
    void showAdminOptions();

    void updateRankPermissions();

    void notifyRankDataChanged();

    void refreshOwnerTools();

    void updateRankQueue(List<JmRoomExt.JmScenePlayer> array);
}
