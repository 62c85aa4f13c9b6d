/*
 * Shows the remaining time as text and hides itself when the count ends. One CountDownTimer is
 * replaced on each start and cancelled on detach. It posts a formatted string every second.
 */
package com.tellalor.sing.app.user.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.init.AppEnv
import com.tellalor.sing.util.TimeFormatUtils
import com.dravivo.common.R

class TaskCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val ONE_DAY_IN_SECONDS = 60 * 60 * 24
    }

    private var mTimer: CountDownTimer? = null

    /**
     * A duration of a day or more shows a day count plus the remainder. For example, 90061 s gives
     * 1 day and formatDurationHms(3661).
     */
    fun getTimeStr(seconds: Long) = if (seconds >= ONE_DAY_IN_SECONDS) {
        AppEnv.getFormattedString(
            R.string.ValidDays_Day,
            (seconds / ONE_DAY_IN_SECONDS).toString(),
            TimeFormatUtils.formatDurationHms(seconds % ONE_DAY_IN_SECONDS)
        )
    } else {
        TimeFormatUtils.formatDurationHms(seconds)
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    /**
     * targetTime is the length of the countdown in milliseconds, not a clock time. Any earlier
     * timer is cancelled first, so only one timer updates the text.
     */
    fun startTimer(targetTime: Long) {
        mTimer?.cancel()
        mTimer = object : CountDownTimer(targetTime, 1000L) {
            override fun onFinish() {
                post { this@TaskCountDownView.visibility = View.GONE }
            }

            override fun onTick(millisUntilFinished: Long) {
                post {
                    // Integer division truncates, so 5999 ms left shows as 5 seconds.
                    text = getTimeStr(millisUntilFinished / 1000)
                }
            }
        }
        mTimer?.let { it.start() }
    }

    fun stopTimer() {
        mTimer?.let {
            it.cancel()
            mTimer = null
        }
    }
}
