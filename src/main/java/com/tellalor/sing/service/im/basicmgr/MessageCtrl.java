/*
 * Wraps the WhaleImSdk IM service and a few FriendExtCall server requests behind the
 * ImMessageSender operations. Most methods build or pass an IMMessage, subscribe a
 * NoProgressCallback to the SDK call, and relay onBefore, onSuccess and onError to an optional
 * caller callback. Where screens must refresh, they also post ImPayloads events on the EventBus.
 * Custom messages carry a Gson-serialized bean as element bytes plus a desc tag, and
 * sendCustomElement, sendCustomMessage, sendIMMessage and sendMessage form the shared sending
 * path. A listener registered in the constructor turns incoming and revoked messages into EventBus
 * events and runs the reply-for-diamonds tip check, whose limits live in SharedData counters.
 * State shared across calls is the injected FriendCache and the sender-id set that isBlocked
 * fills.
 */
package com.tellalor.sing.service.im.basicmgr;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.interfaces.beans.IMBaseElement;
import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupTipsElem;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMPushInfo;
import com.tellalor.sdk.im.interfaces.beans.IMTextElement;
import com.tellalor.sing.app.im.bean.TIMCloudCustomData;
import com.tellalor.sing.app.im.ui.message.Callback2;
import com.tellalor.sing.service.im.bean.JMFriendItem;
import com.tellalor.sing.service.im.bean.JXMessage;
import com.tellalor.sing.service.im.bean.PayImageMsgDataBean;
import com.tellalor.sing.service.im.bean.PayVideoMsgDataBean;
import com.tellalor.sing.service.im.imElem.GroupChatInviteBean;
import com.tellalor.sing.service.im.imElem.GroupChatInviteCloudCustomData;
import com.tellalor.sing.service.im.imElem.GuildInviteBean;
import com.tellalor.sing.service.im.imElem.JMBroadcastGreet;
import com.tellalor.sing.service.im.imElem.JMFollowBean;
import com.tellalor.sing.service.im.imElem.RoomInviteBean;
import com.tellalor.sing.service.im.imElem.SudgameInviteBean;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.JsonUtils;
import com.dravivo.common.R;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.IUserProfile;
import callback.NoProgressCallback;
import event.EventBus;
import app.im.payload.ImPayloads;
import app.im.FriendCache;
import imcallback.ImSendCallback;
import imcallback.ListCallback;
import imcallback.ReadStatusCallback;
import im.IMSdkApi;
import app.log.Logger;
import app.net.request.FriendExtCall;
import app.init.AppEnv;
import app.service.ServiceLocator;
import toast.ToastUtil;

import pb.nano.JmFriendExt;

public class MessageCtrl implements ImMessageSender {

    public static final String TAG = "c";
    /**
     * Source of the black list that isBlocked checks first; it is supplied by the constructor.
     */
    public FriendCache friendCache;
    /**
     * Remembers senders that isBlocked has already matched through the local message table, so
     * later checks for them skip the SQL query; entries are only ever added.
     */
    public Set<Long> paidTipSenderIds;

    /**
     * Registers the SDK message listener before paidTipSenderIds is assigned; none of the
     * listener's shown paths read that set, so the order does not affect it.
     */
    public MessageCtrl(FriendCache mCache) {
        friendCache = mCache;
        registerMessageListener();

        paidTipSenderIds = new HashSet<>();
    }

    /**
     * Records that one reply-for-diamonds tip was shown. The device-wide counter stops at 3 and
     * the counter keyed by sessionKey stops at 1, the same limits tryCheckPaidMessage reads back.
     * Example: with the global count at 2 and a new session, the counts become 3 and 1, and every
     * later check returns early.
     */
    public void cacheReplyGainDiamondCount(String sessionKey) {
        int count = SharedData.getInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT", 0);
        Logger.debug(TAG, "cacheReplyMsgGainDiamondCount count=" + count);
        if (count < 3)
            SharedData.getInstance().putInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT", count + 1);

        // The per-session key is the global key name with sessionKey appended, so each session
        // gets its own counter in SharedData.
        int count2 = SharedData.getInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT" + sessionKey, 0);
        if (count2 < 1)
            SharedData.getInstance().putInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT" + sessionKey, count2 + 1);

    }

    /**
     * Puts the element into a fresh IMMessage and hands it to sendIMMessage; no custom data or
     * push info is set on this path.
     */
    public final void sendCustomMessage(long friendId, IMCustomElement element, final JXMessage message, final boolean forceClear, final ImSendCallback callback) {
        IMMessage imMessage = new IMMessage();
        imMessage.setElement(element);
        sendIMMessage(friendId, imMessage, callback);
    }

    /**
     * Sends to friendId with an empty sender, priority 0 and onlineUserOnly false, the same
     * arguments sendMessage receives from sendTextMessage. Each SDK event is relayed to the
     * callback only when one is given.
     */
    public final void sendIMMessage(long friendId, final IMMessage imMessage, final ImSendCallback callback) {
        WhaleImSdk.getImService().sendCustomMessage(imMessage, String.valueOf(friendId), "", 0, false)
                .subscribe(new NoProgressCallback<IMMessage>() {
                    @Override
                    public void onSuccess(IMMessage o) {
                        Logger.debug("WOOHOO_IM", "sendMessage success");
                        if (callback != null) {
                            callback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.info("WOOHOO_IM", "send message failed. code: " + errCode + " errorMsg: " + errDesc);
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }

                    // onBefore fires before the SDK finishes sending, so the caller can show the
                    // message while it is still pending.
                    @Override
                    public void onBefore(IMMessage data) {
                        if (callback != null) {
                            callback.onSendBefore(data);
                        }
                    }
                });
    }

    /**
     * Asks the server for social unread data through SocialUnReadCall and passes the raw response
     * to the callback. Errors report the code and message with a null third argument, because
     * there is no conversation object here.
     */
    @Override
    public void bindAdapter(final Callback2 callback) {
        JmFriendExt.SocialUnReadReq req = new JmFriendExt.SocialUnReadReq();
        new FriendExtCall.SocialUnReadCall(req) {
            @Override
            public void onError(DataException e, boolean local) {
                // The base class handling runs before the caller's callback and the log line.
                super.onError(e, local);
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage(), null);
                }
                Logger.error("WOOHOO_IM", "getSocialUnRead failed. code: " + e.getErrorCode() + " errorMsg: " + e.getMessage());
            }

            @Override
            public void onResponse(JmFriendExt.SocialUnReadRes socialUnReadRes, boolean fromCache) {
                if (callback != null) {
                    callback.onSuccess(socialUnReadRes);
                }
            }
        }.execute();
    }

    /**
     * Serializes the bean with Gson and sends it as a custom element tagged "PayImage".
     * cloudCustomInfo rides along as the message's custom data, which is where tryCheckPaidMessage
     * later looks for payment_info.
     */
    @Override
    public void sendPayImage(long userId, PayImageMsgDataBean dataBean, String cloudCustomInfo, @Nullable ImSendCallback callback) {
        Gson gson = new Gson();
        String data = gson.toJson(dataBean);
        IMCustomElement ce = new IMCustomElement();
        // getBytes() with no argument encodes the JSON in the platform default charset.
        ce.setData(data.getBytes());
        ce.setDesc("PayImage");
        IMMessage imMessage = new IMMessage();
        imMessage.setElement(ce);
        imMessage.setCustomData(cloudCustomInfo);
        sendIMMessage(userId, imMessage, callback);
    }

    /**
     * Same as sendPayImage, except the desc tag is "PayVideo".
     */
    @Override
    public void sendPayVideo(long userId, PayVideoMsgDataBean dataBean, String cloudCustomInfo, final @Nullable ImSendCallback callback) {
        Gson gson = new Gson();
        String data = gson.toJson(dataBean);
        IMCustomElement ce = new IMCustomElement();
        ce.setData(data.getBytes());
        ce.setDesc("PayVideo");
        IMMessage imMessage = new IMMessage();
        imMessage.setElement(ce);
        imMessage.setCustomData(cloudCustomInfo);
        sendIMMessage(userId, imMessage, callback);
    }

    /**
     * Sends a JMBroadcastGreet share card. Type 5 and desc "5" are kept in step. roomId fills both
     * the room and the play id fields.
     */
    @Override
    public void sendShareMessage(final long userId, String content, long roomId, String playName, @Nullable final ImSendCallback callback) {
        IMCustomElement customElement;
        final long friendId = userId;
        long myId = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        JMBroadcastGreet broadcastGreet = new JMBroadcastGreet();
        broadcastGreet.setType(5);
        broadcastGreet.setRoomId(roomId);
        broadcastGreet.setPlayId(roomId);
        broadcastGreet.setPlayName(playName);
        broadcastGreet.setContent(content);
        Gson gson = new Gson();
        String data = gson.toJson(broadcastGreet);
        customElement = new IMCustomElement();
        customElement.setData(data.getBytes());
        customElement.setDesc("5");
        // The JXMessage built here goes down through sendCustomElement, but only friendId, the
        // element and the callback reach the SDK call in sendIMMessage.
        JXMessage msg = new JXMessage(myId);
        msg.setContent(content);
        msg.setFriendId((int) friendId);
        sendCustomElement(friendId, customElement, msg, callback);
    }

    /**
     * Sends a type-9 follow notice whose content is message.msg, with desc "9".
     * handleFollowMessage looks for that desc to avoid sending the notice twice. forceClear is
     * true and the callback is null, so neither the success nor the failure of this send is
     * reported.
     */
    public final void sendFollowMessage(final JmFriendExt.JmFollowImMessage message) {
        long myUserId = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        JMFollowBean followBean = new JMFollowBean();
        followBean.setType(9);
        followBean.setContent(message.msg);
        Gson gson = new Gson();
        String data = gson.toJson(followBean);
        IMCustomElement ce = new IMCustomElement();
        ce.setData(data.getBytes());
        ce.setDesc("9");
        final JXMessage msg = new JXMessage(myUserId);
        msg.setContent(data);
        msg.setFriendId(message.toPlayerId);
        sendCustomMessage(message.toPlayerId, ce, msg, true, null);
    }

    /**
     * Returns true in four cases. The sender may be on the FriendCache black list. The current
     * user's wealth or charm level may be 3 or more. The sender may already be in
     * paidTipSenderIds. Finally, the local IMMessage table may hold any row from fromId to the
     * current account. Only that last, query-based case adds the sender to the cache.
     */
    @Override
    public boolean isBlocked(long fromId) {
        Map<Long, JMFriendItem> blackMap = friendCache.getBlackList();
        // A null black list counts as empty instead of throwing.
        boolean result = (blackMap != null) && blackMap.containsKey(fromId);
        if (result) {
            return true;
        }
        IUserProfile userProfile = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile();
        // Example: a user with wealth level 3 gets true for every fromId, without the black list
        // hit and before any database work.
        if (userProfile.getWealthLevel() >= 3 || userProfile.getCharmLevel() >= 3 || paidTipSenderIds.contains(fromId)) {
            return true;
        }
        long selfId = getCurrentUserId();
        // The query filters on formId, toId and accountId, with the current user as both receiver
        // and account, so it only counts messages stored for this account.
        Cursor cur1 = DKerry.sql().query("select id from IMMessage  where formId=? AND toId=? AND accountId=? ",
                "" + fromId, "" + selfId, "" + selfId);
        int sentCount = cur1.getCount();
        // The cursor is closed before branching, so both return paths release it.
        cur1.close();
        if (sentCount > 0) {
            paidTipSenderIds.add(fromId);
            return true;
        }
        return false;
    }

    /**
     * Adds the current user to the group through AddGroupMemberCall. A groupId that is not all
     * digits returns at once and calls the callback neither way.
     */
    @Override
    public void sendSystemNotice(String groupId, String content, @Nullable final ReadStatusCallback callback) {
        if (!TextUtils.isDigitsOnly(groupId)) {
            return;
        }
        JmFriendExt.AddGroupMemberReq req = new JmFriendExt.AddGroupMemberReq();
        // Long.parseLong on the digit-only string gives the numeric group id the request needs.
        req.groupId = Long.parseLong(groupId);
        req.playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        new FriendExtCall.AddGroupMemberCall(req) {
            @Override
            public void onResponse(JmFriendExt.AddGroupMemberRes res, boolean fromCache) {
                // super.onResponse runs before the log line and the caller's callback.
                super.onResponse(res, fromCache);
                Logger.debug(TAG, "joinGroup onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(DataException error, boolean local) {
                super.onError(error, local);
                Logger.error(TAG, "joinGroup onError, code=" + error.getErrorCode() + ", errorMessage=" + error.getMessage());
                if (callback != null) {
                    callback.onError(error.getErrorCode(), error.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Inserts imMessage into the local store for sessionId, attributed to sender, without sending
     * it over the network.
     */
    public void sendLocalMessage(final IMMessage imMessage, String sessionId, String sender, @Nullable final ReadStatusCallback callback) {
        WhaleImSdk.getImService().insertMessage(imMessage, sessionId, sender).subscribe(new NoProgressCallback<IMMessage>() {
            @Override
            public void onError(int errCode, String errDesc) {
                if (callback != null) {
                    callback.onError(errCode, errDesc);
                }
                Logger.error(TAG, "sendLocalMessage---插入本地消息失败");
            }

            @Override
            public void onSuccess(IMMessage data) {
                if (callback != null) {
                    // The caller's callback runs before PendingMessageHolder is posted, so work
                    // done in onSuccess is finished before EventBus subscribers get the inserted
                    // message.
                    callback.onSuccess();
                }
                EventBus.post(new ImPayloads.PendingMessageHolder(data));
                Logger.debug(TAG, "sendLocalMessage---插入本地消息成功");
            }
        });
    }

    /**
     * Clears the unread count of the conversation whose id is userId. On success it posts
     * EmptyPayloadP so listeners can refresh; imMessage plays no part in the request.
     */
    @Override
    public void sendMessageWithCallback(final long userId, final IMMessage imMessage, final ReadStatusCallback callback) {
        WhaleImSdk.getImService().clearConversationUnread(String.valueOf(userId))
                .subscribe(new NoProgressCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        EventBus.post(new ImPayloads.EmptyPayloadP());
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }
                });
    }

    /**
     * Loads the conversation for userId and posts its draft as a TextHolder when the draft is
     * non-empty, so an input box can restore it. Failures are ignored.
     */
    @Override
    public void markConversationRead(long userId) {
        WhaleImSdk.getImService().getConversation(String.valueOf(userId)).subscribe(new NoProgressCallback<IMConversation>() {
            @Override
            public void onSuccess(IMConversation imConversation) {
                String content = imConversation.getDraft();
                if (!TextUtils.isEmpty(content)) {
                    EventBus.post(new ImPayloads.TextHolder(content));
                }
            }

            @Override
            public void onError(int code, String errMsg) {

            }

        });
    }

    /**
     * Fetches history for sessionId starting from lastMsgSeq and firstMsg through
     * getHistoryMessages, and passes the list through unchanged.
     */
    @Override
    public void loadHistoryMessages(String sessionId, int lastMsgSeq, IMMessage firstMsg, @NonNull final ListCallback<List<IMMessage>> callback) {
        WhaleImSdk.getImService().getHistoryMessages(sessionId, lastMsgSeq, firstMsg)
                .subscribe(new NoProgressCallback<List<IMMessage>>() {

                    @Override
                    public void onSuccess(List<IMMessage> data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.errorFormatted("WOOHOO_IM", "MessageCtrl getGroupHistoryMessageList error : code = %d s = %s", errCode, errDesc);
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }

                });
    }

    /**
     * Same relay as loadHistoryMessages, but through getRoamMessages. handleFollowMessage calls it
     * with lastMsgSeq 20 and a null first message.
     */
    @Override
    public void loadNewerMessages(String sessionId, int lastMsgSeq, IMMessage firstFriendMsg, @NonNull final ListCallback<List<IMMessage>> callback) {
        WhaleImSdk.getImService().getRoamMessages(sessionId, lastMsgSeq, firstFriendMsg)
                .subscribe(new NoProgressCallback<List<IMMessage>>() {

                    @Override
                    public void onSuccess(List<IMMessage> imMessages) {
                        if (callback != null) {
                            callback.onSuccess(imMessages);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.errorFormatted("WOOHOO_IM", "MessageCtrl getC2CHistoryMessageList error : code = %d s = %s", errCode, errDesc);
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }

                });
    }

    /**
     * Adds a local "reply to gain diamonds" tip under a received message that carries payment info
     * with is_get_diamond set. It does nothing for null or self-sent messages, once the
     * device-wide counter reaches 3, or once this session's counter reaches 1. Example: with the
     * global count at 1 and a session count of 0, a qualifying message inserts the tip, and
     * cacheReplyGainDiamondCount then raises the counts to 2 and 1.
     */
    public final void tryCheckPaidMessage(final IMMessage message) {
        if ((message == null || message.isSelf())) {
            Logger.info(TAG, "tryCheckPaidMessage---isMessageSender:" + (message != null && message.isSelf())
                    + ", 不需要添加提示消息");
            return;
        }
        Logger.debug(TAG, "tryCheckPaidMessage---isMessageSender:" + message.isSelf() + ", 需要添加提示消息");

//        获取缓存count(不同会话)
        int count = SharedData.getInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT", 0);

        // This counter is shared across all sessions and is only raised after a tip is inserted
        // successfully.
        if (count >= 3) {
            Logger.info(TAG, "tryCheckPaidMessage count >= 3,单个设备最多提示三次, 已经提醒三次了。");
            return;
        }

//        获取此会话缓存count
        int count2 = SharedData.getInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT" + message.getSummaryText(), 0);
        // The session part of the key is the message's summary text, the same value later passed
        // to cacheReplyGainDiamondCount, so read and write use one key.
        if (count2 >= 1) {
            Logger.info(TAG, "tryCheckPaidMessage count2 >= 1,单个会话最多提示一次, 已经提醒过一次了。");
            return;
        }

        String cloudCustomInfo = message.getCustomData();
        Logger.debug(TAG, "tryCheckPaidMessage cloudCustomData:" + cloudCustomInfo);
        // Both substring tests must pass before the JSON is parsed, so messages without these
        // fields skip Gson entirely.
        if (!TextUtils.isEmpty(cloudCustomInfo)
                && cloudCustomInfo.contains("payment_info")
                && cloudCustomInfo.contains("is_get_diamond")
                ) {
            TIMCloudCustomData customData = null;
            // A parse failure is logged and leaves customData null, which makes the next check
            // skip the tip instead of throwing out of the listener.
            try {
                customData = JsonUtils.fromJson(cloudCustomInfo, TIMCloudCustomData.class);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
            if (customData != null && customData.getPayment_info() != null && customData.getPayment_info().is_get_diamond()) {

                // The tip is a custom message whose bytes are the localized ReplyMessageDiamond2
                // string, tagged "REPLY_GAIN_DIAMOND_LOCAL" so it can be told apart from network
                // messages.
                IMMessage imMessage = IMMessage.createCustom(
                        AppEnv.getString(R.string.ReplyMessageDiamond2).getBytes(),
                        "REPLY_GAIN_DIAMOND_LOCAL",
                        null
                );
                // Inserted into the session from getSummary() with getSummaryText() as the sender.
                // Counters only move in onSuccess, so a failed insert leaves the limits untouched
                // and a later message can try again.
                sendLocalMessage(imMessage, message.getSummary(), message.getSummaryText(), new ReadStatusCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.debug(TAG, "tryCheckPaidMessage onSuccess---发送[回复消息得钻石]提示本地消息成功");
                        cacheReplyGainDiamondCount(message.getSummaryText());
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.debug(TAG, "tryCheckPaidMessage onError---发送[回复消息得钻石]提示本地消息失败");
                    }
                });
            }
        }
    }

    /**
     * Deletes the message through the SDK and shows a done or failed toast; there is no caller
     * callback.
     */
    @Override
    public void recallMessage(IMMessage message) {
        WhaleImSdk.getImService().deleteMessage(message)
                .subscribe(new NoProgressCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Logger.info("WOOHOO_IM", "deleteMessage onSuccess");
                        ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done));
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed));
                        Logger.info("WOOHOO_IM", "deleteMessage failed. code: " + errCode + " errorMsg: " + errDesc);
                    }
                });
    }

    /**
     * Calls dismissGroup on the IM service with the given id. On success the callback gets null as
     * its message, so receivers must accept a null IMMessage here.
     */
    @Override
    public void sendGreeting(String userId, final ImSendCallback callback) {
        WhaleImSdk.getImService().dismissGroup(userId)
                .subscribe(new NoProgressCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean b) {
                        Logger.info("WOOHOO_IM", "deleteLocalMessage onSuccess");
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.info("WOOHOO_IM", "deleteLocalMessage failed. code: " + errCode + " errorMsg: " + errDesc);
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }
                });
    }

    /**
     * Passes message and the user id to queryMessage and relays the IMMessage it returns.
     */
    @Override
    public void sendImageMessage(final long userId, final String message, @Nullable final ImSendCallback callback) {
        WhaleImSdk.getImService().queryMessage(message, String.valueOf(userId)).subscribe(new NoProgressCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage imMessage) {
                Logger.debug("WOOHOO_IM", "sendTextMsg ok");
                if (callback != null) {
                    callback.onSuccess(imMessage);
                }
            }

            @Override
            public void onError(int errCode, String errDesc) {
                Logger.info("WOOHOO_IM", "sendTextMsg failed. code: " + errCode + " errmsg: " + errDesc);
                if (callback != null) {
                    callback.onError(errCode, errDesc);
                }
            }
        });
    }

    /**
     * Sends msg to id with an empty sender, priority 0 and online delivery not required.
     */
    @Override
    public void sendTextMessage(String id, IMMessage msg, @Nullable ImSendCallback callback) {
        sendMessage(String.valueOf(id), "", 0, false, msg, callback);
    }

    /**
     * Calls removeFriend on the IM service for userId. On success it notifies the callback and
     * then posts EmptyPayloadP so lists can refresh.
     */
    @Override
    public void queryUserProfile(String userId, final ReadStatusCallback callback) {
        WhaleImSdk.getImService().removeFriend(userId)
                .subscribe(new NoProgressCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        EventBus.post(new ImPayloads.EmptyPayloadP());
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }

                });
    }

    /**
     * The common send path. id, sender, priority and onlineUserOnly are forwarded in that order to
     * sendCustomMessage, and every SDK event is relayed when a callback is given.
     */
    public void sendMessage(String id, String sender, int priority, boolean onlineUserOnly, IMMessage msg, @Nullable final ImSendCallback callback) {
        WhaleImSdk.getImService().sendCustomMessage(msg, id, sender, priority, onlineUserOnly)
                .subscribe(new NoProgressCallback<IMMessage>() {
                    @Override
                    public void onSuccess(IMMessage o) {
                        Logger.debug("WOOHOO_IM", "sendMessage success");
                        if (callback != null) {
                            callback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.info("WOOHOO_IM", "send message failed. code: " + errCode + " errmsg: " + errDesc);
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }

                    @Override
                    public void onBefore(IMMessage data) {
                        if (callback != null) {
                            callback.onSendBefore(data);
                        }
                    }

                });
    }

    /**
     * Calls dismissGroup with the conversation's id and reports back with the same conversation
     * object. A null conversation returns without calling the callback.
     */
    @Override
    public void bindConversationAdapter(final IMConversation conversation, final Callback2 callback) {
        if (conversation == null) {
            return;
        }
        WhaleImSdk.getImService().dismissGroup(conversation.getConversationId()).subscribe(new NoProgressCallback<Boolean>() {
            @Override
            public void onError(int errCode, String errDesc) {
                Logger.errorFormatted("WOOHOO_IM", "MessageCtrl removeConversation onError :conversationId =%s, code = %d errorMsg = %s",
                        conversation.getConversationId(), errCode, errDesc);
                if (callback != null) {
                    callback.onError(errCode, errDesc, conversation);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                Logger.info("WOOHOO_IM", "MessageCtrl removeConversation onSuccess");
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }
        });
    }

    /**
     * Sends two separate messages to roomId. The first is an optional plain-text greeting whose
     * result is not reported. The second is the GuildInvite custom element, whose result goes to
     * callback. The greeting is started first, but the code does not wait for it.
     */
    @Override
    public void sendGuildInvite(long roomId, GuildInviteBean customBean, String content, @Nullable ImSendCallback callback) {
        if (!TextUtils.isEmpty(content)) {
            IMMessage greetingMsg = IMMessage.createText(content);

            sendTextMessage("" + roomId, greetingMsg, null);
        }

        Gson gson = new Gson();
        String data = gson.toJson(customBean);
        IMCustomElement ce = new IMCustomElement();
        ce.setData(data.getBytes());
        ce.setDesc("GuildInvite");

        sendCustomElement(roomId, ce, null, callback);
    }

    /**
     * Like sendGuildInvite, but the invite is tagged "GroupInvite" and carries
     * GroupChatInviteCloudCustomData(false) as JSON custom data. It goes straight to the SDK with
     * the same arguments sendIMMessage would use.
     */
    @Override
    public void sendGroupChatInvite(long roomId, GroupChatInviteBean customBean, String content, @Nullable ImSendCallback callback) {
        if (!TextUtils.isEmpty(content)) {
            IMMessage greetingMsg = IMMessage.createText(content);
            sendTextMessage("" + roomId, greetingMsg, null);
        }

        Gson gson = new Gson();
        GroupChatInviteCloudCustomData customData = new GroupChatInviteCloudCustomData(false);
        String data = gson.toJson(customBean);
        IMCustomElement ce = new IMCustomElement();
        ce.setData(data.getBytes());
        ce.setDesc("GroupInvite");

        IMMessage imMessage = new IMMessage();
        imMessage.setElement(ce);
        imMessage.setCustomData(gson.toJson(customData));

        WhaleImSdk.getImService().sendCustomMessage(imMessage, String.valueOf(roomId), "", 0, false)
                .subscribe(new NoProgressCallback<IMMessage>() {

                    @Override
                    public void onSuccess(IMMessage o) {
                        Logger.debug("WOOHOO_IM", "sendMessage success");
                        if (callback != null) {
                            callback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        Logger.info("WOOHOO_IM", "send message failed. code: " + errCode + " errorMsg: " + errDesc);
                        if (callback != null) {
                            callback.onError(errCode, errDesc);
                        }
                    }

                    @Override
                    public void onBefore(IMMessage data) {
                        if (callback != null) {
                            callback.onSendBefore(data);
                        }
                    }

                });
    }

    /**
     * Unlike sendTextMessage, id goes into the sender slot of sendMessage and the receiver slot is
     * empty.
     */
    @Override
    public void sendMessageToPeer(String id, IMMessage msg, @Nullable ImSendCallback callback) {
        sendMessage("", id, 0, false, msg, callback);
    }

    /**
     * Sends the Gson form of the bean as a custom element tagged "InviteRoomGame".
     */
    @Override
    public void sendSudgameInvite(long userId, SudgameInviteBean customBean, @Nullable ImSendCallback callback) {
        Gson gson = new Gson();
        String data = gson.toJson(customBean);
        IMCustomElement ce = new IMCustomElement();
        ce.setData(data.getBytes());
        ce.setDesc("InviteRoomGame");

        sendCustomElement(userId, ce, null, callback);
    }

    /**
     * Replaces the message's push info with a fresh IMPushInfo and sends with onlineUserOnly true.
     */
    @Override
    public void sendOnlineMessage(String id, IMMessage msg, @Nullable ImSendCallback callback) {
        msg.setPushInfo(new IMPushInfo());
        sendMessage(String.valueOf(id), "", 0, true, msg, callback);
    }

    /**
     * Sends with forceClear false; sendFollowMessage is the only caller shown that passes true.
     */
    public final void sendCustomElement(long friendId, IMCustomElement customElement, JXMessage msg, ImSendCallback callback) {
        sendCustomMessage(friendId, customElement, msg, false, callback);
    }

    /**
     * Passes the message with conversationId and roomId to the SDK's updateMessage, and relays
     * onBefore, onSuccess and onError.
     */
    @Override
    public void sendLocalGroupMessage(String conversationId, String roomId, IMMessage imMessage, @Nullable final ImSendCallback callback) {
        WhaleImSdk.getImService().updateMessage(imMessage, conversationId, roomId).subscribe(new NoProgressCallback<IMMessage>() {


            @Override
            public void onError(int errCode, String errDesc) {
                Logger.info("WOOHOO_IM", "sendLocalGroupMessage failed. code: " + errCode + " errmsg: " + errDesc);
                if (callback != null) {
                    callback.onError(errCode, errDesc);
                }
            }

            @Override
            public void onSuccess(IMMessage message) {
                Logger.debug("WOOHOO_IM", "sendLocalGroupMessage success");
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onBefore(IMMessage data) {
                if (callback != null) {
                    callback.onSendBefore(data);
                }
            }

        });
    }

    /**
     * Clears the local history of the one-to-one conversation with userId.
     */
    @Override
    public void clearMessages(String userId, final ListCallback<Boolean> callback) {
        // callback is used without a null check, so callers must pass one.
        WhaleImSdk.getImService().clearHistoryMessages(userId).subscribe(new NoProgressCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int errCode, String errDesc) {
                callback.onError(errCode, errDesc);
            }
        });
    }

    /**
     * Deletes, from the local IMMessage table, the row whose id equals accountId; no SDK call is
     * made.
     */
    @Override
    public void deleteConversation(long accountId) {
        DKerry.sql().delete("IMMessage", "id = ?", "" + accountId);
    }

    /**
     * Sets type 1 on the caller's bean before serializing it, so the passed object is changed. It
     * is sent with desc "ShareRoom".
     */
    @Override
    public void sendRoomInvite(long userId, RoomInviteBean imgMsg, @Nullable ImSendCallback callback) {
        long myId = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        imgMsg.setType(1);
        String gson = new Gson().toJson(imgMsg);
        IMCustomElement customElement = new IMCustomElement();
        customElement.setData(gson.getBytes());
        customElement.setDesc("ShareRoom");
        sendCustomElement(userId, customElement, null, callback);
    }

    /**
     * Needs a message whose element is an IMTextElement; any other element type makes the cast
     * throw ClassCastException. A null message or null element does nothing. The text goes to the
     * SDK's markConversationRead for accountId, and the result is ignored.
     */
    @Override
    public void resendMessage(long accountId, IMMessage message) {
        if (message != null && message.getElement() != null) {
            IMTextElement textElement = (IMTextElement) message.getElement();
            WhaleImSdk.getImService().markConversationRead(String.valueOf(accountId), textElement.getText()).subscribe(new NoProgressCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {

                }

                @Override
                public void onError(int errCode, String errDesc) {

                }
            });
        }
    }

    /**
     * Adds one SDK listener. It handles received messages and revoked messages and ignores
     * conversation-read notices. Called from the constructor.
     */
    public final void registerMessageListener() {
        WhaleImSdk.getImService().addMessageListener(new IMSdkApi.MessageListener() {

            @Override
            public void onMessageReceived(IMMessage imMessage) {

                // An empty extraInfo is filled with the summary text, so later consumers always
                // find a value there.
                if (TextUtils.isEmpty(imMessage.getExtraInfo())) {
                    imMessage.setExtraInfo(imMessage.getSummaryText());
                }

                Logger.info(TAG, "onRecvNewMessage, senderId:" + imMessage.getSummaryText()
                        + ", groupId=" + imMessage.getText()
                        + ", cloudCustomData:" + imMessage.getCustomData());

                // A non-empty getText() marks a group message here. Otherwise the message is
                // treated as one-to-one, provided its display text is all digits.
                if (!TextUtils.isEmpty(imMessage.getText())) {
                    Logger.debug(TAG, "onRecvNewMessage---群聊消息");

                    IMBaseElement baseElement = imMessage.getElement();
                    if (baseElement instanceof IMGroupTipsElem) {
                        IMGroupTipsElem groupTipsElem = (IMGroupTipsElem) baseElement;
                        // For tips of type 1, each listed member gets a SharedData flag keyed by
                        // the operator id and the member's remark, stored as false. When a remark
                        // equals the current user's id, a NamePairInfo is posted. Example: with
                        // self id 42, a member whose remark is "42" triggers the event.
                        if (groupTipsElem.getTipsType() == 1) {
                            long self = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
                            List<IMGroupMemberInfo> tmpInfos = groupTipsElem.getMemberInfoList();
                            if (!tmpInfos.isEmpty()) {
                                for (IMGroupMemberInfo info : tmpInfos) {
                                    SharedData.getInstance().putBoolean("IS_KICKED_OUT_GROUP__"
                                            + groupTipsElem.getOperatorId() + "_" + info.getRemark(), false);
                                    if (info.getRemark().equals("" + self)) {
                                        EventBus.post(new ImPayloads.NamePairInfo(groupTipsElem.getOperatorId(), info.getRemark()));
                                    }
                                }
                            }
                        }
                    }
                    // Every group message is posted as a ReadMessageRecord, whether or not it was
                    // a tips element.
                    EventBus.post(new ImPayloads.ReadMessageRecord(imMessage));
                } else if (!TextUtils.isEmpty(imMessage.getDisplayText()) && TextUtils.isDigitsOnly(imMessage.getDisplayText())) {
                    // The digit-only display text is parsed as a long and posted with the message;
                    // empty or non-numeric text posts nothing here.
                    EventBus.post(new ImPayloads.SentMessageRecord(imMessage, Long.parseLong(imMessage.getDisplayText())));
                }
                // EmptyPayloadP is posted for every received message, whichever branch ran.
                EventBus.post(new ImPayloads.EmptyPayloadP());
            }


            @Override
            public void onMessageRevoked(IMMessage imMessage) {
                Logger.info(TAG, "onRecvMessageModified, sender:"
                        + imMessage.getSummaryText() + ", cloudCustomData:" + imMessage.getCustomData());
                EventBus.post(new ImPayloads.MessageBundle(imMessage));

                checkPaidMessageOf(MessageCtrl.this, imMessage);
            }

            @Override
            public void onConversationRead(String s) {

            }

        });
    }

    /**
     * Reads the id from the master profile each time, so it follows the current session and is not
     * cached.
     */
    public final long getCurrentUserId() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
    }

    /**
     * Static helper that inner classes call to reach the instance method.
     */
    public static void checkPaidMessageOf(MessageCtrl messageCtrl, IMMessage message) {
        messageCtrl.tryCheckPaidMessage(message);
    }

    /**
     * Static helper that inner classes call to reach sendFollowMessage.
     */
    public static void sendFollowMessageOf(MessageCtrl messageCtrl, JmFriendExt.JmFollowImMessage message) {
        messageCtrl.sendFollowMessage(message);
    }

    /**
     * Sends the follow notice unless the newest messages with toPlayerId already include one sent
     * by this user. That is found by scanning for a custom element tagged "9" with isSelf true. If
     * loading fails, the notice is sent anyway. Example: if one of the loaded messages is the
     * user's own desc "9" element, the method returns and nothing is sent.
     */
    @Override
    public void handleFollowMessage(final JmFriendExt.JmFollowImMessage req) {
        loadNewerMessages("" + req.toPlayerId, 20, null, new ListCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> data) {
                for (IMMessage tim: data) {
                    // type 2 is a custom element
                    if (tim.getElement().getType() == 2) {
                        IMCustomElement customElem = (IMCustomElement) tim.getElement();
                        // Comparing against String.valueOf(9) matches the "9" desc that
                        // sendFollowMessage sets.
                        if (String.valueOf(9).equals(customElem.getDesc())) {
                            if (tim.isSelf()) {
                                // The return ends onSuccess, so finding the first own follow
                                // message is enough to skip sending.
                                return;
                            }
                        }
                    }
                }
                sendFollowMessageOf(MessageCtrl.this, req);
            }

            @Override
            public void onError(int errCode, String errDesc) {
                sendFollowMessageOf(MessageCtrl.this, req);
            }
        });
    }
}
