/*
 * Callbacks through which a simple hall tab is driven. They deliver first and further pages of
 * module beans and report content or refresh failures with a message. Others signal that no more
 * modules exist, show or finish daily and Ramadan check-in entries, ask whether the tab is visible
 * and report a classify index change.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple;

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModParam;

import app.checkin.CheckinPopup;
import app.checkin.CheckinCalendar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IJMTabSimpleView {

    void showRequestTabContentFail(@NotNull String msg);

    void showTabContent(@NotNull List<JMHallModBean> beans);

    void showMoreTabContent(@NotNull List<JMHallModBean> beans);

    void showRequestRefreshModContentFail(@NotNull String msg);

    void onAttachedToWindowEvent(@NotNull JMHallModParam param);

    void showNoMoreModsData();

    void refreshData();

    void showDailyCheckIn(@NotNull CheckinPopup data);

    void finishDailyCheckIn();

    void showRamadanSignEnter(@NotNull CheckinCalendar data);

    void finishTodayRamadanCheckin();

    boolean isTabVisible();

    void onClassifyChange(int index);
}
