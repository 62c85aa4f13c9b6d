/*
 * Binds each system notice to a list row. The time, picture, title, content, link text and go-to
 * area are shown only when their fields are non-empty, and the last row gets extra bottom margin.
 */
package com.tellalor.sing.app.im.ui.message.system

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import pb.nano.JmSystemExt.JmSystemMsgNotice

class SysMsgAdapter(data: MutableList<JmSystemMsgNotice>) : BaseQuickAdapter<JmSystemMsgNotice,BaseViewHolder>(R.layout.sys_msg_item,data) {
    override fun convert(holder: BaseViewHolder, item: JmSystemMsgNotice) {
        // sendTime is in seconds, so it is multiplied into milliseconds, and only the hour and
        // minute are shown.
        val name = TimeUtils.millis2String(item.sendTime * 1000L, "HH:mm")
        holder.setText(R.id.tvTime,name)
        // Each optional view is set visible or gone in both branches because row holders are
        // recycled and would otherwise keep the previous item's state.
        if (!TextUtils.isEmpty(item.picture)) {
            GlideLoader.load(holder.getView(R.id.imvPicture), JMPathData.getBigImgUrl(item.picture, 1))
            holder.setVisible(R.id.imvPicture,true)
        } else
            holder.setGone(R.id.imvPicture,true)
        if (!TextUtils.isEmpty(item.msgTitle)) {
            holder.setText(R.id.tvTitle, item.msgTitle)
            holder.setVisible(R.id.tvTitle,true)
        } else
            holder.setGone(R.id.tvTitle,true)
        if (!TextUtils.isEmpty(item.msg)) {
            holder.setText(R.id.tvContent, item.msg)
            holder.setVisible(R.id.tvContent,true)
        } else holder.setGone(R.id.tvContent, true)

        if (!TextUtils.isEmpty(item.linkText)) {
            holder.setText(R.id.tvDesc, item.linkText)
            holder.setVisible(R.id.vLine,true)
            holder.setVisible(R.id.tvDesc,true)
        } else {
            holder.setGone(R.id.vLine, true)
            holder.setGone(R.id.tvDesc, true)
        }

        // This block runs after the linkText block, so vLine's final visibility follows routerUrl
        // alone.
        if (!TextUtils.isEmpty(item.routerUrl)){
            holder.setVisible(R.id.vLine,true)
            holder.setVisible(R.id.llGoto,true)
        }else{
            holder.setGone(R.id.vLine,true)
            holder.setGone(R.id.llGoto,true)
        }
        // extra bottom space below the last item
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The else branch resets recycled holders to 0; with 5 items, only position 4 gets the
        // 20dp margin.
        if (holder.layoutPosition == data.size-1)
            params.bottomMargin = SizeUtils.dp2px(20f)
        else params.bottomMargin = 0
    }
}
