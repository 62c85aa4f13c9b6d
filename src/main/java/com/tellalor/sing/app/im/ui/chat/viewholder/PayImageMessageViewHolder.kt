/*
 * Shows a paid image message in a chat list, using the right-hand layout for the user's own
 * messages and the left-hand layout for everyone else's. dataCouldBind accepts only
 * PayImageMessage items whose custom element desc is "PayImage". The two diff callbacks decide
 * when a row is reused and when it is rebound. onDispatchBindViewHolder shows one container and
 * hides the other, then loads the image clear, rounded or blurred depending on the paid-media
 * unlock flag and BizHelper's review state. It then sets a click on the visible container that
 * opens the media and logs an analytics event.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.init.AppEnv

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.model.ChatMediaHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.PayImageMessage
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

import app.util.LocaleUtils

import app.log.Logger

/**
 * Adapter item type for paid image messages; the friend bean is handed straight to the base class.
 */
class PayImageMessageViewHolder(
    bean: JMFriendBean?
) : BaseImMessageViewHolder<PayImageMessage, PayImageMessageViewHolder.ViewHolder>(bean) {

    companion object {
        const val TAG = "PayImageMessageViewHolder"

        /**
         * Passed to GlideLoader.loadBlurDef for locked incoming images; at the call site the
         * radius comes before the sampling.
         */
        const val BLUR_SAMPLING: Int = 3
        const val BLUR_RADIUS: Int = 15

        val ITEM_LAYOUT_ID = R.layout.item_im_pay_image_message
    }

    /**
     * Any item that is not a PayImageMessage returns false before the element is read.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val jmtMessage = anyData as? PayImageMessage ?: return false
        val customElement = jmtMessage.message.element as IMCustomElement
        return customElement.desc == "PayImage"
    }

    /**
     * A rebind is skipped only when every listed field matches; element data is compared with
     * contentEquals because == on arrays compares references, not bytes.
     */
    override fun areContentsTheSame(
        oldItem: PayImageMessage,
        newItem: PayImageMessage
    ): Boolean {
        val oldElement = oldItem.message.element as IMCustomElement
        val newElement = newItem.message.element as IMCustomElement

        return oldItem.message.sender == newItem.message.sender
                && oldItem.desc == newItem.desc
                && oldItem.message.customData == newItem.message.customData
                && oldItem.message.priority == newItem.message.priority
                && oldItem.message.extInfo == newItem.message.extInfo
                && oldItem.status == newItem.status
                && oldElement.desc == newElement.desc
                && oldElement.data.contentEquals(newElement.data)
    }

    /**
     * Rows are matched by sender alone; any other change is left to areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: PayImageMessage, newItem: PayImageMessage): Boolean {
        return oldItem.message.sender == newItem.message.sender
    }

    override fun onDispatchBindViewHolder(
        holder: ViewHolder,
        data: PayImageMessage,
        position: Int
    ) {
        // Without the parsed pay-image payload, nothing is bound and no click listener is set.
        if (data.mPayImageMsgDataBean == null) return
        val timCloudCustomData = data.mTimCloudCustomData
        // A null url becomes an empty path before getOssCdnUrl builds the CDN address.
        val imageUrl = JMPathData.getOssCdnUrl(data.mPayImageMsgDataBean?.url ?: "")
        Logger.debug(TAG, "imageUrl=${imageUrl}")

        //当前ViewHolder本轮绑定的View
        val currentBindContainer: ConstraintLayout

        // The container not in use is set GONE so a recycled holder never shows both sides.
        if (data.message.isSelf) {
            currentBindContainer = holder.rightImageContainer

            holder.leftImageContainer.visibility = View.GONE
            holder.rightImageContainer.visibility = View.VISIBLE

            // The sender always sees the clear rounded image (corner value 10), whatever the
            // unlock state.
            GlideLoader.loadRoundImage(holder.rightImageIV, imageUrl, 10)
            if (timCloudCustomData?.paid_media_info != null) {
                val isUnlock = timCloudCustomData.paid_media_info?.unlock ?: false
                // Outside review, the right side shows the lock state and, once unlocked, the
                // diamond income; in review, all three views are hidden.
                if (BizHelper.isAppNotInReview()) {
                    if (isUnlock) {
                        holder.diamondIncomeTV.visibility = View.VISIBLE
                        holder.diamondIconIV.visibility = View.VISIBLE
                        // Arabic ("ar") forces right-to-left text for the income line; every other
                        // language forces left-to-right.
                        if (LocaleUtils.getLanguage() == "ar") {
                            holder.diamondIncomeTV.textDirection = View.TEXT_DIRECTION_RTL
                        } else {
                            holder.diamondIncomeTV.textDirection = View.TEXT_DIRECTION_LTR
                        }
                        // The diamond amount is inserted as text into the income format string.
                        holder.diamondIncomeTV.text = AppEnv.getFormattedString(
                            R.string.Pay_Image_Video_Diamond_Income,
                            timCloudCustomData.paid_media_info?.diamond.toString()
                        )
                        holder.rightLockStateTV.text = AppEnv.getString(R.string.HaveBeenUnlocked)
                    } else {
                        holder.rightLockStateTV.text = AppEnv.getString(R.string.ToBeUnlock)
                        holder.diamondIncomeTV.visibility = View.GONE
                        holder.diamondIconIV.visibility = View.GONE
                    }
                } else {
                    holder.rightLockStateTV.visibility = View.GONE
                    holder.diamondIncomeTV.visibility = View.GONE
                    holder.diamondIconIV.visibility = View.GONE
                }
            }
        } else {
            currentBindContainer = holder.leftImageContainer

            holder.leftImageContainer.visibility = View.VISIBLE
            holder.rightImageContainer.visibility = View.GONE

            if (timCloudCustomData?.paid_media_info != null) {
                // The receiver sees the clear image when the media is unlocked or the app is in
                // review (isAppNotInReview returns false); for example, unlock false outside
                // review takes the blurred branch.
                if (timCloudCustomData.paid_media_info?.unlock == true || !BizHelper.isAppNotInReview()) {
                    GlideLoader.loadImage(holder.leftImageIV, imageUrl)

                    holder.leftLockIV.visibility = View.GONE
                    // The "Unlocked" label appears only outside review.
                    if (BizHelper.isAppNotInReview()) {
                        holder.leftImageLockStateTV.visibility = View.VISIBLE
                        holder.leftImageLockStateTV.text = AppEnv.getString(R.string.Unlocked)
                    } else {
                        holder.leftImageLockStateTV.visibility = View.GONE
                    }
                } else {
                    // Locked media is loaded blurred over a dark placeholder, with the lock icon
                    // shown and the state label hidden.
                    GlideLoader.loadBlurDef(
                        holder.leftImageIV, imageUrl,
                        BLUR_RADIUS, BLUR_SAMPLING,
                        R.mipmap.skin_ic_rectangle_dark_placeholder
                    )

                    holder.leftLockIV.visibility = View.VISIBLE
                    holder.leftImageLockStateTV.visibility = View.GONE
                }
            }
        }

        // The click goes on whichever container this bind made visible.
        currentBindContainer.setOnClickListener {
            // The call flag is true when the container's context class simple name equals either
            // call activity name.
            val currentActivityName = currentBindContainer.context.javaClass.simpleName
            val isInVideoCall = currentActivityName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME
                    || currentActivityName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME

            // Opens the message media through ChatMediaHelper with this adapter, then logs the
            // view event with View_Type 1.
            ChatMediaHelper.look(data.message, adapter, isInVideoCall)

            AnalyticsHelper.trackPayImageVideoEvent(
                "View_Unlocked_Photos_or_Videos",
                "View_Type",
                1
            )
        }
    }

    /**
     * Both containers get the listener because which one is visible changes from bind to bind.
     */
    override fun onSetLongClickListener(
        holder: ViewHolder, onLongClickListener: View.OnLongClickListener
    ) {
        holder.leftImageContainer.setOnLongClickListener(onLongClickListener)
        holder.rightImageContainer.setOnLongClickListener(onLongClickListener)
    }

    /**
     * Inflates item_im_pay_image_message and wraps it in the holder below.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out PayImageMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    /**
     * Looks up every view once at creation; the left views serve incoming messages and the right
     * views the user's own.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<PayImageMessage>(itemView) {
        val leftImageContainer: ConstraintLayout = itemView.findViewById(R.id.leftImageContainer)
        val leftLockIV: ImageView = itemView.findViewById(R.id.leftLockIV)
        val leftImageLockStateTV: TextView = itemView.findViewById(R.id.leftImageLockStateTV)
        val leftImageIV: ImageView = itemView.findViewById(R.id.leftImageIV)

        val rightImageContainer: ConstraintLayout = itemView.findViewById(R.id.rightImageContainer)
        val rightLockStateTV: TextView = itemView.findViewById(R.id.rightLockStateTV)
        val diamondIconIV: ImageView = itemView.findViewById(R.id.diamondIconIV)
        val diamondIncomeTV: TextView = itemView.findViewById(R.id.diamondIncomeTV)
        val rightImageIV: ImageView = itemView.findViewById(R.id.rightImageIV)
    }
}
