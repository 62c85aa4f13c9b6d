/*
 * Declares the view callbacks a room screen implements, covering settings, loading, seats, toasts,
 * welcome info, user cards, gift effects and messages. The default methods add no logic of their
 * own: each forwards its arguments unchanged to one abstract callback. An implementer therefore
 * supplies only the abstract methods, and the defaults behave however those do.
 */
package com.tellalor.sing.service.room.basicmgr;

import android.os.Handler;

import com.tellalor.sing.service.room.bean.JMPresenterWelcomInfoBean;
import com.tellalor.sing.service.room.bean.JMRoomSettingBean;

public interface RoomViewCallback {

    void showRoomSetting(JMRoomSettingBean roomSetting);

    void hideRoomSetting();

    void updateRoomSetting(JMRoomSettingBean roomSetting, Handler.Callback callback);

    void showLoading();

    void hideLoading();

    void showSeat(long seatId, int type);

    void refreshView();

    void showToast(String str);

    void showWelcome(JMPresenterWelcomInfoBean bean);

    void showUserCard(long seatId, long receive_presenterId);

    void showGiftEffect(long giftId);

    void showMessage(int type, int position, String data);

    void dismissDialog();

    void release();

    void updateSeat(long oldId, int newId);

    /**
     * The names callers also use: the password and pattern-config queries, the room-setting change
     * with or without a callback, the player search, the admin list, the room image and the admin
     * switch.
     */
    default void queryPassword() {
        hideRoomSetting();
    }

    default void modifyRoomSetting(JMRoomSettingBean roomSetting, Handler.Callback callback) {
        updateRoomSetting(roomSetting, callback);
    }

    /**
     * This one-argument overload reaches showRoomSetting, not the two-argument updateRoomSetting
     * that takes a callback.
     */
    default void updateRoomSetting(JMRoomSettingBean roomSetting) {
        showRoomSetting(roomSetting);
    }

    default void queryRoomPatternConfig() {
        release();
    }

    /**
     * The arguments pass through in order: currentPage becomes the type, page becomes the position
     * and keyWord becomes the data.
     */
    default void searchPlayer(int currentPage, int page, String keyWord) {
        showMessage(currentPage, page, keyWord);
    }

    default void queryAdminList() {
        dismissDialog();
    }

    default void setRoomImage(long friendId, long imageId) {
        showUserCard(friendId, imageId);
    }

    /**
     * The int adminType is passed as the newId argument of updateSeat.
     */
    default void setRoomAdmin(long friendId, int adminType) {
        updateSeat(friendId, adminType);
    }
}
