/*
 * Shows one of two microphone icons depending on the enabled state. While enabled, it also turns a
 * volume level into the drawable level of the enabled icon. setEnableMic decides which icon is
 * visible and whether setLevel has any effect.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.dravivo.common.R

open class MicStatusView : FrameLayout {
    private var mMicDisabledIV: ImageView? = null
    private var mMicEnabledIV: ImageView? = null
    private var mEnabled: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(getLayoutResId(), this)
        mMicDisabledIV = findViewById(R.id.micDisabledIV)
        mMicEnabledIV = findViewById(R.id.micEnabledIV)
    }

    /**
     * Subclasses can return another layout. That layout must contain micDisabledIV and
     * micEnabledIV, otherwise the fields stay null and every icon update is skipped.
     */
    open fun getLayoutResId(): Int {
        return R.layout.layout_mic_status
    }

    fun setEnableMic(enabled: Boolean) {
        mEnabled = enabled
        if (enabled) {
            mMicEnabledIV?.visibility = View.VISIBLE
            mMicDisabledIV?.visibility = View.GONE
        } else {
            mMicEnabledIV?.visibility = View.GONE
            mMicDisabledIV?.visibility = View.VISIBLE
        }
    }

    fun setLevel(level: Float) {
        // Levels are ignored while the mic is disabled, because only the enabled icon's drawable
        // is driven by them.
        if (!mEnabled) {
            return
        }
        // rawLevel is used only to detect zero or negative input. Any level that is not above
        // 0.0001 counts as silence.
        val rawLevel = (level * 10000).toInt()
        mMicEnabledIV?.let {
            val drawable = it.drawable
            // Mapping to the drawable level: silence gives 10, inputs below 0.15 are raised to
            // 0.15 (2500 + 900 = 3400), and otherwise 2500 + 6000 * level, so 0.5 gives 5500 and
            // 1.0 gives 8500.
            if (rawLevel <= 0) {
                drawable.level = 10
            } else if (level < 0.15f) {
                drawable.level = (2500 + 6000 * 0.15f).toInt()
            } else {
                drawable.level = (2500 + 6000 * level).toInt()
            }
        }
    }
}
