package app.im2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the IM service (com.tellalor.sdk.im.remote.IMServiceImpl). Requests carry
 * their arguments as strings, numbers or parcel bytes and answer through an ExecuteWatcher; the
 * watchers registered here receive the service's events. The comment of each method names the IM
 * call it stands for.
 */
public interface IMService extends IInterface {
   /** initSDK with the app id; the cache directory is where downloads go. */
   boolean setAccount(int appId, String cachePath) throws RemoteException;

   /** getLoginStatus. */
   int getState() throws RemoteException;

   /** getLoginUser. */
   String getAccount() throws RemoteException;

   /** login. */
   boolean login(String userId, String userSig, ExecuteWatcher executeWatcher) throws RemoteException;

   /** logout. */
   boolean connect(ExecuteWatcher executeWatcher) throws RemoteException;

   /** setSelfInfo from IMUserInfo bytes. */
   boolean sendBroadcast(byte[] userInfo, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getConversationTotalUnreadCount. */
   boolean attachListener(ExecuteWatcher executeWatcher) throws RemoteException;

   /** getFriendsInfo. */
   boolean submitPayload(byte[] userIdList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getFriendList. */
   boolean clearListeners(ExecuteWatcher executeWatcher) throws RemoteException;

   /** addToBlackList. */
   boolean sendEncoded(byte[] userIdList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** deleteFromBlackList. */
   boolean sendSecure(byte[] userIdList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** setConversationDraft. */
   boolean markRead(String conversationId, String draftText, ExecuteWatcher executeWatcher) throws RemoteException;

   /** markC2CMessageAsRead. */
   boolean queryOnline(String userId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getConversation. */
   boolean leaveGroup(String conversationId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** deleteConversation. */
   boolean deleteConversation(String conversationId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** sendC2CTextMessage; answers the message id. */
   String fetchProfile(String text, String userId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** One page of a user's messages from a sequence number. */
   boolean scheduleMessage(String userId, long seq, int count, ExecuteWatcher executeWatcher) throws RemoteException;

   /** Insert a message into a group's local storage. */
   String decryptPayload(byte[] message, String groupId, String sender, ExecuteWatcher executeWatcher) throws RemoteException;

   /** Insert a message into a C2C conversation's local storage. */
   String exchangeToken(byte[] message, String userId, String sender, ExecuteWatcher executeWatcher) throws RemoteException;

   /** setLocalCustomNumber. */
   boolean sendWithRetry(byte[] message, int customNumber, ExecuteWatcher executeWatcher) throws RemoteException;

   /** setLocalCustomString. */
   boolean sendBinaryMessage(byte[] message, String customString, ExecuteWatcher executeWatcher) throws RemoteException;

   /** Download a message's file element. */
   boolean sendTo(byte[] message, int type, ExecuteWatcher executeWatcher) throws RemoteException;

   /** The download URL of a message's file element. */
   boolean sendPacket(byte[] message, int type, ExecuteWatcher executeWatcher) throws RemoteException;

   /** markGroupMessageAsRead. */
   boolean cancelMessage(String groupId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** deleteMessageFromLocalStorage. */
   boolean syncData(byte[] message, ExecuteWatcher executeWatcher) throws RemoteException;

   /** modifyMessage. */
   boolean sendAck(byte[] message, ExecuteWatcher executeWatcher) throws RemoteException;

   /** sendMessage; answers the message id. */
   String encryptAndSend(String receiver, String groupId, int priority, boolean onlineUserOnly, byte[] message, ExecuteWatcher executeWatcher) throws RemoteException;

   /** deleteMessages. */
   boolean sendEvent(byte[] messageList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getC2CHistoryMessageList before the anchor message. */
   boolean sendToChannel(String userId, int count, byte[] lastMessage, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getGroupHistoryMessageList before the anchor message. */
   boolean sendToSession(String groupId, int count, byte[] lastMessage, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getConversationList from a sequence number. */
   boolean sendAfterDelay(long nextSeq, int count, ExecuteWatcher executeWatcher) throws RemoteException;

   /** createGroup. */
   boolean createGroup(String groupType, String groupId, String faceUrl, String groupName, List<String> memberList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** quitGroup. */
   boolean unsubscribe(String groupId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getGroupMemberList. */
   boolean requestHistory(String groupId, int filter, int nextSeq, ExecuteWatcher executeWatcher) throws RemoteException;

   /** getGroupsInfo. */
   boolean queryStatuses(List<String> groupIdList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** setGroupInfo. */
   boolean updateProfile(String groupId, String faceUrl, String groupName, ExecuteWatcher executeWatcher) throws RemoteException;

   /** kickGroupMember. */
   boolean addMembers(String groupId, List<String> memberList, ExecuteWatcher executeWatcher) throws RemoteException;

   /** clearGroupHistoryMessage. */
   boolean queryContact(String groupId, ExecuteWatcher executeWatcher) throws RemoteException;

   /** clearC2CHistoryMessage. */
   boolean queryGroup(String userId, ExecuteWatcher executeWatcher) throws RemoteException;

   boolean addStateCallback(IMWatcher watcher) throws RemoteException;

   boolean removeStateCallback(IMWatcher watcher) throws RemoteException;

   boolean registerConnListener(ConversationWatcher watcher) throws RemoteException;

   boolean unregisterConnListener(ConversationWatcher watcher) throws RemoteException;

   boolean registerSessionListener(IMMessageWatcher watcher) throws RemoteException;

   boolean unregisterSessionListener(IMMessageWatcher watcher) throws RemoteException;

   boolean registerGroupListener(IMGroupWatcher watcher) throws RemoteException;

   boolean unregisterGroupListener(IMGroupWatcher watcher) throws RemoteException;

   /**
    * The service's side. The service runs in the app's own process, so a client's binder is this
    * stub itself and asInterface hands it back as it is.
    */
   public abstract static class Stub extends Binder implements IMService {

      public Stub() {
         this.attachInterface(this, "com.tellalor.sdk.im.remote.IMService");
      }

      /**
       * A null binder gives null; otherwise the IMService the binder was attached to.
       */
      public static IMService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }
         return (IMService) binder.queryLocalInterface("com.tellalor.sdk.im.remote.IMService");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
