/*
 * A chat-bubble widget for one voice message: it inflates a configurable layout and shows the
 * message's play or pause icon, its playback progress and its duration text. When attached to a
 * window it finds the enclosing fragment, gets a ChatFragmentViewModel for it, and observes that
 * view model's play-state and play-progress LiveData. Each callback repaints only if the emitted
 * message equals the one bound by updateVoiceMessageView. Detaching removes both observers and
 * drops the view model, so the play, pause, replay and stop calls do nothing while detached. The
 * icon set is read from the VIP flag at repaint time, so call setUsingVipTxtBg before binding a
 * message.
 */
package com.tellalor.sing.widget.im

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.Observer
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.sing.app.im.model.JXVoiceMessage
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.widget.ImVoicePlayerProgressView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter

class VoiceMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var voicePlayBtn: ImageView? = null

    private var voiceProgressView: ImVoicePlayerProgressView? = null

    private var voiceDurationTV: TextView? = null

    private var mAdapter: MultipleViewTypeAdapter? = null

    private var mViewModel: ChatFragmentViewModel? = null

    /**
     * The message last bound by updateVoiceMessageView. Observers compare each emission against it
     * with ==, so a recycled view ignores updates meant for other rows.
     */
    private var mVoiceMessage: JXVoiceMessage? = null
    /**
     * These are kept in fields so the exact instances registered on attach can be removed on
     * detach. A new lambda would not match the registered observer.
     */
    private var mVoicePlayStateObserver: Observer<JXVoiceMessage?>? = null
    private var mVoicePlayProgressObserver: Observer<JXVoiceMessage?>? = null

    /**
     * Chooses the VIP icons in updatePlayBtnByState. Changing it does not redraw the current icon.
     */
    @Volatile
    private var isUsingVipTxtBg: Boolean = false

    /**
     * This is the default layout, replaced in init when the styled attribute is set.
     */
    private var mLayoutResId: Int = R.layout.layout_left_voice_message_view

    init {
        // The layout to inflate can be overridden via the voice_message_layout_res attribute
        context.obtainStyledAttributes(attrs, R.styleable.VoiceMessageView).run {
            // getResourceId returns the passed default when the attribute is absent, so the
            // left-side layout is kept.
            mLayoutResId = getResourceId(R.styleable.VoiceMessageView_voice_message_layout_res, mLayoutResId)
            // The TypedArray must be recycled once its values are read.
            recycle()
        }
        // This runs after the attribute is read so that inflation uses the chosen layout.
        initView()
    }

    private fun initView() {
        // Inflating with this view as root adds the layout's children directly to this
        // LinearLayout. Any layout used needs these three ids; a missing one leaves its field
        // null, and the matching updates become silent no-ops.
        LayoutInflater.from(context).inflate(mLayoutResId, this)
        voicePlayBtn = findViewById(R.id.voicePlayBtn)
        voiceProgressView = findViewById(R.id.voiceProgressView)
        voiceDurationTV = findViewById(R.id.voiceDurationTV)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a fragment nothing is observed and mViewModel stays null.
        val fragmentOfGivenView = findFragmentOfGivenView()
        if (fragmentOfGivenView != null) {
            mViewModel = ViewModelHelper.getFragmentModel(fragmentOfGivenView, ChatFragmentViewModel::class.java)
            mVoicePlayStateObserver = object : Observer<JXVoiceMessage?> {
                override fun onChanged(t: JXVoiceMessage?) {
                    // The null check and equality check keep updates for other messages from
                    // repainting this row.
                    if (t != null && mVoiceMessage == t) {
                        updatePlayBtnByState(t)
                    }
                }
            }
            mVoicePlayProgressObserver = Observer<JXVoiceMessage?> { t: JXVoiceMessage? ->
                if (t != null && mVoiceMessage == t) {
                    updatePlayProgress(t.getProgress())
                }
            }
            val stateObserver = mVoicePlayStateObserver
            if (stateObserver != null) {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val voicePlayState = viewModel.getVoicePlayState()
                    // The fragment is the lifecycle owner, so LiveData delivers only while it is
                    // active and drops the observer when the fragment is destroyed.
                    voicePlayState?.observe(fragmentOfGivenView, stateObserver)
                }
            }

            val progressObserver = mVoicePlayProgressObserver
            if (progressObserver != null) {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val voicePlayProgress = viewModel.getVoicePlayProgress()
                    voicePlayProgress?.observe(fragmentOfGivenView, progressObserver)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Observers are removed from the current view model's LiveData before the references are
        // cleared, so a later attach starts fresh.
        mAdapter = null
        val stateObserver = mVoicePlayStateObserver
        if (stateObserver != null) {
            val viewModel = mViewModel
            if (viewModel != null) {
                val voicePlayState = viewModel.getVoicePlayState()
                voicePlayState?.removeObserver(stateObserver)
            }
        }

        val progressObserver = mVoicePlayProgressObserver
        if (progressObserver != null) {
            val viewModel = mViewModel
            if (viewModel != null) {
                val voicePlayProgress = viewModel.getVoicePlayProgress()
                voicePlayProgress?.removeObserver(progressObserver)
            }
        }
        mVoicePlayStateObserver = null
        mVoicePlayProgressObserver = null
        mViewModel = null
        // Cleanup happens before the superclass detach.
        super.onDetachedFromWindow()
    }

    fun updatePlayBtnByState(voiceMessage: JXVoiceMessage) {
        // Any state other than Playing falls to the play icon below.
        if (voiceMessage.getVoiceState() === JXVoiceMessage.VoiceState.Playing) {
            if (!isUsingVipTxtBg) {
                if (voiceMessage.isSelf()) {
                    voicePlayBtn?.setImageResource(R.mipmap.ic_sound_pause_btn_self)
                } else {
                    voicePlayBtn?.setImageResource(R.mipmap.ic_sound_pause_btn_peer)
                }
            } else {
                // In VIP mode self and peer messages get the same icon.
                if (voiceMessage.isSelf()) {
                    voicePlayBtn?.setImageResource(R.mipmap.vip_sound_pause_btn)
                } else {
                    voicePlayBtn?.setImageResource(R.mipmap.vip_sound_pause_btn)
                }
            }
        } else {
            if (!isUsingVipTxtBg) {
                if (voiceMessage.isSelf()) {
                    voicePlayBtn?.setImageResource(R.mipmap.ic_sound_play_btn_self)
                } else {
                    voicePlayBtn?.setImageResource(R.mipmap.ic_sound_play_btn_peer)
                }
            } else {
                if (voiceMessage.isSelf()) {
                    voicePlayBtn?.setImageResource(R.mipmap.vip_sound_play_btn)
                } else {
                    voicePlayBtn?.setImageResource(R.mipmap.vip_sound_play_btn)
                }
            }
        }
    }

    fun updateVoiceMessageView(voiceMessage: JXVoiceMessage) {
        // The message is stored first so that later observer emissions for it are accepted.
        mVoiceMessage = voiceMessage
        // The view repaints right away from the message's own state, so a reused view doesn't keep
        // the previous message's icon or progress until the next emission.
        updatePlayBtnByState(voiceMessage)
        updatePlayProgress(voiceMessage.getProgress())
    }

    private fun updatePlayProgress(progress: Int) {
        voiceProgressView?.setProgress(progress)
    }

    fun isUsingVipTxtBg(): Boolean {
        return isUsingVipTxtBg
    }

    fun pauseVoice(voiceMessage: JXVoiceMessage) {
        // This forwards to the view model. Before attach or after detach mViewModel is null and
        // the call is dropped.
        mViewModel?.pauseVoice(voiceMessage)
    }

    fun playVoice(voiceMessage: JXVoiceMessage, adapter: MultipleViewTypeAdapter) {
        mViewModel?.playVoice(voiceMessage, adapter)
    }

    fun replayVoice(voiceMessage: JXVoiceMessage, adapter: MultipleViewTypeAdapter) {
        mViewModel?.replayVoice(voiceMessage, adapter)
    }

    fun setDuration(duration: String) {
        voiceDurationTV?.setText(duration)
    }

    fun setDurationTextColor(@ColorInt color: Int) {
        voiceDurationTV?.setTextColor(color)
    }

    fun setUsingVipTxtBg(isUsingVipTxtBg: Boolean) {
        this.isUsingVipTxtBg = isUsingVipTxtBg
    }

    fun stopVoice(voiceMessage: JXVoiceMessage, adapter: MultipleViewTypeAdapter) {
        mViewModel?.stopVoice(voiceMessage, adapter)
    }

}
