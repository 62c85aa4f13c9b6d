/*
 * Builds chat rows announcing that a user entered the room by following, or by being invited by,
 * another user. create inflates the row, and bind formats a localized string holding both names.
 * Each name becomes a tappable span that posts TimedEntry with that user's id, as long as the id
 * is positive. getFollowBuilderByHall builds the same kind of text from a server template instead,
 * filling the percent-delimited placeholders with names and a mode name.
 */
package com.tellalor.sing.app.room.main.talk.factorys

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R

import app.gift.chat.BaseChatViewFactory
import com.tellalor.sing.util.ResourceUtils.getFormattedString
import app.room.TimedEntry
import event.EventBus

/**
 * 跟随进房的factory
 */
class JXFollowEnterFactory : BaseChatViewFactory() {
    /**
     * Inflates the row without attaching it; the holder receives the inflated view.
     */
    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.follow_enter_factory, parent, false)
        return FollowEnterHolder(inflate);
    }

    /**
     * Nested rather than inner, so the holder keeps no reference to the factory.
     */
    class FollowEnterHolder(inflate: View) : JMBaseViewHolder<JMTalkMessage>(inflate) {
        private val mFollowEnter: TextView = inflate.findViewById<TextView>(R.id.tv_follow_enter)

        /**
         * 跟随进房
         */
        private fun getFollowBuilderByHall(bean: JMTalkBean?, id: Long): SpannableStringBuilder {
            // Stays empty when bean is null.
            var builder = SpannableStringBuilder("")
            bean?.let { t ->
                val followMsg: String = t.followMsg
                var temp = followMsg
                // start is found in the raw template, before any placeholder is replaced, and
                // later marks where the entering user's name begins.
                val start = temp.indexOf(PREFIX_ENTER_NAME)
                if (start != -1) {
                    // The placeholder contains no regex metacharacters, so this replaces every
                    // literal occurrence with the name, or with nothing when the name is null.
                    val compile = Regex(PREFIX_ENTER_NAME)
                    val s = compile.replace(temp, t.name ?: "")
                    temp = s
                }

                //跟随昵称
                val start2 = temp.indexOf(PREFIX_FOLLOW_NAME)
                // start2 is searched after the enter-name substitution, so it already counts the
                // inserted name. For example, %enter_name% follows %follow_name% with Amy and Bo
                // gives start 0 and start2 12, so Amy follows Bo gets spans 0 to 3 and 12 to 14.
                if (start2 != -1) {
                    val compile = Regex(PREFIX_FOLLOW_NAME)
                    val s = compile.replace(temp, t.followName ?: "")
                    temp = s
                }

                //模式名称
                val start3 = temp.indexOf(PREFIX_MOD_NAME)
                if (start3 != -1) {
                    // The mode name is substituted but gets no click span.
                    val compile = Regex(PREFIX_MOD_NAME)
                    val s = compile.replace(temp, t.modeName ?: "")
                    temp = s
                }


                builder = SpannableStringBuilder(temp).apply {
                    val nameLength = t.name?.length ?: 0
                    // The enter-name span uses the id passed in, and the follow-name span uses the
                    // bean's followId.
                    if (start != -1) {
                        setClickSpannable(this, id, start, start + nameLength)
                    }


                    if (start2 != -1) {
                        setClickSpannable(
                            this,
                            t.followId,
                            start2,
                            start2 + (t.followName?.length ?: 0)
                        )
                    }
                }
            }

            return builder

        }

        override fun bind(item: JMTalkMessage?) {
            super.bind(item)
            // A missing message id becomes 0, which the id > 0 check in setClickSpannable turns
            // into a span that does nothing on tap.
            val id = item?.id ?: 0L

            item?.data?.let {
                val name: String = it.name
                val followId: Long = it.followId
                val followName: String = it.followName


                val builder: SpannableStringBuilder
                // followType 4 formats Invite_EnterRoom with followName first; every other type
                // formats Follow_EnterRoom with name first.
                if (it.followType == 4) {
                    //邀请进房
                    builder = SpannableStringBuilder(getFormattedString(R.string.Invite_EnterRoom, followName, name))

                } else {
                    //跟随进房
                    builder = SpannableStringBuilder(getFormattedString(R.string.Follow_EnterRoom, name, followName))

                }

                // Each span covers the first occurrence of its name in the formatted text,
                // whatever order the string resource places the names in.
                val indexFrom = builder.indexOf(name)
                val indexTo = indexFrom + name.length

                val indexFrom2 = builder.indexOf(followName)
                val indexTo2 = indexFrom2 + followName.length

                setClickSpannable(builder, id, indexFrom, indexTo)
                setClickSpannable(builder, followId, indexFrom2, indexTo2)

                // Without a LinkMovementMethod the ClickableSpans would draw but would not receive
                // taps.
                mFollowEnter.movementMethod = LinkMovementMethod()
                mFollowEnter.text = builder
            }

        }


        /**
         * Marks the range with a click that posts TimedEntry(id, true) for positive ids only; the
         * exclusive flags keep text inserted at either edge outside the span.
         */
        private fun setClickSpannable(builder: SpannableStringBuilder, id: Long, indexFrom: Int, indexTo: Int) {

            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (id > 0) {
                        EventBus.post(TimedEntry(id, true))
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overrides the default link look, giving no underline and the main text
                    // color.
                    ds.isUnderlineText = false
                    ds.color = BaseApplication.application.resources.getColor(R.color.main_text_color)
                }
            }, indexFrom, indexTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        companion object {
            /**
             * Placeholder tokens that getFollowBuilderByHall searches for in followMsg.
             */
            private const val PREFIX_ENTER_NAME = "%enter_name%"
            private const val PREFIX_FOLLOW_NAME = "%follow_name%"
            private const val PREFIX_MOD_NAME = "%mod_name%"

            private const val STR_BY = "被"
            private const val STR_FIND = "寻着"
            private const val STR_NEW = "小萌新"
        }


    }

    /**
     * Does nothing for this factory.
     */
    override fun destory() {

    }
}
