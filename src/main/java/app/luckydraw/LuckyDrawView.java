/*
 * Declares the calls a lucky-draw view receives: draw count, stage, start with times and settings,
 * end, and cancel.
 */
package app.luckydraw;

import pb.nano.JmRoomExt;

public interface LuckyDrawView {

    void getDrawCount();

    void luckyDrawStage();

    void luckyDrawStart(int times, JmRoomExt.JmSettingOption[] settings);
    void luckyDrawEnd(int times);
    void luckyDrawCancel();
}
