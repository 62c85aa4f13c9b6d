/*
 * Drives a record-then-play-back voice flow and uploads the result. Recording goes through
 * VoiceRecorder, and a tick runs every 50 ms on mTimeHandler to publish mic amplitude and elapsed
 * time; the tick stops the recording by itself at 60 s. Playback goes through MediaPlayerManager
 * keyed by file path, with remaining seconds published once per second on mHandler. Every step is
 * reported to the UI through stateLiveData, using the STATE_ constants. mTimeHandler is only
 * assigned in onCreate, so onCreate must run before startRecording schedules any tick.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMUploadEvent
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager
import com.tellalor.sing.util.VoiceRecorder
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import app.init.AppEnv
import app.model2.UpdateVoiceUrlEvent
import event.EventBus
import app.log.Logger
import app.dialog.common.MediaPlayerManager
import pb.nano.JmUserExt
import servant.ServantRequest
import app.service.ServiceLocator
import toast.ToastUtil
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import app.userbasic.RoomCallbackHub

class RecordVoiceViewModel : BaseViewModel() {

    companion object {
        const val TAG = "RecordVoiceViewModel"
        const val STATE_INIT = -1
        const val STATE_RECORDING = 0
        const val STATE_DONE_RECORDING = 1
        const val STATE_PLAYING_RECORD = 2
        const val STATE_PAUSE_PLAYING_RECORD = 3
        const val STATE_FINISH_PLAYING_RECORD = 4
        /**
         * Delay in milliseconds between recording ticks, each of which samples volume and elapsed
         * time.
         */
        const val INTERVAL: Long = 50
        // max mic volume level, also used as the idle value
        const val VOICE_MAX_LEVEL = 110
    }


    /**
     * Holds one of the STATE_ constants; a null value makes toggleAction do nothing.
     */
    var stateLiveData = SafeLiveData<Int>()

    /**
     * Elapsed recording time in milliseconds; reset to -1 when the model is cleared.
     */
    var currRecordDurationData = SafeLiveData<Long>()

    var micVolumeLiveData = SafeLiveData<Int>()

    /**
     * Whole seconds left in the current playback, refreshed about once per second.
     */
    val remainingPlaybackTimeLiveData = SafeLiveData<Int>()

    /**
     * Handler() with no argument binds to the looper of the thread that calls onCreate.
     */
    private lateinit var mTimeHandler: Handler

    private val mRecorder = VoiceRecorder()
    /**
     * Recordings shorter than 5 s are rejected when the user stops them; 60 s is the automatic
     * cut-off.
     */
    private val mMinRecordTime: Long = 5 * 1000
    private val mMaxRecordTime: Long = 60 * 1000

    /**
     * Lets stopRecording act only once per recording, even if both the user and the 60 s limit
     * trigger it.
     */
    private var mIsRecording: Boolean = false

    /**
     * Stops recording without the too-short check and stops any playback; with an empty
     * mPlayingVoiceUri, stopPlay returns at once.
     */
    public override fun onCleared() {
        stopRecording(false)
        stopPlay(mPlayingVoiceUri)
        stopProgressUpdate()
        micVolumeLiveData.setValue(VOICE_MAX_LEVEL)
        stateLiveData.setValue(STATE_INIT)
        currRecordDurationData.setValue(-1)
        super.onCleared()
    }

    override fun onCreate() {
        stateLiveData.setValue(STATE_INIT)
        micVolumeLiveData.setValue(VOICE_MAX_LEVEL)
        mTimeHandler = Handler()
    }


    /**
     * Maps one button onto the current state: recording stops, playing pauses, and done, paused or
     * finished states play. STATE_INIT falls through and does nothing.
     */
    fun toggleAction() {
        var state = stateLiveData.getValue()
        if (state != null) {
            if (state == STATE_RECORDING) {
                stopRecording(true)
            } else if (state == STATE_PLAYING_RECORD) {
                pausePlay()
            } else if (state == STATE_DONE_RECORDING ||
                    state == STATE_PAUSE_PLAYING_RECORD ||
                    state == STATE_FINISH_PLAYING_RECORD) {
                playRecord()
            }
        }
    }

    fun pausePlay() {
        val path = mRecorder.filePath
        pausePlay(path)
    }

    /**
     * Clears the stored voice by sending an empty URL with zero length to the profile manager.
     */
    fun deleteVoice() {
        val userSession: RoomCallbackHub? = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        if (userSession != null) {
            val profileManager: IJMProfileManager? = userSession.getProfileManager()
            profileManager?.modifyVoiceUrl("",0)
        }
    }


    /**
     * Stops playback of the recorded file and returns the UI to STATE_INIT.
     */
    fun reRecording() {
        stopPlay()
        stateLiveData.setValue(STATE_INIT)
    }

    fun stopPlay() {
        val path = mRecorder.filePath
        stopPlay(path)
    }

    fun playRecord() {
        val path = mRecorder.filePath
        playRecord(path)
    }

    /**
     * The state is published before the recorder starts, and the tick loop then keeps sampling
     * until stopRecording removes it.
     */
    fun startRecording() {
        stateLiveData.setValue(STATE_RECORDING)
        mIsRecording = true
        mRecorder.startRecording()
        startTimeCountDown()
    }

    fun stopRecording(clickByUser: Boolean) {
        if (!mIsRecording) {
            return
        }
        stateLiveData.setValue(STATE_DONE_RECORDING)
        mRecorder.stopRecording()
        stopTimeCountDown()
        micVolumeLiveData.setValue(VOICE_MAX_LEVEL)
        mIsRecording = false
        // Compares whole elapsed seconds with 5, so 4 s recorded (4 < 5000 / 1000) shows the toast
        // and resets to STATE_INIT. The automatic stop at 60 s passes false and skips this check.
        if (clickByUser && recordedVoiceDuration < minRecordTime / 1000) {
            ToastUtil.show(R.string.RecordingNeedDuration)
            reRecording()
        }
    }

    /**
     * Posts a single tick; the loop only continues because onTick calls this again.
     */
    private fun nextTimeCountDown() {
        mTimeHandler.postDelayed(mTickTask, INTERVAL)
    }

    private fun startTimeCountDown() {
        nextTimeCountDown()
    }


    private fun stopTimeCountDown() {
        mTimeHandler.removeCallbacks(mTickTask)
    }


    /**
     * For example, at 60,020 ms the check 60,020 >= 60,000 stops the recording and posts no
     * further tick.
     */
    fun onTick() {
        val durationInMillis = recordedVoiceDurationInMillis
        currRecordDurationData.setValue(durationInMillis)
        if (durationInMillis >= mMaxRecordTime) {
            stopRecording(false)
        } else {
            nextTimeCountDown()
        }
    }

    private val mTickTask = Runnable {
        updateVolumeValue()
        onTick()
    }

    /**
     * The raw recorder amplitude is published as is; VOICE_MAX_LEVEL is restored when recording
     * stops.
     */
    private fun updateVolumeValue() {
        micVolumeLiveData.setValue(mRecorder.amplitude)
    }

    val maxRecordTime: Long
        get() = mMaxRecordTime

    val minRecordTime: Long
        get() = mMinRecordTime

    val recordedVoiceDuration: Long
        get() {
            return mRecorder.elapsedSeconds
        }

    val recordedVoiceDurationInMillis: Long
        get() {
            return mRecorder.elapsedMillis
        }

    /**
     * Does nothing when already paused. The state changes to paused only if the player reports
     * this URI as playing.
     */
    fun pausePlay(voiceUri: String) {
        if (TextUtils.isEmpty(voiceUri)) {
            return
        }
        var state = stateLiveData.getValue()
        if (state != null && state == STATE_PAUSE_PLAYING_RECORD) {
            return
        }
        stopProgressUpdate()
        if (MediaPlayerManager.getInstance().isPlaying(voiceUri)) {
            stateLiveData.setValue(STATE_PAUSE_PLAYING_RECORD)
            MediaPlayerManager.getInstance().pause(voiceUri)
        }
    }

    /**
     * Bound to the main looper and used only for playback progress, separate from the recording
     * tick handler.
     */
    val mHandler = Handler(Looper.getMainLooper())
    private var mPlayingVoiceUri = ""

    private val mCurrentProgressTask = Runnable { updateProgress() }

    /**
     * Reschedules itself every second while a player exists for the URI, and ends once the URI is
     * cleared or no player is found.
     */
    private fun updateProgress() {
        if (TextUtils.isEmpty(mPlayingVoiceUri)) {
            return
        }
        var remainingPlaybackTime: Int? = null
        val mediaPlayer = MediaPlayerManager.getInstance().getPlayer(mPlayingVoiceUri)
        if (mediaPlayer != null) {
            // Integer division: a duration of 12,500 ms at position 3,200 gives 9 seconds.
            remainingPlaybackTime = (mediaPlayer.duration - mediaPlayer.currentPosition) / 1000
            // At or past the end, the full length is shown instead of 0.
            if (remainingPlaybackTime <= 0) {
                remainingPlaybackTime = mediaPlayer.duration / 1000
            }
            remainingPlaybackTimeLiveData.value = remainingPlaybackTime
            mHandler.postDelayed(mCurrentProgressTask, 1000)
        }
    }

    /**
     * From the paused state this resumes with restart; otherwise it starts fresh, and the state
     * turns to playing only once the player is prepared.
     */
    fun playRecord(voiceUri: String) {
        if (TextUtils.isEmpty(voiceUri)) {
            return
        }
        mPlayingVoiceUri = voiceUri
        val state = stateLiveData.value
        if (state != null && state == STATE_PAUSE_PLAYING_RECORD) {
            stateLiveData.value = STATE_PLAYING_RECORD
            startProgressUpdate()
            MediaPlayerManager.getInstance().restart(voiceUri)
            return
        }
        MediaPlayerManager.getInstance().play(voiceUri, false, object : MediaPlayerManager.PlayerListener {
            override fun onPrepared() {
                startProgressUpdate()
                stateLiveData.value = STATE_PLAYING_RECORD
            }

            // Clearing the URI also makes any updateProgress that is still queued return without
            // rescheduling.
            override fun onComplete() {
                stateLiveData.value = STATE_FINISH_PLAYING_RECORD
                mPlayingVoiceUri = ""
                stopProgressUpdate()
            }

            override fun onError() {
                stopProgressUpdate()
                stateLiveData.value = STATE_FINISH_PLAYING_RECORD
                Prompt.showDefault(AppEnv.getString(R.string.order_data_err))
            }
        })
    }

    /**
     * Pausing first moves a playing URI to STATE_PAUSE_PLAYING_RECORD before the player is
     * stopped; callers such as reRecording then overwrite that state.
     */
    fun stopPlay(voiceUri: String) {
        if (TextUtils.isEmpty(voiceUri)) {
            return
        }
        stopProgressUpdate()
        pausePlay(voiceUri)
        MediaPlayerManager.getInstance().stop(voiceUri)
    }

    fun startProgressUpdate() {
        mHandler.postDelayed(mCurrentProgressTask, 1000)
    }

    fun stopProgressUpdate() {
        mHandler.removeCallbacks(mCurrentProgressTask)
    }

    /**
     * Same as reRecording() but for a caller-supplied URI.
     */
    fun reRecording(voiceUri: String) {
        stopPlay(voiceUri)
        stateLiveData.setValue(STATE_INIT)

    }


    /**
     * Uploads the recorded file only when a path exists and the elapsed seconds are not negative.
     * The request body carries the type, and the upload parameters name the server callback
     * servant and function, plus the voice length in seconds as an extra option.
     */
    fun uploadVoice(type: Int) {
        val path = mRecorder.filePath
        val voiceTime = mRecorder.elapsedSeconds
        if (!TextUtils.isEmpty(path) && !(voiceTime < 0)) {
            try {
                val reqBody = JmUserExt.JmUresOssCallbackReq()
                reqBody.type = type
                val param = OssUploadParams()
                param.setServantName(ServantRequest.getServantHost() + ".user.UserIntObj")
                param.setFuncName("UresOssCallback")
                param.extraOpt["voice_time"] = voiceTime
                param.setReqBody(MessageNano.toByteArray(reqBody))
                val callback: OssUploadCallback = object : OssUploadCallback {
                    override fun onStart(remoteUrl: String?, objectKey: String?, localPath: String?) {
                        Logger.infoFormatted(TAG,
                                "[uploadVoiceToOss] onStart remoteUrl: %s, localPath: %s",
                                remoteUrl, localPath)
                    }

                    override fun onSuccess(remoteUrl: String?, objectKey: String?, localPath: String?) {
                        Logger.infoFormatted(TAG,
                                "[uploadVoiceToOss] onSuccess remoteUrl: %s, localPath: %s",
                                remoteUrl, localPath)
                        // 8: profile voice, 25: activity voice
                        if (type == 8) {
                            // Updates the cached master profile with the new URL and length before
                            // announcing success, so listeners read the updated profile.
                            val jmService = ServiceLocator.getService(IJMUserService::class.java)
                            jmService?.getUserSession()?.getMasterProfile()?.setVoiceUrl(remoteUrl)
                            jmService?.getUserSession()?.getMasterProfile()?.setVoiceTime(voiceTime.toInt())
                            EventBus.post(UpdateVoiceUrlEvent(true, "", 1, remoteUrl))
                        } else if (type == 25) {
                            // A success event for type 25 is posted only when an object key came
                            // back.
                            if (objectKey != null) {
                                EventBus.post(JMUploadEvent.UploadActVoiceResultEvent(true, objectKey))
                            }
                        }
                    }

                    override fun onFailure(remoteUrl: String?, localPath: String?, exception: OssException) {
                        Logger.errorFormatted(TAG,
                                "[uploadVoiceToOss] onFailure remoteUrl: %s, localPath: %s, exception: %s",
                                remoteUrl, localPath, exception.toString())
                        val errMsg: String? = exception.message
                        // Each known type gets a failure event; any other type is only logged.
                        if (type == 8) {
                            EventBus.post(UpdateVoiceUrlEvent(false, errMsg, -1, remoteUrl))
                        } else if (type == 25) {
                            EventBus.post(JMUploadEvent.UploadActVoiceResultEvent(false, ""))
                        }
                    }
                }
                OssUploader.getInstance().upload(type, path, param, callback)
            } catch (e: Exception) {
                Logger.errorFormatted(TAG,
                        "[uploadVoiceToOss] onFailure remoteUrl: %s, localPath: %s, exception: %s",
                        e.toString())
            }
        }
    }

}
