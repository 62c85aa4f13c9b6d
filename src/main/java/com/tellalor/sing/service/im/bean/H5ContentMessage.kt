/*
 * Parses a custom IM element whose desc is "HtmlText" into a bean holding HTML text, then renders
 * that text as a chat bubble. parseToAll must run before showMessage, because showMessage only
 * adds a TextView once the bean is set. Rendering turns the HTML into spans. It then replaces each
 * URLSpan with a ClickableSpan that passes the URL to RouteHelper and draws underlined teal text.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.log.Logger
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.im.imElem.H5ContentMessageBean
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.util.RouteHelper
import java.nio.charset.Charset

class H5ContentMessage(message: IMMessage) : JMCustomMessage(message) {

    /**
     * Null until parseToAll decodes a matching element. It stays null for other descs or a parse
     * failure, and showMessage then shows an empty bubble.
     */
    var mH5ContentMessageBean: H5ContentMessageBean? = null

    override fun parseToAll(element: IMCustomElement?) {

        element?.let { elem ->
            if (elem.getDesc() == "HtmlText") {
                try {
                    // Payload bytes are decoded as UTF-8 before JSON parsing.
                    val jsonContent = String(elem.getData(), Charset.forName("UTF-8"))
                    Logger.debug(TAG, "parseToAll---H5 Content消息自定义数据:$jsonContent")
                    val messageBean = JsonUtils.fromJson<H5ContentMessageBean>(jsonContent, H5ContentMessageBean::class.java)
                    mH5ContentMessageBean = messageBean
                } catch (e: Exception) {
                    Logger.error(TAG, "parseToAll--解析H5ContentMessage消息数据失败:${e.message}")
                }
            }
        }
    }

    /**
     * Own messages (isSelf) go in rightMessage and all others in leftMessage.
     */
    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context?) {
        super.showMessage(viewHolder, context)

        clearView(viewHolder)
        showStatus(viewHolder)
        // 默认是左边显示
        var contentMessage: LinearLayout = viewHolder.leftMessage
        if (isSelf) {
            contentMessage = viewHolder.rightMessage
        }

        contentMessage.run {
            visibility = View.VISIBLE
            GlideLoader.dismissDotNineBg(this)
        }

        mH5ContentMessageBean?.run {

            // Each call creates a new TextView from the application context, capped at 220dp wide
            // with 15sp text.
            val textView = TextView(BaseApplication.getApplication())
            textView.maxWidth = SysEnv.dip2px(220)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            @Suppress("DEPRECATION")
            val spanned = Html.fromHtml(htmlText)
            textView.text = getClickableHtml(spanned)
            // Without LinkMovementMethod, taps never reach a ClickableSpan's onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
            contentMessage.addView(textView)
        }
    }

    /**
     * Copies the spanned text into a mutable builder so spans can be swapped, and collects every
     * URLSpan across the whole text.
     */
    private fun getClickableHtml(spanned: Spanned): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val urls = spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(spannableStringBuilder, span)
        }
        return spannableStringBuilder
    }

    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?
    ) {
        if (urlSpan == null) {
            return
        }
        // Start, end and flags are read before removal so the replacement covers the same range;
        // for example, a link spanning 5..12 is re-spanned at 5..12 with the same flags.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        Logger.info(TAG, "WOOHOO---start : $start end :$end flags :$flags")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The URL is read at click time from the captured URLSpan object.
                val originUrl = urlSpan.getURL()
                Logger.info(TAG, "WOOHOO---onClick originUrl : $originUrl")
                RouteHelper.go(originUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Underline and a fixed colour are set after super, overriding the default link
                // styling.
                ds.isUnderlineText = true
                ds.color = Color.parseColor("#37DED6") //链接文字默认色
            }
        }
        // URLSpan is itself a ClickableSpan, so removing it keeps its own click from firing
        // alongside the routed one.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

}
