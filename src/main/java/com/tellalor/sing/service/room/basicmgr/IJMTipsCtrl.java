/*
 * Contract for first-charge tip handling, covering the flag, the window and today's tips.
 */
package com.tellalor.sing.service.room.basicmgr;

public interface IJMTipsCtrl {
    void getIsFirstCharge(boolean isFirstCharge);
    void updataFirstChargeTipsWindow( );
    void getTodayFirstRechargeTips();
}
