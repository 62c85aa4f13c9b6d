/*
 * Shows a hold-to-record voice panel that gets its touch events from another view and records
 * audio with a VoiceRecorder. A Handler on the creating thread drives a one-second duration tick
 * and a 200 ms meter refresh. tryStartRecordVoice checks the mic permission and the chair state,
 * pauses room media, then starts the recorder and both timers. On release the recording is either
 * cancelled, or stopped and reported to the bound VoiceRecordCallback with its file path and
 * elapsed seconds. The shared flags mIsRecording and mRecordingOverTime decide which stop path
 * runs, and mNeedSetSpeakOnAfterRecord carries the chair change made at start over to the finish.
 */
package com.tellalor.sing.widget

import android.Manifest
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.PermissionRequester
import com.tellalor.sing.util.VoiceRecorder
import com.dravivo.common.R
import app.init.AppEnv
import java.lang.ref.WeakReference
import app.lifecycle.SupportActivityUtil
import pub.devrel.easypermissions.EasyPermissions
import app.service.ServiceLocator
import toast.ToastUtil

class ImVoiceRecordView : ConstraintLayout, ImChatInputVoiceTouchEventListener {
    companion object {
        /**
         * Default cap in seconds for maxRecordTime, which onTick compares against its tick count.
         */
        private const val AUDIO_MAX_DURATION = 60

        /**
         * Builds the view's bounds in screen coordinates so they can be tested against
         * MotionEvent.rawX and rawY, which are also screen-relative. For example, a 100x50 view at
         * screen (20, 300) gives RectF(20, 300, 120, 350).
         */
        fun calcViewScreenLocation(view: View): RectF {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return RectF(
                location[0].toFloat(),
                location[1].toFloat(),
                (location[0] + view.width).toFloat(),
                (location[1] + view.height).toFloat()
            )
        }
    }

    /**
     * sendAfterRecording compares this with the recorder's elapsed seconds. With 1, a recording
     * that reports 0 seconds calls onVoiceRecordFail instead of onVoiceRecordSuccess.
     */
    private var minRecordTime = 1 // 最小录音时长,单位:秒,低于该时长不发送
    /**
     * With 60, the 60th tick (about 60 s after start) stops recording.
     */
    private var maxRecordTime = AUDIO_MAX_DURATION // 最大录音时长,单位:秒,超过该时长自动停止录音
    private var isNeedCountDown = true // 是否需要倒计时

    private var mCallback: VoiceRecordCallback? = null

    private lateinit var mCloseBtn: ImageView
    private lateinit var mSoundWaveView: SoundWaveView
    private lateinit var mRecordBtn: LinearLayout
    private lateinit var mRecordVoiceTipTV: TextView
    private lateinit var mRecordDurationTV: TextView
    private lateinit var mRecordTouchPanelView: View
    private lateinit var mSendVoiceMessageOnMicTipTV: TextView
    /**
     * Counts one-second ticks since startTimeCountDown reset it to 0. It is used only for the cap
     * check; the duration text comes from the recorder.
     */
    private var mCurTime = 0
    /**
     * Guards the stop paths so that the recorder stop and the timer removal run once per
     * recording.
     */
    private var mIsRecording = false
    private var mTimeHandler: TimeHandler? = null

    /**
     * Set by checkIsInRoomMic when it changed the speaking state, and cleared by trySetSpeakOn, so
     * the restore runs once per set.
     */
    private var mNeedSetSpeakOnAfterRecord = false
    /**
     * After a timeout, release and cancel events skip the stop step and only send, and
     * cancelRecording only hides the panel.
     */
    private var mRecordingOverTime = false // 录音超时

    private val mRecorder: VoiceRecorder = VoiceRecorder()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        initView()
    }

    /**
     * Finishes without sending: resumes room media, restores the speaking state, then stops. No
     * callback is invoked.
     */
    private fun cancelRecordVoice() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
        trySetSpeakOn()
        cancelRecording()
    }

    private fun cancelRecording() {
        // onTick's stopRecording already stopped the recorder and the timers, so only hiding is
        // left.
        if (!mRecordingOverTime) {
            // A cancel with no recording running does nothing, so the panel stays as it is.
            if (!mIsRecording) {
                return
            }

            mRecorder.stopRecording()
            stopTimeCountDown()

            visibility = View.GONE
            mIsRecording = false
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 是否在麦位
     *
     */
    private fun checkIsInRoomMic(): Boolean {
        // The tip and the speaking change apply only while the user is on a chair.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMasterInfo().getOnChair()) {
            val isOnMute = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMasterInfo().getSpeakOnOff()
            if (isOnMute)
            {
                mSendVoiceMessageOnMicTipTV.visibility = View.VISIBLE
                // While speaking on a mic seat, speaking is switched off for the recording and the
                // flag asks trySetSpeakOn to revisit it afterwards.
                ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.setSpeakOn(!isOnMute)
                mNeedSetSpeakOnAfterRecord = true
            }
        }
        // Returns false on every path, so the caller's early return never fires and only the side
        // effects above matter.
        return false
    }

    /**
     * 检查麦克风权限
     *
     */
    private fun checkMicPermission(): Boolean {
        // Runtime permission checks exist only from API 23 (M); on older versions the manifest
        // grant applies.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val smsPerm = Manifest.permission.RECORD_AUDIO
            val hasRecordAudio = EasyPermissions.hasPermissions(
                context,
                smsPerm
            )
            // When the permission is missing, a request dialog is launched and false is returned
            // at once, so this press never records even if the user grants the permission.
            if (!hasRecordAudio) {
                val activity = SupportActivityUtil.getSupportActivity(this)
                // With no activity found, no request is shown and the result is still false.
                if (activity != null) {
                    PermissionRequester.requestPermissionsWithDialog(
                        activity, BaseApplication.getApplication().getString(
                            R.string.permission_mic
                        ), 1, smsPerm
                    )
                }
                false
            } else {
                true
            }
        } else {
            // its old school phone, its always allowed
            true
        }
    }

    private fun initView() {
        // Created before any timer can be scheduled, so the nullable calls below always find a
        // handler.
        mTimeHandler = TimeHandler(this)

        LayoutInflater.from(context).inflate(R.layout.im_voice_record_layout, this)
        mCloseBtn = findViewById(R.id.closeBtn)
        mRecordDurationTV = findViewById(R.id.recordDurationTV)
        mSoundWaveView = findViewById(R.id.soundWaveView)

        mRecordBtn = findViewById(R.id.recordBtn)
        mRecordVoiceTipTV = findViewById(R.id.recordVoiceTipTV)
        mRecordTouchPanelView = findViewById(R.id.recordTouchPanelView)

        mSendVoiceMessageOnMicTipTV = findViewById(R.id.tv_send_voice_message_on_mic_tip)

        mRecordDurationTV.text = "0\""
        // Only hides the panel; it leaves the recorder, the timers and the flags unchanged.
        mCloseBtn.setOnClickListener {
            visibility = View.GONE
        }

        // 不消费触摸事件
        mRecordTouchPanelView.setOnTouchListener { _, _ -> false }
    }

    // 刷新麦克音量
    private fun onRefreshMicVolume() {
        // 从VoiceRecord获取
        mRecordDurationTV.text = "${mRecorder.getElapsedSeconds()}\""
        // Runs every 200 ms and reschedules itself until stopTimeCountDown removes the pending
        // message.
        mSoundWaveView.setDecibel(mRecorder.getAmplitude())
        nextRefreshMicVolume()
    }

    private fun onTick() {
        // With maxRecordTime 60, ticks 1 to 59 schedule the next tick, and tick 60 shows 60" and
        // stops.
        mCurTime++
        if (mCurTime >= maxRecordTime) {
            mRecordDurationTV.text = "$maxRecordTime\""
            // 自动停止录音
            stopRecording()
            // 只做标记，不发送
            mRecordingOverTime = true
            Prompt.showDefault(AppEnv.getString(R.string.IM_SendAudio_LongPrompt))
        } else {
            nextTimeCountDown()
        }
    }

    /**
     * Shared send step for a normal stop and for a release after a timeout. It reads the
     * recorder's elapsed seconds, not mCurTime. With no callback bound nothing is reported, but
     * the panel still hides.
     */
    private fun sendAfterRecording() {
        trySetSpeakOn()
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
        if (mCallback != null) {
            if (mRecorder.getElapsedSeconds() < minRecordTime) {
                ToastUtil.show(R.string.IM_SendAudio_ShortPrompt)
                mCallback!!.onVoiceRecordFail()
            } else {
                val filePath = mRecorder.getFilePath()
                val timeInterval = mRecorder.getElapsedSeconds()
                // The path must be non-null here, since the !! throws on null.
                mCallback!!.onVoiceRecordSuccess(filePath!!, timeInterval)
            }
        }
        visibility = View.GONE
    }

    private fun startRecordVoice() {
        // Pauses room media before the recorder opens the mic; the stop, cancel and send paths
        // resume it.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.pauseRoomMediaIfNeed()
        startRecording()
    }

    /**
     * Resets the tick count, then schedules the first tick after 1000 ms and the first meter
     * refresh after 200 ms.
     */
    private fun startTimeCountDown() {
        mCurTime = 0
        nextTimeCountDown()
        nextRefreshMicVolume()
    }

    /**
     * Used by the timeout: it restores the chair and media state without sending. It clears
     * mNeedSetSpeakOnAfterRecord, so the trySetSpeakOn in the later sendAfterRecording does
     * nothing.
     */
    private fun stopRecording() {
        if (!mIsRecording) {
            return
        }
        trySetSpeakOn()
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed()

        mRecorder.stopRecording()
        stopTimeCountDown()
        mIsRecording = false
    }

    /**
     * Stops the recorder and clears the flag before sendAfterRecording reads the file path and the
     * elapsed seconds.
     */
    private fun stopRecordingAndSend() {
        if (!mIsRecording) {
            return
        }
        mRecorder.stopRecording()
        stopTimeCountDown()
        mIsRecording = false
        sendAfterRecording()
    }

    /**
     * Removing both message kinds ends both self-rescheduling loops.
     */
    private fun stopTimeCountDown() {
        if (mTimeHandler != null) {
            mTimeHandler!!.removeMessages(TimeHandler.Companion.TICK)
            mTimeHandler!!.removeMessages(TimeHandler.Companion.MIC_VOLUME_REFRESH)
        }
    }

    /**
     * 尝试设置成主播上麦
     *
     */
    private fun trySetSpeakOn() {
        if (mNeedSetSpeakOnAfterRecord) {
            mSendVoiceMessageOnMicTipTV.visibility = View.GONE
            mNeedSetSpeakOnAfterRecord = false
            // Reads the chair state again now instead of reusing the value from the start of
            // recording.
            val isOnMicrophone = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMasterInfo().getOnChair()
            if (isOnMicrophone) {
                val isOnMute = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMasterInfo().getSpeakOnOff()
                if (!isOnMute) {
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.setSpeakOn(true)
                }
            }
        }
    }

    /**
     * Resets only the visuals to the send state; the recording flags and the recorder stay as they
     * are.
     */
    fun clearInputStatus() {
        // 点击空白,按钮变回发送状态,关闭词条
        mRecordBtn.setBackgroundResource(R.drawable.shape_im_chat_voice_record_btn_bg)
        mRecordVoiceTipTV.setText(R.string.IM_SendAudio_SendPrompt)
        mRecordDurationTV.text = "0\""
        mCloseBtn.setImageResource(R.mipmap.ic_voice_record_close_btn)
        mRecordVoiceTipTV.setTextColor(AppEnv.getColor(R.color.c_949494))
        mSoundWaveView.reset()
    }

    /**
     * A move only switches between the send and cancel visuals, by whether the finger is inside
     * the touch panel in screen coordinates. A release outside the panel cancels, and a release
     * inside sends.
     */
    override fun onVoiceBtnTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX
                val moveY = event.rawY
                if (!calcViewScreenLocation(mRecordTouchPanelView).contains(moveX, moveY)) {
                    // 第二个按钮
                    mRecordBtn.setBackgroundResource(R.drawable.shape_im_chat_voice_record_btn_cancel_bg)
                    mRecordVoiceTipTV.setText(R.string.IM_SendAudio_CancelPrompt)
                    mCloseBtn.setImageResource(R.mipmap.ic_voice_record_close_btn_cancel)
                    mRecordVoiceTipTV.setTextColor(AppEnv.getColor(R.color.c_ee4e44))
                } else {
                    // 第一个按钮
                    mRecordBtn.setBackgroundResource(R.drawable.shape_im_chat_voice_record_btn_bg)
                    mRecordVoiceTipTV.setText(R.string.IM_SendAudio_SendPrompt)
                    mCloseBtn.setImageResource(R.mipmap.ic_voice_record_close_btn)
                    mRecordVoiceTipTV.setTextColor(AppEnv.getColor(R.color.c_949494))
                }
            }
            MotionEvent.ACTION_UP -> {
                val moveX = event.rawX
                val moveY = event.rawY
                if (!calcViewScreenLocation(mRecordTouchPanelView).contains(moveX, moveY)) {
                    cancelRecordVoice()
                } else {
                    // 正常录音识别
                    if (!mRecordingOverTime) {
                        stopRecordingAndSend()
                    } else {
                        // 声音已被识别, 只发送
                        sendAfterRecording()
                    }
                    mRecordVoiceTipTV.setText(R.string.IM_SendAudio_SendPrompt)
                }
                // 点击空白,按钮变回发送状态,关闭词条
                clearInputStatus()
            }
            // Unlike a release, a system cancel always sends, and it skips clearInputStatus, so
            // the visuals stay as they were.
            MotionEvent.ACTION_CANCEL -> {
                if (!mRecordingOverTime) {
                    stopRecordingAndSend()
                } else {
                    sendAfterRecording()
                }
                mRecordVoiceTipTV.setText(R.string.IM_SendAudio_SendPrompt)
            }
            else -> {}
        }
    }

    /**
     * 开始录制音频
     *
     */
    fun startRecording() {
        // Clearing the timeout flag makes the next release go through stopRecordingAndSend.
        mIsRecording = true
        mRecordingOverTime = false // 录音超时标记
        mRecorder.startRecording() // 录制音频
        startTimeCountDown()
        visibility = View.VISIBLE
    }

    /**
     * Entry point when the voice button is pressed. It checks the permission and the chair state,
     * resets the tip to send, pauses media, then records.
     */
    fun tryStartRecordVoice() {
        if (!checkMicPermission()) {
            return
        }

        if (checkIsInRoomMic()) {
             return
        }

        // 新打开界面默认发送
        mRecordVoiceTipTV.setText(R.string.IM_SendAudio_SendPrompt)
        // 录音开始
        startRecordVoice()
    }

    private fun nextRefreshMicVolume() {
        // 200 ms meter cadence; with no handler, nothing is scheduled.
        mTimeHandler?.sendEmptyMessageDelayed(TimeHandler.Companion.MIC_VOLUME_REFRESH, 200L)
    }
 
    private fun nextTimeCountDown() {
        // One tick per second; the tick count, not wall-clock time, decides when the cap is
        // reached.
        mTimeHandler?.sendEmptyMessageDelayed(TimeHandler.Companion.TICK, 1000L)
    }

    fun bindVoiceMessageCallback(callback: VoiceRecordCallback) {
        mCallback = callback
    }

    fun getFilePath(): String? = mRecorder.getFilePath()

    fun getTimeInterval(): Long = mRecorder.getElapsedSeconds()

    /**
     * 设置结束录音后判断是否发送语音消息的最小时间限制
     *
     * @param time: 单位: 秒
     */
    fun setMinRecordTime(time: Int) {
        minRecordTime = time
    }

    /**
     * onTick checks the new value at the next tick with >=, so a value at or below the current
     * count stops recording on that tick.
     */
    fun setMaxRecordTime(time: Int) {
        maxRecordTime = time
    }

    /**
     * 设置是否需要倒计时
     */
    fun setNeedCountDown(needCountDown: Boolean) {
        isNeedCountDown = needCountDown
    }

    /**
     * Called only from sendAfterRecording: on success with the path and the elapsed seconds, or on
     * failure when the recording is shorter than minRecordTime.
     */
    interface VoiceRecordCallback {
        fun onVoiceRecordSuccess(filePath: String, timeInterval: Long)
        fun onVoiceRecordFail()
    }

    /**
     * Handler() binds to the Looper of the thread that creates it. The view is held through a
     * WeakReference, so queued messages do not keep the view alive, and once it is collected its
     * messages are ignored.
     */
    class TimeHandler(voiceRecordView: ImVoiceRecordView) : Handler() {
        companion object {
            const val TICK = 1
            const val MIC_VOLUME_REFRESH = 2
        }

        private val mRef = WeakReference(voiceRecordView)

        override fun handleMessage(msg: Message) {
            val view = mRef.get()
            if (view != null) {
                when (msg.what) {
                    TICK -> view.onTick()
                    MIC_VOLUME_REFRESH -> view.onRefreshMicVolume()
                    else -> {}
                }
            }
        }
    }
}
