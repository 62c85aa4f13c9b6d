// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the entry point of a local IM. There is no IM server here: login and logout only set the user, the SDK
// "connects" to itself, messages stay in their conversations in memory, groups are created and joined in
// memory. Callbacks and listeners are called on the main thread, after the call returns, as the SDK does.
// It keeps its users' profiles (nickname and face): each user sets his own, the app's server those of its users.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static Handler mainHandler;

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new ConcurrentHashMap<>();
    private volatile V2TIMSDKConfig config;
    private volatile Context context;
    private volatile String loginUser = "";
    private volatile int loginStatus = STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    // Where the IM keeps the files of the messages sent, which the receivers download.
    File filesDir() {
        return new File(context.getFilesDir(), "imsdk");
    }

    static synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    void log(int level, String text) {
        V2TIMSDKConfig c = config;
        if (c != null) {
            c.log(level, text);
        }
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.config = config;
        this.context = context.getApplicationContext();
        log(4, "initSDK sdkAppID=" + sdkAppID + " (local IM, no server)");
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public void unInitSDK() {
        config = null;
        loginUser = "";
        loginStatus = STATUS_LOGOUT;
    }

    public String getVersion() {
        return "local";
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    // The user signature is the IM server's to check; there is none here.
    public void login(String userID, String userSig, V2TIMCallback callback) {
        post(() -> {
            if (config == null) {
                log(6, "login: SDK not initialized");
                callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            loginUser = userID;
            loginStatus = STATUS_LOGINED;
            callback.onSuccess();
            conversationManager.synced();
        });
    }

    public void logout(V2TIMCallback callback) {
        post(() -> {
            loginUser = "";
            loginStatus = STATUS_LOGOUT;
            callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        post(() -> {
            info.setUserID(loginUser);
            profiles.put(loginUser, info);
            for (V2TIMSDKListener l : sdkListeners) {
                l.onSelfInfoUpdated(info);
            }
            callback.onSuccess();
        });
    }

    // The IM service's server API (its REST portrait_set, which the app's server calls): a user's nickname and face.
    public static void setProfileFromServer(String userID, String nickname, String faceUrl) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo(userID);
        info.setNickname(nickname);
        info.setFaceUrl(faceUrl);
        instance.profiles.put(userID, info);
    }

    // The profile the IM holds for the user, or null.
    V2TIMUserFullInfo profile(String userID) {
        return userID == null ? null : profiles.get(userID);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return messageManager.send(message, userID, null, false, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        post(() -> {
            if (TextUtils.isEmpty(loginUser)) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            groupManager.join(groupID, loginUser);
            List<V2TIMGroupMemberInfo> members = Collections.singletonList(new V2TIMGroupMemberInfo(loginUser));
            for (V2TIMGroupListener l : groupListeners) {
                l.onMemberEnter(groupID, members);
            }
            callback.onSuccess();
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        post(() -> {
            if (!groupManager.leave(groupID, loginUser)) {
                callback.onError(ERR_INVALID_PARAMETERS, "not a member of group " + groupID);
                return;
            }
            for (V2TIMGroupListener l : groupListeners) {
                l.onMemberLeave(groupID, new V2TIMGroupMemberInfo(loginUser));
            }
            callback.onSuccess();
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        post(() -> {
            if (!groupManager.dismiss(groupID)) {
                callback.onError(ERR_INVALID_PARAMETERS, "no group " + groupID);
                return;
            }
            for (V2TIMGroupListener l : groupListeners) {
                l.onGroupDismissed(groupID, new V2TIMGroupMemberInfo(loginUser));
            }
            callback.onSuccess();
        });
    }
}
