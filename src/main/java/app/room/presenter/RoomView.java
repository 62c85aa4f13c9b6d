/*
 * Lists the view calls that RoomOwnerPresenter makes for the owner seat area. The presenter makes
 * each call only while a view is attached, passing View visibility constants, owner and room text,
 * chair data and effect configs.
 */
package app.room.presenter;

import android.widget.FrameLayout;

import com.tellalor.sing.app.room.data.JXEmojiConfigData;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public interface RoomView {

    /**
     * 设置表情
     */
    public void showEmojiBean(JXEmojiConfigData.EmojiBean bean, int type);

    /**
     * 设置麦位状态
     */
    public void setMicStatus(int type);

    /**
     * 进入房间
     */
    public void enterRoomSuccess();

    /**
     * 刷新房间
     */
    public void refreshRoom();

    /**
     * 更新自己的麦位信息
     *
     * @param user_id 是否是自己
     */
    public void updateOwnerSeat(boolean user_id, int[] voice_type, int scenarios);

    /**
     * 设置房名
     */
    public void setRoomName(String name);

    /**
     * Receives View visibility constants such as GONE from the presenter.
     */
    void set520LoveIconVisibility(int visibility);

    void setAngelIconLayoutParams(FrameLayout.LayoutParams layoutParams);

    void setAngelIconVisibility(int visibility);

    void setBanMicVisibility(int visibility);

    void setGreeting(String greeting);

    void setIntimateFriendVisibility(int visibility);

    void setRoomOWnerFlagVisibility(int visibility);

    void setRoomOwnerEffectVisibility(int visibility);

    void setRoomOwnerName(String roomOwnerName);

    /**
     * The presenter passes the owner's online state here, not the room's active status.
     */
    void setRoomOwnerOnline(boolean isRoomActive);

    void setRoomOwnerViewVisibility(int visibility);

    void setSoundBgVisibility(int visibility);

    void setWeekStarIconBackVisibility(int visibility);

    /**
     * Receives GONE from hideOwnerIcons, along with any value passed to setWeekWinnerBgVisibility.
     */
    void setWeekWinnerBgVisivility(int visibility);

    void setStarIconVisibility(int visibility);

    void showEffectConfig(JmCommonExt.JmEffectConfig jmEffectConfig, boolean mIsHidden, boolean isFake);

    /**
     * Receives the owner chair when the presenter redraws the owner head.
     */
    void onChairUpdated(JmRoomExt.JmChair jmChair);
}
