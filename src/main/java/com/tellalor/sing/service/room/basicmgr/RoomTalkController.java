/*
 * Builds the room chat feed. It turns chat, dice, dragon-ball, forbid-speak and system broadcasts
 * into JMTalkMessage objects, and it sends chat, dragon-ball and forbid-speak requests from the
 * room handler. Most messages go through storeAndPush, which adds them to the session's message
 * store and then hands them to a TalkMessagePusher that batches bus posts. History notices skip
 * the pusher and are posted at once. The pusher is created in setHandler, so setHandler must be
 * called before any message is pushed. onEnterRoom saves maxOnlineNotice, which the history
 * callback later appends.
 */
package com.tellalor.sing.service.room.basicmgr;

import android.text.TextUtils;

import app.init.AppEnv;
import app.log.Logger;
import app.net.request.RoomRequest2;
import app.service.ServiceLocator;
import app.util.LocaleUtils;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.app.cache.MessageMonitorManager;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.RoomPushManager;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.SafeHandler;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.EventBus;
import org.greenrobot.eventbus.Subscribe;
import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;
import pb.nano.JmSystemExt;
import task.PrioritizedTask;

public class RoomTalkController extends BaseRoomCtrl implements ChatMessageListener {

    public TalkMessagePusher messagePusher;
    public String maxOnlineNotice;

    /**
     * Prefixes the player's name to the content and adds it as a notice with free flag 2. If the
     * mic manager has no player with that id, nothing is added.
     */
    private void addPlayerChatNotice(JmRoomExt.JmBroadcastChat chat, String content) {
        JmRoomExt.JmScenePlayer p = mRoomSession.getMicManager().findPlayer(chat.playerId);
        if (p != null) {
            addNoticeChat(String.format("%s %s", p.name, content), chat.playerId, 2);
        }
    }

    /**
     * Broadcasts about the master's own id are ignored entirely. Type 0 adds a summon notice. Type
     * 1 adds a player chat line from the first three results, so the array needs at least three
     * entries. Any other type adds no text, but a DragonBallEvent is still posted for every type.
     */
    @Subscribe
    public void dragonBoll(JmRoomExt.JmBroadcastDragonBall data) {
        int type = data.type;
        long hitPlayerId = data.id;
        int[] results = data.dragonBall;
        if (hitPlayerId != mRoomSession.getMasterInfo().getId()) {
            if (0 == type) {
                addNoticeChat(data.name + " 召唤龙珠", hitPlayerId, 1);
            } else if (1 == type) {
                addPlayerChat(hitPlayerId, "龙珠" + results[0] + "、" + results[1] + "、" + results[2]);
            }
            EventBus.post(new DragonBallEvent(hitPlayerId, results, type));
        }
    }

    @Override
    public void onSendMessage(JMTalkMessage ms) {
        if (ms == null || ms.getData() == null) return;
        Logger.debug("RoomService_ChairCtrlTag_talkLog", " ms.type= " + ms.getType());
        Logger.infoFormatted("RoomService_ChairCtrlTag_talkLog", " addToLocalChat: msgType: %d", ms.getType());
        storeAndPush(ms);
    }

    /**
     * Stores a type-1 notice and posts it straight away as a single TalkMessageHolder, bypassing
     * the pusher's batching; addNoticeChat builds the same notice but goes through onSendMessage
     * and the pusher.
     */
    public final void addHistoryNoticeChat(String str, long sendId, int freeFlag) {
        JMTalkMessage ms = new JMTalkMessage(sendId);
        ms.setContent(str);
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setFreeFlag(freeFlag);
        ms.setData(talkBean);
        ms.setType(1);
        storeLocalMessage(ms);
        Logger.info("RoomService_ChairCtrlTag_talkLog", "addHistoryNoticeChatAndEvent   cotent====" + ms.getContent() + " send id ====" + ms.getId());
        EventBus.post(new TalkMessageHolder(ms));
    }

    public void addNoticeChat(String str, long sendId, int freeFlag) {
        JMTalkMessage ms = new JMTalkMessage(sendId);
        ms.setContent(str);
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setFreeFlag(freeFlag);
        ms.setData(talkBean);
        ms.setType(1);
        onSendMessage(ms);
    }

    public final void addPlayerChat(long playerId, String content) {
        JMTalkMessage ms = new JMTalkMessage(playerId);
        ms.setContent(content);
        JMTalkBean talkBean = new JMTalkBean();
        // The player must be present in the mic manager. Without a match the name stays empty and
        // the test below drops the message, so nothing is stored or pushed; a found player whose
        // name is an empty string is dropped the same way.
        JmRoomExt.JmScenePlayer p = mRoomSession.getMicManager().findPlayer(playerId);
        if (p != null) {
            talkBean.setName(p.name);
        } else {
            talkBean.setName("");
        }
        if (p != null) {
            ms.setIcon(p.icon);
        }
        if (!"".equals(talkBean.getName())) {
            talkBean.setFreeFlag(2);
            ms.setData(talkBean);
            ms.setType(0);
            storeAndPush(ms);
        }
    }

    /**
     * Same immediate path as addHistoryNoticeChat, but for a message that is already built: it is
     * stored, then posted alone without the pusher's delay.
     */
    public void addToLocalChatWithNoDelay(JMTalkMessage ms) {
        if (ms == null || ms.getData() == null) return;
        Logger.debug("RoomService_ChairCtrlTag_talkLog", "addToLocalChatWithNodelay ms.type= " + ms.getType());
        Logger.info("RoomService_ChairCtrlTag_talkLog", "addToLocalChatWithNodelay cotent====" + ms.getContent() + " send id ====" + ms.getId());
        storeLocalMessage(ms);
        EventBus.post(new TalkMessageHolder(ms));
    }

    /**
     * Converts a chat broadcast into a message, or returns null for an emoji with a positive id,
     * which is shown as an EmojiShowEvent instead of a chat line; every caller must skip null. The
     * options bytes are decoded with the platform default charset and parsed by toBuild, and a
     * bean is created when toBuild left none.
     */
    public final JMTalkMessage buildChatMessage(JmRoomExt.JmBroadcastChat data) {
        JMTalkMessage ms = new JMTalkMessage(data.playerId, data.id2);
        ms.toBuild(new String(data.chat.options));
        JMTalkBean talkMsg = ms.getData();
        if (talkMsg == null) {
            talkMsg = new JMTalkBean();
            ms.setData(talkMsg);
        }

        ms.setContent(data.chat.content);
        ms.setTimestamp(data.atTime);
        ms.setFlags(data.flags);
        ms.setFlags2(data.flags2);
        ms.setName(data.name);
        ms.setIcon(data.headerIcon);
        talkMsg.setWealthLevel(data.wealthLevel);
        talkMsg.setCharmLevel(data.charmLevel);
        talkMsg.setId2(data.id2);
        talkMsg.setNewUser(data.isNewUser);
        talkMsg.setGuildNameplate(data.guildNameplate);
        {
            // With count fixed at 0, this test only asks whether the array is non-empty; a null or
            // empty effects array leaves the bean's effects unset.
            int count = 0;
            JmCommonExt.JmEffect[] effects = data.effect;
            if (effects != null && count < effects.length) {
                talkMsg.setEffects(Arrays.asList(effects));
            }
        }
        {
            int count = 0;
            JmRoomExt.JmBroadcastChat.Medal[] medals = data.medals;
            if (medals != null && count < medals.length) {
                ms.setMedals(Arrays.asList(medals));
            }
        }

        talkMsg.setName(ms.getName());
        talkMsg.vipLevel = data.vipLevel;
        talkMsg.subGuildIcon = data.subGuildMedal;
        // The first-charge mark is the user session's flag test of the message flags against 32L.
        talkMsg.setFirstCharge(ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(ms.getFlags(), 32L));

        // Only chats from the logged-in user bump the persisted chatCount counter. History chats
        // built by onGetNewestChatMessageCallBack pass through here as well, so they are counted
        // too.
        if (ms.getId() == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
            int count = SharedData.getInstance().getInt("chatCount", 0);
            Logger.debug("RoomService_", "日志  聊天次数=" + count);
            SharedData.getInstance().putInt("chatCount", (count + 1));
        }
        // Types 3 and 4 set the message type only when the bean has game-glory text; otherwise the
        // type is left as built. Type 5 with an emoji id of 0 or less falls through and is
        // returned with its type unchanged. Every other type becomes a plain chat, with type 0 and
        // free flag 0.
        if (talkMsg.getType() == 3) {
            if (!TextUtils.isEmpty(talkMsg.getGameGlory()))
                ms.setType(3);
        } else if (talkMsg.getType() == 4) {
            if (!TextUtils.isEmpty(talkMsg.getGameGlory()))
                ms.setType(4);
        } else if (talkMsg.getType() == 5) { // 处理表情信息
            int emojiId = talkMsg.getEmojiId();
            String tipContent = talkMsg.getEmojiDesc();
            Logger.infoFormatted("RoomService_ChairCtrlTag_talkLog", " onChatBackBroadCast emojiId: %d", emojiId);
            if (emojiId > 0) {
                // The event text joins the emoji id and the sender id with '#'; for example, emoji
                // 7 from player 42 gives "7#42".
                EventBus.post(new EmojiShowEvent(emojiId + "#" + ms.getId()));
                if (!TextUtils.isEmpty(tipContent)) {
                    // The tip is added as a notice 2000 ms later on the room handler, and the
                    // sender's name is looked up from the original broadcast at that time.
                    getHandler().postDelayed(() -> {
                        addPlayerChatNotice(data, tipContent);
                    }, 2000);
                }
                return null;
            }
        } else {
            ms.setType(0);
            talkMsg.setFreeFlag(0);
        }

        {
            int count = 0;
            JmCommonExt.JmEffect[] effects = data.effect;
            if (effects != null && count < effects.length) {
                talkMsg.setEffects(Arrays.asList(effects));
            }
        }
        return ms;
    }

    /**
     * Builds the same type-1 notice as addNoticeChat but returns it without storing or pushing, so
     * the caller decides where it goes.
     */
    public final JMTalkMessage createNoticeMessage(String content, long playerId, int freeFlag) {
        JMTalkMessage msg = new JMTalkMessage(playerId);
        msg.setContent(content);
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setFreeFlag(freeFlag);
        msg.setData(talkBean);
        msg.setType(1);
        return msg;
    }

    @Subscribe
    public void onChatBackBroadCast(JmRoomExt.JmBroadcastChat data) {
        Logger.info("RoomService_ChairCtrlTag_talkLog", " onChatBackBroadCast " + data);
        // Broadcast chats are stored before they are queued; a null result, a positive-id emoji,
        // is neither stored nor queued.
        JMTalkMessage ms = buildChatMessage(data);
        if (ms != null) {
            storeLocalMessage(ms);
            enqueueMessage(ms);
        }
    }

    @Override
    public void onEnterRoom(JmRoomExt.JmEnterRoomRes res) {
        super.onEnterRoom(res);
        maxOnlineNotice = res.maxOnlineNotice;
    }

    @Subscribe
    public void onForbidSpeakBack(JmRoomExt.JmBroadcastForbidSpeak data) {
        // Only a broadcast about the current user adds the open-chat or close-chat notice, chosen
        // by ifForbidSpeak and filled with the manager's name. The ForbidSpeakHolder is posted for
        // every broadcast.
        if (mRoomSession.getMasterInfo().isSelfUser(data.playerId)) {
            JMTalkMessage ms = new JMTalkMessage(data.playerId);
            JMTalkBean talkBean = new JMTalkBean();
            if (data.ifForbidSpeak) {
                ms.setContent(AppEnv.getFormattedString(R.string.CloseChat_Notifi, data.managerName));
            } else {
                ms.setContent(AppEnv.getFormattedString(R.string.OpenChat_Notifi, data.managerName));

            }
            ms.setData(talkBean);
            ms.setType(1);
            onSendMessage(ms);
        }
        EventBus.post(new ForbidSpeakHolder(data));
    }

    /**
     * Stores the history list as the pending messages of the new room, ahead of the chat history.
     */
    @Subscribe
    public void onGetNewestChatMessageCallBack(BroadcastChatArray event) {
        // Builds each chat in order, dropping the emoji broadcasts that come back as null.
        JmRoomExt.JmBroadcastChat[] chats = event.getValue();
        List<JMTalkMessage> msgs = new ArrayList<>();
        for (JmRoomExt.JmBroadcastChat data : chats) {
            JMTalkMessage ms = buildChatMessage(data);
            if (ms != null) msgs.add(ms);
        }

        // On a first entry, not a rejoin, notices follow the history: the cover image text with
        // free flag 0, then the description with free flag 3. The max-online notice is added last,
        // only when getSelf() is true and maxOnlineNotice is non-empty, which needs onEnterRoom to
        // have run first.
        if (!mRoomSession.getTicket().isRejoin()) {
            msgs.add(
                    createNoticeMessage(mRoomSession.getRoomInfo().getCoverImage(), mRoomSession.getMasterInfo().getId(), 0)
            );
            msgs.add(
                    createNoticeMessage(mRoomSession.getRoomInfo().getDescription(), mRoomSession.getMasterInfo().getId(), 3)
            );
            if (mRoomSession.getMasterInfo().getSelf() && !TextUtils.isEmpty(maxOnlineNotice)) {
                msgs.add(createMaxOnlineNoticeMessage());
            }
        }
        // Local ids place the current time above six free low bits with the sign bit cleared,
        // since a left shift of 7 followed by an unsigned right shift of 1 equals a left shift of
        // 6. For a time of 1000 the base is 128000 >>> 1 = 64000, and index 2 gives 64002.
        long localBase = System.currentTimeMillis() << 7;
        localBase >>>= 1;
        for (int i = 0; i < msgs.size(); i++) {
            msgs.get(i).setLocalId(String.valueOf((long) i | localBase));
        }
        // The list goes to the pending store of the session taken from RoomComponentProvider and
        // is posted as one TalkMessageList. It does not pass through storeLocalMessage or the
        // pusher.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMessageStore().addPendingMessages(msgs);
        EventBus.post(new TalkMessageList(msgs));
    }

    @Subscribe
    public void onPlayDiceBackBroadCast(JmRoomExt.JmBroadcastPlayDice data) {
        final long playerId = data.playerId;
        final int point = data.point;
        // Only points 0 to 8 are handled. The LongIntPair is posted at once, and the chat line
        // with the point follows 3000 ms later on the room handler.
        if (point >= 0 && point < 9) {
            EventBus.post(new LongIntPair(playerId, point));
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addPlayerChat(playerId, "举牌" + point);
                }
            }, 3000);
        }
    }

    @Subscribe
    public void onSystemNoticeBroadCast(RoomPushManager.RoomPushPayload data) {
        // Code 101002 adds the payload's text as a notice with free flag 1. Code 101028 prefers
        // the Arabic text when the locale language is "ar" and that text is non-empty, skips empty
        // results and uses free flag 6. Other codes are ignored, and each cast relies on the code
        // matching the payload type.
        if (data.getCode() == 101002) { // 系统通知
            Logger.debug("JMTalkCtrl", "JmSystemMsgNotice");
            JmSystemExt.JmSystemMsgNotice msg = (JmSystemExt.JmSystemMsgNotice) data.getPayload();
            addNoticeChat(msg.msg, mRoomSession.getMasterInfo().getId(), 1);
        } else if (data.getCode() == 101028) { // 新版系统通知
            Logger.debug("JMTalkCtrl", "JmNewSystemNotice");
            JmSystemExt.JmNewSystemNotice informNotice = (JmSystemExt.JmNewSystemNotice) data.getPayload();
            String msg;
            if ("ar".equals(LocaleUtils.getLanguage()) && !TextUtils.isEmpty(informNotice.aRMsg)) {
                msg = informNotice.aRMsg;
            } else {
                msg = informNotice.msg;
            }
            if (TextUtils.isEmpty(msg)) return;
            Logger.debug("JMTalkCtrl", msg);
            addNoticeChat(msg, mRoomSession.getMasterInfo().getId(), 6);
        }
    }

    /**
     * Wraps maxOnlineNotice as a type-1 notice with free flag 5 under the master's id, without
     * storing it.
     */
    public final JMTalkMessage createMaxOnlineNoticeMessage() {
        JMTalkMessage msg = new JMTalkMessage(mRoomSession.getMasterInfo().getId());
        Logger.infoMessage("WOOHOO---mMaxOnlineNotice:" + maxOnlineNotice);
        msg.setContent(maxOnlineNotice);
        JMTalkBean maxOnlineNoticeBean = new JMTalkBean();
        maxOnlineNoticeBean.setFreeFlag(5);
        msg.setData(maxOnlineNoticeBean);
        msg.setType(1);
        return msg;
    }

    /**
     * Stores before queuing, so the message is in the session store before the pusher can post it.
     */
    public final void storeAndPush(JMTalkMessage ms) {
        storeLocalMessage(ms);
        enqueueMessage(ms);
    }


    @Override
    public void setHandler(SafeHandler handler) {
        super.setHandler(handler);
        // Each call replaces the pusher with a new one bound to the handler's looper, so queued
        // adds and flushes run on that looper's thread.
        messagePusher = new TalkMessagePusher(handler.getLooper());
    }

    @Override
    public void onMessageCount(int dragType) {
        getHandler().postSafe(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmDragonBallReq dragonBallReq = new JmRoomExt.JmDragonBallReq();
                dragonBallReq.type = dragType;
                Logger.info("RoomService_ChairCtrlTag_talkLog", " showDragonBoll --------- ");
                new RoomRequest2.DragonBallRequest(dragonBallReq) {

                    @Override
                    public void onResponse(JmRoomExt.JmDragonBallRes response, boolean fromCache) {
                        int[] dragonBalls = response.dragonBall;
                        int type = response.type;
                        long id = response.id;
                        int one = dragonBalls[0];
                        int two = dragonBalls[1];
                        int three = dragonBalls[2];
                        if (1 == type) {
                            addPlayerChat(id, "龙珠" + one + "、" + two + "、" + three);
                            mRoomSession.getMasterInfo().setDragonBallCollected(true);
                        } else if (0 == type) {
                            addNoticeChat(response.name + " 召唤龙珠", id, 1);
                            mRoomSession.getMasterInfo().setDragonBallStarted(true);
                            mRoomSession.getMasterInfo().setDragonBallShowing(true);
                            mRoomSession.getMasterInfo().setDragonBallCollected(false);
                        }
                        EventBus.post(new DragonBallEvent(id, dragonBalls, type));
                    }

                    @Override
                    public void onError(DataException error, PrioritizedTask<?, ?> task) {
                        super.onError(error, task);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onChatMessage(long playerId, int time) {
        getHandler().postSafe(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmForbidSpeakReq req = new JmRoomExt.JmForbidSpeakReq();
                req.toPlayerId = playerId;
                req.forbidSpeakTime = time;
                Logger.infoFormatted("RoomService_", "forbidSpeak playerId: %d, forbidTime: %d", playerId, time);
                new RoomRequest2.ForbidSpeakRequest(req) {

                    @Override
                    public void onError(DataException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.infoFormatted("RoomService_", "forbidSpeak fial---erroString：%s", error.toString());
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmForbidSpeakRes param, boolean fromCache) {
                        super.onResponse(param, fromCache);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onTalkMessage(final JMTalkMessage message) {
        getHandler().postSafe(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmChatReq req = new JmRoomExt.JmChatReq();
                req.content = message.getContent();
                req.isPrivate = false;
                req.options = message.getOptions();
                req.quickMsgId = message.quickReplyId;
                Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat --------- ");
                if (SharedData.getInstance().getLong("firstUseQuickReplyRoomTimeKey", 0) == 0) {
                    SharedData.getInstance().putLong("firstUseQuickReplyRoomTimeKey", System.currentTimeMillis());
                }
                new RoomRequest2.SendChatRequest(req) {

                    @Override
                    public void onResponse(JmRoomExt.JmChatRes param, boolean fromCache) {
                        super.onResponse(param, fromCache);
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success ");
                        Logger.info("RoomService_ChairCtrlTag_talkLog", " sendChat ---------success " + Thread.currentThread().getName());
                        MessageMonitorManager.cacheRoomChatMessageToDB(message.getContent());
                    }

                    @Override
                    public void onError(DataException error, boolean fromCache) {
                        super.onError(error, fromCache);
                        Logger.infoFormatted("RoomService_ChairCtrlTag_talkLog", " sendChat ----error: %s", error.toString());
                        EventBus.post(new ErrorInfo(error.getErrorCode(), error.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Tips go through the batched notice path with free flag 1.
     */
    @Override
    public void onTipShown(String tip) {
        addNoticeChat(tip, mRoomSession.getMasterInfo().getId(), 1);
    }

    @Override
    public void onNotice(String notice) {
        addHistoryNoticeChat(notice, mRoomSession.getMasterInfo().getId(), 0);
    }

    /**
     * Writes to the message store of mRoomSession, not to the RoomComponentProvider session that
     * receives pending history.
     */
    public void storeLocalMessage(JMTalkMessage message) {
        mRoomSession.getMessageStore().addMessage(message);
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
    }

    @Subscribe
    public void onMicFaceMessage(final JmRoomExt.MicFaceMessage data) {
        Logger.info("RoomService_ChairCtrlTag_talkLog", " onMicFaceMessage " + data);
    }

    public final void enqueueMessage(JMTalkMessage message) {
        messagePusher.sendMessage(message);
    }
}
