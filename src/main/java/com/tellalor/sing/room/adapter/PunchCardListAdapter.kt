/*
 * Binds one room check-in record to a list row. The row shows the player's avatar and nickname, or
 * a fixed mystery identity for anonymous records, then the consecutive-day count, today's check-in
 * state and an optional medal. Both branches of each condition set the view, so a reused row never
 * keeps the previous item's values.
 */
package com.tellalor.sing.room.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.init.AppEnv

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.main.talk.roomchat.widget.PunchCardMedalView
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData

import pb.nano.JmRoomExt

class PunchCardListAdapter : BaseQuickAdapter<JmRoomExt.RoomCheckinItem, BaseViewHolder>(R.layout.item_punch_card_list) {

    @SuppressLint("StringFormatInvalid")
    override fun convert(holder: BaseViewHolder, item: JmRoomExt.RoomCheckinItem) {
        val avatar = holder.getView<AppCompatImageView>(R.id.avatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        val tvState = holder.getView<TextView>(R.id.tvState)
        val medal = holder.getView<PunchCardMedalView>(R.id.medal)
        // Anonymous records ignore playerIcon and playerNickname and take the mystery image, text
        // and colour instead.
        if(item.isAnon) {
            GlideLoader.loadCircleAvatar(avatar, R.mipmap.ic_mystery)
            tvName.text = AppEnv.getString(R.string.Mystery)
            tvName.setTextColor(AppEnv.getColor(R.color.c_mystery))
        } else {
            GlideLoader.loadCircleAvatar(avatar, JMPathData.getHeadImgUrl(item.playerIcon), R.mipmap.skin_ic_default_round_dark_head)
            tvName.text = item.playerNickname
            tvName.setTextColor(AppEnv.getColor(R.color.color_333333))
        }

        // The same day count feeds both the description text and the medal label.
        val days = item.checkinDays
        // 连续签到n天
        tvDesc.text = Html.fromHtml(
            context.getString(
                R.string.ConsecutiveCheckInDays,
                days.toString()
            )
        )

        if (item.hasCheckinToday) {
            tvState.text = context.getString(R.string.TodayChecked)
            // isSelected is true only when the player has checked in today, so selected-state
            // resources can style the two cases apart.
            tvState.isSelected = true
        } else {
            tvState.text = context.getString(R.string.TodayNoCheck)
            tvState.isSelected = false
        }

        val medalName = item.medal
        // A null medal hides the view with gone, so it takes no space in the row.
        if (medalName != null) {
            medal.setMedal(medalName, days.toString())
            medal.visable()
        } else {
            medal.gone()
        }

    }
}
