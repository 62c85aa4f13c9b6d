/*
 * Renders system messages in the room chat as one of several layouts, chosen by fields of the
 * message's data: HTML notices, rerouted links, a close-friend arrival line, a greeting bubble, an
 * invite prompt, or plain text with a clickable user name. onBindViewHolder picks the layout and
 * fills the views cached by ViewHolder. getClickableHtml and setLinkClickable replace the HTML
 * link spans so that taps go through RouteHelper. parseUriAndNavigate turns a custom URI into a
 * player event or an egg view call. Every bind resets visibility, because the same holder is
 * reused for messages of different kinds.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gift.chat.BaseChatViewFactory
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import app.egg.contract.EggViewProvider
import event.EventBus
import app.log.Logger
import model.GreetClickEvent
import app.model.InviteClickEvent
import player.AddPlayerEvent
import app.service.ServiceLocator
import app.util.LocaleUtils

class SystemMsgViewHolder : ItemViewBinder<JMTalkMessage, SystemMsgViewHolder.ViewHolder>() {
    companion object {
        val ITEM_ID: Int = R.layout.room_chat_blank
    }

    /**
     * Claims only JXMessage items whose type is 1, whatever their other fields.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JXMessage && anyData.type == 1
    }

    /**
     * Two rows are the same item when their localId matches, even if their content changed.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.localId == newItem.localId
    }

    /**
     * The branches are tested in a fixed order: freeFlag 1, freeFlag 6, value 100, freeFlag 3,
     * freeFlag 4, then the rest. A message with freeFlag 3 and value 100 therefore shows the
     * friend line, not the greeting.
     */
    override fun onBindViewHolder(holder: ViewHolder, message: JMTalkMessage, position: Int) {
        var color: Int
        if (message.data != null) {
            // Both containers are reset on every bind because recycled holders keep the state of
            // the last message. The greeting branch flips them back.
            holder.llRootLayout.visibility = View.VISIBLE
            holder.llGreetLayout.visibility = View.GONE
            if (message.data!!.freeFlag == 1) {
                var content: String = message.content
                // Html.fromHtml treats raw newlines as whitespace, so they are turned into <br/>
                // to keep the line breaks.
                content = content.replace("\n", "<br/>")
                val dataSpn: Spanned? = Html.fromHtml(content)
                holder.txtTip.visibility = View.GONE
                holder.txtText.visibility = View.GONE
                holder.imgInvite.visibility = View.GONE
                color = BaseApplication.getApplication().resources.getColor(R.color.room_chat_yellow)
                holder.txtContent.setTextColor(color)
                holder.txtContent.text = dataSpn
                // Without LinkMovementMethod, the link spans produced from the HTML would draw but
                // never receive taps.
                holder.txtContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (message.data!!.freeFlag == 6) {
                color = BaseApplication.getApplication().resources.getColor(R.color.white)
                holder.txtContent.setTextColor(color)
                holder.txtTip.visibility = View.GONE
                holder.txtText.visibility = View.GONE
                holder.imgInvite.visibility = View.GONE
                // freeFlag 6 keeps the anchors but hands each one to getClickableHtml, so a tap
                // routes through RouteHelper.go instead of the URLSpan's own handling.
                holder.txtContent.text = getClickableHtml(Html.fromHtml(message.content))
                holder.txtContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (message.data!!.value == 100) {
                holder.txtTip.visibility = View.GONE
                holder.txtText.visibility = View.GONE
                holder.imgInvite.visibility = View.GONE
                holder.txtContent.setTextColor(BaseApplication.getApplication().resources.getColor(R.color.room_chat_default_color))
                val adminName = message.content
                // isMe becomes true only when the message id equals the logged-in profile id. A
                // missing session or profile leaves it false.
                var isMe: Boolean = false
                val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
                userSession?.let {
                    val profile = it.masterProfile
                    if (profile != null && message.id == profile.id) {
                        isMe = true
                    }
                }
                val text = "你的挚友 " + adminName + (if (isMe) " 在房间里哦" else " 进入房间")
                val builder = SpannableStringBuilder(text)
                // The prefix is five characters including its trailing space, so the span covers
                // just the name. Example: adminName "Ana" gives the span 5 to 8.
                val start: Int = 5
                val end: Int = start + adminName.length
                color = BaseApplication.getApplication().resources.getColor(R.color.room_chat_yellow)
                builder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.txtContent.text = builder
                holder.txtContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (message.data!!.freeFlag == 3) {
                var strGreet: String? = message.content
                if (TextUtils.isEmpty(message.content)) {
                    strGreet = BaseApplication.getApplication()
                        .getString(R.string.room_greeting_default)
                }
                // The width is the text size in pixels times 16, roughly room for 16 glyphs. A
                // 36px text size gives a 576px wide bubble.
                val layoutParams = LinearLayout.LayoutParams(
                    (holder.tvGreet.textSize * 16).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                holder.tvGreet.layoutParams = layoutParams
                holder.tvGreet.text = strGreet
                holder.tvGreet.gravity = Gravity.CENTER
                holder.llRootLayout.visibility = View.GONE
                holder.llGreetLayout.visibility = View.VISIBLE
                holder.llGreetLayout.setBackgroundResource(R.drawable.shape_room_greet_bg)
                // The listener is set again on every bind, so a recycled holder always posts for
                // the current greeting.
                holder.llGreetLayout.setOnClickListener {
                    EventBus.post(GreetClickEvent())
                }

            } else if (message.data!!.freeFlag == 4) { //SHOW_INVITATION_BTN
                holder.txtTip.visibility = View.GONE
                holder.txtText.visibility = View.GONE
                color = BaseApplication.getApplication().resources.getColor(R.color.room_chat_default_color)
                holder.txtContent.setTextColor(color)
                holder.txtContent.text = Html.fromHtml(message.content)
                val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
                var isMe: Boolean = false
                userSession?.let {
                    val profile = it.masterProfile
                    if (profile != null && message.id == profile.id) {
                        isMe = true
                    }
                }
                // The invite button shows only when the logged-in user sent the message. Otherwise
                // it is hidden, which clears any earlier bind that showed it.
                if (isMe) {
                    holder.imgInvite.visibility = View.VISIBLE
                    holder.imgInvite.setOnClickListener {
                        EventBus.post(InviteClickEvent())
                    }
                } else {
                    holder.imgInvite.visibility = View.GONE
                }
            } else {
                holder.txtTip.visibility = View.GONE
                holder.txtText.visibility = View.GONE
                holder.imgInvite.visibility = View.GONE
                // Text direction is forced to right-to-left only when the app language is "ar".
                if (LocaleUtils.getLanguage() == "ar") { // 兼容阿拉伯语
                    holder.txtContent.textDirection = View.TEXT_DIRECTION_RTL
                }
                color = BaseApplication.getApplication().resources.getColor(R.color.white)
                holder.txtContent.setTextColor(color)

                // When data.name is set, the content is shown as plain text with that name made
                // tappable to open the sender's profile. Otherwise the content is parsed as HTML.
                if (!TextUtils.isEmpty(message.data!!.name)) {
                    val ssb: SpannableString = SpannableString(message.content ?: "")
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            val color = BaseApplication.getApplication()
                                .getResources()
                                .getColor(R.color.main_text_color)
                            ds.color = color
                        }

                        override fun onClick(widget: View) {
                            BaseChatViewFactory.showUserProfile(message.id)
                        }
                    }
                    val name: String = message.data!!.name
                    // indexOf marks only the first occurrence. Example: content "Tom joined" with
                    // name "Tom" gives a span from 0 to 3.
                    val start = ssb.indexOf(name)
                    val end = start + name.length
                    // If the name is not in the content, indexOf returns -1 and no span is set.
                    // The text still shows without a link.
                    if (start >= 0 && start < end) {
                        ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    holder.txtContent.text = ssb
                } else {
                    holder.txtContent.text = Html.fromHtml(message.content)
                }
                holder.txtContent.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            holder.llRootLayout.visibility = View.GONE
            holder.llGreetLayout.visibility = View.GONE
        }
    }

    /**
     * Copies the parsed HTML into a mutable builder and swaps every URLSpan in its full range for
     * a custom ClickableSpan. The text and ranges stay the same.
     */
    private fun getClickableHtml(html: Spanned): CharSequence? {
        val spannableStringBuilder = SpannableStringBuilder(html)
        val spans = spannableStringBuilder.getSpans(
            0,
            html.length, URLSpan::class.java
        )
        for (span in spans) {
            setLinkClickable(spannableStringBuilder, span)
        }
        return spannableStringBuilder
    }

    /**
     * Null spans are skipped. The replacement span drops the underline, uses main_text_color, and
     * on tap passes the span's URL to RouteHelper.go.
     */
    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan?) {
        if (urlSpan == null) {
            return
        }
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        // The original flags are reused so the new span grows and shrinks with edits exactly as
        // the URLSpan did.
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        Logger.infoMessage("WOOHOO---start : $start end :$end flags :$flags")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                val color = BaseApplication.getApplication()
                    .getResources()
                    .getColor(R.color.main_text_color)
                ds.color = color
                Logger.infoMessage("WOOHOO---updateDrawState")
            }

            override fun onClick(widget: View) {
                val originUrl: String = urlSpan!!.url
                Logger.infoMessage("WOOHOO---onClick originUrl : $originUrl")
                RouteHelper.go(originUrl)
            }
        }
        // The URLSpan is removed first, so only the new span is left over that range to take the
        // tap.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    private fun parseUriAndNavigate(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            val uri: Uri = Uri.parse(text)
            val host: String? = uri.getHost()
            val schema: String? = uri.getScheme()
            val query = uri.getQuery()
            if ("wh" == schema) {
                if ("player" == host) {
                    val playerId = uri.getQueryParameter("pId")
                    if (playerId != null) {
                        // The digits-only check keeps toLong from throwing on values like "12a".
                        // An empty pId is rejected before it.
                        if (!TextUtils.isEmpty(playerId) && TextUtils.isDigitsOnly(playerId)) {
                            EventBus.post(AddPlayerEvent(playerId.toLong(), true))
                        }
                    }
                } else if ("egg" == host) {
                    val action = uri.getQueryParameter("action")
                    if ("open" == action) {
                        ServiceLocator.getService(EggViewProvider::class.java).showMagicCube()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val root = inflate(parent, ITEM_ID)
        return ViewHolder(root)
    }

    /**
     * Looks up the child views of room_chat_blank once per holder so that binds reuse them.
     */
    class ViewHolder(itemView: View) :
        ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context
        val txtTip: TextView
        val txtText: TextView
        val llRootLayout: LinearLayout = itemView.findViewById(R.id.ll_root_chat_blank_layout)
        val txtContent: TextView = itemView.findViewById(R.id.tv_blank_content)
        val imgInvite: ImageView = itemView.findViewById(R.id.img_blank_invite)
        val llGreetLayout: LinearLayout = itemView.findViewById(R.id.ll_greet_layout)
        val tvGreet: TextView = itemView.findViewById(R.id.tv_greet)

        init {
            txtTip = itemView.findViewById(R.id.tv_blank_tip)
            txtText = itemView.findViewById(R.id.tv_blank_text)

        }
    }

}
