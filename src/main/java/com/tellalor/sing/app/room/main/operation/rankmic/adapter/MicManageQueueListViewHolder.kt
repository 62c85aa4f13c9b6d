/*
 * Binds MicManageQueueBean items into mic-queue rows for a multi-type adapter. The rank comes from
 * the bean's index instead of the row position. dataCouldBind routes only MicManageQueueBean items
 * here, and the nested ViewHolder caches each row's views once per inflation. A full bind fills
 * every view and attaches one click listener that posts a MicQueueItemClickEvent on the EventBus.
 * A partial bind handles two payload keys: MIC_CHAIR_MODE recomputes the management buttons, and
 * PL_UPDATE_INDEX rewrites only the rank text.
 */
package com.tellalor.sing.app.room.main.operation.rankmic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.AvatarLoader
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.home.operation.rankmic.MicManageQueueBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.PayloadKey
import app.init.AppEnv
import event.EventBus
import app.log.Logger
import app.service.ServiceLocator

class MicManageQueueListViewHolder : ItemViewBinder<MicManageQueueBean, MicManageQueueListViewHolder.ViewHolder>() {

    companion object{
        const val TAG = "MicManageQueueListViewHolder"

        /**
         * This payload refreshes only the rank text from data.index and leaves every other view as
         * it is.
         */
        const val PL_UPDATE_INDEX = "PL_UPDATE_INDEX"
        /**
         * This holds the same string as the list adapter's key, so one payload value drives the
         * button refresh in both binders.
         */
        const val PL_MIC_CHAIR_MODE = "MIC_CHAIR_MODE"

        val ITEM_LAYOUT_ID: Int = R.layout.item_mic_manage_current_queue_list
    }


    override fun dataCouldBind(anyData: Any): Boolean = anyData is MicManageQueueBean

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out MicManageQueueBean> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: MicManageQueueBean,
        position: Int
    ) {
        Logger.debug("MicManageQueueListViewHolder", "onBindViewHolder")
        // The rank comes from data.index, not the row position: index 2 shows "3" wherever the row
        // sits.
        holder.rankIndexTV.text = "${data.index+1}"
        // hotValue is read as the mic mode on each bind. The value 0 allows the topping button and
        // 1 the arrange button; other values hide both.
        val roomMicMode: Int = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.hotValue

        AvatarLoader.loadCircleAvatarFallback(AppEnv.getContext(), data.player.icon, holder.avatarIV, false)
        holder.userNameTV.text = data.player.name
        // Both badges are reset to GONE first so that a recycled row cannot keep a badge from an
        // earlier bean whose level was above 0.
        holder.wealthLevelIV.visibility = View.GONE
        holder.charmLevelIV.visibility = View.GONE
        if (data.player.wealthLevel > 0) {
            holder.wealthLevelIV.visibility = View.VISIBLE
            GlideLoader.loadImage(holder.wealthLevelIV, JMPathData.getWealthLevel(data.player.wealthLevel))
        }
        if (data.player.charmLevel > 0) {
            holder.charmLevelIV.visibility = View.VISIBLE
            GlideLoader.loadImage(holder.charmLevelIV, JMPathData.getCharmLevel(data.player.charmLevel))
        }
        // mic mode 0 shows the topping button, mode 1 the arrange-take-mic button
        holder.toppingBtn.visibility = if (roomMicMode == 0 && isRoomOwnerOrAdmin() &&
            holder.layoutPosition != 0
        ) View.VISIBLE else View.GONE
        holder.arrangeTakeMicBtn.visibility = if (roomMicMode == 1 && isRoomOwnerOrAdmin()) View.VISIBLE else View.GONE

        // Only the view id and the click-time layoutPosition reach subscribers through the event,
        // never the bean itself. Subscribers must map the position back to their own list.
        val clickListener = View.OnClickListener { view: View ->
            EventBus.post(MicQueueItemClickEvent(view.id, holder.layoutPosition))
        }

        holder.userInfoContainer.setOnClickListener(clickListener)
        holder.avatarIV.setOnClickListener(clickListener)
        holder.toppingBtn.setOnClickListener(clickListener)
        holder.arrangeTakeMicBtn.setOnClickListener(clickListener)
    }

    override fun onBindViewPayloadHolder(
        holder: ViewHolder,
        data: MicManageQueueBean,
        index: Int,
        payloads: PayloadKey
    ): Boolean {
        Logger.infoMessage("WOOHOO_RM---payloads=${payloads}")
        // When any payload is present, the method returns true and skips the full bind, even if
        // the first payload matches neither key. Only an empty list falls through to the
        // superclass.
        if(!payloads.isEmpty()){
            val payload = payloads.get(0)
            if(PL_MIC_CHAIR_MODE == payload.toString()){
                val roomMicMode: Int = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.hotValue
                val arrangeTakeMicBtn: ImageView = holder.getView(R.id.arrangeTakeMicBtn)
                val toppingBtn: ImageView = holder.getView(R.id.toppingBtn)
                toppingBtn.visibility = if (roomMicMode == 0 && isRoomOwnerOrAdmin() &&
                    holder.getLayoutPosition() != 0
                ) View.VISIBLE else View.GONE
                arrangeTakeMicBtn.visibility = if (roomMicMode == 1 && isRoomOwnerOrAdmin()) View.VISIBLE else View.GONE
            }else if(PL_UPDATE_INDEX == payload){
                holder.rankIndexTV.text = "${data.index+1}"
            }
            return true
        }

        // Empty payloads are passed on to the ItemViewBinder implementation.
        return super.onBindViewPayloadHolder(holder, data, index, payloads)
    }

    // role value 20 is the room owner
    private fun isRoomOwnerOrAdmin(): Boolean {
        // Reads the self info from the room session on every call; the admin flag is read only
        // when the role is not 20.
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getSelfInfo().role == 20
                || ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getSelfInfo().isAdmin
    }

    /**
     * Each view is looked up once per inflated row, and every bind reuses them. The row layout
     * must contain all eight ids, since a missing one puts null into a non-null property and fails
     * construction.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<MicManageQueueBean>(itemView) {
        val rankIndexTV: TextView = itemView.findViewById(R.id.rankIndexTV)
        val userNameTV: TextView = itemView.findViewById(R.id.userNameTV)
        val avatarIV: ImageView = itemView.findViewById(R.id.avatarIV)
        val wealthLevelIV: ImageView = itemView.findViewById(R.id.wealthLevelIV)
        val charmLevelIV: ImageView = itemView.findViewById(R.id.charmLevelIV)
        val arrangeTakeMicBtn: ImageView = itemView.findViewById(R.id.arrangeTakeMicBtn)
        val toppingBtn: ImageView = itemView.findViewById(R.id.toppingBtn)
        val userInfoContainer : ConstraintLayout = itemView.findViewById(R.id.userInfoContainer)

    }
}
