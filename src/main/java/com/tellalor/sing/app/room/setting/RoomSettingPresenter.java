/*
 * Routes room-setting results from the event bus to a RoomSettingView, with every handler running
 * on the main thread. Most handlers forward their payload only while a view is attached, while
 * setting errors show a prompt directly. Two overloads of onRoomSetSuccessEvent accept different
 * payload types but feed the same audit-status update. Both a finish-room event and a successful
 * room image change close the view.
 */
package com.tellalor.sing.app.room.setting;

import app.model.FinishRoomEvent;

import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.service.room.basicmgr.SeatNameHolder;
import com.tellalor.sing.service.room.basicmgr.TextHolder;
import com.tellalor.sing.service.room.basicmgr.ReceptionSetEvent;
import com.tellalor.sing.service.room.basicmgr.RoomImageChangedEvent;
import com.tellalor.sing.service.room.basicmgr.SetRoomPayload;
import com.tellalor.sing.service.room.basicmgr.IntBoolPair;
import com.tellalor.sing.service.room.basicmgr.RoomConfHolder;
import com.tellalor.sing.service.room.basicmgr.SetRoomResultHolder;

import com.dalvenix.core.ui.Prompt;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomSettingPresenter extends RoomBasePresenter<RoomSettingView> {
    /**
     * 房间设置出错
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingError(SeatNameHolder settingRes) {
        // The prompt is shown without a view check, so the error reaches the user even if the
        // screen has gone.
        Prompt.showDefault(settingRes.getText());
    }


    /**
     * 房间设置样式返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomPatternConfigRes(RoomConfHolder roomConfHolder) {
        if (getView() != null) {
            getView().roomPatternConfigRes(roomConfHolder);
        }
    }

    /**
     * 房间设置返回成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSetSuccessEvent(SetRoomPayload updateEvent) {
        if (getView() != null) {
            getView().updateAuditStatus(updateEvent.getResult());
        }
    }

    /**
     * 用户设置接访的返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetReceptionSetSuccess(ReceptionSetEvent receptionSetEvent) {
        if (getView() != null) {
            getView().updateReceptionAuditStatus(receptionSetEvent.getReception());
        }
    }

    /**
     * 密码设置反馈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pswdSuccess(TextHolder password) {
        if (getView() != null) {
            getView().pswdSuccess(password);
        }
    }

    /**
     * 房间设置返回成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSetSuccessEvent(SetRoomResultHolder updateRes) {
        // EventBus dispatches by parameter type, so this overload handles SetRoomResultHolder
        // while the other one takes SetRoomPayload.
        if (getView() != null) {
            getView().updateAuditStatus(updateRes.getResult());
        }
    }

    /**
     * 开关状态变更，类型为3时展示椅子限制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnOffStatus(IntBoolPair count) {
        if (getView() != null) {
            // Only type 3 triggers the chair limit view. Any other value is ignored, and the
            // boolean in the pair is never read here.
            if (count.getCount() == 3) {
                getView().showChairLimitView();
            }
        }
    }

    /**
     * 关闭房间二级界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishRoomUi(FinishRoomEvent finishRoomEvent) {
        if (getView() != null) {
            // Finishing depends only on the event arriving; nothing in the event's content is
            // read.
            getView().finish();
        }
    }


    /**
     * 修改房间图片成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(RoomImageChangedEvent event) {
        if (getView() != null) {
            getView().finish();
        }
    }
}
