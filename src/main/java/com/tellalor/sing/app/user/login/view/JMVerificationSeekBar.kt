/*
 * Slide-to-verify control: the user drags an inner seek bar, and on release anything short of the
 * maximum snaps back to zero. Reaching the maximum shows the success label, reveals the success
 * image, locks the bar and notifies the registered listener. resetVerificationView restores the
 * initial state so the check can be repeated.
 */
package com.tellalor.sing.app.user.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.dravivo.common.R

/**
 * 登录行为验证view
 */
class JMVerificationSeekBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @BindView(R.id.sb_progress)
    lateinit var mSeekBar: SeekBar
    @BindView(R.id.tv_result)
    lateinit var mResultTv: TextView
    @BindView(R.id.iv_seek_success)
    lateinit var mSeekBgIv: ImageView

    private var mProgressListener: OnProgressListener? = null

    /**
     * Inflation must come before ButterKnife.bind, and binding must come before setView, because
     * the lateinit views are assigned only by the bind call.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.user_view_seek_bar, this)
        ButterKnife.bind(this)
        setView()
    }

    private fun setView() {
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only an exact release at max passes. For example, with max 100, releasing at 99
                // resets the bar to 0 and the label to the prompt text.
                if (seekBar.progress != seekBar.max) {
                    mSeekBar.progress = 0
                    mResultTv.text = context.getString(R.string.user_verification_login_label)
                    mResultTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_T4))
                    mSeekBgIv.visibility = View.GONE
                } else {
                    mResultTv.text = context.getString(R.string.user_verification_success_label)
                    mResultTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_T3))
                    mSeekBgIv.visibility = View.VISIBLE
                    //进度完全，回调
                    mSeekBar.isEnabled = false
                    mProgressListener?.onMaxProgress()
                }
            }
        })
    }

    /**
     * Mirrors the failure branch of onStopTrackingTouch and also re-enables the bar that was
     * locked on success.
     */
    fun resetVerificationView() {
        mSeekBar.isEnabled = true
        mSeekBar.progress = 0
        mResultTv.text = context.getString(R.string.user_verification_login_label)
        mResultTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_T4))
        mSeekBgIv.visibility = View.GONE
    }

    /**
     * Forwards the enabled state to the inner seek bar, which is the control that takes the drag.
     */
    override fun setEnabled(enabled: Boolean) {
        mSeekBar.isEnabled = enabled
    }

    fun setProgressListener(progressListener: OnProgressListener) {
        mProgressListener = progressListener
    }

    interface OnProgressListener {
        fun onMaxProgress()
    }
}
