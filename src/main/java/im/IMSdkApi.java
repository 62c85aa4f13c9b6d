/*
 * Abstract instant-messaging API. Subclasses implement every abstract operation, and callers
 * observe pushed changes through four listener interfaces registered with the four add-listener
 * methods. Most operations return a RequestStarter typed with their result, while initSdk,
 * getConnectionState and getLoginUserId return their values directly. The concrete methods at the
 * end add no logic of their own: each forwards its arguments unchanged to one abstract method and
 * returns that method's result, so one implementation serves every name that maps to it.
 */
package im;

import callback.RequestStarter;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMFriendInfo;
import com.tellalor.sdk.im.interfaces.beans.IMFriendOpResult;
import com.tellalor.sdk.im.interfaces.beans.IMFriendResult;
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfoResult;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserMessage;
import com.tellalor.sdk.im.interfaces.beans.IMUserStatus;

import java.util.List;

public abstract class IMSdkApi {

    public interface ConnectionListener {

        /**
         * 连接成功后的回调
         */
        void onConnectSuccess();

        /**
         * 连接失败后、正在重连中的回调
         */
        void onConnecting();

        /**
         * 连接失败后的回调
         */
        void onConnectFailed(int code, String error);

        /**
         * 当前用户被踢下线后的回调
         */
        void onKickedOffline();

        /**
         * 当前用户UserSig过期后的回调
         */
        void onUserSigExpired();

        /**
         * 用户状态变更后的回调
         *
         * @param userStatusList 用户状态列表
         */
        void onUserStatusChanged(List<IMUserStatus> userStatusList);

        void onUserInfoUpdated(IMUserInfo userInfo);

    }

    /**
     * Conversation-list callbacks registered through addConversationListener; several of them pass
     * the affected conversations as a list alongside a string id.
     */
    public interface ConversationListener {
        /**
         * 收到新的会话
         *
         * @param conversationList 新会话列表
         */
        void onNewConversation(List<IMConversation> conversationList);

        /**
         * 会话属性发生变化
         *
         * @param conversationList 会话列表
         */
        void onConversationChanged(List<IMConversation> conversationList);

        /**
         * 已同步完服务器上保存的会话列表
         */
        void onSyncServerFinish();

        /**
         * 当前会话未读总数变化
         *
         * @param totalUnreadCount 总未读数
         */
        void onUnreadCountChanged(long totalUnreadCount);

        void onConversationsAdded(String conversationId, List<IMConversation> groups);

        void onConversationsUpdated(String conversationId, List<IMConversation> conversations);

        void onConversationsRemoved(String fromUser, List<IMConversation> conversations);

        void onMessageDraftChanged(String flag, String value);

        void onConversationDeleted(String groupId);

        void onConversationsCleared();

        void onSyncServerStart();
    }

    /**
     * Per-message callbacks registered through addMessageListener; onConversationRead carries only
     * a string id, not an IMMessage.
     */
    public interface MessageListener {
        /**
         * 收到消息
         *
         * @param msg 消息
         */
        void onMessageReceived(IMMessage msg);

        /**
         * 消息撤回后的回调
         *
         * @param msg 消息
         */
        void onMessageRevoked(IMMessage msg);

        void onConversationRead(String msgId);
    }


    /**
     * Group membership callbacks registered through addGroupMemberListener; each one names the
     * group by its string id and passes IMGroupMemberInfo values for the members involved.
     */
    public interface GroupMemberListener {
        /**
         * 成员被踢出群组后的回调
         *
         * @param groupId  群组 ID
         * @param opUser   操作人
         * @param muteList 被踢成员列表
         */
        void onMemberKicked(String groupId, IMGroupMemberInfo opUser, List<IMGroupMemberInfo> muteList);

        /**
         * 群解散后的回调
         *
         * @param groupId 群组ID
         * @param opUser  操作人
         */
        void onGroupDismissed(String groupId, IMGroupMemberInfo opUser);

        /**
         * 新成员加群回调
         *
         * @param groupId     群组ID
         * @param memberInfos 进群成员列表
         */
        void onGroupMembersLoaded(String groupId, List<IMGroupMemberInfo> memberInfos);

        /**
         * 成员主动退群回调
         *
         * @param groupId    群组ID
         * @param memberInfo 成员信息
         */
        void onGroupMemberChanged(String groupId, IMGroupMemberInfo memberInfo);
    }

    /**
     * This class declares no remove counterpart for any of the four add methods.
     */
    public abstract void addConnectionListener(ConnectionListener connectionListener);

    public abstract void addConversationListener(ConversationListener conversationListener);

    public abstract void addMessageListener(MessageListener messageListener);

    public abstract void addGroupMemberListener(GroupMemberListener groupMemberListener);

    /**
     * Returns a plain boolean, so its outcome is known when the call returns, unlike the
     * RequestStarter-based calls.
     */
    public abstract boolean initSdk(int sdkAppId, String userId);

    /**
     * Read synchronously as an int; getLoginStatus returns exactly this value, while isConnected
     * offers a RequestStarter-based Boolean check.
     */
    public abstract int getConnectionState();

    public abstract RequestStarter<Boolean> isConnected();

    public abstract RequestStarter<Long> getServerTime();

    public abstract RequestStarter<Boolean> updateUserInfo(IMUserInfo userProfileInfo);

    public abstract RequestStarter<Boolean> isUserBlocked(String userId, String userId1);

    public abstract RequestStarter<List<IMFriendInfo>> getFriendList();

    public abstract RequestStarter<List<IMFriendOpResult>> addFriends(List<String> userIdList);

    public abstract RequestStarter<List<IMFriendResult>> getFriendInfos(List<String> userIdList);

    public abstract RequestStarter<Boolean> removeFriend(String blockedUserId);

    public abstract RequestStarter<List<IMFriendOpResult>> deleteFriends(List<String> blockedUserIds);

    public abstract RequestStarter<Boolean> blockUser(String blockUserId);

    public abstract RequestStarter<Boolean> addGroupMembers(String groupId, List<String> userIdList);

    /**
     * getGroupMemberList passes offset and pageSize through to this method unchanged.
     */
    public abstract RequestStarter<IMGroupMemberInfoResult> getGroupMembers(String groupId, int offset, int pageSize);

    public abstract RequestStarter<Boolean> setGroupMemberRole(String groupId, String userId, String role);

    public abstract RequestStarter<List<IMGroupInfo>> getGroupInfos(List<String> groupIdList);

    public abstract RequestStarter<Boolean> dismissGroup(String groupId);

    public abstract RequestStarter<Boolean> createGroup(String type, String groupId, String iconUri, String groupName, List<String> users);

    /**
     * Like getConnectionState, this returns its value directly rather than through a
     * RequestStarter.
     */
    public abstract String getLoginUserId();

    public abstract RequestStarter<IMConversation> getConversation(String userId);

    /**
     * Backs loadConversations, getConversationList and queryConversations, which pass seq and
     * msgCount through unchanged.
     */
    public abstract RequestStarter<IMUserConversation> getUserConversations(long seq, int msgCount);

    public abstract RequestStarter<Boolean> markConversationRead(String userId, String flag);

    public abstract RequestStarter<Boolean> clearConversationUnread(String userId);

    public abstract RequestStarter<Boolean> removeConversation(String userId);

    public abstract RequestStarter<Boolean> clearHistoryMessages(String userId);

    public abstract RequestStarter<List<IMMessage>> getHistoryMessages(String userId, int type, IMMessage msgId);

    public abstract RequestStarter<IMUserMessage> queryUserMessages(String userId, long seq, int msgCount);

    public abstract RequestStarter<List<IMMessage>> getRoamMessages(String userId, int type, IMMessage msgId);

    public abstract RequestStarter<IMMessage> sendMessage(IMMessage imMessage);

    public abstract RequestStarter<Boolean> deleteMessage(IMMessage imMessage);

    public abstract RequestStarter<Boolean> recallMessage(IMMessage imMessage);

    public abstract RequestStarter<String> getMessageText(IMMessage imMessage, int type);

    /**
     * Backs downloadMedia, downloadMessage, downloadImage and downloadFile.
     */
    public abstract RequestStarter<String> getMessageFileUrl(IMMessage imMessage, int type);

    public abstract RequestStarter<IMMessage> queryMessage(String userId, String flag);

    public abstract RequestStarter<IMMessage> insertMessage(IMMessage imMessage, String receiver, String sender);

    public abstract RequestStarter<IMMessage> updateMessage(IMMessage imMessage, String receiver, String sender);

    public abstract RequestStarter<Boolean> setMessageExtra(IMMessage imMessage, String extra);

    public abstract RequestStarter<Boolean> setMessageStatus(IMMessage imMessage, int status);

    public abstract RequestStarter<IMMessage> sendCustomMessage(IMMessage imMessage, String userId, String preMessage, int level, boolean flag);


    // The IM SDK's names for the calls above, as the callers write them (the log line of each
    // implementation in ImServiceImpl names the SDK call it makes).

    public int getLoginStatus() {
        return getConnectionState();
    }

    /**
     * Identical to setLocalCustomNumber below: both hand their int to setMessageStatus as the
     * status argument.
     */
    public RequestStarter<Boolean> setLocalCustomInt(IMMessage imMessage, int value) {
        return setMessageStatus(imMessage, value);
    }

    public RequestStarter<Boolean> setLocalCustomNumber(IMMessage imMessage, int value) {
        return setMessageStatus(imMessage, value);
    }

    public RequestStarter<Boolean> updatePriority(IMMessage imMessage, int value) {
        return setMessageStatus(imMessage, value);
    }

    /**
     * Identical to setLocalCustomString below: both hand their string to setMessageExtra as the
     * extra argument.
     */
    public RequestStarter<Boolean> setLocalCustomData(IMMessage imMessage, String value) {
        return setMessageExtra(imMessage, value);
    }

    public RequestStarter<Boolean> setLocalCustomString(IMMessage imMessage, String value) {
        return setMessageExtra(imMessage, value);
    }

    /**
     * Passes receiver and sender to insertMessage in the same order they arrive.
     */
    public RequestStarter<IMMessage> insertLocalMessage(IMMessage imMessage, String receiver, String sender) {
        return insertMessage(imMessage, receiver, sender);
    }

    public RequestStarter<IMMessage> sendToConversation(IMMessage imMessage, String receiver, String sender) {
        return insertMessage(imMessage, receiver, sender);
    }

    public RequestStarter<IMMessage> modifyMessage(IMMessage imMessage) {
        return sendMessage(imMessage);
    }

    /**
     * This method and the next three all return the RequestStarter from getMessageFileUrl for the
     * same message and type, so they behave identically.
     */
    public RequestStarter<String> downloadMedia(IMMessage imMessage, int type) {
        return getMessageFileUrl(imMessage, type);
    }

    public RequestStarter<String> downloadMessage(IMMessage imMessage, int type) {
        return getMessageFileUrl(imMessage, type);
    }

    public RequestStarter<String> downloadImage(IMMessage imMessage, int type) {
        return getMessageFileUrl(imMessage, type);
    }

    public RequestStarter<String> downloadFile(IMMessage imMessage, int type) {
        return getMessageFileUrl(imMessage, type);
    }

    public RequestStarter<String> getVideoCoverUrl(IMMessage imMessage, int type) {
        return getMessageText(imMessage, type);
    }

    public RequestStarter<String> getVideoCover(IMMessage imMessage, int type) {
        return getMessageText(imMessage, type);
    }

    /**
     * This method and the two after it are interchangeable: each returns getUserConversations(seq,
     * msgCount).
     */
    public RequestStarter<IMUserConversation> loadConversations(long seq, int msgCount) {
        return getUserConversations(seq, msgCount);
    }

    public RequestStarter<IMUserConversation> getConversationList(long seq, int msgCount) {
        return getUserConversations(seq, msgCount);
    }

    public RequestStarter<IMUserConversation> queryConversations(long seq, int msgCount) {
        return getUserConversations(seq, msgCount);
    }

    /**
     * A pure rename of getGroupInfos.
     */
    public RequestStarter<List<IMGroupInfo>> getGroupsInfo(List<String> groupIdList) {
        return getGroupInfos(groupIdList);
    }

    /**
     * A pure rename of getGroupMembers with the same paging arguments.
     */
    public RequestStarter<IMGroupMemberInfoResult> getGroupMemberList(String groupId, int offset, int pageSize) {
        return getGroupMembers(groupId, offset, pageSize);
    }

    public RequestStarter<Boolean> kickGroupMember(String groupId, List<String> userIdList) {
        return addGroupMembers(groupId, userIdList);
    }

    public RequestStarter<Boolean> quitGroup(String groupId) {
        return dismissGroup(groupId);
    }

    public RequestStarter<Boolean> clearGroupHistoryMessage(String groupId) {
        return blockUser(groupId);
    }

    public RequestStarter<Boolean> modifyGroupInfo(String groupId, String faceUrl, String groupName) {
        return setGroupMemberRole(groupId, faceUrl, groupName);
    }
}
