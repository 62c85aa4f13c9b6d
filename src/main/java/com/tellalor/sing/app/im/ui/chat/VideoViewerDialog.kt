/*
 * Shows a full-screen pager of chat video messages that the user can swipe up or down to dismiss,
 * and plays each page's video from a local file or downloads it first through the presenter.
 * newInstance puts only the position into the arguments bundle and passes the lists straight to
 * setData. initViewAndData then builds the pager, hands the message list to VideoAdapter and jumps
 * to the stored page. Binding a page either plays a file already on disk or starts a download, and
 * the download's error and success callbacks check that the holder still shows the same message
 * before touching it. The adapter remembers the last VideoView that finished preparing, so
 * stopPlay can stop it and empty the pager.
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
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.log.Logger
import com.renvovia.ClassPath
import com.renvovia.base.BaseDialogFragment
import com.tencent.qcloud.timchat.utils.FileUtil
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement
import com.tellalor.sing.app.im.bean.ImVideoBeanV2
import com.tellalor.sing.app.im.ui.chat.callback.VideoDownloadCallback
import com.tellalor.sing.app.im.ui.chat.itemview.SwipeDismissLayout
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.dravivo.common.R

import java.io.File
import java.util.ArrayList

class VideoViewerDialog : BaseDialogFragment() {

    private lateinit var mViewPager: ViewPager2
    private lateinit var mSwipeDismissLayout: SwipeDismissLayout
    /**
     * Created on first use; attached in onCreate and detached in onDestroyView, so presenter
     * callbacks only run between those two calls.
     */
    private val mPresenter: VideoViewerPresenter by lazy {
        VideoViewerPresenter()
    }

    private var mVideoAdapter: VideoAdapter? = null
    private var mVideoList: ArrayList<ImVideoBeanV2>? = null
    private var mMessageList: ArrayList<IMMessage>? = null
    /**
     * Starts as the page passed to newInstance, then follows the page the user selects.
     */
    private var mCurrentPosition: Int = 0

    companion object {
        val INTENT_POSITION: String = "position"
        val INTENT_IMGURLS: String = "imgurls"

        @JvmStatic
        fun newInstance(position: Int, videoList: ArrayList<ImVideoBeanV2>, messageList: ArrayList<IMMessage>): VideoViewerDialog {
            val videoViewerDialog = VideoViewerDialog()
            val args = Bundle()
            args.putInt(INTENT_POSITION, position)
            videoViewerDialog.setData(position, videoList, messageList)
            videoViewerDialog.arguments = args
            return videoViewerDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_video_viewer
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        var bundle = arguments
    }

    private fun initViews() {
        mViewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        mSwipeDismissLayout = requireView().findViewById<SwipeDismissLayout>(R.id.swipeDismissLayout)
        // With both flags set, a vertical swipe in either direction closes the dialog.
        mSwipeDismissLayout.setFlags(SwipeDismissLayout.FLAG_SCROLL_DOWN_FINISH or SwipeDismissLayout.FLAG_SCROLL_UP_FINISH)
        mSwipeDismissLayout.setOnDismissListener(object : SwipeDismissLayout.OnDismissListener {
            override fun onDismiss() {
                // Playback stops and the adapter empties before dismissal, so no page binds again
                // and starts a video while the dialog closes.
                stopPlay()
                dismissAllowingStateLoss()
            }
        })
        mVideoAdapter = VideoAdapter()
        mViewPager.adapter = mVideoAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
            }
        })
        // With no message list the pager stays empty; passing false to setCurrentItem jumps to the
        // page without a scroll animation.
        mMessageList?.let {
            mVideoAdapter?.setData(it)
            mViewPager.setCurrentItem(mCurrentPosition, false)
        }
    }

    /**
     * Prefers the sender's local file when videoFilePath is non-empty and exists. Otherwise it
     * builds the cache path IM_PATH/displayText/remoteUrl, the same path onBindViewHolder checks.
     * That fallback Uri is returned whether or not the file exists.
     */
    private fun processVideoMessage(message: IMMessage): Uri {
        val videoElement = message.element as IMVideoElement
        if (!TextUtils.isEmpty(videoElement.videoFilePath) && File(videoElement.videoFilePath).exists()) {
            return FileUtil.getUriFromPath(videoElement.videoFilePath)
        } else {
            val videoPath = "${ClassPath.IM_PATH}${File.separator}${message.displayText}${File.separator}${videoElement.remoteUrl}"
            return Uri.fromFile(File(videoPath))
        }
    }

    /**
     * Holders are reused for other pages, so a late callback must not write into a holder that now
     * shows another message. The check compares identity and fails when the holder has no adapter
     * position.
     */
    private fun isBoundTo(holder: ViewPagerHolder, message: IMMessage): Boolean {
        val position = holder.adapterPosition
        return position != RecyclerView.NO_POSITION && mVideoAdapter?.mData?.getOrNull(position) === message
    }

    /**
     * videoPath is only logged; the presenter works out the download from the message. The
     * progress ring shows and the play button hides until a callback changes them.
     */
    private fun downloadVideo(videoPath: String, holder: ViewPagerHolder, message: IMMessage) {
        Logger.infoMessage("WOOHOO_IM---开始下载IM视频, videoPath=$videoPath")
        holder.progressViewContainer.visibility = View.VISIBLE
        holder.playBtn.visibility = View.GONE
        mPresenter.downloadVideo(message, object : VideoDownloadCallback {
            override fun onError(errorCode: Int, errorMessage: String?) {
                if (!isBoundTo(holder, message)) return
                holder.downloadVideoFailed = true
                holder.progressViewContainer.visibility = View.GONE
            }

            // Each tick marks the holder as not finished and shows the value as text, so 42
            // becomes "42%".
            override fun onProgress(progress: Int) {
                holder.downloadVideoFinished = false
                holder.circleProgressView.setProgress(progress)
                holder.progressTV.text = "${progress}%"
            }

            override fun onSuccess(path: String?) {
                if (!isBoundTo(holder, message)) return
                holder.downloadVideoFailed = false
                holder.downloadVideoFinished = true
                holder.progressViewContainer.visibility = View.GONE
                // Playing again resolves the Uri through processVideoMessage rather than using the
                // path passed to onSuccess.
                playVideo(holder, message)
            }

        })
    }

    internal fun playVideo(holder: ViewPagerHolder, message: IMMessage) {
        Logger.infoMessage("WOOHOO_IM---VideoViewerLayout PlayVideo")
        val videoUri = processVideoMessage(message)
        holder.progressViewContainer.visibility = View.GONE
        videoUri ?: return
        Logger.infoMessage("WOOHOO_IM---videoUri=$videoUri")
        holder.videoView.setVideoURI(videoUri)
        // Once prepared, this view becomes the adapter's current one, so stopPlay stops the page
        // that actually played last.
        holder.videoView.setOnPreparedListener {
            Logger.infoMessage("WOOHOO_IM---onPrepared,当前线程:${Thread.currentThread().name}")
            holder.playBtn.visibility = View.GONE
            mVideoAdapter?.setCurrentVideoView(holder.videoView)
            holder.videoView.start()
            holder.videoView.requestFocus()
        }
        holder.videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
                Logger.infoMessage("WOOHOO_IM---onError, 视频播放出错了:what=${what}")
                // Returning false leaves the error to VideoView's default handling after logging.
                return false
            }
        })
        // At the end of a video the play button reappears, and a tap restarts playback through the
        // button's listener.
        holder.videoView.setOnCompletionListener {
            holder.playBtn.visibility = View.VISIBLE
        }
    }

    override fun initViewAndData() {
        initViews()
    }

    override fun onDestroyView() {
        // Playback stops while the presenter is still attached, then the presenter is detached and
        // released before the base class tears down the view.
        stopPlay()
        mPresenter.detachView()
        mPresenter.onDestroyView()
        super.onDestroyView()
    }

    /**
     * The dialog window exists by onStart, so it is stretched to full screen, the dim behind it is
     * cleared and its background made transparent.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    fun setData(
        position: Int,
        videoList: ArrayList<ImVideoBeanV2>,
        messageList: ArrayList<IMMessage>
    ) {
        this.mCurrentPosition = position
        this.mVideoList = videoList
        this.mMessageList = messageList
    }

    /**
     * Stops only the video recorded by setCurrentVideoView, then clears the pages so none binds
     * again.
     */
    fun stopPlay() {
        mVideoAdapter?.stopPlayVideo()
        mVideoAdapter?.clearData()
    }

    inner class VideoAdapter : RecyclerView.Adapter<ViewPagerHolder>() {
        val mData = arrayListOf<IMMessage>()
        /**
         * The last VideoView that finished preparing; null until one does.
         */
        var mCurrentVideoView: VideoView? = null
        fun clearData() {
            mData.clear()
            notifyDataSetChanged()
        }

        fun setData(messageList: ArrayList<IMMessage>) {
            mData.clear()
            mData.addAll(messageList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pager_im_chat_video, parent, false)
            return ViewPagerHolder(itemView)
        }

        /**
         * A page leaving the screen stops its own video, so swiping to the next page does not
         * leave the previous one playing.
         */
        override fun onViewDetachedFromWindow(holder: ViewPagerHolder) {
            holder.videoView?.stopPlayback()
            super.onViewDetachedFromWindow(holder)
        }

        /**
         * The download flags belong to the holder, so they are reset before it shows another
         * message.
         */
        override fun onViewRecycled(holder: ViewPagerHolder) {
            holder.downloadVideoFailed = false
            holder.downloadVideoFinished = false
            super.onViewRecycled(holder)
        }

        override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
            Logger.infoMessage("WOOHOO_IM---VideoViewerLayout onBindViewHolder")
            val message = mData[position]
            val videoElement = message.element as IMVideoElement
            // measuredWidth is known only after layout, so the height is set in a posted task as
            // width times sampleRate divided by quality. With width 1080, sampleRate 1920 and
            // quality 1080, the height becomes 1920; if either value is 0, the height stays as it
            // was.
            holder.videoView.post(Runnable {
                val layoutParams = holder.videoView.layoutParams
                if (videoElement.sampleRate > 0 && videoElement.quality > 0) {
                    layoutParams.height =
                        (holder.videoView.measuredWidth * (videoElement.sampleRate * 1.0 / videoElement.quality)).toInt()
                }
                holder.videoView.setLayoutParams(layoutParams)
            })
            // The button toggles between pause and play and shows itself only while paused.
            holder.playBtn.setOnClickListener {
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause()
                    holder.playBtn.visibility = View.VISIBLE
                } else {
                    holder.videoView.start()
                    holder.playBtn.visibility = View.GONE
                }
            }
            // A tap on the video can only pause it; resuming goes through the play button.
            holder.videoView.setOnClickListener {
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause()
                    holder.playBtn.visibility = View.VISIBLE
                }
            }
            // The cache root is created before any download can write under it.
            val file = File(ClassPath.IM_PATH)
            if (!file.exists()) {
                file.mkdirs()
            }
            val videoPath =
                "${ClassPath.IM_PATH}${File.separator}${message.displayText}${File.separator}${videoElement.remoteUrl}"
            val videoFile = File(videoPath)
            Logger.infoMessage("WOOHOO_IM---视频是否缓存:${videoFile.exists()}")
            if (!TextUtils.isEmpty(videoElement.videoFilePath)) {
                Logger.infoMessage("WOOHOO_IM---videoPath=${videoElement.videoFilePath},文件是否存在:${File(videoElement.videoFilePath).exists()}")
            }
            // && binds tighter than ||, so the video plays when the cached file exists, or when
            // videoFilePath is non-empty and that file exists.
            if (videoFile.exists() || !TextUtils.isEmpty(videoElement.videoFilePath) && File(videoElement.videoFilePath).exists()) {
                playVideo(holder, message)
            } else {
                // The flags belong to the holder, not to the message. They are cleared when the
                // holder is recycled, and a failed download is not started again on rebind.
                if (!holder.downloadVideoFailed && !holder.downloadVideoFinished) {
                    downloadVideo(videoPath, holder, message)
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        fun setCurrentVideoView(videoView: VideoView) {
            this.mCurrentVideoView = videoView
        }

        fun stopPlayVideo() {
            mCurrentVideoView?.stopPlayback()
        }


    }

    /**
     * Views are looked up once per holder; the two flags track this holder's download so a rebind
     * neither starts a second download nor retries a failed one.
     */
    inner class ViewPagerHolder : RecyclerView.ViewHolder {
        var playBtn: ImageView
        var videoView: VideoView
        var progressTV:TextView
        var circleProgressView : CircleProgressViewV2
        var progressViewContainer:FrameLayout
        var downloadVideoFinished:Boolean = false//视频是否已下载完成
        var downloadVideoFailed:Boolean = false//视频是否下载失败

        constructor(itemView: View) : super(itemView) {
            playBtn = itemView.findViewById(R.id.playBtn)
            videoView = itemView.findViewById(R.id.videoView)
            progressTV = itemView.findViewById(R.id.progressTV)
            circleProgressView = itemView.findViewById(R.id.progressView)
            progressViewContainer = itemView.findViewById(R.id.flProgressViewContainer)
        }
    }
}
