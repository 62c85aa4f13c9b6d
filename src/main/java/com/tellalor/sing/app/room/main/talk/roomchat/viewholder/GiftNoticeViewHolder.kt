/*
 * Renders chat messages of type 26 as gift notices, using the gift config that GiftManager returns
 * for the message's giftId. When that config has noticeData, it chooses the card or logo image,
 * the title template and an optional gradient background, and a show event is reported. The title
 * template's placeholders become ids and names, and each name becomes a span that posts a
 * TimedEntry for that user. A tap on the row looks up the config again and opens either the notice
 * card screen or the notice card dialog, then reports a click event.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.tellalor.sing.app.gift.api.IJMGiftModuleService
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import app.gift.GiftManager
import app.service.ServiceLocator
import app.room.TimedEntry

import router.Router

import event.EventBus

import pb.nano.JmGiftExt

import report.ReportEvent
import report.ReportService

class GiftNoticeViewHolder : ItemViewBinder<JMTalkMessage, GiftNoticeViewHolder.ViewHolder>() {

    /**
     * 加载图片，并按图片宽高比设置控件高度
     */
    private fun loadImage(url: String, view: ImageView, isStaticWHRatio: Boolean) {
        // The height follows the bitmap's aspect ratio applied to lp.width as given; e.g. a
        // 200x100 bitmap in a 300px-wide view gets height 150. A null or zero-width bitmap is
        // skipped, which avoids dividing by zero.
        GlideLoader.loadBitmap(url) {
            it?.run {
                if (width == 0) {
                    return@loadBitmap
                }
                val lp = view.layoutParams
                lp.height = (1.0f * height / width * lp.width).toInt()
                view.layoutParams = lp
                view.setImageBitmap(this)
            }
        }
    }

    private fun setGiftImage(
        notice: JmGiftExt.JmGiftExtraNotice,
        url: String,
        cardIv: ImageView,
        logoIv: ImageView
    ) {
        //如果没有卡片图且不需要卡片图，用URL
        if (TextUtils.isEmpty(notice.cardThumbnailUrl) && !notice.isCard) {
            logoIv.visibility = View.VISIBLE
            loadImage(url, logoIv, false)
            return
        }

        // Reached when a card thumbnail exists or isCard is set, and cardThumbnailUrl is asserted
        // non-null at this point.
        cardIv.visibility = View.VISIBLE
        loadImage(JMPathData.getCdnImagePath(notice.cardThumbnailUrl!!), cardIv, true)
    }

    /**
     * Marks start to end with a span that posts TimedEntry(id, true) on tap for positive ids only,
     * drawn in color_FEC700 without an underline.
     */
    private fun setClickSpand(builder: SpannableStringBuilder, id: Long, start: Int, end: Int) {
        val clickSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (id > 0) {
                    EventBus.post(TimedEntry(id, true))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = BaseApplication.application.resources.getColor(R.color.color_FEC700)
            }
        }
        // With exclusive bounds, text inserted right at either edge does not grow the span.
        builder.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    private fun setTitle(
        message: JMTalkMessage,
        bean: JMTalkBean,
        str: String,
        titleTv: TextView
    ) {
        // The ids are substituted first, so the indexOf calls below measure positions in the
        // string that already contains them.
        val tempFrom = str.replace("%from_id", message.id.toString())
        val tempTo = tempFrom.replace("%to_id", bean.toId.toString())
        // Measured before the names are inserted and corrected below if %to_name comes earlier.
        var indexFrom = tempTo.indexOf("%from_name")

        val sendName = bean.name
        val receiveName = bean.toName
        var spannableStr = tempTo
        if (indexFrom != -1) {
            // Every %from_name occurrence is replaced, but only the first gets a span;
            // escapeReplacement keeps $ and backslashes in names literal.
            spannableStr = spannableStr.replace("%from_name".toRegex(), Regex.escapeReplacement(sendName))
        }
        // Measured after the sender name is inserted, so this index needs no correction.
        val indexTo = spannableStr.indexOf("%to_name")
        if (indexTo != -1) {
            // When %from_name follows %to_name, replacing %to_name shifts it by the length
            // difference; e.g. receiveName "Bo" (2) for "%to_name" (8) moves indexFrom left by 6.
            if (indexFrom > indexTo) {
                indexFrom += receiveName.length - "%to_name".length
            }
            spannableStr = spannableStr.replace("%to_name".toRegex(), Regex.escapeReplacement(receiveName))
        }
        val spannable = SpannableStringBuilder(spannableStr)
        if (indexFrom != -1) {
            setClickSpand(
                spannable,
                message.id,
                indexFrom,
                indexFrom + sendName.length
            )
        }
        if (indexTo != -1) {
            setClickSpand(
                spannable,
                bean.toId, indexTo,
                indexTo + receiveName.length
            )
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        titleTv.movementMethod = LinkMovementMethod()
        titleTv.text = spannable
    }

    /**
     * Routes to the notice card screen with both users' ids, names and icons, the content, room
     * name and send time, and a fixed fromType of 2.
     */
    private fun showNoticeCard(bean: JMTalkBean, message: JMTalkMessage) {
        Router.getInstance()
            .build("/gift/noticeCardActivity")
            .withInt("giftId", bean.giftId)
            .withString("fromName", bean.name)
            .withString("toName", bean.toName)
            .withLong("fromId", message.id)
            .withLong("toId", bean.toId)
            .withString("fromIcon", bean.senderIcon)
            .withString("toIcon", bean.receiveIcon)
            .withString("noticeContent", message.content)
            .withString("roomName", bean.roomName)
            .withLong("sendTime", bean.sendTime)
            .withInt("fromType", 2)
            .navigation()
    }

    /**
     * Reports event gift0411 with the gift id, name and category under keys k2, k3 and k4.
     */
    private fun reportClick(bean: JMGiftsBean) {
        val reportEvent = ReportEvent("gift0411")
        reportEvent.put("k2", bean.giftId)
                .putString("k3", bean.name)
                .put("k4", bean.categoryId)
        ServiceLocator.getService(ReportService::class.java).reportEntry(reportEvent)
    }

    /**
     * Same keys as reportClick, under event gift0410.
     */
    private fun reportShow(bean: JMGiftsBean) {
        val reportEvent = ReportEvent("gift0410")
        reportEvent.put("k2", bean.giftId)
                .putString("k3", bean.name)
                .put("k4", bean.categoryId)
        ServiceLocator.getService(ReportService::class.java).reportEntry(reportEvent)
    }

    /**
     * Accepts only a JXMessage whose type is 26.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val message = if (anyData is JXMessage) anyData else null
        return message != null && message.type == 26
    }

    /**
     * Rows match only when both id and localId are equal.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.id == newItem.id && oldItem.localId == newItem.localId
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JMTalkMessage, position: Int) {
        val data = item.data
        // Holders are reused, so images and background are reset first and changed only where this
        // gift's config asks for it.
        holder.mGiftCardIv.visibility = View.GONE
        holder.mGiftLogoIv.visibility = View.GONE
        holder.mTalkBgLl.background = holder.mTalkBgDefault
        // With no config or no noticeData, the row shows no image, an empty title and the default
        // background, and no show event is reported.
        val bean = ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(data.giftId)
        var title: String? = null
        if (bean != null && bean.noticeData != null) {
            bean.noticeData?.let {
                setGiftImage(it, data.giftImg, holder.mGiftCardIv, holder.mGiftLogoIv)
            }
            title = bean.noticeData!!.contentPrefix
            if (bean.noticeData!!.isBroadcastBg) {
                // The start transparency is read as a percentage of 255; e.g. 50 gives alpha 127.
                // The end colour gets alpha 0, so the gradient fades out from left to right.
                val alpha = (255 * (1.0f * bean.noticeData!!.broadcastBgTransparencyStart.toFloat() / 100)).toInt()
                val colors = intArrayOf(
                    ColorUtil.withAlpha(ColorUtil.parseColorOrDefault(bean.noticeData!!.broadcastBgColorStart, R.color.room_talk_start), alpha),
                    ColorUtil.withAlpha(ColorUtil.parseColorOrDefault(bean.noticeData!!.broadcastBgColorEnd, R.color.room_talk_start), 0)
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                holder.mTalkBgLl.background = gradientDrawable
            }
            // Runs on every bind, so a row scrolled back into view is reported again.
            reportShow(bean)
        }
        // A null or empty contentPrefix clears the title instead of leaving text from an earlier
        // bind.
        if (!TextUtils.isEmpty(title)) {
            setTitle(item, data, title!!, holder.mTitleTv)
        } else {
            holder.mTitleTv.text = null
        }
        holder.mContentTv.text = item.content
        // The config is looked up again at tap time, so if it is missing by then the tap does
        // nothing and no click is reported.
        holder.itemView.setOnClickListener {
            val giftBean = item.data
            val giftBean1 = ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftBean.giftId)
            if (giftBean1 == null || giftBean1.noticeData == null) {
                return@setOnClickListener
            }

            // isCard selects the routed card screen; otherwise the gift module's dialog is shown
            // with fewer fields.
            if (giftBean1.noticeData!!.isCard) {
                showNoticeCard(giftBean, item)
            } else {
                ServiceLocator.getService(IJMGiftModuleService::class.java)
                        .showNoticeCardDialog(
                                giftBean.giftId, item.content, giftBean.name,
                                giftBean.toName, item.id, giftBean.toId
                        )
            }
            reportClick(giftBean1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent inflate ITEM_ID)
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context
        val mTitleTv = itemView.findViewById<TextView>(R.id.gift_title_tv)
        val mContentTv = itemView.findViewById<TextView>(R.id.gift_content_tv)
        val mGiftCardIv = itemView.findViewById<ImageView>(R.id.gift_small_card_iv)
        val mGiftLogoIv = itemView.findViewById<ImageView>(R.id.gift_logo_iv)
        val mTalkBgLl = itemView.findViewById<LinearLayout>(R.id.room_talk_bg_ll)
        /**
         * Captured from the inflated layout when the holder is created, so each bind can restore
         * it after a gradient was applied.
         */
        val mTalkBgDefault = mTalkBgLl.background
    }

    companion object {
        val ITEM_ID = R.layout.room_chat_notice_gift
    }
}
