/*
 * Contract for user requests: dialog callback upload, on/off status lists with and without login,
 * and 3D login config.
 */
package com.tellalor.sing.service.app.basicmgr;

public interface UserRequestApi {

    /**
     * 上报弹窗回调数据
     */
    void sendDialogCallback(byte[] bytes, int i);

    /**
     * 查询开关状态列表
     */
    void queryOnOffList();

    /**
     * 查询3D登录配置
     */
    void queryLogin3dConfig();


    /**
     * 查询未登录时的开关状态
     */
    void queryNoAuthOnOffStatus();

}
