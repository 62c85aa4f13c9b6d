/*
 * Binds each online-user row and opens a call dialog for that user. For each item, convert loads
 * the circular avatar from the player's header icon path, with a default round head, and sets the
 * nickname. It shows the voice-call button only while hadGreet is false. A tap on the button
 * builds a fresh OneVOneOnlineUserCallDialog and shows it on the activity's support fragment
 * manager.
 */
package com.tellalor.sing.app.im.ui.chat

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.im.bean.OneVOneOnlineUserBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ktutils.getMSupportFragmentManager
import com.dravivo.common.R

class OneVOneOnlineUserAdapter(
    layoutResId: Int, val activity: Activity
    )
    : BaseQuickAdapter<OneVOneOnlineUserBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: OneVOneOnlineUserBean) {
        GlideLoader.loadCircleAvatar(holder.getView(R.id.avatar),
            JMPathData.getHeadImgUrl(item.player.headerIcon),
            R.mipmap.skin_ic_default_round_dark_head)

        holder.setText(R.id.nickNameTV,item.player.nickName)

        val callBtnIV:Int = R.id.callBtnIV
        val hadGreet = item.player.hadGreet
        // Visibility is set on every bind, not only when hiding, because recycled holders keep the
        // previous row's state.
        holder.getView<ImageView>(callBtnIV).setVisibility(if(hadGreet) View.GONE else View.VISIBLE)
        holder.setImageResource(callBtnIV, R.mipmap.ic_1v1_online_voice_call)

        holder.getView<ImageView>(callBtnIV).setOnClickListener {

             // player and callStyle must be set before show, because the dialog reads both in
             // initViewAndData to query call settings. callStyle 1 equals CALL_TYPE_INVITE, so the
             // query targets this player. No arguments bundle is set here, so the dialog's
             // enable-flag block is skipped.
             val dialog: OneVOneOnlineUserCallDialog = OneVOneOnlineUserCallDialog()
               dialog.player = BizHelper.UserBean(item.player.playerId,item.player.nickName,item.player.headerIcon,ArrayList())
               dialog.callStyle = 1
               dialog.show(activity.getMSupportFragmentManager(), "OneVOneOnlineUserCallDialog")

        }
    }



}
