/*
 * Renders a group-chat invitation card and shows a join button. The constructor inflates the
 * layout and binds the child views. updateViews then sets the title, builds the avatar URLs from
 * the invite bean and hands them to GroupAvatarViewModel to draw the combined image. It also
 * decides whether the join button is shown. The host attaches the button's click handler through
 * setJoinGroupBtnListener, and after a successful join it calls onJoinGroupSuccess to hide the
 * button.
 */
package com.tellalor.sing.widget.im

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import com.tellalor.sing.app.im.ui.chat.gatherimage.GroupAvatarViewModel
import com.tellalor.sing.app.im.ui.chat.gatherimage.SynthesizedImageView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.imElem.GroupChatInviteBean
import com.dravivo.common.R

class GroupChatInviteMessageView @JvmOverloads constructor(context:Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyle:Int = 0
):ConstraintLayout(context,attrs,defStyle) {


    /**
     * Child views are nullable because findViewById returns null if the layout lacks an id, and
     * every use goes through ?. so a missing view is skipped.
     */
    private var groupNameTV:TextView?=null
    private var groupIdTV:TextView?=null
    private var groupAvatarIV:SynthesizedImageView?=null
    private var mJoinGroupChatBtn:TextView?=null
    init{
        initView()
    }
    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_group_chat_invite_message_view,this)
        groupNameTV = findViewById(R.id.groupNameTV)
        groupIdTV = findViewById(R.id.groupIdTV)
        groupAvatarIV = findViewById(R.id.groupAvatarIV)
        mJoinGroupChatBtn = findViewById(R.id.joinGroupChatBtn)
    }

    /**
     * The button is hidden when either flag is true. For example, isInGroup=false with isBan=true
     * gives GONE, and both false gives VISIBLE.
     */
    fun updateViews(groupChatInviteBean: GroupChatInviteBean, isInGroup:Boolean, isBan:Boolean = false){
        groupNameTV?.text =AppEnv.getString(R.string.InviteYouJoinGroupChat)
        //头像显示
        val urls = arrayListOf<String>()

        val avatarList = groupChatInviteBean.avatarList
        // A null or empty list falls back to the group's single icon. If its CDN URL resolves to
        // null or empty, the default avatar is used instead, so urls is never empty.
        if(avatarList.isNullOrEmpty()){
            val defaultAvatar = JMPathData.getOssCdnUrl( groupChatInviteBean.icon)
            urls.add(if(defaultAvatar.isNullOrEmpty())JMPathData.getDefaultAvatar() else defaultAvatar!!)
        }else{
            // map is used only for its side effect. Each avatar adds exactly one URL in the same
            // order, so avatars [a, b, c] where b resolves empty give [urlA, default, urlC].
            avatarList.map {
                val icon = JMPathData.getOssCdnUrl(it)
                urls.add(if(icon.isNullOrEmpty())JMPathData.getDefaultAvatar() else icon!!)
            }
        }

        groupAvatarIV?.let {
            // The URLs are copied into an ArrayList<Any> to match setIconUrls, with the group id
            // passed alongside.
            GroupAvatarViewModel.newInstance().setIconUrls(
                it,
                ArrayList<Any>(urls),
                groupChatInviteBean.groupId
            )
        }

        //加入按钮显示
        mJoinGroupChatBtn?.visibility = if(isInGroup||isBan) View.GONE else View.VISIBLE
    }

    /**
     * This changes only visibility. A later updateViews call with isInGroup and isBan both false
     * shows the button again.
     */
    fun onJoinGroupSuccess(){
        mJoinGroupChatBtn?.visibility = View.GONE
    }


    private var mListener:GroupChatInviteMessageViewListener?=null
    fun setGroupChatInviteMessageViewListener(listener:GroupChatInviteMessageViewListener){
        this.mListener = listener
    }
    interface GroupChatInviteMessageViewListener{
        fun onJoinGroupChat(activity:Activity,view:GroupChatInviteMessageView)
    }

    /**
     * The handler goes straight onto the button, so nothing is attached if the button was not
     * found.
     */
    fun setJoinGroupBtnListener(listener:OnClickListener){
        mJoinGroupChatBtn?.setOnClickListener(listener)
    }


}
