/*
 * Renders a guild invitation card and forwards join taps to a listener. The constructor inflates
 * the layout and registers this view as the join button's click handler. updateViews caches the
 * message and fills in the name, id, cover and button state. onClick later reads the cached
 * message and the listener and calls onJoinGuild with the activity that hosts this view. A tap
 * before updateViews or before a listener is set does nothing.
 */
package com.tellalor.sing.widget.im

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import app.display2.DensityUtil
import app.lifecycle.SupportActivityUtil
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.im.bean.GuildInviteMessage
import com.tellalor.sing.service.im.imElem.GuildInviteBean
import com.dravivo.common.R

class GuildInviteMessageView @JvmOverloads constructor(context:Context,
                           attrs: AttributeSet? = null,
                           defStyle:Int = 0
):ConstraintLayout(context,attrs,defStyle),View.OnClickListener {

    //公会名称
    private var unionNameTV:TextView?=null
    //公会id
    private var unionIdTV:TextView?=null
    //公会封面
    private var unionCoverIV:ImageView?=null
    private var mJoinGuildBtn:Button?=null

    /**
     * Set only by updateViews and kept so onClick can pass it to the listener. It stays null until
     * the first update.
     */
    private var mGuildInviteMessage:GuildInviteMessage?=null
    init{
        initView()
    }
    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_guild_invite_message_view,this)
        unionNameTV = findViewById(R.id.unionNameTV)
        unionIdTV = findViewById(R.id.unionIdTV)
        unionCoverIV = findViewById(R.id.unionCoverIV)
        mJoinGuildBtn = findViewById(R.id.joinGuildBtn)
        mJoinGuildBtn?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Only the join button id is handled, and taps from any other view fall through.
        when(view.id){
            R.id.joinGuildBtn ->{
                // Both the message and the listener must be non-null, or the tap is ignored.
                mGuildInviteMessage?.let { message ->
                    mListener?.run {
                        // Inside run, this refers to the listener, so the qualified
                        // this@GuildInviteMessageView is needed to pass the view itself.
                        val supportActivity = SupportActivityUtil.getSupportActivity(this@GuildInviteMessageView)
                        onJoinGuild(message,supportActivity)
                    }
                }

            }
        }
    }

    fun updateViews(guildInviteMessage:GuildInviteMessage,guildInviteBean: GuildInviteBean,isBind:Boolean){
        mGuildInviteMessage = guildInviteMessage
        unionNameTV?.text = AppEnv.getFormattedString(R.string.InviteJoinAgency_Information,guildInviteBean.name)
        // unionId is turned into a string before it fills the AgencyId format.
        unionIdTV?.text = AppEnv.getFormattedString(R.string.AgencyId,guildInviteBean.unionId.toString())
        // The cover loads with a 0 dp corner radius and shows the dark rectangle placeholder until
        // it arrives.
        GlideLoader.loadRoundImage(unionCoverIV,guildInviteBean.icon, DensityUtil.dipToPx(0f),R.drawable.skin_ic_rectangle_dark_placeholder)
        // When isBind is true, the button reads AlreadyInvited and is disabled, so onClick cannot
        // fire. When it is false, it reads Check and is enabled.
        mJoinGuildBtn?.text =AppEnv.getString( if(isBind) R.string.AlreadyInvited else R.string.Check)
        mJoinGuildBtn?.isEnabled = !isBind
    }


    private var mListener:GuildInviteMessageViewListener?=null

    fun setGuildInviteMessageViewListener(listener:GuildInviteMessageViewListener){
        this.mListener = listener
    }
    interface GuildInviteMessageViewListener{
        fun onJoinGuild(guildInviteMessage: GuildInviteMessage,activity: Activity)
    }


}
