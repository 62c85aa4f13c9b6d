/*
 * Runs the IM side of the app on top of the IM SDK. start initializes the SDK for the configured
 * app id and registers three SDK listeners. login checks for an existing session and applies a
 * throttle, then fetches a user sig from the server and signs into the SDK, retrying up to three
 * more times before giving up. A successful login pushes the user profile and starts the friend
 * manager. Outcomes reach the rest of the app as EventBus payloads. SDK conversation and group
 * callbacks are fanned out to listeners held by weak references, which are pruned whenever they
 * are read.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;

import com.renvovia.ClassPath;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMFriendOpResult;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserStatus;
import com.tellalor.sing.app.im.ui.message.ConversationEventListener;
import com.tellalor.sing.app.im.ui.message.GroupMemberListener;
import com.tellalor.sing.service.im.basicmgr.FriendshipController;
import com.tellalor.sing.service.im.basicmgr.IJMSystemMessageCtrl;
import com.tellalor.sing.service.im.basicmgr.ImConversationManager;
import com.tellalor.sing.service.im.basicmgr.ImMessageSender;
import com.tellalor.sing.service.im.basicmgr.JMSystemMessageCtrl;
import com.tellalor.sing.service.im.basicmgr.MessageCtrl;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.FrequencyLimiter;
import com.tellalor.sing.util.StringUtils;

import app.account.IUserProfile;
import event.EventBus;
import im.IMSdkApi;
import app.log.Logger;
import app.net.request.FriendExtCall;
import app.im.payload.ImPayloads;
import app.service.ServiceCenter;
import app.service.ServiceLocator;
import callback.NoProgressCallback;
import pb.nano.JmFriendExt;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ImServiceImpl implements ImService {

    public FriendCache friendCache;

    public ImMessageSender basicMgr;

    public ImConversationManager friendMgr;

    public IJMSystemMessageCtrl systemMessageCtrl;

    /**
     * The same FriendCache is passed to all three controllers built here, so they share one store
     * with this service.
     */
    public ImServiceImpl(FriendCache friendCache) {
        this.friendCache = friendCache;
        basicMgr = new MessageCtrl(friendCache);
        friendMgr = new FriendshipController(friendCache);
        systemMessageCtrl = new JMSystemMessageCtrl(friendCache);
    }

    /**
     * Holds the app id the SDK was last initialized with, 0 before any start. start compares it
     * with ImSessionStatus.status, so if no config has set an id, both are 0 and start does
     * nothing.
     */
    public int sdkStatus = 0;

    /**
     * Counts consecutive failed loginImSdk attempts. It is set back to 0 on success and after the
     * last retry fails.
     */
    public int loginRetryCount;
    /**
     * 登陆频率控制
     */
    public FrequencyLimiter loginThrottle = new FrequencyLimiter();

    /**
     * Pushes the master profile into the SDK user info and does nothing when no profile is
     * present. The icon goes into the email field only when it is non-empty. The name goes into
     * the phone field, and a null or empty name is replaced by the numeric id, so id 42 with no
     * name sends "42". Age is always sent as 0. Success is ignored and failure is only logged.
     */
    @Override
    public void updateSender() {

        IUserProfile u = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile();

        if (u == null) {
            return;
        }

        String uName = u.getName();

        IMUserInfo sender = new IMUserInfo();

        if (!TextUtils.isEmpty(u.getIcon())) {
            sender.setEmail(u.getIcon());
        }
        if (!StringUtils.isNotEmpty(uName)) {
            uName = u.getId() + "";
        }
        sender.setPhone(uName);
        sender.setUserId(u.getSignature());
        sender.setGender(u.getSex());
        sender.setAge(0);
        WhaleImSdk.getImService().updateUserInfo(sender).subscribe(new NoProgressCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(int code, String desc) {
                Logger.error("WOOHOO_IM", "updateSender failed: " + code + " desc" + desc);
            }
        });
    }

    /**
     * Asks the SDK to delete the given ids as friends. Both outcomes are only logged; no cache map
     * or event is updated here.
     */
    @Override
    public void deleteBlackList(List<String> listblack) {
        WhaleImSdk.getImService().deleteFriends(listblack).subscribe(new NoProgressCallback<List<IMFriendOpResult>>() {
            @Override
            public void onSuccess(List<IMFriendOpResult> imFriendOpResults) {
                Logger.info("WOOHOO_IM", "deleteBlackList success, result size:" + imFriendOpResults.size());
            }

            @Override
            public void onError(int code, String desc) {
                Logger.info("WOOHOO_IM", "deleteBlackList error:" + code + ", " + desc);
            }
        });
    }

    /**
     * The add runs later on the ServiceCenter handler, as removeGroupListener does. Null listeners
     * are ignored, and so are listeners already registered, matched by identity. Only a weak
     * reference is kept, so a listener nobody else holds can be collected and is then dropped by
     * the next getGroupObservers.
     */
    @Override
    public void addGroupListener(final GroupMemberListener listener) {
        Logger.info("WOOHOO_IM", "addGroupEventListener is null:" + (listener == null));
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == listener) {
                    return;
                }
                for (WeakReference<GroupMemberListener> reference : groupObservers) {
                    if (reference.get() == listener) {
                        return;
                    }
                }
                groupObservers.add(new WeakReference<>(listener));
                Logger.info("WOOHOO_IM", "addGroupEventListener 后:" + groupObservers.size());
            }
        });
    }

    /**
     * A non-blank userId equal to the SDK's current login user counts as already logged in:
     * kindOne is posted and nothing else runs. Because this check comes before the throttle, such
     * calls are never throttled. Otherwise a call the throttle reports as too soon (window 2000)
     * is dropped silently. If the SDK still has some user, an isConnected query runs first and
     * loginWithSig follows on either outcome; with no user, loginWithSig runs directly.
     */
    @Override
    public void login(final String userId) {
        Logger.info("WOOHOO_IM", "IM login -> start, identify=" + userId);

        String loginUserID = WhaleImSdk.getImService().getLoginUserId();
        boolean isSameUserId = userId != null && userId.trim().length() != 0 && userId.equals(loginUserID);
        if (isSameUserId) {
            Logger.info("WOOHOO_IM", "IM已经登录,不需要再登录");
            EventBus.post(new ImPayloads.KindTextHolder(ImPayloads.KindTextHolder.kindOne));
            return;
        }
        if (loginThrottle.checkThrottle(this, 2000)) {
            Logger.info("WOOHOO_IM", "IM login so frequently (2000)");
            return;
        }
        if (!StringUtils.isEmpty(loginUserID)) {
            Logger.info("WOOHOO_IM", "tencent IM login has user userId = " + loginUserID);
            WhaleImSdk.getImService().isConnected().subscribe(new NoProgressCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean aBoolean) {
                    Logger.info("WOOHOO_IM", String.format(Locale.getDefault(), "IM login -> logout (login before) success " + (loginUserID)));
                    loginWithSig(userId);
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.info("WOOHOO_IM", String.format(Locale.getDefault(), "IM login -> logout(login before) error : code = %d , msg = %s", code, msg));
                    loginWithSig(userId);
                }
            });
        } else {
            loginWithSig(userId);
        }
    }

    /**
     * Mirrors addGroupListener for conversation listeners. The add is applied on the ServiceCenter
     * handler, null or identical listeners are ignored, and the listener is held only weakly.
     */
    @Override
    public void addConversationListener(final ConversationEventListener listener) {
        Logger.info("WOOHOO_IM", "addConversationEventListener is null:" + (listener == null));
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == listener) {
                    return;
                }
                for (WeakReference<ConversationEventListener> reference : conversationObservers) {
                    if (reference.get() == listener) {
                        return;
                    }
                }
                conversationObservers.add(new WeakReference<>(listener));
                Logger.info("WOOHOO_IM", "addConversationEventListener 后:" + conversationObservers.size());
            }
        });
    }

    /**
     * Only queries isConnected and reports the result through EventBus. kindTwo is posted on any
     * success, whatever the boolean, and kindFour is posted on failure.
     */
    @Override
    public void logout() {
        WhaleImSdk.getImService().isConnected().subscribe(new NoProgressCallback<Boolean>() {

            @Override
            public void onError(int code, String msg) {
                Logger.info("WOOHOO_IM", String.format(Locale.getDefault(), "IM login -> logout error : code = %d , msg = %s", code, msg));
                EventBus.post(new ImPayloads.KindTextHolder(ImPayloads.KindTextHolder.kindFour));
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.post(new ImPayloads.KindTextHolder(ImPayloads.KindTextHolder.kindTwo));
                Logger.info("WOOHOO_IM", "IM login -> logout success");
            }
        });
    }

    /**
     * Weak references to registered conversation listeners. They are written by the handler-posted
     * add and remove tasks and pruned of cleared references by getConversationObservers.
     */
    public final List<WeakReference<ConversationEventListener>> conversationObservers = new ArrayList<>();


    /**
     * Returns a strong snapshot of the live listeners and removes cleared references as it walks
     * the list, so callers can dispatch without iterating the shared list. An exception during the
     * walk is logged, and the listeners gathered so far are returned.
     */
    public List<ConversationEventListener> getConversationObservers(){
        List<ConversationEventListener> list = new ArrayList<>();
        try {
            Iterator<WeakReference<ConversationEventListener>> it = conversationObservers.listIterator();
            while (it.hasNext()) {
                WeakReference<ConversationEventListener> reference = it.next();
                ConversationEventListener item = reference.get();
                if (null == item) {
                    it.remove();
                    continue;
                }
                list.add(item);
            }
        }catch (Exception e){
            Logger.error("JMImBasicMgr","e");
        }

        return list;
    }

    public final List<WeakReference<GroupMemberListener>> groupObservers = new ArrayList<>();

    /**
     * Works like getConversationObservers for group listeners, but without the exception guard, so
     * an error while iterating propagates to the SDK callback that called it.
     */
    public List<GroupMemberListener> getGroupObservers() {
        List<GroupMemberListener> list = new ArrayList<>();

        Iterator<WeakReference<GroupMemberListener>> it = groupObservers.listIterator();
        while (it.hasNext()) {
            WeakReference<GroupMemberListener> reference = it.next();
            GroupMemberListener item = reference.get();
            if (null == item) {
                it.remove();
                continue;
            }

            list.add(item);
        }

        return list;
    }

    /**
     * sdkStatus is set even when initSdk returns false, so a later start with the same app id
     * returns early and does not try again. EmptyPayloadC is posted only when initSdk returns
     * true. The SDK data directory is ClassPath.IM_PATH with a trailing separator.
     */
    @Override
    public void start() {
        if (sdkStatus == ImSessionStatus.status) {
            return;
        }

        Context context = BaseApplication.getApplication();

        WhaleImSdk.initSDK(context, context.getPackageName());

        WhaleImSdk.getImService().addConnectionListener(connectionListener);

        WhaleImSdk.getImService().addConversationListener(conversationListener);

        WhaleImSdk.getImService().addGroupMemberListener(groupMemberListener);

        boolean b = WhaleImSdk.getImService().initSdk(ImSessionStatus.status, ClassPath.IM_PATH + File.separator);
        Logger.info("WOOHOO_IM", "init IM sdk complete, initSuccess=" + b);
        sdkStatus = ImSessionStatus.status;
        //通知SDK初始化成功
        if (b) {
            EventBus.postSticky(new ImPayloads.EmptyPayloadC());
        }
    }

    /**
     * 获取tencent Sig
     *
     * @param userId 用户ID
     */
    public final void loginWithSig(final String userId) {
        // Sends an empty sig request. A non-empty sig in the response goes on to loginImSdk. An
        // empty sig or a request error is only logged and no failure payload is posted, so the
        // login flow ends there.
        JmFriendExt.JmUserSigReq req = new JmFriendExt.JmUserSigReq();
        new FriendExtCall.UserSigCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmUserSigRes msg, boolean fromCache) {
                Logger.info("WOOHOO_IM", "IM login get sig success");
                if (!TextUtils.isEmpty(msg.sig)) {
                    //登陆im的sdk
                    loginImSdk(userId, msg.sig);
                } else {
                    Logger.errorFormatted("WOOHOO_IM", "IM login get tencent IM sig = %s", msg.sig);
                }

            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormatted("WOOHOO_IM", "IM login get tencent IM sig failed , %d-%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }


    /**
     * 登陆tencent IM SDK
     *
     * @param userID 用户ID
     * @param userSig tencent SIG
     */
    public final void loginImSdk(final String userID, final String userSig) {

        // A null id or sig ends the attempt without any event and leaves loginRetryCount
        // unchanged.
        if (userID == null || userSig == null) {
            return;
        }

        Logger.info("WOOHOO_IM", "loginImSDK userID=" + userID);

        // Success of this call, whatever its boolean, is treated as a completed login.
        WhaleImSdk.getImService().isUserBlocked(userID, userSig).subscribe(new NoProgressCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.info("WOOHOO_IM", "IM login success");
                // Cleared so the next failure starts a fresh series of retries.
                loginRetryCount = 0;
                EventBus.post(new ImPayloads.KindTextHolder(ImPayloads.KindTextHolder.kindOne));
                //连接成功后，更新用户信息
                updateSender();
                getFriendMgr().start();

            }

            @Override
            public void onError(int code, String msg) {
                Logger.error("WOOHOO_IM", String.format(Locale.getDefault(), "IM login onError  code = %d , msg = %s", code, msg));
                if (loginRetryCount == 0) {
                    //第一次重试前重置会话缓存
                    ServiceLocator.getService(ImContext.class).getImSession().reset();
                }
                // Worked count: attempts run with loginRetryCount at 0, 1, 2 and 3, which is one
                // first try plus three retries. The fourth failure resets the count and posts
                // kindThree with the SDK message. The cache reset above goes through
                // ServiceLocator's ImContext session, not through the friendCache field.
                if (loginRetryCount < 3) {
                    // Retries at once with the same sig, without any delay; counted first, as a
                    // failure can come back before the call returns.
                    loginRetryCount++;
                    loginImSdk(userID, userSig);
                } else {
                    loginRetryCount = 0;
                    EventBus.post(new ImPayloads.KindTextHolder(ImPayloads.KindTextHolder.kindThree, msg));
                }
            }
        });
    }

    /**
     * Being kicked offline posts typeOne and an expired sig posts typeTwo. The other connection
     * events are only logged or ignored, and nothing here starts a new login.
     */
    public final IMSdkApi.ConnectionListener connectionListener = new IMSdkApi.ConnectionListener() {

        @Override
        public void onKickedOffline() {
            Logger.info("WOOHOO_IM", "UserStatusListener onForceOffline");
            EventBus.post(new ImPayloads.TypeConstantHolder(ImPayloads.TypeConstantHolder.typeOne));
        }

        @Override
        public void onUserSigExpired() {
            Logger.info("WOOHOO_IM", "UserStatusListener onUserSigExpired");
            EventBus.post(new ImPayloads.TypeConstantHolder(ImPayloads.TypeConstantHolder.typeTwo));
        }

        @Override
        public void onUserStatusChanged(List<IMUserStatus> list) {
        }

        @Override
        public void onUserInfoUpdated(IMUserInfo info) {
        }

        @Override
        public void onConnectFailed(int code, String desc) {
            Logger.infoFormatted("WOOHOO_IM", " ConnectionListener onDisconnected %d %s", code, desc);
        }

        @Override
        public void onConnectSuccess() {
            Logger.info("WOOHOO_IM", " ConnectionListener onConnected");
        }

        @Override
        public void onConnecting() {
            Logger.info("WOOHOO_IM", " ConnectionListener onConnecting");
        }
    };

    /**
     * Forwards onConversationChanged, onNewConversation, onUnreadCountChanged and
     * onSyncServerFinish to a fresh snapshot of the registered listeners; the other callbacks do
     * nothing or only log. Because the snapshot is a copy, a removal posted during dispatch does
     * not stop the current event reaching that listener.
     */
    public IMSdkApi.ConversationListener conversationListener = new IMSdkApi.ConversationListener() {
        @Override
        public void onConversationChanged(List<IMConversation> list) {
            List<ConversationEventListener> conversationEventObserverList = getConversationObservers();
            for (ConversationEventListener eventObserver : conversationEventObserverList) {
                eventObserver.onConversationChanged(list);
            }
        }

        @Override
        public void onConversationsAdded(String s, List<IMConversation> list) {

        }

        @Override
        public void onConversationsUpdated(String s, List<IMConversation> list) {

        }

        @Override
        public void onConversationsRemoved(String s, List<IMConversation> list) {

        }

        @Override
        public void onConversationDeleted(String s) {

        }

        @Override
        public void onNewConversation(List<IMConversation> list) {
            List<ConversationEventListener> conversationEventObserverList = getConversationObservers();
            for (ConversationEventListener eventObserver : conversationEventObserverList) {
                eventObserver.onNewConversation(list);
            }
        }

        @Override
        public void onUnreadCountChanged(long unreadCount) {

            List<ConversationEventListener> conversationEventObserverList = getConversationObservers();
            Logger.info("WOOHOO_IM", "onTotalUnreadMessageCountChanged conversationEventObserverList size:" + conversationEventObserverList.size());
            for (ConversationEventListener eventObserver : conversationEventObserverList) {
                eventObserver.updateTotalUnreadMessageCount(unreadCount);
            }
        }

        @Override
        public void onMessageDraftChanged(String flag, String value) {

        }

        @Override
        public void onConversationsCleared() {
            Logger.info("WOOHOO_IM", "onSyncServerStart");
        }

        @Override
        public void onSyncServerStart() {
            Logger.info("WOOHOO_IM", "onSyncServerFailed");
        }

        @Override
        public void onSyncServerFinish() {
            List<ConversationEventListener> conversationEventObserverList = getConversationObservers();
            Logger.info("WOOHOO_IM", "onSyncServerFinish conversationEventObserverList size:" + conversationEventObserverList.size());
            for (ConversationEventListener eventObserver : conversationEventObserverList) {
                eventObserver.onSyncServerFinish();
            }
        }
    };

    /**
     * Kicks and dismissals go to the registered group listeners. A kick is then also posted as
     * GroupMemberListInfo. Member change and member load events go only to EventBus.
     */
    public IMSdkApi.GroupMemberListener groupMemberListener = new IMSdkApi.GroupMemberListener() {
        @Override
        public void onMemberKicked(String groupId, IMGroupMemberInfo memberInfo, List<IMGroupMemberInfo> memberList) {
            // 成员被踢出
            Logger.info("WOOHOO_IM", "onMemberKicked memberList size:" + memberList.size());
            List<GroupMemberListener> list = getGroupObservers();
            for (GroupMemberListener e : list) {
                e.onMemberKicked(groupId, memberInfo, memberList);
            }

            EventBus.post(new ImPayloads.GroupMemberListInfo(groupId, memberList));
        }

        @Override
        public void onGroupDismissed(String groupId, IMGroupMemberInfo memberInfo) {
            //群被dissmiss
            List<GroupMemberListener> list = getGroupObservers();
            for (GroupMemberListener e : list) {
                e.onGroupDismissed(groupId, memberInfo);
            }
        }

        @Override
        public void onGroupMemberChanged(String groupId, IMGroupMemberInfo memberInfo) {
            // 成员离开
            Logger.info("WOOHOO_IM", "onMemberLeave");
            EventBus.post(new ImPayloads.GroupMemberHolder(groupId, memberInfo));
        }

        @Override
        public void onGroupMembersLoaded(String groupId, List<IMGroupMemberInfo> members) {
            // 成员进入
            Logger.info("WOOHOO_IM", "onMemberEnter");
            EventBus.post(new ImPayloads.GroupMemberSnapshot(groupId, members));

        }
    };

    @Override
    public ImMessageSender getBasicMgr() {
        return basicMgr;
    }

    /**
     * Runs on the ServiceCenter handler and removes and clears every reference whose target is the
     * listener, by identity. A null listener also removes references whose target was already
     * collected, since their get returns null.
     */
    @Override
    public void removeGroupListener(final GroupMemberListener listener) {

        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Iterator<WeakReference<GroupMemberListener>> it = groupObservers.iterator();
                while (it.hasNext()) {
                    WeakReference<GroupMemberListener> reference = it.next();
                    if (reference.get() == listener) {
                        it.remove();
                        reference.clear();
                    }
                }
            }
        });
    }

    @Override
    public ImConversationManager getFriendMgr() {
        return friendMgr;
    }

    /**
     * Works like removeGroupListener for conversation listeners, including the null case.
     */
    @Override
    public void removeConversationListener(final ConversationEventListener listener) {
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Iterator<WeakReference<ConversationEventListener>> it = conversationObservers.iterator();
                while (it.hasNext()) {
                    WeakReference<ConversationEventListener> reference = it.next();
                    if (reference.get() == listener) {
                        it.remove();
                        reference.clear();
                    }
                }
            }
        });
    }

    @Override
    public IJMSystemMessageCtrl getSystemMessageCtrl() {
        return systemMessageCtrl;
    }
}
