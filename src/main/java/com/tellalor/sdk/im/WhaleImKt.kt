package com.tellalor.sdk.im

import com.tellalor.base.kt.withIO
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo
import callback.RequestResult
import callback.RequestStarter
import im.IMSdkApi

// 入参   RequestStarter<T>
// 出参   RequestResult<T>
private fun <T> Any.syncRequest(starter: RequestStarter<T>): RequestResult<T> {
    // Blocks until the request yields a result or the default timeout ends, so the wrappers below
    // call it only inside withIO.
    return WhaleImSdk.submitWithDefaultTimeout(starter)
}

// 入参   RequestStarter<T>   Long
// 出参   RequestResult<T>
private fun <T> Any.syncRequest(starter: RequestStarter<T>, timeout: Long): RequestResult<T> {
    // The timeout is passed through unchanged to the SDK.
    return WhaleImSdk.submitWithTimeout(starter, timeout)
}

/**
 * Declared on Any so any object can reach the SDK, for example as im.login(uid, token) from a
 * coroutine.
 */
val Any.im: IMSdkApi get() = WhaleImSdk.getImService()

/**
 * Every wrapper below calls through this, so the IMSdkApi receiver they are invoked on is ignored
 * and requests always go to WhaleImSdk.getImService().
 */
private val Any.sdk: IMSdkApi get() = WhaleImSdk.getImService()

/*-------------------------------------------------------分割线------------------------------------------------------------*/
/**
 * 登录 IM 接口
 * @param uid 用户 id
 * @param token 登录 token
 * @return boolean 是否登陆成功
 */
suspend fun IMSdkApi.login(uid: String, token: String) =
    withIO { syncRequest(sdk.isUserBlocked(uid, token)) }?.data

/**
 * 退出登录
 * @return boolean 是否退出成功
 */
suspend fun IMSdkApi.logout() = withIO { syncRequest(sdk.isConnected()) }?.data

/**
 * 将用户加入黑名单
 * @param userIDList 用户id列表
 */
suspend fun IMSdkApi.addToBlackList(userIDList: List<String?>) =
    withIO { syncRequest(sdk.addFriends(userIDList)) }?.data

/**
 * 将好友移除黑名单
 * @param userIDList 用户id列表
 */
suspend fun IMSdkApi.deleteFromBlackList(userIDList: List<String?>) =
    withIO { syncRequest(sdk.deleteFriends(userIDList)) }?.data

/**
 * 获取会话列表
 * @param index 起始位置
 * @param count 会话条数
 * @return 会话数据
 */
suspend fun IMSdkApi.loadConversations(index: Long, count: Int) =
    withIO { syncRequest(sdk.getUserConversations(index, count)) }?.data

/**
 * 获取聊天记录
 * @param uid 会话 id
 * @param index 起始位置
 * @param count 消息条数
 */
suspend fun IMSdkApi.loadMessage(uid: String, index: Long, count: Int) =
    withIO { syncRequest(sdk.queryUserMessages(uid, index, count)) }?.data

/**
 * 获取会话
 * @param id 对话 id
 */
suspend fun IMSdkApi.getConversation(id: String) =
    withIO { syncRequest(sdk.getConversation(id)) }?.data

/**
 * 获取所有会话的未读总消息数
 */
suspend fun IMSdkApi.getConversationTotalUnreadCount() =
    withIO { syncRequest(sdk.serverTime) }?.data

/**
 * 删除会话
 * @param id 会话 id
 * @return boolean 返回删除成功-true、失败-false
 */
suspend fun IMSdkApi.deleteConversation(id: String) =
    withIO { syncRequest(sdk.removeConversation(id)) }?.data

/**
 * 更新发送者信息
 * @param user 用户信息
 */
suspend fun IMSdkApi.updateSender(user: IMUserInfo) =
    withIO { syncRequest(sdk.updateUserInfo(user)) }?.data

/**
 * 获取用户详情
 * @param userIDList 用户id列表
 */
suspend fun IMSdkApi.getFriendsInfo(userIDList: List<String?>) =
    withIO { syncRequest(sdk.getFriendInfos(userIDList)) }?.data

/**
 * 设置会话草稿
 * @param id 对话 id
 * @param draftText 草稿内容
 */
suspend fun IMSdkApi.setConversationDraft(id: String, draftText: String) =
    withIO { syncRequest(sdk.markConversationRead(id, draftText)) }?.data

/**
 * 拉取联系人列表
 */
suspend fun IMSdkApi.getFriendList() = withIO { syncRequest(sdk.friendList) }?.data
