/*
 * Registers one SystemPushReceiver with TransmitService for eleven system and user push commands
 * and turns each incoming message into app-side effects. onPush switches on the command id. Most
 * cases hand the message to a handler that checks its type and posts a matching EventBus event.
 * On/off pushes also write the new status into the AppSession given to the constructor, and
 * private chat pushes are sent on as IM text messages. registerPushHandlers must run before pushes
 * can arrive; command ids without a case are only logged.
 */
package com.tellalor.sing.service.app.basicmgr;

import core.AppSession;
import appstate.BanPrivateChatEvent;
import appstate.CommonNoticeEvent;
import app.userevent.DialogNoticeEvent;
import appstate.MaintenanceNoticeEvent;
import appstate.NewVersionEvent;
import appsession.OnOffEvent;
import config.ConfigUpdateEvent;
import appstate.TimerEvent;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.service.im.bean.JMTextMessage;

import event.EventBus;
import app.im.ImContext;
import imcallback.ImSendCallback;
import app.log.Logger;
import model.CertifyNoticeEvent;
import app.display2.ProcessNameHelper;
import app.service.ServiceLocator;

import java.util.Map;

import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;

/**
 * Routes system push commands to handlers, most of which repost the message as an EventBus
 * event.
 */
public class SystemPushManager {

    /**
     * Session store that handleOnOffUpdate writes each pushed on/off status into.
     */
    public AppSession onOffConfig;

    public SystemPushManager(AppSession onOffConfig) {
        this.onOffConfig = onOffConfig;
    }

    /**
     * One receiver instance, so removing and re-adding it in registerPushHandlers leaves a single
     * registration.
     */
    public SystemPushReceiver pushReceiver = new SystemPushReceiver();

    public void registerPushHandlers() {
        TransmitService.getInstance().removePushListener(pushReceiver);   // 为了保证只注册一次 先删除掉已注册的监听

        // 开关状态推送
        TransmitService.getInstance().addPushListener(pushReceiver, 500011, JmUserExt.JmBroadcastUpdateOnOff.class);

        //运维公告
        TransmitService.getInstance().addPushListener(pushReceiver, 101004, JmSystemExt.JmMaintenanceMsgNotice.class);

        //系统配置更新
        TransmitService.getInstance().addPushListener(pushReceiver, 101013, JmSystemExt.JmSysConfUpdate.class);

        // Timer info push; onPush turns its seconds into a TimerEvent.
        TransmitService.getInstance().addPushListener(pushReceiver, 101011, JmSystemExt.JmTimerInfo.class);

        //系统消息
        TransmitService.getInstance().addPushListener(pushReceiver, 101015, JmSystemExt.JmSysToastMsg.class);

        //实名认证弹框提示
        TransmitService.getInstance().addPushListener(pushReceiver, 101021, JmSystemExt.JmcertifyNotice.class);

        //通用公告弹窗
        TransmitService.getInstance().addPushListener(pushReceiver, 101023, JmSystemExt.JmDialogNotice.class);

        //私聊消息
        TransmitService.getInstance().addPushListener(pushReceiver, 101024, JmSystemExt.JmPrivateChatMsg.class);

        //系统公告
        TransmitService.getInstance().addPushListener(pushReceiver, 101027, JmSystemExt.JmCommonNotice.class);

        //版本更新
        TransmitService.getInstance().addPushListener(pushReceiver, 500015, JmUserExt.JmNewVersionContent.class);

        //倒计时开始
        TransmitService.getInstance().addPushListener(pushReceiver, 500016, JmUserExt.JmCountdownStart.class);
    }

    /**
     * The handle methods check the message type before casting and ignore null or mismatched
     * messages; the timer, certify and version cases in onPush cast directly.
     */
    public class SystemPushReceiver implements ProtoPushListener {

        public final void handleSysConfUpdate(MessageNano message) {
            if (message != null && (message instanceof JmSystemExt.JmSysConfUpdate)){
                // JMActivityService subscribes to this event and reloads its activity config when
                // the update type is 11.
                EventBus.post(new ConfigUpdateEvent((JmSystemExt.JmSysConfUpdate)message));
            }
        }

        //运维公告
        public final void handleMaintenanceNotice(MessageNano message) {
            if (message != null && (message instanceof JmSystemExt.JmMaintenanceMsgNotice)){
                EventBus.post(new MaintenanceNoticeEvent((JmSystemExt.JmMaintenanceMsgNotice)message));
            }
        }

        //系统消息
        public final void handleSysToast(MessageNano message) {
            if (message != null && (message instanceof JmSystemExt.JmSysToastMsg)){
                Logger.infoMessage("JmSysToastMsg msg=" + ((JmSystemExt.JmSysToastMsg) message).msg
                        +", type=" + ((JmSystemExt.JmSysToastMsg) message).type +", 当前进程:" + ProcessNameHelper.getProcessName());
                // The event carries the current process name along with the toast message.
                EventBus.post(new BanPrivateChatEvent((JmSystemExt.JmSysToastMsg)message, ProcessNameHelper.getProcessName()));
            }
        }

        public final void handleOnOffUpdate(MessageNano nano) {
            if (nano == null || !(nano instanceof JmUserExt.JmBroadcastUpdateOnOff)) {
                return;
            }

            JmUserExt.JmBroadcastUpdateOnOff onOffInfo = (JmUserExt.JmBroadcastUpdateOnOff) nano;
            // A push without an onOff body is ignored.
            if(null != onOffInfo.onOff) {
                Logger.infoFormatted("AppPush", "onOffInfo =%s", onOffInfo.toString());
                int onOffType = onOffInfo.onOff.type, onOffStatus =  onOffInfo.onOff.status;
                // The session is updated before the event is posted, so subscribers reading
                // AppSession already see the new value. Example: type 7 with status 1 posts
                // OnOffEvent(7, true); any status other than 1 gives false.
                onOffConfig.setOnOffStatus(onOffType, onOffStatus);
                EventBus.post(new OnOffEvent(onOffType, onOffStatus == 1));
            }
        }

        //系统公告
        public final void handleCommonNotice(MessageNano nano) {
            if (nano instanceof JmSystemExt.JmCommonNotice) {
                JmSystemExt.JmCommonNotice commonNotice = (JmSystemExt.JmCommonNotice) nano;
                Logger.info("AppPush", "handlerCommonNotice type:" + commonNotice.type);
                // Only notices of type 1 become CommonNoticeEvents; other types are logged and
                // dropped.
                if (commonNotice.type == 1) {
                    EventBus.post(new CommonNoticeEvent(commonNotice));
                }
            }
        }

        //通用公告弹窗
        public final void handleDialogNotice(MessageNano nano) {
            if (nano instanceof JmSystemExt.JmDialogNotice) {
                JmSystemExt.JmDialogNotice dialogNotice = (JmSystemExt.JmDialogNotice) nano;
                Logger.info("AppPush", "handlerDialogPop DialogStyle:" + dialogNotice.dialogStyle);
                // Posted sticky, so a subscriber that registers after the push still receives the
                // latest dialog notice.
                EventBus.postSticky(new DialogNoticeEvent(dialogNotice));
            }
        }

        //私聊消息
        public void handlePrivateChat(MessageNano nano) {
            if (nano instanceof JmSystemExt.JmPrivateChatMsg) {
                JmSystemExt.JmPrivateChatMsg chatMsg = (JmSystemExt.JmPrivateChatMsg) nano;
                // Forwards the pushed text as an IM text message to toId, converted to a string;
                // the callback only logs, so a failed send is not retried.
                ServiceLocator.getService(ImContext.class).getIImBasicMgr().getSender().sendTextMessage(""+chatMsg.toId,
                        new JMTextMessage(chatMsg.msg).getMessage(), new ImSendCallback() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.errorFormatted("RoomService_settingLog", "sendPrivateMessage error :  code = %d , message = %s", code, message);
                    }

                    @Override
                    public void onSendBefore(IMMessage message) {

                    }

                    @Override
                    public void onSuccess(IMMessage message) {
                        Logger.info("RoomService_settingLog", "sendPrivateMessage-success");
                    }
                });
            }
        }

        @Override
        public void onPush(int i, MessageNano messageNano, Map<String, String> map) {
            // Every command is logged before dispatch, including ids with no case below.
            Logger.infoFormatted("AppPush", "onPush cmd id=%d", i);
            switch (i) {
                case 500011:
                    handleOnOffUpdate(messageNano);
                    break;
                case 101004://运维
                    handleMaintenanceNotice(messageNano);
                    break;
                case 101013:
                    handleSysConfUpdate(messageNano);
                    break;
                case 101011:
                    // Cast directly; the message's seconds value becomes the TimerEvent payload.
                    JmSystemExt.JmTimerInfo mTimerInfo = (JmSystemExt.JmTimerInfo) messageNano;
                    EventBus.post(new TimerEvent(mTimerInfo.seconds));
                    break;
                case 101015://系统消息
                    handleSysToast(messageNano);
                    break;
                case 101023://弹窗
                    handleDialogNotice(messageNano);
                    break;
                case 101021://实名认证
                    // Builds the event from message and button style, then sets the notice type
                    // before posting.
                    JmSystemExt.JmcertifyNotice notice = (JmSystemExt.JmcertifyNotice) messageNano;
                    CertifyNoticeEvent event = new CertifyNoticeEvent(notice.msg, notice.buttonStyle);
                    event.setNoticeType(notice.noticeType);
                    EventBus.post(event);
                    break;
                case 101024://私聊
                    handlePrivateChat(messageNano);
                    break;
                case 101027://系统公告
                    handleCommonNotice(messageNano);
                    break;
                case 500015:
                    EventBus.post(new NewVersionEvent((JmUserExt.JmNewVersionContent)messageNano));
                    break;
                case 500016:
                    // The countdown-start message is posted as is, so subscribers must take the
                    // JmCountdownStart type itself.
                    EventBus.post(messageNano);
                    break;
            }
        }
    }

}
