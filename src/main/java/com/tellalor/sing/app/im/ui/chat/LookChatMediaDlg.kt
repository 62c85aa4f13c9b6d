/*
 * A full-screen dialog fragment that pages through chat messages with a ViewPager2 and shows plain
 * images, plain videos, and pay-to-unlock images and videos. The start position and message list
 * must be given through newInstance or setData before the view is built, because initViewAndData
 * hands that list to the inner MediaAdapter once. The adapter picks a holder from each message's
 * element kind and binds it. Plain videos play from a local file when one exists; otherwise
 * VideoViewerPresenter downloads them, the holder shows progress, and playback starts when the
 * download finishes. Paid items read their price and unlock state from the message's custom data,
 * and unlock or recharge results come back as EventBus events handled here.
 */
package com.tellalor.sing.app.im.ui.chat

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.ClassPath
import com.renvovia.base.BaseDialogFragment
import com.tencent.qcloud.timchat.utils.FileUtil
import com.tellalor.base.kt.singleClick
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMImageElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.bean.TIMCloudCustomData
import com.tellalor.sing.app.im.ui.chat.callback.VideoDownloadCallback
import com.tellalor.sing.app.im.ui.chat.itemview.SwipeDismissLayout
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.PayImageMsgDataBean
import com.tellalor.sing.service.im.bean.PayVideoMsgDataBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.util.TextUtil
import com.dravivo.common.R
import app.model2.RechargeSuccessEvent
import app.session.UserSession
import app.init.AppEnv
import app.service.ServiceLocator
import app.im.payload.ImPayloads
import app.log.Logger
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.nio.charset.Charset

/**
 * Both the presenter and EventBus are attached to this instance, so they must be released in
 * onDestroyView. All data reaches the adapter through setData before initViewAndData runs.
 */
class LookChatMediaDlg : BaseDialogFragment() {
    /**
     * Holds the start page from setData until initViewAndData jumps to it. After that,
     * onPageSelected keeps it in step with the pager, but nothing reads it again.
     */
    private var mCurrentPosition: Int = 0
    private var mediaAdapter: MediaAdapter? = null
    private lateinit var mViewPager: ViewPager2
    private lateinit var mSwipeDismissLayout: SwipeDismissLayout

    /**
     * Created lazily on first use. onCreate attaches this dialog to it and onDestroyView detaches
     * it, so download and unlock calls are expected to happen between those two points.
     */
    private val mPresenter: VideoViewerPresenter by lazy { VideoViewerPresenter() }

    /**
     * Set just before the recharge dialog opens, either from an unlock button or from an
     * unlock-result event. onDialogRechargeSuccessEvent reports it, and it stays 0 if no recharge
     * was started from here.
     */
    var mRechargeMediaType = 0 //1=图片，2=视频

    override fun getLayout(): Int {
        return R.layout.dialog_video_viewer
    }

    override fun initVariable(savedInstanceState: Bundle?) {
    }

    override fun initViewAndData() {
        // Paired with EventBus.unregister in onDestroyView. Events posted before this call are not
        // delivered to this dialog.
        EventBus.register(this)
        mViewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)

        mSwipeDismissLayout = requireView().findViewById<SwipeDismissLayout>(R.id.swipeDismissLayout)
        // Both flags are set, so a swipe in either vertical direction dismisses the dialog.
        mSwipeDismissLayout.setFlags(SwipeDismissLayout.FLAG_SCROLL_UP_FINISH or SwipeDismissLayout.FLAG_SCROLL_DOWN_FINISH)
        mSwipeDismissLayout.setOnDismissListener(object : SwipeDismissLayout.OnDismissListener {
            override fun onDismiss() {
                // Playback is stopped and the adapter emptied before the dialog closes, so no
                // VideoView keeps playing while the window goes away.
                stopPlay()
                dismissAllowingStateLoss()
            }
        })
        mediaAdapter = MediaAdapter()
        mViewPager.adapter = mediaAdapter
        val pageChangeCallback: ViewPager2.OnPageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
            }
        }
        mViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Runs only when setData supplied a list; with a null list the pager stays empty. The jump
        // to mCurrentPosition comes after the data is set so that the page exists, and passing
        // false for smoothScroll moves straight to it without animating through earlier pages.
        mMessageList?.apply {
            mediaAdapter?.setData(this)
            mViewPager.setCurrentItem(mCurrentPosition, false)
        }
    }

    /**
     * One page per message. The view type comes from the element kind, and onCreateViewHolder
     * turns it into a holder class. mData is replaced as a whole by setData and emptied by
     * clearData.
     */
    inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val mData = ArrayList<IMMessage>()
        fun clearData() {
            mData.clear()
            notifyDataSetChanged()
        }

        fun setData(messageList: ArrayList<IMMessage>) {
            mData.clear()
            mData.addAll(messageList)
            notifyDataSetChanged()
        }

        /**
         * Dispatches on the holder class. The casts of e.element hold because getItemViewType
         * picked the holder from the same element type. An ExtraHolder matches no branch and is
         * left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val e = mData[position]
            if (holder is VideoHolder) {
                val imElement = e.element as IMVideoElement
                imElement.apply {
                    // Posting waits until after layout, so measuredWidth is known. Height is width
                    // × sampleRate / quality: for example, width 1080, sampleRate 1280 and quality
                    // 720 give 1080 × 1.777… = 1920. If either value is 0 or less, the inflated
                    // height is kept.
                    holder.videoView.post {
                        val params = holder.videoView.layoutParams
                        if (imElement.sampleRate > 0 && imElement.quality > 0) {
                            params.height =
                                (holder.videoView.measuredWidth * (imElement.sampleRate * 1.0 / imElement.quality)).toInt()
                        }
                        holder.videoView.layoutParams = params
                    }
                    // The play button toggles between start and pause. A tap on the video itself
                    // can only pause, so resuming always goes through the button.
                    holder.playBtn.setOnClickListener {
                        if (holder.videoView.isPlaying) {
                            holder.videoView.pause()
                            holder.playBtn.visibility = View.VISIBLE
                        } else {
                            holder.videoView.start()
                            holder.playBtn.visibility = View.GONE
                        }
                    }
                    holder.videoView.setOnClickListener {
                        if (holder.videoView.isPlaying) {
                            holder.videoView.pause()
                            holder.playBtn.visibility = View.VISIBLE
                        }
                    }

                    var videoPath: String?
                    val videoFolderFile = File(ClassPath.IM_PATH)
                    // Creates the cache folder before the per-message path is built below.
                    if (!videoFolderFile.exists()) {
                        videoFolderFile.mkdirs()
                    }
                    // The cache path is IM_PATH/displayText/remoteUrl. processVideoMessage builds
                    // the same string when it falls back from thumbnailPath, so both places have
                    // to change together.
                    videoPath = ClassPath.IM_PATH + File.separator + e.displayText + File.separator + imElement.remoteUrl
                    val videoFile = File(videoPath)
                    Logger.infoMessage("WOOHOO_IM---视频是否缓存:${videoFile.exists()}")
                    if (!TextUtils.isEmpty(imElement.thumbnailPath)) {
                        Logger.infoMessage("WOOHOO_IM---videoPath=${imElement.thumbnailPath},文件是否存在:${File(imElement.thumbnailPath).exists()}")
                    }
                    // Plays if either the cached file or the file at thumbnailPath exists. A null
                    // thumbnailPath counts as missing. processVideoMessage then prefers
                    // thumbnailPath when choosing the URI.
                    if (videoFile.exists() || ((imElement.thumbnailPath?.let { File(it).exists() }
                            ?: false))) {
                        playVideo(holder, e)
                    } else {
                        // The two flags stop a re-bind of the same holder from starting another
                        // download once one has failed or finished. onViewRecycled clears them
                        // when the holder is reused.
                        if (!holder.downloadVideoFailed && !holder.downloadVideoFinished) {
                            downloadVideo(videoPath, holder, e)
                        }
                    }
                }
            } else if (holder is ImageHolder) {
                val imageElement: IMImageElement = e.element as IMImageElement
                // Starts with the large image's value as the load target. A file present at
                // imageElement.path replaces it with a file URI, so a local copy takes priority.
                var url = imageElement.largeImage.type
                if (TextUtil.isNotEmpty(imageElement.path) && File(imageElement.path).exists()) {
                    url = Uri.fromFile(File(imageElement.path)).toString()
                }
                GlideLoader.loadImage(
                    holder.imvPhoto,
                    url,
                    R.drawable.skin_ic_rectangle_dark_placeholder
                )
            } else if (holder is PayImageHolder) {
                bindPayImageHolder(holder, e)
            } else if (holder is PayVideoHolder) {
                bindPayVideoHolder(holder, e)
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Returns 1 for video, 0 for image, and 2 or 3 for custom elements whose desc is PayImage
         * or PayVideo. These literals must match the VIEW_TYPE_* constants. Anything else gives
         * -1, which onCreateViewHolder routes to ExtraHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val e = mData[position].element
            return if (e is IMVideoElement) {
                1
            } else if (e is IMImageElement) {
                0
            } else if (e is IMCustomElement) {
                if (e.desc == "PayImage") { //业务自定义消息之付费图片消息
                    2
                } else if (e.desc == "PayVideo") {
                    3
                } else {
                    -1
                }
            }else{
                -1
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Any type outside the four constants, including -1, reuses the image layout inside an
            // ExtraHolder.
            when (viewType) {
                VIEW_TYPE_VIDEO -> {
                    val videoItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pager_im_chat_video, parent, false)
                    return VideoHolder(videoItemView)
                }
                VIEW_TYPE_IMAGE -> {
                    val imageItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pager_im_chat_image, parent, false)
                    return ImageHolder(imageItemView)
                }
                VIEW_TYPE_PAY_IMAGE -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pager_im_chat_pay_image, parent, false)
                    return PayImageHolder(view)
                }
                VIEW_TYPE_PAY_VIDEO -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pager_im_chat_pay_video, parent, false)
                    return PayVideoHolder(view)
                }
                else -> {
                    val imageItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pager_im_chat_image, parent, false)
                    return ExtraHolder(imageItemView)
                }
            }

        }

        /**
         * The last VideoView that reached onPrepared, recorded from playVideo. stopPlayVideo halts
         * only this one view.
         */
        var mCurrentVideoView: VideoView? = null
        fun setCurrentVideoView(videoView: VideoView) {
            mCurrentVideoView = videoView
        }

        fun stopPlayVideo() {
            if (mCurrentVideoView != null) {
                mCurrentVideoView!!.stopPlayback()
            }
        }

        /**
         * Stops a plain video when its page leaves the window, so an off-screen page does not keep
         * playing.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            if (holder is VideoHolder) {
                holder.videoView.stopPlayback()
            }
            super.onViewDetachedFromWindow(holder)
        }

        /**
         * A recycled holder may be bound to another video next, so its download state starts over.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (holder is VideoHolder) {
                holder.downloadVideoFailed = false
                holder.downloadVideoFinished = false
            }
            super.onViewRecycled(holder)
        }
    }

    /**
     * Set by setData before the view exists and copied into the adapter by initViewAndData.
     * onTIMMessageModifiedEvent later replaces entries in it in place.
     */
    private var mMessageList: ArrayList<IMMessage>? = null

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imvPhoto: PhotoView = itemView.findViewById(R.id.photoView)
    }

    /**
     * Holds the plain-video page views plus two flags recording whether this holder's download has
     * failed or finished.
     */
    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playBtn: ImageView = itemView.findViewById(R.id.playBtn)
        var videoView: VideoView = itemView.findViewById(R.id.videoView)
        var progressTV: TextView = itemView.findViewById(R.id.progressTV)
        var circleProgressView: CircleProgressViewV2 = itemView.findViewById(R.id.progressView)
        var progressViewContainer: FrameLayout =
            itemView.findViewById(R.id.flProgressViewContainer)
        /**
         * Read by onBindViewHolder to decide whether to start a download. They are written by the
         * downloadVideo callbacks and reset in onViewRecycled.
         */
        var downloadVideoFailed = false
        var downloadVideoFinished = false
    }

    inner class PayImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imvPhoto: PhotoView = itemView.findViewById(R.id.photoView)
        var unlockImageBtn: TextView = itemView.findViewById(R.id.unlockImageBtn)
        var unlockGoldAmountTV: TextView = itemView.findViewById(R.id.unlockGoldAmountTV)
        var unlockContainer: LinearLayout = itemView.findViewById(R.id.unlockContainer)
        var unlockBtn: LinearLayout = itemView.findViewById(R.id.unlockBtn)
        var downloadIV: ImageView = itemView.findViewById(R.id.downloadIV)
    }

    /**
     * Has the same playback views as VideoHolder, plus a lock overlay and a blurred cover. It is
     * not a VideoHolder, so the adapter's `is VideoHolder` checks do not match it.
     */
    inner class PayVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playBtn: ImageView = itemView.findViewById(R.id.playBtn)
        var videoView: VideoView = itemView.findViewById(R.id.videoView)
        var progressTV: TextView = itemView.findViewById(R.id.progressTV)
        var circleProgressView: CircleProgressViewV2 = itemView.findViewById(R.id.progressView)
        var progressViewContainer: FrameLayout =
            itemView.findViewById(R.id.flProgressViewContainer)

        var blurImageIV: ImageView = itemView.findViewById(R.id.blurImageIV)
        var unlockImageBtn: TextView = itemView.findViewById(R.id.unlockImageBtn)
        var unlockGoldAmountTV: TextView = itemView.findViewById(R.id.unlockGoldAmountTV)
        var unlockContainer: LinearLayout = itemView.findViewById(R.id.unlockContainer)
        var unlockBtn: LinearLayout = itemView.findViewById(R.id.unlockBtn)
        var downloadIV: ImageView = itemView.findViewById(R.id.downloadIV)
    }

    inner class ExtraHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imvPhoto: PhotoView = itemView.findViewById(R.id.photoView)
    }

    /**
     * Must be called before the view is created, since initViewAndData reads these fields only
     * once. newInstance calls it for callers.
     */
    fun setData(mCurrentPosition: Int, messageList: ArrayList<IMMessage>) {
        this.mCurrentPosition = mCurrentPosition
        mMessageList = messageList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroyView, so the presenter can call back into this
        // dialog only while it is attached.
        mPresenter.attachView(this)
    }
    override fun onDestroyView() {
        // Unregisters first so no event handler runs while the view is being torn down. Then
        // playback stops and the adapter is cleared, and the presenter is detached before the
        // fragment's own teardown.
        EventBus.unregister(this)
        stopPlay()
        mPresenter.detachView()
        mPresenter.onDestroyView()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogRechargeSuccessEvent(event: RechargeSuccessEvent) {
        // Reacts only to dialogType 18, the same type this class passes to
        // RouterManager.chargeDialog. It reports whichever media type was stored when that
        // recharge was started.
        if (event.dialogType == 18) {
            //充值成功提示弹窗事件
            AnalyticsHelper.trackPayImageVideoEvent(
                "Unlock_Paid_Photos_or_Videos_Page_RechargeSuccessfully",
                "Unlock_Recharge_Type",
                mRechargeMediaType
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog's window exists. It sets the window to full width
        // and height, turns off dimming behind it, and gives it a transparent background. A
        // missing dialog or window skips all of this.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val lp: WindowManager.LayoutParams = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTIMMessageModifiedEvent(event: ImPayloads.MessageBundle) {
        // Finds the first list entry with the same sender, replaces it with the event's message,
        // and asks the adapter to rebind that position. A null list gives a null index, and no
        // match gives -1; in both cases nothing changes.
        event.message?.let { message ->
            val index: Int? = mMessageList?.indexOfFirst { it.sender == message.sender }
            Logger.info(TAG, "onTIMMessageModifiedEvent, index=$index")
            if (index != null && index >= 0) {
                mMessageList?.set(index, message)
                mediaAdapter?.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnlockPaidMediaMsgResultEvent(event: ImPayloads.TextRangeInfo) {
        // The event's fields carry the unlock result: startIndex is the result code, with 0
        // meaning success, and endIndex is the media type forwarded to analytics. For code 71006,
        // the recharge dialog opens with type 18 when an activity is attached, so a later
        // recharge-success event can be reported. Any nonzero code shows event.text.
        if (event.startIndex == 0) {
            ToastUtil.show(AppEnv.getString(R.string.UnlockSucceeded))
            AnalyticsHelper.trackPayImageVideoEvent(
                "Unlock_Paid_Photos_or_Videos_Succeeded",
                "Successful_Unlock_Type",
                event.endIndex
            )
        } else if (event.startIndex == 71006) { //余额不足
            this.activity?.let {
                mRechargeMediaType = event.endIndex
                RouterManager.chargeDialog(it, true, 18)
            }
            ToastUtil.show(event.text)
        } else {
            ToastUtil.show(event.text)
        }
    }

    /**
     * Shows the progress overlay, hides the play button, then asks the presenter to fetch the
     * message's video. videoPath is only logged here; the presenter works from the message itself.
     */
    private fun downloadVideo(videoPath: String, holder: VideoHolder, message: IMMessage) {
        Logger.infoMessage("WOOHOO_IM---开始下载IM视频, videoPath=$videoPath")
        holder.progressViewContainer.visibility = View.VISIBLE
        holder.playBtn.visibility = View.GONE
        mPresenter.downloadVideo(message, object : VideoDownloadCallback {
            override fun onProgress(progress: Int) {
                holder.downloadVideoFinished = false
                holder.circleProgressView.progress = progress
                holder.progressTV.text = "$progress%"
            }

            override fun onError(code: Int, msg: String?) {
                // A holder may have been rebound to another message while the download ran.
                // Callbacks therefore act only if the holder's current position still holds this
                // exact message object. getOrNull turns an unbound position (-1) into null, which
                // also returns early.
                if (mediaAdapter?.mData?.getOrNull(holder.adapterPosition) !== message) return
                holder.downloadVideoFailed = true
                holder.progressViewContainer.visibility = View.GONE
            }

            override fun onSuccess(path: String?) {
                // Marks this holder finished so a re-bind does not download again, hides the
                // overlay, and plays through processVideoMessage, which finds the file at the
                // cache path.
                if (mediaAdapter?.mData?.getOrNull(holder.adapterPosition) !== message) return
                holder.downloadVideoFailed = false
                holder.downloadVideoFinished = true
                holder.progressViewContainer.visibility = View.GONE
                playVideo(holder, message)
            }
        })
    }

    /**
     * Reads two sources. message.customData supplies the price, unlock flag and msg_key, and the
     * element's bytes, read as UTF-8 JSON, supply the image URL. If customData is absent or fails
     * to parse, the method returns before any view is touched.
     */
    private fun bindPayImageHolder(holder: PayImageHolder, message: IMMessage) {
        var customData: TIMCloudCustomData? = null
        if (!message.customData.isNullOrEmpty()) {
            try {
                customData =
                    JsonUtils.fromJson(message.customData, TIMCloudCustomData::class.java)
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    e.message
                )
            }
        }
        var paidImageBean: PayImageMsgDataBean? = null
        (message.element as IMCustomElement).apply {
            if (this.desc == "PayImage") {
                try {
                    val json =
                        String(data, Charset.forName("UTF-8"))
                    Logger.debug(
                        TAG,
                        "parseToAll---付费图片消息自定义数据:${json}"
                    )
                    paidImageBean = JsonUtils.fromJson(
                        String(data, Charset.forName("UTF-8")),
                        PayImageMsgDataBean::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error(
                        TAG,
                        "parseToAll---解析PayImageMessage消息数据失败:${e.message}"
                    )
                }
            }
        }
        // The price, unlock state and msg_key below all come from customData, so nothing is bound
        // without it.
        customData ?: return
        // This button only closes the dialog; unlocking goes through unlockBtn.
        holder.unlockImageBtn.singleClick {
            dismissAllowingStateLoss()
        }
        val paidMediaInfo = customData.paid_media_info
        var coinAmount: Int = 0
        // The price is read only when custom_type is 4 and the content is all digits. For example,
        // "120" becomes 120, while "12a" or an empty value leaves it at 0.
        if (customData.custom_type == 4) { //custom_content 为解锁所需金币数
            if (!TextUtils.isEmpty(customData.custom_content) && TextUtils.isDigitsOnly(customData.custom_content)){
                coinAmount = customData.custom_content.toInt()
            }
        }
        holder.unlockGoldAmountTV.text = coinAmount.toString()
        val paidOnOff: Boolean = paidMediaInfo?.unlock ?: false //是否已解锁
        val imageUrl: String = paidImageBean?.url ?: ""
        val ossImageUrl = JMPathData.getOssCdnUrl(imageUrl)
        val callFeeSettingOnOff = SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)
        // The blurred, locked view appears only when all three hold: someone else sent the
        // message, the stored CALL_FEE_SETTING_ON_OFF flag is true, and the message is not yet
        // unlocked. Messages you sent always show in full, along with the download button.
        if (!message.isSelf && callFeeSettingOnOff && !paidOnOff) {
            holder.unlockContainer.visibility = View.VISIBLE
            holder.unlockImageBtn.visibility = View.VISIBLE
            holder.downloadIV.visibility = View.GONE
            GlideLoader.loadBlurDef(
                holder.imvPhoto,
                ossImageUrl,
                BLUR_RADIUS,
                BLUR_SAMPLING,
                R.mipmap.skin_ic_rectangle_dark_placeholder
            )
        } else {
            holder.unlockContainer.visibility = View.GONE
            holder.unlockImageBtn.visibility = View.GONE
            holder.downloadIV.visibility = View.VISIBLE
            GlideLoader.loadImage(
                holder.imvPhoto,
                ossImageUrl,
                R.drawable.skin_ic_rectangle_dark_placeholder
            )
        }

        // Compares the balance with the price; the balance is 0 when there is no session or
        // profile. For example, a balance of 50 against a price of 120 shows a toast and opens the
        // recharge dialog with type 1 stored. Otherwise the presenter unlocks using msg_key, the
        // sender id and type 1. The click is tracked in both cases.
        holder.unlockBtn.singleClick {
            val userSession: UserSession? =
                ServiceLocator.getService(IJMUserService::class.java).userSession
            val userProfile = userSession?.masterProfile
            val goldBalance = userProfile?.gold ?: 0L
            if (goldBalance < coinAmount) {
                ToastUtil.show(AppEnv.getString(R.string.GoldBalanceNotEnough))
                this.activity?.let {
                    mRechargeMediaType = 1 //图片
                    RouterManager.chargeDialog(it, true, 18)
                }
            } else {
                mPresenter.unlockImageVideo(
                    customData!!.msg_key,
                    message.senderUserID.toLong(),
                    1
                )
            }
            AnalyticsHelper.trackPayImageVideoEvent(
                "Click_Pay_Unlock_Button",
                "Click_Button_Type",
                1
            )
        }
        holder.downloadIV.singleClick {
            // Downloads from the parsed URL, or from an empty string when the element data did not
            // parse.
            mPresenter.downloadMedia(paidImageBean?.url ?: "", null)
        }
    }

    /**
     * Follows the same flow as bindPayImageHolder, reading the video's cover URL and stream URL
     * from the element data. When locked, the cover is blurred into blurImageIV and playback
     * controls are hidden. When unlocked, play/pause is wired and playback starts right away.
     */
    private fun bindPayVideoHolder(holder: PayVideoHolder, message: IMMessage) {
        var customData: TIMCloudCustomData? = null
        if (!message.customData.isNullOrEmpty()) {
            try {
                customData =
                    JsonUtils.fromJson(message.customData, TIMCloudCustomData::class.java)
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    e.message
                )
            }
        }
        var paidVideoBean: PayVideoMsgDataBean? = null
        (message.element as IMCustomElement).apply {
            if (this.desc == "PayVideo") {
                try {
                    val json =
                        String(data, Charset.forName("UTF-8"))
                    Logger.debug(
                        TAG,
                        "parseToAll---付费视频消息自定义数据:${json}"
                    )
                    paidVideoBean = JsonUtils.fromJson(
                        String(data, Charset.forName("UTF-8")),
                        PayVideoMsgDataBean::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error(
                        TAG,
                        "parseToAll---付费视频消息数据失败:${e.message}"
                    )
                }
            }
        }
        customData ?: return
        holder.unlockImageBtn.singleClick {
            dismissAllowingStateLoss()
        }
        val paidMediaInfo = customData.paid_media_info
        var coinAmount: Int = 0
        if (customData.custom_type == 4) { //custom_content 为解锁所需金币数
            if (!TextUtils.isEmpty(customData.custom_content) && TextUtils.isDigitsOnly(customData.custom_content)){
                coinAmount = customData.custom_content.toInt()
            }
        }
        holder.unlockGoldAmountTV.text = coinAmount.toString()
        val paidOnOff: Boolean = paidMediaInfo?.unlock ?: false
        val imageUrl: String = paidVideoBean?.imageUrl ?: ""
        val ossImageUrl = JMPathData.getOssCdnUrl(imageUrl)
        val callFeeSettingOnOff = SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)
        if (!message.isSelf && callFeeSettingOnOff && !paidOnOff) {
            holder.unlockContainer.visibility = View.VISIBLE
            holder.unlockImageBtn.visibility = View.VISIBLE
            // The blurred cover sits over the video while it is locked; the unlocked branch hides
            // it again.
            holder.blurImageIV.visibility = View.VISIBLE
            holder.playBtn.visibility = View.GONE
            holder.downloadIV.visibility = View.GONE
            GlideLoader.loadBlurDef(
                holder.blurImageIV,
                ossImageUrl,
                BLUR_RADIUS,
                BLUR_SAMPLING,
                R.mipmap.skin_ic_rectangle_dark_placeholder
            )
        } else {
            holder.unlockContainer.visibility = View.GONE
            holder.unlockImageBtn.visibility = View.GONE
            holder.blurImageIV.visibility = View.GONE
            holder.playBtn.visibility = View.VISIBLE
            holder.downloadIV.visibility = View.VISIBLE

            holder.videoView.post {
                val params = holder.videoView.layoutParams
                holder.videoView.layoutParams = params
            }
            holder.playBtn.setOnClickListener {
                if (holder.videoView.isPlaying) {
                    holder.videoView.pause()
                    holder.playBtn.visibility = View.VISIBLE
                } else {
                    holder.videoView.start()
                    holder.playBtn.visibility = View.GONE
                }
            }
            holder.videoView.setOnClickListener {
                if (holder.videoView.isPlaying) {
                    holder.videoView.pause()
                    holder.playBtn.visibility = View.VISIBLE
                }
            }
            // Starts as soon as the page binds. The URI comes from the PayVideo branch of
            // processVideoMessage, not from a local cache.
            playVideo(holder, message)
        }
        holder.unlockBtn.singleClick {
            val userSession: UserSession? =
                ServiceLocator.getService(IJMUserService::class.java).userSession
            val userProfile = userSession?.masterProfile
            val goldBalance = userProfile?.gold ?: 0L
            if (goldBalance < coinAmount) {
                ToastUtil.show(AppEnv.getString(R.string.GoldBalanceNotEnough))
                this.activity?.let {
                    // Stored so the recharge-success event can report a video unlock as the cause.
                    mRechargeMediaType = 2 //视频
                    RouterManager.chargeDialog(it, true, 18)
                }
            } else {
                mPresenter.unlockImageVideo(
                    customData!!.msg_key,
                    message.senderUserID.toLong(),
                    2
                )
            }
            AnalyticsHelper.trackPayImageVideoEvent(
                "Click_Pay_Unlock_Button",
                "Click_Button_Type",
                2
            )
        }
        holder.downloadIV.singleClick {
            mPresenter.downloadMedia(paidVideoBean?.url ?: "", null)
        }
    }

    fun stopPlay() {
        // Stops only the last prepared VideoView, then empties the adapter so every page unbinds.
        // It is called on swipe dismissal and in onDestroyView.
        mediaAdapter?.stopPlayVideo()
        mediaAdapter?.clearData()
    }

    /**
     * 普通视频取本地或缓存路径，付费视频取自定义数据中的地址
     */
    private fun processVideoMessage(message: IMMessage): Uri? {
        val element = message.element
        if (element is IMVideoElement) {
            val videoElement = message.element as IMVideoElement
            // A plain video prefers the file at thumbnailPath when it is non-empty and exists.
            // Otherwise it falls back to the same cache path that onBindViewHolder checks, even if
            // that file is absent.
            return if ((videoElement.thumbnailPath != null && !TextUtils.isEmpty(videoElement.thumbnailPath)) && File(
                    videoElement.thumbnailPath
                ).exists()
            ) {
                FileUtil.getUriFromPath(videoElement.thumbnailPath)
            } else {
                Uri.fromFile(File(ClassPath.IM_PATH + File.separator + message.displayText + File.separator + videoElement.remoteUrl))
            }
        }
        if (element is IMCustomElement && element.desc == "PayVideo") {
            try {
                val json = String(element.data, Charset.forName("UTF-8"))
                Logger.debug(
                    TAG,
                    "parseToAll---付费视频消息自定义数据:${json}"
                )
                // Parsing the element bytes as PayVideoMsgDataBean and taking url. A null bean
                // fails the `!!` check, which lands in the catch and yields null, as does
                // malformed JSON.
                return Uri.parse(
                    JsonUtils.fromJson(
                        String(element.data, Charset.forName("UTF-8")),
                        PayVideoMsgDataBean::class.java
                    )!!.url
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    TAG,
                    "parseToAll---付费视频消息自定义数据失败:${e.message}"
                )
                return null
            }
        }
        // Any other element kind, or a custom element that is not PayVideo, gets no URI.
        return null
    }

    private fun playVideo(holder: VideoHolder, message: IMMessage) {
        try {
            Logger.infoMessage("WOOHOO_IM---VideoViewerLayout PlayVideo")

            // Called from onBindViewHolder and from the download success callback.
            val videoUri: Uri? = processVideoMessage(message)

            holder.progressViewContainer.setVisibility(View.GONE)
            Logger.infoMessage("WOOHOO_IM---videoUri=${videoUri?.toString()}")
            // A null URI leaves the VideoView without a new source; the listeners below are still
            // replaced.
            videoUri?.let { holder.videoView.setVideoURI(it) }
            holder.videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                // Runs once the media is ready. It hides the play button, records this view so
                // stopPlay can halt it, and starts playback automatically.
                override fun onPrepared(mp: MediaPlayer?) {
                    Logger.infoMessage("WOOHOO_IM---onPrepared,当前线程:${Thread.currentThread().name}")
                    holder.playBtn.visibility = View.GONE
                    mediaAdapter?.setCurrentVideoView(holder.videoView)
                    holder.videoView.start()
                    holder.videoView.requestFocus()
                }
            })
            holder.videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    Logger.infoMessage("WOOHOO_IM---onError, 视频播放出错了:what=$what")
                    // Returning false hands the error to VideoView's default handling.
                    return false
                }
            })
            holder.videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(p0: MediaPlayer?) {
                    // Shows the play button again at the end, so the user can replay through the
                    // toggle.
                    holder.playBtn.visibility = View.VISIBLE
                }
            })
        } catch (e: Exception) {
            Logger.infoMessage("WOOHOO_IM---onError, 视频播放出错了: error : " + e.message)
            e.printStackTrace()
        }

    }

    /**
     * Overload for paid videos with the same steps as the VideoHolder version. The URI comes from
     * the PayVideo branch of processVideoMessage.
     */
    private fun playVideo(holder: PayVideoHolder, message: IMMessage) {
        try {
            Logger.info(TAG, "WOOHOO_IM---VideoViewerLayout PlayVideo")

            val videoUri: Uri? = processVideoMessage(message)

            holder.progressViewContainer.setVisibility(View.GONE)
            Logger.info(TAG, "WOOHOO_IM---videoUri=${videoUri?.toString()}")
            videoUri?.let { holder.videoView.setVideoURI(it) }
            holder.videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    Logger.info(TAG, "WOOHOO_IM---onPrepared,当前线程:${Thread.currentThread().name}")
                    holder.playBtn.visibility = View.GONE
                    mediaAdapter?.setCurrentVideoView(holder.videoView)
                    holder.videoView.start()
                    holder.videoView.requestFocus()
                }
            })
            holder.videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    Logger.info(TAG, "WOOHOO_IM---onError, 视频播放出错了:what=$what")
                    return false
                }
            })
            holder.videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(p0: MediaPlayer?) {
                    holder.playBtn.visibility = View.VISIBLE
                }
            })
        } catch (e: Exception) {
            Logger.error(TAG, "WOOHOO_IM---onError, 视频播放出错了: error : " + e.message)
            e.printStackTrace()
        }

    }

    companion object {
        const val TAG = "LookChatMediaDlg"
        /**
         * The blur radius and sampling passed to GlideLoader.loadBlurDef for locked images and
         * video covers.
         */
        const val BLUR_RADIUS = 36
        const val BLUR_SAMPLING = 5
        private const val INTENT_POSITION = "position"
        /**
         * These values must equal the literals returned by getItemViewType, since
         * onCreateViewHolder matches on them.
         */
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_VIDEO = 1
        const val VIEW_TYPE_PAY_IMAGE = 2
        const val VIEW_TYPE_PAY_VIDEO = 3

        @JvmStatic
        fun newInstance(position: Int, messageList: ArrayList<IMMessage>): LookChatMediaDlg {
            val dlg = LookChatMediaDlg()
            val bundle = Bundle()
            bundle.putInt(INTENT_POSITION, position)
            dlg.setData(position, messageList)
            dlg.arguments = bundle
            return dlg
        }
    }
}
