// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): the game device's input: touches on the game view can be kept from the device and turned into mouse and key input. There is no game device here: what is sent goes nowhere.
package com.volcengine.cloudphone.apiservice;

import java.util.List;

public class IODeviceManager {
    public interface TouchListener {
        void onTouch(List<Object> events);
    }

    private boolean interceptTouchSend;
    private TouchListener touchListener;

    public void setInterceptTouchSend(boolean intercept) {
        interceptTouchSend = intercept;
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    public void sendInputCursorPos(float x, float y) {
    }

    public void sendInputMouseKey(int key, int action) {
    }

    public void sendKeyboardKey(int keyCode, int action) {
    }
}
