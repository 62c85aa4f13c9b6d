/*
 * A compound view that either plays back a recorded voice clip or, when no clip URL is set,
 * prompts the user to record one. setVoiceInfo picks the mode. A tap then either asks the view
 * model to toggle playback or posts a RecordVoiceEvent on the event bus. The view builds its own
 * VoiceInfoViewModel and observes its two LiveData streams through small observer classes, which
 * call back into onPlayStateChanged and updateVoiceDuration to switch the animation, button icon
 * and seconds text. Observers are bound to the lifecycle owner found from the view, re-bound on
 * attach and dropped on detach.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.getCurrentLifeCyclerOwner
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.visable
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import app.log.Logger

class VoiceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mVoiceInfoViewModel: VoiceInfoViewModel? = null
    private val mPlayStateObserver = PlayStateObserver(this)
    private val mRemainingTimeObserver = RemainingTimeObserver(this)
    /**
     * Empty means no clip, so taps request a recording instead of playback; it is set only through
     * setVoiceInfo.
     */
    private var mVoiceUrl = ""
    private var mActionBtnIV: ImageView? = null
    private var mVoiceInfoContainer: View? = null
    private var mRecordVoiceTV: TextView? = null
    private var mVoiceDurationTV: TextView? = null
    private var mVoicePlayAnimIV: SVGAImageView? = null
    private var mVoiceDefaultStateIV: ImageView? = null

    /**
     * Full clip length in seconds, never negative. It is written back into the text when playback
     * stops, because progress ticks overwrite that text with the remaining time.
     */
    private var mDuration = 0

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        setOnClickListener(this)
        mVoiceInfoContainer = findViewById(R.id.voiceInfoContainer)
        mActionBtnIV = findViewById(R.id.actionBtnIV)
        mVoiceDurationTV = findViewById(R.id.voiceDurationTV)
        mRecordVoiceTV = findViewById(R.id.recordVoiceTV)
        mVoicePlayAnimIV = findViewById(R.id.voicePlayAnimIV)
        mVoiceDefaultStateIV = findViewById(R.id.voiceDefaultStateIV)
        // The view model is constructed directly rather than through a provider, so onCreate is
        // called here to seed the play state with STATE_UNKNOWN; with no value, togglePlayVoice
        // matches no branch and a tap does nothing.
        mVoiceInfoViewModel = VoiceInfoViewModel().apply {
            onCreate()
        }
        // Observers are bound here only if a lifecycle owner can be found from this view;
        // otherwise binding waits for onAttachedToWindow.
        val lifeCyclerOwner = getCurrentLifeCyclerOwner()
        if (lifeCyclerOwner != null) {
            mVoiceInfoViewModel?.playStateLiveData?.observe(lifeCyclerOwner, mPlayStateObserver)
            mVoiceInfoViewModel?.remainingPlaybackTimeLiveData?.observe(lifeCyclerOwner, mRemainingTimeObserver)
        }
    }

    private fun onPausePlay() {
        Logger.debug(TAG, "onPausePlay")
        // Pausing keeps the animation's current frame, and the animation view stays visible.
        mVoicePlayAnimIV?.pauseAnimation()
        mActionBtnIV?.setImageResource(R.mipmap.ic_voice_info_play_btn)
    }

    internal fun onPlayStateChanged(state: Int) {
        when (state) {
            VoiceInfoViewModel.STATE_PLAYING -> {
                onStartPlay()
            }
            VoiceInfoViewModel.STATE_PAUSED -> {
                onPausePlay()
            }
            VoiceInfoViewModel.STATE_STOPPED -> {
                onStopPlay()
            }
            // STATE_UNKNOWN is only logged; the view model emits it on creation and when it is
            // cleared.
            VoiceInfoViewModel.STATE_UNKNOWN -> {
                Logger.debug(TAG, "onPlayStateChanged--STATE_UNKNOWN")
            }
            else -> {}
        }
    }

    private fun onStartPlay() {
        Logger.debug(TAG, "onStartPlay")
        mVoiceDefaultStateIV?.invisible()
        mVoicePlayAnimIV?.visable()
        mVoicePlayAnimIV?.startAnimation()
        mActionBtnIV?.setImageResource(R.mipmap.ic_voice_info_pause_btn)
    }

    private fun onStopPlay() {
        Logger.debug(TAG, "onStopPlay")
        mVoicePlayAnimIV?.stopAnimation()
        mActionBtnIV?.setImageResource(R.mipmap.ic_voice_info_play_btn)
        // Replaces the last remaining-seconds value with the full length, e.g. a 30 s clip stopped
        // with 12 s left shows 30 again.
        updateVoiceDuration(mDuration)
    }

    override fun onClick(v: View) {
        // The click listener is set on the whole view, so a tap anywhere on it lands here.
        if (!TextUtils.isEmpty(mVoiceUrl)) {
            mVoiceInfoViewModel?.togglePlayVoice(mVoiceUrl)
        } else {
            EventBus.post(RecordVoiceEvent())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifeCyclerOwner = getCurrentLifeCyclerOwner()
        if (lifeCyclerOwner != null) {
            // Removing before observing avoids LiveData rejecting the same observer bound to a
            // different owner, and avoids a double registration if the owner changed since
            // initView.
            mVoiceInfoViewModel?.playStateLiveData?.removeObserver(mPlayStateObserver)
            mVoiceInfoViewModel?.remainingPlaybackTimeLiveData?.removeObserver(mRemainingTimeObserver)
            mVoiceInfoViewModel?.playStateLiveData?.observe(lifeCyclerOwner, mPlayStateObserver)
            mVoiceInfoViewModel?.remainingPlaybackTimeLiveData?.observe(lifeCyclerOwner, mRemainingTimeObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // Detaching unbinds the observers, cancels any pending tick and resets the icons; stopping
        // the player itself is left to stopPlay.
        mVoiceInfoViewModel?.playStateLiveData?.removeObserver(mPlayStateObserver)
        mVoiceInfoViewModel?.remainingPlaybackTimeLiveData?.removeObserver(mRemainingTimeObserver)
        mVoiceInfoViewModel?.stopProgressUpdate()
        onStopPlay()
        super.onDetachedFromWindow()
    }

    /**
     * Public entry for hosts that need to halt playback; it does nothing when no clip is set.
     */
    fun pausePlay() {
        if (!TextUtils.isEmpty(mVoiceUrl)) {
            mVoiceInfoViewModel?.pausePlayVoice(mVoiceUrl)
        }
    }

    fun setDuration(duration: Int) {
        // Negative input is clamped, e.g. -3 becomes 0, so the text never shows a negative length.
        mDuration = if (duration < 0) {
            0
        } else duration
        updateVoiceDuration(mDuration)
    }

    fun setVoiceInfo(duration: Int, voiceUrl: String) {
        Logger.debug(TAG, "setVoiceInfo--duration:$duration,voiceUrl:$voiceUrl,")
        // setDuration runs first, so the text is already filled in before the duration view is
        // shown below.
        setDuration(duration)
        mVoiceUrl = voiceUrl
        // Play mode shows the static icon and the play button. Record mode hides the duration and
        // shows the record prompt and the record button.
        if (!TextUtils.isEmpty(voiceUrl)) {
            mRecordVoiceTV?.gone()
            mVoiceDefaultStateIV?.visable()
            mVoicePlayAnimIV?.invisible()
            mVoiceDurationTV?.visable()
            mActionBtnIV?.setImageResource(R.mipmap.ic_voice_info_play_btn)
        } else {
            mRecordVoiceTV?.visable()
            mVoiceDefaultStateIV?.invisible()
            mVoicePlayAnimIV?.invisible()
            mVoiceDurationTV?.gone()
            mActionBtnIV?.setImageResource(R.mipmap.ic_voice_info_record_voice_btn)
        }
    }

    /**
     * This goes through the view model, so the state becomes STATE_STOPPED and the observer resets
     * the UI through onStopPlay.
     */
    fun stopPlay() {
        if (!TextUtils.isEmpty(mVoiceUrl)) {
            mVoiceInfoViewModel?.stopPlayVoice(mVoiceUrl)
        }
    }

    private fun getLayoutResId() = R.layout.layout_voice_info_view

    internal fun updateVoiceDuration(duration: Int) {
        // Called with the remaining seconds during playback and with mDuration when idle. The
        // string resource takes the number as its format argument.
        mVoiceDurationTV?.text = AppEnv.getFormattedString(R.string.VoiceDuration, duration.toString())
    }

    companion object {
        const val TAG = "VoiceInfoView"
    }
}
