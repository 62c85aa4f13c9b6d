package com.tellalor.sing.app.room.setting;

import pb.nano.JmRoomExt;

/**
 * 房间接访设置接口
 */
public interface ReceptionSetView {
    /**
     * 用户设置房间接访成功
     */
    void onSetReceptionReqSuccess(JmRoomExt.JmSetReceptionRes jmSetReceptionRes);
}
