/*
 * Builds a set of user-side managers bound to one session and hands them out through the
 * RoomCallbackHub getters. It also answers privilege lookups from the privilege-conf response
 * cached in profileManager. Expected order: construct with a session, call loadUserData after
 * login to trigger the fetches, then query getPrivilegeConf or getTags. The lookups return null or
 * an empty array until a response is cached. clearUserData only resets roomManager's accounts.
 */
package app.account;

import com.tellalor.sing.service.user.basicmgr.BasicMgrPlaceholder;
import com.tellalor.sing.service.user.basicmgr.AccountManager;
import com.tellalor.sing.service.user.basicmgr.PrivacyManager;
import com.tellalor.sing.service.user.basicmgr.BdChannelService;
import com.tellalor.sing.service.user.basicmgr.CountdownLoginService;
import com.tellalor.sing.service.user.basicmgr.FeedbackUploadService;
import com.tellalor.sing.service.user.basicmgr.JMFileService;
import com.tellalor.sing.service.user.basicmgr.JMProfileManager;
import com.tellalor.sing.service.user.basicmgr.AccountHistoryManager;
import com.tellalor.sing.service.user.basicmgr.UserSuperManagerService;
import com.tellalor.sing.service.user.userbasicapi.IJMFileService;
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager;

import app.session.UserSessionImpl;

import app.userbasic.MicListener;
import app.userbasic.LiveRoomListener;
import app.userbasic.PlayerCallback;
import app.userbasic.RoomCallbackHub;
import app.userbasic.RoomMessageCallback;
import app.userbasic.RoomMessageListener;

import app.store.UserStore;

import pb.nano.JmUserExt;

/**
 * 该类为用户服务类
 */
public class UserServiceImpl implements RoomCallbackHub{

    public UserSessionImpl session;
    public JMProfileManager profileManager;//用户接口
    public CountdownLoginService privilegeManager;
    public PrivacyManager privacyManager;
    public AccountManager accountManager;
    public RoomMessageCallback configApi;
    public BasicMgrPlaceholder settingManager;
    public BdChannelService statusManager;
    public UserStore userStore;
    public UserSuperManagerService relationManager;
    /**
     * The only final manager field; the others are public and can be replaced after construction.
     */
    public final AccountHistoryManager roomManager;
    public JMFileService fileService;

    /**
     * Only the first four managers get the session through setMasterSession, and roomManager takes
     * it through its constructor. The remaining objects are created without a session.
     */
    public UserServiceImpl(UserSessionImpl session) {
        this.session = session;

        profileManager = new JMProfileManager(); //用户信息接口
        privilegeManager = new CountdownLoginService();
        privacyManager = new PrivacyManager();
        accountManager = new AccountManager();
        profileManager.setMasterSession(this.session);
        privilegeManager.setMasterSession(this.session);
        privacyManager.setMasterSession(this.session);
        accountManager.setMasterSession(this.session);
        userStore = new UserStore();

        configApi = new FeedbackUploadService();
        settingManager = new BasicMgrPlaceholder();
        statusManager = new BdChannelService();
        relationManager = new UserSuperManagerService();
        roomManager = new AccountHistoryManager(this.session);
        fileService = new JMFileService();
    }

    /**
     * Linear scan that returns the first conf whose id matches and whose type code is "21". It
     * returns null when no response is cached or nothing matches; for example, a matching id with
     * type "20" is skipped.
     */
    @Override
    public JmUserExt.PrivilegeConf getPrivilegeConf(long id) {
        if (profileManager.getPrivilegeConfRes() != null) {
            JmUserExt.PrivilegeConf[] confs = profileManager.getPrivilegeConfRes().privilegeConf;
            for (int i = 0; i < confs.length; i++) {
                if (confs[i].userPrivilegeConfId == id && "21".equals(confs[i].privilegeTypeCode)) {
                    return confs[i];
                }
            }
        }
        return null;
    }

    /**
     * Unlike getPrivilegeConf, matches on id alone, ignoring type code, and uses the first match.
     */
    @Override
    public String[] getTags(long id) {
        if (profileManager.getPrivilegeConfRes() != null) {
            JmUserExt.PrivilegeConf[] confs = profileManager.getPrivilegeConfRes().privilegeConf;
            for (int i = 0; i < confs.length; i++) {
                if (confs[i].userPrivilegeConfId == id) {
                    JmUserExt.PrivilegeConf conf = confs[i];
                    // Copies nicknameColors with each entry trimmed, so [" a ", "b"] becomes ["a",
                    // "b"]; a null entry would throw on trim.
                    String[] tags = new String[conf.nicknameColors.length];
                    for (int j = 0; j < conf.nicknameColors.length; j++) {
                        tags[j] = conf.nicknameColors[j].trim();
                    }
                    return tags;
                }
            }
        }
        // A fresh empty array, never null, when no response is cached or no id matches.
        return new String[0];
    }

    /**
     * roomManager is notified of the login before the three profile requests are issued.
     */
    public void loadUserData() {
        roomManager.onLoginSuccess();
        profileManager.getPrivacySetting(false);
        profileManager.getUserAuditDetail();
        profileManager.getPrivilegeConf();
    }

    /**
     * Each hub getter returns the same instance built in the constructor, never a new one. The
     * mapping is fixed: statusManager, configApi, privilegeManager, profileManager, fileService,
     * relationManager, roomManager.
     */
    @Override
    public RoomMessageListener getRoomListener() {
        return statusManager;
    }

    @Override
    public RoomMessageCallback getMessageListener() {
        return configApi;
    }

    @Override
    public PlayerCallback getPlayerCallback() {
        return privilegeManager;
    }

    @Override
    public IJMProfileManager getProfileManager() {
        return profileManager;
    }

    @Override
    public IJMFileService getFileService() {
        return fileService;
    }

    @Override
    public MicListener getMicListener() {
        return relationManager;
    }

    @Override
    public LiveRoomListener getLiveRoomListener() {
        return roomManager;
    }

    /**
     * Other managers and userStore keep their state; only roomManager's accounts are cleared.
     */
    public void clearUserData() {
        roomManager.clearAccounts();
    }
}
