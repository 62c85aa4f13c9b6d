/*
 * Shows a full-screen dialog, anchored to the bottom, for recording a short voice clip, playing it
 * back, and then uploading or deleting it. Clicks are handed to a RecordVoiceViewModel, and the
 * dialog redraws itself from four LiveData streams: state, recording duration, mic volume and
 * remaining playback time. These are observed from initVariable until onDestroyView. mVoiceUrl and
 * mVoiceDuration, seeded from the newInstance arguments, decide whether the clip counts as already
 * saved (play or delete) or as a fresh take (record or upload). EventBus results, subscribed
 * between onViewCreated and onDestroyView, either close the dialog or reset it for a new
 * recording.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import android.Manifest
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.init.AppEnv
import com.opensource.svgaplayer.SVGAImageView
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.user.ui.personal.IRecordVoiceDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.progressbar.RecordVoiceCircleProgressView
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.event.JMUploadEvent
import com.tellalor.sing.util.PermissionRequester
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import app.model2.UpdateVoiceUrlEvent
import app.service.ServiceLocator
import app.log.Logger
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * 录制声音弹窗
 */
class RecordVoiceDialog : BaseDialogFragment(), IRecordVoiceDialog {
    /**
     * Passed to uploadVoice when a fresh take is confirmed. newInstance sets it on the instance and
     * in the arguments bundle, from which initVariable restores it.
     */
    var mType: Int = 8
    /**
     * Level meter. mMicVolumeObserver feeds it the raw volume divided by 110, and onStateChanged
     * resets it to 1 in the init, done-recording and playing states.
     */
    private lateinit var recordVoiceStatusView: RecordVoiceStatusView
    private lateinit var progressView: RecordVoiceCircleProgressView
    private lateinit var voiceDurationTV: TextView
    private lateinit var stateTipTV: TextView
    private lateinit var actionBtnIV: ImageView
    private lateinit var btnDoneRecordVoice: ImageView
    private lateinit var closeBtnIV: ImageView
    /**
     * Pulsing indicator that is visible only in state 0, with its alpha animation held in
     * mAnimator.
     */
    private lateinit var recordingStateView: View
    /**
     * Holds the re-record and done/delete buttons. It is shown for states 1 to 4, and also in
     * state -1 when a saved clip already exists.
     */
    private lateinit var doneRecordVoiceGroup: Group
    private lateinit var playingRecordAnimIV: SVGAImageView
    private lateinit var toolbarContainer: View
    private lateinit var btnReRecordedVoice: ImageView
    /**
     * Looked up in initVariable and null before that. Every use goes through a safe call, so a
     * click that arrives earlier does nothing.
     */
    private var mRecordVoiceViewModel: RecordVoiceViewModel? = null
    private var mDestroyingView: Boolean = false
    //判断录音是否已经上传
    private var mVoiceUrl:String = ""
    /**
     * Length of the saved clip in seconds; it is displayed as "<n>s" in the init state.
     */
    private var mVoiceDuration:Int = 0

    companion object {
        const val TAG = "RecordVoiceDialog"
        /**
         * Request code passed to PermissionRequester for the microphone request made in
         * checkMicPermission.
         */
        private const val REQUEST_AUDIO_PERMISSION = 4096

        /**
         * 用于创建 RecordVoiceDialog 的工厂方法
         * @param voiceUrl 已有录音的地址
         * @param voiceDuration 录音时长（单位：秒）
         * @param type 录音类型
         * @return RecordVoiceDialog 对象
         */
        fun newInstance(
                voiceUrl: String,
                voiceDuration: Int,
                type: Int = 8
        ): RecordVoiceDialog {
            val fragment = RecordVoiceDialog()

            // The values go into the arguments bundle so initVariable can restore them after the
            // fragment is recreated. mType is also set directly so it holds the right value before
            // initVariable runs.
            val args = Bundle().apply {
                putString("VOICE_URL", voiceUrl)
                putInt("VOICE_DURATION", voiceDuration)
                putInt("VOICE_TYPE", type)
            }
            fragment.arguments = args
            fragment.mType = type
            return fragment
        }
    }

    /**
     * Kept so that leaving state 0, or destroying the view, can cancel the infinite pulse
     * animation.
     */
    var mAnimator: ObjectAnimator? = null

    /**
     * Returns false only on API 23 and above, when an activity is attached and RECORD_AUDIO is not
     * yet granted. In that case it also starts the permission request dialog. Every other case
     * returns true.
     */
    private fun checkMicPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
            if (activity != null && !EasyPermissions.hasPermissions(activity!!, *perms)) {
                PermissionRequester.requestPermissionsWithDialog(activity!!, getString(R.string.order_permission_mic),
                        REQUEST_AUDIO_PERMISSION, *perms)
                return false
            }
        }

        return true
    }

    private fun findView() {
        recordVoiceStatusView = rootView.findViewById(R.id.recordVoiceStatusView)
        progressView = rootView.findViewById(R.id.progressView)
        voiceDurationTV = rootView.findViewById(R.id.voiceDurationTV)
        stateTipTV = rootView.findViewById(R.id.stateTipTV)
        actionBtnIV = rootView.findViewById(R.id.actionBtnIV)
        btnDoneRecordVoice = rootView.findViewById(R.id.btnDoneRecordVoice)
        closeBtnIV = rootView.findViewById(R.id.closeBtnIV)
        recordingStateView = rootView.findViewById(R.id.recordingStateView)
        doneRecordVoiceGroup = rootView.findViewById(R.id.doneRecordVoiceGroup)
        playingRecordAnimIV = rootView.findViewById(R.id.playingRecordAnimIV)
        toolbarContainer = rootView.findViewById(R.id.toolbarContainer)
        btnReRecordedVoice = rootView.findViewById(R.id.btnReRecordedVoice)
    }

    // States: -1 init, 0 recording, 1 done recording, 2 playing, 3 paused playing, 4 finished playing
    private fun onStateChanged(state: Int) {
        progressView.setVisibility(if (state == 0) View.VISIBLE else View.INVISIBLE)
        if (state == 0) {
            recordingStateView.setVisibility(View.VISIBLE)
            startRecordStateViewAnim()
        } else {
            recordingStateView.setVisibility(View.GONE)
            mAnimator?.cancel()
        }
        doneRecordVoiceGroup.setVisibility(if (state == 1 ||
                state == 2 ||
                state == 3 ||
                state == 4) View.VISIBLE else View.INVISIBLE)

        if (state == 2) {
            Logger.debug(TAG, "播放录音中")
            playingRecordAnimIV.setVisibility(View.VISIBLE)
            playingRecordAnimIV.startAnimation()
        } else {
            playingRecordAnimIV.setVisibility(View.INVISIBLE)
            playingRecordAnimIV.stopAnimation()
        }
        when (state) {
            -1 -> {
                Logger.debug(TAG, "STATE_INIT, 当前线程=" + Thread.currentThread().name + ", mVoiceUrl="
                        + mVoiceUrl + ", mVoiceDuration=" + mVoiceDuration)
                // A fresh take needs both a non-empty URL and a positive duration to be treated as
                // saved; otherwise the dialog resets to the "start recording" look with 0 progress
                // and "0s".
                if(TextUtils.isEmpty(mVoiceUrl) || mVoiceDuration<=0){
                    Logger.debug(TAG,"未设置录音")
                    actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_start_recording)
                    stateTipTV.text = AppEnv.getString(R.string.ClickRecord)
                    btnDoneRecordVoice.setImageResource(R.mipmap.ic_voice_intro_done_record_voice)
                    progressView.setProgress(0)
                    voiceDurationTV.setText("0s")
                    recordVoiceStatusView.setLevel(1f)
                }else{
                    Logger.debug(TAG,"之前已经设置录音")
                    actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_play_record)
                    stateTipTV.text = AppEnv.getString(R.string.ClickPlay)
                    // Overrides the INVISIBLE set above so the delete button is reachable for a
                    // saved clip, even though the state is -1.
                    doneRecordVoiceGroup.setVisibility(View.VISIBLE)
                    btnDoneRecordVoice.setImageResource(R.mipmap.ic_voice_intro_delete_voice)
                    voiceDurationTV.setText(mVoiceDuration.toString() + "s")
                    recordVoiceStatusView.setLevel(1f)
                }

            }

            0 -> {
                // Starting a new recording drops any saved clip reference. After this, the done
                // button uploads the new take instead of offering to delete the old one.
                mVoiceUrl = ""
                mVoiceDuration = 0
                Logger.debug(TAG, "STATE_RECORDING")
                actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_stop_recording)
                stateTipTV.text = AppEnv.getString(R.string.ClickStop)
            }

            1 -> {
                Logger.debug(TAG, "STATE_DONE_RECORDING")
                actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_play_record)
                stateTipTV.text = AppEnv.getString(R.string.ClickPlay)
                btnDoneRecordVoice.setImageResource(R.mipmap.ic_voice_intro_done_record_voice)
                recordVoiceStatusView.setLevel(1f)
            }

            2 -> {
                Logger.debug(TAG, "STATE_PLAYING_RECORD")
                actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_pause_play_record)
                stateTipTV.text = AppEnv.getString(R.string.ClickPause)
                recordVoiceStatusView.setLevel(1f)
            }

            3 -> {
                Logger.debug(TAG, "STATE_PAUSE_PLAYING_RECORD")
                actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_play_record)
                stateTipTV.text = AppEnv.getString(R.string.ClickPlay)
            }

            4 -> {
                Logger.debug(TAG, "STATE_FINISH_PLAYING_RECORD")
                actionBtnIV.setImageResource(R.mipmap.ic_voice_intro_play_record)
                stateTipTV.text = AppEnv.getString(R.string.ClickPlay)
            }
            else -> {

            }
        }
    }

    /**
     * duration is elapsed time in the same unit as maxRecordTime, and the progress is its
     * percentage of that. For example, 15000 against 60000 gives 25, and the label reads "15s".
     * Integer division truncates, so 15999 still shows "15s". Negative ticks are ignored.
     */
    private fun onTick(duration: Long) {
        if (duration < 0) {
            return
        }
        mRecordVoiceViewModel?.let {
            progressView.setProgress((duration * 100 / it.maxRecordTime).toInt())
            val seconds = duration / 1000
            voiceDurationTV.setText("${seconds}s")
        }

    }

    /**
     * Only the confirm button calls deleteVoice; cancel just closes the tip dialog.
     */
    private fun showDeleteVoiceConfirmDialog() {
        val deleteDialog = NormalTipDialog(getContext())
        deleteDialog.setTitleVisible(false)
        deleteDialog.setHideCancel(false)
        deleteDialog.setMessageColor(AppEnv.getColor(R.color.color_333333))
        deleteDialog.setTextCancel(AppEnv.getString(R.string.cancel))
        deleteDialog.setTextSure(AppEnv.getString(R.string.confirm))
        deleteDialog.setContent(AppEnv.getString(R.string.SureDeleteRecorded))
        deleteDialog.setSureListener {
            mRecordVoiceViewModel?.deleteVoice()
        }
        deleteDialog.show()
    }

    /**
     * Fades alpha 1 → 0.3 → 1 over 1800 ms and repeats without end. A new animator is created each
     * time state 0 is entered.
     */
    private fun startRecordStateViewAnim() {
        mAnimator = ObjectAnimator.ofFloat(recordingStateView, "alpha", 1f, 0.3f, 1f)?.apply {
            duration = 1800
            repeatCount = ObjectAnimator.INFINITE
        }?.apply {
            start()
        }
    }

    /**
     * Missing arguments fall back to an empty URL, a duration of 0 and the current mType. The
     * observers use this fragment as lifecycle owner, so they receive updates only while it is
     * active.
     */
    override fun initVariable(bundle: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)
        arguments?.let {
            mVoiceUrl = it.getString("VOICE_URL", "")
            mVoiceDuration = it.getInt("VOICE_DURATION", 0)
            mType = it.getInt("VOICE_TYPE", mType)
        }

        mRecordVoiceViewModel = ViewModelHelper.getActivityModel(getContext(), RecordVoiceViewModel::class.java)
        mRecordVoiceViewModel?.run {
            stateLiveData?.observe(this@RecordVoiceDialog, mStateObserver)
            currRecordDurationData?.observe(this@RecordVoiceDialog, mRecordDurationObserver)
            micVolumeLiveData?.observe(this@RecordVoiceDialog, mMicVolumeObserver)
            remainingPlaybackTimeLiveData?.observe(this@RecordVoiceDialog, mRemainingTimeObserver)
        }
    }

    /**
     * findView must run first, because every lateinit view used below, and in onStateChanged,
     * would otherwise throw. The four views passed to setListener are exactly the ones onClick
     * compares against.
     */
    override fun initViewAndData() {
        findView()
        setListener(
                actionBtnIV,
                btnReRecordedVoice,
                btnDoneRecordVoice,
                closeBtnIV
        )
        // The foreground gradient uses three stops (start, end, start). The background gradient
        // uses five stops that begin and end on the start colour.
        progressView.setProgressColor(intArrayOf(AppEnv.getColor(R.color.record_voice_progress_gradient_start),
                AppEnv.getColor(R.color.record_voice_progress_gradient_end),
                AppEnv.getColor(R.color.record_voice_progress_gradient_start)))
        progressView.setProgressBgColor(intArrayOf(
                AppEnv.getColor(R.color.record_voice_progress_bg_gradient_start),
                AppEnv.getColor(R.color.record_voice_progress_bg_gradient_end),
                AppEnv.getColor(R.color.record_voice_progress_bg_gradient_end),
                AppEnv.getColor(R.color.record_voice_progress_bg_gradient_end),
                AppEnv.getColor(R.color.record_voice_progress_bg_gradient_start)
        ))
        progressView.setProgress(0)
    }

    /**
     * Branches on view identity. The main button does different things for a fresh take and for a
     * saved clip, and the done button either uploads or deletes.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == actionBtnIV) {
            Logger.debug(TAG, "click actionBtnIV, mVoiceUrl=" + mVoiceUrl + ", mVoiceDuration=" + mVoiceDuration)
            mRecordVoiceViewModel?.let {
                // Fresh take: in any state other than -1 (including an unset state), the ViewModel
                // toggles whatever is in progress. Only from state -1 can a new recording be
                // started.
                if (TextUtils.isEmpty(mVoiceUrl) || mVoiceDuration <= 0) {
                    val state = it.stateLiveData.value
                    if (state == null || state != -1) {
                        it.toggleAction()
                    } else {
                        val currRoomId = ServiceLocator.getService(
                                RoomComponentProvider::class.java
                        ).roomSession.getRoomInfo().getRoomId()
                        // A room id above 0 means the user is in a room; a toast is shown and
                        // recording does not start.
                        if (currRoomId > 0) {//如果当前在房间内，就不让他滚去录音
                            ToastUtil.showToast(AppEnv.getString(R.string.ExitRoomBeforeRecording))
                            return
                        }
                        startRecording()
                    }
                } else {
                    // Saved clip: states -1, 3 and 4 start playback of mVoiceUrl, state 2 pauses
                    // it, and other states are ignored.
                    val state = it.stateLiveData.value
                    if (state == -1 || state == 3 ||
                            state == 4) {
                        mRecordVoiceViewModel?.playRecord(mVoiceUrl)
                    } else if (state == 2) {
                        mRecordVoiceViewModel?.pausePlay(mVoiceUrl)
                    }
                }
            }
        } else if (view == btnReRecordedVoice) {
            // For a saved clip, the URL is copied and the fields are cleared before reRecording,
            // so the dialog already treats the next take as unsaved.
            if (TextUtils.isEmpty(mVoiceUrl) || mVoiceDuration <= 0) {
                mRecordVoiceViewModel?.reRecording()
            } else {
                val voiceUrl = mVoiceUrl
                mVoiceUrl = ""
                mVoiceDuration = 0
                mRecordVoiceViewModel?.reRecording(voiceUrl)
            }
        } else if (view == btnDoneRecordVoice) {
            mRecordVoiceViewModel?.run {
                if (TextUtils.isEmpty(mVoiceUrl) || mVoiceDuration <= 0) {
                    // minRecordTime is divided by 1000 before the comparison. With 3000, for
                    // example, a recorded duration of 2 is rejected with a toast and nothing is
                    // uploaded.
                    if (recordedVoiceDuration < minRecordTime / 1000) {
                        ToastUtil.showToastRes(R.string.RecordingNeedDuration)
                        return
                    }
                    mRecordVoiceViewModel?.uploadVoice(mType)
                } else {
                    // Here the done button shows the delete icon. Playback is paused first so the
                    // clip is not playing behind the confirmation.
                    mRecordVoiceViewModel?.pausePlay(mVoiceUrl)
                    showDeleteVoiceConfirmDialog()
                }
            }
        } else if (view == closeBtnIV) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog; it closes only through the
        // close button or a result event.
        isCancelable = false
    }

    /**
     * Order matters: events and observers are detached first, so stopping the recorder and player
     * below cannot call back into views that are being torn down. Playback is stopped both
     * generally and for the saved clip's URL.
     */
    override fun onDestroyView() {
        EventBus.unregister(this)
        mAnimator?.cancel()
        mAnimator = null
        mRecordVoiceViewModel?.run {
            stateLiveData?.removeObserver(mStateObserver)
            currRecordDurationData?.removeObserver(mRecordDurationObserver)
            micVolumeLiveData?.removeObserver(mMicVolumeObserver)
            remainingPlaybackTimeLiveData?.removeObserver(mRemainingTimeObserver)
        }
        mDestroyingView = true
        mRecordVoiceViewModel?.stopRecording(false)
        mRecordVoiceViewModel?.stopPlay()
        mRecordVoiceViewModel?.stopPlay(mVoiceUrl)
        mRecordVoiceViewModel?.onCleared()
        mRecordVoiceViewModel?.stopProgressUpdate()
        super.onDestroyView()
    }

    /**
     * Stretches the window to full screen at the bottom, removes the dim, and lets content draw
     * behind the status bar. The toolbar is then padded by the status bar height so it stays clear
     * of it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                attributes.apply {
                    this.gravity = Gravity.BOTTOM
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(resources.getDrawable(R.drawable.common_xwebview_dialog_bg))
            }
        }
        dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.let {
            StatusBarUtils.setStatusBarPadding(it, toolbarContainer)
            StatusBarUtils.applyStatusBar(it)
        }
    }

    /**
     * Null values are dropped, so the state only changes the UI when an actual value arrives.
     */
    private val mStateObserver = Observer<Int> { integer ->
        integer?.let { onStateChanged(integer) }
    }

    private val mRecordDurationObserver = Observer<Long> {
        it?.let { onTick(it) }
    }

    private val mMicVolumeObserver = Observer<Int> {
        it?.let {
            Logger.debug(TAG, "vol=" + it)
            // Scales the volume into a level; for example, 55 gives 0.5 and 110 gives 1.
            recordVoiceStatusView.setLevel(it * 1.0f / 110)
        }
    }

    /**
     * Shows the remaining playback seconds in the same label that holds the recorded duration.
     */
    private val mRemainingTimeObserver = object : Observer<Int> {
        override fun onChanged(integer: Int) {
            integer?.let {
                voiceDurationTV.setText("${it}s")
            }
        }
    }

    /**
     * When the permission is missing, the request is started and recording waits for a later
     * click.
     */
    private fun startRecording() {
        //如果无麦克风录音权限，则不给他请求上来
        if (!checkMicPermission()) {
            return
        }
        mRecordVoiceViewModel?.startRecording()
    }

    /**
     * Any upload result of this type closes the dialog; its contents are not inspected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadActVoiceSuccessEvent(it: JMUploadEvent.UploadActVoiceResultEvent) {
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVoiceUrlResult(it: UpdateVoiceUrlEvent) {
        if (!it.isSuccess()) {
            if (TextUtils.isEmpty(it.getVoiceUrl())) {
                ToastUtil.showToast(AppEnv.getString(R.string.ToastPrompt_Failed))
            } else {
                ToastUtil.showToast(AppEnv.getString(R.string.upload_voice_failed_please_try_again))
            }
        } else {
            if (TextUtils.isEmpty(it.getVoiceUrl())) {
                ToastUtil.showToast(AppEnv.getString(R.string.ToastPrompt_Done))
                mVoiceUrl = ""
                mVoiceDuration = 0
                mRecordVoiceViewModel?.reRecording()
            } else {
                ToastUtil.showToast(AppEnv.getString(R.string.upload_voice_successfully))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onUploadVoiceFailed(message: String) {

    }

    /**
     * A successful upload reported through IRecordVoiceDialog closes the dialog.
     */
    override fun onUploadVoiceSuccess() {
        dismissAllowingStateLoss()
    }

    /**
     * Registering here pairs with the unregister in onDestroyView, so each view lifetime holds
     * exactly one subscription.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_record_voice
    }
}
