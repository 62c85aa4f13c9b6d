/*
 * Renders a type 25 chat message as one TextView whose content gets up to two clickable name
 * spans. onBindViewHolder finds the sender name's first occurrence and the follow name's last
 * occurrence in content. For each name it finds, setClickSpand attaches a span that posts a
 * TimedEntry with that span's id on EventBus when tapped, but only if the id is positive.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import app.room.TimedEntry
import event.EventBus

class RedEnvelopoViewHolder : ItemViewBinder<JMTalkMessage, RedEnvelopoViewHolder.ViewHolder>() {
    companion object {
        val ITEM_ID = R.layout.red_envelope_factory
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context = itemView.context
        val mFollowEnter = itemView.findViewById<TextView>(R.id.tv_follow_enter)
    }

    /**
     * Accepts only JXMessage instances whose type is exactly 25.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JXMessage && anyData.type == 25
    }

    /**
     * Identity rests on localId alone, so two messages sharing a localId count as the same row
     * even if their content differs.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.localId == newItem.localId
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JMTalkMessage, position: Int) {
        val uid: Long = item.id
        val data: JMTalkBean = item.data
        val name = data.name
        val followName = data.followName
        val followId = data.followId
        // A null or empty name gets length 0 here and index -1 below, so no span is added for it.
        val nameLen = if (TextUtils.isEmpty(name)) 0 else name.length
        val followNameLen = if (TextUtils.isEmpty(followName)) 0 else followName.length
        val content: String = item.content
        val spanContent = SpannableStringBuilder(content)
        // indexOf takes the first match, e.g. content "Ann followed Bob" with name "Ann" gives a
        // span over 0..3.
        val nameSt = if (TextUtils.isEmpty(name)) -1 else content.indexOf(name)
        if (nameSt >= 0) {
            setClickSpand(spanContent, uid, nameSt, nameSt + nameLen)
        }
        // lastIndexOf keeps the two spans apart when both names are equal: "Ann followed Ann"
        // gives a name span over 0..3 and a follow span over 13..16.
        val followSt = if (TextUtils.isEmpty(followName)) -1 else content.lastIndexOf(followName)
        if (followSt >= 0) {
            setClickSpand(spanContent, followId, followSt, followSt + followNameLen)
        }
        // Without a LinkMovementMethod the ClickableSpans would not receive taps.
        holder.mFollowEnter.movementMethod = LinkMovementMethod()
        holder.mFollowEnter.text = spanContent
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_ID))
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. Taps with uid
     * zero or below do nothing. The drawn name has no underline and uses main_text_color.
     */
    private fun setClickSpand(spanContent: SpannableStringBuilder, uid: Long, start: Int, end: Int) {
        spanContent.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (uid > 0) {
                    EventBus.post(TimedEntry(uid, true))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = BaseApplication.getApplication().resources.getColor(R.color.main_text_color)
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
