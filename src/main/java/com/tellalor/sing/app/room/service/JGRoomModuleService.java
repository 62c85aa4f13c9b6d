/*
 * Routes requests to enter or leave voice rooms and turns room broadcasts into local chat notices
 * and prompts. Every enter overload fills a JXEnterRoomParam and funnels into
 * enterRoomInternalWithExtras, which checks the target against the current session room id and
 * then opens the room screen through ARouter. Event-bus handlers on the main thread build type-1
 * JMTalkMessage notices for level-ups, chair moves, mic changes and kicks, and hand them to the
 * room talk controller. Lifecycle callbacks show a foreground notification while a room is open in
 * the background, and leave the room on logout.
 */
package com.tellalor.sing.app.room.service;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.init.AppEnv;

import com.blankj.utilcode.util.GsonUtils;
import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.renvovia.app.CoreApplication;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.common.service.ForegroundServiceHelp;
import com.tellalor.sing.app.room.api.bean.JXEnterRoomParam;
import com.tellalor.sing.service.room.IJMRoomBasicMgr;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomMessageInfo;
import com.tellalor.sing.service.room.basicmgr.EnterRoomMemberEvent;
import com.tellalor.sing.service.room.basicmgr.KickedOutEvent;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.basicmgr.ForbidSpeakHolder;
import com.tellalor.sing.service.room.basicmgr.ChairAdminHolder;
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.model2.WealthLevelChangeEvent;
import app.model2.CharmLevelChangeEvent;
import app.model2.ToastEvent;

import org.greenrobot.eventbus.Subscribe;

import app.session.UserSessionImpl;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;
import app.room.RoomNavigator;
import com.tellalor.sing.service.room.basicmgr.LeaveRoomEvent;
import roomsession.RoomStateProvider;
import app.model.FinishRoomEvent;
import com.tellalor.sing.util.StringUtils;
import app.log.Logger;

import event.EventBus;
import music.MusicService;

/**
 * Holds no fields of its own; all room state is read through ServiceLocator from the
 * RoomComponentProvider session, so each call sees the session as it is at that moment.
 */
public class JGRoomModuleService extends BaseService implements RoomNavigator {
    private static final String TAG = "RoomModuleService";

    /**
     * 魅力等级变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCharmLevelChange(CharmLevelChangeEvent event) {
        // The level-up text is formatted with the user's name and new charm level, e.g. a user
        // named Ann reaching level 5 gets both values substituted, and is then wrapped by
        // getCharmLevelChangeNoticeMsg.
        JMTalkMessage jmTalkMessage3 = getCharmLevelChangeNoticeMsg(AppEnv.getFormattedString(R.string.congratulations_4_charm_level_upgrading, event.getUser().name, String.valueOf(event.getUser().charmLevel)), event);
        // Handing the message to the talk controller is what puts the notice into the room chat.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(jmTalkMessage3);
    }

    /**
     * 财富等级变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWealthLevelChange(WealthLevelChangeEvent event) {

        String wealthName;
        wealthName = event.getUser().name;
        // Same pattern as the charm handler, substituting the user's name and new wealth level.
        JMTalkMessage jmTalkMessage = getWealthLevelChangeNoticeMsg(AppEnv.getFormattedString(R.string.congratulations_4_wealth_level_upgrading, event.getUser().name, String.valueOf(event.getUser().wealthLevel)), event);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(jmTalkMessage);


    }

    /**
     * Single path used by every enter overload. A current room id above 0 means a room is open: a
     * different target leaves it first, while the same target stops with a prompt only when isJump
     * is true. A non-jump request for the same room still reopens the room screen, e.g. current
     * 42, target 42, isJump false gives no leave and navigation proceeds.
     */
    public final void enterRoomInternalWithExtras(JXEnterRoomParam roomParam, boolean isJump, Map<String, String> extraParams) {
        Logger.warn("RoomModuleService", "进入enterRoomInternal()方法, extraParams=" + extraParams);
        long currentRoomId = this.getCurrentRoomId();
        // Ids of 0 or below count as no open room, so nothing is left or compared.
        if (currentRoomId > 0L) {
            Logger.warn("RoomModuleService", "currentRoomId > 0 进入该判断逻辑;");
            if (currentRoomId != roomParam.getRoomId()) {
                Logger.warn("RoomModuleService", "currentRoomId != roomParam.getRoomId(), 这种情况--->_leaveRoom()");
                // Leaving here resets the session flags and posts FinishRoomEvent before the new
                // room screen is requested.
                this.leaveRoom();
            } else {
                Logger.warn("RoomModuleService", "currentRoomId == roomParam.getRoomId(),目标房间Id跟当前房间Id相同。");
                if (isJump) {
                    Prompt.showDefault(AppEnv.getString(R.string.already_in_a_same_room));
                    Logger.warn("RoomModuleService", "_enterRoomInternal()--->isJump=true,但是已经在同一个房间");
                    return;
                }
            }
        }
        // ARouter resolves this path at navigation time, so it must match the route registered for
        // the room activity.
        com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/RoomView/RoomActivity");
        // Param fields go under keys that differ from their getters: room type becomes followType,
        // seat count becomes enterType, room icon becomes modeName, tag becomes followMessage,
        // isPrivate becomes isException and game mode becomes enterRoomOpt. The receiving screen
        // must read these exact keys. The cast requires the user service to return a
        // UserSessionImpl, whose snapshot is sent as JSON.
        postcard.withLong("roomId", roomParam.getRoomId())
                .withLong("followId", roomParam.getUserId())
                .withInt("followType", roomParam.getRoomType())
                .withInt("enterType", roomParam.getSeatCount())
                .withString("followName", roomParam.getRoomName())
                .withString("modeName", roomParam.getRoomIcon())
                .withString("followMessage", roomParam.getRoomTag())
                .withString("USER_SESSION", GsonUtils.toJson(UserSessionImpl.class.cast(ServiceLocator.getService(IJMUserService.class).getUserSession()).toSnapshot()))
                .withBoolean("isException", roomParam.isPrivate())
                .withInt("enterRoomOpt", roomParam.getGameMode())
                .withBundle("params", roomParam.getExtras());
        // A null or empty map skips the loop. Entries with a null or empty key or value are
        // dropped, e.g. {from=push, x=""} adds only from. Entries are applied after the fixed
        // extras, so a key reused from above replaces that value with a string.
        if (extraParams != null && extraParams.size() > 0) {
            Iterator iterator = extraParams.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (!TextUtils.isEmpty((String)entry.getKey()) && !TextUtils.isEmpty((String)entry.getValue())) {
                    postcard.withString((String)entry.getKey(), (String)entry.getValue());
                }
            }
        }
        // Navigates from the activity on top of the app's stack, passing 666 as the request code
        // so that activity can receive a result.
        postcard.navigation(CoreApplication.gStack.getCurrentActivity(), 666);
    }

    @NonNull
    public final JMTalkMessage getCharmLevelChangeNoticeMsg(String content, CharmLevelChangeEvent event) {
        Logger.info(TAG, "getCharmLevelChangeNoticeMsg()");
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setName(event.getUser().name);
        JMTalkMessage jmTalkMessage = new JMTalkMessage(event.getUser().id);
        jmTalkMessage.setType(1);
        jmTalkMessage.setContent(content);
        jmTalkMessage.setData(talkBean);
        return jmTalkMessage;
    }

    /**
     * 接受上麻,下麻操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairAdminOpt(ChairAdminHolder event) {
        JmRoomExt.JmBroadcastChairAdminOpt opt = event.getOpt();
        RoomStateProvider roomSession = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession();
        if (roomSession.getMasterInfo().isSelfUser(opt.targetId) || roomSession.getMasterInfo().getSelf() || roomSession.getMasterInfo().isManager() || roomSession.getMasterInfo().isSelfUser(opt.operatorId)) {
            int stringId;
            String content;
            if (opt.optType == 0) {
                stringId = R.string.on_mic_by_admin;
            } else {
                stringId = R.string.off_mic_by_admin;
            }
            // Target name is passed first and operator name second for both strings.
            content = AppEnv.getFormattedString(stringId, opt.targetName, opt.operatorName);
            // Unlike the level notices, this message is attributed to the local user's id, and its
            // bean carries no name.
            JMTalkMessage talkMessage = new JMTalkMessage(roomSession.getMasterInfo().getSelfUserId());
            JMTalkBean talkBean = new JMTalkBean();
            talkMessage.setContent(content);
            talkMessage.setData(talkBean);
            talkMessage.setType(1);
            ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(talkMessage);
        }
    }

    /**
     * 接受关麦, 解麦操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairSpeakChange(ChairSpeakChangeEvent event) {
        JmRoomExt.JmBroadcastChairSpeak speak = event.getChairSpeak();
        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isSelfUser(speak.targetId)) {
            String content;
            if (speak.chairBanSpeak) {
                content = AppEnv.getFormattedString(R.string.CloseMic_Notifi, speak.operatorName);
            } else {
                content = AppEnv.getFormattedString(R.string.OpenMic_Notifi, speak.operatorName);
            }
            JMTalkMessage jmTalkMessage = new JMTalkMessage(speak.targetId);
            JMTalkBean talkBean = new JMTalkBean();
            jmTalkMessage.setContent(content);
            jmTalkMessage.setData(talkBean);
            jmTalkMessage.setType(1);
            ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(jmTalkMessage);
        }
    }

    @NonNull
    public final JMTalkMessage getWealthLevelChangeNoticeMsg(String content, WealthLevelChangeEvent event) {
        Logger.info(TAG, "getWealthLevelChangeNoticeMsg()");
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setName(event.getUser().name);
        JMTalkMessage talkMessage = new JMTalkMessage(event.getUser().id);
        talkMessage.setType(1);
        talkMessage.setContent(content);
        talkMessage.setData(talkBean);
        return talkMessage;
    }

    @Override
    public void enterGreetRoom(long roomId, long prefFaceValue, String showString, int timeCount) {
        enterGreetRoom(roomId, prefFaceValue, showString, "", timeCount, "");
    }

    @Override
    public void enterHallRoom(long roomId, long followId, String showString, String modeName, int timeCount,
                              String followMessage) {
        Logger.warn(TAG, "enterHallRoom()--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        param.setUserId(followId);
        param.setRoomName(showString);
        param.setRoomType(timeCount);
        param.setRoomIcon(modeName);
        param.setRoomTag(followMessage);
        Bundle bundle = new Bundle();
        bundle.putInt("source", 1);
        param.setExtras(bundle);
        this.enterRoomInternal(param, false);
    }

    @Override
    public void enterRoom(long roomId) {
        Logger.warn(TAG, "enterRoom(long roomId)--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        this.enterRoomInternal(param, false);
    }

    /**
     * The mode value travels through the param's game mode and arrives as the enterRoomOpt extra.
     */
    public void enterRoomMode(long roomId, int enterRoomOpt) {
        Logger.warn(TAG, "enterRoomMode(long roomId, int enterRoomOpt)--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        param.setGameMode(enterRoomOpt);
        this.enterRoomInternal(param, false);
    }

    /**
     * Differs from enterRoom only by a seat count of 1, which arrives as the enterType extra.
     */
    public void enterRoomThenSetting(long roomId) {
        Logger.warn(TAG, "enterRoomThenSetting(long roomId)--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        param.setSeatCount(1);
        this.enterRoomInternal(param, false);
    }

    @Override
    public void jumpRoom(long roomId) {
        Logger.warn(TAG, "jumpRoom(long roomId)--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        this.enterRoomInternal(param, true);
    }

    /**
     * 接收踢出房间广播, 踢出房间用户退出语音房
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickedOutRoomEvent(KickedOutEvent event) {
        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isSelfUser(event.getTargetId())) {
            Prompt.showDefault(StringUtils.replace(AppEnv.getString(R.string.room_player_out_1), "$", AppEnv.getString(R.string.u)));
            Logger.warn(TAG, "---收到踢出房间广播,调用leaveRoom()");
            this.leaveRoom();
            Logger.warn(TAG, "---收到踢出房间广播,已经调用leaveRoom()");
        } else if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getSelf() || ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isManager()) {
            String str;
            if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isSelfUser(event.getOperatorId())) {
                Prompt.showDefault(AppEnv.getString(R.string.room_player_out_2));
            }
            JMTalkMessage talkMessage = new JMTalkMessage(event.getTargetId());
            // Formats with target name first, then operator name, using String.format and the
            // default locale.
            str = String.format(AppEnv.getString(R.string.room_kick_out), event.getTargetName(), event.getOperatorName());
            talkMessage.setContent(str);
            talkMessage.setData(new JMTalkBean());
            talkMessage.setType(1);
            ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(talkMessage);
        }
    }

    @Override
    public void leaveRoom() {
        Logger.warn(TAG, "RoomModuleService _leaveRoom()---Start,该方法操作包括:1.停止音乐播放;2.发广播FinishRoomUI退出房间界面;3.调用JMRoomBasicMgr._leaveRoom()方法。");
        // Runs on kick, on logout and when switching rooms. The steps are: reset the stored room
        // id to 0, release music, post LeaveRoomEvent, clear chair, speaking and music flags, post
        // FinishRoomEvent (the room screens close), leave through the basic manager, then turn the clear-screen flag off.
        SharedData.getInstance().putLong("exceptionRoomId", 0L);
        ServiceLocator.getService(MusicService.class).getMusicContext().realseAll();
        EventBus.post(new LeaveRoomEvent());
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().setOnChair(false);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().setSpeaking(false);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().setPlayingMusic(false);
        EventBus.post(new FinishRoomEvent());
        IJMRoomBasicMgr roomBasicMgr = ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr();
        // When the basic manager is null, only its leave call is skipped; the flag resets and
        // events above have already run, and the clear-screen flag below is still turned off.
        if (roomBasicMgr != null) {
            roomBasicMgr.leaveRoom();
        }
        SharedData.getInstance().putBoolean("ROOM_CLEAR_SCREEN_ON", false);
        Logger.warn(TAG, "RoomModuleService _leaveRoom()---End");
    }

    @Override
    public void onBackground() {
        super.onBackground();
        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId() > 0L) {
            String roomName = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getOwnerName();
            String content;
            if (!TextUtils.isEmpty(roomName)) {
                content = String.format(BaseApplication.getApplication().getString(R.string.room_in_room), roomName);
            } else {
                content = BaseApplication.getApplication().getString(R.string.skin_notification_desc);
            }
            ForegroundServiceHelp.INSTANCE.startForegroundService(content);
        }
    }

    /**
     * 接收广播 ,用进房消息进行 _enterHallRoom()方法 进房操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastPushEvent(RoomMessageInfo event) {
        if (event.isFlag()) {
            Logger.warn(TAG, "JMRoomEvent.EnterRealRoomEvent--->IJXRoomModuleService#_enterHallRoom()");
            ServiceLocator.getService(RoomNavigator.class)
                    .enterHallRoom(event.getTimeA(), event.getTimeB(), event.getNameA(), event.getNameB(), event.getLevel(), event.getContent());
        }
    }

    @Override
    public void onForeground() {
        super.onForeground();
        ForegroundServiceHelp.INSTANCE.stopForegroundService();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        Logger.warn(TAG, "RoomModuleService的onLogout被回调,已经登出App--->_leaveRoom()");
        this.leaveRoom();
    }

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        Logger.info(TAG, "onStart --");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop --");
    }

    /**
     * An id equal to the current room posts a toast event and skips navigation, whether or not it
     * is a jump. Any other id enters through the non-jump path.
     */
    public void oneKeyEnterRoom(long roomId) {
        if (roomId == this.getCurrentRoomId()) {
            EventBus.post(new ToastEvent(BaseApplication.getApplication().getString(R.string.room_in_sample_room_prompt)));
        } else {
            Logger.warn(TAG, "oneKeyEnterRoom(long roomId)--->_enterRoomInternal()");
            JXEnterRoomParam param = new JXEnterRoomParam();
            param.setRoomId(roomId);
            this.enterRoomInternal(param, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomSettingBackEvent event) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().onSettingBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMember(EnterRoomMemberEvent event) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl();
        throw null;
    }

    /**
     * 管理员禁言房间广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomBanSpeak(ForbidSpeakHolder event) {
        // Only the manager who issued the change sees a prompt: ifForbidSpeak true shows the ban
        // success text and false shows the lift text. Other members get nothing.
        if (event.getForbidSpeak().managerId == ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId()) {
            if (event.getForbidSpeak().ifForbidSpeak) {
                Prompt.showDefault(AppEnv.getString(R.string.forbit_speak_success));
            } else {
                Prompt.showDefault(AppEnv.getString(R.string.unforbit_speak_success));
            }
        }
    }

    public RoomStateProvider getRoomSession() {
        return null;
    }


    public IJMRoomBasicMgr getRoomBaseMgr() {
        return null;
    }


    public void enterGreetRoom(long roomId, long followId, String followName, String modeName, int followType, String followMessage) {
        Logger.warn(TAG, "enterGreetRoom()--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        param.setUserId(followId);
        param.setRoomName(followName);
        param.setRoomType(followType);
        param.setRoomIcon(modeName);
        param.setRoomTag(followMessage);
        this.enterRoomInternal(param, false);
    }

    @Override
    public void enterRoom(long roomId, Map<String, String> extraParams) {
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        this.enterRoomInternalWithExtras(param, false, extraParams);
    }


    @Override
    public void enterRoom(long roomId, long followId, String followName) {
        Logger.warn(TAG, "enterRoom(long roomId, long followId, String followName)--->_enterRoomInterval()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        param.setUserId(followId);
        param.setRoomName(followName);
        this.enterRoomInternal(param, false);
    }

    @Override
    public void enterRoom(long roomId, boolean isJump, Bundle bundle) {
        Logger.warn(TAG, "enterRoom(long roomId, boolean isJump, Bundle bundle)--->_enterRoomInternal()");
        JXEnterRoomParam param = new JXEnterRoomParam();
        param.setRoomId(roomId);
        param.setExtras(bundle);
        this.enterRoomInternal(param, isJump);
    }

    /**
     * Shortcut into the shared entry path with no extra string pairs.
     */
    public final void enterRoomInternal(JXEnterRoomParam roomParam, boolean isJump) {
        this.enterRoomInternalWithExtras(roomParam, isJump, null);
    }

    /**
     * Reads the room id from the shared session on every call; a value above 0 is taken as an open
     * room by the enter paths.
     */
    public final long getCurrentRoomId() {
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
    }
}
