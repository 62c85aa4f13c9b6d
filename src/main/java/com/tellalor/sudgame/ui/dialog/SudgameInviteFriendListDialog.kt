/*
 * A bottom-sheet list of people to invite into the current game room. Tapping a row sends them an
 * IM game-invite card, and tapping an avatar either follows them into their room or posts a
 * TimedEntry event. Rows come first from recent IM conversations, which are filtered, matched
 * against cached friend data after a profile fetch, and shown as one unpaged list. If there are no
 * usable conversations, or the query fails, the dialog falls back to server candidate pages loaded
 * through load-more. onUpdate must run first because it binds the lateinit views and the view
 * model that every later step uses.
 */
package com.tellalor.sudgame.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.singleClick
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.imElem.SudgameInviteBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.adapter.SudgameInviteFriendAdapter
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R.string
import app.init.AppEnv
import com.tellalor.sing.util.StringUtils
import app.im.ImContext
import app.log.Logger
import app.service.ServiceLocator
import app.room.RoomNavigator
import app.room.TimedEntry
import app.net.request.FriendExtCall
import app.net.request.RoomRequest
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import callback.NoProgressCallback
import event.EventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import imcallback.ImSendCallback
import toast.ToastUtil
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SudgameInviteFriendListDialog(context: Context) : HelperBottomDialog(context) {
    private val TAG = "SudgameInviteFriendListDialog"

    /**
     * Kept nullable; only intoRoom checks it, and only to decide whether to proceed.
     */
    private var mContext: Context? = context

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBlankViewIF: View
    lateinit var friends_refresh_layout: SmartRefreshLayout

    private var appGameViewModel: AppGameViewModel? = null

    val mAdapter by lazy {
        SudgameInviteFriendAdapter(R.layout.sudgame_invite_friend_list_item)
    }

    /**
     * Set from every page response and read by the load-more listener, so once it is true no
     * further pages are requested.
     */
    var isLastPage: Boolean = false
    /**
     * Stops the recharge dialog from opening more than once per invite attempt. It is set when
     * that dialog opens and cleared only when a new row is tapped.
     */
    private var mRechargeDialogShowing: Boolean = false
    /**
     * Holds the filtered conversations from the latest successful query. Each success clears and
     * refills it, and getUserProfiles and the row mapping both read it.
     */
    private val mLoadedConversationInfoList = ArrayList<IMConversation>()

    override fun getLayoutResId(): Int {
        return R.layout.sudgame_dialog_invite_friend
    }

    /**
     * Binds the three views before initRecyclerView, which needs all of them. A tap on the blank
     * area closes the dialog.
     */
    override fun onUpdate(helper: ViewHelper?) {
        if (helper == null) return
        mRecyclerView = helper.getView(R.id.mRecyclerView)
        mBlankViewIF = helper.getView(R.id.mBlankViewIF)
        friends_refresh_layout = helper.getView(R.id.friends_refresh_layout)

        mBlankViewIF.singleClick {
            dismiss()
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Comes from the activity scope. Later coroutine launches dereference it with !!, so they
        // depend on this lookup having found a model.
        appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        mAdapter.setIFOnItemClickListener(object : SudgameInviteFriendAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val inviteCandidate: JmFriendExt.InviteCandidate = mAdapter.getItem(position)
                val targetId = inviteCandidate.playerId

                // Looks up the friend in friendItemMap first, then in friendCache. If both miss,
                // it builds a minimal bean from the candidate's id and nickname with an empty
                // icon, so an invite can still go to someone who is not cached.
                val friendItemMap = ServiceLocator.getService(ImContext::class.java).imSession.friendItemMap
                val friendBean: JMFriendBean? = if (friendItemMap.containsKey(targetId)) {
                    friendItemMap[targetId]
                } else {
                    val bean = ServiceLocator.getService(ImContext::class.java).imSession.friendCache[targetId]
                    bean ?: JMFriendBean.createSimpleBean(targetId, "", inviteCandidate.nickname)
                }

                if (null != friendBean) {
                    // Cleared here so that a balance failure on this send can open the recharge
                    // dialog again.
                    mRechargeDialogShowing = false
                    sendInviteMsg(friendBean)
                }
            }

            override fun onClickAvatar(view: View, jmFriendBean: JMFriendBean) {
                // Only a JMFriendItem carries inRoom, so only such friends can be followed into a
                // room. Other beans always post a TimedEntry, using iconPath instead of icon.
                if (jmFriendBean is JMFriendItem) {
                    if (jmFriendBean.inRoom) {
                        intoRoom(jmFriendBean)
                    } else {
                        EventBus.post(
                            TimedEntry(
                                jmFriendBean.id, true,
                                jmFriendBean.icon
                            )
                        )
                    }

                } else {
                    EventBus.post(
                        TimedEntry(
                            jmFriendBean.id, true,
                            jmFriendBean.iconPath
                        )
                    )
                }

            }
        })

        // Load-more fetches the next server page only while isLastPage is false. Pull-to-refresh
        // is turned off, so the list is never reloaded from the top.
        friends_refresh_layout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (!isLastPage) {
                    loadMoreData()
                }
            }
        })
        friends_refresh_layout.setEnableRefresh(false)
        friends_refresh_layout.setEnableLoadMore(true)
        loadConversationList()
    }

    private fun loadConversationList() {

        WhaleImSdk.getImService().queryConversations(0, 100)
            .enqueue(object : NoProgressCallback<IMUserConversation?>() {

                override fun onSuccess(userConversation: IMUserConversation?) {
                    Logger.info(TAG, "WOOHOO_INVITE_FRIEND---loadConversations onSuccess, conversations size:${userConversation?.conversations ?: 0}")

                    // A null result returns without falling back to server pages, leaving the list
                    // empty.
                    userConversation ?: return
                    val conversationInfoList = ArrayList<IMConversation>()

                    val conversations = userConversation.conversations
                    for (conversation in conversations) {
                        // Drops conversations whose target id fails StringUtils.isValidId, and
                        // every conversation of type 2. All remaining conversations become rows.
                        if (!StringUtils.isValidId(conversation.targetId)) {
                            continue
                        }
                        if(conversation.conversationType == 2) {
                            continue
                        }
                        conversationInfoList.add(conversation)
                    }

                    mLoadedConversationInfoList.clear()
                    mLoadedConversationInfoList.addAll(conversationInfoList)

                    if (!mLoadedConversationInfoList.isEmpty()) {

                        // getUserProfiles runs before the mapping so that profiles missing from
                        // friendCache are requested before the caches are read.
                        appGameViewModel!!.viewModelLifecycleOwner.lifecycleScope.launch {
                            getUserProfiles()

                            // Rows built from conversations are one complete list, so load-more is
                            // switched off and no server page gets appended after them.
                            friends_refresh_layout.setEnableLoadMore(false)

                            val friendItemMap = ServiceLocator.getService(ImContext::class.java).imSession.friendItemMap
                            val friendCache = ServiceLocator.getService(ImContext::class.java).imSession.friendCache

                            // Each conversation maps to one candidate. Example: target "123" has
                            // no JMFriendItem in either cache, so it becomes playerId 123,
                            // offline, not in a room, with a null icon and nickname. A cached bean
                            // that is not a JMFriendItem gets the same defaults.
                            val newInviteCandidates: List<JmFriendExt.InviteCandidate> =
                                mLoadedConversationInfoList.map { imConversation ->

                                    val friendBean =
                                        friendItemMap.get(imConversation.targetId.toLong()) ?: friendCache.get(imConversation.targetId.toLong())

                                    val member = friendBean as? JMFriendItem

                                    val model = JmFriendExt.InviteCandidate()
                                    model.isOnline = member?.isOnline ?: false
                                    model.icon = member?.icon ?: null
                                    model.isInroom = member?.inRoom ?: false
                                    model.nickname = member?.name ?: null
                                    model.playerId = member?.id ?: imConversation.targetId.toLong()
                                    model
                                }

                            // Replaces whatever the adapter showed before with the mapped rows.
                            mAdapter.setNewInstance(newInviteCandidates.toMutableList())
                        }
                    } else {
                        // An empty filtered list behaves like a failed query and loads the first
                        // server page instead.
                        loadMoreData()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.info(TAG, "WOOHOO_INVITE_FRIEND---loadConversations onError, desc=$desc")
                    loadMoreData()
                }
            })
    }

    /**
     * Starts at 1 and goes up only after a response is applied. A failed request leaves it
     * unchanged, so the next load-more asks for the same page again.
     */
    private var pageIndex = 1

    private fun loadMoreData() {
        val req = JmFriendExt.QueryInviteCandidatesReq();
        req.scene = 1
        req.page = pageIndex
        object : FriendExtCall.QueryInviteCandidatesCall(req) {
            override fun onError(e: DataException?, retryExecuted: Boolean) {
                Logger.errorWithException(TAG, "get friend list error", e)
                // All UI work from these request callbacks is posted to mainHandler, including
                // stopping the load-more spinner on failure.
                mainHandler.post {
                    friends_refresh_layout.finishLoadMore()
                }
            }

            override fun onResponse(res: JmFriendExt.QueryInviteCandidatesRes?, retryExecuted: Boolean) {
                Logger.info(TAG, "get friend list " + res)
                // A null response counts as "not last". Example: hasNext=false gives
                // isLastPage=true, which then calls setNoMoreData(true) and stops the listener
                // from loading more.
                isLastPage = res != null && !res.hasNext
                mainHandler.post {
                    friends_refresh_layout.finishLoadMore()

                    if (isLastPage) {
                        friends_refresh_layout.setNoMoreData(true)
                    }
                    // Page 1 replaces the adapter content and later pages append to it. Page 1 is
                    // only reached when no conversation rows were shown.
                    if (pageIndex == 1) {
                        /* 首页 */
                        mAdapter.setNewInstance(res?.candidates?.toMutableList())

                    } else {
                        res?.candidates?.let {
                            mAdapter.addData(it.toList())
                        }
                    }
                    pageIndex++
                }
            }
        }.execute()
    }

    /**
     * Collects digits-only target ids that friendCache lacks and asks the profile manager for them
     * in one batch. friendItemMap is not consulted here. Example: targets "5", "abc" and "7" with
     * only 5 cached give [7].
     */
    suspend fun getUserProfiles() {
        val unknownArray = arrayListOf<Long>()

        Logger.info(TAG, "尝试获取会话列表个人信息")
        Logger.info(TAG, "WOOHOO_INVITE_FRIEND---mLoadedConversationInfoList size:${mLoadedConversationInfoList.size}")

        mLoadedConversationInfoList.map { conversationInfo ->
            if (TextUtils.isDigitsOnly(conversationInfo.targetId)) {
                val targetId = conversationInfo.targetId.toLong()

                val friendBean = ServiceLocator.getService(ImContext::class.java).imSession.friendCache[targetId]
                if (null == friendBean) {
                    unknownArray.add(targetId)
                }
            }
        }

        Logger.info(TAG, "WOOHOO_INVITE_FRIEND---会话列表中没有个人信息的size:${unknownArray.size}")

        if (unknownArray.size > 0) {
            // If the user service has no basic manager or profile manager, the safe calls skip the
            // request and the mapping falls back to conversation ids.
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfileKT(
                5,
                unknownArray.toLongArray()
            )
        }

    }

    /**
     * Builds the invite card from the current room id, the current game names, the seat count as
     * pattern, one avatar entry per player in the game-state cache, and the view model's count of
     * joined players. It then sends the card to targetUser.
     */
    private fun sendInviteMsg(targetUser: JMFriendBean) {
        val messageInfo = SudgameInviteBean()

        messageInfo.roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId
        messageInfo.gameNames = appGameViewModel?.getCurGameInfoLiveData()?.value?.gameNames

        messageInfo.pattern = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo?.seatCount ?: 0

        val players = arrayListOf<SudgameInviteBean.OnlineUserInfo>()

        // Each player entry carries only an icon. It is null when the cache has no listener for
        // that user id.
        appGameViewModel?.sudFSMMGDecorator?.gameStateCache?.playerInMap?.forEach { userId, playerIn ->
            val bean = SudgameInviteBean.OnlineUserInfo()
            bean.icon = appGameViewModel?.sudFSMMGDecorator?.gameStateCache?.getPlayerListener(
                userId.toLong()
            )?.avatarUrl

            players.add(bean)
        }

        messageInfo.online = appGameViewModel?.getPlayerInNumber() ?: 0

        messageInfo.players = players

        // Captured in onSendBefore so that the error handler can annotate the locally stored
        // message.
        var roomMessage: IMMessage? = null
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.sender
            .sendSudgameInvite(targetUser.id, messageInfo, object : ImSendCallback {
                override fun onError(i: Int, msg: String) {
                    // Codes 120008 and 120009 get their own toasts. Every other code shows the
                    // generic failure text.
                    when (i) {
                        120008 -> ToastUtil.showToast(AppEnv.getString(string.NotUnlocked_WithOtherChat))
                        120009 -> ToastUtil.showToast(AppEnv.getString(string.GoldBalanceNotEnough))
                        else -> ToastUtil.showToast(AppEnv.getString(string.ToastPrompt_Failed))
                    }

                    Logger.error(TAG, "IM邀请好友失败 code =$i")

                    // On 120009 the message's priority and extInfo are set in memory and also
                    // persisted through the SDK's local custom fields. If onSendBefore never ran,
                    // roomMessage is still null and only the toast and the recharge flow happen.
                    if (i == 120009) {
                        roomMessage?.priority = 120009
                        roomMessage?.extInfo = msg
                        roomMessage?.let {
                            setLocalCustomNumber(it, 120009)
                            setLocalCustomString(it, msg)
                        }
                    }
                    onSendInviteMessageFailed(i)
                }

                override fun onSuccess(message: IMMessage) {
                    ToastUtil.showToast(AppEnv.getString(string.Invite_Friends_Prompt))
                    onSendInviteMessageSuccess()

                }

                override fun onSendBefore(message: IMMessage) {
                    roomMessage = message
                }
            })
    }

    /**
     * Writes a number into the message's local custom field. The outcome is only logged, and
     * nothing waits for it.
     */
    fun setLocalCustomNumber(message: IMMessage, number: Int) {
        WhaleImSdk.getImService().setLocalCustomNumber(message, number)
            .enqueue(object : NoProgressCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    Logger.info(TAG, "setLocalCustomNumber onSuccess")
                }

                override fun onError(code: Int, error: String) {
                    Logger.error(TAG, "setLocalCustomNumber onError, code =$code, error:$error")
                }
            })
    }

    /**
     * Writes text into the message's local custom field. The outcome is only logged, and nothing
     * waits for it.
     */
    fun setLocalCustomString(message: IMMessage, extInfo: String) {
        WhaleImSdk.getImService().setLocalCustomString(message, extInfo)
            .enqueue(object : NoProgressCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    Logger.info(TAG, "setLocalCustomString onSuccess")
                }

                override fun onError(code: Int, error: String) {
                    Logger.error(TAG, "setLocalCustomString onError, code =$code, error:$error")
                }
            })
    }

    /**
     * Requires both a friend and a context. It suspends on followUserRoom, then chooses a case. A
     * Failure, or a roomId of 0 or less, shows the follow-failed toast. The current room id shows
     * the same-room prompt. Any other room id enters that room.
     */
    private fun intoRoom(friend: JMFriendItem?) {
        if (friend != null && mContext != null) {
            appGameViewModel!!.viewModelLifecycleOwner.lifecycleScope.launch {
                val retRoomInfo = followUserRoom(friend.id)

                when (retRoomInfo) {
                    is Ret.Failure -> {
                        ToastUtils.showLegacy(context, AppEnv.getString(string.FollowRoom_Point))
                    }

                    else -> {
                        val res = retRoomInfo.getOrNull()
                        res?.let {
                            if (it.roomId > 0) {
                                val curRoomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId
                                if (curRoomId == it.roomId) {
                                    Prompt.showDefault(AppEnv.getString(string.at_same_room))
                                } else {
                                    ServiceLocator.getService(RoomNavigator::class.java).enterRoom(
                                        it.roomId,
                                        friend.id,
                                        friend.name
                                    )
                                }
                            } else {
                                ToastUtils.showLegacy(context, AppEnv.getString(string.FollowRoom_Point))
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Turns the callback request into a suspend call. An error resumes with Ret.Failure carrying
     * the error code and message, with an empty string when the message is null. A response
     * resumes with Ret.Success. Each override calls super before resuming.
     */
    private suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> = suspendCancellableCoroutine { cont ->
        val mReq = JmRoomExt.FollowUserRoomReq()
        mReq.playerId = playerId
        object : RoomRequest.FollowRoomRequest(mReq) {
            override fun onError(e: DataException, retryExecuted: Boolean) {
                super.onError(e, retryExecuted)
                Logger.error(TAG, "WOOHOO_INVITE_FRIEND---[FollowUserRoom] onError:$e")
                cont.resume(Ret.Failure(e.errorCode, e.message ?: ""))
            }

            override fun onResponse(response: JmRoomExt.FollowUserRoomRes, retryExecuted: Boolean) {
                super.onResponse(response, retryExecuted)
                Logger.debug(TAG, "WOOHOO_INVITE_FRIEND---[FollowUserRoom] onResponse:$response")
                cont.resume(Ret.Success(response))

            }
        }.execute()
    }

    /**
     * Only 120009 leads to recharge. Every other failure ends with the toast already shown.
     */
    fun onSendInviteMessageFailed(i: Int) {
        if (i == 120009) {
            insufficientCoinsAndRecharge()
        }
    }

    fun onSendInviteMessageSuccess() {

    }

    /**
     * Opens the recharge dialog only when the top activity is a FragmentActivity and no recharge
     * dialog has been opened since the last row tap.
     */
    private fun insufficientCoinsAndRecharge() {
        Logger.info(TAG, "insufficientCoinsAndRecharge")
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && activity is FragmentActivity && !mRechargeDialogShowing) {
            mRechargeDialogShowing = true
            RouterManager.chargeDialog(activity, true, 11)
        }
    }
}
