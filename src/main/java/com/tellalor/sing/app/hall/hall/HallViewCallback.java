/*
 * Callbacks a hall view supplies: tab selection and query, window focus, rank routing, unread
 * count, various dialogs, floating view ids, video call events and its Android Context.
 */
package com.tellalor.sing.app.hall.hall;

import android.content.Context;

import com.tellalor.sing.service.user.event.JMEventProfile;

public interface HallViewCallback {
     boolean windowFocus();
     void checkTab(String itemName);
     void routerRankFragment(int type);
     String getSelectTab();
     void updateUnReadMsg(long count);
     void setCommunityVisibility();
     void updateFloatViewId(long viewId, long floatViewId);
     void showMaintainDialog();
     void showDailyTaskRewardDialog();
     void checkNewUserGift();
     void onVideoInCall(JMEventProfile.ViewCallEvent event);
     Context getContext();
}
