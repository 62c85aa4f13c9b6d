/*
 * Holds the shared per-user state that other services read and write through one interface: the
 * user session, the check-in calendar and daily check-in popup, the room callback hub, the login
 * manager and the quick-reply configuration. Every getter is nullable, so callers must handle an
 * absent value; two boolean queries decide where the quick-reply tool may show.
 */
package com.tellalor.sing.service.user;

import app.checkin.CheckinCalendar;
import app.checkin.CheckinPopup;
import app.session.UserSession;
import app.userbasic.RoomCallbackHub;

import org.jetbrains.annotations.Nullable;

import pb.nano.JmUserExt;

public interface IJMUserService {
    @Nullable
    UserSession getUserSession();
    void setUserSession(@Nullable UserSession userSession);
    @Nullable
    CheckinCalendar getCheckinRes();
    void setCheckinRes(@Nullable CheckinCalendar checkinCalendar);
    @Nullable
    RoomCallbackHub getUserBasicMgr();
    void setUserBasicMgr(@Nullable RoomCallbackHub roomCallbackHub);

    @Nullable
    CheckinPopup getDailyCheckInRes();

    void setDailyCheckInRes(@Nullable CheckinPopup checkinPopup);

    /**
     * Nullable, so any caller that starts a login through it must handle an absent manager first.
     */
    @Nullable
    ILoginManager getLoginManager();

    void setLoginManager(@Nullable ILoginManager iLoginManager);


    /**
     * 返回是否展示快捷回复工具标志：互动消息
     */
    boolean canShowIMQuickReplyTool();

    /**
     * 返回是否展示快捷回复工具标志：房间公聊消息
     */
    boolean canShowRoomQuickReplyTool();

    /**
     * 取出快捷回复工具数据
     */
    @Nullable
    JmUserExt.UserQuickMsgListRes.UserQuickMsgListConf getQuickReplyMsgListData();

    /**
     * 设置快捷回复工具数据
     */
    void setQuickReplyMsgListData(@Nullable JmUserExt.UserQuickMsgListRes.UserQuickMsgListConf quickReplyMsgListConf);

}
