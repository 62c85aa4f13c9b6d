/*
 * Binds chat-list rows for paid video messages. Received messages use a left layout and sent ones
 * a right layout. dataCouldBind picks the items this binder takes, and the two diff methods tell
 * the list when a row is the same item and when its content changed. onDispatchBindViewHolder
 * fills the chosen side from mPayVideoMsgDataBean and mTimCloudCustomData. The unlock flag in
 * paid_media_info and BizHelper.isAppNotInReview() together choose the lock text, the diamond
 * income line and whether a received image is blurred. Clicks go to ChatMediaHelper.look, and
 * onSetLongClickListener wires long clicks onto both sides.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import app.log.Logger
import app.util.LocaleUtils
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.model.ChatMediaHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.PayVideoMessage
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

class PayVideoMessageViewHolder(bean: JMFriendBean?) :
    BaseImMessageViewHolder<PayVideoMessage, PayVideoMessageViewHolder.ViewHolder>(bean) {
    /**
     * Takes only PayVideoMessage items whose custom element desc is exactly "PayVideo". The cast
     * requires the message element to be an IMCustomElement.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return if (anyData is PayVideoMessage) {
            val imCustomElement = anyData.message.element as IMCustomElement
            imCustomElement.desc == "PayVideo"
        } else {
            false
        }
    }

    /**
     * The payload bytes are compared with contentEquals because == on two ByteArrays checks
     * identity only, so equal payloads in different arrays would count as changed.
     */
    override fun areContentsTheSame(oldItem: PayVideoMessage, newItem: PayVideoMessage): Boolean {
        val oldContent = oldItem.message.element as IMCustomElement
        val newCustomData = newItem.message.element as IMCustomElement
        return oldItem.message.sender == newItem.message.sender
                && oldItem.desc == newItem.desc
                && oldItem.message.customData == newItem.message.customData
                && oldItem.message.priority == newItem.message.priority
                && oldItem.message.extInfo == newItem.message.extInfo
                && oldItem.status == newItem.status
                && oldContent.desc == newCustomData.desc
                && oldContent.data.contentEquals(newCustomData.data)
    }

    /**
     * Items match on sender alone, so two messages from the same sender count as the same row, and
     * areContentsTheSame then decides whether it is redrawn.
     */
    override fun areItemsTheSame(oldItem: PayVideoMessage, newItem: PayVideoMessage): Boolean {
        return oldItem.message.sender == newItem.message.sender
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: PayVideoMessage, position: Int) {
        // Without the bean nothing is bound: the recycled holder keeps the views, visibility and
        // click listener from its previous bind.
        if (data.mPayVideoMsgDataBean == null) {
            return
        }
        val customData = data.mTimCloudCustomData
        // A null imageUrl becomes "" before the CDN conversion.
        val imageUrl = JMPathData.getOssCdnUrl(data.mPayVideoMsgDataBean?.imageUrl ?: "")
        Logger.debug(TAG, "imageUrl=$imageUrl")
        // The click target is the container that this bind makes visible, so clicks on the hidden
        // side never fire.
        val clickView = if (data.message.isSelf) holder.rightVideoContainer else holder.leftVideoContainer

        if (data.message.isSelf){
            holder.leftVideoContainer.visibility = View.GONE
            holder.rightVideoContainer.visibility = View.VISIBLE
            GlideLoader.loadRoundImage(holder.rightImageIV, imageUrl, 10)
            // With no paid_media_info only the container and image are set, and the lock text and
            // diamond views keep their earlier state.
            if (customData?.paid_media_info != null) {
                val unLock = customData.paid_media_info?.unlock ?: false
                // Sender side: if isAppNotInReview() is true, locked shows ToBeUnlock with no
                // income, and unlocked shows the diamond income and HaveBeenUnlocked. If it is
                // false, all three views are hidden.
                if (BizHelper.isAppNotInReview()){
                    if (!unLock){
                        holder.rightLockStateTV.text = AppEnv.getString(R.string.ToBeUnlock)
                        holder.diamondIncomeTV.visibility = View.GONE
                        holder.diamondIconIV.visibility = View.GONE
                    } else {
                        holder.diamondIncomeTV.visibility = View.VISIBLE
                        holder.diamondIconIV.visibility = View.VISIBLE
                        // Only the language code "ar" gets right-to-left text direction for the
                        // income line; every other language is forced left-to-right.
                        if (LocaleUtils.getLanguage() == "ar"){
                            holder.diamondIncomeTV.textDirection = View.TEXT_DIRECTION_RTL
                        } else {
                            holder.diamondIncomeTV.textDirection = View.TEXT_DIRECTION_LTR
                        }
                        holder.diamondIncomeTV.text = AppEnv.getFormattedString(R.string.Pay_Image_Video_Diamond_Income, customData.paid_media_info?.diamond.toString())
                        holder.rightLockStateTV.text = AppEnv.getString(R.string.HaveBeenUnlocked)
                    }
                } else{
                    holder.rightLockStateTV.visibility = View.GONE
                    holder.diamondIncomeTV.visibility = View.GONE
                    holder.diamondIconIV.visibility = View.GONE
                }
            }

        } else {
            // 左边加载图的模糊还是原 图要做好
            holder.leftVideoContainer.visibility = View.VISIBLE
            holder.rightVideoContainer.visibility = View.GONE
            if (customData?.paid_media_info != null) {
                val unLock = customData.paid_media_info?.unlock ?: false
                // Receiver side: the plain image is shown when the media is unlocked or
                // isAppNotInReview() is false; otherwise it is blurred and the lock icon is shown.
                if (unLock || !BizHelper.isAppNotInReview()){
                    //已解锁或审核中
                    GlideLoader.loadImage(holder.leftImageIV, imageUrl)
                    holder.leftLockIV.visibility = View.GONE
                    // The Unlocked label appears only when isAppNotInReview() is true, so an
                    // unlocked image stays unlabelled when it is false.
                    if (BizHelper.isAppNotInReview()){
                        holder.leftVideoLockStateTV.visibility = View.VISIBLE
                        holder.leftVideoLockStateTV.text = AppEnv.getString(R.string.Unlocked)
                    } else{
                        holder.leftVideoLockStateTV.visibility = View.GONE
                    }
                } else {
                    //没解锁
                    GlideLoader.loadBlurDef(holder.leftImageIV, imageUrl,15,3, R.mipmap.skin_ic_rectangle_dark_placeholder)
                    holder.leftLockIV.visibility = View.VISIBLE
                    holder.leftVideoLockStateTV.visibility = View.GONE
                }
            }
        }
        
        //点击进去看图，需要解锁未解锁
        clickView.setOnClickListener {
            // Call screens are detected by comparing the hosting context's simple class name with
            // the video and audio call activity names, and the result is passed to look.
            val isCallActivity = clickView.context.javaClass.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME ||  clickView.context.javaClass.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
            ChatMediaHelper.look(data.message, adapter, isCallActivity)
            AnalyticsHelper.trackPayImageVideoEvent("View_Unlocked_Photos_or_Videos","View_Type",2)
        }
    }

    /**
     * The same listener goes on both containers because either side may be visible after a bind.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftVideoContainer.setOnLongClickListener(onLongClickListener)
        holder.rightVideoContainer.setOnLongClickListener(onLongClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out PayVideoMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }


    companion object {
        const val TAG = "PayImageMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_pay_video_message
        const val BLUR_SAMPLING = 3
        const val BLUR_RADIUS = 15
    }

    /**
     * Looks up every view once per inflated row so that binds reuse the references.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<PayVideoMessage>(itemView) {
        val leftVideoContainer: ConstraintLayout = itemView.findViewById(R.id.leftVideoContainer)
        val leftLockIV: ImageView = itemView.findViewById(R.id.leftLockIV)
        val leftVideoLockStateTV: TextView = itemView.findViewById(R.id.leftVideoLockStateTV)
        val leftImageIV: ImageView = itemView.findViewById(R.id.leftImageIV)

        val rightVideoContainer: ConstraintLayout = itemView.findViewById(R.id.rightVideoContainer)
        val rightLockStateTV: TextView = itemView.findViewById(R.id.rightLockStateTV)
        val diamondIconIV: ImageView = itemView.findViewById(R.id.diamondIconIV)
        val diamondIncomeTV: TextView = itemView.findViewById(R.id.diamondIncomeTV)
        val rightImageIV: ImageView = itemView.findViewById(R.id.rightImageIV)

    }
}
