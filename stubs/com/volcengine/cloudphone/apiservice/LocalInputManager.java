// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): input sent to the game device.
package com.volcengine.cloudphone.apiservice;

public interface LocalInputManager {
    void setKeyBoardEnable(boolean enable);

    interface RemoteInputCallBack {
    }
}
