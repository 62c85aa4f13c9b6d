/*
 * Binds chat video messages into a list row that has a left (received) and a right (sent)
 * container, showing one and hiding the other. The message's custom-data JSON is parsed first. The
 * video element then picks a cover image by send status and wires the tap action. For received
 * messages the nickname is then coloured from a privilege conf that the custom data points to. A
 * cover that has to be fetched arrives on a callback, so the image view is tagged with the bound
 * message and checked before loading, which keeps a recycled row from showing another message's
 * cover.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator
import callback.NoProgressCallback
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement
import com.tellalor.sing.app.im.bean.SendGiftsUnlockPicEvent
import com.tellalor.sing.app.im.bean.TIMCloudCustomData
import com.tellalor.sing.app.im.model.ChatMediaHelper
import com.tellalor.sing.app.im.model.VideoMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder
import event.EventBus
import pb.nano.JmUserExt
import java.io.File

/**
 * The friend bean is passed straight to the base class; this class itself reads only the bound
 * VideoMessage.
 */
class VideoMessageViewHolder(data: JMFriendBean?) :
    BaseImMessageViewHolder<VideoMessage, VideoMessageViewHolder.ViewHolder>(data) {

    companion object {
        const val TAG = "VideoMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_video_message
    }

    /**
     * Both sides' views are looked up once per inflated row, and every bind chooses between them
     * by isSelf.
     */
    class ViewHolder(itemView: View) :
        BaseImMessageViewHolder.BaseImViewHolder<VideoMessage>(itemView) {
        val leftVideoMessageContainer: FrameLayout =
            itemView.findViewById(R.id.leftVideoMessageContainer)
        val rightVideoMessageContainer: FrameLayout =
            itemView.findViewById(R.id.rightVideoMessageContainer)
        val leftImageIV: ImageView = itemView.findViewById(R.id.leftImageIV)
        val rightImageIV: ImageView = itemView.findViewById(R.id.rightImageIV)
        val leftPlayBtnIV: ImageView = itemView.findViewById(R.id.leftPlayBtnIV)
        val rightPlayBtnIV: ImageView = itemView.findViewById(R.id.rightPlayBtnIV)
    }

    /**
     * Compares sender, description, custom data, priority, ext info and status, plus the video
     * element's type, rotation, size, cover URL, duration, remote URL and width. Both elements are
     * cast unchecked, so it relies on dataCouldBind having admitted only type-5 elements.
     */
    override fun areContentsTheSame(oldItem: VideoMessage, newItem: VideoMessage): Boolean {
        val oldElem = oldItem.message.element as IMVideoElement
        val newElem = newItem.message.element as IMVideoElement
        return (oldItem.message.sender == newItem.message.sender && oldItem.desc == newItem.desc
                && oldItem.message.customData == newItem.message.customData
                && oldItem.message.priority == newItem.message.priority
                && oldItem.message.extInfo == newItem.message.extInfo
                && oldItem.status == newItem.status && oldElem.mimeType == newElem.mimeType && oldElem.rotation == newElem.rotation
                && oldElem.fileSize == newElem.fileSize && oldElem.coverUrl == newElem.coverUrl && oldElem.duration == newElem.duration
                && oldElem.remoteUrl == newElem.remoteUrl && oldElem.width == newElem.width)
    }

    /**
     * Items count as the same whenever their senders match, with no other field compared.
     */
    override fun areItemsTheSame(oldItem: VideoMessage, newItem: VideoMessage): Boolean {
        return oldItem.message.sender == newItem.message.sender
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out VideoMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    /**
     * Accepts only VideoMessage instances whose element type is 5; any other object gives false
     * rather than a cast failure.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val group = anyData as? VideoMessage
        return group != null && group.message.element.type == 5
    }

    /**
     * The listener goes on both containers, so long-press works whichever side is visible at bind
     * time.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftVideoMessageContainer.setOnLongClickListener(onLongClickListener)
        holder.rightVideoMessageContainer.setOnLongClickListener(onLongClickListener)
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: VideoMessage, position: Int) {
        // Stays null when customData is empty or fails to parse; the failure is only logged, and
        // the nickname step below then skips the privilege lookup.
        var cloudCustomData: TIMCloudCustomData? = null
        if (!TextUtils.isEmpty(data.message.customData)) {
            try {
                cloudCustomData = JsonUtils.fromJson(data.message.customData, TIMCloudCustomData::class.java)
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }
        }
        // The right container is for the user's own messages and the left for others'. Both
        // visibilities are set each time because rows are recycled.
        val currentMessageContainer: FrameLayout
        if (data.isSelf) {
            holder.leftVideoMessageContainer.visibility = View.GONE
            holder.rightVideoMessageContainer.visibility = View.VISIBLE
            currentMessageContainer = holder.rightVideoMessageContainer
        } else {
            holder.leftVideoMessageContainer.visibility = View.VISIBLE
            holder.rightVideoMessageContainer.visibility = View.GONE
            currentMessageContainer = holder.leftVideoMessageContainer
        }
        val currentImageIV: ImageView =
            if (data.isSelf) holder.rightImageIV else holder.leftImageIV
        // The left image's view ID is reused as the tag key on whichever image is current. The
        // cover callback compares this tag by identity to detect that the row was rebound.
        currentImageIV.setTag(R.id.leftImageIV, data)
        try {
            if (data.message.element.type == 5) {
                val imVideoElement = data.message.element as IMVideoElement
                // Going by the logs, status 1 is sending and 3 is a failed send; both load the
                // local file path kept in caption. Status 2 uses the cached or fetched cover, and
                // any other status leaves the image untouched.
                when (data.message.msgStatus) {
                    1 -> {
                        Logger.info(TAG, "message.status() = Sending")
                        if (StringUtils.isNotEmpty(imVideoElement.caption)) {
                            loadRoundImg(currentImageIV, File(imVideoElement.caption))
                        }
                    }
                    2 -> {
                        // A cover cached on the message by an earlier fetch is loaded directly, so
                        // rebinding does not fetch again.
                        if (!TextUtils.isEmpty(data.mVideoCover)) {
                            loadRoundImg(currentImageIV, data.mVideoCover)
                        } else {
                            // Fetch the cover remotely, cache it on the message and load it on the UI thread
                            WhaleImSdk.getImService().getVideoCover(
                                data.message, 0
                            )
                                .enqueue(object : NoProgressCallback<String?>() {
                                    override fun onSuccess(result: String?) {
                                        // The result is cached even if the row has been rebound,
                                        // with null stored as an empty string so the next bind
                                        // refetches.
                                        data.mVideoCover = result ?: ""
                                        runOnUi {
                                            try {
                                                // Loads only when the view is still tagged with this
                                                // exact message object. If the row was recycled for
                                                // another message, the fetched cover is dropped.
                                                if (currentImageIV.getTag(R.id.leftImageIV) === data) {
                                                    loadRoundImg(currentImageIV, data.mVideoCover)
                                                }
                                            } catch (e: Exception) {
                                                Logger.error(
                                                    TAG,
                                                    "视频消息加载视频封面图失败:" + e.message
                                                )
                                            }
                                        }
                                    }

                                    // A failed fetch leaves the image unchanged and caches
                                    // nothing.
                                    override fun onError(code: Int, desc: String?) {

                                    }

                                })
                        }
                    }
                    3 -> {
                        Logger.info(
                            TAG,
                            "send message fail, snapshotFilePath=" + imVideoElement.caption
                        )
                        if (StringUtils.isNotEmpty(imVideoElement.caption)) {
                            loadRoundImg(currentImageIV, File(imVideoElement.caption))
                        }
                    }
                }
                // The tap runs through checkInVideoAudioActivity. Since isBlurred returns false
                // here, it opens the message via ChatMediaHelper.look instead of posting the
                // unlock event.
                currentMessageContainer.setOnClickListener { view ->
                    checkInVideoAudioActivity(view.context) {
                        if (isBlurred()) {
                            EventBus.post(SendGiftsUnlockPicEvent())
                        } else {
                            ChatMediaHelper.look(data.message, adapter, false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //头部昵称和特权
        holder.leftNickNameTV?.let {
            // Own messages never touch the nickname view; the null check above skips layouts
            // without it.
            if (!data.isSelf) {
                holder.leftNickNameTV?.visibility = View.VISIBLE
                // Falls back from extraInfo to summaryText to an empty string.
                val nickName: String = data.message.extraInfo ?: data.message.summaryText ?: ""
                holder.leftNickNameTV?.text = nickName
                if (cloudCustomData != null) {
                    // The nickname is recoloured only when the custom data carries privilege IDs
                    // and the user service has a non-empty privilege conf list; otherwise the
                    // plain text set above stays.
                    val userPrivilegeConfIDs: IntArray? = cloudCustomData.userPrivilegeConfID
                    if (userPrivilegeConfIDs != null) {
                        val nicknamePrivilegeConf = ServiceLocator.getService(
                            IJMUserService::class.java
                        ).userBasicMgr?.let { mgr ->
                            mgr.profileManager?.privilegeConfRes?.privilegeConf?.let {
                                if (it?.isNotEmpty() == true) {
                                    var found: JmUserExt.PrivilegeConf? = null
                                    // The break leaves only the inner loop, so the result is the
                                    // conf matched by the last matching ID in the array. For
                                    // example, IDs [4, 9] that both match type-"20" confs yield
                                    // the conf for 9.
                                    for (userPrivilegeConfID in userPrivilegeConfIDs) {
                                        for (conf in it) {
                                            if ("20" == conf.privilegeTypeCode && userPrivilegeConfID.toLong() == conf.userPrivilegeConfId) {
                                                found = conf
                                                break
                                            }
                                        }
                                    }
                                    found
                                } else null
                            }
                        }
                        nicknamePrivilegeConf?.let {
                            // This return ends the whole bind, not just the let block, so a
                            // matched conf without colors keeps the plain nickname text.
                            val colors = it.nicknameColors ?: return
                            // Each colour string is trimmed and given a leading '#' if missing, so
                            // " ff0000" becomes "#ff0000" before parsing. Parsing sits outside any
                            // try block, so a malformed colour throws from this bind.
                            val colorInt = colors.map { color ->
                                val colorStr = color.trim()
                                (if (colorStr.startsWith("#")) Color.parseColor(colorStr) else Color.parseColor(
                                    "#$colorStr"
                                ))
                            }.toIntArray()
                            nickName.let { name ->
                                holder.leftNickNameTV?.setColorfulName(colorInt, name)
                            }
                        }
                    }
                } else {
                    // Reached when custom data is absent or unparsable, writing the same nickname
                    // text again.
                    holder.leftNickNameTV?.text = nickName
                }
            }
        }
    }

    /**
     * Always false in this class, which sends every tap down the viewing branch.
     */
    fun isBlurred(): Boolean {
        return false
    }


    /**
     * Loads a local file (the caption path) with default_loadfail as the fallback drawable,
     * passing 10dp converted to pixels as the last argument.
     */
    private fun loadRoundImg(iv: ImageView, file: File) {
        GlideLoader.loadImage(iv, file, R.drawable.default_loadfail, 0, 0, DensityUtil.dp2px(10f))
    }

    /**
     * Same load for a path or URL string such as the fetched cover, with the same fallback
     * drawable and 10dp argument.
     */
    private fun loadRoundImg(iv: ImageView, path: String) {
        GlideLoader.loadImage(iv, path, R.drawable.default_loadfail, 0, 0, DensityUtil.dp2px(10f))
    }
}
