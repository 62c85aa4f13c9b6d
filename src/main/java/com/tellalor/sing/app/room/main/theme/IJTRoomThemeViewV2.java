/*
 * Room theme view contract that reports a successful background use instead of refreshing bottom
 * buttons, with the same gold, recharge and data methods.
 */
package com.tellalor.sing.app.room.main.theme;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface IJTRoomThemeViewV2 {

    void onUseRoomBgSuccess();

    void setGold(long gold);

    void showQuickRechargeView(long gold);

    void setData(@NotNull List<JmRoomExt.JmRoomAllDecorateItem> list);

}
