/*
 * Reacts to incoming IM message events by playing a sound and vibrating according to stored
 * settings, then showing a floating popup for messages that pass canShow. onCreate gets the
 * vibrator and registers with the EventBus, and onCleared unregisters and releases the player, so
 * events and vibration depend on onCreate having run. Both event handlers run on the main thread
 * and follow the same path: notify, filter, hide any visible popup, then post the new popup 500 ms
 * later. openIMChat opens a group chat when the message text is non-empty and a one-to-one chat
 * otherwise. It uses a dialog while calling or inside a room, and an activity in all other cases.
 */
package com.tellalor.sing.msg

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaPlayer
import android.os.Vibrator
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.friend.ChatManager
import com.blankj.utilcode.util.ActivityUtils
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.tellalor.base.kt.getMainHandler
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.hall.JYHallActivity
import com.tellalor.sing.app.im.ui.chat.JMChatActivity
import com.tellalor.sing.app.room.JMRoomActivity
import com.tellalor.sing.msg.pop.FloatMsgPopupTipsView
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.serviceapi.im.api.IJXImSvr
import com.tellalor.sing.setting.MsgNotifySettingActivity
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.BaseViewModel
import event.EventBus
import app.im.payload.ImPayloads
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import router.Router
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import java.io.IOException

class MsgPopViewModel : BaseViewModel(){

    private val TAG = "MsgPopViewModel"
    /**
     * Assigned in onCreate; calling vibrate before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVibrator: Vibrator
    private var mediaPlayer:MediaPlayer?=null
    /**
     * Set to true only in onPrepared. It tells playNotifySound whether an existing player can be
     * started again without preparing it.
     */
    private var mPrepared = false
    private var mRingingFileName = "im_notify_sound.mp3"

    override fun onCreate() {
        mVibrator = BaseApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        EventBus.register(this)
    }

    override fun onCleared() {
        // Unregistering first stops new events from reaching the player. It is then released, and
        // the flag is reset so a later player would be prepared again.
        EventBus.unregister(this)
        mediaPlayer?.release()
        mediaPlayer = null
        mPrepared = false
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.SentMessageRecord) {
        Logger.info(TAG, "on new msg====")
        notifySoundAndVibration(event.message)
        if (canShow(event.message)) {
            if (FloatMsgPopupTipsView.isShowing()) {
                FloatMsgPopupTipsView.hide()
                // An already visible popup is hidden, and the hide is reported, before the new one
                // is scheduled.
                AnalyticsHelper.trackMsgPopHide(4)
            }
            // The show is posted after a 500 ms delay. If a second message arrives within that
            // time, both posted shows run in order.
            getMainHandler().postDelayed({
                FloatMsgPopupTipsView.show(event.message)
            }, 500)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupMessageEvent(event: ImPayloads.ReadMessageRecord) {
        // Same flow as onEvent, applied to ReadMessageRecord events.
        Logger.info(TAG, "on new msg====")
        notifySoundAndVibration(event.message)
        if (canShow(event.message)) {
            if (FloatMsgPopupTipsView.isShowing()) {
                FloatMsgPopupTipsView.hide()
                AnalyticsHelper.trackMsgPopHide(4)
            }
            getMainHandler().postDelayed({
                FloatMsgPopupTipsView.show(event.message)
            }, 500)
        }

    }

    /**
     * Checks run in order, and the first failing one returns false: the popup setting (default
     * on), the sender, the chat screen on top, the hall's message tab, an open IM dialog, and
     * finally the element type.
     */
    private fun canShow(message: IMMessage): Boolean {
        if (!SharedData.getInstance().getBoolean(MsgNotifySettingActivity.topMsgSettingKey, true)) {
            return false
        }
        val myUid = BizHelper.getMyUid()
        // A message is skipped as one's own only when its text is empty and summaryText equals my
        // uid. notifySoundAndVibration checks summaryText without the text condition.
        if (TextUtils.isEmpty(message.text) && message.summaryText == myUid.toString()) {
            return false
        }
        val topAct = ActivityUtils.getTopActivity()
        if (topAct is JMChatActivity) {
            return false
        }
        if (topAct is JYHallActivity && topAct.mSelectTab == "message") {
            return false
        }

        if (ServiceLocator.getService(IJXImSvr::class.java).isShowingImDialog) {
            return false
        }
        // 2 为自定义消息，1、3、4、5 为文本、图片、视频、音频消息
        when (message.element.type) {
            // Types 1, 3, 4 and 5 always pass. Type 2 passes only for the listed desc values, and
            // any other type fails.
            1 -> {
                Logger.info(TAG, "pop tips=====文本、图片、视频、音频消息")
                return true
            }

            2 -> {
                val customElement = message.element
                // The cast assumes every type 2 element is an IMCustomElement; any other class
                // throws ClassCastException.
                val showPaidPicture = (customElement as IMCustomElement).desc
                if (showPaidPicture != null) {
                    when (showPaidPicture) {
                        "PayImage", "PayVideo", "ShareRoom", "HtmlText", "InviteRoomGame", "GuildInvite", "GroupInvite", "20" -> {
                            Logger.info(TAG, "pop tips=====自定义消息")
                            return true
                        }
                        else -> return false
                    }
                }
                return false
            }

            3, 4, 5 -> {
                Logger.info(TAG, "pop tips=====文本、图片、视频、音频消息")
                return true
            }

            else -> return false
        }
    }

    private fun notifySoundAndVibration(message: IMMessage) {
        val isMe = BizHelper.getMyUid()
        if (message.summaryText == isMe.toString())
            return
        // Both settings default to false, so with nothing stored there is no sound and no
        // vibration.
        val isSound = SharedData.getInstance().getBoolean("MSG_NOTIFY_SOUND", false)
        val isVibrate = SharedData.getInstance().getBoolean("MSG_NOTIFY_VIBRATION", false)
        if (isSound) {
            playNotifySound()
        }
        if (isVibrate) {
            vibrate()
        }

    }
    fun openIMChat(msg: IMMessage) {
        val mCurActivity= ActivityUtils.getTopActivity()
        // The friend bean is built every time, but only the one-to-one branch uses it.
        var friendBean = JMFriendBean.createSimpleBean(
            msg.displayText,
            "",
            msg.extraInfo
        )
        // Non-empty text is treated as the group id: the dialog receives it as GROUP_ID and the
        // activity as CONVERSATION_ID.
        if(!msg.text.isNullOrEmpty()){
            if (BizHelper.isCalling() || mCurActivity is JMRoomActivity) {
                // The cast throws if the top activity is not a FragmentActivity, for example when
                // none is on top during a call.
                val activity = mCurActivity as FragmentActivity
                val dialog = Router.getInstance()
                    .build("/im/ui/ChatDialog")
                    .withInt("CONVERSATION_TYPE", 2)
                    .withString("GROUP_ID", msg.text)
                    .navigation() as DialogFragment
                dialog.show(activity.supportFragmentManager, "ImDialogFragment")
            } else {
                // ChatManager is released before the group chat activity opens; the one-to-one
                // branch does not do this.
                ChatManager.getInstance().release()
                Router.getInstance().build("/im/ui/ChatActivity")
                    .withInt("CONVERSATION_TYPE", 2)
                    .withString("CONVERSATION_ID", msg.text)
                    .withString("GROUP_INFO_AVATAR_URL", "")
                    .withString("GROUP_INFO_NAME", "")
                    .navigation()
            }

        }else {
            if (BizHelper.isCalling() || mCurActivity is JMRoomActivity) {
                val activity = mCurActivity as FragmentActivity
                val dialog = Router.getInstance()
                    .build("/im/ui/ChatDialog")
                    .withSerializable("FriendBean", friendBean)
                    .navigation() as DialogFragment
                dialog.show(activity.supportFragmentManager, "ImDialogFragment")
            } else {
                Router.getInstance().build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", friendBean)
                    .navigation()
            }
        }
    }

    fun playNotifySound() {
        // Returning while the sound plays keeps back-to-back messages from restarting it.
        if (isPlaying()) {
            return
        }
        // The first call creates the player, loads the asset and starts asynchronous preparation,
        // and onPrepared then starts playback. An IOException is only logged, and prepareAsync is
        // still called.
        if (null == mediaPlayer) {
            mediaPlayer= MediaPlayer()
            var assetManager: AssetManager = BaseApplication.getApplication().getAssets()
            try {
                var fileDescriptor: AssetFileDescriptor? = assetManager.openFd(
                    mRingingFileName)
                mediaPlayer?.setDataSource(fileDescriptor!!.getFileDescriptor(),
                    fileDescriptor!!.getStartOffset(),
                    fileDescriptor!!.getLength())
                mediaPlayer?.setLooping(false)
                // The descriptor is closed once setDataSource has taken its offset and length.
                fileDescriptor?.close()
            } catch (e: IOException) {
                Logger.debug(TAG, "playRinging---出现异常:" + e.message)
            }
            mediaPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(player: MediaPlayer?) {
                    Logger.debug(TAG, "playRinging---MediaPlayer--onPrepared()")
                    mPrepared = true
                    mediaPlayer?.start()
                }
            })
            mediaPlayer?.prepareAsync()
        } else if (mPrepared && !isPlaying()) {
            mediaPlayer?.start()
        }
    }
    /**
     * stop followed by reset returns the player to the idle state. Neither mediaPlayer nor
     * mPrepared is changed here.
     */
    fun stopPlayRinging() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
    }

    private fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    private fun vibrate() {
        // Vibrates once for 500 ms.
        mVibrator.vibrate(500)
    }

}
