/*
 * Microphone level indicator that inflates its layout into itself at construction and turns an
 * input level into the level of the mic image's drawable.
 */
package com.tellalor.sing.app.user.ui.personal.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.dravivo.common.R

class RecordVoiceStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var mMicEnabledIV: ImageView? = null

    /**
     * While false, setLevel ignores every update.
     */
    private var mEnabled = true

    private fun initView() {
        val horizontalLayout = getLayoutResId()
        LayoutInflater.from(context).inflate(horizontalLayout, this)
        mMicEnabledIV = findViewById(R.id.micEnabledIV)
    }

    fun setLevel(level: Float) {
        if (!mEnabled) {
            return
        }
        // Levels are scaled by 10000, so zero, negative or tiny values such as 0.00001 give 0 and
        // show drawable level 10.
        val mic = (level * 10000).toInt()
        if (mMicEnabledIV != null) {
            val drawable = mMicEnabledIV!!.drawable
            if (mic <= 0) {
                drawable.setLevel(10)
            } else {
                // Levels below 0.15 are raised to 3400; higher ones map to 2500 + level × 6000, so
                // 0.5 gives 5500 and 1.0 gives 8500.
                drawable.setLevel(if (level < 0.15f) (2500 + 0.15f * 6000).toInt() else (2500 + level * 6000).toInt())
            }
        }
    }

    open fun getLayoutResId(): Int {
        return R.layout.layout_record_voice_status
    }

    /**
     * Runs after the field initializers above, so the image found here is not reset to null.
     */
    init {
        initView()
    }

}
