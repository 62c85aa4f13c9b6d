/*
 * Turns custom IM elements whose desc is "7", "8" or "10" into community invite, share and
 * group-share chat messages, and passes every other desc to the parent parser. parseToAll decodes
 * the element's UTF-8 JSON into one of two beans and sets the type. getSummary and showMessage
 * then read the bean matching the same desc, so they return an empty summary or an unclickable
 * empty text until parseToAll has filled it. showMessage draws a text bubble with an appended
 * click label and a routing listener. Received invites also get an image under the bubble that
 * opens or joins the group, and its offset is cached in ChatCache across messages.
 */
package com.tellalor.sing.app.im.model

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renvovia.app.BaseApplication
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.service.im.bean.JMChatAdapterViewHolder
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.imElem.JMShareCommunityBean
import com.dravivo.common.R

import com.tellalor.sing.util.DensityUtils
import app.service.ServiceLocator
import router.Router

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import cache.ChatCache

class JXCommunityMessage(message: IMMessage) :
    JMCustomMessage(message) {

    /**
     * Holds the payload for both desc "7" and "10"; it stays null when the JSON is malformed, so
     * those messages show no text.
     */
    private var shareCommunityInviteBean: JMShareCommunityBean? = null
    private var shareCommunityShareBean: JMShareCommunityBean? = null

    // desc codes: "7" community invite, "8" community share, "10" community group share
    override fun parseToAll(elem: IMCustomElement) {
        // The payload is decoded before the desc is checked, so this also runs for codes handed to
        // super.parseToAll.
        val json = String(elem.data, Charset.forName("UTF-8"))
        when (elem.desc) {
            "7" -> {
                type = JMCustomMessage.Type.COMMUNITY_INVITE
                try {
                    // If Gson throws, the assignment is skipped and the field keeps its earlier
                    // value, null on first parse.
                    shareCommunityInviteBean = Gson().fromJson(json, JMShareCommunityBean::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            "8" -> {
                type = JMCustomMessage.Type.COMMUNITY_SHARE
                try {
                    shareCommunityShareBean = Gson().fromJson(json, JMShareCommunityBean::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            "10" -> {
                type = JMCustomMessage.Type.COMMUNITY_GROUP_SHARE
                try {
                    shareCommunityInviteBean = Gson().fromJson(json, JMShareCommunityBean::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            else -> super.parseToAll(elem)
        }
    }

    override fun getSummary(): String {
        // Assumes a custom element; any other element type makes this cast throw
        // ClassCastException.
        val elm = message.element as IMCustomElement
        // Desc "10" reads the invite field because parseToAll stores group shares there.
        return when (elm.desc) {
            "7" -> shareCommunityInviteBean?.content ?: ""
            "8" -> shareCommunityShareBean?.content ?: ""
            "10" -> shareCommunityInviteBean?.content ?: ""
            else -> ""
        }
    }

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context) {
        // The holder is cleared first; if checkRevoke reports the message as revoked, nothing else
        // is drawn.
        clearView(viewHolder)
        if (checkRevoke(viewHolder)) return
        val textView = TextView(BaseApplication.getApplication())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // The same self flag also picks the label color in combination, so text and label colors
        // switch together.
        if (message.isSelfFlag) {
            textView.setTextColor(BaseApplication.getApplication().resources.getColor(R.color.white))
        } else {
            textView.setTextColor(BaseApplication.getApplication().resources.getColor(R.color.COLOR_T2))
        }
        // For an unknown desc or a null bean, an empty TextView with no click listener is still
        // added below.
        when ((message.element as IMCustomElement).desc) {
            "7" -> shareCommunityInviteBean?.let { bean ->
                if (!TextUtils.isEmpty(bean.content)) {
                    with(combination(context, bean.content)) {
                        textView.text = Html.fromHtml(this)
                    }
                }
                // Only received invites get the join image; desc "10" never shows it even though
                // it uses the same bean.
                if (!message.isSelfFlag) {
                    showCommunityInviteMessage(viewHolder)
                }
                textView.setOnClickListener {
                    Router.getInstance()
                        .build("/community/group/GroupDetailActivity")
                        .withLong("group_id", bean.groupId)
                        .navigation()
                }
            }
            "8" -> shareCommunityShareBean?.let { bean ->
                if (!TextUtils.isEmpty(bean.content)) {
                    with(combination(context, bean.content)) {
                        textView.text = Html.fromHtml(this)
                    }
                }
                textView.setOnClickListener {
                    // A null trendId makes the tap do nothing, so the 0L fallback below is never
                    // used.
                    if (bean.trendId != null) {
                        Router.getInstance()
                            .build("/ui/trend/TrendDetailsActivity")
                            .withLong("trendId", bean.trendId ?: 0L)
                            .navigation()
                    }
                }
            }
            "10" -> shareCommunityInviteBean?.let { bean ->
                if (!TextUtils.isEmpty(bean.content)) {
                    with(combination(context, bean.content)) {
                        textView.text = Html.fromHtml(this)
                    }
                }
                textView.setOnClickListener {
                    Router.getInstance()
                        .build("/community/group/GroupDetailActivity")
                        .withLong(
                            "group_id",
                            bean.groupId
                        )
                        .navigation()
                }
            }
        }

        // The text goes into the bubble after clearView, then the send status is shown.
        getBubbleView(viewHolder).addView(textView)
        showStatus(viewHolder)
    }

    // Appends the highlighted "click" label to the message text
    private fun combination(context: Context,text: String?) : String{

        // For example, received text "Join" becomes "Join<font color='#9365FF'>label</font>",
        // which Html.fromHtml renders in two colors.
        val apiClick = context.resources.getString(R.string.api_click)
        return if (message.isSelfFlag) {
            "$text<font color='#FFE741'>$apiClick</font>"
        } else {
            "$text<font color='#9365FF'>$apiClick</font>"
        }

    }

    private fun showCommunityInviteMessage(holder: JMChatAdapterViewHolder) {
        val chatCache = ChatCache.getInstance()
        // Keeps start, top and end padding and sets a 28dp bottom padding so the image has room
        // under the text.
        holder.leftMessage.setPadding(
            holder.leftMessage.paddingStart,
            holder.leftMessage.paddingTop,
            holder.leftMessage.paddingEnd,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                28f,
                BaseApplication.getApplication().resources.displayMetrics
            ).toInt()
        )
        val linePic = holder.greetMessageImg.layoutParams as RelativeLayout.LayoutParams
        val bubblePic = holder.leftMessage.layoutParams as RelativeLayout.LayoutParams
        // Fixes the bubble at 208dp wide, so every invite bubble centres the image at the same
        // offset.
        bubblePic.width = DensityUtils.dpToPx(208f)

        holder.leftMessage.layoutParams = bubblePic
        holder.leftMessage.gravity = Gravity.LEFT
        // A positive cached margin is reused without measuring; zero means no invite has been laid
        // out yet.
        if (chatCache.margin > 0) {
            linePic.marginStart = chatCache.margin
            holder.greetMessageImg.layoutParams = linePic
            holder.greetMessageImg.visibility = View.VISIBLE
        } else {
            // Center the image under the bubble once it is laid out and remember the margin
            holder.leftMessage.post {
                // Runs after layout so the width is real; for example, a 600px bubble and a 120px
                // image give 300 - 60 = 240.
                linePic.marginStart = holder.leftMessage.width / 2 - linePic.width / 2
                holder.greetMessageImg.layoutParams = linePic
                chatCache.setMargin(linePic.marginStart)
                holder.greetMessageImg.visibility = View.VISIBLE
            }
        }

        val inviteBean = shareCommunityInviteBean
        // With a null bean or an expired effectiveTime, the image is still shown but gets no click
        // listener.
        if (inviteBean != null && !ServiceLocator.getService(IJMCommunitySvr::class.java)
                .communitySession
                .communityGroupConfig
                .isExpired(message.effectiveTime)
        ) {
            holder.greetMessageImg.setOnClickListener {
                // Membership is checked at tap time, so a join made after binding opens the group
                // page instead of joining again.
                if (ServiceLocator.getService(IJMCommunitySvr::class.java)
                        .groupCtrl
                        .isJoinedGroup(inviteBean.groupId)
                ) {
                    Router.getInstance()
                        .build("/community/group/GroupDetailActivity")
                        .withLong("group_id", inviteBean.groupId)
                        .navigation()
                } else {
                    ServiceLocator
                        .getService(IJMCommunitySvr::class.java)
                        .groupCtrl.immediateJoinGroup(inviteBean.groupId)
                }
            }
        }
    }
}
