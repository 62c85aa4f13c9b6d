/*
 * Passes IM events to watchers across Binder. The register and unregister calls of IMService.Stub
 * maintain four watcher queues: connection, conversation, message and group member. Subclasses
 * call the notify methods, which turn the payload into bytes with toBytes or a Parcel and call the
 * matching callback on each watcher in one queue. Registration skips a watcher equal to one
 * already queued, and every register and unregister call returns true. The group notifications
 * stop at the first RemoteException, while all the others catch it per watcher and carry on.
 */
package app.im2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * ConcurrentLinkedQueue lets binder threads add or remove watchers while a notify loop is
 * iterating, without a ConcurrentModificationException; the loop sees a weakly consistent view.
 */
public abstract class ImListenerStub  extends IMService.Stub {
	//连接状态监听器
	public ConcurrentLinkedQueue<IMWatcher> connectionListeners= new ConcurrentLinkedQueue<>();
	//会话监听器
	public ConcurrentLinkedQueue<ConversationWatcher> conversationListeners= new ConcurrentLinkedQueue<>();
	//消息监听器
	public ConcurrentLinkedQueue<IMMessageWatcher> messageListeners= new ConcurrentLinkedQueue<>();
	//群成员监听器
	public ConcurrentLinkedQueue<IMGroupWatcher> groupMemberListeners= new ConcurrentLinkedQueue<>();
	/**
	 * Queues the watcher only when no equal one is present; a repeated call still returns true.
	 */
	@Override
	public boolean registerGroupListener(IMGroupWatcher iimGroupWatcher) throws RemoteException {
		if (!groupMemberListeners.contains(iimGroupWatcher)){
			groupMemberListeners.add(iimGroupWatcher);
		}
		return true;
	}
	/**
	 * 成员加入(单个成员)
	 */
	public void notifyGroupMemberJoined(String groupId, IMGroupMemberInfo newMemberInfo){
		// The try wraps the whole loop, so a RemoteException from one watcher skips the watchers
		// after it. Here toBytes is called separately for each watcher.
		try{
			for (IMGroupWatcher imGroupWatcher : groupMemberListeners ) {
				imGroupWatcher.onGroupSystemEvent(groupId,newMemberInfo.toBytes());
			}
		}catch (RemoteException e){

		}
	}
	/**
	 * 成员同步
	 */
	public void notifyGroupMembersSynced(String groupId, List<IMGroupMemberInfo> updateData){
		try{
			for (IMGroupWatcher imGroupWatcher : groupMemberListeners ) {
				// updateData goes through marshallParcelableList, so a null or empty list arrives
				// as a zero-length array.
				imGroupWatcher.onGroupMessage(groupId,marshallParcelableList(updateData));
			}
		}catch (RemoteException e){

		}
	}
	/**
	 * 成员信息变化
	 */
	public void notifyGroupMemberInfoChanged(String groupId, IMGroupMemberInfo updatedMember, List<IMGroupMemberInfo> updatedList){
		try{
			for (IMGroupWatcher imGroupWatcher : groupMemberListeners ) {
				// Sends both the single changed member and the full updated list.
				imGroupWatcher.onGroupMemberChange(groupId,updatedMember.toBytes(),marshallParcelableList(updatedList));
			}
		}catch (RemoteException e){

		}
	}
	/**
	 * 成员角色变更
	 */
	public void notifyGroupMemberRoleChanged(String groupId, IMGroupMemberInfo roleMember, List<IMGroupMemberInfo> roleList){
		try{
			for (IMGroupWatcher imGroupWatcher : groupMemberListeners ) {
				imGroupWatcher.onGroupInfoChange(groupId,roleMember.toBytes(),marshallParcelableList(roleList));
			}
		}catch (RemoteException e){

		}
	}
	/**
	 * 成员离开(单个成员)
	 */
	public void notifyGroupMemberLeft(String groupId, IMGroupMemberInfo leftMember){
		try{
			for (IMGroupWatcher imGroupWatcher : groupMemberListeners ) {
				imGroupWatcher.onGroupNotify(groupId,leftMember.toBytes());
			}
		}catch (RemoteException e){

		}
	}
	/**
	 * 	IM连接失败
	 */
	public void notifyConnectFailed(int code, String message){
		// Each call has its own try, so a failing watcher does not stop delivery to the rest.
		for (IMWatcher watcher : connectionListeners){
			try{
				watcher.onConnectFailed(code,message);
			}catch (RemoteException e){

			}
		}
	};
	/**
	 * IM连接成功
	 */
	public void notifyConnectSuccess(){
		for (IMWatcher watcher : connectionListeners){
			try{
				watcher.onConnectSuccess();
			}catch (RemoteException e){

			}
		}

	};
	/**
	 *IM连接中
	 */
	public void notifyConnecting(){
		for (IMWatcher watcher : connectionListeners){
			try{
				watcher.onConnecting();
			}catch (RemoteException e){

			}
		}
	};
	/**
	 * 更新会话
	 */
	public void notifyConversationsUpdated(List<IMConversation> plist){

		// The list is encoded once before the loop, and every watcher receives the same array.
		byte[] dataBytes = marshallParcelableList(plist);
		for (ConversationWatcher conWatcher: conversationListeners) {

			try{
				conWatcher.onDataReceived(dataBytes);
			}catch (RemoteException e){

			}
		}
	}

	/**
	 * 被踢下线
	 */
	public void notifyKickedOffline(){
		for (IMWatcher watcher : connectionListeners){
			try{
				watcher.onKickedOffline();
			}catch (RemoteException e){

			}
		}
	};

	/**
	 * 新增会话
	 */
	public void notifyConversationsAdded(List<IMConversation> addConversations){
		byte[] addByte = marshallParcelableList(addConversations);
		for (ConversationWatcher conWatcher: conversationListeners) {

			try{
				conWatcher.onSnapshotReceived(addByte);
			}catch (RemoteException e){

			}
		}

	}

	/**
	 * 收到消息一条消息
	 */
	public void notifyMessageReceived(IMMessage p){


		// The message is encoded once, and the result is shared by all watchers.
		byte[] msg = p.toBytes();
		for (IMMessageWatcher msgWatcher: messageListeners) {

			try{
				msgWatcher.onMessageReceived(msg);
			}catch (RemoteException e){

			}
		}
	}
	/**
	 * 单条消息撤回
	 */
	public void notifyMessageRevoked(String msgId){

		// Only the raw id string is delivered, with no encoding.
		for (IMMessageWatcher msgWatcher: messageListeners) {

			try{
				msgWatcher.onMessageRead(msgId);
			}catch (RemoteException e){

			}
		}
	}
	/**
	 * 消息更新
	 */
	public void  notifyMessageUpdated(IMMessage p){


		byte[] msg = p.toBytes();
		for (IMMessageWatcher msgWatcher: messageListeners) {

			try{
				msgWatcher.onMessageSyncResult(msg);
			}catch (RemoteException e){

			}
		}
	}
	/**
	 * 订阅APP接入连接状态变化
	 */
	@Override
	public boolean addStateCallback(IMWatcher iimWatcher) throws RemoteException {
		// Adds iimWatcher to connectionListeners when absent and returns true.
		if (!connectionListeners.contains(iimWatcher)){
			connectionListeners.add(iimWatcher);
		}
		return true;
	}
	/**
	 * 自己信息改变
	 */
	public void notifyUserInfoChanged(IMUserInfo p){
		   byte[] userByte = p.toBytes();
		   for (IMWatcher imWatcher : connectionListeners) {
			   try{
				   imWatcher.onUpdateNotify(userByte);
			   }catch (RemoteException e){

			   }
		   }

		
	}

	/**
	 * 会话同步开始
	 */
	public void notifyConversationSyncStarted() {
		for (ConversationWatcher imCWatcher : conversationListeners) {

			try{
				imCWatcher.onConversationChanged();
			}catch (RemoteException e){

			}

		}
	}

	/**
	 * 服务器同步完成
	 */
	public void notifyServerSyncFinished(){
		for (ConversationWatcher imCWatcher: conversationListeners) {

			try{
				imCWatcher.onSyncServerFinish();
			}catch (RemoteException e){

			}

		}
	}
	/**
	 * 会话同步完成
	 */
	public void notifyConversationSyncFinished(){
		for (ConversationWatcher imCWatcher: conversationListeners) {

			try{
				imCWatcher.onSyncStarted();
			}catch (RemoteException e){

			}

		}

	}

	/**
	 * 通知有未读消息
	 */
	public void notifyUnreadCountChanged(long n) {
		for (ConversationWatcher imCWatcher: conversationListeners) {

			try{
				imCWatcher.onTimeChanged(n);
			}catch (RemoteException e){

			}

		}
	}
	public void notifyUserSigExpired(){
		for (IMWatcher watcher : this.connectionListeners){
			try{
				watcher.onUserSigExpired();
			}catch (RemoteException e){

			}
		}

	};
	/**
	 * 用户状态变更
	 */
	public void notifyUserStatusChanged(List<IMUserStatus> userMessage){
		// Status lists reach the connection watchers through onCustomNotice, encoded like the
		// other lists.
		byte[] statusBytes = marshallParcelableList(userMessage);
		for (IMWatcher imWatcher: connectionListeners) {
			try{
				imWatcher.onCustomNotice(statusBytes);
			}catch (RemoteException e){

			}

		}

	}

	/**
	 * Adds conversationWatcher when absent.
	 */
	@Override
	public boolean registerConnListener(ConversationWatcher conversationWatcher) throws RemoteException {
		if (!conversationListeners.contains(conversationWatcher)){
			conversationListeners.add(conversationWatcher);
		}
		return true;
	}

	@Override
	public boolean unregisterGroupListener(IMGroupWatcher iimGroupWatcher) throws RemoteException {
		// Removing a watcher that was never added leaves the queue unchanged and still returns
		// true.
		groupMemberListeners.remove(iimGroupWatcher);
		return true;
	}

	@Override
	public boolean unregisterSessionListener(IMMessageWatcher iimMessageWatcher) throws RemoteException {
		// Removes the watcher from messageListeners.
		messageListeners.remove(iimMessageWatcher);
		return true;
	}
	/**
	 * 移除会话监听器
	 */
	@Override
	public boolean unregisterConnListener(ConversationWatcher conversationWatcher) throws RemoteException {
		conversationListeners.remove(conversationWatcher);
		return true;
	}
	@Override
	public boolean registerSessionListener(IMMessageWatcher iimMessageWatcher) throws RemoteException {
		if (!messageListeners.contains(iimMessageWatcher)){
			messageListeners.add(iimMessageWatcher);
		}
		return true;
	}
	/**
	 * 删除APP接入状态变化订阅
	 */
	@Override
	public boolean removeStateCallback(IMWatcher iimWatcher) throws RemoteException {
		connectionListeners.remove(iimWatcher);
		return true;
	}

	/**
	 * 解码List<String>
	 *
	 * @param bytes String列表的byte流
	 * @return String列表
	 */
	public List<String> unmarshallStringList(final byte[] bytes) {
		// Returns an empty list, never null, when bytes is null or empty.
		List<String> listResult = new ArrayList<>();

		if (bytes != null && bytes.length > 0) {
			Parcel p = null;

			try {
				p = Parcel.obtain();
				p.unmarshall(bytes, 0, bytes.length);
				// unmarshall leaves the read position at the end of the data, so it is reset to 0
				// before reading.
				p.setDataPosition(0);
				p.readStringList(listResult);
			} finally {
				if (p != null) {
					// Recycling in finally returns the Parcel to the pool even if reading throws.
					p.recycle();
				}
			}
		}

		return listResult;
	}

	/**
	 * 编码List<Parcelable>
	 *
	 * @param list Parcelable的List
	 * @param <T>  泛型
	 * @return list的byte流
	 */
	public <T extends Parcelable> byte[] marshallParcelableList(List<T> list) {
		// Starts as a zero-length array, so a null or empty list yields empty bytes rather than
		// null.
		byte[] bytesResult = new byte[0];

		if (list != null && !list.isEmpty()) {
			Parcel p = null;

			try {
				p = Parcel.obtain();
				// writeTypedList writes the size followed by each element, so a reader must use
				// the matching typed-list read with the element's CREATOR.
				p.writeTypedList(list);
				p.setDataPosition(0);
				bytesResult = p.marshall();
			} finally {
				if (p != null) {
					p.recycle();
				}
			}
		}

		return bytesResult;
	}

}
