// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): one touch on the game view.
package com.volcengine.androidcloud.common.model;

public class BriefTouchEvent {
    public int action;
    public float x;
    public float y;

    public BriefTouchEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
