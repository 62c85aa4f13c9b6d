package com.tellalor.sing.service.room.basicmgr;

import android.os.Handler;

import com.tellalor.sing.service.room.bean.JMPresenterWelcomInfoBean;
import com.tellalor.sing.service.room.bean.JMRoomSettingBean;

/**
 * View operations with no default bodies. Each implementer must provide all fifteen methods,
 * updateRoomSetting's Handler.Callback included.
 */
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
}
