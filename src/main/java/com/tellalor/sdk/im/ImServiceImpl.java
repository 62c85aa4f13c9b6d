/*
 * Exposes instant-messaging operations to the app by forwarding each one over a bound remote
 * IMService. As a ServiceConnection, the object gets its proxy in onServiceConnected, registers
 * the four callbacks held by its base class, and then pushes the stored appId and cachePath
 * through connectSdk. initSdk may run before or after binding: it always stores the values, and
 * whichever of initSdk or onServiceConnected finds both a proxy and a positive appId makes the
 * single setAccount call. Every request method only logs and wraps a RequestSender in a
 * ListenerBridge; the remote call happens later, inside send, with the reply adapted to the
 * ResultSink's type. The shared state is the imService proxy plus the appId, cachePath and
 * connected fields, and onServiceDisconnected resets the proxy and connected.
 */
package com.tellalor.sdk.im;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMFriendInfo;
import com.tellalor.sdk.im.interfaces.beans.IMFriendOpResult;
import com.tellalor.sdk.im.interfaces.beans.IMFriendResult;
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfoResult;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserMessage;

import java.util.List;

import callback.ListenerBridge;
import callback.RequestSender;
import callback.RequestStarter;
import callback.ResultSink;

import app.log.Logger;

import app.im2.IMService;

/**
 * One instance holds one proxy, and all request methods share it. The system calls the two
 * ServiceConnection methods on this object once it is used to bind the service, which drives the
 * object between the unbound and bound states.
 */
public final class ImServiceImpl extends IMEventDispatcher implements ServiceConnection {
    /**
     * Null before the first successful onServiceConnected, after a failed setup and after
     * onServiceDisconnected. Every method checks it before any remote call, so work requested
     * while unbound fails locally and does not throw.
     */
    public IMService imService = null;

    /**
     * Written by initSdk. connectSdk skips any value of zero or below, so the default 0 keeps
     * setAccount from running until initSdk supplies a positive id.
     */
    public int appId = 0;

    /**
     * Written by initSdk and forwarded unchanged with appId to setAccount whenever connectSdk gets
     * past its guards, whether it was called from initSdk or from onServiceConnected.
     */
    public String cachePath = "";

    /**
     * Set on the first connectSdk that reaches the remote call and cleared by onServiceDisconnected,
     * so setAccount runs once per bound service.
     */
    public boolean connected = false;

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    初始化 & 其它接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean initSdk(int appId, String cachePath) {
        // The values are saved before the proxy check on purpose. If the service is not bound yet,
        // this returns false, but onServiceConnected later reads the same fields and calls
        // connectSdk with them. A true result only means connectSdk was reached; connectSdk can
        // still skip setAccount because of the appId or connected guards.
        logCall("initIM mAppid=" + appId + ",cachePath=" + cachePath);

        this.appId = appId;
        this.cachePath = cachePath;

        if (this.imService == null) {
            return false;
        }

        connectSdk(appId, cachePath);

        return true;
    }

    /**
     * The guards run in order: a non-positive appId, a missing proxy or an earlier pass each
     * return without a remote call. Example: initSdk(5, path) before binding returns false and
     * stores 5; onServiceConnected then calls connectSdk(5, path), sets connected and calls
     * setAccount once; a second initSdk(5, path) reaches here and stops at the connected check.
     */
    public final void connectSdk(int appId, String cachePath) {
        logCall("doConnectSdk appid=" + appId + ",cachePath=" + cachePath + ",mConnected=" + this.connected);

        if (appId <= 0 || this.imService == null || this.connected) {
            return;
        }

        // The flag is set before the remote call. A RemoteException from setAccount therefore
        // still leaves connected true, and no later connectSdk calls setAccount again until
        // onServiceDisconnected clears the flag.
        this.connected = true;

        try {
            this.imService.setAccount(appId, cachePath);
        } catch (RemoteException e) {
            e.printStackTrace();

            logCall("doConnectSdk error");
        }
    }

    /**
     * The result is 0 when there is no proxy, and also when getState throws, because result starts
     * at 0. Both cases look the same to the caller as a remote state of 0. The value is logged
     * only on the bound path.
     */
    @Override
    public int getConnectionState() {
        if (this.imService == null) {
            return 0;
        }

        int result = 0;
        try {
            result = imService.getState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        logCall("getLoginStatus result=" + result);
        return result;
    }

    @Override
    public String getLoginUserId() {
        // Returns an empty string when unbound or when getAccount throws; otherwise it returns
        // whatever the service reports, logged first.
        if (this.imService == null) {
            return "";
        }

        String user = "";
        try {
            user = imService.getAccount();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        logCall("getLoginUser result=" + user);
        return user;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    跟用户连接有相关的接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public RequestStarter<Boolean> updateUserInfo(IMUserInfo user) {
        // Calling this method does no remote work; it only logs and builds the bridge. The remote
        // sendBroadcast runs inside send, which returns false when there is no proxy or user is
        // null. Once the call has been attempted, send returns true, even if a RemoteException was
        // thrown and only printed.
        logCall("loadMessage user=" + user);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null || user == null) {
                    return false;
                }

                try {
                    // The profile goes to the service as the bytes from toBytes. newBoolCallback
                    // adapts the sink into the callback the remote method takes, so the reply
                    // arrives as a Boolean.
                    imService.sendBroadcast(user.toBytes(), newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> isUserBlocked(final String userID, final String userSig) {
        // userID and userSig go to the remote login unchecked, in that order. The proxy is read
        // when send runs, not when the request is built, so a request built before binding works
        // if it is sent after binding.
        logCall("login uid=" + userID);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.login(userID, userSig, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> isConnected() {
        // Takes no input. The Boolean reply of the remote connect reaches the sink through
        // newBoolCallback.
        logCall("logout");
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.connect(newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Long> getServerTime() {
        // The remote attachListener answers through newLongCallback, which gives the sink a Long
        // instead of a Boolean.
        logCall("getConversationTotalUnreadCount");
        return new ListenerBridge<Long>(new RequestSender<Long>() {
            @Override
            public boolean send(final ResultSink<Long> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.attachListener(newLongCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    跟用户信息有关的接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public RequestStarter<List<IMFriendResult>> getFriendInfos(final List<String> userIds) {
        // The list is checked only when send runs, not when the request is built. Building the
        // request with bad input never fails by itself; the outcome appears when it is sent.
        logCall("getFriendsInfo userIDList=" + userIds);
        return new ListenerBridge<List<IMFriendResult>>(new RequestSender<List<IMFriendResult>>() {
            @Override
            public boolean send(final ResultSink<List<IMFriendResult>> callback) {
                if (imService == null || userIds.isEmpty()) {
                    return false;
                }

                try {
                    // marshalStringList turns the ids into the single payload argument.
                    // newParcelListCallback is given IMFriendResult.CREATOR, the Parcelable
                    // creator, so each entry of the reply can be rebuilt and the sink receives a
                    // typed list.
                    imService.submitPayload(marshalStringList(userIds),
                            newParcelListCallback(callback, IMFriendResult.CREATOR));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<List<IMFriendInfo>> getFriendList() {
        // No arguments and no input check. Only a missing proxy makes send return false.
        logCall("getFriendList");
        return new ListenerBridge<List<IMFriendInfo>>(new RequestSender<List<IMFriendInfo>>() {
            @Override
            public boolean send(final ResultSink<List<IMFriendInfo>> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    // The reply is rebuilt with IMFriendInfo.CREATOR, so the sink receives a List
                    // of IMFriendInfo.
                    imService.clearListeners(newParcelListCallback(callback, IMFriendInfo.CREATOR));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<List<IMFriendOpResult>> addFriends(final List<String> userIds) {
        // Uses the same marshalling and list adapter as getFriendInfos. The remote method is
        // sendEncoded, and the reply entries are rebuilt as IMFriendOpResult.
        logCall("addToBlackList userIDList=" + userIds);
        return new ListenerBridge<List<IMFriendOpResult>>(new RequestSender<List<IMFriendOpResult>>() {
            @Override
            public boolean send(final ResultSink<List<IMFriendOpResult>> callback) {
                // Same rule as getFriendInfos: null userIds throws and an empty list returns false.
                if (imService == null || userIds.isEmpty()) {
                    return false;
                }

                try {
                    imService.sendEncoded(marshalStringList(userIds),
                            newParcelListCallback(callback, IMFriendOpResult.CREATOR));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<List<IMFriendOpResult>> deleteFriends(final List<String> userIds) {
        // Differs from addFriends only in the remote method, sendSecure. The payload is built the
        // same way, and the reply type and adapter are the same.
        logCall("deleteFromBlackList userIDList=" + userIds);
        return new ListenerBridge<List<IMFriendOpResult>>(new RequestSender<List<IMFriendOpResult>>() {
            @Override
            public boolean send(final ResultSink<List<IMFriendOpResult>> callback) {
                // Same rule as addFriends: null userIds throws and an empty list returns false.
                if (imService == null || userIds.isEmpty()) {
                    return false;
                }

                try {
                    imService.sendSecure(marshalStringList(userIds),
                            newParcelListCallback(callback, IMFriendOpResult.CREATOR));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    跟用户会话有关的接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public RequestStarter<Boolean> markConversationRead(final String userId, final String text) {
        // Both strings go to markRead as given, with no null or empty check here. Only the missing
        // proxy stops the request.
        logCall("setConversationDraft id=" + userId + ",draftText=" + text);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.markRead(userId, text, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> clearConversationUnread(final String userId) {
        // Sends the single id to the remote queryOnline and reports its Boolean reply.
        logCall("markMessageAsRead userID=" + userId);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.queryOnline(userId, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> removeConversation(final String userId) {
        // Forwards the id to the remote deleteConversation; the sink gets the Boolean reply.
        logCall("deleteConversation id=" + userId);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.deleteConversation(userId, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> clearHistoryMessages(final String userId) {
        // Forwards the id to the remote queryGroup and reports its Boolean reply to the sink.
        logCall("clearC2CHistoryMessage userID=" + userId);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.queryGroup(userId, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMConversation> getConversation(final String userId) {
        // This is a single-object reply. newParcelCallback takes the IMConversation class, not a
        // CREATOR, so the sink is typed to one IMConversation and not a list.
        logCall("getConversation id=" + userId);

        return new ListenerBridge<IMConversation>(new RequestSender<IMConversation>() {
            @Override
            public boolean send(final ResultSink<IMConversation> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.leaveGroup(userId, newParcelCallback(callback, IMConversation.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    跟用户消息有关的接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public RequestStarter<IMMessage> queryMessage(final String text, final String userId) {
        // text and userId go to fetchProfile in that order, and the reply is adapted to one
        // IMMessage.
        logCall("sendC2CText text=" + text + ",userID=" + userId);
        return new ListenerBridge<IMMessage>(new RequestSender<IMMessage>() {
            @Override
            public boolean send(final ResultSink<IMMessage> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.fetchProfile(text, userId, newParcelCallback(callback, IMMessage.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMUserMessage> queryUserMessages(final String userId, final long idx, final int count) {
        // idx and count pass to scheduleMessage with no range check here. A zero or negative count
        // reaches the service unchanged.
        logCall("loadMessage uid=" + userId + ",index=" + idx + ",count=" + count);
        return new ListenerBridge<IMUserMessage>(new RequestSender<IMUserMessage>() {
            @Override
            public boolean send(final ResultSink<IMUserMessage> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.scheduleMessage(userId, idx, count, newParcelCallback(callback, IMUserMessage.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMMessage> updateMessage(final IMMessage template, final String userId, final String msgId) {
        // Only template is checked for null. Its bytes go first, then userId and msgId, and the
        // reply comes back as one IMMessage.
        logCall("sendLocal msg=" + template + ",groupID=" + userId + ",sender=" + msgId);

        return new ListenerBridge<IMMessage>(new RequestSender<IMMessage>() {
            @Override
            public boolean send(final ResultSink<IMMessage> callback) {
                if (imService == null || template == null) {
                    return false;
                }

                try {
                    imService.decryptPayload(template.toBytes(), userId, msgId, newParcelCallback(callback, IMMessage.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> setMessageStatus(final IMMessage message, final int filterLevel) {
        // message is not checked for null before toBytes. A null message throws inside send, and
        // because the catch takes only RemoteException, that exception leaves send. The sink
        // receives the Boolean reply of sendWithRetry.
        logCall("setLocalCustomNumber customNumberInfo" + filterLevel);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.sendWithRetry(message.toBytes(), filterLevel, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> setMessageExtra(final IMMessage message, final String text) {
        // Same shape as setMessageStatus, but the second argument is a String, passed to
        // sendBinaryMessage after the message bytes.
        logCall("setLocalCustomString customStringInfo" + text);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.sendBinaryMessage(message.toBytes(), text, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<String> getMessageFileUrl(final IMMessage detailFile, final int type) {
        // detailFile is checked before its bytes are taken. newStringCallback adapts the reply so
        // the sink receives a String.
        logCall("downloadMessage msg=" + detailFile + ",cacheType=" + type);
        return new ListenerBridge<String>(new RequestSender<String>() {
            @Override
            public boolean send(final ResultSink<String> callback) {
                if (imService == null || detailFile == null) {
                    return false;
                }

                try {
                    imService.sendTo(detailFile.toBytes(), type, newStringCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<String> getMessageText(final IMMessage detailFile, final int type) {
        // Same checks and adapter as getMessageFileUrl; only the remote method, sendPacket,
        // differs.
        logCall("getDownloadUrl msg=" + detailFile + ",cacheType=" + type);
        return new ListenerBridge<String>(new RequestSender<String>() {
            @Override
            public boolean send(final ResultSink<String> callback) {
                if (imService == null || detailFile == null) {
                    return false;
                }

                try {
                    imService.sendPacket(detailFile.toBytes(), type, newStringCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> removeFriend(final String groupId) {
        // Passes the single id to the remote cancelMessage; the sink gets the Boolean reply.
        logCall("markGroupAsRead groupID=" + groupId);
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.cancelMessage(groupId, newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> recallMessage(final IMMessage message) {
        // message is checked for null first, and only its bytes are sent to syncData.
        logCall("deleteLocal msg=" + message);

        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null || message == null) {
                    return false;
                }

                try {
                    imService.syncData(message.toBytes(), newBoolCallback(callback));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMMessage> insertMessage(final IMMessage message, final String userId, final String msgId) {
        // Same argument order as updateMessage: bytes, then userId, then msgId. It goes through
        // exchangeToken, and the reply is one IMMessage.
        logCall("sendLocal msg=" + message + ",userID=" + userId + ",sender=" + msgId);

        return new ListenerBridge<IMMessage>(new RequestSender<IMMessage>() {
            @Override
            public boolean send(final ResultSink<IMMessage> callback) {
                if (imService == null || message == null) {
                    return false;
                }

                try {
                    imService.exchangeToken(message.toBytes(), userId, msgId, newParcelCallback(callback, IMMessage.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMMessage> sendMessage(final IMMessage message) {
        // The catch takes any Exception. A null message failing in toBytes is therefore printed
        // like a remote error, and send still returns true.
        logCall("modifyMessage");
        return new ListenerBridge<IMMessage>(new RequestSender<IMMessage>() {
            @Override
            public boolean send(final ResultSink<IMMessage> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.sendAck(message.toBytes(), newParcelCallback(callback, IMMessage.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMMessage> sendCustomMessage(
            final IMMessage message, final String userId, final String msgId, final int amount, final boolean userType) {
        // The argument order changes here: userId, msgId, amount and userType come before the
        // message bytes in encryptAndSend. Only message is checked for null.
        logCall("sendMessage message=" + message + ",receiver=" + userId + ",groupID=" + msgId + ",priority=" + amount
                + ",onlineUserOnly=" + userType);
        return new ListenerBridge<IMMessage>(new RequestSender<IMMessage>() {
            @Override
            public boolean send(final ResultSink<IMMessage> callback) {
                if (imService == null || message == null) {
                    return false;
                }

                try {
                    imService.encryptAndSend(userId, msgId, amount, userType, message.toBytes(), newParcelCallback(callback, IMMessage.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> deleteMessage(final IMMessage message) {
        // Like sendMessage, the catch takes any Exception, so a failure while building the bytes
        // is printed and send returns true.
        logCall("deleteMessage");

        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.sendEvent(message.toBytes(), newBoolCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    跟用户会话有关的接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public RequestStarter<List<IMMessage>> getRoamMessages(final String userId, final int count, IMMessage last) {
        // last is optional and is read only when send runs, so the anchor used is whatever it is
        // at that point.
        logCall("loadHistoryList userID=" + userId + ",count=" + count + ",last=" + last);
        return new ListenerBridge<List<IMMessage>>(new RequestSender<List<IMMessage>>() {
            @Override
            public boolean send(final ResultSink<List<IMMessage>> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    // A null last becomes a zero-length byte array, because the remote call always
                    // takes a byte[]. The service then receives no message bytes for the anchor.
                    byte[] message = last != null ? last.toBytes() : new byte[0];
                    // Replies are rebuilt with IMMessage.CREATOR into a list for the sink.
                    imService.sendToChannel(userId, count, message, newParcelListCallback(callback, IMMessage.CREATOR));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMUserConversation> getUserConversations(final long remote, final int count) {
        // remote and count go unchecked to sendAfterDelay. The reply is adapted to one
        // IMUserConversation.
        logCall("loadConversations index=" + remote + ",count=" + count);
        return new ListenerBridge<IMUserConversation>(new RequestSender<IMUserConversation>() {
            @Override
            public boolean send(final ResultSink<IMUserConversation> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.sendAfterDelay(remote, count, newParcelCallback(callback, IMUserConversation.class));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    跟用户群有关的接口
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public RequestStarter<Boolean> createGroup(final String groupType, final String groupId, final String avatarUrl, final String groupName,
                                               final List<String> members) {
        // members goes to the remote call as a List, not through marshalStringList, and there is
        // no empty check. The catch takes any Exception.
        logCall("createGroup");
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.createGroup(groupType, groupId, avatarUrl, groupName, members, newBoolCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> dismissGroup(final String guildId) {
        // Forwards the id to the remote unsubscribe and reports its Boolean reply. The catch takes
        // any Exception.
        logCall("quitGroup");
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.unsubscribe(guildId, newBoolCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<IMGroupMemberInfoResult> getGroupMembers(final String guildId, final int action, final int count) {
        // guildId, action and count go to requestHistory in that order. The reply is one
        // IMGroupMemberInfoResult, not a list.
        logCall("getGroupMemberList");
        return new ListenerBridge<IMGroupMemberInfoResult>(new RequestSender<IMGroupMemberInfoResult>() {
            @Override
            public boolean send(final ResultSink<IMGroupMemberInfoResult> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.requestHistory(guildId, action, count, newParcelCallback(callback, IMGroupMemberInfoResult.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<List<IMGroupInfo>> getGroupInfos(final List<String> guildIds) {
        // guildIds goes to the service as a List with no null or empty check, unlike the friend
        // lookups. Reply entries are rebuilt with IMGroupInfo.CREATOR.
        logCall("getGroupsInfo");
        return new ListenerBridge<List<IMGroupInfo>>(new RequestSender<List<IMGroupInfo>>() {
            @Override
            public boolean send(final ResultSink<List<IMGroupInfo>> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.queryStatuses(guildIds, newParcelListCallback(callback, IMGroupInfo.CREATOR));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> setGroupMemberRole(final String id, final String userIdList, final String userName) {
        // The three strings go unchecked, in order, to the remote updateProfile, and its Boolean
        // reply reaches the sink.
        logCall("createGroup");
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.updateProfile(id, userIdList, userName, newBoolCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> addGroupMembers(final String userId, final List<String> memberList) {
        // memberList goes as a List to addMembers with no empty check. The catch takes any
        // Exception.
        logCall("kickGroupMember");
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.addMembers(userId, memberList, newBoolCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<List<IMMessage>> getHistoryMessages(final String userId, final int count, IMMessage last) {
        // Mirrors getRoamMessages, but the remote method is sendToSession, so a missing last is
        // handled the same way.
        logCall("loadGroupHistoryList groupID=" + userId + ",count=" + count + ",last=" + last);
        return new ListenerBridge<List<IMMessage>>(new RequestSender<List<IMMessage>>() {
            @Override
            public boolean send(final ResultSink<List<IMMessage>> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    // A null last again becomes a zero-length array, so the remote call always
                    // gets a byte[].
                    byte[] message = last != null ? last.toBytes() : new byte[0];
                    imService.sendToSession(userId, count, message, newParcelListCallback(callback, IMMessage.CREATOR));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public RequestStarter<Boolean> blockUser(final String userId) {
        // Forwards the id to the remote queryContact and reports its Boolean reply. The catch
        // takes any Exception.
        logCall("clearGroupHistoryMessage");
        return new ListenerBridge<Boolean>(new RequestSender<Boolean>() {
            @Override
            public boolean send(final ResultSink<Boolean> callback) {
                if (imService == null) {
                    return false;
                }

                try {
                    imService.queryContact(userId, newBoolCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                    系统回调
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A second connect while a proxy is held returns at once, so the callbacks are not
        // registered twice on one proxy.
        if (this.imService != null) {
            return;
        }

        try {
            logCall("onServiceConnected componentName=" + name);

            // Turns the raw binder into the typed proxy used by every request method.
            this.imService = IMService.Stub.asInterface(service);

            // The four callbacks come from the base class and are registered before connectSdk
            // runs, so they are in place before the account is set.
            this.imService.addStateCallback(super.connectionCallback);
            this.imService.registerConnListener(super.conversationCallback);
            this.imService.registerSessionListener(super.messageCallback);
            this.imService.registerGroupListener(super.groupCallback);

            // Uses the stored fields, so an initSdk that returned false before binding takes
            // effect here. With appId still 0, nothing is sent until initSdk is called.
            connectSdk(appId, cachePath);
        } catch (Exception e) {
            e.printStackTrace();

            logCall("onServiceConnected error");

            // Any failure during setup drops the proxy, so the object behaves as unbound. Because
            // the early return checks only the proxy, a later onServiceConnected can retry the
            // whole setup.
            this.imService = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The same four callbacks added in onServiceConnected are removed, using the proxy of the
        // lost service.
        logCall("onServiceDisconnected componentName=" + name);

        // Any exception from the unregister calls is printed and ignored, so the fields below are
        // still reset.
        if (this.imService != null) {
            try {
                this.imService.removeStateCallback(super.connectionCallback);
                this.imService.unregisterConnListener(super.conversationCallback);
                this.imService.unregisterSessionListener(super.messageCallback);
                this.imService.unregisterGroupListener(super.groupCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cleared even when the listener calls failed, so no request is sent to a lost service.
        // A service bound again is a new one: it gets the account again (connectSdk).
        this.imService = null;
        this.connected = false;
    }

    /**
     * Each entry appends the current proxy and this object's identity, so lines from different
     * instances or binding states can be told apart. The tag is the same for every call.
     */
    public final void logCall(String string) {
        Logger.info("WhaleImImpl", string + ", mService=" + this.imService + ", this=" + this);
    }
}
