/*
 * Shows a chat video message inside a recycled chat row and handles taps on it. showMessage parses
 * the message's custom JSON into mTimCloudCustomData. It then builds a thumbnail whose image
 * source depends on the send status, puts it in the left or right video container chosen by
 * isSelf, and sets a click that opens the media viewer unless a call screen is in front. For
 * incoming messages it then sets the sender's nickname, colouring it when the custom data names a
 * nickname-colour privilege found in the user service's privilege config. A fetched cover URL is
 * kept in mVideoCover so later binds of the same instance reuse it.
 */
package com.tellalor.sing.app.im.model

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import callback.NoProgressCallback
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement
import com.tellalor.sing.app.hall.hall.viewpool.widget.JXRoundImageView
import com.tellalor.sing.app.im.bean.ImVideoBeanV2
import com.tellalor.sing.app.im.bean.SendGiftsUnlockPicEvent
import com.tellalor.sing.app.im.bean.TIMCloudCustomData
import com.tellalor.sing.app.widgets.recyclerview.base.RcvMultipleBaseAdapter
import com.tellalor.sing.service.im.bean.JMChatAdapterViewHolder
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.util.TextUtil
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import event.EventBus
import app.im.payload.ImPayloads.VideoMessageBundle
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import toast.ToastUtil
import pb.nano.JmUserExt
import java.io.File

class VideoMessage() : JMTMessage() {
    /**
     * Parsed custom data for the current bind. It is reset at the start of every showMessage call
     * and stays null when customData is empty or fails to parse, in which case the nickname is
     * shown without colours.
     */
    private var mTimCloudCustomData: TIMCloudCustomData? = null
    /**
     * Both limits are converted from dp to pixels once per instance, when it is constructed.
     */
    private val IMAGE_MAX_HEIGHT = DensityUtil.dp2px(150f)
    private val IMAGE_MAX_WIDTH = DensityUtil.dp2px(112.5f)
    /**
     * Cover URL for a status-2 message. It stays empty until the first successful getVideoCoverUrl
     * callback; after that, showMessage loads it directly instead of fetching again.
     */
    var mVideoCover = ""


    constructor(msg: IMMessage) : this() {
        message = msg
    }
    /**
     * createVideo takes its arguments in a different order from this constructor: video path,
     * type, the int i, and then the snapshot image path.
     */
    constructor(videoPath: String, videoType: String, imgPath: String, i: Int) : this() {
        message = IMMessage.createVideo(videoPath, videoType, i, imgPath)
    }


    inner class VideoListInfo(var position: Int,
                              var videoList: ArrayList<ImVideoBeanV2>,
                              var messageList: ArrayList<IMMessage>)

    override fun save() {

    }

    override fun getSummary(): String {
        // The chat list preview is the same localized label for every video message, whatever its
        // content.
        return AppEnv.getString(R.string.IM_ChatList_video)
    }

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context?) {
        Logger.debug(V_TAG, "message.getCloudCustomData():" + message.customData)
        // Cleared first so that parsed data from an earlier bind cannot colour this nickname.
        mTimCloudCustomData = null
        viewHolder.leftAvatar?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(message.customData)) {
            try {
                mTimCloudCustomData = JsonUtils.fromJson(message.customData, TIMCloudCustomData::class.java)
            } catch (e: Exception) {
                Logger.error(V_TAG, e.message)
            }
        }
        try {
            // 5: video element
            if (message.element.type == 5) {
                // If the element is not an IMVideoElement, this cast throws; the catch below
                // swallows it, and the nickname code after the try still runs.
                val element = message.element as IMVideoElement
                // Returning here leaves showMessage entirely, so the holder is not cleared and
                // neither the nickname nor setupImFeeTips4Sender is applied.
                if (context == null) return
                clearView(viewHolder)
                showStatus(viewHolder)
                showVideoLayout(viewHolder)
                val layout: FrameLayout = View.inflate(context, R.layout.im_item_video_message, null) as FrameLayout

                // Statuses 1 and 3 show the local snapshot file when its path is non-empty, and
                // status 2 shows the cover URL. Any other status, or an empty snapshot path, gives
                // null, and the layout is added without a thumbnail.
                val imageView = when (message.msgStatus) {
                    1 -> {
                        Logger.info(V_TAG, "message.status() = Sending")
                        if (TextUtil.isNotEmpty(element.snapshotFilePath)) {
                            generateImageViewForPath(context, element.snapshotFilePath, viewHolder)
                        } else null
                    }
                    2 -> {
                        generateImageView(context).apply {
                            if (!TextUtils.isEmpty(mVideoCover)) loadRoundImg(context, this, mVideoCover)
                            else WhaleImSdk.getImService().getVideoCoverUrl(message, 0).setCallback(object : NoProgressCallback<String?>() {
                                override fun onSuccess(result: String?) {
                                    mVideoCover = result ?: ""
                                    loadRoundImg(context, this@apply, mVideoCover)
                                }

                                override fun onError(i: Int, s: String?) {}
                            })
                        }
                    }
                    3 -> {
                        Logger.info(V_TAG, "send message fail")
                        if (TextUtil.isNotEmpty(element.snapshotFilePath)) {
                            generateImageViewForPath(context, element.snapshotFilePath, viewHolder)
                        } else {
                            null
                        }
                    }
                    else -> null
                }

                imageView?.apply {
                    // Index 0 makes the thumbnail the first child of the FrameLayout, so the play
                    // and view icons inflated with the layout are drawn on top of it.
                    layout.addView(this, 0)

                    layout.findViewById<ImageView?>(R.id.playBtnIV)?.visibility = View.VISIBLE
                    layout.findViewById<ImageView>(R.id.viewBtnIV).visibility = View.INVISIBLE
                    // Only status 2 can swap the play icon for the view icon. Thumbnails from
                    // local snapshots keep the play icon visible.
                    if (message.msgStatus == 2 && isBlurred()) {
                        layout.findViewById<ImageView>(R.id.playBtnIV).visibility = View.INVISIBLE
                        layout.findViewById<ImageView>(R.id.viewBtnIV).visibility = View.VISIBLE
                    }


                }

                getVideoMessageContainer(viewHolder).addView(layout) // Adds the video to the respective view.

                // Every bind sets a new listener, which replaces the one left on this recycled
                // container by an earlier message.
                getVideoMessageContainer(viewHolder).setOnClickListener {
                    // 过滤视频正在呼叫时不让点击播放
                    checkInVideoAudioActivity(it.context) {
                        // A blurred message posts an unlock event instead of opening the viewer.
                        if (isBlurred()) {
                            EventBus.post(SendGiftsUnlockPicEvent())
                        } else {
                            ChatMediaHelper.look(message, mMessageAdpater as RcvMultipleBaseAdapter, false)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (!isSelf) {
            viewHolder.leftNickNameTV?.apply {
                visibility = View.VISIBLE
                // Falls back from extraInfo to summaryText and then to an empty string, so text is
                // never set to null.
                val mExtraInfo: String = message.extraInfo ?: message.summaryText
                ?: ""
                // In this branch the plain text is set first, and setColorfulName replaces it only
                // when a matching conf with nickname colours is found.
                if (mTimCloudCustomData != null) {
                    text = mExtraInfo
                    // The plain text set just above stays in place unless a matching conf with
                    // nickname colours is found below.
                    mTimCloudCustomData?.userPrivilegeConfID?.also { mUserPrivilegeConfId ->
                        var conf: JmUserExt.PrivilegeConf? = null
                        val mgr = ServiceLocator.getService(IJMUserService::class.java)
                            .userBasicMgr
                        val profileMgr = mgr?.profileManager
                        val privilegeConfRes = profileMgr?.privilegeConfRes
                        var privilegeConf: Array<JmUserExt.PrivilegeConf>? = null

                        // Any missing link in the service, profile manager and config chain leaves
                        // privilegeConf null, and the plain nickname is kept.
                        if (mgr != null && profileMgr != null && privilegeConfRes != null) {
                            privilegeConf = privilegeConfRes.privilegeConf
                        }

                        if (privilegeConf?.isNotEmpty() == true) {
                            // Every id is converted with toLong and matched against type-code "20"
                            // confs. A later match overwrites conf, so when several ids match, the
                            // last one in the list wins.
                            for (userPrivilegeConfId in mUserPrivilegeConfId) {
                                privilegeConf.firstOrNull { "20" == it.privilegeTypeCode && it.userPrivilegeConfId == userPrivilegeConfId.toLong() }
                                    ?.let { conf = it }
                            }
                        }

                        if (conf != null && conf?.nicknameColors != null) {
                            // Each colour is trimmed and given a leading '#' if it lacks one. For
                            // example, " FF0000" becomes "#FF0000" and "#00FF00" is kept as it is;
                            // both are then parsed with Color.parseColor.
                            val array = conf!!.nicknameColors.map { color ->
                                color.trim().let { c ->
                                    if (c.startsWith("#")) {
                                        Color.parseColor(c)
                                    } else {
                                        Color.parseColor("#$c")
                                    }
                                }
                            }.toIntArray()
                            if (array != null) {
                                viewHolder.leftNickNameTV?.setColorfulName(array, mExtraInfo)
                            }
                        }
                    }
                } else {
                    text = mExtraInfo
                }
            }
        }
        // Runs for both sent and received messages, but not after the early return on a null
        // context.
        setupImFeeTips4Sender(viewHolder)
    }

    /**
     * 生成图片控件
     */
    private fun generateImageView(context: Context): ImageView {
        val imageView = JXRoundImageView(context)
        imageView.setBorderRadius(DensityUtil.dp2px(10f))
        // The width is fixed at IMAGE_MAX_WIDTH and the height follows the image because of
        // adjustViewBounds. It is clamped between 112.5dp and 150dp: a 16:9 landscape cover, about
        // 63dp tall at this width, is raised to 112.5dp, while a 9:16 portrait, about 200dp, is
        // capped at 150dp.
        val layoutParams = FrameLayout.LayoutParams(IMAGE_MAX_WIDTH, FrameLayout.LayoutParams.WRAP_CONTENT)
        imageView.adjustViewBounds = true
        imageView.minimumHeight = IMAGE_MAX_WIDTH
        imageView.maxHeight = IMAGE_MAX_HEIGHT
        imageView.layoutParams = layoutParams
        return imageView
    }

    /**
     * 根据截图路径生成对应的缩略图
     */
    private fun generateImageViewForPath(context: Context, path: String, viewHolder: JMChatAdapterViewHolder): ImageView? {
        val imageView = generateImageView(context)
        loadRoundImg(context, imageView, File(path))
        return imageView
    }

    private fun loadRoundImg(context: Context, imageView: ImageView, cover: String) {
        val cornerType1: CornerType
        val cornerType2: CornerType
        // FIT_END aligns the image toward the end edge for the user's own messages and FIT_START
        // toward the start edge for others, matching the side of the bubble.
        if (isSelf) {
            cornerType1 = CornerType.TOP_LEFT
            cornerType2 = CornerType.OTHER_TOP_RIGHT
            imageView.scaleType = ImageView.ScaleType.FIT_END
        } else {
            cornerType1 = CornerType.TOP_RIGHT
            cornerType2 = CornerType.OTHER_TOP_LEFT
            imageView.scaleType = ImageView.ScaleType.FIT_START
        }
        if (isBlurred()) {
            // Blurred covers load with radius 10 and the round dark head as the default drawable;
            // otherwise the image loads with default_loadfail.
            GlideLoader.loadImageWithBlurEffect(imageView, cover, 10.0f, true, R.mipmap.skin_ic_default_round_dark_head)
        } else {
            GlideLoader.loadImage(imageView, cover, R.drawable.default_loadfail)
        }
    }

    /**
     * Same as the URL overload, but it loads the local snapshot file used while sending or after a
     * failed send.
     */
    private fun loadRoundImg(context: Context, imageView: ImageView, file: File) {
        val cornerType1: CornerType
        val cornerType2: CornerType
        if (isSelf) {
            cornerType1 = CornerType.TOP_LEFT
            cornerType2 = CornerType.OTHER_TOP_RIGHT
            imageView.scaleType = ImageView.ScaleType.FIT_END
        } else {
            cornerType1 = CornerType.TOP_RIGHT
            cornerType2 = CornerType.OTHER_TOP_LEFT
            imageView.scaleType = ImageView.ScaleType.FIT_START
        }
        if (isBlurred()) {
            GlideLoader.loadImageWithBlurEffect(imageView, file, 10.0f, true, R.mipmap.skin_ic_default_round_dark_head)
        } else {
            GlideLoader.loadImage(imageView, file, R.drawable.default_loadfail)
        }
    }

    private val mBlurSample = 10

    fun isBlurred(): Boolean {
        return false
    }

    private fun showVideoLayout(holder: JMChatAdapterViewHolder) {
        // Both video containers are made visible and the text bubbles hidden;
        // getVideoMessageContainer then picks the side that receives the layout.
        holder.leftVideoMessage.visibility = View.VISIBLE
        holder.rightVideoMessage.visibility = View.VISIBLE
        holder.rightMessage.visibility = View.GONE
        holder.leftMessage.visibility = View.GONE
    }

    private fun getVideoMessageContainer(holder: JMChatAdapterViewHolder): LinearLayout {
        // Own messages go on the right and received ones on the left.
        return if (isSelf) holder.rightVideoMessage else holder.leftVideoMessage
    }

    private fun onViewVideos() {
        val videoListInfo = videoList
        EventBus.post(VideoMessageBundle(videoListInfo.position, videoListInfo.videoList, videoListInfo.messageList))
    }

    private val videoList: VideoListInfo
        get() {
            val imVideoBeanV2s: ArrayList<ImVideoBeanV2> = ArrayList()
            val messageList: ArrayList<IMMessage> = ArrayList()
            val chatAdapter = messageAdpater as RcvMultipleBaseAdapter
            for (i in 0 until chatAdapter.itemCount) {
                val data = chatAdapter.dataList[i]
                if (data is VideoMessage) {
                    val element = data.message.element as IMVideoElement
                    val imVideoBeanV2 = ImVideoBeanV2(element.remoteUrl, "", element.thumbnailPath, "", element.quality, element.sampleRate, data.message.displayText, element)
                    messageList.add(data.message)
                    imVideoBeanV2s.add(imVideoBeanV2)
                }
            }
            imVideoBeanV2s.reverse()
            messageList.reverse()
            var position = -1
            for ((index, value) in imVideoBeanV2s.withIndex()) {
                val element = message.element as IMVideoElement
                if (value.videoUUID == element.remoteUrl) {
                    position = index
                    break
                }
            }
            return VideoListInfo(position, imVideoBeanV2s, messageList)
        }

    private fun checkInVideoAudioActivity(context: Context, function: (Boolean) -> Unit) {
        // The check compares the activity's simple class name with the video and audio call screen
        // names. If one matches, a toast is shown and the action is dropped; a context that is not
        // an Activity always runs the action.
        if (context is Activity) {
            if (context.javaClass.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || context.javaClass.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME) {
                ToastUtil.show(AppEnv.getString(R.string.OnCalling))
                return
            }
        }
        function.invoke(true)
    }

    companion object {
        /**
         * Tag used for every log line written by this class.
         */
        const val V_TAG = "VideoMessage"
    }
}
