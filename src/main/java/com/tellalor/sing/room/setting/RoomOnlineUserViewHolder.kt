/*
 * Holds the avatar, name, button and time views of one online-user row, looked up by id once when
 * the holder is created, not on every bind.
 */
package com.tellalor.sing.room.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.login.R

class RoomOnlineUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
    var tvName: TextView = itemView.findViewById(R.id.tvName)
    var settingBtn: TextView = itemView.findViewById(R.id.setting_btn)
    var settingTime: TextView = itemView.findViewById(R.id.setting_time)

}
