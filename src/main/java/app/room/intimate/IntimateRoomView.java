/*
 * Contract the intimate-room presenter drives from its main-thread event handlers, calling each
 * method only after checking that a view is attached.
 */
package app.room.intimate;

import com.tellalor.sing.app.room.data.JXEmojiConfigData;

import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public interface IntimateRoomView
{
    void enterRoomSuccess();

    void roomSettingBack(boolean showIneterActionTip);

    void showRoomImages(List<JmRoomExt.JmRoomImage> images);

    /**
     * 房间图片改变
     */
    void onRoomImageChanged();

    /**
     * times is -1 when the emoji message carried no count.
     */
    void showEmoji(JXEmojiConfigData.EmojiBean emojiBean, int times, int pos);

    void updatePlayerEffect(int pos, List<JmCommonExt.JmEffect> effects);

    // 刷新下座位界面
    void refreshChairs();

    void showDragonBoll(boolean isMe, int[] seatsIds, int num, int pos);

    /**
     * 更新椅子信息
     */
    void updateChairPlayer(JmRoomExt.JmScenePlayer player);

    void playChairSound(JmRoomExt.JmChair jmChair);

    void showChairMenu(int chairId);

    void showPlayerMenu(int menuScene, long playerId);

    void setIntimateViewVisibility(int visibility);
}
