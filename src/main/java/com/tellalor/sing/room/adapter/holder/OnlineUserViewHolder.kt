/*
 * Caches the views of one user row: avatar and guest icon, name, level, gender, VIP, guild and
 * owner badges, a new label, union info and a privilege head view. Each view is looked up by id
 * once, when the holder is built.
 */
package com.tellalor.sing.room.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.login.R
import com.tellalor.sing.widget.UnionInfoView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView

class OnlineUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every property has a non-null type, so an id missing from the inflated layout throws when
     * the holder is created, not during binding.
     */
    var guestIcon: ImageView = itemView.findViewById(R.id.guest_icon)
    var ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
    var wealthLevelIV: ImageView = itemView.findViewById(R.id.wealthLevelIV)
    var charmLevelIV: ImageView = itemView.findViewById(R.id.charmLevelIV)
    var tvName: TextView = itemView.findViewById(R.id.tvName)
    var ivRoomOwnerTag: ImageView = itemView.findViewById(R.id.ivRoomOwnerTag)
    var vipIcon: ImageView = itemView.findViewById(R.id.vip_icon)
    var subGuildIcon: ImageView = itemView.findViewById(R.id.subGuildIcon)
    var genderIV: ImageView = itemView.findViewById(R.id.genderIV)
    var newLabelTV: TextView = itemView.findViewById(R.id.tv_new_label)
    /**
     * These two custom widget types let callers use the widgets' own methods without casting.
     */
    var unionInfoView: UnionInfoView = itemView.findViewById(R.id.unionInfoView)
    var privilegeHeadView: PrivilegeHeadView =
        itemView.findViewById(R.id.privilegeHeadView)

}
