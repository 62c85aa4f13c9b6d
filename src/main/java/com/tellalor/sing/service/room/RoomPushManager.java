/*
 * Subscribes to server pushes on TransmitService and republishes them on EventBus, running room
 * broadcasts on one handler thread. startListening posts registration to the handler, and
 * registerBroadcastListeners maps each push code to the message class it is read as. Most codes go
 * to RoomBroadcastListener, a few system notices go to RoomPushForwarder. The listener derives the
 * target room from the push's "roomid" extra, diverts PK chair and battle-setting codes into their
 * own events, drops broadcasts aimed at another room unless their class is in pushClasses, and
 * posts the rest under their own class. The forwarder instead wraps each message with its code in
 * RoomPushPayload.
 */
package com.tellalor.sing.service.room;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ClassPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.tellalor.sing.app.room.data.event.RoomPKChair;
import com.tellalor.sing.app.room.data.event.RoomPKChairMove;
import com.tellalor.sing.app.room.data.event.RoomPKChairSpeak;
import com.tellalor.sing.app.room.data.event.RoomPKChairSpeakOnOff;
import com.tellalor.sing.app.room.data.event.RoomPKChairStatus;
import com.tellalor.sing.util.SafeHandler;

import java.util.Map;

import pb.nano.JmActivityExt;
import pb.nano.JmBillExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;

import event.EventBus;
import app.log.Logger;

/**
 * Registers push watchers on TransmitService and reposts the messages through EventBus.
 * handler and roomSession must both be set before startListening, and before any push reaches
 * listener.
 */
public class RoomPushManager {
    /**
     * Current room store; the listener compares each push's room id with
     * getRoomBaseInfo().getRoomId() here, and 0 there is what the MicFaceMessage check tests for.
     */
    public RoomStore roomSession;
    /**
     * Registration and all RoomBroadcastListener work run through postSafe on this handler, which
     * keeps room broadcast handling on its thread.
     */
    public SafeHandler handler;
    /**
     * One long-lived listener instance is registered for most codes, which lets
     * registerBroadcastListeners remove it in one call before adding it again.
     */
    public RoomBroadcastListener listener = new RoomBroadcastListener();
    // 不受房间id过滤的广播类型
    public Class[] pushClasses = {JmRoomExt.BroadcastRoomVipLevelUp.class, JmRoomExt.BroadcastRoomVipOnline.class};

    /**
     * Each addPushWatcher pairs a numeric push code with the message class its payload is read as.
     * The same class can sit under several codes, such as JmBroadcastChairStatus under 100102 and
     * 100302, and the listener tells them apart by code. Only four watchers use the forwarder,
     * which is created anew on each call.
     */
    public final void registerBroadcastListeners() {
        Logger.debug("RoomPush", "WOOHOO_ROOM---RoomPush initInRoomMsg注册监听广播");
        // Drops listener from TransmitService before it is re-added for each code below.
        TransmitService.getInstance().removePushWatcher(listener);
        RoomPushForwarder forwarder = new RoomPushForwarder();
        TransmitService.getInstance().addPushWatcher(listener, 100001, JmRoomExt.JmBroadcastPlayerEnter.class);
        TransmitService.getInstance().addPushWatcher(listener, 100002, JmRoomExt.JmBroadcastPlayerLeave.class);
        TransmitService.getInstance().addPushWatcher(listener, 100046, JmRoomExt.JmBroadcastSetRoomAdmin.class);
        TransmitService.getInstance().addPushWatcher(listener, 100104, JmRoomExt.JmBroadcastChairSpeak.class);
        TransmitService.getInstance().addPushWatcher(listener, 100105, JmRoomExt.JmBroadcastChairSpeakOnOff.class);
        TransmitService.getInstance().addPushWatcher(listener, 100102, JmRoomExt.JmBroadcastChairStatus.class);
        TransmitService.getInstance().addPushWatcher(listener, 100110, JmRoomExt.JmBroadcastChair.class);
        TransmitService.getInstance().addPushWatcher(listener, 100111, JmRoomExt.JmBroadcastChairSit.class);
        TransmitService.getInstance().addPushWatcher(listener, 100112, JmRoomExt.JmBroadcastChairMove.class);
        TransmitService.getInstance().addPushWatcher(listener, 100113, JmRoomExt.JmBroadcastChairLeave.class);
        TransmitService.getInstance().addPushWatcher(listener, 100115, JmRoomExt.JmBroadcastChairQueueOpt.class);
        //禁言
        TransmitService.getInstance().addPushWatcher(listener, 100041, JmRoomExt.JmBroadcastForbidSpeak.class);
        //踢人
        TransmitService.getInstance().addPushWatcher(listener, 100042, JmRoomExt.JmBroadcastKickout.class);
        //房间内发言
        TransmitService.getInstance().addPushWatcher(listener, 100125, JmRoomExt.JmBroadcastChat.class);
        //骰子游戏发言消息
        TransmitService.getInstance().addPushWatcher(listener, 100126, JmRoomExt.JmBroadcastPlayDice.class);
        //伴奏开关广播
        TransmitService.getInstance().addPushWatcher(listener, 100106, JmRoomExt.JmBroadcastAccompanyOnOff.class);
        //房间被关闭
        TransmitService.getInstance().addPushWatcher(listener, 100050, JmRoomExt.JmBroadcastCloseRoom.class);

        //配屏开始
        TransmitService.getInstance().addPushWatcher(listener, 100130, JmRoomExt.JmBroadcastStartMateChoice.class);
        //配屏数目
        TransmitService.getInstance().addPushWatcher(listener, 100131, JmRoomExt.JmBroadcastMateChoiceNum.class);
        //配屏结果
        TransmitService.getInstance().addPushWatcher(listener, 100132, JmRoomExt.JmBroadcastMateChoiceResult.class);
        //房间与对方房间匹配
        TransmitService.getInstance().addPushWatcher(listener, 100133, JmRoomExt.JmBroadcastMateRoomMatch.class);
        //房间未匹配到
        TransmitService.getInstance().addPushWatcher(listener, 100134, JmRoomExt.JmBroadcastMateNotMatch.class);
        //配屏座位金流水广播
        TransmitService.getInstance().addPushWatcher(listener, 100135, JmRoomExt.JmBroadMateChairGoldStream.class);
        //龙珠广播
        TransmitService.getInstance().addPushWatcher(listener, 100136, JmRoomExt.JmBroadcastDragonBall.class);
        //密友坐上座位广播
        TransmitService.getInstance().addPushWatcher(listener, 100128, JmRoomExt.JmBroadcastIntimateSitChair.class);
        //房间内密友座位列表
        TransmitService.getInstance().addPushWatcher(listener, 100129, JmRoomExt.JmBroadcastIntimateChairList.class);
        TransmitService.getInstance().addPushWatcher(listener, 100141, JmRoomExt.JmBroadcastMakeFriend.class);
        TransmitService.getInstance().addPushWatcher(listener, 100051, JmRoomExt.JmBroadcastReception.class);

        //系统推送
        TransmitService.getInstance().addPushWatcher(forwarder, 101002, JmSystemExt.JmSystemMsgNotice.class);
        //新系统公告
        TransmitService.getInstance().addPushWatcher(forwarder, 101028, JmSystemExt.JmNewSystemNotice.class);
        TransmitService.getInstance().addPushWatcher(forwarder, 101012, JmSystemExt.JmSystemMsgNotice.class);
        TransmitService.getInstance().addPushWatcher(forwarder, 101010, JmSystemExt.JmWeekStar.class);

        //麦座管理员操作
        TransmitService.getInstance().addPushWatcher(listener, 100118, JmRoomExt.JmBroadcastChairAdminOpt.class);
        //配屏被跳过或上麦
        TransmitService.getInstance().addPushWatcher(listener, 100150, JmRoomExt.JmPcaChangeUser.class);
        //配屏结束
        TransmitService.getInstance().addPushWatcher(listener, 100152, JmRoomExt.JmPcaStopPushRes.class);
        TransmitService.getInstance().addPushWatcher(listener, 100140, JmRoomExt.JmGetBFHeadlineRes.class);
        //上麦队列禁麦队列
        TransmitService.getInstance().addPushWatcher(listener, 100114, JmRoomExt.JmBroadcastChairBanQueue.class);
        //清空上麦队列
        TransmitService.getInstance().addPushWatcher(listener, 100116, JmRoomExt.JmBroadcastClearChairQueue.class);
        //上麦队列广播
        TransmitService.getInstance().addPushWatcher(listener, 100119, JmRoomExt.JmBroadcastAddChairQueue.class);
        //房间背景
        TransmitService.getInstance().addPushWatcher(listener, 100155, JmRoomExt.JmBroadcastRoomImage.class);
        //房间热度值更新
        TransmitService.getInstance().addPushWatcher(listener, 100163, JmRoomExt.JmBroadcastRoomHeat.class);

        //房间麦座操作
        TransmitService.getInstance().addPushWatcher(listener, 100164, JmRoomExt.JmBroadcastChairButton.class);

        //切换房间sdk
        TransmitService.getInstance().addPushWatcher(listener, 100165, JmRoomExt.JmRoomSwitchVoiceSdk.class);

        TransmitService.getInstance().addPushWatcher(listener, 100168, JmRoomExt.JmBroadcastChairCharm.class);

        //房间主持人变更
        TransmitService.getInstance().addPushWatcher(listener, 100167, JmRoomExt.JmBroadcastPresenter.class);
        //服务器通知上麦等级限制
        TransmitService.getInstance().addPushWatcher(listener, 100170, JmRoomExt.JmRoomSitLvLimit.class);

        //推送收礼窗口信息
        TransmitService.getInstance().addPushWatcher(listener, 100169, JmRoomExt.JmReceiveWindow.class);


        //麦位限制广播
        TransmitService.getInstance().addPushWatcher(listener, 100173, JmRoomExt.JmBroadcastChairLimit.class);
        TransmitService.getInstance().addPushWatcher(listener, 100172, JmRoomExt.JmRoomOnOffStatus.class);
        //计费窗口推送
        TransmitService.getInstance().addPushWatcher(listener, 400210, JmBillExt.JmDispatchWindowPush.class);

        //房间消息-使用装饰
        TransmitService.getInstance().addPushWatcher(listener, 100174, JmRoomExt.JmBroadcastUseDecorate.class);
        //房间消息-购买装饰
        TransmitService.getInstance().addPushWatcher(listener, 100175, JmRoomExt.JmBroadcastBuyDecorate.class);
        //房间消息-红包
        TransmitService.getInstance().addPushWatcher(listener, 100176, JmRoomExt.JmBroadcastRedEnvelope.class);
        //房间收藏
        TransmitService.getInstance().addPushWatcher(listener, 100179, JmRoomExt.JmBroadcastCollectRoom.class);
        //魅力值变更广播
        TransmitService.getInstance().addPushWatcher(listener, 100181, JmRoomExt.CHBroadcastRoomChairCharm.class);
        //麦位模式广播
        TransmitService.getInstance().addPushWatcher(listener, 100180, JmRoomExt.JmBroadcastRoomChairMode.class);

        //房管信息变化的广播(房管变更，房间修改的)
        TransmitService.getInstance().addPushWatcher(listener, 100028, JmRoomExt.BroadcastRoomSet.class);
        TransmitService.getInstance().addPushWatcher(listener, 500021, JmUserExt.BroadcastUpdateUserPrivilege.class);
        TransmitService.getInstance().addPushWatcher(listener, 100199, JmRoomExt.MicFaceMessage.class);

        // Unlike the system notices above, JMSystemNotice goes through listener, so it is subject
        // to the room-id filter and is posted on the handler thread.
        TransmitService.getInstance().addPushWatcher(listener, 101031, JmSystemExt.JMSystemNotice.class);

        //房间模式到期通知
        TransmitService.getInstance().addPushWatcher(listener, 100200, JmRoomExt.BroadcastRoomSetPatternExpired.class);

        TransmitService.getInstance().addPushWatcher(listener, 100202, JmRoomExt.RoomChairModeChange.class);

        //麦上邀请PPTips
        TransmitService.getInstance().addPushWatcher(listener, 100203, JmRoomExt.ROOMPPInvite.class);

        //麦上邀请PP
        TransmitService.getInstance().addPushWatcher(listener, 100204, JmRoomExt.RoomPPChange.class);

        //小时榜数据更新
        TransmitService.getInstance().addPushWatcher(listener, 100206, JmRoomExt.RoomHourRankTop.class);
        TransmitService.getInstance().addPushWatcher(listener, 100207, JmRoomExt.RoomHourRankCurrentRoom.class);

        //游戏房
        TransmitService.getInstance().addPushWatcher(listener, 100208, JmRoomExt.BroadcastLudoGameEvent.class);

        //游戏房
        TransmitService.getInstance().addPushWatcher(listener, 100209, JmRoomExt.BroadcastSudGameEvent.class);

        TransmitService.getInstance().addPushWatcher(listener, 100210, JmRoomExt.BroadcastSudGameSettleEvent.class);

        //推送房间麦位风格变更
        TransmitService.getInstance().addPushWatcher(listener, 100213, JmRoomExt.BroadcastRoomChairStyleChangePush.class);
        //推送房间降级
        TransmitService.getInstance().addPushWatcher(listener, 100214, JmRoomExt.BroadcastRoomLevelDownPush.class);

        //推送房间等级
        TransmitService.getInstance().addPushWatcher(listener, 100211, JmRoomExt.BroadcastRoomLevel.class);

        TransmitService.getInstance().addPushWatcher(listener, 100212, JmRoomExt.BroadcastRoomLevelToAllRoom.class);

        //新人守护
        TransmitService.getInstance().addPushWatcher(listener, 100215, JmRoomExt.BroadcastRoomNewGuestChangePush.class);

        //房间PK广播
        TransmitService.getInstance().addPushWatcher(listener, 100225, JmRoomExt.BroadcastRoomBattle.class);

        // This code, 100225 and 100226 reach the listener's generic path and are posted as the
        // bare BroadcastRoomBattle, so subscribers cannot tell these three apart; 100228 is
        // instead reduced to its round setting.
        TransmitService.getInstance().addPushWatcher(listener, 100227, JmRoomExt.BroadcastRoomBattle.class);

        TransmitService.getInstance().addPushWatcher(listener, 100226, JmRoomExt.BroadcastRoomBattle.class);

        TransmitService.getInstance().addPushWatcher(listener, 100228, JmRoomExt.BroadcastRoomBattle.class);


        /**
         * 麦位相关广播
         */
        TransmitService.getInstance().addPushWatcher(listener, 100302, JmRoomExt.JmBroadcastChairStatus.class);
        // The 1003xx chair codes reuse the regular chair message classes; the listener wraps them
        // in RoomPK* events before any room filtering, so they never reach subscribers of the
        // plain chair classes.
        TransmitService.getInstance().addPushWatcher(listener, 100304, JmRoomExt.JmBroadcastChairSpeak.class);
        TransmitService.getInstance().addPushWatcher(listener, 100305, JmRoomExt.JmBroadcastChairSpeakOnOff.class);
        TransmitService.getInstance().addPushWatcher(listener, 100310, JmRoomExt.JmBroadcastChair.class);
        TransmitService.getInstance().addPushWatcher(listener, 100312, JmRoomExt.JmBroadcastChairMove.class);
        // 运营活动相关广播  -start
        // 房间活动通知
        TransmitService.getInstance().addPushWatcher(listener, 202103, JmActivityExt.BroadcastRoomAcNotice.class);
        // 礼物活动数据更新
        TransmitService.getInstance().addPushWatcher(listener, 202104, JmActivityExt.BroadcastRoomAcGiftChange.class);
        // 打开宝箱结果
        TransmitService.getInstance().addPushWatcher(listener, 202105, JmActivityExt.BroadcastRoomBoxOpened.class);
        // 运营活动相关广播  -end

        // 弹幕推送
        TransmitService.getInstance().addPushWatcher(listener, 100221, JmRoomExt.BulletGameTokenNotify.class);

        //连送结束推送
        TransmitService.getInstance().addPushWatcher(listener, 400103, JmGiftExt.GiftComboEndNotify.class);

        //CP绑定
        TransmitService.getInstance().addPushWatcher(listener, 202107, JmActivityExt.BroadcastAcCpBind.class);
        //CP解绑
        TransmitService.getInstance().addPushWatcher(listener, 202108, JmActivityExt.BroadcastAcCpUnbind.class);
        // 签到推送
        TransmitService.getInstance().addPushWatcher(listener, 100400, JmRoomExt.BroadcastRoomCheckin.class);
    }

    /**
     * Registration is posted to the handler rather than run inline, with beforeListen called
     * first.
     */
    public void startListening() {
        Logger.debug("RoomPush", "WOOHOO_ROOM---RoomPush startListen");
        handler.postSafe(new Runnable() {
            public void run() {
                beforeListen();
                registerBroadcastListeners();
            }
        });
    }

    /**
     * Non-static inner class, so each push reads the outer handler and roomSession as they are
     * when it is processed.
     */
    public class RoomBroadcastListener implements ClassPushListener {

        @Override
        public void onPush(final int pushCode, final Class cls, final MessageNano msg, final Map<String, String> map) {
            // All reading of extras, filtering and posting happens inside this runnable on the
            // handler thread, not on the thread that calls onPush.
            handler.postSafe(new Runnable() {
                public void run() {
                    // The room id defaults to 0, which later means the push is not tied to a room:
                    // a null map, a missing or empty "roomid", or an unparsable value such as
                    // "abc" all leave 0, while "123" gives 123.
                    long roomId = 0;
                    if (map == null) {
                        roomId = 0;
                    } else {
                        try {
                            if (!TextUtils.isEmpty(map.get("roomid")))
                                roomId = Long.parseLong(map.get("roomid"));
                        } catch (Exception ex) {
                            Logger.errorWithException("RoomPush", "WOOHOO_ROOM---parse roomId error", ex);
                            roomId = 0;
                        }

                    }

                    // The simple class name is used below to recognize MicFaceMessage and
                    // JmBroadcastPlayerEnter, and it appears in the drop log.
                    String clsName = cls.getSimpleName();

                    // The five PK chair codes are each wrapped in their own RoomPK* event; like
                    // 100228, they return before any room-id filtering, so they are posted
                    // whatever room the extras name.
                    if (pushCode == 100302) {
                        EventBus.post(new RoomPKChairStatus((JmRoomExt.JmBroadcastChairStatus) msg));
                        return;
                    } else if (pushCode == 100304) {
                        EventBus.post(new RoomPKChairSpeak((JmRoomExt.JmBroadcastChairSpeak) msg));
                        return;
                    } else if (pushCode == 100305) {
                        EventBus.post(new RoomPKChairSpeakOnOff((JmRoomExt.JmBroadcastChairSpeakOnOff) msg));
                        return;
                    } else if (pushCode == 100310) {
                        EventBus.post(new RoomPKChair((JmRoomExt.JmBroadcastChair) msg));
                        return;
                    } else if (pushCode == 100312) {
                        EventBus.post(new RoomPKChairMove((JmRoomExt.JmBroadcastChairMove) msg));
                        return;
                    } else if (pushCode == 100228) {
                        // Only the round setting is posted, as an event of its own type; if it is
                        // null, nothing is posted for this push.
                        JmRoomExt.RoomBattleRoundSetting setting = ((JmRoomExt.BroadcastRoomBattle) msg).info.round.setting;
                        if (setting != null) {
                            EventBus.post(setting);
                        }
                        return;
                    }


                    // Example: with current room 500, a JmBroadcastChat push with roomid 600 is
                    // dropped, but the same push as BroadcastRoomVipLevelUp passes because it is
                    // in pushClasses; a push with roomid 0 or none passes this check.
                    if (roomId != 0 && roomId != roomSession.getRoomBaseInfo().getRoomId() && !isRegisteredPushClass(cls)) {
                        Logger.warnFormatted("RoomPush", "WOOHOO_ROOM---目标房间id=%d和当前房间id=%d不相同, 丢弃本次广播消息:%s",
                                roomId, roomSession.getRoomBaseInfo().getRoomId(), clsName);
                        return;
                    }

                    // Here the push's room id is either 0 or equal to the current one, so with the
                    // current room id at 0 this drops any MicFaceMessage.
                    if ((roomSession.getRoomBaseInfo().getRoomId() == 0) && clsName.equals(JmRoomExt.MicFaceMessage.class.getSimpleName())) {
                        Logger.infoFormatted("RoomPush", "已经不在房间丢弃该广播:%s", clsName);
                        return;
                    }

                    // Only JmBroadcastPlayerEnter goes through postSticky; every other class
                    // reaching this point goes through post.
                    if (clsName.equals(JmRoomExt.JmBroadcastPlayerEnter.class.getSimpleName())) {
                        Logger.info("RoomPush", "WOOHOO_ROOM---进房广播:" + clsName);
                        EventBus.postSticky(cls.cast(msg));
                    } else {
                        // cls.cast checks msg against the registered class, and subscribers
                        // receive the message with that class as the event type.
                        EventBus.post(cls.cast(msg));
                    }

                }
            });
        }

    }

    /**
     * Posts directly on whatever thread calls onPush, with no handler hop and no room-id check.
     */
    public class RoomPushForwarder implements ClassPushListener {

        @Override
        public void onPush(int code, Class cls, MessageNano msg, Map<String, String> extras) {
            // The code travels with the payload because one class, JmSystemMsgNotice, is
            // registered under two codes.
            EventBus.post(new RoomPushPayload(cls.cast(msg), code));
        }
    }

    /**
     * Compares with ==, so only the exact classes in pushClasses match, not their subclasses.
     */
    public final boolean isRegisteredPushClass(Class cls) {
        for (Class pushClass : pushClasses) {
            if (pushClass == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty hook that runs on the handler thread just before the watchers are registered.
     */
    public final void beforeListen() {
    }

    public void setHandler(SafeHandler handler) {
        this.handler = handler;
    }

    public void setRoomSession(RoomStore roomSession) {
        this.roomSession = roomSession;
    }

    /**
     * Event carrying a decoded push together with the code it arrived under, so subscribers can
     * switch on getCode.
     */
    public static class RoomPushPayload {
        public Object payload;
        public int code;

        public RoomPushPayload(Object payload, int code) {
            this.payload = payload;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public Object getPayload() {
            return payload;
        }
    }
}
