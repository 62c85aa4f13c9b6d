/*
 * Shows text IM messages in a chat list. dataCouldBind accepts only messages whose element type is
 * 1, and the diff callbacks compare rows by msgId and content. Binding shows the right container
 * for the user's own messages (isSelf) and the left one otherwise. The text from
 * JMTextMessage.getString has every URLSpan replaced by a ClickableSpan that passes its url to
 * RouteHelper.go. setBubbleBg then resets the visible bubble to a default padding and drawable,
 * and swaps in a nine-patch image from a CDN url when one of the message's privilege ids matches a
 * type "22" conf.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.core.ResourceTool
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sdk.im.interfaces.beans.IMTextElement
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMTextMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import pb.nano.JmUserExt

/**
 * <pre>
 *     desc   : 文本消息
 * </pre>
 */
class TextMessageViewHolder(mBean: JMFriendBean?) :
    BaseImMessageViewHolder<JMTextMessage, TextMessageViewHolder.ViewHolder>(mBean) {

    companion object {
        const val TAG = "TextMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_text_message
    }

    /**
     * The safe cast gives null for any object that is not a JMTextMessage, so such items are
     * rejected instead of throwing.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        var data = anyData as? JMTextMessage
        // element type 1 is a text element
        return data != null && data.message.element.type == 1
    }

    override fun areContentsTheSame(oldItem: JMTextMessage, newItem: JMTextMessage): Boolean {
        // Both casts assume the element is an IMTextElement, and any other element class makes
        // them throw ClassCastException.
        val oldElement = oldItem.message.element as IMTextElement
        val newElement = newItem.message.element as IMTextElement
        // A row is rebound when any one of these fields differs, so a change to status, desc or
        // custom data alone refreshes the bubble.
        return oldItem.message.msgId == newItem.message.msgId &&
                oldItem.desc == newItem.desc &&
                oldItem.message.sender == newItem.message.sender &&
                oldItem.message.timestamp == newItem.message.timestamp &&
                oldItem.message.cloudCustomData == newItem.message.cloudCustomData &&
                oldItem.status == newItem.status &&
                oldElement == newElement
    }

    override fun areItemsTheSame(oldItem: JMTextMessage, newItem: JMTextMessage): Boolean {
        // Identity is msgId alone, so a message whose status changes is treated as the same item
        // with changed content, not as a new row.
        return oldItem.message.msgId == newItem.message.msgId
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: JMTextMessage, position: Int) {
        // Both visibilities are set on every bind because a recycled holder keeps whichever side
        // its previous message used.
        holder.leftMessageContainer.visibility = if (data.isSelf) View.GONE else View.VISIBLE
        holder.rightMessageContainer.visibility = if (data.isSelf) View.VISIBLE else View.GONE

        // For messages that passed dataCouldBind this is true, so the leading space added below
        // applies only to other element types.
        val isTextType = data.message.element.type == 1
        // The 33 dp size and ALIGN_BOTTOM go to getString, and the insert call below needs the
        // returned value to be a mutable builder.
        var html = JMTextMessage.getString(
            data.message,
            holder.context,
            ResourceTool.dp2px(33f),
            ImageSpan.ALIGN_BOTTOM
        )

        if (!isTextType) {
            html.insert(0, " ")
        }

        // Only the visible TextView gets new text; the hidden one keeps whatever text it had
        // before.
        if (data.isSelf) {
            holder.rightMessageContentTV.text = getClickableHtml(html)
        } else {
            holder.leftMessageContentTV.text = getClickableHtml(html)
        }
        // Runs after the text is set because the privileged branch may override the text colour
        // and padding.
        setBubbleBg(holder, data)

    }

    private fun setBubbleBg(holder: ViewHolder, textMessage: JMTextMessage) {
        // These base colours are restored on every bind, which undoes a white colour left by an
        // earlier privileged received bubble.
        if (textMessage.isSelf) {
            holder.rightMessageContentTV.setTextColor(AppEnv.getColor(R.color.white))
        } else {
            holder.leftMessageContentTV.setTextColor(AppEnv.getColor(R.color.color_333333))
        }
        val container =
            if (textMessage.isSelf) holder.rightMessageContainer else holder.leftMessageContainer
        val contentTv =
            if (textMessage.isSelf) holder.rightMessageContentTV else holder.leftMessageContentTV
        val timData = textMessage.timCloudCustomData
        var confs: Array<JmUserExt.PrivilegeConf?>? = null
        if (textMessage.isSelf) {
            // A sent message takes the privilege path only when its custom data has at least one
            // id; null custom data or an empty list falls to the default branch.
            if ((textMessage.timCloudCustomData?.userPrivilegeConfID?.size ?: 0) > 0) {
                if ((textMessage.timCloudCustomData?.userPrivilegeConfID?.size ?: 0) > 0) {
                    // The !! throws NullPointerException if the user service has no userBasicMgr.
                    val mgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr!!
                    val privilegeConf = mgr.profileManager.privilegeConfRes
                    confs = privilegeConf?.privilegeConf
                    // Any nine-patch, padding and background left by a recycled row are cleared
                    // first, giving 15/7 dp container padding, zero text padding and the plain
                    // outgoing drawable.
                    GlideLoader.dismissDotNineBg(container)
                    container.setPadding(
                        DensityUtil.dp2px(15f),
                        DensityUtil.dp2px(7f),
                        DensityUtil.dp2px(15f),
                        DensityUtil.dp2px(7f)
                    )
                    contentTv.setPadding(0, 0, 0, 0)
                    container.setBackgroundResource(R.drawable.im_chat_msg_to_bg)
                    // With no privilege confs in the profile, the default bubble that was just
                    // applied stays.
                    if (confs == null || confs.isEmpty()) {
                        return
                    }

                    // break leaves only the inner loop, so each id gets its first matching conf
                    // and a later matching id sets the background again. For example, ids [5, 9]
                    // with type "22" confs for both means the bubble for 9 is shown last.
                    timData!!.userPrivilegeConfID?.let {
                        for (id in it) {
                            for (conf in confs) {
                                if ("22" == conf!!.privilegeTypeCode && conf.userPrivilegeConfId == id.toLong()) {
                                    // The privileged bubble keeps the container's 15/7 dp padding
                                    // and adds 15 dp of horizontal text padding plus 3 dp at the
                                    // bottom.
                                    contentTv.setPadding(
                                        DensityUtil.dp2px(15f),
                                        0,
                                        DensityUtil.dp2px(15f),
                                        DensityUtil.dp2px(3f)
                                    )
                                    GlideLoader.setDotNineBg(
                                        container,
                                        JMPathData.getOssCdnPrivilegeUrl(conf.bubbleAndroid)
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                GlideLoader.dismissDotNineBg(container)
                container.setPadding(
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(7f),
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(7f)
                )
                contentTv.setPadding(0, 0, 0, 0)
                container.setBackgroundResource(R.drawable.im_chat_msg_to_bg)
            }
        } else {
            // Received messages are checked against the same profile-manager conf list used for
            // sent ones, keyed by the ids carried in the message.
            if ((timData?.userPrivilegeConfID?.size ?: 0) > 0) {
                val mgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr!!
                val privilegeConf = mgr.profileManager.privilegeConfRes
                confs = privilegeConf?.privilegeConf
                GlideLoader.dismissDotNineBg(container)
                container.setPadding(
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(7f),
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(7f)
                )
                contentTv.setPadding(0, 0, 0, 0)
                container.setBackgroundResource(R.drawable.im_chat_msg_from_bg)

                // As on the sent side, an empty or missing conf list leaves the default incoming
                // bubble.
                if (confs == null || confs.isEmpty()) {
                    return
                }
                timData!!.userPrivilegeConfID?.let {
                    for (id in it) {
                        for (conf in confs) {
                            if ("22" == conf!!.privilegeTypeCode && conf.userPrivilegeConfId == id.toLong()) {
                                contentTv.setPadding(
                                    DensityUtil.dp2px(15f),
                                    0,
                                    DensityUtil.dp2px(15f),
                                    DensityUtil.dp2px(3f)
                                )
                                // Received text switches from the dark colour to white only when a
                                // privileged bubble is found.
                                contentTv.setTextColor(BaseApplication.getApplication().resources.getColor(R.color.white))
                                GlideLoader.setDotNineBg(
                                    container,
                                    JMPathData.getOssCdnPrivilegeUrl(conf.bubbleAndroid)
                                )
                                break
                            }
                        }
                    }
                }
            } else {
                // Received messages without privilege ids get the same reset as above, but with
                // the incoming drawable.
                GlideLoader.dismissDotNineBg(container)
                container.setPadding(
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(7f),
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(7f)
                )
                contentTv.setPadding(0, 0, 0, 0)
                container.setBackgroundResource(R.drawable.im_chat_msg_from_bg)
            }
        }
    }

    override fun onSetLongClickListener(
        holder: ViewHolder,
        onLongClickListener: View.OnLongClickListener
    ) {
        // Both containers get the listener, but only the visible one can receive the long press.
        holder.leftMessageContainer.setOnLongClickListener(onLongClickListener)
        holder.rightMessageContainer.setOnLongClickListener(onLongClickListener)
    }

    private fun getClickableHtml(spanned: Spanned): CharSequence {
        // The copy gets all URLSpans across the whole text, from 0 to its length, and each one is
        // replaced in place.
        val ssb = SpannableStringBuilder(spanned)
        val urls = ssb.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(ssb, span)
        }
        return ssb
    }

    /**
     * 设置URLSpan超链接可点击
     */
    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?
    ) {
        // getSpans does not give null entries, so this guard only matters for other callers.
        if (urlSpan == null) {
            return
        }
        // Start, end and flags are read before removeSpan, because a span that has been removed no
        // longer reports its position.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        Logger.info(
            TAG,
            "WOOHOO---start : $start end :$end flags :$flags"
        )
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // The click goes to RouteHelper.go with the span's url instead of URLSpan's default
            // handling.
            override fun onClick(widget: View) {
                val originUrl = urlSpan.url
                Logger.info(TAG, "WOOHOO---onClick originUrl : $originUrl")
                RouteHelper.go(originUrl)
            }

            // Link runs are drawn in main_text_color with no underline, on top of the white or
            // dark text colour set for the bubble.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = BaseApplication.getApplication().resources.getColor(R.color.main_text_color)
                Logger.infoMessage("WOOHOO---updateDrawState")
            }
        }
        //先移除，再添加，这样也就保留了a标签原有的属性
        clickableHtmlBuilder.removeSpan(urlSpan)
        // Reusing the original flags keeps the same expand and inclusive behaviour over the range
        // start to end.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    /**
     * The four views are looked up once when the holder is created, so binding never searches the
     * view tree, and every id must exist in the inflated layout.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<JMTextMessage>(itemView) {

        val leftMessageContainer: LinearLayout
        val leftMessageContentTV: TextView
        val rightMessageContainer: LinearLayout
        val rightMessageContentTV: TextView

        init {
            leftMessageContainer = itemView.findViewById(R.id.leftMessageContainer)
            leftMessageContentTV = itemView.findViewById(R.id.tv_left_message_content)
            rightMessageContainer = itemView.findViewById(R.id.rightMessageContainer)
            rightMessageContentTV = itemView.findViewById(R.id.tv_right_message_content)
        }
    }
}
