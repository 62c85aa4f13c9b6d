package com.tellalor.sing.app.im.ui.chat.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tencent.qcloud.timchat.utils.FileUtil
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.sing.app.cache.MessageMonitorManager
import com.tellalor.sing.app.im.model.JXVoiceMessage
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.JMTextMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.zhihu.matisse.Matisse
import app.account.IUserProfile
import app.glide.MatisseImageEngine
import app.im.ImContext
import app.im.payload.ImPayloads
import app.init.AppEnv
import service.ServiceLocator
import event.EventBus
import toast.ToastUtil
import kotlinx.coroutines.launch

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {
  private var mConversationType: Int? = null
  private var mContext: Context? = null
  internal var mViewModel: ChatFragmentViewModel? = null
  private var callType = 0
  private var isShowInRoomDialog = false

    /**
     * 聊天的好友
     */
    @JvmField
    var mFriendBean: JMFriendBean? = null

    var mOpenType = 0

    private lateinit var adapter: MultipleViewTypeAdapter

    private var mTextInput: ChatInputLayout? = null
    private var mSendVoiceTipsContainer: FrameLayout? = null

    /**录音文件的路径*/
    private var voiceFilePath: String? = null
    private var voiceDuration: Long = 0
    private var followIv: ImageView? = null
    /**
     * Each observer is created once per fragment, so the same instance passed to observe can later
     * be given to removeObserver.
     */
    private val mLoadHistoryMessagesObserver: LoadHistoryMessagesObserver =
        LoadHistoryMessagesObserver(this)
    private val mShowNewMessageObserver: ShowNewMessageObserver =
        ShowNewMessageObserver(
            this
        )
    private val mUpdateMessageObserver: UpdateMessageObserver =
        UpdateMessageObserver(
            this
        )
    private val mSendMessageFailedObserver: SendMessageFailedObserver =
        SendMessageFailedObserver(
            this
        )
    private val mChatPmsObserver: ChatPmsObserver =
        ChatPmsObserver(this)
    private val mUserInfoObserver: UserInfoObserver =
        UserInfoObserver(this)


    private fun initViewModel() {
        mViewModel = ViewModelHelper.getFragmentModel(this, ChatFragmentViewModel::class.java)
        //传参
        mViewModel?.initViewModel(
            mFriendBean,
            mConversationType,
            mContext,
            showInPage,
            isShowInRoomDialog
        )
        mViewModel?.loadHistoryMessagesLiveData?.observe(this, mLoadHistoryMessagesObserver)
        mViewModel?.showNewMessageLiveData?.observe(this, mShowNewMessageObserver)
        mViewModel?.updateMessageLiveData?.observe(this, mUpdateMessageObserver)
        mViewModel?.sendMessageFailedLiveData?.observe(this, mSendMessageFailedObserver)
        mViewModel?.chatPmsLiveData?.observe(this, mChatPmsObserver)
        mViewModel?.userInfoLiveData?.observe(this, mUserInfoObserver)
    }

    class LoadAnimationCallback(private val mView: View?) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            // mView must be a non-null SVGAImageView or this throws. onError does nothing, so a
            // failed decode leaves the view unchanged.
            val svgaImageView = mView as SVGAImageView?
            svgaImageView!!.setImageDrawable(drawable)
            svgaImageView.startAnimation()
        }

        override fun onError() {}
    }

    private fun insufficientCoinsAndRecharge() {
        ToastUtil.showToast(AppEnv.getString(R.string.GoldBalanceNotEnough))
        RouterManager.chargeDialog(requireActivity(), true, 11)
    }

    /** 判断当前是否在视频音频聊天界面 */
    private fun isInVideoAudioActivity(): Boolean {
        // Matches by simple class name, so renaming either call activity silently makes this
        // false. A null context gives "" and never matches.
        if (mContext?.javaClass?.simpleName
                ?: "" == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || mContext?.javaClass?.simpleName
                ?: "" == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
        ) {
            return true
        }
        return false
    }

    /**
     * 读取SVGA动画并播放
     */
    private fun loadAnimation(svgaImageView: SVGAImageView?) {
        if (svgaImageView == null) return
        SVGAParser.shareParser().decodeFromAssets("audio_live_green.svga", LoadAnimationCallback(svgaImageView), null)
    }

    //关闭发送语音提示框任务
    private val mHideSendVoiceTipsTask = Runnable {
        mSendVoiceTipsContainer?.visibility = View.GONE
    }

    private fun pauseVoice() {
        // Pauses every voice message whose state is Playing, not only the first one.
        adapter.allItemData.map {
            if (it is JXVoiceMessage && it.voiceState == JXVoiceMessage.VoiceState.Playing) {
                it.pausePlayback(it as JMTMessage)
            }
        }
    }

    /**
     * 进行之前的检查
     *
     */
    private suspend fun performBeforeCheck(action: () -> Unit) {
        // The check runs in a new coroutine on lifecycleScope, so this returns before it finishes
        // and is cancelled with the fragment. The action runs only when the relation status is
        // exactly 2; any other status is passed to the blocked message instead.
        lifecycleScope.launch {
            val status = getFriendRelation()
            if (status != 2) {
                showBlockedByPlayerMessage(status)
            } else {
                action.invoke()
            }
        }
    }

    /**
     * 打开相册选取图片
     */
    private fun pickImage() {
        try {
            val maxImageSize = 1
            Matisse.from(requireActivity())
                .choose(getChooseTypeOfVideoAndImage())
                .countable(true)
                .maxSelectable(maxImageSize)
                .theme(R.style.Matisse_Dracula)
                .showPreview(!(isShowInRoomDialog && isInVideoAudioActivity()))
                .imageEngine(MatisseImageEngine())
                .forResult(REQUEST_CODE_CHOOSE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the cached profile only. On a cache miss it starts asyncGetProfile and still returns
     * null, so callers must handle null. mFriendBean must be set or this throws.
     */
    private fun queryPlayerInfo(): IUserProfile? {
        val userId: Long = mFriendBean!!.id
        var user: IUserProfile? = null
        val localUser: IUserProfile? =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.getCachedUser(userId)
        if (localUser != null) {
            user = localUser
        } else {
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfile(
                1,
                userId
            )
        }
        return user
    }

    private fun readyToSendImage() {
        // Android 13 and later need the granular media permissions. The return keeps the older
        // storage request from also running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsHelp(
                requireActivity()
            ).request(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            ) { isPermissionGranted: Boolean -> //有权限
                if (isPermissionGranted) {
                    pickImage()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
            return
        }
        PermissionsHelp(
            requireActivity()
        ).request(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) { isPermissionGranted: Boolean -> //有权限
            if (isPermissionGranted) {
                pickImage()
            } else {
                showNotEnoughPermissionDialog()
            }
        }
    }

    private fun realSendPhoto() {
        mContext?.let {
            //回复打招呼
            sendReplyGreet()
            //创建临时文件
            val tempFile = FileUtil.getTempFile(FileUtil.FileType.IMG)
            //跳转到 拍照界面
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The authority must equal packageName + ".provider" as declared for the FileProvider.
            // The camera writes the full image into tempFile, and the result comes back under
            // REQUEST_CODE_PHOTOGRAPH. Nothing happens when mContext is null.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(it, it.packageName + ".provider", tempFile)
            )
            startActivityForResult(intent, REQUEST_CODE_PHOTOGRAPH)
        }
    }

    private fun realSendText() {
       //回复打招呼
        sendReplyGreet()
        // A null input counts as empty. Only empty text is skipped, so whitespace-only text is
        // still sent. The greeting reply above runs even when nothing is sent.
        val str = mTextInput?.currentInputString ?: ""
        if (!TextUtils.isEmpty(str)) {
            val imMessage: JMTMessage = JMTextMessage(str)
            mViewModel?.sendMessage(imMessage.message)
            //清空输入框
            mTextInput?.setText("")
            //缓存私聊消息
            mFriendBean?.let {
                MessageMonitorManager.cachePrivateChatMessageToDB(it.id, str)
            }
            //埋点数据统计
            trackSendIM("文字")
        }
    }

    private fun realSendVoice() {
        //回复打招呼
       sendReplyGreet()
        //发送语音
        val imMessage: JMTMessage = JXVoiceMessage(voiceFilePath, voiceDuration)
        mViewModel?.sendMessage(imMessage.message)
        //埋点数据统计
        trackSendIM("音频")
    }

    private fun realVideoChat() {
        try {
            // A null mFriendBean throws here, and the catch only prints it.
            videoCall(mFriendBean!!.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Must list the same LiveData fields as initViewModel, or an observer stays attached.
     */
    private fun removeViewModelObservers() {
        mViewModel?.loadHistoryMessagesLiveData?.removeObserver(mLoadHistoryMessagesObserver)
        mViewModel?.showNewMessageLiveData?.removeObserver(mShowNewMessageObserver)
        mViewModel?.updateMessageLiveData?.removeObserver(mUpdateMessageObserver)
        mViewModel?.sendMessageFailedLiveData?.removeObserver(mSendMessageFailedObserver)
        mViewModel?.chatPmsLiveData?.removeObserver(mChatPmsObserver)
        mViewModel?.userInfoLiveData?.removeObserver(mUserInfoObserver)
    }
    private fun requestVideoAudioPermission() {
        // VIDEO_TYPE_VOICE asks for audio permission, and every other callType asks for camera
        // permission. A what value of 1 means granted, and the callback always reports the message
        // as handled.
        if (callType == VIDEO_TYPE_VOICE) {
            BizHelper.reqAudioPms(Handler.Callback { message: Message ->
                if (message.what == 1) {
                    goAudioCall()
                }
                true
            })
        } else {
            BizHelper.reqCameraPms(Handler.Callback { message: Message ->
                if (message.what == 1) {
                    tryVideoCall()
                }
                true
            })
        }
    }

    private fun sendMessageIntercept(): Boolean {
        // With no friend bean, chat is treated as disabled. True means the caller must not send,
        // and the prompt has already been shown.
        val isDisableChat = mFriendBean?.let {
            ServiceLocator.getService<ImContext>(ImContext::class.java).getIImBasicMgr().getFriendCtrl().isUnableToChat(it.id)
        } ?: true
        if (isDisableChat) {
            Prompt.showDefault(getString(R.string.im_unable_chat_send))
        }
        return isDisableChat
    }

    private fun sendReplyGreet(userId: Long) {
        ServiceLocator.getService<ImContext>(ImContext::class.java).getIImBasicMgr().getGreetCtrl().replyGreet(userId) { }
    }

    private fun setFollowButton() {
        // Open type 2 hides the button, but the followed icon is still set.
        if (mOpenType == 2) {
            followIv?.visibility = View.GONE
            followIv?.setImageResource(R.drawable.chat_followed_icon)
        } else {
            followIv?.visibility = View.VISIBLE
            followIv?.setImageResource(R.drawable.chat_unfollow_icon)
        }
    }

    private fun onListenerClick(view: View) {
        if (isShowInRoomDialog) {
            //dialog关闭
            val fragmentManager = (mContext as FragmentActivity?)!!.supportFragmentManager
            val fragments = getAllFragment(fragmentManager)
            var flag = false
            var df: DialogFragment? = null

            fragments?.let {
                for (i in fragments.indices) {
                    if (fragments[i].javaClass.simpleName == "JTChatFragmentDialog") {
                        flag = true
                        df = fragments[i] as BaseDialogFragment
                    }
                }
            }

            if (flag) {
                df?.dismissAllowingStateLoss()
            } else {
                // No matching dialog was found, so closing is signalled through EventBus instead.
                EventBus.post(ImPayloads.EmptyPayloadR())
            }
        } else {
            //返回上一页
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    companion object {
        private const val VIDEO_TYPE_VOICE = 1

        /**
         * The request codes must differ so each activity result can be told apart.
         */
        private const val REQUEST_CODE_CHOOSE = 200

        /** 请求拍照  */
        private const val REQUEST_CODE_PHOTOGRAPH = 100
    }

}
