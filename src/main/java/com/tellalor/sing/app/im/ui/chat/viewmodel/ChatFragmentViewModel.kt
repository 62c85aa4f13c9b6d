/*
 * Backs a one-to-one chat screen: it pages history into tMessageList and LiveData, sends text,
 * image, video and paid media, inserts local gift records, and plays voice messages with
 * main-thread progress polling. initViewModel must run first because it sets mTagId, the peer id
 * that names the conversation in every load, send, clear and read call and that update uses to
 * drop other chats' events. onCreate registers on EventBus and caches the master profile;
 * onDestroy unregisters. Each send callback posts the message to showNewMessageLiveData in
 * onSendBefore, then to updateMessageLiveData on success or failure.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import event.EventBus
import callback.NoProgressCallback
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.data.exception.DataException
import com.tencent.ugc.TXVideoInfoReader
import com.tellalor.base.kt.appScope
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.cache.MessageMonitorManager
import com.tellalor.sing.app.im.bean.IMPaidMediaInfo
import com.tellalor.sing.app.im.bean.TIMCloudCustomData
import com.tellalor.sing.app.im.model.ImageMessage
import com.tellalor.sing.app.im.model.JXVoiceMessage
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.model.VideoMessage
import com.tellalor.sing.app.im.ui.message.Callback2
import com.tellalor.sing.app.im.ui.message.GreetingMessageManager
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMGiftMessage
import com.tellalor.sing.service.im.bean.JMIMGiftBean
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.PayImageMsgDataBean
import com.tellalor.sing.service.im.bean.PayVideoMsgDataBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.util.StringUtils
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import media.video.CoverGenerator
import app.init.AppEnv
import app.net.request.FriendExtCall
import app.gift.GiftManager
import imcallback.ImSendCallback
import imcallback.ListCallback
import app.im.ImContext
import app.im.payload.ImPayloads
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.log.Logger
import app.dialog.common.MediaPlayerManager
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import oss.OssUploadCallback
import com.tellalor.sing.lib.oss.exception.OssException
import oss.OssUploadParams
import oss.OssUploader
import pb.nano.JmCallsvcExt
import pb.nano.JmFriendExt
import pb.nano.JmUserExt
import servant.ServantRequest
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import app.session.UserAssetInfo

/**
 * 聊天的viewModel
 */
class ChatFragmentViewModel : BaseViewModel() {
    companion object {
        private const val RECEIVTYPE = 1
        private const val TAG = "ChatFragmentViewModel"
    }

    /**
     * Grows with every history page that showHistoryMessage accepts. Each kept item is inserted at
     * index 0, so a page arriving as [A, B, C] is stored as [C, B, A] ahead of older content.
     * deleteLocalMessage clears it, modifyMessages scans it, and getMessageList hands out this
     * same list.
     */
    val tMessageList: MutableList<JMTMessage> = mutableListOf()
    private var mTIMConversationType: Int? = null
    /**
     * At most one progress runnable exists at a time; it is null whenever no poll is scheduled,
     * because removeProgressTask both unschedules it and resets the field.
     */
    private var mUpdateProgressTask: VoicePlayProgressTask? = null
    /**
     * Set by initViewModel. Its id becomes mTagId, and it also supplies the id for send analytics
     * and the name used when re-posting room invites.
     */
    var mFriendBean: JMFriendBean? = null
    /**
     * Cached in onCreate or set through setMIMasterProfile. needUpdate dereferences its id for
     * records not flagged as sent, so it is expected to be present before SentMessageRecord events
     * arrive.
     */
    private var mIMasterProfile: UserAssetInfo? = null
    private var mContext: Context? = null
    /**
     * Paging cursor for getMessage: null means the first page, otherwise the last raw message of
     * the previous page. readMessages also passes it as the read position.
     */
    private var mLastMessage: IMMessage? = null
    private var isInRoomDialog: Boolean = false
    private var isTMessageHistoryIsNone: Boolean = false
    /**
     * Stays 0 when initViewModel gets no friend bean; its decimal string is the conversation id in
     * send, load and clear calls.
     */
    var mTagId: Long = 0 //聊天对象的id
    /**
     * Captured in realPlayVoice from the started message's priority (0 marks unread, as
     * getVoiceMessageList's filter shows), so playback only chains to the next voice when it began
     * on an unread one.
     */
    private var continuePlay: Boolean = false
    /**
     * Set in getMessage to the list size before the page plus the raw page size, so it counts
     * messages later filtered out by showHistoryMessage too.
     */
    private var currentMessageCount: Int = 0
    private var mShowInPage: String = ""
    /**
     * Delay in milliseconds both before the first progress poll and between polls.
     */
    private val mInterval: Long = 500
    /**
     * Bound to the main looper, so progress runnables read the player and touch message state on
     * the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Receives one LoadHistoryMessagesBean per page: the page, how many items went into
     * tMessageList, and whether it was a later page.
     */
    private val loadHistoryMessagesLiveData =
        SafeLiveData<LoadHistoryMessagesBean>()

    /**
     * Carries single messages to append, from sends, local inserts and pushed events; update(null)
     * posts null here.
     */
    private val showNewMessageLiveData =
        SafeLiveData<IMMessage>()

    /**
     * Carries messages whose state changed. After a successful clear, null is posted here as the
     * signal that history is gone.
     */
    private val updateMessageLiveData =
        SafeLiveData<IMMessage>()

    private val sendMessageFailedLiveData =
        SafeLiveData<SendMessageFailedBean>()

    /**
     * Fed only by getChatPms on a successful response.
     */
    private val chatPmsLiveData =
        SafeLiveData<JmFriendExt.QueryPrivateSettingRes>()

    /**
     * Fed by getPlayerInfo when the profile lookup returns a value.
     */
    private val userInfoLiveData =
        SafeLiveData<JMUserBean>()

    /**
     * Progress updates; the message's progress field holds a 0..100 percentage.
     */
    private val voicePlayProgress =
        SafeLiveData<JXVoiceMessage>()

    /**
     * State changes (Playing, Paused, Normal) for a voice message, used to redraw its play button.
     */
    private val voicePlayState =
        SafeLiveData<JXVoiceMessage>()


    /**
     * Each getter returns the field itself, so observers receive every value this class posts.
     */
    fun getLoadHistoryMessagesLiveData(): SafeLiveData<LoadHistoryMessagesBean> =
        loadHistoryMessagesLiveData

    fun getShowNewMessageLiveData(): SafeLiveData<IMMessage> =
        showNewMessageLiveData

    fun getUpdateMessageLiveData(): SafeLiveData<IMMessage> =
        updateMessageLiveData

    fun getSendMessageFailedLiveData(): SafeLiveData<SendMessageFailedBean> =
        sendMessageFailedLiveData

    fun getChatPmsLiveData(): SafeLiveData<JmFriendExt.QueryPrivateSettingRes> =
        chatPmsLiveData

    fun getUserInfoLiveData(): SafeLiveData<JMUserBean> =
        userInfoLiveData

    fun getVoicePlayProgress(): SafeLiveData<JXVoiceMessage> =
        voicePlayProgress

    fun getVoicePlayState(): SafeLiveData<JXVoiceMessage> =
        voicePlayState

    /**
     * Looks up the peer profile for mTagId, so it only makes sense after mTagId is set, which is
     * why initViewModel calls it last. A missing profile manager or a failed lookup posts nothing.
     */
    private fun getPlayerInfo() {
        Logger.debug(TAG, "getPlayerInfo")
        viewModelScope.launch {
            val profileMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getProfileManager()
                ?: return@launch
            profileMgr.asyncGetProfileKT(
                5,
                mTagId
            )?.getOrNull()
                ?.let {
                    // Assigned through value, which works here because viewModelScope runs on the
                    // main thread.
                    userInfoLiveData.value = (it)
                }
        }
    }

    /**
     * 拿历史消息列表
     */
    fun start() {
        // The read mark is requested right after the load is started, without waiting for the page
        // to arrive.
        getMessage()
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .markConversationRead(mTagId)
    }

    /**
     * deleteLocalMessage :发送清空消息后清除本地的聊天记录
     * @return void
     */
    fun deleteLocalMessage() {
        // With nothing loaded there is no local history to clear, so no clear marker is sent
        // either.
        if (tMessageList.isEmpty()) {
            return
        }
        // The CLEAR_MESSAGE marker goes to the peer first; local history is cleared only inside
        // that send's success callback, so a failed send leaves everything in place.
        val customMessage = JMCustomMessage(JMCustomMessage.Type.CLEAR_MESSAGE).message
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .sendTextMessage(
                mTagId.toString(),
                customMessage,
                object : ImSendCallback {
                    override fun onSuccess(message: IMMessage) {
                        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
                            .clearMessages(
                                mTagId.toString(),
                                object : ListCallback<Boolean> {
                                    override fun onSuccess(result: Boolean?) {
                                        // Only an explicit true counts; false or null both show
                                        // the delete-failed toast.
                                        if (result == true) {
                                            tMessageList.clear()
                                            // 通知用戶删除了历史信息
                                            updateMessageLiveData.postValue(null)
                                        } else {
                                            ToastUtil.showRes(R.string.im_delete_failed)
                                        }
                                    }

                                    override fun onError(code: Int, desc: String) {
                                        ToastUtil.showRes(R.string.im_delete_failed)
                                    }
                                })
                    }

                    override fun onError(code: Int, desc: String) {
                        ToastUtil.showRes(R.string.im_delete_failed)
                    }

                    override fun onSendBefore(message: IMMessage?) {
                    }
                })
    }


    /**
     * startProgressTask :更新语音播放的进度状态
     * @param voiceMessage
     * @return void
     */
    fun startProgressTask(voiceMessage: JXVoiceMessage) {
        // Any task built earlier is removed first, so the new task is bound to this message.
        removeProgressTask()
        // removeProgressTask has just nulled the field, so a fresh runnable bound to this message
        // is always built here.
        if (null == mUpdateProgressTask) {
            mUpdateProgressTask = object : VoicePlayProgressTask(voiceMessage) {
                override fun run() {
                    // The loop ends itself: once the message leaves Playing (pause, stop,
                    // completion), the runnable neither updates nor reschedules.
                    if (voiceMessage.voiceState != JXVoiceMessage.VoiceState.Playing) {
                        return
                    }
                    val player =
                        MediaPlayerManager.getInstance()
                    val currentPlayTime = player.getCurrentPlayTime(voiceMessage.audioPath)
                    val totalPlayTime = player.getTotalPlayTime(voiceMessage.audioPath)

                    // Percentage of elapsed time, e.g. 3000 of 12000 gives 25. With a total of 0
                    // the float division yields infinity or NaN, which toInt turns into
                    // Int.MAX_VALUE or 0.
                    voiceMessage.progress =
                        (currentPlayTime * 100f / totalPlayTime).toInt()
                    updatePlayProgress(voiceMessage)
                    // Reschedules itself, giving one poll every mInterval while playback lasts.
                    mHandler.postDelayed(this, mInterval)
                }
            }
        }
        // The first poll runs after mInterval, not immediately.
        mUpdateProgressTask?.let { mHandler.postDelayed(it, mInterval) }
    }

    /**
     * reqGiftConfig :请求礼物配置
     * @return void
     */
    fun reqGiftConfig() {
        //检测服务端 礼物配置是否更新
        val giftList = ServiceLocator.getService(GiftManager::class.java).getGiftListFromRoomId(0L)
        // The gift list stored under id 0L is fetched from the server only when empty; the config
        // request below runs on every call regardless.
        if (giftList.isNullOrEmpty()) {
            ServiceLocator.getService(GiftManager::class.java).queryRoomGift(0L)
        }
        ServiceLocator.getService(GiftManager::class.java).reqGiftConfig()
    }

    /**
     * playVoice :播放语音
     * @param message
     * @param adapter
     * @return void
     */
    fun playVoice(message: JXVoiceMessage?, adapter: MultipleViewTypeAdapter) {
        // A null message means the auto-play chain has no next item: setCurrentPlay(null) resumes
        // any paused room media and leaves item states untouched.
        if (message == null) {
            setCurrentPlay(null, adapter)
            return
        }

        if (TextUtils.isEmpty(message.audioPath)) {
            // 语音还没有本地地址，先下载(2)
            WhaleImSdk.getImService().downloadMedia(
                message.message,
                2
            )
                .setCallback(PlayVoiceCallback(message, adapter))
        } else {
            realPlayVoice(message.audioPath, message, adapter)
        }
    }


    /**
     * realPlayVoice :播放语音
     * @param audioPath
     * @param message
     * @param adapter
     * @return void
     */
    fun realPlayVoice(
        audioPath: String?,
        message: JXVoiceMessage?,
        adapter: MultipleViewTypeAdapter
    ) {
        // Both a path and a message are required; otherwise nothing changes, including room media.
        if (TextUtils.isEmpty(audioPath) || message == null) {
            return
        }
        // Read before the message is marked below, so it reflects whether this message was still
        // unread when playback began.
        continuePlay = message.message.priority == 0
        // The message is marked with status 1 both on the in-memory object and through the SDK's
        // local custom int before playback starts.
        message.message.msgStatus = 1
        WhaleImSdk.getImService().setLocalCustomInt(message.message, 1).setCallback(RealPlayVoiceCallback())
        // Flips this item to Playing and any other playing voice item to Paused, keeping a single
        // active item in the list.
        setCurrentPlay(message, adapter)
        updatePlayBtnByState(message)
        val roomBasicMgr =
            ServiceLocator.getService(RoomComponentProvider::class.java)
                .roomBasicMgr

        // Room media stays paused until setCurrentPlay(null) or stopVoice resumes it.
        roomBasicMgr.pauseRoomMediaIfNeed()

        MediaPlayerManager.getInstance()
            .play(audioPath, false, object : MediaPlayerManager.PlayerListener {
                override fun onError() {
                    Logger.error(TAG, "VoiceMessage播放语音失败")
                    removeProgressTask()
                    setCurrentPlay(null, adapter)
                    ToastUtil.showRes(R.string.im_play_voice_failed)
                }

                // Progress polling begins only once the player is prepared, so no poll reads a
                // player that has not loaded the file.
                override fun onPrepared() {
                    startProgressTask(message)
                }

                override fun onComplete() {
                    Logger.debug(TAG, "Play Voice---onComplete")
                    removeProgressTask()
                    // Forced to 100 so the bar ends full even if the last poll saw a lower value.
                    message.progress = 100
                    updatePlayProgress(message)
                    message.voiceState = JXVoiceMessage.VoiceState.Normal
                    updatePlayBtnByState(message)
                    // Only other users' messages chain: getNextUnReadMessage picks a later unread
                    // voice from others, and a null result ends the chain through playVoice's null
                    // branch.
                    if (!message.isSelf && getContinuePlay()) {
                        playVoice(getNextUnReadMessage(message, adapter), adapter)
                    } else {
                        setCurrentPlay(null, adapter)
                    }
                }
            })
    }

    /**
     * Pairs with onDestroy, which unregisters. The profile cached here is the one needUpdate
     * compares senders against.
     */
    override fun onCreate() {
        Logger.debug("ChatFragmentViewModel", "onCreate")
        EventBus.register(this)
        mIMasterProfile = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()
        MessageMonitorManager.start()
    }

    /**
     * pauseVoice :暂停播放语音
     * @param voiceMessage
     * @return void
     */
    fun pauseVoice(voiceMessage: JXVoiceMessage) {
        // Polling stops first; the Paused state alone would also end the runnable, but only at its
        // next run.
        removeProgressTask()
        voiceMessage.voiceState = JXVoiceMessage.VoiceState.Paused
        updatePlayBtnByState(voiceMessage)
        if (!TextUtils.isEmpty(voiceMessage.audioPath)) {
            MediaPlayerManager.getInstance().pause(voiceMessage.audioPath)
        }
    }

    private fun removeProgressTask() {
        mUpdateProgressTask?.let { mHandler.removeCallbacks(it) }
        mUpdateProgressTask = null
    }

    /**
     * replayVoice :重新播放语音
     * @param voiceMessage
     * @param adapter
     * @return void
     */
    fun replayVoice(voiceMessage: JXVoiceMessage, adapter: MultipleViewTypeAdapter) {
        // The state must be Playing before startProgressTask, because the runnable returns at once
        // for any other state.
        voiceMessage.voiceState = JXVoiceMessage.VoiceState.Playing
        setCurrentPlay(voiceMessage, adapter)
        updatePlayBtnByState(voiceMessage)
        if (!TextUtils.isEmpty(voiceMessage.audioPath)) {
            MediaPlayerManager.getInstance().restart(voiceMessage.audioPath)
            startProgressTask(voiceMessage)
        }
    }

    /**
     * stopVoice :停止播放语音
     * @param voiceMessage
     * @param adapter
     * @return void
     */
    fun stopVoice(voiceMessage: JXVoiceMessage, adapter: MultipleViewTypeAdapter) {
        // Unlike pauseVoice, the progress runnable is not removed here; it ends on its next run
        // because the state is no longer Playing.
        voiceMessage.voiceState = JXVoiceMessage.VoiceState.Normal
        ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomBasicMgr.resumeRoomMediaIfNeed()
        updatePlayBtnByState(voiceMessage)
        if (!TextUtils.isEmpty(voiceMessage.audioPath)) {
            MediaPlayerManager.getInstance().stop(voiceMessage.audioPath)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendImageVideoMessageEvent(event: ImPayloads.SendResultInfo) {
        Logger.debug(
            TAG,
            "onSendImageVideoMessageEvent, event.type=${event.type}, event.count=${event.count}"
        )
        // type 1 sends ordinary media and type 2 paid media; count 1 means image and 2 video.
        // title carries the local file path and content the price for paid media; any other
        // combination is ignored.
        when (event.type) {
            1 -> {
                when (event.count) {
                    1 -> {
                        doSendPhoto(event.title)
                    }
                    2 -> {
                        val mimeType =
                            FileUtils.getMimeType(File(event.title))
                        doSendVideo(event.title, mimeType)
                    }
                }
            }
            2 -> {
                when (event.count) {
                    1 -> {
                        sendPayImageMessage(event.content, event.title)
                    }
                    2 -> {
                        sendPayVideoMessage(event.content, event.title)
                    }
                }
            }
        }
    }

    /**
     * modifyFriendShip :修改关注状态
     * @param uid
     * @param ship
     * @return void
     */
    fun modifyFriendShip(uid: Long, ship: Int) =
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getFriendMgr()
            .modifyFriendShip(uid, ship)

    /**
     * sendPayImageMessage :发送付费的图片消息
     * @param price
     * @param mediaLocalPath
     * @return void
     */
    private fun sendPayImageMessage(price: String = "50", mediaLocalPath: String) {
        Logger.debug(
            TAG,
            "_sendPayImageMessage---mediaLocalPath=$mediaLocalPath"
        )
        // An empty path or a missing file ends the call silently, with no toast.
        if (TextUtils.isEmpty(mediaLocalPath)) {
            return
        }
        val file = File(mediaLocalPath)
        if (!file.exists()) {
            return
        }
        val bitmapOptions = BitmapFactory.Options()
        // Decodes only the header, filling outWidth and outHeight without loading pixels; a file
        // that cannot be decoded leaves them at -1.
        bitmapOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(mediaLocalPath, bitmapOptions)
        val imageWidth = bitmapOptions.outWidth
        val imageHeight = bitmapOptions.outHeight

        // The send runs on the IO dispatcher; its callbacks use postValue, so LiveData is reached
        // from any thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                doSendPayImageMessage(price, mediaLocalPath, imageWidth, imageHeight)
            }
        }
    }

    /**
     * sendPayVideoMessage :发送付费的视频消息
     * @param price
     * @param videoPath
     * @return void
     */
    private fun sendPayVideoMessage(price: String = "50", videoPath: String) {
        Logger.debug(
            TAG,
            "_sendPayVideoMessage---mediaLocalPath=$videoPath"
        )
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        val file = File(videoPath)
        if (!file.exists()) {
            return
        }
        // Whole seconds, truncated: a 60.9 s clip reads as 60 and passes, a 61.2 s clip reads as
        // 61 and is refused with a prompt.
        val duration =
            getLocalVideoDuration(videoPath)
        Logger.infoMessage("sendPayVideoMessage---duration=$duration")
        if (duration > 60) {
            Prompt.showDefault(AppEnv.getString(R.string.IM_ChoosePoint_60s))
            return
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Without a cover frame the paid video is dropped silently.
                val coverPath = createThumbFile(videoPath) ?: return@withContext
                val coverOptions = BitmapFactory.Options()
                coverOptions.inJustDecodeBounds = true
                // The dimensions sent are those of the cover image, not of the video stream.
                BitmapFactory.decodeFile(coverPath, coverOptions)
                doSendPayVideoMessage(price, videoPath, duration, coverPath, coverOptions.outWidth, coverOptions.outHeight)
            }
        }
    }

    /**
     * doSendPayImageMessage :组装并发送付费的图片消息
     * @param gold
     * @param imageUrl
     * @param imageWidth
     * @param imageHeight
     * @return void
     */
    fun doSendPayImageMessage(gold: String = "50", imageUrl: String, imageWidth: Int, imageHeight: Int) {
        // imageUrl receives the local file path from sendPayImageMessage; the manager's
        // sendPayImage takes it from this bean.
        val payImageMsgDataBean = PayImageMsgDataBean(imageUrl)
        val paidMediaInfo = IMPaidMediaInfo(1)
        // The cloud custom data is JSON of TIMCloudCustomData with first field 4, the gold price,
        // and paid media kind 1; the video variant uses kind 2.
        val cloudCustomData = JsonUtils.toJson(TIMCloudCustomData(4, gold, paid_media_info = paidMediaInfo))
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .sendPayImage(mTagId, payImageMsgDataBean, cloudCustomData, object : ImSendCallback {
                // Remembered so onError can post the same message object that the UI already
                // added, letting it redraw as failed.
                private var sendingMessage: IMMessage? = null

                override fun onSendBefore(message: IMMessage?) {
                    sendingMessage = message
                    showNewMessageLiveData.postValue(message)
                }

                override fun onSuccess(message: IMMessage) {
                    updateMessageLiveData.postValue(message)
                }

                override fun onError(code: Int, desc: String) {
                    Logger.error(TAG, "send pay image message error: $desc")
                    updateMessageLiveData.postValue(sendingMessage)
                }
            })
    }

    /**
     * doSendPayVideoMessage :组装并发送付费的视频消息
     * @param gold
     * @param videoUrl
     * @param duration
     * @param coverUrl
     * @param coverWidth
     * @param coverHeight
     * @return void
     */
    fun doSendPayVideoMessage(
        gold: String = "50",
        videoUrl: String,
        duration: Int,
        coverUrl: String,
        coverWidth: Int,
        coverHeight: Int
    ) {
        // Duration is in whole seconds, as produced by getLocalVideoDuration.
        val payVideoMsgDataBean = PayVideoMsgDataBean(videoUrl, coverUrl, duration)
        val paidMediaInfo = IMPaidMediaInfo(2)
        val cloudCustomData = JsonUtils.toJson(TIMCloudCustomData(4, gold, paid_media_info = paidMediaInfo))
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .sendPayVideo(mTagId, payVideoMsgDataBean, cloudCustomData, object : ImSendCallback {
                // Kept for the same reason as in the image variant: the failure path needs the
                // object shown in onSendBefore.
                private var sendingMessage: IMMessage? = null

                override fun onSendBefore(message: IMMessage?) {
                    sendingMessage = message
                    showNewMessageLiveData.postValue(message)
                }

                override fun onSuccess(message: IMMessage) {
                    updateMessageLiveData.postValue(message)
                }

                override fun onError(code: Int, desc: String) {
                    Logger.error(TAG, "send pay video message error: $desc")
                    updateMessageLiveData.postValue(sendingMessage)
                }
            })
    }


    private fun showHistoryMessage(list: MutableList<JMTMessage>?, isLoadMore: Boolean) {
        // An empty page still produces a bean, with isLoadMore false even when a later page was
        // requested, so the UI can stop its loading state.
        if (list == null || list.isEmpty()) {
            // 没有消息时通知ui一个空列表
            loadHistoryMessagesLiveData.postValue(
                LoadHistoryMessagesBean(
                    mutableListOf(),
                    0,
                    false
                )
            )
            return
        }
        val first = list[0] ?: return
        var count = 0
        // The first element decides the branch for the whole page. Old pages keep every item: all
        // but the last get setHasTime with themselves, the last with null.
        if (first.isOld) {
            list.forEachIndexed { i, msg ->
                count++
                if (i != list.size - 1) {
                    msg.setHasTime(msg)
                } else {
                    msg.setHasTime(null)
                }
                tMessageList.add(0, msg)
            }
        } else {
            // Newer pages skip status-4 messages and ignored custom types. A kept message is timed
            // against the next element of the page even if that neighbour is itself skipped; count
            // covers kept items only.
            list.forEachIndexed { i, msg ->
                // 状态为4的消息不显示
                if (msg != null && list[i].message.status != 4) {
                    if (msg is JMCustomMessage) {
                        if (isIgnoreMsg(msg)) {
                            return@forEachIndexed
                        }
                    }
                    count++
                    if (i < list.size - 1) {
                        msg.setHasTime(list[i + 1])
                    } else {
                        msg.setHasTime(null)
                    }
                    tMessageList.add(0, msg)
                }
            }
        }


        // 拿取本地礼物消息
        val localGiftMsgList = ArrayList<JMTMessage>()
        for (msg in list) {
            if (msg is JMGiftMessage) {
                if (msg.message.extInfo == "IM_GIFT_LOCAL_MSG") {
                    // 本地消息
                    localGiftMsgList.add(msg)
                }
            }
        }

        if (localGiftMsgList.isNotEmpty()) {
            for (giftMsg in localGiftMsgList) {
                // 查找内容相同的云端礼物消息
                val cloudGiftMsg = list.firstOrNull {
                    if (it !is JMGiftMessage) return@firstOrNull false
                    return@firstOrNull if (it.message.extInfo.isNullOrEmpty()) {
                        it.giftBean.msg == (giftMsg as JMGiftMessage).giftBean.msg
                    } else {
                        false
                    }
                }
                if (cloudGiftMsg != null) {
                    Logger.infoMessage("WOOHOO_IM---查找到与云礼物消息相同的本地礼物消息，删除本地礼物消息。")
                    deleteLocalMessage(giftMsg.message)
                    list.remove(giftMsg)
                }
            }
        }

        // The posted list is the page in arrival order minus removed local gifts, so it can still
        // contain items the loops skipped; count tells how many went into tMessageList.
        loadHistoryMessagesLiveData.postValue(
            LoadHistoryMessagesBean(
                list,
                count,
                isLoadMore
            )
        )
    }

    private fun tryShowIMGiftAnim(msg: IMMessage?) {
        if (msg == null) return
        // Local gift records never animate, only gift messages that came through the IM service.
        if (msg.extInfo == "IM_GIFT_LOCAL_MSG") return
        val imMessage = MessageFactory.createMessage(msg)
        if (imMessage != null && imMessage is JMGiftMessage) {
            Logger.infoMessage("WOOHOO---礼物消息")
            if (null != imMessage.giftBean) {
                // 展示动画
                val resGiftBean = ServiceLocator.getService(GiftManager::class.java)
                    .getIdGiftBean(
                        imMessage.giftBean.giftId
                    )

                val anim = JMGiftAnimBean()
                anim.giftNum = imMessage.giftBean.giftNum
                anim.giftId = resGiftBean.giftId
                anim.giftIconUrl = resGiftBean.giftIcon
                anim.price = resGiftBean.price
                anim.giftType = resGiftBean.gifType
                anim.duration = resGiftBean.duration
                anim.giftName = resGiftBean.name
                anim.duration = resGiftBean.duration
                anim.mutAnimationPath = resGiftBean.mutAnimationUrl
                anim.imgSmallAnimUrl = resGiftBean.smallAnimUrl
                anim.isImGift = true
                // The animation is not played here; the bean is posted on EventBus for whichever
                // component handles GiftAnimPlayEvent.
                EventBus.post(OperationResult.GiftAnimPlayEvent(anim))
            }
        }
    }

    /**
     * update :更新消息
     * @param msg
     * @return void
     */
    fun update(msg: IMMessage?) {
        Logger.debug(TAG, "update(msg)")
        if (msg == null) {
            // A null message is still forwarded to observers, letting them refresh without a new
            // item.
            showNewMessageLiveData.postValue(null)
            return
        }
        // Events for other conversations are dropped; only messages whose other party (the
        // receiver of one's own, the sender of another's) is the current target are shown.
        if (!StringUtils.isSameString(msg.displayText, mTagId.toString())) {
            return
        }
        // The gift animation is requested before the message is posted for display.
        tryShowIMGiftAnim(msg)
        Logger.debug(TAG, "update(msg)--->view?.showMessage()")
        showNewMessageLiveData.postValue(msg)

    }

    /**
     * These four custom types are control signals (typing, end, clear, invalid) and are never
     * added to tMessageList.
     */
    private fun isIgnoreMsg(msg: JMCustomMessage): Boolean {
        return JMCustomMessage.Type.TYPING == msg.type || JMCustomMessage.Type.END == msg.type || JMCustomMessage.Type.CLEAR_MESSAGE == msg.type || msg.type == JMCustomMessage.Type.INVALID
    }

    /**
     * Uses 0 as the peer id when no friend bean is set.
     */
    private fun trackSendIM(path: String) =
        AnalyticsHelper.trackSendChatIM(mShowInPage, (mFriendBean?.id ?: 0L).toString(), path)

    /**
     * doSendPhoto :发送图片
     * @param path
     * @return void
     */
    fun doSendPhoto(path: String) {
        val mImageFile = File(path)
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = true
        // Bounds are decoded before the existence check; for a missing file they remain -1, but
        // that branch never reads them.
        BitmapFactory.decodeFile(path, bitmapOptions)
        if (mImageFile.exists()) {
            // An empty file, or one that does not decode as an image, is reported as missing.
            if (mImageFile.length() == 0L || bitmapOptions.outWidth <= 0) {
                ToastUtil.showText(AppEnv.getString(R.string.chat_file_not_exist))
            } else if (mImageFile.length() > 10 * 1024 * 1024) {
                ToastUtil.showText(AppEnv.getString(R.string.chat_file_too_large))
            } else {
                Logger.info("WOOHOO_IM", "send ImageMessage")
                // Goes through sendMessage, which adds the privilege ids to customData before
                // sending.
                sendMessage(ImageMessage(path, true).message)
                trackSendIM("图片")
            }
        } else {
            ToastUtil.showText(AppEnv.getString(R.string.chat_file_not_exist))
        }
    }

    /**
     * Returns whole seconds truncated from the millisecond metadata, e.g. "61999" gives 61. An
     * empty path, an unreadable file or non-numeric metadata all yield 0, which passes the
     * 60-second checks.
     */
    fun getLocalVideoDuration(filePath: String?): Int {
        var duration = 0
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val retr = MediaMetadataRetriever()
                val time = try {
                    retr.setDataSource(filePath)
                    retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    // Released in finally, so the retriever is freed even when setDataSource
                    // throws.
                    retr.release()
                }
                if (null != time && !TextUtils.isEmpty(time)) {
                    duration = Integer.parseInt(time) / 1000
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return duration
    }

    /**
     * doSendVideo :发送视频
     * @param videoPath
     * @param mimeType
     * @return void
     */
    fun doSendVideo(videoPath: String, mimeType: String) {
        if (File(videoPath).exists()) {
            // Keeps the subtype after the slash, e.g. "video/mp4" gives "mp4"; with no slash
            // indexOf returns -1 and the whole string is kept.
            val videoType = mimeType.substring(mimeType.indexOf("/") + 1)
            val duration = getLocalVideoDuration(videoPath)
            Logger.infoMessage("WOOHOO_IM---doSendVideo:videoType=$videoType, duration=$duration")
            if (duration > 60) {
                Prompt.showDefault(AppEnv.getString(R.string.IM_ChoosePoint_60s))
                return
            }

            // The shared generator needs the path set before generate is called, since generate
            // takes no path of its own.
            CoverGenerator.getInstance().setVideoPath(videoPath)
            CoverGenerator.getInstance().generate { coverPath ->
                Logger.debugMessage("WOOHOO_IM---onCreateThumbFile coverPath:$coverPath")
                // The cover arrives asynchronously; without one the video is not sent and no toast
                // appears.
                if (!TextUtils.isEmpty(coverPath)) {
                    sendMessage(VideoMessage(videoPath, videoType, coverPath!!, duration).message)
                    trackSendIM("视频")
                }
            }
        } else {
            ToastUtil.showText(AppEnv.getString(R.string.chat_file_not_exist))
        }
    }

    /**
     * Maps element types to the analytics label (1 text, 3 image, 5 video, 4 audio); any other
     * type yields an empty label.
     */
    private fun getMessageType(msg: IMMessage): String {
        return when (msg.element.type) {
            1 -> {
                "文本"
            }
            3 -> {
                "图片"
            }
            5 -> {
                "视频"
            }
            4 -> {
                "音频"
            }
            else -> { "" }
        }
    }

    fun createThumbFile(
        videoPath: String
    ): String? {
        if (!File(videoPath).exists()) {
            return null
        }
        val context = BaseApplication.getApplication()
        var bitmap: Bitmap? = null
        try {
            // Takes the frame at time 0 as the cover; a null frame or any exception returns null.
            bitmap =
                TXVideoInfoReader.getInstance(context).getSampleImage(0,
                    videoPath
                )
            if (bitmap == null) {
                Logger.error(TAG, "TXVideoInfoReader getSampleImage bitmap is null")
                return null
            }
        } catch (ex: Exception) {
            return null
        }

        // App-specific external storage; unavailable storage returns null.
        val sdcardDir = context.getExternalFilesDir(null)
        if (sdcardDir == null) {
            Logger.error(TAG, "sdcardDir is null")
            return null
        }
        val storageDir = (sdcardDir.toString() + File.separator
                + "txrtmp")
        val outputDir = File(storageDir)
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        // The file name is fixed, so every call overwrites the previous thumbnail in the txrtmp
        // folder and returns the same path.
        val thumbFile = File(outputDir, "thumbnail.jpg")

        if (thumbFile.exists()) {
            thumbFile.delete()
            try {
                thumbFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        try {
            val out =
                FileOutputStream(thumbFile)
            try {
                // Written as JPEG at quality 100; a failed compress returns null instead of a
                // path.
                if (!bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return null
                }
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        // Absolute path of the written JPEG, read back by sendPayVideoMessage for its dimensions.
        return thumbFile.absolutePath
    }

    fun setCurrentPlay(message: JMTMessage?, adapter: MultipleViewTypeAdapter) {
        // Clearing the current play only resumes room media; item states are left as they are.
        if (message == null) {
            ServiceLocator.getService(RoomComponentProvider::class.java)
                .roomBasicMgr.resumeRoomMediaIfNeed()
            return
        }
        val size = adapter.getItemCount()
        for (i in 0 until size) {
            // Every adapter item must be a JMTMessage and every type-4 item a JXVoiceMessage, or
            // these casts throw.
            val data = adapter.allItemData[i] as JMTMessage
            // 语音消息(4)
            if (data.message.element.type == 4) {
                val voiceData = data as JXVoiceMessage
                // Items are matched by seq; a match becomes Playing and any other Playing voice
                // becomes Paused, each with an item refresh.
                if (data.message.seq == message.message.seq) {
                    voiceData.voiceState = JXVoiceMessage.VoiceState.Playing
                    adapter.notifyItemChanged(i)
                } else if (voiceData.voiceState == JXVoiceMessage.VoiceState.Playing) {
                    voiceData.voiceState = JXVoiceMessage.VoiceState.Paused
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    private fun modifyMessages() {
        val imageVideoMessageList = mutableListOf<JMTMessage>()
        tMessageList.forEach {
            // 图片(3)或视频(5)消息
            if (it?.message?.element?.type == 3 || it?.message?.element?.type == 5) {
                if (!TextUtils.isEmpty(it.message.customData)) {
                    imageVideoMessageList.add(it)
                }
            }
        }
        Logger.debug(
            TAG,
            "modifyMessages---imageVideoMessageList大小:" + imageVideoMessageList.size
        )
        // appScope outlives this view model, so the rewrites continue after the screen closes;
        // they run one after another because each call suspends until its callback.
        appScope.launch {
            imageVideoMessageList.forEach {
                executeModifyMessage(it)
            }
        }
    }

    /**
     * executeModifyMessage :清空消息的自定义数据并写回
     * @param message
     */
    suspend fun executeModifyMessage(message: JMTMessage) = suspendCancellableCoroutine<Ret<IMMessage>> { cont ->
        try {
            // customData is cleared on the in-memory message before the SDK call, so it stays
            // empty locally even if the modify fails.
            message.message.customData = ""
            WhaleImSdk.getImService().modifyMessage(message.message)
                .setCallback(object : NoProgressCallback<IMMessage>() {
                    // Success posts the SDK's returned message for redraw but resumes with the
                    // local message object.
                    override fun onSuccess(t: IMMessage?) {
                        updateMessageLiveData.postValue(t)
                        cont.resume(Ret.Success(message.message))
                    }

                    override fun onError(errCode: Int, errMsg: String?) {
                        // A null error text becomes an empty string.
                        cont.resume(Ret.Failure(errCode, errMsg ?: ""))
                    }
                })
        } catch (e: Exception) {
            Logger.error("ChatFragmentViewModel", e.message)
        }
    }

    fun initViewModel(
        mFriendBean: JMFriendBean?,
        mTIMConversationType: Int?,
        mContext: Context?,
        showInPage: String = "",
        isInRoomDialog: Boolean
    ) {
        // Stores the screen context; mTagId is derived from the friend bean and falls back to 0.
        this.mFriendBean = mFriendBean
        this.mContext = mContext
        this.mTagId = mFriendBean?.id ?: 0
        this.mTIMConversationType = mTIMConversationType
        this.mShowInPage = showInPage
        this.isInRoomDialog = isInRoomDialog


        // Runs after mTagId is set because the profile lookup uses it.
        getPlayerInfo()
    }


    /**
     * Both results are ignored.
     */
    private inner class ReadMessagesCallback : ListCallback<Boolean> {
        override fun onSuccess(result: Boolean?) {}

        override fun onError(code: Int, desc: String) {}
    }

    fun getMyUID(): Long {
        // Falls back to id2 when id is missing or not positive, and to 0 when there is no session
        // or profile.
        var myuid = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.id
            ?: 0
        if (myuid <= 0)
            myuid =
                ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.id2 ?: 0
        return myuid
    }

    /**
     * Typing and end signals are custom (type 2) messages; onEvent keeps them out of receive
     * analytics.
     */
    private fun isInputHintMsg(msg: IMMessage): Boolean {
        // 自定义消息(2)
        if (msg.element.type == 2) {
            val message = MessageFactory.createMessage(msg)
            if (message is JMCustomMessage && (message.type == JMCustomMessage.Type.TYPING || message.type == JMCustomMessage.Type.END)) {
                return true
            }
        }
        return false
    }

    /**
     * Runnable that carries the voice message it was built for; startProgressTask supplies run.
     */
    abstract class VoicePlayProgressTask(private var voiceMessage: JXVoiceMessage) :
        Runnable

    private fun needUpdate(notice: ImPayloads.SentMessageRecord): Boolean {
        // Returns true unless the record is a received one (isSent false), is not a
        // "RecommendExpired" custom element and was sent by this user, e.g. a received record
        // whose sender equals the master id string. A null message returns false.
        val msg = notice.message ?: return false
        val isExpire =
            msg.element is IMCustomElement && (msg.element as IMCustomElement).desc == "RecommendExpired"
        if (!notice.isSent && !isExpire) {
            // 如果发送方id==自己id 不予更新
            if (msg.sender == mIMasterProfile!!.id.toString() + "") {
                return false
            }
        }
        return true
    }

    private fun updatePlayBtnByState(message: JXVoiceMessage) {
        // postValue keeps only the latest value when several are posted before the main thread
        // runs, so observers may skip intermediate states.
        voicePlayState.postValue(message)
    }

    /**
     * Public because the progress runnable calls it; same postValue coalescing applies.
     */
    fun updatePlayProgress(message: JXVoiceMessage) {
        voicePlayProgress.postValue(message)
    }

    /**
     * Returns the backing list itself, not a snapshot.
     */
    fun getMessageList(): List<JMTMessage> {
        return tMessageList
    }

    fun getContinuePlay(): Boolean {
        return continuePlay
    }

    private fun getVoiceMessageList(
        message: JMTMessage,
        adapter: MultipleViewTypeAdapter
    ): List<JMTMessage> {
        val list = mutableListOf<JMTMessage>()

        val size = adapter.getItemCount()
        for (i in 0 until size) {
            // Casts every adapter item, so the adapter must hold only JMTMessage items.
            val data = adapter.allItemData[i] as JMTMessage
            // 别人发的、未读的、更晚的语音消息
            if (!data.isSelf &&
                data.message.element.type == 4 &&
                data.message.priority == 0 &&
                data.message.effectiveTime > message.message.effectiveTime
            ) {
                list.add(data)
            }
        }
        // Reversed so the matching item last in adapter order comes first: matches at positions 2,
        // 5 and 7 yield 7 first.
        list.reverse()
        return list
    }

    private fun getNextUnReadMessage(
        message: JMTMessage,
        adapter: MultipleViewTypeAdapter
    ): JXVoiceMessage? {
        val voiceMessageList = this.getVoiceMessageList(message, adapter)
        // Takes the first element of the reversed list, or null when no later unread voice from
        // others exists.
        return if (voiceMessageList.isNotEmpty()) voiceMessageList[0] as JXVoiceMessage else null
    }

    /**
     * uploadPicToOss :上传图片到oss
     * @param type
     * @param logoPath
     */
    suspend fun uploadPicToOss(type: Int, logoPath: String) = suspendCancellableCoroutine<Ret<String>> { cont ->
        try {
            // The upload carries a server callback descriptor: servant host plus UserIntObj,
            // function UresOssCallback, and the serialized request holding the same type as the
            // upload.
            val reqData = JmUserExt.JmUresOssCallbackReq()
            reqData.type = type
            val uploadParams = OssUploadParams()
            uploadParams.setServantName("${ServantRequest.getServantHost()}.user.UserIntObj")
            uploadParams.setFuncName("UresOssCallback")
            uploadParams.setBody(MessageNano.toByteArray(reqData))
            OssUploader.getInstance().upload(type, logoPath, uploadParams, object : OssUploadCallback {
                override fun onSuccess(url: String?, remotePath: String?, localPath: String?) {
                    // A null url resumes as an empty string rather than a failure.
                    cont.resume(Ret.Success(url ?: ""))
                }

                override fun onFailure(remoteUrl: String?, localPath: String?, exception: OssException) {
                    cont.resume(Ret.Failure(exception.reasonCode, exception.message ?: ""))
                }
            })

        } catch (e: Exception) {
            // A synchronous exception while preparing the upload resumes with code -1 and the
            // exception text.
            val errCode = -1
            val errMsg = e.localizedMessage
            cont.resume(Ret.Failure(errCode, errMsg))
            Logger.errorFormatted(TAG, "[uploadPicToOss] onFailure exception: %s", e.toString())
        }

    }

    fun getFocusType(uid: Long): Int {
        // Returns 2 when this user follows uid, otherwise 1.
        return if (ServiceLocator.getService(ImContext::class.java).getIImBasicMgr()
                .getFriendMgr().isFollowing(uid)
        ) {
            2
        } else {
            1
        }
    }

    fun setLocalCustomNumber(msg: IMMessage, customNumber: Int) {
        // Writes the SDK's local custom int for the message; the result only reaches
        // SetLocalCustomNumberCallback.
        WhaleImSdk.getImService().setLocalCustomInt(msg, customNumber)
            .setCallback(SetLocalCustomNumberCallback())
    }

    fun setLocalCustomString(msg: IMMessage, customNumberInfo: String) {
        // Writes the SDK's local custom data string for the message.
        WhaleImSdk.getImService().setLocalCustomData(msg, customNumberInfo)
            .setCallback(SetLocalCustomStringCallback())
    }

    fun setMIMasterProfile(mIMasterProfile: UserAssetInfo?) {
        this.mIMasterProfile = mIMasterProfile
    }

    fun deleteLocalMessage(message: IMMessage, callback: Callback2<Boolean>? = null) {
        // Deletes one message from the SDK store; callback is optional and handed to
        // DeleteLocalMessageCallback.
        WhaleImSdk.getImService().deleteMessage(message)
            .setCallback(DeleteLocalMessageCallback(callback))
    }

    suspend fun getCallConfig(uid: Long): Ret<JmCallsvcExt.CallSetting1V1Res>? {
        // Returns null when there is no profile manager, otherwise the manager's result.
        return ServiceLocator.getService(IJMUserService::class.java)
            .userBasicMgr?.getProfileManager()?.callSetting(uid)
    }

    suspend fun getChatActivities(pairPlayer: Long) = suspendCancellableCoroutine<Ret<JmFriendExt.QueryCarouselListRes>> { cont ->
        val req = JmFriendExt.QueryCarouselListReq()
        req.pairPlayer = pairPlayer
        val queryCarouselListFun = object : FriendExtCall.QueryCarouselListCall(req) {
            override fun onResponse(response: JmFriendExt.QueryCarouselListRes, fromCache: Boolean) {
                cont.resume(Ret.Success(response))
            }

            override fun onError(exception: DataException, local: Boolean) {
                cont.resume(Ret.Failure(exception.errorCode, exception.message ?: ""))
            }
        }
        queryCarouselListFun.execute()
        // 协程取消时一并取消请求
        cont.invokeOnCancellation { queryCarouselListFun.cancel() }
    }

    fun getChatPms(targetPlayerId: Long) {
        val req = JmFriendExt.QueryPrivateSettingReq()
        req.targetPlayerId = targetPlayerId
        object : FriendExtCall.QueryPrivateSettingCall(req) {
            override fun onResponse(response: JmFriendExt.QueryPrivateSettingRes, fromCache: Boolean) {
                // Errors are only logged, so observers receive nothing on failure.
                chatPmsLiveData.postValue(response)
            }

            override fun onError(exception: DataException, local: Boolean) {
                Logger.error(TAG, "getChatPms error: ${exception.message}")
            }
        }.execute()
    }

    suspend fun getFriendRelation(playerId: Long, targetId: Long) = suspendCancellableCoroutine<Ret<JmFriendExt.JmGetFriendRelRes>> { cont ->
        val req = JmFriendExt.JmGetFriendRelReq()
        req.playerId = playerId
        req.targetId = targetId
        object : FriendExtCall.GetFriendRelCall(req) {
            override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                cont.resume(Ret.Success(response))
            }

            override fun onError(exception: DataException, local: Boolean) {
                cont.resume(Ret.Failure(exception.errorCode, exception.message ?: ""))
            }
        }.execute()
    }

    suspend fun isFollowed(playerId: Long, targetId: Long) = suspendCancellableCoroutine<Ret<JmFriendExt.JmGetFriendRelRes>> { cont ->
        val req = JmFriendExt.JmGetFriendRelReq()
        req.playerId = playerId
        req.targetId = targetId
        object : FriendExtCall.GetFriendRelCall(req) {
            override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                cont.resume(Ret.Success(response))
            }

            override fun onError(exception: DataException, local: Boolean) {
                cont.resume(Ret.Failure(exception.errorCode, exception.message ?: ""))
            }
        }.execute()
    }

    fun readMessages() {
        // The greeting for this peer is marked read first; the read report then goes out with
        // mLastMessage, which is null before the first page loads.
        GreetingMessageManager.setGreetingMessageRead(mTagId.toString())
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .sendMessageWithCallback(mTagId, mLastMessage, com.tellalor.sing.app.im.ui.chat.viewmodel.ReadMessagesCallback())
    }

    private inner class PlayVoiceCallback(
        val message: JXVoiceMessage,
        val adapter: MultipleViewTypeAdapter
    ) : NoProgressCallback<String>() {
        override fun onSuccess(t: String?) {
            // The downloaded path is stored on the message so the next play skips the download.
            val audioPath = t
            message.audioPath = audioPath
            realPlayVoice(audioPath, message, adapter)
        }

        /**
         * A failed download is ignored; no toast and no state change.
         */
        override fun onError(errCode: Int, errMsg: String?) {

        }
    }

    fun getMLastMessage(): IMMessage? {
        return mLastMessage
    }

    fun setMLastMessage(mLastMessage: IMMessage?) {
        this.mLastMessage = mLastMessage
    }


    fun sendMessage(message: IMMessage?) {
        // Read before sending and handed to SendMessageCallback.
        val curTime = SharedData.getInstance().getLong("firstUseQuickReplyIMTimeKey", 0L)
        JMCustomMessage(JMCustomMessage.Type.END).message
        message?.let {
            // Existing customData JSON is kept and the "userPrivilegeConfID" key is set to the
            // user's privilege ids, e.g. {"a":1} with ids 7 and 9 becomes
            // {"a":1,"userPrivilegeConfID":[7,9]}. Without a session the array is empty;
            // customData that is not valid JSON makes JSONObject throw.
            val userPrivilegeJson =
                if (TextUtils.isEmpty(message.customData)) JSONObject() else JSONObject(message.customData)
            val userPrivilegeArray = JSONArray()
            ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.userPrivilege?.map {
                    userPrivilegeConfSets -> userPrivilegeArray.put(userPrivilegeConfSets.userPrivilegeConfId)}
            userPrivilegeJson.put("userPrivilegeConfID", userPrivilegeArray)
            it.customData = userPrivilegeJson.toString()
        }
        // A null message skips the privilege step and is passed on unchanged.
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .sendTextMessage(
                mTagId.toString(), message,
                SendMessageCallback(curTime)
            )
    }

    private inner class SendMessageCallback(private val firstUseQuickReplyTime: Long) : ImSendCallback {
        /**
         * Holds the object shown in onSendBefore so onError can post it back for a failed-state
         * redraw.
         */
        private var sendingMessage: IMMessage? = null

        override fun onSendBefore(message: IMMessage?) {
            sendingMessage = message
            showNewMessageLiveData.postValue(message)
        }

        override fun onSuccess(message: IMMessage) {
            updateMessageLiveData.postValue(message)
        }

        override fun onError(code: Int, desc: String) {
            Logger.error(TAG, "send message error: $desc")
            updateMessageLiveData.postValue(sendingMessage)
        }
    }

    fun sendOnlineMessage(message: IMMessage?) {
        // Results are ignored by SendOnlineMessageCallback.
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .sendOnlineMessage(mTagId.toString(), message, SendOnlineMessageCallback())
    }

    private inner class SendOnlineMessageCallback : ImSendCallback {
        override fun onSuccess(message: IMMessage) {
        }

        override fun onError(code: Int, desc: String) {
        }

        override fun onSendBefore(message: IMMessage?) {
        }
    }


    fun onDestroy() {
        // Unregisters what onCreate registered; the owner has to call it, since it overrides
        // nothing here.
        EventBus.unregister(this)
    }

    fun saveDraft(message: IMMessage?) =
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .resendMessage(
                mTagId, message
            )


    fun getCurrentMessageCount(): Int {
        // Value computed in getMessage, including messages later filtered out.
        return currentMessageCount
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(levelTimeHolder: ImPayloads.LevelTimeHolder?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(timeRangeInfo: ImPayloads.TimeRangeInfo?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(empty: ImPayloads.EmptyPayloadB) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLocalMessageEvent(event: ImPayloads.PendingMessageHolder) {
        // Routed through update, so messages for other conversations are dropped.
        update(event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageRecord: ImPayloads.SentMessageRecord) {
        val message = messageRecord.message
        val sender = message.sender
        // Records that pass needUpdate are shown and trigger a read report. Others are shown only
        // when they are custom (type 2) gift messages; update still filters by conversation.
        if (needUpdate(messageRecord)) {
            update(message)
            readMessages()
        } else if (message.element.type == 2) {
            val jmMessage = MessageFactory.createMessage(message)
            if (jmMessage != null) {
                if (jmMessage is JMGiftMessage) {
                    update(message)
                }
            }
        }
        // Receive analytics fire for any message not from this user and not a typing signal, with
        // no check against mTagId.
        if (sender != getMyUID().toString()) {
            if (!isInputHintMsg(message)) {
                AnalyticsHelper.trackReceiveChatIM(mShowInPage, messageRecord.message.sender, getMessageType(message))
            }
        }
    }




    fun getMIMasterProfile(): UserAssetInfo? {
        return mIMasterProfile
    }

    fun setContinuePlay(continuePlay: Boolean) {
        this.continuePlay = continuePlay
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallLocalMessageEvent(video: ImPayloads.ReadMessageHolder) {
        // Goes through update, so the conversation filter and gift animation apply.
        update(video.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallRemoteMessageEvent(reject: ImPayloads.RecalledMessageHolder) {
        update(reject.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetingLocalIMMessageEvent(msg: ImPayloads.TimestampHolder) {
        // Reloads from the current cursor, so it fetches the page after mLastMessage rather than
        // starting over.
        getMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMLocalGiftMessageEvent(empty: ImPayloads.LocalGiftMessageEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomInviteEvent(quickChatEvent: ImPayloads.RoomInviteRecord2) {
        // Needs the friend bean for the name; without one the invite is dropped.
        mFriendBean?.let {
            val roomInviteEvent =
                ImPayloads.RoomInviteChatEvent(quickChatEvent.id, it.name, 4, quickChatEvent.invite)
            EventBus.post(roomInviteEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsgEvent(value: ImPayloads.MessageHolder) {
        sendMessage(value.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginEventEvent(value: ImPayloads.KindTextHolder) {
        // Only kindOne loads messages; any other value is just logged.
        when (value.count) {
            ImPayloads.KindTextHolder.kindOne -> {
                Logger.debugMessage("IM登录成功")
                getMessage()
            }
            else -> Logger.debugMessage("IM登录失败")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageModifiedEvent(messageList: ImPayloads.MessageBundle) {
        Logger.debug(TAG, "onMessageModifiedEvent--->view?.updateMessage()")
        // Null payloads are skipped, unlike deleteLocalMessage which posts null on purpose.
        if(messageList.message != null) {
            updateMessageLiveData.postValue(messageList.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMGiftMsgFailedEvent(failure: ImPayloads.GiftRecordInfo) {
        val receiverId = failure.receiverId
        val giftId = failure.giftId
        val giftNum = failure.giftNum
        val errorMessage = failure.errorMessage
        // The failed gift is stored as a local record with an empty msg and the
        // "IM_GIFT_LOCAL_MSG" marker as traceId, which showHistoryMessage later matches against
        // cloud gifts and tryShowIMGiftAnim skips.
        handleIMGiftMessageSend(receiverId, giftId, giftNum, "", "IM_GIFT_LOCAL_MSG", failure.action)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMGiftSendResult(result: OperationResult.GiftSendResult) {
        if (result.isSuccess) {
            modifyMessages()
        }
    }

    private fun handleIMGiftMessageSend(
        receiverId: Long,
        giftId: Int,
        giftNum: Int,
        msg: String,
        traceId: String,
        action: Int
    ) {
        Logger.infoFormatted(
            TAG,
            "handleIMGiftMessageSend receiverId :$receiverId, giftId :$giftId",
            ", giftNum :$giftNum, msg :$msg, action :$action"
        )
        val jmimGiftBean =
            JMIMGiftBean(
                receiverId,
                giftId,
                giftNum,
                msg,
                action
            )
        val imMessage = IMMessage()
        val imCustomElement = IMCustomElement()
        // The gift bean is serialized with Gson into the custom element's data; desc "20" and
        // priority 3 are written as they stand.
        imCustomElement.setData(Gson().toJson(jmimGiftBean).toByteArray())
        imCustomElement.setDesc("20")
        // traceId lands in extInfo, the field the local-gift checks compare.
        imMessage.extInfo = traceId
        imMessage.msgStatus = 120003
        imMessage.element = imCustomElement
        imMessage.priority = 3
        WhaleImSdk.getImService()
            .insertLocalMessage(
                imMessage,
                receiverId.toString(),
                ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.id.toString()
            )
            .setCallback(object : NoProgressCallback<IMMessage>() {
                override fun onSuccess(t: IMMessage?) {
                    // priority is set again on the returned message before display.
                    t?.priority = 3
                    Logger.infoMessage("WOOHOO_IM---插入本地送礼消息成功")
                    // Posted straight to showNewMessageLiveData, bypassing update's conversation
                    // filter and the gift animation.
                    showNewMessageLiveData.postValue(t)
                }

                override fun onError(errCode: Int, errMsg: String?) {
                    Logger.infoMessage("WOOHOO_IM---插入本地送礼消息失败:$errMsg")
                }
            })
    }

    /**
     * getMessage :加载20条消息
     * @return void
     */
    fun getMessage() {
        Logger.debugMessage(
            "开始去加载历史聊天消息,isLogin:" + (WhaleImSdk.getImService().getLoginStatus() == 1) +
                    " mTagId:$mTagId LAST_MESSAGE_NUM:20"
        )
        // Computed before the request, so any call made after a page has loaded counts as a later
        // page.
        val isLoadMore = mLastMessage != null
        // a private chat's history (the C2C list; loadHistoryMessages reads a group's)
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr()
            .loadNewerMessages(
                mTagId.toString(),
                20,
                mLastMessage,
                object : ListCallback<List<IMMessage>> {
                    override fun onSuccess(list: List<IMMessage>?) {
                        Logger.debugMessage("加载历史聊天消息成功，size:${list?.size}")
                        val mTMessageList = mutableListOf<JMTMessage>()
                        if (!list.isNullOrEmpty()) {
                            // Uses the raw page size, before desc "6" and other filtering.
                            currentMessageCount = tMessageList.size + list.size
                            for ((i, msg) in list.withIndex()) {
                                // desc 为 "6" 的自定义消息：自己的结束遍历，别人的跳过
                                if (msg.element.type == 2) {
                                    if ((msg.element as IMCustomElement).desc == "6") {
                                        if (msg.isSelfFlag) {
                                            break
                                        } else {
                                            continue
                                        }
                                    }
                                }
                                // A message the factory cannot convert is dropped, but the cursor
                                // still advances if it is the last one.
                                MessageFactory.createMessage(msg)?.let {
                                    mTMessageList.add(it)
                                }
                                // The cursor advances only when the loop reaches the last element
                                // without break or continue; a page whose last element is another
                                // user's desc "6" message, or that breaks early, leaves
                                // mLastMessage as it was.
                                if (i == list.size - 1) {
                                    setMLastMessage(msg)
                                }
                            }
                        }
                        // Called with an empty list when the service returns nothing, so the UI
                        // still gets a bean.
                        showHistoryMessage(mTMessageList, isLoadMore)
                    }

                    // Failures are only logged; no bean is posted, so the UI receives nothing for
                    // this request.
                    override fun onError(code: Int, desc: String) {
                        Logger.error(TAG, "get message error: $desc")
                        Logger.errorMessage("加载历史聊天消息失败，error:$desc")
                    }
                })
    }

}
