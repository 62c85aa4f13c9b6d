/*
 * Android Service that exposes an IM interface by forwarding every call to one controller object.
 * The controller is created lazily by initBinder the first time onBind or onStartCommand delivers
 * a non-null intent. That same object is what onBind and asBinder hand to clients. Until it
 * exists, every forwarding method answers with a fixed default instead of throwing: false for
 * booleans, 0 for getState, null for getAccount and an empty string for the other string results.
 * The initialized flag guards creation, so repeated binds or starts reuse the first controller.
 */
package com.tellalor.sdk.im.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

import app.im2.AbstractImController;
import app.im2.ConversationWatcher;
import app.im2.ExecuteWatcher;
import app.im2.IMGroupWatcher;
import app.im2.IMMessageWatcher;
import app.im2.IMService;
import app.im2.IMWatcher;
import im.convert.TencentIMStub;

public class IMServiceImpl extends Service implements IMService {
    /**
     * Set once initBinder has built the controller and cleared again in onDestroy; volatile so a
     * write made on one thread is visible to service callbacks and binder calls running on other
     * threads.
     */
    public volatile boolean initialized = false;
    /**
     * The single controller that every method below delegates to, and the IBinder returned from
     * onBind and asBinder. It stays null until initBinder runs with a non-null intent, and
     * onDestroy does not clear it.
     */
    public AbstractImController binder;

    @Override
    public boolean sendBinaryMessage(byte[] bytes, String s, ExecuteWatcher executeWatcher) throws RemoteException {
        // Pattern repeated by each method below: a null binder means no intent has arrived yet, so
        // the call reports false instead of raising a NullPointerException. The watcher is handed
        // on only when the controller exists, so with a null binder it receives nothing from this
        // class.
        return binder == null ? false : binder.sendBinaryMessage(bytes, s, executeWatcher);
    }

    @Override
    public boolean sendToSession(String s, int i, byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendToSession(s, i, bytes, executeWatcher);
    }

    @Override
    public boolean submitPayload(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.submitPayload(bytes, executeWatcher);
    }

    @Override
    public boolean queryStatuses(List<String> list, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.queryStatuses(list, executeWatcher);
    }

    @Override
    public boolean sendPacket(byte[] bytes, int i, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendPacket(bytes, i, executeWatcher);
    }

    @Override
    public int getState() throws RemoteException {
        // Before initialisation this returns 0, so callers see the same value whether the service
        // is not yet bound or the controller itself reports a state of 0.
        return binder == null ? 0 : binder.getState();
    }

    @Override
    public boolean deleteConversation(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.deleteConversation(s, executeWatcher);
    }

    @Override
    public boolean sendAck(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendAck(bytes, executeWatcher);
    }

    @Override
    public boolean setAccount(int typeId, String account) throws RemoteException {
        return binder == null ? false : binder.setAccount(typeId, account);
    }

    @Override
    public boolean clearListeners(ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.clearListeners(executeWatcher);
    }

    @Override
    public boolean leaveGroup(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.leaveGroup(s, executeWatcher);
    }

    @Override
    public boolean queryContact(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.queryContact(s, executeWatcher);
    }

    @Override
    public boolean queryGroup(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.queryGroup(s, executeWatcher);
    }

    @Override
    public boolean sendSecure(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendSecure(bytes, executeWatcher);
    }

    @Override
    public boolean login(String s, String s2, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.login(s, s2, executeWatcher);
    }

    @Override
    public boolean syncData(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.syncData(bytes, executeWatcher);
    }

    @Override
    public boolean addStateCallback(IMWatcher iMWatcher) throws RemoteException {
        return binder == null ? false : binder.addStateCallback(iMWatcher);
    }

    @Override
    public boolean registerGroupListener(IMGroupWatcher iMGroupWatcher) throws RemoteException {
        return binder == null ? false : binder.registerGroupListener(iMGroupWatcher);
    }

    @Override
    public String getAccount() throws RemoteException {
        // Unlike the other string-returning methods, this falls back to null rather than an empty
        // string, so callers must null-check the account before using it.
        return binder == null ? null : binder.getAccount();
    }

    @Override
    public String fetchProfile(String userId, String s2, ExecuteWatcher executeWatcher) throws RemoteException {
        // Falls back to an empty string before initialisation, so an empty result cannot be told
        // apart from a controller that itself returned one.
        return binder == null ? "" : binder.fetchProfile(userId, s2, executeWatcher);
    }

    @Override
    public boolean createGroup(String groupType, String groupId, String faceUrl, String groupName, List<String> memberList, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.createGroup(groupType, groupId, faceUrl, groupName, memberList, executeWatcher);
    }

    @Override
    public boolean sendEncoded(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendEncoded(bytes, executeWatcher);
    }

    @Override
    public boolean scheduleMessage(String s, long delayInMs, int group, ExecuteWatcher executeWatcher) throws RemoteException {
        // Arguments pass through untouched; no range check on delayInMs or group happens here, so
        // a negative delay reaches the controller as given.
        return binder == null ? false : binder.scheduleMessage(s, delayInMs, group, executeWatcher);
    }

    @Override
    public boolean unregisterGroupListener(IMGroupWatcher iMGroupWatcher) throws RemoteException {
        return binder == null ? false : binder.unregisterGroupListener(iMGroupWatcher);
    }

    @Override
    public boolean registerSessionListener(IMMessageWatcher iMMessageWatcher) throws RemoteException {
        return binder == null ? false : binder.registerSessionListener(iMMessageWatcher);
    }

    @Override
    public boolean registerConnListener(ConversationWatcher conversationWatcher) throws RemoteException {
        return binder == null ? false : binder.registerConnListener(conversationWatcher);
    }

    @Override
    public boolean attachListener(ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.attachListener(executeWatcher);
    }

    @Override
    public boolean sendEvent(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendEvent(bytes, executeWatcher);
    }

    /**
     * Set-up shared by onBind and onStartCommand. The flag check comes first, so a second bind or
     * start keeps the existing controller. A null intent returns early and leaves binder null and
     * initialized false, so a later call can still build it; for example, onStartCommand with a
     * null intent followed by onBind with an intent creates the controller in onBind.
     */
    public final void initBinder(Intent intent) {
        if (initialized) {
            return;
        }

        if (intent == null) {
            return;
        }

        // Assigning binder before the volatile write to initialized means any thread that reads
        // initialized as true also sees the new binder.
        binder = new TencentIMStub(this);
        initialized = true;
    }

    @Override
    public boolean removeStateCallback(IMWatcher iMWatcher) throws RemoteException {
        return binder == null ? false : binder.removeStateCallback(iMWatcher);
    }

    @Override
    public boolean sendWithRetry(byte[] bytes, int i, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendWithRetry(bytes, i, executeWatcher);
    }

    @Override
    public String exchangeToken(byte[] bytes, String s, String s2, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? "" : binder.exchangeToken(bytes, s, s2, executeWatcher);
    }

    @Override
    public boolean connect(ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.connect(executeWatcher);
    }

    @Override
    public boolean cancelMessage(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.cancelMessage(s, executeWatcher);
    }

    @Override
    public boolean requestHistory(String s, int i, int i2, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.requestHistory(s, i, i2, executeWatcher);
    }

    @Override
    public boolean sendTo(byte[] bytes, int i, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendTo(bytes, i, executeWatcher);
    }

    @Override
    public boolean markRead(String s, String s2, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.markRead(s, s2, executeWatcher);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Builds the controller on first bind if needed; when initBinder skipped creation because
        // the intent was null, this returns null.
        initBinder(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        // No set-up here: the controller is created only once an intent arrives in onBind or
        // onStartCommand.
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Only the flag is reset. Binder keeps the old controller, so forwarding methods still
        // delegate to it until the next initBinder call with an intent replaces it with a new one.
        initialized = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service also creates the controller, so a started but unbound service can
        // still serve calls; the start mode returned is whatever the base Service chooses.
        initBinder(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder asBinder() {
        // Same object that onBind returns, and null before initialisation.
        return binder;
    }

    @Override
    public String encryptAndSend(String s, String s2, int i, boolean b, byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        // String result defaults to empty before initialisation, like fetchProfile, exchangeToken
        // and decryptPayload.
        return binder == null ? "" : binder.encryptAndSend(s, s2, i, b, bytes, executeWatcher);
    }

    @Override
    public boolean addMembers(String s, List<String> list, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.addMembers(s, list, executeWatcher);
    }

    @Override
    public boolean sendBroadcast(byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendBroadcast(bytes, executeWatcher);
    }

    @Override
    public boolean sendAfterDelay(long l, int i, ExecuteWatcher executeWatcher) throws RemoteException {
        // The delay and int values are forwarded as given, with no check here; before
        // initialisation this returns false without scheduling anything.
        return binder == null ? false : binder.sendAfterDelay(l, i, executeWatcher);
    }

    @Override
    public boolean queryOnline(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.queryOnline(s, executeWatcher);
    }

    @Override
    public boolean sendToChannel(String s, int i, byte[] bytes, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.sendToChannel(s, i, bytes, executeWatcher);
    }

    @Override
    public String decryptPayload(byte[] bytes, String s, String s2, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? "" : binder.decryptPayload(bytes, s, s2, executeWatcher);
    }

    @Override
    public boolean unregisterSessionListener(IMMessageWatcher iMMessageWatcher) throws RemoteException {
        return binder == null ? false : binder.unregisterSessionListener(iMMessageWatcher);
    }

    @Override
    public boolean unsubscribe(String s, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.unsubscribe(s, executeWatcher);
    }

    @Override
    public boolean updateProfile(String s, String s2, String s3, ExecuteWatcher executeWatcher) throws RemoteException {
        return binder == null ? false : binder.updateProfile(s, s2, s3, executeWatcher);
    }

    @Override
    public boolean unregisterConnListener(ConversationWatcher conversationWatcher) throws RemoteException {
        return binder == null ? false : binder.unregisterConnListener(conversationWatcher);
    }
}
