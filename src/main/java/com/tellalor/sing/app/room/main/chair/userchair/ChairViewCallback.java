/*
 * Declares the operations a room's chair area must support, on top of the user events inherited
 * from ChairUserCallback. These cover dating state and icon visibility, and per-chair state such
 * as lock, mic, speaking, mute, charm and effects. They also cover resetting, refreshing and
 * replacing the whole chair list, emoji and PK rank display, toasts and access to the hosting
 * activity. Some methods address a chair by index and others by user id.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.service.room.bean.JMChairBean;

import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public interface ChairViewCallback extends ChairUserCallback {

    void updateGiftAnim(boolean dayOnline, int[] datingUserIDs, int datingType, int datingState);

    void setDatingState(int state);

    void setDatingContainerVisibility(int visibility);

    void setDatingStartIconVisibility(int visibility);

    void setDatingStartIconClickble(boolean enable);

    void setTvDatingCountVisibility(int visibility);

    void setGvPlayersVisibility(boolean visible);

    /**
     * Targets a chair by a long user id, as do updateCharmValue and showEffects, while
     * playEmojiOnChair and setChairMuted take the user id as an int.
     */
    void updateChairEffect(long uid, int action, boolean resetStatus);

    /**
     * 显示/隐藏表情面板
     */
    void updateEmojiState(boolean dayOnline, int roomMode, int datingState);

    void enterRoomSuccess();

    void onEnterRoomDone();

    void showHoldInvite(int chairId, long userId);

    void setDatingStartIconState(int state);

    void setHostSeatEnabled(boolean isEnable);

    /**
     * The mute flag arrives here as an int, unlike the boolean in setChairMuted.
     */
    void playEmojiOnChair(JXEmojiConfigData.EmojiBean mEmojiBean, int uid, int isMute);

    /**
     * 某个坑位被锁或者解锁
     */
    void setChairLocked(int index);

    /**
     * 坑位被禁麦/开麦
     */
    void setChairMicState(int index, boolean micOpen);

    /**
     * 更新某个位置上的人或者新增
     */
    void updateChair(JmRoomExt.JmChair chair, int index);

    /**
     * 重置坑位列表
     */
    void clearChairs();

    /**
     * 刷新坑位列表
     */
    void refreshChairs();

    /**
     * 更新坑位列表
     */
    void setChairs(List<JMChairBean> chairBeans);

    /**
     * 设置坑位上的人说话/不说话:底色
     */
    void setChairSpeaking(int index);

    /**
     * 设置坑位头像xx被禁言
     *
     * @param isMute true 被禁言
     */
    void setChairMuted(boolean isMute, int uid);

    /**
     * 显示当前坑位可以操作的选项
     */
    void showChairOperation(int index);

    void showToast(String localSelect);

    void setRoomMode(int roomMode);

    /**
     * 显示底部pk排名榜
     */
    void showPkRank(long nMatchId, String strLeftClanName, String strRightClanName, long lLeftClanScore, long lRightClanScore,
                    JmRoomExt.pk_chair_rank[] leftClanTopList, JmRoomExt.pk_chair_rank[] rightClanTopList);

    void setChairCharm(int left, long right);

    SupportActivity getActivityI();

    void updateCharmValue(long id, long charmValue);

    void updatePp(JmRoomExt.RoomPPChange ppChange);

    void showMicFace(JmRoomExt.MicFaceMessage endMsg, String content, int uid);

    void showEffects(long uid, List<JmCommonExt.JmEffect> effectList, int chairIndex);

    void initCPConnect();

    void onChairCountChanged(int chairCount);

    void hideEmojiPanel();

    void roomSettingBack(boolean isShow);
}
