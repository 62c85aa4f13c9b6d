/*
 * Shows a sent voice message bubble. It inflates the right-side layout and binds its play button,
 * progress view and duration label, with no behaviour beyond setup.
 */
package com.tellalor.sing.widget.im

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellalor.sing.widget.ImVoicePlayerProgressView
import com.dravivo.common.R

class RightVoiceMessageView @JvmOverloads constructor(context:Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle:Int = 0
):LinearLayout(context,attrs,defStyle) {
    /**
     * The fields keep their leftVoice names and are looked up by the leftVoice ids inside
     * layout_right_voice_message_view, so that layout must declare those ids or the fields stay
     * null.
     */
    private var leftVoicePlayBtn: ImageView?=null
    private var leftVoiceProgressView: ImVoicePlayerProgressView?=null
    private var leftVoiceDurationTV: TextView?=null
    init{
        initView()
    }
    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_right_voice_message_view,this)
        leftVoicePlayBtn = findViewById(R.id.leftVoicePlayBtn)
        leftVoiceProgressView = findViewById(R.id.leftVoiceProgressView)
        leftVoiceDurationTV = findViewById(R.id.leftVoiceDurationTV)
    }

}
