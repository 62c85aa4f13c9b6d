/*
 * Shows image chat messages in a list, putting the picture in the right bubble for the user's own
 * messages and in the left bubble otherwise. What gets loaded depends on the message status:
 * sending and failed messages show the local file, while sent messages try the local file, then a
 * cached thumbnail under IM_PATH/userID/thumbUuid, and only then download through the IM service.
 * Download callbacks post a DisplayImageRunnable to the main thread, but only while the holder's
 * boundThumbUuid still matches the uuid captured at bind time, so a recycled row is not
 * overwritten.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import app.display2.DensityUtil
import app.log.Logger
import callback.NoProgressCallback

import com.dalsarel.image.glide.GlideLoader
import com.renvovia.ClassPath
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMImageElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.model.ChatMediaHelper
import com.tellalor.sing.app.im.model.ImageMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sing.util.TextUtil
import com.dravivo.common.R

import java.io.File
import java.lang.ref.WeakReference

/**
 * Binder for ImageMessage rows; the bean is passed unchanged to the base class, and one instance
 * serves every holder it creates.
 */
class ImageMessageViewHolder(bean: JMFriendBean?) :
    BaseImMessageViewHolder<ImageMessage, ImageMessageViewHolder.ViewHolder>(bean) {

    companion object {
        const val TAG = "ImageMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_image_message

        private val IMAGE_MAX_HEIGHT = DensityUtil.dp2px(147f)
        private val IMAGE_MAX_WIDTH = DensityUtil.dp2px(109f)
    }

    /**
     * Holds both bubble layouts; each bind makes exactly one of the two containers visible.
     */
    class ViewHolder(itemView: View) :
        BaseImMessageViewHolder.BaseImViewHolder<ImageMessage>(itemView) {
        val rightImgMessageContainer = itemView.findViewById(R.id.rightImgMessageContainer) as FrameLayout
        val imageSendingPB = itemView.findViewById(R.id.imageSendingPB) as ProgressBar
        val rightImageIV = itemView.findViewById(R.id.rightImageIV) as ImageView
        val leftImgMessageContainer = itemView.findViewById(R.id.leftImgMessageContainer) as FrameLayout
        val leftImageIV = itemView.findViewById(R.id.leftImageIV) as ImageView
        /**
         * Thumbnail uuid this holder is waiting for. It is cleared on every bind and set only in
         * the sent-with-thumbnail branch, and download callbacks draw only while it still equals
         * their captured uuid.
         */
        var boundThumbUuid: String? = null
    }

    /**
     * Download callbacks post through this handler, so the ImageView is touched on the main thread
     * whatever thread the callback runs on.
     */
    internal val mHandler = Handler(Looper.getMainLooper())
    private val mLimitClickUtils = ClickLimiter()
    /**
     * Shared by all holders of this binder and overwritten on each sent-image bind, so callbacks
     * copy it into a local value instead of reading it later.
     */
    internal var mThumbUuid: String = ""

    /**
     * Draws the result of a download. The view is held weakly, so a queued runnable does not keep
     * a scrolled-away view or its activity alive.
     */
    class DisplayImageRunnable(
        imageView: ImageView,
        private val thumbUuid: String,
        private val userId: String,
        private val customType: Int
    ) : Runnable {
        private val weakReference: WeakReference<ImageView> = WeakReference(imageView)

        override fun run() {
            val imageView = weakReference.get()
            // Gives up when the view was collected, when its context is not an Activity (for
            // example a ContextWrapper), or when that activity is finishing.
            if (imageView == null || imageView.context == null || imageView.context !is Activity || (imageView.context as Activity).isFinishing)
                return
            // The error callback passes an empty uuid, which lands here and shows the load-fail
            // drawable.
            if (TextUtil.isEmpty(thumbUuid)) {
                Logger.debug(TAG, "thumbUuid为空, 加载默认失败图片")
                imageView.setImageResource(R.drawable.default_loadfail)
            } else {
                // Same layout as the cache path built in onDispatchBindViewHolder, so a thumbnail
                // found there on bind and one read here after download come from the same file.
                val imageCachePath =
                    ClassPath.IM_PATH + File.separator + userId + File.separator + thumbUuid
                Logger.debug(TAG, "imageCachePath=$imageCachePath")
                val imageCacheFile = File(imageCachePath)
                Logger.debug(TAG, "imageCacheFile是否存在:" + imageCacheFile.exists())
                // Same Glide arguments as loadRoundImg: the load-fail placeholder, two zeros, and
                // 10dp converted to pixels.
                GlideLoader.loadImage(
                    imageView,
                    imageCacheFile,
                    R.drawable.default_loadfail,
                    0,
                    0,
                    DensityUtil.dp2px(10f)
                )
            }
        }
    }

    /**
     * Single place for the Glide call used by all three status branches; a missing file falls back
     * to the load-fail drawable passed here.
     */
    private fun loadRoundImg(data: ImageMessage, imageView: ImageView, file: File) {
        GlideLoader.loadImage(
            imageView,
            file,
            R.drawable.default_loadfail,
            0,
            0,
            DensityUtil.dp2px(10f)
        )
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // The safe cast yields null for other types, so this returns false instead of throwing.
        val imMessage = anyData as? ImageMessage
        // element type 3 is an image element
        return imMessage != null && imMessage.message.element.type == 3
    }

    /**
     * Precondition: both elements must be IMImageElement, or the casts throw ClassCastException. A
     * difference in any compared field, including status or the origin image's size and
     * dimensions, makes the item rebind.
     */
    override fun areContentsTheSame(oldItem: ImageMessage, newItem: ImageMessage): Boolean {
        val oldE = (oldItem.message.element as IMImageElement)
        val newE = (newItem.message.element as IMImageElement)
        val oldOrigin = oldE.originImage
        val newOrigin = newE.originImage
        return oldItem.message.sender == newItem.message.sender
                && oldItem.desc == newItem.desc
                && oldItem.message.customData == newItem.message.customData
                && oldItem.message.priority == newItem.message.priority
                && oldItem.message.extInfo == newItem.message.extInfo
                && oldItem.status == newItem.status
                && oldE.url == newE.url
                && oldOrigin.url == newOrigin.url
                && oldOrigin.type == newOrigin.type
                && oldOrigin.size == newOrigin.size
                && oldOrigin.width == newOrigin.width
                && oldOrigin.height == newOrigin.height
    }

    override fun areItemsTheSame(oldItem: ImageMessage, newItem: ImageMessage): Boolean {
        // Identity rests only on the sender, so two messages from the same sender count as the
        // same item and only areContentsTheSame decides whether it rebinds.
        return oldItem.message.sender == newItem.message.sender
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: ImageMessage, position: Int) {
        val timCloudCustomData = data.timCloudCustomData
        // Cleared before anything else, so a download started by an earlier bind of this recycled
        // holder sees a mismatch and draws nothing. Example: a holder waiting for "A" is rebound
        // to a sending message; the late callback compares "A" with null and skips.
        holder.boundThumbUuid = null
        val container: FrameLayout
        if (data.isSelf) {
            holder.leftImgMessageContainer.visibility = View.GONE
            holder.rightImgMessageContainer.visibility = View.VISIBLE
            container = holder.rightImgMessageContainer
        } else {
            holder.leftImgMessageContainer.visibility = View.VISIBLE
            holder.rightImgMessageContainer.visibility = View.GONE
            container = holder.leftImgMessageContainer
        }
        val imageView = if (data.isSelf) holder.rightImageIV else holder.leftImageIV
        container.setOnClickListener {
            // True when the hosting activity's simple class name equals the video-call or
            // audio-call constant; the flag is passed to ChatMediaHelper.look along with the
            // adapter.
            val isFinish =
                container.context::class.java.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || container.context::class.java.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
            val imMessage: IMMessage = data.message
            ChatMediaHelper.look(imMessage, adapter,isFinish)
        }

        val message = data.message
        val imElem = message.element as IMImageElement
        // message status: 1 sending, 2 sent, 3 failed
        when (message.msgStatus) {
            // Sending: the spinner shows, and the local file is loaded only when a path exists.
            1 -> {
                holder.imageSendingPB.visibility = View.VISIBLE
                Logger.info("ImageMessageViewHolder", "message.status() = Sending")
                if (TextUtil.isNotEmpty(imElem.path)) {
                    loadRoundImg(data, imageView, File(imElem.path))
                }
            }
            // Sent: nothing is loaded when the element has no thumbnail.
            2 -> {
                holder.imageSendingPB.visibility = View.GONE
                if (imElem.thumbImage != null) {
                    Logger.info("ImageMessageViewHolder", "WOOHOO_IM---ImageMessage 缩略图")
                    mThumbUuid = imElem.thumbImage.url
                    // Captured copy used by the callbacks below, since mThumbUuid can be changed
                    // by later binds of other rows.
                    val thumbUuid = mThumbUuid
                    holder.boundThumbUuid = thumbUuid
                    val imagePath = imElem.path
                    val imageCachePath =
                        ClassPath.IM_PATH + File.separator + message.userID + File.separator + mThumbUuid
                    val imageCacheFile = File(imageCachePath)
                    // Order of sources: the local original path first, then the downloaded
                    // thumbnail cache, then a network download.
                    if (TextUtil.isNotEmpty(imagePath) && File(imagePath).exists()) {

                        Logger.info(
                            "ImageMessageViewHolder",
                            "WOOHOO_IM---ImageMessage缩略图--是自己发送的..path存在本机"
                        )
                        loadRoundImg(data, imageView, File(imagePath))
                    } else {
                        if (imageCacheFile.exists()) {
                            Logger.info(
                                "ImageMessageViewHolder",
                                "WOOHOO_IM---ImageMessage缩略图--缓存已经下载完成了"
                            )
                            loadRoundImg(data, imageView, imageCacheFile)
                        } else {
                            // The callback ignores the result string; on success the runnable
                            // reads the cache path built from userID and thumbUuid.
                            WhaleImSdk.getImService().downloadImage(message, 0).enqueue(object : NoProgressCallback<String>() {

                                override fun onError(code: Int, desc: String) {
                                    val customType = timCloudCustomData?.custom_type ?: -1
                                    Logger.error(
                                        "ImageMessageViewHolder",
                                        "WOOHOO_IM---下载图片缩略图失败，getImage failed. " + "code: " + code
                                                + " errMsg: " + desc
                                    )
                                    // Posts a runnable with an empty uuid, which shows the
                                    // load-fail drawable, but only if this holder still waits for
                                    // the same thumbnail.
                                    mHandler.post {
                                        if (holder.boundThumbUuid == thumbUuid) {
                                            DisplayImageRunnable(
                                                imageView,
                                                "",
                                                message.userID,
                                                customType
                                            ).run()
                                        }
                                    }
                                }

                                override fun onSuccess(result: String?) {
                                    Logger.info(
                                        "ImageMessageViewHolder",
                                        "WOOHOO_IM---下载图片缩略图成功。"
                                    );
                                    val customType = timCloudCustomData?.custom_type ?: -1
                                    // Uses the thumbUuid captured at bind time, not the value
                                    // of mThumbUuid when the callback fires.
                                    mHandler.post {
                                        if (holder.boundThumbUuid == thumbUuid) {
                                            DisplayImageRunnable(
                                                imageView,
                                                thumbUuid,
                                                message.userID,
                                                customType
                                            ).run()
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
            // Failed: the spinner hides, and the local file is shown when a path exists, so the
            // user still sees what failed to send.
            3 -> {
                holder.imageSendingPB.visibility = View.GONE
                Logger.info("ImageMessageViewHolder", "send message fail")
                if (TextUtil.isNotEmpty(imElem.path)) {
                    loadRoundImg(
                        data,
                        imageView,
                        File(imElem.path)
                    )
                }
            }

        }
    }

    /**
     * The same listener goes on both containers because either one may be the visible bubble after
     * a bind.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftImgMessageContainer.setOnLongClickListener(onLongClickListener)
        holder.rightImgMessageContainer.setOnLongClickListener(onLongClickListener)
    }
}
