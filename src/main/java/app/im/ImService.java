/*
 * Declares the IM service lifecycle: start initializes the SDK, login and logout manage the
 * session, and listener registration lets UI code follow conversation and group events. It hands
 * out a message sender, a conversation manager and a system-message controller. Each of the many
 * default getters returns getBasicMgr or getFriendMgr, so callers using different names reach the
 * same object.
 */
package app.im;

import com.tellalor.sing.app.im.ui.message.ConversationEventListener;
import com.tellalor.sing.app.im.ui.message.GroupMemberListener;
import com.tellalor.sing.service.im.basicmgr.IJMSystemMessageCtrl;
import com.tellalor.sing.service.im.basicmgr.ImConversationManager;
import com.tellalor.sing.service.im.basicmgr.ImMessageSender;

import java.util.List;

public interface ImService {
    // 启动IM SDK
    void start();

    // 登陆IM
    void login(String userId);

    // 退出登录
    void logout();

    /**
     * getMessageMgr, getChatCtrl, getMessageCtrl, getMessageSender, getSender and
     * getConversationMgr all return this.
     */
    ImMessageSender getBasicMgr();

    default ImMessageSender getMessageMgr() {
        return getBasicMgr();
    }

    default ImMessageSender getChatCtrl() {
        return getBasicMgr();
    }

    default ImMessageSender getMessageCtrl() {
        return getBasicMgr();
    }

    default ImMessageSender getMessageSender() {
        return getBasicMgr();
    }

    default ImMessageSender getSender() {
        return getBasicMgr();
    }

    // 更新IM用户资料
    void updateSender();

    // 删除黑名单
    void deleteBlackList(List<String> listblack);

    void addConversationListener(ConversationEventListener listener);

    void removeConversationListener(ConversationEventListener listener);

    // 监听组事件
    void addGroupListener(GroupMemberListener listener);

    void removeGroupListener(GroupMemberListener listener);

    /**
     * Every friend, follow, greet and blacklist alias below returns whatever this method returns.
     */
    ImConversationManager getFriendMgr();

    default ImConversationManager getFriendCtrl() {
        return getFriendMgr();
    }

    default ImConversationManager getFriendShipCtrl() {
        return getFriendMgr();
    }

    default ImConversationManager getBlacklistCtrl() {
        return getFriendMgr();
    }

    default ImConversationManager friendManager() {
        return getFriendMgr();
    }

    default ImConversationManager getFollowCtrl() {
        return getFriendMgr();
    }

    default ImConversationManager getGreetCtrl() {
        return getFriendMgr();
    }

    default ImConversationManager getGreetMgr() {
        return getFriendMgr();
    }

    default ImConversationManager getFriendshipManager() {
        return getFriendMgr();
    }

    default ImConversationManager blackMgr() {
        return getFriendMgr();
    }

    default ImMessageSender getConversationMgr() {
        return getBasicMgr();
    }

    // IM消息
    IJMSystemMessageCtrl getSystemMessageCtrl();
}
