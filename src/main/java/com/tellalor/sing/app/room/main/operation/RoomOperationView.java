/*
 * Contract a room screen implements so its presenter can toggle mic, rank, play-type and bottom
 * icons, update unread counts and queue size, show the ban-mic tips, reach the hosting
 * FragmentActivity and learn when room entry succeeded.
 */
package com.tellalor.sing.app.room.main.operation;

import androidx.fragment.app.FragmentActivity;

public interface RoomOperationView {
    void roomSettingBack(boolean type);

    FragmentActivity getFragmentActivity();

    void setUpMicTipVisibility(int visible);//上麦提示

    void showMikeIconBg(boolean isSelf);

    void setMicPlaceHolderVisibility(int visible);

    void showToolsUnread(boolean unread);

    void clearRankInfo();

    void showBanMicTips();//禁麦提示框

    void updateMicQueueSize(int size);

    void setMicManageBtnVisibility(boolean isShow);

    void setPlayTypeIconVisibility(int visible);//演奏模式图标是否显示

    void setMikeIconVisibility(int visible);

    void setOwnerRankText(String name);

    void setOwnerRankVisibility(int visible);

    void setRankIconVisibility(int visible);

    void setUnReadMsg(int readMsg);

    void setBottomIconsVisibility(boolean isShow);

    void isFirstReCharge(boolean isShow);

    void enterRoomSuccess();
}
