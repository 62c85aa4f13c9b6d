/*
 * Subscribes one listener to the server's push command ids and reacts to each push by its id.
 * Every registration pairs an id with the protobuf nano class for its payload. PushReceiver.onPush
 * checks the id and payload type in one long if/else chain. Depending on the branch, it writes
 * into the logged-in user's session (playerHolder), hands login pushes to the login manager,
 * queues dialogs, or posts events on the EventBus; anything without its own branch is posted as
 * the raw message. The session arrives through the constructor, while the login manager and room
 * control come from their setters, which have to be called before startListen lets pushes in.
 */
package com.tellalor.sing.service.user.basicmgr;

import android.text.TextUtils;

import clan.ClanUpdateEvent;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.connect.service.ConnectApi;
import com.tellalor.base.utils.TaskExKt;
import com.tellalor.sing.app.gift.luckygift.LuckyGiftRewardManager;
import com.tellalor.sing.app.newbie.DialogManager;
import com.tellalor.sing.service.assets.AssetsEvents;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.PlayerNameHolder;
import com.tellalor.sing.service.room.basicmgr.UpdateIconHolder;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.event.ChatGameStartEvent;
import com.tellalor.sing.service.user.event.IMUnlockEvent;
import com.tellalor.sing.service.user.event.InAppReviewEvent;
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginCostEvent;
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginEvent;
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEndEvent;
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent;
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallPayEvent;
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallRefuseEvent;
import com.tellalor.sing.service.user.event.VirtualVideoCallEvent;
import com.tellalor.sing.util.RouteHelper;

import player.effect.PlayerEffectProvider;
import player.effect.PlayerEffects;

import event.EventBus;

import app.log.Logger;

import app.login.JMLoginManager;

import push.ServerPushMessage;

import app.service.ServiceLocator;

import app.session.UserSession;
import app.session.UserSessionImpl;

import app.checkin.BadgeInfo;
import app.checkin.TaskWithJump;
import app.checkin.CheckinTaskDailyNotify;
import app.checkin.TaskLink;
import task.FriendTaskFinishNotify;
import task.ScoreValueUpdateNotify;
import task.TaskEventNotify;
import task.TaskUpdateNotify;

import app.model2.AssetsMoneyHolder;
import app.model2.AuthStatusEvent;
import app.model2.BindPhoneEvents;
import app.model2.CharmLevelChangeEvent;
import app.model2.FriendSettingEvent;
import app.model2.ModifyGoodAccountEvent;
import userevent.PlayerFlagsKvChangeEvent;
import userevent.ReloginEvent;
import app.model2.UserAuditDetailChangeEvent;
import app.model2.WealthLevelChangeEvent;

import app.account.UserServiceConstants;
import app.account.UserServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pb.nano.JmActivityExt;
import pb.nano.JmAssetsExt;
import pb.nano.JmCallsvcExt;
import pb.nano.JmCommonExt;
import pb.nano.JmCrackEggExt;
import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;
import pb.nano.JmUserStatusExt;

/**
 * @name UserPushHandler
 * @description 以下是关于用户网络层的服务，用户信息的修改，信息更改的推送等等
 */
public class UserPushHandler {
    /**
     * Gets the relogin and kick-off pushes. It is null until setEventListener runs, and the 501001
     * and 501002 branches call it directly, so it has to be set before either push can arrive.
     */
    public JMLoginManager eventListener;
    /**
     * The same instance is passed to removePushListener and to every addPushListener call in
     * startListen, so one receiver handles all registered ids.
     */
    public PushReceiver pushReceiver = new PushReceiver();
    /**
     * Session of the logged-in user. Handlers compare incoming player ids with
     * getUserInfo().getId() to decide whether a push concerns this user before writing into it.
     */
    public UserSessionImpl playerHolder;
    /**
     * Used only by the 101003 branch, which forwards system notices through its message listener.
     * It is set through setRoomControl.
     */
    public UserServiceImpl roomControl;

    /**
     * Only the session is injected here; eventListener and roomControl stay null until their
     * setters run.
     */
    public UserPushHandler(UserSessionImpl mPlayerHolder) {
        this.playerHolder = mPlayerHolder;
    }

    /**
     * Fans one player's effect array out to three consumers: the shared PlayerEffectProvider map,
     * the room's scene player list, and a PlayerEffects event. A null array is ignored completely,
     * and no consumer is touched. The player id can belong to any player, not only the logged-in
     * one.
     */
    public final void handlePlayerEffects(JmCommonExt.JmEffect[] effects, long player) {
        if (effects != null) {
            // Arrays.asList wraps the array as a fixed-size view without copying it. The same list
            // object is stored in the map and carried by the event, so both see the same elements.
            List<JmCommonExt.JmEffect> effectList = Arrays.asList(effects);
            Map<Long, List<JmCommonExt.JmEffect>> playerEffects = ServiceLocator.getService(PlayerEffectProvider.class).getPlayerEffectsMap();
            // If the provider returns no map, the effects still go to the scene list and the
            // event; only the map is skipped.
            if (playerEffects != null) {
                playerEffects.put(player, effectList);
            }
            Logger.info("JMUserPush", "handlePlayerEffect player id = " + player);
            // The scene list gets the original array, not the list view built above.
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getScenePlayerList().updatePlayerEffects(player, effects);
            PlayerEffects playerEffect = new PlayerEffects(player, effectList);
            postEvent(playerEffect);
        }
    }

    /**
     * 开始监听服务器的广播
     */
    public void startListen() {
        // Each addPushListener call below ties a command id to the class its payload is decoded
        // into. onPush matches on both, so adding an id here without adding a branch there makes
        // it fall through to the final else, which posts the raw message.
        Logger.debug("JMUserPush", "UserPush#startListen开始注册监听广播");
        //先注销之前的监听器
        TransmitService.getInstance().removePushListener(pushReceiver);
        TransmitService.getInstance().addPushListener(pushReceiver, 500004, JmUserExt.JmBroadcastUpdatePlayerName.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500010, JmUserExt.JmBraodUpdateIcon.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 501001, JmUserStatusExt.JmBroadcastRelogin.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 501002, JmUserStatusExt.JmBroadcastTakeLeave.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500008, JmUserExt.JmBroadcastBan.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500007, JmUserExt.JmBroadcastWealthLevel.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500006, JmUserExt.JmBroadcastCharmLevel.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 300101, JmAssetsExt.JmAssetsMoney.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500009, JmUserExt.JmBraodUpdatePlayerFlags.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 101003, JmSystemExt.JmSystemMsgNotice.class);
        // 101006 shares JmSystemMsgNotice with 101003, but onPush has a branch only for 101003. A
        // 101006 notice is therefore posted raw and is not forwarded to roomControl.
        TransmitService.getInstance().addPushListener(pushReceiver, 101006, JmSystemExt.JmSystemMsgNotice.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 300103, JmAssetsExt.JmBcPlayerEffect.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500012, JmUserExt.JmBroadcastShortId.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 501003, JmUserStatusExt.JmBroadcastDeviceDisconnected.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 101020, JmSystemExt.JmUpdateClanNotice.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500014, JmUserExt.JmIsChargeToday.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500017, JmUserExt.JmUserAuditDetailRes.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500019, JmUserExt.JmBroadcastUpdateFlagsKV.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 501004, JmUserStatusExt.JmBroadcastReportHeartbeat.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500022, JmUserExt.SubEventNotice.class);

        //视频通话广播
        TransmitService.getInstance().addPushListener(pushReceiver, 81000, JmCallsvcExt.CallToMsg.class);
        // All six video ids (81000 to 81005) and the six audio ids below decode into the same
        // CallToMsg class, so onPush can tell them apart only by msgType.
        TransmitService.getInstance().addPushListener(pushReceiver, 81003, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 81001, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 81002, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 81004, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 81005, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 200205, JmFriendExt.GreetVirtualVideoCall.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500024, JmUserExt.BroadcastImPaymentNotice.class);
        //音频通话广播
        TransmitService.getInstance().addPushListener(pushReceiver, 82000, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 82003, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 82001, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 82002, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 82004, JmCallsvcExt.CallToMsg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 82005, JmCallsvcExt.CallToMsg.class);
        //游戏开启通知广播
        TransmitService.getInstance().addPushListener(pushReceiver, 100205, JmRoomExt.ChatGamePushRes.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500025, JmUserExt.BroadcastPlayerRatingsNotice.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 500026, JmUserExt.BroadcastImPaymentRel.class);
        // 73001 and 100219 have no branch of their own in onPush, so their messages reach
        // subscribers as the raw proto objects.
        TransmitService.getInstance().addPushListener(pushReceiver, 73001, JmCallsvcExt.NotifyOne2OneVideoMSg.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 100217, JmRoomExt.BroadcastRoomVipLevelUp.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 100220, JmRoomExt.BroadcastRoomVipLevelDown.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 100219, JmRoomExt.BroadcastRoomVipOnline.class);

        //任务服务广播消息
        TransmitService.getInstance().addPushListener(pushReceiver, 400001, TaskUpdateNotify.class);

        //来电通知广播
        TransmitService.getInstance().addPushListener(pushReceiver, 200206, JmCallsvcExt.NotifyPlayerCall.class);

        //新手任务完成通知
        TransmitService.getInstance().addPushListener(pushReceiver, 400002, TaskWithJump.class);
        //每日签到通知
        TransmitService.getInstance().addPushListener(pushReceiver, 400003, CheckinTaskDailyNotify.class);
        //每日任务完成
        TransmitService.getInstance().addPushListener(pushReceiver, 400004, TaskLink.class);
        //主播任务通知
        TransmitService.getInstance().addPushListener(pushReceiver, 400005, BadgeInfo.class);
        // 400001, 200206, and 400006 to 400008 have no branch of their own either and are posted
        // raw, unlike 400002 to 400005, which go to DialogManager.
        TransmitService.getInstance().addPushListener(pushReceiver, 400006, FriendTaskFinishNotify.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 400007, ScoreValueUpdateNotify.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 400008, TaskEventNotify.class);

        // 500028, 700001, and 202106 below are also posted raw through the final else.
        TransmitService.getInstance().addPushListener(pushReceiver, 500028, JmUserExt.NewVerdictEvent.class);
        TransmitService.getInstance().addPushListener(pushReceiver, 700001, ServerPushMessage.class);

        TransmitService.getInstance().addPushListener(pushReceiver, 202106, JmActivityExt.BroadcastAcMarquee.class);

        // 幸运礼物奖励弹框
        TransmitService.getInstance().addPushListener(pushReceiver, 410003, JmCrackEggExt.LuckyGiftPrizeNotice.class);
        // H5弹框
        TransmitService.getInstance().addPushListener(pushReceiver, 101033, JmSystemExt.H5PopupNotice.class);
    }


    /**
     * 这里用来处理广播的具体的消息。
     */
    public class PushReceiver implements ProtoPushListener {
        /**
         * Each branch needs both the id and the matching payload class. A known id carrying an
         * unexpected class skips its branch and ends in the final else, where it is posted raw.
         * Only the 300103 and 501003 branches test the id alone.
         */
        @Override
        public void onPush(int msgType, MessageNano protoReq, Map<String, String> map) {
            // Name changes only log and post a PlayerNameHolder; the session name is not touched
            // here.
            if (msgType == 500004 && protoReq instanceof JmUserExt.JmBroadcastUpdatePlayerName) {
                Logger.infoFormatted(UserServiceConstants.pushTag, "push room player modify name and id  %s - %s",
                        ((JmUserExt.JmBroadcastUpdatePlayerName) protoReq).id, ((JmUserExt.JmBroadcastUpdatePlayerName) protoReq).name);
                //用来处理消息事件的
                postEvent(new PlayerNameHolder((JmUserExt.JmBroadcastUpdatePlayerName) protoReq));
            } else//头像更换广播
                if (msgType == 500010 && protoReq instanceof JmUserExt.JmBraodUpdateIcon) {
                    Logger.infoFormatted(UserServiceConstants.pushTag, "push room player modify icon  %s - %s", ((JmUserExt.JmBraodUpdateIcon) protoReq).playerId, ((JmUserExt.JmBraodUpdateIcon) protoReq).icon);
                    postEvent(new UpdateIconHolder((JmUserExt.JmBraodUpdateIcon) protoReq));
                }
            //重复登录的广播
            else if (msgType == 501001 && protoReq instanceof JmUserStatusExt.JmBroadcastRelogin) {
                Logger.infoFormatted(UserServiceConstants.loginTag, "push user relogin %s", protoReq.toString());
                // The login manager handles the relogin before ReloginEvent is posted, so
                // subscribers run after handleRelogin has returned.
                eventListener.handleRelogin((JmUserStatusExt.JmBroadcastRelogin) protoReq);
                postEvent(new ReloginEvent());
            }
            //踢出登录的广播
            else if (msgType == 501002 && protoReq instanceof JmUserStatusExt.JmBroadcastTakeLeave) {
                Logger.infoFormatted(UserServiceConstants.loginTag, "push user kitout %s", protoReq.toString());
                // The kick-off is only delegated; no event is posted from this branch.
                eventListener.handleKickedOff((JmUserStatusExt.JmBroadcastTakeLeave) protoReq);
            }
            //添加封停消息
            else if (msgType == 500008 && protoReq instanceof JmUserExt.JmBroadcastBan) {
                Logger.infoFormatted(UserServiceConstants.loginTag, " push banId/banspeak %s", protoReq.toString());
                // Ban and speech-ban pushes reach subscribers wrapped as BindPhoneEvents.BanEvent.
                postEvent(new BindPhoneEvents.BanEvent((JmUserExt.JmBroadcastBan) protoReq));
            }
            //此处为财富等级更改的广播
            else if (msgType == 500007 && protoReq instanceof JmUserExt.JmBroadcastWealthLevel) {
                Logger.infoFormatted(UserServiceConstants.pushTag, "push WealthLevel Change %s", protoReq.toString());
                // The session's wealth is updated only when the broadcast id is the logged-in
                // user's. For example, with own id 1000, a push for id 1000 updates the session,
                // while one for id 2000 does not.
                long id = playerHolder.getUserInfo().getId();
                if (id == ((JmUserExt.JmBroadcastWealthLevel) protoReq).id) {
                    playerHolder.getUserInfo().setWealth(((JmUserExt.JmBroadcastWealthLevel) protoReq).wealth);
                    playerHolder.getUserInfo().setWealthLevel(((JmUserExt.JmBroadcastWealthLevel) protoReq).wealthLevel);
                }
                // The event is posted for any player id, so subscribers also learn about other
                // players' level changes.
                postEvent(new WealthLevelChangeEvent((JmUserExt.JmBroadcastWealthLevel) protoReq));
            }
            //此处为魅力值等级更改的广播
            else if (msgType == 500006 && protoReq instanceof JmUserExt.JmBroadcastCharmLevel) {
                Logger.infoFormatted(UserServiceConstants.pushTag, "push CharmLevel Change %s", protoReq.toString());
                long id = playerHolder.getUserInfo().getId();
                if (id == ((JmUserExt.JmBroadcastCharmLevel) protoReq).id) {
                    playerHolder.getUserInfo().setCharm(((JmUserExt.JmBroadcastCharmLevel) protoReq).charm);
                    playerHolder.getUserInfo().setCharmLevel(((JmUserExt.JmBroadcastCharmLevel) protoReq).charmLevel);
                }
                postEvent(new CharmLevelChangeEvent((JmUserExt.JmBroadcastCharmLevel) protoReq));
            }
            //金额的变化
            else if (msgType == 300101 && protoReq instanceof JmAssetsExt.JmAssetsMoney) {
                Logger.infoFormatted(UserServiceConstants.moneyTag, "push Money Change %s", protoReq.toString());
                // The session assets are updated before either event is posted, so subscribers
                // that read the session find the new values.
                playerHolder.updateAssets((JmAssetsExt.JmAssetsMoney) protoReq);
                // Two events carry the same push: GoldEvent holds only the gold amount, and
                // AssetsMoneyHolder holds the whole message.
                postEvent(new AssetsEvents.GoldEvent(((JmAssetsExt.JmAssetsMoney) protoReq).gold));
                postEvent(new AssetsMoneyHolder((JmAssetsExt.JmAssetsMoney) protoReq));
            } else if (msgType == 500009 && protoReq instanceof JmUserExt.JmBraodUpdatePlayerFlags) {
                Logger.infoFormatted(UserServiceConstants.pushTag, "push flags change %s", protoReq.toString());
                // flagType chooses the slot for flagVal. Type 1 writes the session flags and the
                // user info flag, type 2 does the same for flags2/flag2, and type 3 writes only
                // the account flags. Any other type writes nothing.
                int type = ((JmUserExt.JmBraodUpdatePlayerFlags) protoReq).flagType;
                if (type == 1) {
                    playerHolder.getFlags().setFlags(((JmUserExt.JmBraodUpdatePlayerFlags) protoReq).flagVal);
                    playerHolder.getUserInfo().setFlag((((JmUserExt.JmBraodUpdatePlayerFlags) protoReq).flagVal));
                } else if (type == 2) {
                    playerHolder.getFlags().setFlags2(((JmUserExt.JmBraodUpdatePlayerFlags) protoReq).flagVal);
                    playerHolder.getUserInfo().setFlag2((((JmUserExt.JmBraodUpdatePlayerFlags) protoReq).flagVal));
                } else if (type == 3) {
                    playerHolder.getFlags().setAccountFlags(((JmUserExt.JmBraodUpdatePlayerFlags) protoReq).flagVal);
                }
                // loadFlags and the AuthStatusEvent run whatever the flag type, including types
                // that changed nothing.
                playerHolder.getFlags().loadFlags();
                EventBus.post(new AuthStatusEvent());
            } else if (msgType == 101003 && protoReq instanceof JmSystemExt.JmSystemMsgNotice) {
                JmSystemExt.JmSystemMsgNotice notice = (JmSystemExt.JmSystemMsgNotice) protoReq;
                Logger.info(UserServiceConstants.pushTag, "push SYSTEM_PUSH_LOG_CMD_ID  ");

                // The notice text goes out with an "auto-" prefix and the argument 1. This needs
                // roomControl to be set first.
                String systemLoad = "auto-" + notice.msg;
                roomControl.getMessageListener().onSend(systemLoad, 1);

            } else if (msgType == 300103) {
                // No instanceof test is made here; updatePlayerEffect checks the payload type
                // itself.
                updatePlayerEffect(protoReq);
            } else if (msgType == 500012 && protoReq instanceof JmUserExt.JmBroadcastShortId) {
                JmUserExt.JmBroadcastShortId broadcastShortId = (JmUserExt.JmBroadcastShortId) protoReq;
                Logger.info(UserServiceConstants.pushTag, "BroadcastShortId playerid = " + broadcastShortId.playerId + "shortId" + broadcastShortId.shortId);
                // Only the logged-in user's short id is stored. With own id 1000: shortId 888 sets
                // id2 to 888, shortId 0 sets id2 to the player id 1000, and shortId 1000 (equal to
                // the own id) clears id2 to 0. The check reads the session through IJMUserService,
                // but the write goes to playerHolder.
                if (broadcastShortId.playerId == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
                    if (broadcastShortId.shortId != ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
                        if (broadcastShortId.shortId > 0) {
                            playerHolder.getUserInfo().setId2(broadcastShortId.shortId);
                        } else {
                            playerHolder.getUserInfo().setId2(broadcastShortId.playerId);
                        }
                    } else {
                        playerHolder.getUserInfo().setId2(0L);
                    }
                }

                // ModifyGoodAccountEvent is posted for every player id, including other players.
                EventBus.post(new ModifyGoodAccountEvent(broadcastShortId.shortId, broadcastShortId.playerId));
            } else if (msgType == 501003) {
                // The message itself is posted, after a cast to JmBroadcastDeviceDisconnected.
                postEvent((JmUserStatusExt.JmBroadcastDeviceDisconnected) protoReq);
            } else if (msgType == 101020 && protoReq instanceof JmSystemExt.JmUpdateClanNotice) {
                Logger.info(UserServiceConstants.pushTag, "push CLAN_UPDATE");
                JmSystemExt.JmUpdateClanNotice notice = (JmSystemExt.JmUpdateClanNotice) protoReq;
                // The clan id is written into the session without comparing notice.playerId with
                // the own id. The event then carries both values.
                playerHolder.getUserInfo().setClanId(notice.clanId);
                postEvent(new ClanUpdateEvent(notice.playerId, notice.clanId));
            } else if (msgType == 500014 && protoReq instanceof JmUserExt.JmIsChargeToday) {
                Logger.info(UserServiceConstants.pushTag, "push UC_IsChargeToday");
                JmUserExt.JmIsChargeToday isChargeToday = (JmUserExt.JmIsChargeToday) protoReq;
                // The flag is true only when giftIcon is 1; 0 or any other value clears it.
                playerHolder.setChargeToday(isChargeToday.giftIcon == 1);
            } else if (msgType == 500017 && protoReq instanceof JmUserExt.JmUserAuditDetailRes) {
                Logger.info(UserServiceConstants.pushTag, "push UC_AuditDetail");
                JmUserExt.JmUserAuditDetailRes res = (JmUserExt.JmUserAuditDetailRes) protoReq;
                // Each field is copied into the session only when its own status is 0. For
                // example, nickNameStatus 0 with iconStatus 1 updates the name but keeps the
                // current icon.
                if (res.nickNameStatus == 0) {
                    playerHolder.getUserInfo().setName(res.nickName);
                }
                if (res.iconStatus == 0) {
                    playerHolder.getUserInfo().setIcon(res.icon);
                }
                if (res.signStatus == 0) {
                    playerHolder.getUserInfo().setSignature(res.sign);
                }
                if (res.mindStatus == 0) {
                    playerHolder.getUserInfo().setMind(res.mind);
                }
                // The whole audit result is stored whatever the per-field statuses are, so readers
                // can still see fields that were not applied.
                playerHolder.getUserInfo().setUserAuditDetail(res);
                postEvent(new UserAuditDetailChangeEvent());
            } else if (msgType == 500019 && protoReq instanceof JmUserExt.JmBroadcastUpdateFlagsKV) {
                Logger.info(UserServiceConstants.pushTag, "push UC_PlayerFlagsKV");
                JmUserExt.JmBroadcastUpdateFlagsKV res = ((JmUserExt.JmBroadcastUpdateFlagsKV) protoReq);
                // Pushes for other players are dropped: nothing is stored and no event is posted.
                if (res.playerId == playerHolder.getUserInfo().getId()) {
                    // 绑卡审核成功    广播更新自己绑卡
                    if (res.flagKey == 1 && res.flagVal == 3) {
                        // When key 1 arrives with value 3, the bill card status is also set to 3
                        // before the key is stored. A different value for key 1, such as 2, only
                        // goes into the flag map.
                        playerHolder.getUserInfo().getBillPlayerCard().status = 3;
                    }
                    playerHolder.getFlags().getFlagMap().put(res.flagKey, res.flagVal);
                    postEvent(new PlayerFlagsKvChangeEvent());
                }
            } else if (msgType == 501004 && protoReq instanceof JmUserStatusExt.JmBroadcastReportHeartbeat) {
                Logger.info(UserServiceConstants.pushTag, "report heart beat");
                ConnectApi connectApi = ServiceLocator.getService(ConnectApi.class);
                // The server asks for a heartbeat, and the connection layer is told to send one at
                // once.
                connectApi.triggerHeartBeat();
            } else if (msgType == 500022 && protoReq instanceof JmUserExt.SubEventNotice) {
                Logger.debug(UserServiceConstants.pushTag, "收到已订阅用户状态变更广播");
                JmUserExt.SubEventNotice res = ((JmUserExt.SubEventNotice) protoReq);
                // Subscription notices are repackaged as FriendSettingEvent, keeping the player
                // id, event type, and arguments.
                postEvent(new FriendSettingEvent(res.playerId, res.evType, res.evArgs));
            } else if (msgType == 81000 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //视频通话
                Logger.info("JMUserPush", "收到视频通话推送消息:" + protoReq);
                // Each video id maps to one event class: 81000 call, 81003 begin, 81002 end, 81001
                // refuse, 81004 pay, 81005 begin-cost. The audio branches reuse these classes.
                ViewCallEvent event = new ViewCallEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 81003 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //视频通话开始
                Logger.info("JMUserPush", "收到视频通话开始推送消息:" + protoReq);
                ViewCallBeginEvent event = new ViewCallBeginEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 81002 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //视频通话结束
                Logger.info("JMUserPush", "收到视频通话结束推送消息:" + protoReq);
                ViewCallEndEvent event = new ViewCallEndEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 81001 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //视频通话拒绝
                Logger.info("JMUserPush", "收到视频通话拒绝推送消息:" + protoReq);
                ViewCallRefuseEvent event = new ViewCallRefuseEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 81004 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //视频通话结算
                Logger.info("JMUserPush", "收到视频通话结算推送消息:" + protoReq);
                ViewCallPayEvent event = new ViewCallPayEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 81005 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //视频通话开始计费
                Logger.info("JMUserPush", "收到视频通话开始计费推送消息:" + protoReq);
                ViewCallBeginCostEvent event = new ViewCallBeginCostEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            }

            // 音频通话广播
            else if (msgType == 82000 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //音频通话
                Logger.info("JMUserPush", "收到语音通话推送消息:" + protoReq);
                ViewCallEvent event = new ViewCallEvent((JmCallsvcExt.CallToMsg) protoReq);
                // Only this initial audio event is tagged with setcType(2). The audio begin, end,
                // refuse, pay, and cost events below are built exactly like their video
                // counterparts.
                event.setcType(2);//音频通话
                postEvent(event);
            } else if (msgType == 82003 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //音频通话开始
                Logger.info("JMUserPush", "收到语音通话开始推送消息:" + protoReq);
                ViewCallBeginEvent event = new ViewCallBeginEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 82002 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //音频通话结束
                Logger.info("JMUserPush", "收到语音通话结束推送消息:" + protoReq);
                ViewCallEndEvent event = new ViewCallEndEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 82001 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //音频通话拒绝
                Logger.info("JMUserPush", "收到语音通话拒绝推送消息:" + protoReq);
                ViewCallRefuseEvent event = new ViewCallRefuseEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 82004 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //音频通话结算
                Logger.info("JMUserPush", "收到语音通话结算推送消息:" + protoReq);
                ViewCallPayEvent event = new ViewCallPayEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            } else if (msgType == 82005 && protoReq instanceof JmCallsvcExt.CallToMsg) {
                //音频通话开始计费
                Logger.info("JMUserPush", "收到语音通话开始计费推送消息:" + protoReq);
                ViewCallBeginCostEvent event = new ViewCallBeginCostEvent((JmCallsvcExt.CallToMsg) protoReq);
                postEvent(event);
            }

            // 视频通话推送
            else if (msgType == 200205 && protoReq instanceof JmFriendExt.GreetVirtualVideoCall) {
                // 收到虚似视频通话通知
                Logger.info("JMUserPush", "收到虚拟视频通话消息:" + protoReq);
                // The virtual call greeting is wrapped in VirtualVideoCallEvent before posting.
                VirtualVideoCallEvent event = new VirtualVideoCallEvent((JmFriendExt.GreetVirtualVideoCall) protoReq);
                postEvent(event);
            } else if (msgType == 500024 && protoReq instanceof JmUserExt.BroadcastImPaymentNotice) {
                // 收到聊天消息收入
                Logger.info("JMUserPush", "收到聊天收入通知");
                // The chat income notice is posted as the raw proto, so subscribers have to listen
                // for BroadcastImPaymentNotice itself.
                postEvent(protoReq);
            }
            //游戏开始推送
            else if (msgType == 100205 && protoReq instanceof JmRoomExt.ChatGamePushRes) {
                Logger.info("JMUserPush", "收到弹幕游戏开启通知");
                // ChatGamePushRes is wrapped in ChatGameStartEvent.
                postEvent(new ChatGameStartEvent((JmRoomExt.ChatGamePushRes) protoReq));
            }
            //应用内评价
            else if (msgType == 500025 && protoReq instanceof JmUserExt.BroadcastPlayerRatingsNotice) {
                Logger.info("JMUserPush", "应用内评价通知");
                // The rating notice is wrapped in InAppReviewEvent.
                postEvent(new InAppReviewEvent((JmUserExt.BroadcastPlayerRatingsNotice) protoReq));
            }
            //im解锁
            else if (msgType == 500026 && protoReq instanceof JmUserExt.BroadcastImPaymentRel) {
                Logger.info("JMUserPush", "用户im解锁通知");
                JmUserExt.BroadcastImPaymentRel imPaymentRel = (JmUserExt.BroadcastImPaymentRel) protoReq;
                // Only playerId is taken from the payment message; its other fields do not reach
                // subscribers.
                postEvent(new IMUnlockEvent(imPaymentRel.playerId));
            }
            // 当上升VIP发送消息，更新自己数据
            else if (msgType == 100217 && protoReq instanceof JmRoomExt.BroadcastRoomVipLevelUp) {
                JmRoomExt.BroadcastRoomVipLevelUp res = (JmRoomExt.BroadcastRoomVipLevelUp) protoReq;
                // The level is written through the session from IJMUserService, not playerHolder,
                // and only when that session is not null.
                IJMUserService jmUserService = ServiceLocator.getService(IJMUserService.class);
                UserSession playerSession = jmUserService.getUserSession();
                if (playerSession != null) {
                    playerSession.getUserInfo().setVipLevel(res.vipLevel);
                }
                // After the session update, the raw level-up proto is posted.
                postEvent(protoReq);
            } else if (msgType == 100220 && protoReq instanceof JmRoomExt.BroadcastRoomVipLevelDown) {
                JmRoomExt.BroadcastRoomVipLevelDown res = (JmRoomExt.BroadcastRoomVipLevelDown) protoReq;
                IJMUserService jmUserService = ServiceLocator.getService(IJMUserService.class);
                UserSession playerSession = jmUserService.getUserSession();
                if (playerSession != null) {
                    // A level-down only updates the session; nothing is posted from this branch.
                    playerSession.getUserInfo().setVipLevel(res.vipLevel);
                }
            }

            // 任务推送消息
            else if (msgType == 400002 && protoReq instanceof TaskWithJump) {
                Logger.info("JMUserPush", "收到新手任务完成通知---" + "BeginnerTaskFinishNotify");
                // taskType picks both the delay and the dialog priority. Type 1 gets priority 3
                // and no delay. Type 4 gets priority 1 and a 1000 ms delay. Any other type gets
                // priority 1 and no delay.
                int type = ((TaskWithJump) protoReq).task.taskType;
                // 任务类型4延时1秒弹框
                int delaySec = ((TaskWithJump) protoReq).task.taskType == 4 ? 1000 : 0;
                // 新手任务优先级默认1
                int priority = 1;
                // 任务类型1的优先级为3
                if (type == 1) {
                    priority = 3;
                }
                // The delay value goes to postDelayed, which takes milliseconds, so type 4 is
                // queued one second later on the main looper. A delay of 0 takes the direct branch
                // instead.
                if (delaySec != 0) {
                    final int finalPriority = priority;
                    // Final copies let the anonymous Runnable capture the priority and message.
                    final MessageNano finalProtoReq = protoReq;
                    TaskExKt.getMainLooperHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The timestamp is taken when the Runnable runs, so a delayed task is
                            // stamped about one second after the push arrived.
                            DialogManager.addDialogTask(new DialogManager.DialogTask(finalProtoReq, System.currentTimeMillis(), finalPriority));
                        }
                    }, delaySec);
                } else {
                    DialogManager.addDialogTask(new DialogManager.DialogTask(protoReq, System.currentTimeMillis(), priority));
                }
            } else if (msgType == 400003 && protoReq instanceof CheckinTaskDailyNotify) {
                Logger.info("JMUserPush", "收到签到任务每日通知---" + "CheckinTaskDailyNotify");
                // Daily check-in dialogs use priority 2, between new-user type-1 tasks (3) and the
                // other task dialogs (1).
                DialogManager.addDialogTask(new DialogManager.DialogTask(protoReq, System.currentTimeMillis(), 2));
            } else if (msgType == 400004 && protoReq instanceof TaskLink) {
                Logger.info("JMUserPush", "收到每日任务奖励通知---" + "DailyTaskFinishNotify");
                // Daily task rewards go straight in at priority 1, with no delay.
                DialogManager.addDialogTask(new DialogManager.DialogTask(protoReq, System.currentTimeMillis(), 1));
            } else if (msgType == 400005 && protoReq instanceof BadgeInfo) {
                Logger.info("JMUserPush", "收到主播任务奖励通知---" + "AnchorTaskRewardNotify");
                // Anchor badge rewards use the same priority 1 as daily tasks.
                DialogManager.addDialogTask(new DialogManager.DialogTask(protoReq, System.currentTimeMillis(), 1));
            } else if (msgType == 410003 && protoReq instanceof JmCrackEggExt.LuckyGiftPrizeNotice) {
                Logger.info("JMUserPush", "幸运礼物弹框---" + "LuckyGiftPrizeNotice");
                JmCrackEggExt.LuckyGiftPrizeNotice notice = (JmCrackEggExt.LuckyGiftPrizeNotice) protoReq;
                // Only the prize list and gift count go to LuckyGiftRewardManager; the notice
                // object itself is not posted.
                LuckyGiftRewardManager.addLuckyGiftReward(notice.prizes, notice.giftNum);
            } else if (msgType == 101033 && protoReq instanceof JmSystemExt.H5PopupNotice) {
                Logger.info("JMUserPush", "H5弹框---" + "H5PopupNotice");
                JmSystemExt.H5PopupNotice notice = (JmSystemExt.H5PopupNotice) protoReq;
                // TextUtils.isEmpty covers both null and "", so a popup without a jump target does
                // nothing.
                if (!TextUtils.isEmpty(notice.jump)) {
                    RouteHelper.go(notice.jump);
                }
            } else {
                // 发送所有广播
                Logger.info("JMUserPush", "收到广播,cmdId=" + msgType + ", " + protoReq.getClass().getSimpleName());
                // The fallback posts the raw proto, so subscribers have to register for its exact
                // message class.
                postEvent(protoReq);
            }
        }
    }

    /**
     * Handles the 300103 player-effect push. Anything that is not a JmBcPlayerEffect, including
     * null, is ignored. When the push names the logged-in user, the effects are also stored in
     * that user's session.
     */
    public final void updatePlayerEffect(MessageNano msg) {
        if (msg != null && msg instanceof JmAssetsExt.JmBcPlayerEffect) {
            // The session is written only for the own player id, and not at all while playerHolder
            // is null.
            if (playerHolder != null && ((JmAssetsExt.JmBcPlayerEffect) msg).playerId == playerHolder.getUserInfo().getId()) {
                playerHolder.getUserInfo().setEffects(((JmAssetsExt.JmBcPlayerEffect) msg).effect);
                Logger.info(UserServiceConstants.pushTag, "updatePlayerEffect player id = " + ((JmAssetsExt.JmBcPlayerEffect) msg).playerId);
            }
            // Runs for every player id, so the shared map, scene list, and PlayerEffects event
            // also follow other players' effects.
            handlePlayerEffects(((JmAssetsExt.JmBcPlayerEffect) msg).effect, ((JmAssetsExt.JmBcPlayerEffect) msg).playerId);
        }

    }

    /**
     * Every event in this handler goes through EventBus.post, whether through this wrapper or, as
     * in the flag and short-id branches, by calling it directly.
     */
    public final void postEvent(Object object) {
        EventBus.post(object);
    }

    /**
     * Must be called before pushes flow, because the relogin and kick-off branches call this
     * manager.
     */
    public void setEventListener(JMLoginManager eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Must be called before a 101003 system notice arrives, because that branch uses this object's
     * message listener.
     */
    public void setRoomControl(UserServiceImpl roomControl) {
        this.roomControl = roomControl;
    }
}
