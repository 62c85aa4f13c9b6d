package com.tellalor.sing.app.room.setting;

import com.tellalor.sing.service.room.basicmgr.RoomConfHolder;
import com.tellalor.sing.service.room.basicmgr.TextHolder;

import pb.nano.JmRoomExt;

/**
 * 房间设置
 */
public interface RoomSettingView {
    /**
     * 关闭二级界面
     */
    void finish();

    /**
     * 密码设置成功
     */
    void pswdSuccess(TextHolder password);


    /**
     * 房间样式返回
     */
    void roomPatternConfigRes(RoomConfHolder roomConfHolder);


    /**
     * 房间设置状态更新
     */
    void updateAuditStatus(JmRoomExt.JmSetRoomRes jmSetRoomRes);

    /**
     * 房间接访设置状态更新
     */
    void updateReceptionAuditStatus(JmRoomExt.JmSetReceptionRes jmSetReceptionRes);

    /**
     * 展示椅子限制
     */
    void showChairLimitView();
}
