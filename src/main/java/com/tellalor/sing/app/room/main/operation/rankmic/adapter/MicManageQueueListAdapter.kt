/*
 * Binds each JmScenePlayer in the mic queue to a list row through BaseQuickAdapter. Each row shows
 * a rank number, avatar, name, wealth and charm badges, and two management buttons. Which button
 * shows depends on the mic mode read from the room session and on whether the current user is
 * owner or admin. A full bind goes through the two-argument convert, while a MIC_CHAIR_MODE
 * payload recomputes only the two buttons. Clicks are passed to the listener given to
 * setOnJQItemChildClickListener.
 */
package com.tellalor.sing.app.room.main.operation.rankmic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.main.operation.rankmic.OnJQItemChildClickListener
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import pb.nano.JmRoomExt
import app.service.ServiceLocator

class MicManageQueueListAdapter(layoutResId: Int) :
    BaseQuickAdapter<JmRoomExt.JmScenePlayer, BaseViewHolder>(layoutResId) {

    /**
     * Null until a listener is set; the click lambda uses a safe call, so clicks before that are
     * dropped.
     */
    private var mOnJQItemChildClickListener: OnJQItemChildClickListener? = null

    fun setOnJQItemChildClickListener(mOnJQItemChildClickListener: OnJQItemChildClickListener?) {
        this.mOnJQItemChildClickListener = mOnJQItemChildClickListener
    }

    companion object {
        /**
         * Compared against the toString() of the first payload in the three-argument convert.
         */
        const val PL_MIC_CHAIR_MODE = "MIC_CHAIR_MODE"
    }

    override fun convert(holder: BaseViewHolder, player: JmRoomExt.JmScenePlayer) {
        // The rank is one-based: layoutPosition 0 shows "1" and position 3 shows "4".
        holder.setText(R.id.rankIndexTV, "${holder.layoutPosition+1}")
        // hotValue is used here as the mic mode. The value 0 or 1 selects one button below, and
        // any other value hides both.
        val roomMicMode: Int = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.hotValue

        val userNameTV: TextView = holder.getView(R.id.userNameTV)
        val avatarIV: ImageView = holder.getView(R.id.avatarIV)
        val wealthLevelIV: ImageView = holder.getView(R.id.wealthLevelIV)
        val charmLevelIV: ImageView = holder.getView(R.id.charmLevelIV)
        val arrangeTakeMicBtn: ImageView = holder.getView(R.id.arrangeTakeMicBtn)
        val toppingBtn: ImageView = holder.getView(R.id.toppingBtn)

        AvatarLoader.loadCircleAvatarFallback(AppEnv.getContext(), player.icon, avatarIV, false)
        userNameTV.text = player.name
        // Both badges are reset to GONE before the level checks because rows are recycled; without
        // this, a badge from the previous player would stay on a player whose level is 0.
        wealthLevelIV.visibility = View.GONE
        charmLevelIV.visibility = View.GONE
        if (player.wealthLevel > 0) {
            wealthLevelIV.visibility = View.VISIBLE
            GlideLoader.loadImage(wealthLevelIV, JMPathData.getWealthLevel(player.wealthLevel))
        }
        if (player.charmLevel > 0) {
            charmLevelIV.visibility = View.VISIBLE
            GlideLoader.loadImage(charmLevelIV, JMPathData.getCharmLevel(player.charmLevel))
        }
        // mic mode 0 shows the topping button, mode 1 the arrange-take-mic button
        toppingBtn.visibility = if (roomMicMode == 0 && isRoomOwnerOrAdmin() &&
            holder.layoutPosition != 0
        ) View.VISIBLE else View.GONE
        // Unlike the topping button, which is hidden on row 0, this button shows on every row. For
        // example, mode 1 with an admin shows it at position 0 as well.
        arrangeTakeMicBtn.visibility = if (roomMicMode == 1 && isRoomOwnerOrAdmin()) View.VISIBLE else View.GONE

        // layoutPosition is read when the click happens, not at bind time, so the listener gets
        // the row's current position even after items shift.
        val clickListener = View.OnClickListener { view: View ->
            mOnJQItemChildClickListener?.onItemChildClick(view, holder.layoutPosition)
        }

        // All four views share one listener, so the receiver tells them apart by the view it is
        // passed.
        holder.getView<View>(R.id.userInfoContainer).setOnClickListener(clickListener)
        avatarIV.setOnClickListener(clickListener)
        toppingBtn.setOnClickListener(clickListener)
        arrangeTakeMicBtn.setOnClickListener(clickListener)
    }

    override fun convert(holder: BaseViewHolder, player: JmRoomExt.JmScenePlayer, payloads: List<Any>) {
        // An empty payload list means a full rebind, which the else branch handles.
        if (payloads.isNotEmpty()) {
            Logger.infoMessage("WOOHOO_RM---payloads=${payloads}")
            // Only the first payload is checked. Any other key leaves the row unchanged, and the
            // full bind is not run.
            val payload = payloads[0]
            if (PL_MIC_CHAIR_MODE == payload.toString()) {
                val roomMicMode: Int = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().roomBaseInfo.hotValue
                val arrangeTakeMicBtn: ImageView = holder.getView(R.id.arrangeTakeMicBtn)
                val toppingBtn: ImageView = holder.getView(R.id.toppingBtn)
                toppingBtn.visibility = if (roomMicMode == 0 && isRoomOwnerOrAdmin() &&
                    holder.layoutPosition != 0
                ) View.VISIBLE else View.GONE
                arrangeTakeMicBtn.visibility = if (roomMicMode == 1 && isRoomOwnerOrAdmin()) View.VISIBLE else View.GONE
            }
        } else {
            convert(holder, player)
        }
    }

    // role value 20 is the room owner
    private fun isRoomOwnerOrAdmin(): Boolean {
        // Looks up the room session on every call, and a second time when the role check fails.
        // This runs on every bind and every payload bind.
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getSelfInfo().role == 20
                || ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getSelfInfo().isAdmin
    }


}
