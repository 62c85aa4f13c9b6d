/*
 * Shows a received voice message bubble, with a play button, a progress view and a duration label
 * inflated from its layout. When the view is attached to a window, it finds the fragment that
 * encloses it and gets that fragment's ChatFragmentViewModel through ViewModelHelper, storing it
 * in mViewModel. The host can recolour the duration text.
 */
package com.tellalor.sing.widget.im

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.widget.ImVoicePlayerProgressView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R

class LeftVoiceMessageView @JvmOverloads constructor(context:Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyle:Int = 0
):LinearLayout(context,attrs,defStyle) {

    private var leftVoicePlayBtn:ImageView?=null
    private var leftVoiceProgressView:ImVoicePlayerProgressView?=null
    private var leftVoiceDurationTV:TextView?=null

    init{
        initView()
    }
    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_left_voice_message_view,this)
        leftVoicePlayBtn = findViewById(R.id.leftVoicePlayBtn)
        leftVoiceProgressView = findViewById(R.id.leftVoiceProgressView)
        leftVoiceDurationTV = findViewById(R.id.leftVoiceDurationTV)
    }

    /**
     * The lookup runs on every attach. If no enclosing fragment is found, mViewModel keeps its
     * earlier value, which is null on the first attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.findFragmentOfGivenView()?.let {
            mViewModel = ViewModelHelper.getFragmentModel(it,ChatFragmentViewModel::class.java)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * This takes a resolved colour int, not a resource id, and does nothing if the label was not
     * found.
     */
    fun setDurationTextColor(color:Int){
        leftVoiceDurationTV?.setTextColor(color)
    }

    /**
     * Null until the view is attached inside a fragment.
     */
    private var mViewModel:ChatFragmentViewModel?=null


}
