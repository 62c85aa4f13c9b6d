/*
 * Turns two system push codes into chat messages. onSystemWeekStarPreNotice receives
 * RoomPushPayload events, casts the payload to the proto type that matches the code, and passes
 * its text to sendSystemTalk. That method wraps the text as a type 14 JMTalkMessage for
 * talkSender. mRoomSession must be set through setRoomSession before events arrive.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.RoomPushManager;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;

import org.greenrobot.eventbus.Subscribe;
import app.log.Logger;
import pb.nano.JmSystemExt;

public class WeekStarNoticeCtrl extends BaseRoomCtrl {

    public RoomTalkController talkSender;

    public WeekStarNoticeCtrl(RoomTalkController talkSender) {
        this.talkSender = talkSender;
    }

    public void sendSystemTalk(String content, int type, long mine) {
        // Outside a room the message is dropped, not queued.
        if (!mRoomSession.isInRoom()) {
            return;
        }

        JMTalkMessage talkMessage = new JMTalkMessage(mine);
        talkMessage.setContent(content);
        JMTalkBean myTalkBean = new JMTalkBean();
        // The type argument becomes the bean's free flag; both callers here pass 0.
        myTalkBean.setFreeFlag(type);
        talkMessage.setData(myTalkBean);
        talkMessage.setType(14);
        // 发送通知
        talkSender.onSendMessage(talkMessage);
    }

    /**
     * 周星播报
     */
    @Subscribe
    public void onSystemWeekStarPreNotice(RoomPushManager.RoomPushPayload payload) {
        // 周星预通知
        if (payload.getCode() == 101012) {
            // The cast relies on code 101012 carrying a JmSystemMsgNotice, just as 101010 below
            // carries a JmWeekStar.
            JmSystemExt.JmSystemMsgNotice notice = (JmSystemExt.JmSystemMsgNotice) payload.getPayload();
            Logger.infoFormatted("RoomService_ChairCtrlTag_systemLog", "onSystemWeekStarPreNotice  : %s", notice.msg);
            sendSystemTalk(notice.msg, 0, mRoomSession.getMasterInfo().getSelfUserId());
        }
        // 周星开播通知
        else if (payload.getCode() == 101010) {
            JmSystemExt.JmWeekStar notice = (JmSystemExt.JmWeekStar) payload.getPayload();
            Logger.infoFormatted("RoomService_ChairCtrlTag_systemLog", "weekStar  : %s", notice.content);
            sendSystemTalk(notice.content, 0, mRoomSession.getMasterInfo().getSelfUserId());
        }
    }
}
