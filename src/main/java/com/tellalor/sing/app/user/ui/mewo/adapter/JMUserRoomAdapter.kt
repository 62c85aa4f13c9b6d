/*
 * Shows one room card for a user profile. The card has a title that depends on whether the profile
 * is the signed-in user, plus the room name, an id line and an online count. Tapping the card
 * enters the room through the RoomNavigator service. setData stores the profile and triggers a
 * rebind, and nothing is filled before it is called. Each bind reads the current session through
 * selfId, so the title follows whoever is signed in at that moment.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import app.account.IUserProfile
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.vlayout.LayoutHelper
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import java.util.Locale

class JMUserRoomAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, viewType: Int, count: Long) :
    JMBaseDelegateAdapter<String>(context, layoutHelper, layoutId, viewType, count) {

    private var mUserBean: IUserProfile? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
        return UserDataHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder
        holder = holder as UserDataHolder
        // Without a profile, binding returns early and the card keeps its layout defaults.
        val userBean = mUserBean ?: return
        userBean.apply {
            // selfId falls back to 0 with no session. A profile whose id is 0 would then get the
            // "my room" title.
            if (userBean.getId() == selfId) {
                holder.tvTitle.text = AppEnv.getString(R.string.my_room)
            } else {
                holder.tvTitle.text = AppEnv.getString(R.string.his_or_her_room)
            }
            // getRoomName and getOnlinePlayer are called on userBean, through the apply receiver.
            holder.tvRoomName.text = getRoomName()
            // The id line formats the user's own id. Locale.ENGLISH keeps the digits Western, so
            // id 12345 prints as "12345" under any device locale.
            holder.tvRoomId.text = String.format(
                Locale.ENGLISH,
                AppEnv.getString(R.string.room_id),
                userBean.getId()
            )
            holder.tvRoomUserCount.text = String.format(
                Locale.ENGLISH,
                holder.tvRoomUserCount.context.getString(R.string.room_online_user),
                getOnlinePlayer()
            )
            //跳转房间
            holder.rlRoom.setOnClickListener { v: View? ->
                if (userBean.getId() > 0) {
                    // Only positive ids start a room jump. The listener is replaced on every bind
                    // and captures the profile current at that bind.
                    Logger.warnMessage("========ENTER_ROOM========从个人主页进房,调RoomModuleService#_jumpRoom()")
                    ServiceLocator.getService(RoomNavigator::class.java).jumpRoom(userBean.getId())
                }
            }
        }
    }

    /**
     * Always one card, independent of the count given to the base adapter.
     */
    override fun getItemCount(): Int {
        return 1
    }

    fun setData(userBean: IUserProfile) {
        mUserBean = userBean
        notifyDataSetChanged()
    }

    /**
     * Recomputed on each read from the user service session. It yields 0 when there is no session
     * or no master profile.
     */
    private val selfId: Long
        private get() {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            return userSession?.getMasterProfile()?.getId() ?: 0L
        }

    /**
     * These lateinit fields are filled by JMUserRoomAdapter$UserDataHolder_ViewBinding. Reading
     * one before binding throws UninitializedPropertyAccessException.
     */
    inner class UserDataHolder(itemView: View) : BaseViewHolder2(itemView) {
        @BindView(R.id.rl_room)
        lateinit var rlRoom: RelativeLayout

        @BindView(R.id.iv_room_icon)
        lateinit var ivRoomIcon: ImageView

        @BindView(R.id.tv_room_name)
        lateinit var tvRoomName: TextView

        @BindView(R.id.tv_room_id)
        lateinit var tvRoomId: TextView

        @BindView(R.id.tv_room_online)
        lateinit var tvRoomUserCount: TextView

        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView

    }

}
