/*
 * Room chat view model that turns room EventBus events into SafeLiveData signals for the chat
 * screen, builds the multi-type chat adapter, and reads room and user state from ServiceLocator
 * services on every access. onCreate registers it with EventBus and onCleared unregisters it, so
 * subscriber methods only fire between those two calls. The private flag mIsCanAddHistory is set
 * when the room is joined, either by the join event or by onCreate finding the session already in
 * a room, and decides whether a newest-history event also flushes pending messages into the talk
 * history. A few handlers navigate instead: to the greeting settings page, to a big-image viewer,
 * or to an external URL.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewmodel

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import callback2.JsonCallback
import com.blankj.utilcode.util.ActivityUtils
import com.tellalor.http.HttpRequestProvider
import com.tellalor.sing.app.me.bean.JMPlayerData
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.CrackEggViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.EnterEffectViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.FollowEnterViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.GameTicketViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.GiftMsgViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.GiftNoticeViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.MicFaceViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.NormalChatViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.RedEnvelopoViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.SendSudPropMsgViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.SystemMsgViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.VoteViewHolder
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChatMessagesEvent
import com.tellalor.sing.service.room.basicmgr.PlayerIdEvent
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.room.basicmgr.TalkMessageHolder
import com.tellalor.sing.service.room.basicmgr.TalkMessageList
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.policy.RegularFrequencyPolicy
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import app.model.ActivityHolder
import roomevent.EmojiDismissEvent
import roomevent.GoldVoiceEvent
import app.model.LabelHolder
import app.model.ModelHolder
import roomevent.OpenReceptionSetEvent
import roomevent.SelfSendTextEvent
import app.model.TextHolder
import app.model.TitleHolder
import app.room.background.RoomPatternFactory
import app.service.ServiceLocator

class RoomChatViewmodel : BaseViewModel() {
    val TAG = "RoomChatViewmodel"
    /**
     * Chosen once, when the view model is built, from the current seat count; roomPatternChange
     * firing later does not replace it in this class, and JvmField exposes it as a plain public
     * field.
     */
    @kotlin.jvm.JvmField
    var mRoomViewPatternStrategy = RoomPatternFactory.getPattern(getRoomPattern())
    /**
     * Starts false and is only ever set to true here; it is never reset within this class.
     */
    private var mIsCanAddHistory = false


    /**
     * Builds a local-only message sent by the current user (id 0 when no profile exists) with type
     * 1 and freeFlag 1, then hands it to the talk controller instead of sending it to the server.
     */
    private fun addNoticeChat(content: String) {//添加系统通知
        val message = JMTalkMessage(myUserId)
        message.content = content
        val data = JMTalkBean()
        data.freeFlag = 1
        message.data = data
        message.type = 1
        addToLocalChat(message)
    }

    private fun openReceptionSet() {
        // The top activity is used as the navigation context, so the settings page opens over
        // whatever screen is in front.
        val activity = ActivityUtils.getTopActivity()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/roomSettings/SetGreetActivity").navigation(activity)
    }

    /**
     * imageType is 0 for images tapped in chat and 2 for mate-match images, matching the two
     * callers below.
     */
    private fun showBigImg(url: String, imageType: Int) {//查看大图
        Logger.debug(TAG, "\u804a\u5929\uff0c setUrl++++++++++++++++$url")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/dalsarel/widgets/chat/ShowBigImage").withString("picUrl", url).withInt("bigimag", imageType).navigation()
    }

    /**
     * The text is parsed as a URI unchanged, and the system picks which app handles the VIEW
     * intent.
     */
    private fun showGameTicket(url: String) {//游戏去赢门票
        val context=ActivityUtils.getTopActivity()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }


    /**
     * Registers one binder per chat item type, so each call returns a new adapter bound to the
     * given activity; refreshes follow a RegularFrequencyPolicy built with 100.
     */
    fun generateAdapter(activity: FragmentActivity): MultipleViewTypeAdapter {
        val adapter: MultipleViewTypeAdapter =
            MultipleViewTypeAdapter.Builder().ofActivity(activity)
                .addItemViewBinder(NormalChatViewHolder())
                .addItemViewBinder(SystemMsgViewHolder())
                .addItemViewBinder(GiftMsgViewHolder())
                .addItemViewBinder(CrackEggViewHolder())
                .addItemViewBinder(EnterEffectViewHolder())
                .addItemViewBinder(FollowEnterViewHolder())
                .addItemViewBinder(GameTicketViewHolder())
                .addItemViewBinder(GiftNoticeViewHolder())
                .addItemViewBinder(MicFaceViewHolder())
                .addItemViewBinder(RedEnvelopoViewHolder())
                .addItemViewBinder(VoteViewHolder())
                .addItemViewBinder(SendSudPropMsgViewHolder())
                .refreshPolicy(RegularFrequencyPolicy(100))
                .build()
        return adapter
    }

    /*
    获取语音列表
     */
    fun getViocePath() {
        // The request is asynchronous; its JSON array is scanned and the first entry with share ==
        // 1 and type == 2 is stored in JMPathData. For example, [{share 0, type 2}, {share 1, type
        // 2}] stores the second entry's url and title and stops there. If nothing matches,
        // JMPathData keeps its old values.
        HttpRequestProvider.open().tag("RoomActivity").appendUrl("25&language=${JMPlayerData.getLanguage()}").enqueue(object : JsonCallback() {
            override fun onSuccess(result: String, call: Call, response: Response) {
                Logger.debugMessage("广告图片$result")
                // An empty or null body leaves JMPathData unchanged.
                if (TextUtils.isEmpty(result)) {
                    return
                }
                // A missing title or url makes getString throw, and this outer catch ends the
                // whole scan silently.
                try {
                    val array = JSONArray(result)
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        val jsTitle = jsonObject.getString("title")
                        val jsUrl = jsonObject.getString("url")
                        // A missing or non-integer share or type only skips that entry; the loop
                        // goes on to the next one.
                        try {
                            val jsShare = jsonObject.getInt("share")
                            val jsType = jsonObject.getInt("type")
                            if (jsShare == 1 && jsType == 2){
                                JMPathData.voicePath = jsUrl
                                JMPathData.voiceName = jsTitle
                                break
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Only delegates to JsonCallback, so a failed request leaves JMPathData as it was.
            override fun onError(call: Call, response: Response, e: Exception) {
                super.onError(call, response, e)
            }
        })
    }

    private fun addToLocalChat(message: JMTalkMessage) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getTalkCtrl().addLocalMessage(message)
    }


    /**
     * The RoomSize argument is unused and only selects which posted event type triggers this
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinRoomSuccessEvent(roomSize: RoomSize?) {
        mIsCanAddHistory = true
        enterRoomLiveData.value =true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddNewestMessageEvent(event: TalkMessageList) {//(最新聊天记录列表)
        Logger.info(TAG, "WOOHOO---onAddNewestMessageEvent ready insert history message")

        Logger.info(TAG, "history size =" + event.getMessages().size)
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getTalkHistory().setLoaded(true)
        if (mIsCanAddHistory) {
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getTalkHistory().flushPendingToHistory()
        }
        Logger.info(TAG, "WOOHOO---roomTalkView insertNewestRecord")

          // The 300 ms wait runs in viewModelScope, so the post is dropped if the view model is
          // cleared first, and the value is set on the main thread.
          viewModelScope.launch {
              delay(300)
              insertMessagesLiveData.value = event.getMessages()
          }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(chatBack: ChatMessagesEvent) {//收到服务器的聊天信息发送
        // A room id of 0 means the user has already left, so server chat batches are dropped
        // rather than shown.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getRoomId() == 0L) {
            Logger.info(TAG, "WOOHOO--- onChatEvent,已经不在房间,不需要显示房间公屏消息")
            return
        }
        Logger.info(TAG, " 聊天返回 " + chatBack.messages)
        // The whole batch goes out in one update instead of message by message.
        showMessagesLiveData.value=chatBack.messages
    }

    override fun onCleared() {
        // Unregistering first stops EventBus from calling handlers on a cleared view model.
        EventBus.unregister(this)
        super.onCleared()
    }

    override fun onCreate() {
        // Registration comes before the in-room check. A join event posted before this view model
        // existed is covered by setting the same state directly.
        EventBus.register(this)
        if (isEnterRoom()) {
            mIsCanAddHistory = true
            enterRoomLiveData.value=true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeLocalMessageEvent(message: TalkMessageHolder) {

        // Uses the same room id 0 check as onChatEvent, so local notices after leaving are dropped
        // too.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getRoomId() == 0L) {
            Logger.info(TAG, "WOOHOO--- onNoticeLocalMessageEvent,已经不在房间,不需要显示房间公屏消息")
            return
        }
        // A null message skips only the log line; it is still posted to showMessageLiveData.
        if (message.message != null) {
            Logger.info(TAG, "WOOHOO--- receiver the OnLocalMessage,the message " + message.message)
        }
        showMessageLiveData.value=message.message
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenReceptionSetEvent(event: OpenReceptionSetEvent?) {
        // Only the room owner or an admin gets the greeting settings page; for anyone else the
        // event does nothing.
        if (isMeRoomOwner() || isMeAdmin()) {
            openReceptionSet()
        }
    }




    /**
     * Read from the session on each access, so callers always see the current history list.
     */
    val historyMessages: List<JMTalkMessage>?
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getTalkHistory().getMessages()

    /**
     * Falls back to 0 when there is no user session or no master profile.
     */
    val myUserId: Long
        get() {
            val userSession =
                ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            if (userSession != null) {
                val profile = userSession.masterProfile
                if (profile != null) {
                    return profile.id
                }
            }
            return 0
        }

    val notice: String?
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().announcement

    val reception: String?
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getWelcomeText()

    /**
     * The room's seat count doubles as the pattern key given to RoomPatternFactory.
     */
    fun getRoomPattern(): Int =
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().seatCount

    fun isCanAddRecentMsgToHistory(): Boolean {
        // True only while at least one pending message is waiting to be moved into history.
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getTalkHistory().getPendingMessages().size > 0
    }

    fun isEnterRoom(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().isInRoom()
    }

    fun isMeAdmin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getMasterInfo().isAdmin
    }

    fun isMeRoomOwner(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getMasterInfo().isRoomOwner
    }

    fun isReJoin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().isRejoining()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiClickedEvent(activityHolder: ActivityHolder?) {
        // The emoji click and the emoji dismiss both post true, so observers get the same signal
        // for either event.
        setRoomchatViewVisibility.value=true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiDimissEvent(event: EmojiDismissEvent?) {//表情框消失
        setRoomchatViewVisibility.value=true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClosedEvent(translationY: PlayerIdEvent?) {
        addNoticeChat(AppEnv.getString(R.string.skin_room_finish))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(stateView: RoomSettingBackEvent?) {
        // Only signals that settings came back; observers must re-read the room state themselves.
        roomPatternChange.value=true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfSendTextEvent(event: SelfSendTextEvent?) {
        onSelfSendTextLiveData.value=true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGameTicketEvent(gameTicket: TextHolder) {
        // The text held by the event is used directly as the URL to open.
        showGameTicket(gameTicket.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMateMatchEvent(mateMatchImage: LabelHolder) {
        showBigImg(mateMatchImage.label, 2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTalkImageEvent(talkImage: TitleHolder) {//点击图片
        showBigImg(talkImage.title, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showActivityTail(activityTail: ModelHolder) {//展示活动类
        showActivityTailLiveData.value=activityTail.model.activityTail
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGoldVoice(picker: GoldVoiceEvent?) {
        showVoiceDialogLiveData.value=true
    }



    /**
     * Each Boolean stream below is only ever set to true here, so observers treat each update as a
     * one-shot signal and not as a state.
     */
    val roomPatternChange=SafeLiveData<Boolean>()

    val enterRoomLiveData=SafeLiveData<Boolean>()

    val setRoomchatViewVisibility=SafeLiveData<Boolean>()

    val showActivityTailLiveData=SafeLiveData<String>()

    val showVoiceDialogLiveData=SafeLiveData<Boolean>()

    /**
     * Carries batches from server chat events, while showMessageLiveData below carries single
     * local notices.
     */
    val showMessagesLiveData=SafeLiveData<List<JMTalkMessage>>()

    val showMessageLiveData=SafeLiveData<JMTalkMessage>()

    val onSelfSendTextLiveData=SafeLiveData<Boolean>()

    //刷新聊天
    val insertMessagesLiveData=SafeLiveData<List<JMTalkMessage>>()

}
