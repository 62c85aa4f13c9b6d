/*
 * Contract for a room theme screen: refresh bottom buttons, show the gold balance, prompt a quick
 * recharge and receive decoration items.
 */
package com.tellalor.sing.app.room.main.theme;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface IJTRoomThemeView {



    void refreshBottomButtons();

    void setGold(long gold);

    void showQuickRechargeView(long gold);

    void setData(@NotNull List<JmRoomExt.JmRoomAllDecorateItem> list);
}
