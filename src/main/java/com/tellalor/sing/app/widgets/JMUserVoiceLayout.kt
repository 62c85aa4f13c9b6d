/*
 * A compound view that inflates a layout holding one text view and shows a voice duration in it.
 */
package com.tellalor.sing.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.dravivo.common.R

class JMUserVoiceLayout : FrameLayout {
    lateinit var voiceDurationTv: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.user_voice_layout, this, true)
        voiceDurationTv = findViewById(R.id.zone_player_voice_duration_tv)
    }

    /**
     * Two apostrophes are appended to the number, so 12 displays as 12''.
     */
    fun setDuration(duration: Int) {
        voiceDurationTv.text = duration.toString() + "\''"
    }

}
