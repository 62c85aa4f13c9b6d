/*
 * Receives IM events through remote callback stubs, decodes their byte payloads with Parcel into
 * beans or typed lists, and hands each event to every registered listener of the matching kind.
 * Four concurrent queues hold the connection, conversation, message and group listeners, and each
 * add method skips a listener the queue already contains. The connection, conversation and message
 * stubs only forward to public notify methods, which do the decoding and the fan-out; the group
 * stub decodes and dispatches inline. The factory methods at the end wrap a ResultSink in an
 * ExecuteWatcher stub that decodes a boolean, long, string, single Parceldata or list result
 * before forwarding begin, progress, success and error.
 */
package com.tellalor.sdk.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tellalor.base.Parceldata;
import com.tellalor.sdk.im.interfaces.beans.IMBoolResult;
import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMLongResult;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMStringResult;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import callback.ResultSink;

import app.im2.ConversationWatcher;
import app.im2.ExecuteWatcher;
import app.im2.IMGroupWatcher;
import app.im2.IMMessageWatcher;
import app.im2.IMWatcher;

import im.IMSdkApi;

public abstract class IMEventDispatcher extends IMSdkApi {

    /**
     * Connection listeners receive the connecting, success, failure, kicked-offline,
     * signature-expired, user-info and user-status events. Being a concurrent queue, it allows
     * registration on one thread while another thread dispatches, and its iterator never throws
     * ConcurrentModificationException; a listener added during a dispatch may or may not get that
     * event.
     */
    public ConcurrentLinkedQueue<ConnectionListener> connectionListeners = new ConcurrentLinkedQueue<>();
    /**
     * Iteration runs from the head, so conversation listeners are called in the order they were
     * added.
     */
    public ConcurrentLinkedQueue<ConversationListener> conversationListeners = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<MessageListener> messageListeners = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<GroupMemberListener> groupListeners = new ConcurrentLinkedQueue<>();

    /**
     * Each connection callback forwards unchanged to a notify method, so a subclass can override
     * that notify method to change the decoding or the dispatch.
     */
    public IMWatcher connectionCallback = new IMWatcher.Stub() {
        @Override
        public void onConnecting() throws RemoteException {
            notifyConnecting();
        }

        @Override
        public void onConnectSuccess() throws RemoteException {
            notifyConnectSuccess();
        }

        @Override
        public void onConnectFailed(int code, String error) throws RemoteException {
            notifyConnectFailed(code, error);
        }

        @Override
        public void onKickedOffline() throws RemoteException {
            notifyKickedOffline();
        }

        @Override
        public void onUserSigExpired() throws RemoteException {
            notifyUserSigExpired();
        }

        // The payload is decoded as one IMUserInfo object, not as a list.
        @Override
        public void onUpdateNotify(byte[] notify) throws RemoteException {
            notifyUserInfoChanged(notify);
        }

        // notifyUserStatusChanged reads these bytes as a typed IMUserStatus list, so the sender
        // must lay them out as Parcel.writeTypedList does.
        @Override
        public void onCustomNotice(byte[] notify) throws RemoteException {
            notifyUserStatusChanged(notify);
        }
    };

    /**
     * Each conversation callback goes to the notify method written here, and that method picks the
     * listener call; the pairing is set by this code and not by matching names.
     */
    public ConversationWatcher conversationCallback = new ConversationWatcher.ConversationWatcherStub() {
        @Override
        public void onDataReceived(byte[] bytes) throws RemoteException {
            // Decoded as an IMConversation list and delivered as onConversationChanged(list).
            notifyConversationChanged(bytes);
        }

        @Override
        public void onSnapshotReceived(byte[] bytes) throws RemoteException {
            // A snapshot reaches listeners as onNewConversation, with the whole decoded list.
            notifyNewConversation(bytes);
        }

        @Override
        public void onConversationChanged() throws RemoteException {
            // Carries no payload; listeners see it as onSyncServerStart.
            notifyConversationsReset();
        }

        @Override
        public void onDraftChanged(String draft, byte[] bytes) throws RemoteException {
            // The draft string travels with the decoded list and reaches listeners as
            // onConversationsAdded(draft, list).
            notifyConversationUpdated(draft, bytes);
        }

        @Override
        public void onSyncServerFinish() throws RemoteException {
            notifySyncServerFinished();
        }

        @Override
        public void onTimeChanged(long duration) throws RemoteException {
            // The long value is passed through unchanged as the argument of each listener's
            // onUnreadCountChanged.
            notifyTotalUnreadChanged(duration);
        }

        @Override
        public void onMessageAdded(String richText, byte[] bytes) throws RemoteException {
            // Reaches listeners as onConversationsUpdated, with the text and the decoded list.
            notifyConversationSynced(richText, bytes);
        }

        @Override
        public void onConversationUpdated(String richText, String contactName) throws RemoteException {
            // Both strings pass through unchanged as onMessageDraftChanged(richText, contactName).
            notifyConversationEvent(richText, contactName);
        }

        @Override
        public void onMessageUpdated(String richText, byte[] bytes) throws RemoteException {
            // Reaches listeners as onConversationsRemoved, with the text and the decoded list.
            notifyConversationOperation(richText, bytes);
        }

        @Override
        public void onConversationRemoved(String richText) throws RemoteException {
            // The string passes through unchanged to each listener's onConversationDeleted.
            notifyConversationDeleted(richText);
        }

        @Override
        public void onSyncStarted() throws RemoteException {
            // Carries no payload; listeners see it as onConversationsCleared.
            notifyConversationsRefresh();
        }
    };

    /**
     * Message callbacks: the received and sync-result payloads are each decoded as one IMMessage,
     * while the read event carries a plain string.
     */
    public IMMessageWatcher messageCallback = new IMMessageWatcher.Stub() {
        @Override
        public void onMessageReceived(byte[] message) throws RemoteException {
            // notifyMessageReceived delivers the decoded message to each listener's
            // onMessageRevoked.
            notifyMessageReceived(message);
        }

        @Override
        public void onMessageSyncResult(byte[] params) throws RemoteException {
            // notifyMessageUpdated delivers the decoded message to each listener's
            // onMessageReceived.
            notifyMessageUpdated(params);
        }

        @Override
        public void onMessageRead(String message) throws RemoteException {
            // notifyMessageRevoked passes the string to each listener's onConversationRead.
            notifyMessageRevoked(message);
        }
    };

    /**
     * Unlike the other stubs, these group callbacks decode and loop over groupListeners
     * themselves, with no overridable notify step in between.
     */
    public IMGroupWatcher groupCallback = new IMGroupWatcher.Stub() {
        @Override
        public void onGroupMessage(String richText, byte[] buddy) throws RemoteException {
            // parseParcelableList returns a new list on every call, so onGroupMembersLoaded gets a
            // non-null list even when buddy is null or empty.
            List<IMGroupMemberInfo> list = parseParcelableList(buddy, IMGroupMemberInfo.CREATOR);
            for (GroupMemberListener groupListener : groupListeners) {
                groupListener.onGroupMembersLoaded(richText, list);
            }
        }

        @Override
        public void onGroupNotify(String text, byte[] groupInfo) throws RemoteException {
            // A single decoded instance is shared by all group listeners, so a listener that
            // changes it affects every listener called after it.
            IMGroupMemberInfo memberInfo = new IMGroupMemberInfo();
            memberInfo.fromBytes(groupInfo);
            for (GroupMemberListener groupListener : groupListeners) {
                groupListener.onGroupMemberChanged(text, memberInfo);
            }
        }

        @Override
        public void onGroupMemberChange(String text, byte[] groupInfo, byte[] statusInfo) throws RemoteException {

        }

        @Override
        public void onGroupSystemEvent(String text, byte[] groupInfo) throws RemoteException {
            // Decoded like onGroupNotify, then delivered as onGroupDismissed.
            IMGroupMemberInfo memberInfo = new IMGroupMemberInfo();
            memberInfo.fromBytes(groupInfo);
            for (GroupMemberListener groupListener : groupListeners) {
                groupListener.onGroupDismissed(text, memberInfo);
            }
        }

        @Override
        public void onGroupInfoChange(String text, byte[] groupInfo, byte[] statusInfo) throws RemoteException {
            // groupInfo becomes one member object and statusInfo a member list, and both reach
            // onMemberKicked together with the text.
            IMGroupMemberInfo memberInfo = new IMGroupMemberInfo();
            memberInfo.fromBytes(groupInfo);
            List<IMGroupMemberInfo> list = parseParcelableList(statusInfo, IMGroupMemberInfo.CREATOR);
            for (GroupMemberListener groupListener : groupListeners) {
                groupListener.onMemberKicked(text, memberInfo, list);
            }
        }
    };

    // Serializes a string list into raw parcel bytes; null gives an empty array
    public byte[] marshalStringList(List<String> allowIds) {
        byte[] data = new byte[0];
        if (allowIds != null) {
            Parcel parce = null;
            try {
                // The Parcel comes from the system pool and is returned in the finally block even
                // if writing throws, so it must not be used after recycle.
                parce = Parcel.obtain();
                parce.setDataPosition(0);
                // Written as a string list, so the bytes must be read back with readStringList or
                // createStringArrayList; parseParcelableList expects typed entries and cannot read
                // them.
                parce.writeStringList(allowIds);
                data = parce.marshall();
            } finally {
                if (parce != null) {
                    parce.recycle();
                }
            }
        }
        return data;
    }

    /**
     * Like every notify method here, this decodes once before the loop and calls each listener
     * synchronously on the thread that delivered the callback; if a listener throws, the remaining
     * listeners are skipped and the exception propagates out to the stub method.
     */
    public void notifyUserInfoChanged(byte[] notify) {
        // One new bean per event, filled by fromBytes and shared by all connection listeners.
        IMUserInfo imUserInfo = new IMUserInfo();
        imUserInfo.fromBytes(notify);

        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onUserInfoUpdated(imUserInfo);
        }
    }

    public void notifyUserStatusChanged(byte[] notify) {
        // The decoded list is one object shared by all connection listeners.
        List<IMUserStatus> statusList = parseParcelableList(notify, IMUserStatus.CREATOR);
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onUserStatusChanged(statusList);
        }
    }

    public void notifyMessageUpdated(byte[] message) {
        IMMessage imMessage = new IMMessage();
        imMessage.fromBytes(message);
        for (MessageListener messageListener : messageListeners) {
            messageListener.onMessageReceived(imMessage);
        }
    }

    public void notifyMessageRevoked(String message) {
        for (MessageListener messageListener : messageListeners) {
            messageListener.onConversationRead(message);
        }
    }

    public void notifyMessageReceived(byte[] message) {
        IMMessage imMessage = new IMMessage();
        imMessage.fromBytes(message);
        for (MessageListener messageListener : messageListeners) {
            messageListener.onMessageRevoked(imMessage);
        }
    }

    public void notifyNewConversation(byte[] bytes) {
        List<IMConversation> conversationList = parseParcelableList(bytes, IMConversation.CREATOR);
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onNewConversation(conversationList);
        }
    }

    public void notifyKickedOffline() {
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onKickedOffline();
        }
    }

    public void notifyConversationOperation(String richText, byte[] bytes) {
        List<IMConversation> conversationList = parseParcelableList(bytes, IMConversation.CREATOR);
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationsRemoved(richText, conversationList);
        }
    }

    public void notifyConversationSynced(String richText, byte[] bytes) {
        List<IMConversation> conversationList = parseParcelableList(bytes, IMConversation.CREATOR);
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationsUpdated(richText, conversationList);
        }
    }

    public void notifyConversationEvent(String richText, String s) {
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onMessageDraftChanged(richText, s);
        }
    }

    public void notifyConversationDeleted(String richText) {
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationDeleted(richText);
        }
    }

    public void notifyConversationUpdated(String richText, byte[] bytes) {
        List<IMConversation> conversationList = parseParcelableList(bytes, IMConversation.CREATOR);
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationsAdded(richText, conversationList);
        }
    }

    public void notifyConversationChanged(byte[] bytes) {
        List<IMConversation> conversationList = parseParcelableList(bytes, IMConversation.CREATOR);
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationChanged(conversationList);
        }
    }

    public void notifyConversationsReset() {
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onSyncServerStart();
        }
    }

    public void notifyConversationsRefresh() {
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onConversationsCleared();
        }
    }

    public void notifySyncServerFinished() {
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onSyncServerFinish();
        }
    }

    public void notifyTotalUnreadChanged(long duration) {
        for (ConversationListener conversationListener : conversationListeners) {
            conversationListener.onUnreadCountChanged(duration);
        }
    }

    public void notifyUserSigExpired() {
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onUserSigExpired();
        }
    }

    public void notifyConnecting() {
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onConnecting();
        }
    }

    public void notifyConnectSuccess() {
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onConnectSuccess();
        }
    }

    public void notifyConnectFailed(int code, String error) {
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onConnectFailed(code, error);
        }
    }

    /**
     * contains() compares by equals, so re-adding the same listener leaves one entry.
     * ConcurrentLinkedQueue rejects null, so passing a null listener throws NullPointerException
     * from add.
     */
    @Override
    public void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * Same duplicate check as addConnectionListener, applied to the conversation queue.
     */
    @Override
    public void addConversationListener(ConversationListener listener) {
        if (!conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    @Override
    public void addMessageListener(MessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    @Override
    public void addGroupMemberListener(GroupMemberListener listener) {
        if (!groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    // Reads a typed list back from raw parcel bytes; null or empty input gives an empty list
    public final <T extends Parceldata> List<T> parseParcelableList(byte[] octets, Parcelable.Creator<T> creator) {
        // A fresh ArrayList per call, so callers may change the returned list without touching
        // other callers.
        List<T> list = new ArrayList<>();
        if (octets != null && octets.length > 0) {
            Parcel parce = null;
            try {
                parce = Parcel.obtain();
                // unmarshall copies the bytes in and leaves the read position at the end of the
                // data, so the position is set back to 0 first; without that reset, reading would
                // start past the data.
                parce.unmarshall(octets, 0, octets.length);
                parce.setDataPosition(0);
                // Expects the layout written by Parcel.writeTypedList: an int count, then for each
                // entry a non-zero marker followed by the creator's fields, or a zero marker for a
                // null entry. Bytes holding two conversations, for example, yield a two-element
                // list built by IMConversation.CREATOR.
                parce.readTypedList(list, creator);
            } finally {
                if (parce != null) {
                    parce.recycle();
                }
            }
        }
        return list;
    }

    /**
     * Adapts the remote execute callback to a Boolean ResultSink. onBegin and onSuccess decode
     * their bytes as IMBoolResult and pass its success flag, while onError and onProgress pass
     * their arguments through unchanged.
     */
    public ExecuteWatcher newBoolCallback(final ResultSink<Boolean> callback) {
        return new ExecuteWatcher.ExecuteWatcherStub() {
            @Override
            public void onSuccess(byte[] param) throws RemoteException {
                IMBoolResult imBoolResult = new IMBoolResult();
                imBoolResult.fromBytes(param);
                callback.succeed(imBoolResult.getSuccess());
            }

            @Override
            public void onError(int code, String param) throws RemoteException {
                callback.fail(code, param);
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                callback.progress(progress);
            }

            @Override
            public void onBegin(byte[] param) throws RemoteException {
                IMBoolResult imBoolResult = new IMBoolResult();
                imBoolResult.fromBytes(param);
                callback.before(imBoolResult.getSuccess());
            }
        };
    }

    /**
     * Same shape as newBoolCallback, except that each payload is decoded as IMLongResult and its
     * value is passed on.
     */
    public ExecuteWatcher newLongCallback(final ResultSink<Long> callback) {
        return new ExecuteWatcher.ExecuteWatcherStub() {
            @Override
            public void onSuccess(byte[] param) throws RemoteException {
                IMLongResult imLongResult = new IMLongResult();
                imLongResult.fromBytes(param);
                callback.succeed(imLongResult.getValue());
            }

            @Override
            public void onError(int code, String param) throws RemoteException {
                callback.fail(code, param);
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                callback.progress(progress);
            }

            @Override
            public void onBegin(byte[] param) throws RemoteException {
                IMLongResult imLongResult = new IMLongResult();
                imLongResult.fromBytes(param);
                callback.before(imLongResult.getValue());
            }
        };
    }

    /**
     * Same shape as newBoolCallback, except that each payload is decoded as IMStringResult and its
     * value is passed on.
     */
    public ExecuteWatcher newStringCallback(final ResultSink<String> callback) {
        return new ExecuteWatcher.ExecuteWatcherStub() {
            @Override
            public void onSuccess(byte[] param) throws RemoteException {
                IMStringResult imStringResult = new IMStringResult();
                imStringResult.fromBytes(param);
                callback.succeed(imStringResult.getValue());
            }

            @Override
            public void onError(int code, String param) throws RemoteException {
                callback.fail(code, param);
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                callback.progress(progress);
            }

            @Override
            public void onBegin(byte[] param) throws RemoteException {
                IMStringResult imStringResult = new IMStringResult();
                imStringResult.fromBytes(param);
                callback.before(imStringResult.getValue());
            }
        };
    }

    /**
     * Works for any Parceldata result. aClass needs an accessible no-argument constructor, because
     * newInstance creates the bean before fromBytes fills it.
     */
    public <T extends Parceldata> ExecuteWatcher newParcelCallback(final ResultSink<T> callback,
                                                                   final Class<T> aClass) {
        return new ExecuteWatcher.ExecuteWatcherStub() {
            @Override
            public void onSuccess(byte[] param) throws RemoteException {
                try {
                    // If creating or decoding the bean throws, the stack trace is printed and the
                    // sink gets neither succeed nor fail for this event.
                    T instance = aClass.newInstance();
                    instance.fromBytes(param);
                    callback.succeed(instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String param) throws RemoteException {
                callback.fail(code, param);
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                callback.progress(progress);
            }

            @Override
            public void onBegin(byte[] param) throws RemoteException {
                try {
                    // Guarded the same way as onSuccess; a failure here skips only the before
                    // call.
                    T instance = aClass.newInstance();
                    instance.fromBytes(param);
                    callback.before(instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Takes a Creator instead of a Class because the list is rebuilt through parseParcelableList;
     * a null or empty payload reaches succeed or before as an empty list.
     */
    public <T extends Parceldata> ExecuteWatcher newParcelListCallback(final ResultSink<List<T>> callback,
                                                                       final Parcelable.Creator<T> aClass) {
        return new ExecuteWatcher.ExecuteWatcherStub() {
            @Override
            public void onSuccess(byte[] param) throws RemoteException {
                List<T> ts = parseParcelableList(param, aClass);
                callback.succeed(ts);
            }

            @Override
            public void onError(int code, String param) throws RemoteException {
                callback.fail(code, param);
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                callback.progress(progress);
            }

            @Override
            public void onBegin(byte[] param) throws RemoteException {
                List<T> ts = parseParcelableList(param, aClass);
                callback.before(ts);
            }
        };
    }
}
