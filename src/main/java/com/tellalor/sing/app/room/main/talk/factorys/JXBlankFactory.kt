/*
 * Inflates one chat row and binds a room talk message to it, picking a look from the message
 * data's freeFlag and value. The possible looks are an HTML notice, HTML whose links route inside
 * the app, a highlighted friend-entered line, a tappable greeting card, an HTML line with an
 * invite button, or plain text with a tappable name. bind resets shared views before branching,
 * because rows are recycled and one branch hides the main layout. getClickableHtml and
 * setLinkClickable turn URL spans into spans that navigate through RouteHelper.
 * parseUriAndNavigate separately handles wh URIs for player and egg hosts.
 */
package com.tellalor.sing.app.room.main.talk.factorys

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import model.GreetClickEvent
import app.model.InviteClickEvent

import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

import app.egg.contract.EggViewProvider
import app.gift.chat.BaseChatViewFactory
import app.log.Logger
import app.room.TimedEntry
import app.service.ServiceLocator
import event.EventBus

/**
 * Supplies the view holder for blank-type chat rows; the link helpers live at factory level so the
 * inner holder can call them.
 */
class JXBlankFactory : BaseChatViewFactory() {
    /**
     * Inflates with attachToRoot false, leaving attachment to the RecyclerView that owns parent.
     */
    override fun create(parent: ViewGroup): BlankViewHolder {
        return BlankViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.room_chat_blank,
                parent,
                false
            )
        )
    }

    inner class BlankViewHolder internal constructor(itemView: View) :
        JMBaseViewHolder<JMTalkMessage>(itemView) {
        /**
         * Views are looked up once per holder and reused across every bind of a recycled row.
         */
        var llRootLayout: LinearLayout = itemView.findViewById(R.id.ll_root_chat_blank_layout)
        var txtContent: TextView = itemView.findViewById(R.id.tv_blank_content)
        var txtTip: TextView = itemView.findViewById(R.id.tv_blank_tip)
        var txtText: TextView = itemView.findViewById(R.id.tv_blank_text)
        var imgInvite: ImageView = itemView.findViewById(R.id.img_blank_invite)
        var llGreetLayout: LinearLayout = itemView.findViewById(R.id.ll_greet_layout)
        private val tvGreet: TextView = itemView.findViewById(R.id.tv_greet)

        /**
         * Branches are tested in the order freeFlag 1, freeFlag 6, value 100, freeFlag 3, freeFlag
         * 4. A message whose value is 100 therefore gets the friend-entered text even if its
         * freeFlag is 3 or 4, and anything unmatched falls to the plain-text branch.
         */
        override fun bind(item: JMTalkMessage?) {
            super.bind(item)
            // A null message, or one without data, returns before any view is changed.
            item ?: return
            val talkBean = item.data ?: return
            // Reset first because the greeting branch hides the root layout and shows the greet
            // layout; a recycled holder would otherwise keep that state.
            llRootLayout.visibility = View.VISIBLE
            llGreetLayout.visibility = View.GONE
            if (talkBean.freeFlag == 1) {
                var ms = item.content
                // Html.fromHtml treats a newline as ordinary whitespace, so line breaks are turned
                // into br tags to survive parsing.
                ms = ms.replace("\n", "<br/>")
                val c: Spanned = Html.fromHtml(ms)
                txtTip.visibility = View.GONE
                txtText.visibility = View.GONE
                imgInvite.visibility = View.GONE
                txtContent.setTextColor(
                    BaseApplication.application.resources.getColor(
                        R.color.room_chat_yellow
                    )
                )
                txtContent.text = c
                // Needed for the link spans produced by the HTML to respond to taps.
                txtContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (talkBean.freeFlag == 6) {
                txtContent.setTextColor(
                    BaseApplication.application.resources.getColor(
                        R.color.white
                    )
                )
                txtTip.visibility = View.GONE
                txtText.visibility = View.GONE
                imgInvite.visibility = View.GONE
                // URL spans from the HTML are swapped for in-app routing spans before display.
                txtContent.text = getClickableHtml(Html.fromHtml(item.content))
                txtContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (talkBean.value == 100) {
                txtTip.visibility = View.GONE
                txtText.visibility = View.GONE
                imgInvite.visibility = View.GONE
                // In this branch the message content is used as the friend's name, not as the full
                // text.
                val name = item.content
                var contentBuilder: String?
                val info = ServiceLocator.getService(IJMUserService::class.java)
                    .userSession

                // showM becomes true only when a session exists, has a master profile, and that
                // profile id equals the message id; it selects the 在房间里哦 suffix instead of 进入房间.
                var showM = false
                if (null != info) {
                    val userBean = info.masterProfile
                    showM = userBean?.let { item.id == userBean.id } ?: false
                }

                contentBuilder =
                    "你的挚友 $name${(if (showM) " 在房间里哦" else " 进入房间")}"

                val stringBuilder = SpannableStringBuilder(
                    contentBuilder
                )
                val nameColor = ForegroundColorSpan(
                    BaseApplication.application.resources.getColor(R.color.room_chat_yellow)
                )
                // The prefix 你的挚友 plus its space is five characters, so the name starts at index
                // 5; for the name Ann the colored span runs from 5 to 8.
                stringBuilder.setSpan(nameColor, 5, 5 + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                txtContent.text = stringBuilder
                txtContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (talkBean.freeFlag == 3) {
                var str = item.content
                if (TextUtils.isEmpty(str)) {
                    str = BaseApplication.application.getString(R.string.room_greeting_default)
                }
                // Card width scales with the font: at a 40px text size it is 640px, about sixteen
                // glyphs wide.
                val width = (tvGreet.getTextSize() * 16).toInt()
                val lp = LinearLayout.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.CENTER
                tvGreet.setLayoutParams(lp)
                tvGreet.setText(str)
                tvGreet.setGravity(Gravity.CENTER)
                // The regular row is hidden and the greet layout is shown instead; a tap anywhere
                // on it posts GreetClickEvent.
                llRootLayout.setVisibility(View.GONE)
                llGreetLayout.setVisibility(View.VISIBLE)
                llGreetLayout.setBackgroundResource(R.drawable.shape_room_greet_bg)
                llGreetLayout.setOnClickListener { EventBus.post(GreetClickEvent()) }
            } else if (talkBean.freeFlag == 4) {
                txtTip.visibility = View.GONE
                txtText.visibility = View.GONE
                txtContent.setTextColor(
                    BaseApplication.application.resources.getColor(
                        R.color.room_chat_default_color
                    )
                )
                txtContent.text =
                    Html.fromHtml(item.content)
                // The invite icon appears, with a listener posting InviteClickEvent, only when the
                // session's master profile id equals the message id; a missing session or profile
                // hides it.
                val info = ServiceLocator.getService(IJMUserService::class.java)
                    .userSession
                val userBean = info?.masterProfile
                val showM = info != null && userBean != null && item.id == userBean.id
                if (showM) {
                    imgInvite.visibility = View.VISIBLE
                    imgInvite.setOnClickListener { EventBus.post(InviteClickEvent()) }
                } else {
                    imgInvite.visibility = View.GONE
                }
            } else {
                txtTip.visibility = View.GONE
                txtText.visibility = View.GONE
                imgInvite.visibility = View.GONE
                txtContent.setTextColor(
                    BaseApplication.application.resources.getColor(
                        R.color.room_chat_default_color
                    )
                )

                var content = item.content ?: ""

                val span = SpannableString(content)
                // A name span is only attempted when the data carries a non-empty name.
                if (!TextUtils.isEmpty(item.data.name)) {
                    val clickSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.setUnderlineText(false);
                            ds.color = BaseApplication.application.resources.getColor(R.color.main_text_color)
                        }

                        override fun onClick(widget: View) {
                            // Opens the profile for the message's id, not for any id taken from
                            // the name text.
                            showUserProfile(item.id)
                        }
                    }
                    // The span covers the first occurrence of the name. indexOf gives -1 when it
                    // is absent, and the range check then skips the span. For the content Bob
                    // joined and the name Bob, the span runs from 0 to 3.
                    val startIdx = content.indexOf(item.data.name)
                    val endIndex = startIdx + item.data.name.length
                    val isIdleIndex = startIdx in 0 until endIndex
                    if (isIdleIndex) {
                        span.setSpan(clickSpan, startIdx, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                txtContent.text = span
                txtContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }

    /**
     * Copies the parsed HTML into a mutable builder and converts every URLSpan in it; getSpans
     * returns an array, so removing spans inside the loop does not disturb the iteration.
     */
    private fun getClickableHtml(spanned: Spanned): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val urls = spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)

        urls.forEach {
            setLinkClickable(spannableStringBuilder, it)
        }

        return spannableStringBuilder
    }

    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?
    ) {
        // A null span is ignored.
        urlSpan?: return
        // Start, end and flags are read before removal so the replacement sits on exactly the same
        // text range with the same span behaviour.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)

        Logger.infoMessage("WOOHOO---start : $start end :$end flags :$flags")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                //current code gets the original url from its parent
                val originUrl = urlSpan.url
                Logger.infoMessage("WOOHOO---onClick originUrl : $originUrl")
                // Navigation goes through RouteHelper with the captured span's url instead of the
                // URLSpan's own click, which would start a view intent.
                RouteHelper.go(originUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //without this the link would be underlined
                ds.isUnderlineText = false

                Logger.infoMessage("WOOHOO---updateDrawState")
            }
        }
        // Removing the URLSpan keeps its default click from firing alongside the new span.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    /**
     * 解析内部的uri
     */
    private fun parseUriAndNavigate(url: String) {

        // An empty url is ignored.
        if (TextUtils.isEmpty(url)) return

        Uri.parse(url).apply {
            val schema = scheme
            val host = host
            val data = query
            //【wh://player?pId=】个人详情页：player
            //【wh://egg?action=open】打开轻游戏： egg
            if (schema == "wh") {
                if (host == "player") {
                    //个人详情页
                    val pId = getQueryParameter("pId")

                    // pId must be present and all digits so that toLong below does not fail on
                    // letters; otherwise nothing is posted.
                    if (pId.isNullOrEmpty() || TextUtils.isEmpty(pId) || !TextUtils.isDigitsOnly(pId)) {
                        return
                    }

                    // Posts the same TimedEntry event, with the player id and true, that the
                    // follow-enter rows post for a tapped name.
                    EventBus.post(TimedEntry(pId.toLong(),true))
                } else if(host == "egg"){
                    val action = getQueryParameter("action")
                    // Only action=open shows the cube; other actions are ignored.
                    if( "open" == action){
                        ServiceLocator.getService(EggViewProvider::class.java)
                            .showMagicCube()
                    }
                }
            }
        }
    }


    /**
     * Does nothing for this factory.
     */
    override fun destory() {

    }


}
