/*
 * Shows custom IM messages whose content is HTML. A message is accepted only when its custom
 * element's desc is "HtmlText". Binding picks the left or right side from isSelf and parses the
 * bean's htmlText with Html.fromHtml. getClickableHtml then swaps every URLSpan in the result for
 * a ClickableSpan. That span sends taps through RouteHelper and draws links in the main text
 * colour without an underline. Long-press listeners go on both containers.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.log.Logger
import com.renvovia.app.BaseApplication
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.H5ContentMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

/**
 * Shows a custom IM message whose content is HTML text.
 */
class H5ContentMessageViewHolder(bean: JMFriendBean?) :
    BaseImMessageViewHolder<H5ContentMessage, H5ContentMessageViewHolder.ViewHolder>(bean) {

    /**
     * The left pair is for received messages and the right pair for sent ones. All four views are
     * looked up once when the row is created.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<H5ContentMessage>(itemView) {
        val leftMessageContainer: LinearLayout = itemView.findViewById(R.id.leftMessageContainer)
        val leftMessageContentTV: TextView = itemView.findViewById(R.id.tv_left_message_content)
        val rightMessageContainer: LinearLayout = itemView.findViewById(R.id.rightMessageContainer)
        val rightMessageContentTV: TextView = itemView.findViewById(R.id.tv_right_message_content)

    }


    /**
     * The Spanned is copied into a SpannableStringBuilder because spans can only be removed and
     * added on a mutable copy. URLSpans are gathered across the whole length and replaced one by
     * one.
     */
    private fun getClickableHtml(spanned: Spanned): CharSequence {
        val spannable = SpannableStringBuilder(spanned)
        val spans =
            spannable.getSpans(0, spanned.length, URLSpan::class.java)
        // getSpans returns an array, so removing and adding spans inside this loop does not
        // disturb the iteration.
        for (span in spans) {
            setLinkClickable(spannable, span)
        }
        return spannable
    }

    /**
     * Replaces the given URL span with a clickable span that opens the link through RouteHelper.
     */
    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?
    ) {
        if (urlSpan == null) {
            return
        }

        // Start, end and flags must be read before removeSpan. After removal, getSpanStart and
        // getSpanEnd return -1.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        Logger.info(TAG, "WOOHOO---start : $start end :$end flags :$flags")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is read from the removed URLSpan when the user taps, not when the span
                // is built.
                val originUrl = urlSpan.url
                Logger.info(TAG, "WOOHOO---onClick originUrl : $originUrl")
                RouteHelper.go(originUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The paint first takes the defaults from super, then drops the underline and
                // switches to main_text_color.
                ds.isUnderlineText = false;
                ds.color = BaseApplication.getApplication().resources.getColor(R.color.main_text_color)
                Logger.log("WOOHOO---updateDrawState")
            }
        }
        // The ClickableSpan takes the URLSpan's exact range and flags. This keeps the link text in
        // place while replacing URLSpan's own click handling.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }


    override fun dataCouldBind(anyData: Any): Boolean {
        return if (anyData is H5ContentMessage) {
            // The cast throws for any H5ContentMessage whose element is not an IMCustomElement.
            val customElem = anyData.message.element as IMCustomElement
            customElem.desc == "HtmlText"
        } else {
            false
        }
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: H5ContentMessage, position: Int) {
        // Only one container is visible at a time, and contentTV is taken from that same side.
        holder.leftMessageContainer.visibility = if (data.isSelf) View.GONE else View.VISIBLE
        holder.rightMessageContainer.visibility = if (data.isSelf) View.VISIBLE else View.GONE
        val contentTV = if (data.isSelf) holder.rightMessageContentTV else holder.leftMessageContentTV
        data.mH5ContentMessageBean?.let {
            // Html.fromHtml turns anchors into URLSpans, which getClickableHtml then replaces.
            // When mH5ContentMessageBean is null, the text view is not touched.
            val spanned = Html.fromHtml(it.htmlText)
            val clickableHtml: CharSequence = getClickableHtml(spanned)
            contentTV.text = clickableHtml
        }

    }

    /**
     * Long-press goes on the containers rather than the text views.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftMessageContainer.setOnLongClickListener(onLongClickListener)
        holder.rightMessageContainer.setOnLongClickListener(onLongClickListener)
    }

    /**
     * This returns the concrete ViewHolder, exposed under the ItemViewHolder type that the adapter
     * expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out H5ContentMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }



    companion object {
        const val TAG = "H5ContentMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_h5_content_message
    }
}
