/*
 * Contract between the room logic and the screen that shows a room. Each method asks the UI to
 * show, hide or reset one part of the room, such as the rank, background, music bar, gifts, red
 * envelopes, treasure box or match notices. Other methods report a room entry or secret-status
 * result with a code and a message.
 */
package com.tellalor.sing.app.room;

import app.account.IUserProfile;

import org.json.JSONException;

import pb.nano.JmActivityExt;
import pb.nano.JmRoomExt;
import pb.nano.RedEnvelopeExt;

public interface RoomUiCallback {

    void showRoomRankView();

    /**
     * 重置房间tag
     */
    void resetRoomBgViewTag();

    /**
     * 显示房间背景
     */
    void showBackground();

    void userListInitSuccess();

    void showRedEnvelopeDialog(RedEnvelopeExt.BreakRedEnvelopeRes res);

    /**
     * 宝箱开启奖励结果回调
     * @param result
     */
    void showTreasureBoxResultDialog(JmActivityExt.JmEidSnatchRewardRes result);

    void onTreasureBoxOpened();

    /**
     * Declares JSONException, so every caller must catch or declare it.
     */
    void exitEntireRoomUi() throws JSONException;

    /**
     * 房间设置返回操作
     * @param isBack 是否返回房间
     */
    void roomSettingBack(boolean isBack);

    void halfClosedAction();

    /**
     * 播放音乐时, 显示音乐条
     */
    void showMusicPlayerView();

    void hiddenMusicPlayerView();

    /**
     * Carries the same checked JSONException as exitEntireRoomUi.
     */
    void onBlockedByUser() throws JSONException;

    void showGiftView(IUserProfile userInfo, int fromSeat, int toSeat);

    void showGameRoomBackground(String themeImg);

    /**
     * 展示气泡动画
     */
    void showBubbleAnimation(RedEnvelopeExt.RedPlayer player);

    /**
     * 配对结果通知
     */
    void mateMatchNotice(JmRoomExt.JmMateRoomMatch jmMateRoomMatch);

    /**
     * Reports the room entry result as a numeric code with a message text.
     */
    void enterRoomCallback(int code, String msg);

    void enterSecretStatus(int errCode, String errMsg);

    void setRoomBgColor(boolean isSelected);

    /**
     * Overload of showBackground that is given the background image URL directly.
     */
    void showBackground(String url);

    void showTreasureBoxAnimation();
}
