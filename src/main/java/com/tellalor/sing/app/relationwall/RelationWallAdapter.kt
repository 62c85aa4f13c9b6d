/*
 * Binds each relation entry to a row showing its position, two names and avatars, level, remaining
 * time and a relation image. Each pair is oriented around curUserId so that the viewed player
 * appears on side 1. The relation image comes from a room config that is looked up once and
 * matched by the entry's type.
 */
package com.tellalor.sing.app.relationwall

import android.widget.ImageView
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.TimeFormatUtils
import com.dravivo.common.R
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt

class RelationWallAdapter(userList: List<JmCommonExt.UserPPRel>) :
    BaseQuickAdapter<JmCommonExt.UserPPRel, BaseViewHolder>(
        R.layout.relation_wall_item, userList.toMutableList()
    ) {
    var curUserId: Long? = null
    /**
     * Fetched from the service on the first bind and cached afterwards. It may be null, and then
     * every row gets a null picture path.
     */
    private val conf: JmRoomExt.GetRoomPPConfRes? by lazy {
        ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomBasicMgr.roomPPConfRes
    }

    override fun convert(holder: BaseViewHolder, item: JmCommonExt.UserPPRel) {
        // layoutPosition is zero-based, so the first row shows "1".
        holder.setText(R.id.tvIndex, (holder.layoutPosition + 1).toString())
        val ownerId = item.playerId
        // A null curUserId or a different owner swaps the sides. For example, with curUserId 5, an
        // entry whose player is 7 and target is 5 puts the target (5) on side 1.
        if (curUserId != null && ownerId == curUserId) {
            holder.setText(R.id.tvName1, item.playerName)
            GlideLoader.loadCircleAvatar(
                holder.getView<ImageView>(R.id.imvUser1),
                JMPathData.getHeadImgUrl(item.playerIcon)
            )
            holder.setText(R.id.tvName2, item.targetName)
            GlideLoader.loadCircleAvatar(
                holder.getView<ImageView>(R.id.imvUser2),
                JMPathData.getHeadImgUrl(item.targetIcon)
            )
        } else {
            holder.setText(R.id.tvName2, item.playerName)
            GlideLoader.loadCircleAvatar(
                holder.getView<ImageView>(R.id.imvUser2),
                JMPathData.getHeadImgUrl(item.playerIcon)
            )
            holder.setText(R.id.tvName1, item.targetName)
            GlideLoader.loadCircleAvatar(
                holder.getView<ImageView>(R.id.imvUser1),
                JMPathData.getHeadImgUrl(item.targetIcon)
            )
        }
        holder.setText(R.id.tvLevel, "Lv" + item.level)
        holder.setText(R.id.tvDuration, TimeFormatUtils.formatRemainingTime(item.validTime))
        // Takes the first configured relation whose relId equals ppType. If nothing matches,
        // relPict is null.
        val relation = conf?.conf?.rels?.firstOrNull { item.ppType == it.relId }
        GlideLoader.load(holder.getView<ImageView>(R.id.imvRelation), JMPathData.getOssCdnAlphaUrl(relation?.relPict))
    }
}
