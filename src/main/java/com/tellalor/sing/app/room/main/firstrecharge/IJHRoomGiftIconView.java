/*
 * View contract for toggling the first-recharge indicator and playing an animation.
 */
package com.tellalor.sing.app.room.main.firstrecharge;

public interface IJHRoomGiftIconView {
    void showFirstRecharge(boolean isShow);

    void showAnimation();
}
