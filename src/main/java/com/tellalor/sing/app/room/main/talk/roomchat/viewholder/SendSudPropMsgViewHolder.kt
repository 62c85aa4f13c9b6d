/*
 * Renders a type 31 chat message about props given in a game. The MonopolyGiftTips format is
 * filled with the sender, the joined receiver names, the prop name and the count. The sender's
 * name is made clickable, and the first ICON_PLACEHOLDER token is later overlaid with the prop's
 * icon, loaded asynchronously. The view's tag holds the bound message, so the load callback
 * applies its text only if the row still shows that same message.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.init.AppEnv
import app.room.TimedEntry
import app.text.span.CenteredDrawableSpan
import app.util.BitmapUtil
import app.util.LocaleUtils
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.util.DensityUtils
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import event.EventBus
import java.util.regex.Pattern
import pb.nano.JmRoomExt

class SendSudPropMsgViewHolder :
        ItemViewBinder<JMTalkMessage, SendSudPropMsgViewHolder.ViewHolder>() {

    companion object {
        val ITEM_ID = R.layout.room_chat_send_sud_prop
        /**
         * Compiled as a regex below; it has no special characters, so it matches literally.
         */
        const val ICON_PLACEHOLDER = "ICON_PLACEHOLDER"
    }

    private var mMarginEnd: Int = DensityUtil.dp2px(5f)
    private var mMarginTop: Int = DensityUtil.dp2px(2f)

    /**
     * When all is set, returns the localized AllPlayers string. Otherwise it joins receiveName
     * with commas and no spaces, e.g. ["A","B"] gives "A,B", and an empty list gives "".
     */
    private fun getReceiverName(giftEvent: JmRoomExt.BroadcastSudGameEvent.SudGameReceivePropInfo): String {
        if (giftEvent.all) {
            return AppEnv.getString(R.string.AllPlayers)
        }
        val builder = StringBuilder("")
        for (oneName in giftEvent.receiveName) {
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(oneName)
        }
        return builder.toString()
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {

        val context = itemView.context
        val messageContentTV: TextView = itemView.findViewById(R.id.tv_message_content)
    }


    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JXMessage && anyData.type == 31
    }

    /**
     * Both id and localId must match for two messages to be the same item.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return (oldItem.id == newItem.id && oldItem.localId == newItem.localId)
    }

    override fun onBindViewHolder(holder: ViewHolder, message: JMTalkMessage, position: Int) {
        // Set before any async work, because the icon callback compares this tag by reference
        // against its captured message.
        holder.messageContentTV.tag = message
        // If data or receiveProp is null, only the tag is updated and the text is left as it was.
        if (message.data != null && message.data.receiveProp != null) {
            val receiveProp = message.data.receiveProp
            val gameProp = message.data.gameProp
            val content = AppEnv.getFormattedString(
                    R.string.MonopolyGiftTips,
                    receiveProp.fromName,
                    getReceiverName(receiveProp),
                    gameProp.name,
                    receiveProp.count.toString()
            )

            val pattern = Pattern.compile(ICON_PLACEHOLDER)
            val matcher = pattern.matcher(content)
            val spannableString = SpannableStringBuilder(content)

            // Under the "ar" language the last occurrence of fromName is used; every other
            // language uses the first.
            val fromNameStart =
                    if (LocaleUtils.getLanguage() == "ar") content.lastIndexOf(receiveProp.fromName) else content.indexOf(
                            receiveProp.fromName
                    )

            // Tapping the sender name posts a TimedEntry with fromUid, but only when that uid is
            // positive. The name is drawn without an underline in c_ffde9a.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val uid = receiveProp.fromUid
                    if (uid > 0) {
                        EventBus.post(TimedEntry(uid, true))
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = AppEnv.getColor(R.color.c_ffde9a)
                }

            }, fromNameStart, fromNameStart + receiveProp.fromName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Only the first placeholder gets the icon; the text is assigned now and again with
            // the icon once the bitmap arrives.
            holder.messageContentTV.text = spannableString
            holder.messageContentTV.movementMethod = LinkMovementMethod.getInstance()
            if (matcher.find()) { // 替换第一个符合正则的数据
                // The icon path is resolved through getOssCdnUrl, and the loaded bitmap is scaled
                // to 15dp by 15dp.
                GlideLoader.loadBitmap(
                        JMPathData.getOssCdnUrl(gameProp.icon)
                ) { resource ->
                    val scaledBitmap = BitmapUtil.scaleBitmap(resource, DensityUtils.dp2px(15f), DensityUtils.dp2px(15f))
                    // The span goes on the builder already shown, covering the placeholder range
                    // found by matcher.find(). The text is then reassigned so the view picks up
                    // the change.
                    spannableString.setSpan(
                            CenteredDrawableSpan(
                                    holder.context,
                                    scaledBitmap
                            ),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Posting runs the update through the view's message queue. The identity check
                    // skips it if the holder has since been rebound to a different message.
                    holder.messageContentTV.post {
                        if (holder.messageContentTV.tag === message) try {
                            holder.messageContentTV?.text = spannableString
                            holder.messageContentTV?.movementMethod = LinkMovementMethod.getInstance()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates ITEM_ID into a new ViewHolder, which looks up tv_message_content once.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_ID))

    }
}
