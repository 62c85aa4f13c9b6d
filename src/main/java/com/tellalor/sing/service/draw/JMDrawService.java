/*
 * Handles a room's lucky draw in two directions: it sends draw commands to the server as
 * RoomRequest subclasses, and it turns server pushes into EventBus events. onLogin registers this
 * object with TransmitService for six push ids, each paired with a proto class. onPush routes each
 * push by the same ids to a handler that checks the message type and reposts the message as a
 * holder or stub event. onLogout unregisters and clears the flag, so the next login registers
 * again. Request callbacks mostly log, and most error paths also show the server's error message
 * as a toast.
 */
package com.tellalor.sing.service.draw;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.basicmgr.LuckyDrawCancelledEvent;
import com.tellalor.sing.service.room.basicmgr.LuckyDrawCountHolder;
import com.tellalor.sing.service.room.basicmgr.LuckyDrawEventStub;
import com.tellalor.sing.service.room.basicmgr.LuckyDrawResultHolder;
import com.tellalor.sing.service.room.basicmgr.LuckyDrawStageHolder;
import com.tellalor.sing.service.room.basicmgr.LuckyDrawWinnerHolder;
import com.tellalor.sing.service.room.basicmgr.MicFaceEventStub;
import com.tellalor.sing.service.user.IJMUserService;
import app.luckydraw.LuckyDrawView;
import app.log.Logger;
import app.model2.ToastEvent;
import app.net.request.RoomRequest;
import app.service.BaseService;
import app.service.ServiceLocator;
import event.EventBus;
import task.PrioritizedTask;

import java.util.Map;

import pb.nano.JmRoomExt.JmLuckyDrawBroadcast;
import pb.nano.JmRoomExt.JmLuckyDrawCancelReq;
import pb.nano.JmRoomExt.JmLuckyDrawCancelRes;
import pb.nano.JmRoomExt.JmLuckyDrawCancelled;
import pb.nano.JmRoomExt.JmLuckyDrawCount;
import pb.nano.JmRoomExt.JmLuckyDrawEndReq;
import pb.nano.JmRoomExt.JmLuckyDrawEndRes;
import pb.nano.JmRoomExt.JmLuckyDrawMakeResultReq;
import pb.nano.JmRoomExt.JmLuckyDrawMakeResultRes;
import pb.nano.JmRoomExt.JmLuckyDrawParticipator;
import pb.nano.JmRoomExt.JmLuckyDrawResult;
import pb.nano.JmRoomExt.JmLuckyDrawSignUpReq;
import pb.nano.JmRoomExt.JmLuckyDrawSignUpRes;
import pb.nano.JmRoomExt.JmLuckyDrawStageReq;
import pb.nano.JmRoomExt.JmLuckyDrawStageRes;
import pb.nano.JmRoomExt.JmLuckyDrawStartReq;
import pb.nano.JmRoomExt.JmLuckyDrawStartRes;
import pb.nano.JmRoomExt.JmLuckyDrawWinner;
import pb.nano.JmRoomExt.JmSettingOption;

public class JMDrawService extends BaseService implements ProtoPushListener,
        LuckyDrawView {
    /**
     * Set in onLogin and cleared in onLogout, so the push listeners are added only once between a
     * login and the next logout.
     */
    private boolean mPushRegistered = false;

    /**
     * 抽奖广播，当前用户不在排除名单中时才发送事件
     */
    public final void handleLuckyDrawBroadcast(MessageNano nano) {

        // A payload of another type is ignored, and so is a null one, because instanceof is false
        // for null.
        if (nano instanceof JmLuckyDrawBroadcast) {
            JmLuckyDrawBroadcast rep = (JmLuckyDrawBroadcast) nano;
            // The current user id is looked up on every push through the locator, so a user
            // session with user info must exist at this point.
            long userId = ServiceLocator.getService(IJMUserService.class)
                    .getUserSession().getUserInfo().getId();
            // This becomes true when the current user id is in excludePlayerId. For example, user
            // 42 with the list [7, 42] matches at index 1, the loop breaks, and no event is
            // posted. An empty list never sets the flag, so the event is posted.
            boolean eventFlag = false;
            for (int i = 0; i < rep.excludePlayerId.length; i++) {
                if (userId == rep.excludePlayerId[i]) {
                    eventFlag = true;
                    break;
                }
            }
            if (!eventFlag) {
                // The posted stub carries nothing from the broadcast, so subscribers only learn
                // that a broadcast reached a user who is not excluded.
                EventBus.post(new MicFaceEventStub());
            }
        }
    }

    /**
     * 抽奖计数
     */
    public final void handleLuckyDrawCount(MessageNano nano) {

        if (nano instanceof JmLuckyDrawCount) {
            JmLuckyDrawCount rep = (JmLuckyDrawCount) nano;
            // The whole proto is wrapped, and subscribers read the count fields from the holder
            // themselves.
            EventBus.post(new LuckyDrawCountHolder(rep));
        }
    }

    /**
     * 抽奖参与通知，发起者本人忽略
     */
    public final void handleLuckyDrawParticipator(MessageNano nano) {

        if (nano instanceof JmLuckyDrawParticipator) {
            JmLuckyDrawParticipator rep = (JmLuckyDrawParticipator) nano;
            long userId = ServiceLocator.getService(IJMUserService.class)
                    .getUserSession().getUserInfo().getId();
            // The draw owner's own client drops this push, so only other users get the
            // LuckyDrawEventStub.
            if (rep.ownerId == userId) {
                return;
            }
            EventBus.post(new LuckyDrawEventStub());
        }
    }

    /**
     * 抽奖结果
     */
    public final void handleLuckyDrawResult(MessageNano nano) {

        if (nano instanceof JmLuckyDrawResult) {
            JmLuckyDrawResult rep = (JmLuckyDrawResult) nano;
            // Like the count handler, this forwards the full result proto inside a holder without
            // reading it.
            EventBus.post(new LuckyDrawResultHolder(rep));
        }
    }

    /**
     * 抽奖中奖者
     */
    public final void handleLuckyDrawWinner(MessageNano nano) {

        if (nano instanceof JmLuckyDrawWinner) {
            JmLuckyDrawWinner rep = (JmLuckyDrawWinner) nano;
            // The winner proto is forwarded unchanged inside LuckyDrawWinnerHolder.
            EventBus.post(new LuckyDrawWinnerHolder(rep));
        }
    }

    @Override
    public void getDrawCount() {

    }

    /**
     * 开始抽奖
     */
    @Override
    public void luckyDrawStart(int opt, JmSettingOption[] settingOptionArray) {
        // The caller's type and settings array are placed on the request as given, with no checks
        // here.
        JmLuckyDrawStartReq reqProto = new JmLuckyDrawStartReq();
        reqProto.type = opt;
        reqProto.options = settingOptionArray;
        // Each request is an anonymous subclass that supplies its own callbacks, and execute()
        // sends it. Nothing after execute() waits for the outcome.
        new RoomRequest.LuckyDrawStartRequest(reqProto) {

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                // On failure the server's message is shown to the user as a toast, and the log
                // line also records the numeric error code.
                EventBus.post(new ToastEvent(error.getMessage()));
                Logger.infoFormatted("RoomService_room_draw",
                        " LuckyDrawStartRes-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }

            @Override
            public void onResponse(JmLuckyDrawStartRes response, boolean fromCache) {
                // On success the start response is only logged and not passed to any subscriber.
                Logger.info("RoomService_room_draw",
                        " LuckyDrawStartRes-success ");
            }
        }.execute();
    }

    /**
     * 拉取抽奖阶段
     */
    @Override
    public void luckyDrawStage() {
        // The stage request is sent empty, and the whole answer comes back in the response.
        JmLuckyDrawStageReq reqProto = new JmLuckyDrawStageReq();
        new RoomRequest.LuckyDrawStageRequest(reqProto) {
            @Override
            public void onResponse(JmLuckyDrawStageRes response, boolean fromCache) {
                Logger.info("RoomService_room_draw",
                        " LuckyDrawStage-success ");
                // This is the only request whose response reaches subscribers, wrapped in
                // LuckyDrawStageHolder.
                EventBus.post(new LuckyDrawStageHolder(response));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                // Stage errors are only logged. Unlike the other requests, no toast is shown.
                Logger.infoFormatted("RoomService_room_draw",
                        " LuckyDrawStage-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * 取消抽奖
     */
    @Override
    public void luckyDrawCancel() {
        // The cancel request carries no fields. Its outcome is logged, and an error is also shown
        // as a toast.
        JmLuckyDrawCancelReq reqProto = new JmLuckyDrawCancelReq();
        new RoomRequest.LuckyDrawCancelRequest(reqProto) {
            @Override
            public void onResponse(JmLuckyDrawCancelRes response,
                                   boolean fromCache) {
                Logger.info("RoomService_room_draw",
                        " LuckyDrawCancel-success ");
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                EventBus.post(new ToastEvent(error.getMessage()));
                Logger.infoFormatted("RoomService_room_draw",
                        " LuckyDrawCancel-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * 停止抽奖
     */
    @Override
    public void luckyDrawEnd(int opt) {
        JmLuckyDrawEndReq reqProto = new JmLuckyDrawEndReq();
        // The caller's opt is copied into the request's option field with no range check.
        reqProto.option = opt;
        new RoomRequest.LuckyDrawEndRequest(reqProto) {
            @Override
            public void onResponse(JmLuckyDrawEndRes response,
                                   boolean fromCache) {
                Logger.info("RoomService_room_draw",
                        " LuckyDrawEnd-success ");
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                EventBus.post(new ToastEvent(error.getMessage()));
                Logger.infoFormatted("RoomService_room_draw",
                        " LuckyDrawEnd-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * 生成抽奖结果
     */
    public void luckyDrawMakeResult() {
        // An empty request asks the server to make the draw result. Success is only logged.
        JmLuckyDrawMakeResultReq reqProto = new JmLuckyDrawMakeResultReq();
        new RoomRequest.LuckyDrawMakeResultRequest(reqProto) {
            @Override
            public void onResponse(JmLuckyDrawMakeResultRes response,
                                   boolean fromCache) {
                Logger.info("RoomService_room_draw",
                        " LuckyDrawMakeResult-success ");
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                EventBus.post(new ToastEvent(error.getMessage()));
                Logger.infoFormatted("RoomService_room_draw",
                        " LuckyDrawMakeResult-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    /**
     * 抽奖报名
     */
    public void luckyDrawSignUp() {
        // Sign-up sends an empty request, so the server must know which draw and which user from
        // the session context.
        JmLuckyDrawSignUpReq reqProto = new JmLuckyDrawSignUpReq();
        new RoomRequest.LuckyDrawSignUpRequest(reqProto) {

            @Override
            public void onResponse(JmLuckyDrawSignUpRes response,
                                   boolean fromCache) {
                Logger.info("RoomService_room_draw",
                        " LuckyDrawSignUpReq-success ");
                // Sign-up is the only success path that shows a toast, using a fixed confirmation
                // text.
                EventBus.post(new ToastEvent("报名成功"));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                EventBus.post(new ToastEvent(error.getMessage()));
                Logger.infoFormatted("RoomService_room_draw",
                        " LuckyDrawSignUpReq-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    @Override
    public void onLogin() {
        // The base class login work runs before the push listeners are registered.
        super.onLogin();
        Logger.info("RoomService_room_draw",
                "DrawService onLogin()");
        // Because of the flag, repeated onLogin calls without a logout in between do not add
        // duplicate listeners.
        if (!mPushRegistered) {
            mPushRegistered = true;
            // Each push id is paired with the proto class its payload is parsed into. These ids
            // must match the cases in onPush, or a push is registered but never handled.
            TransmitService.getInstance().addPushListener(this,
                    100157, JmLuckyDrawBroadcast.class);
            TransmitService.getInstance().addPushListener(this,
                    100158, JmLuckyDrawCount.class);
            TransmitService.getInstance().addPushListener(this,
                    100159,
                    JmLuckyDrawCancelled.class);
            TransmitService.getInstance().addPushListener(this,
                    100160,
                    JmLuckyDrawParticipator.class);
            TransmitService.getInstance().addPushListener(this,
                    100161, JmLuckyDrawResult.class);
            TransmitService.getInstance().addPushListener(this,
                    100162, JmLuckyDrawWinner.class);
        }
    }

    @Override
    public void onLogout() {
        // Clearing the flag before removing the listener lets the next onLogin register all six
        // ids again.
        mPushRegistered = false;
        TransmitService.getInstance().removePushListener(this);
    }

    @Override
    public void onPush(int dataType, MessageNano data, Map<String, String> extra) {
        // Every push is logged by id before dispatch, including ids with no matching case.
        Logger.info("RoomService_room_draw",
                "onPush id = " + dataType);
        // The switch has no default, so an id outside the six cases is only logged.
        switch (dataType) {
            case 100157:
                handleLuckyDrawBroadcast(data);
                break;
            case 100158:
                handleLuckyDrawCount(data);
                break;
            case 100159:
                // The cancellation payload is not read. Subscribers get a data-free event telling
                // them the draw was cancelled.
                EventBus.post(new LuckyDrawCancelledEvent());
                break;
            case 100160:
                handleLuckyDrawParticipator(data);
                break;
            case 100161:
                handleLuckyDrawResult(data);
                break;
            case 100162:
                handleLuckyDrawWinner(data);
                break;
        }
    }
}
