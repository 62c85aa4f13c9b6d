/*
 * Shows a swipe-to-dismiss pager of chat videos, where each page plays a local file or first
 * downloads it through the presenter. setData copies the list into the inner adapter and jumps to
 * the start page after a short delay. onBindViewHolder sizes each VideoView to its video's aspect
 * ratio and then plays or downloads. downloadVideo reports progress into that page's holder and
 * calls playVideo on success. Per-page download flags live on ViewPagerHolder, and dismissing the
 * layout hides it and calls stopPlay.
 */
package com.tellalor.sing.app.im.ui.chat.itemview

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.log.Logger
import com.renvovia.ClassPath
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tencent.qcloud.timchat.utils.FileUtil
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement
import com.tellalor.sing.app.im.bean.ImVideoBeanV2
import com.tellalor.sing.app.im.ui.chat.VideoViewerPresenter
import com.tellalor.sing.app.im.ui.chat.callback.VideoDownloadCallback
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.dravivo.common.R

import java.io.File
import java.io.IOException

class VideoViewerLayout : MVPBaseFrameLayout<Any, VideoViewerPresenter> {
    private lateinit var mViewPager: ViewPager2
    private var mCurrentPosition = 0
    private lateinit var mSwipeDismissLayout: SwipeDismissLayout
    private var mVideoAdapter: VideoAdapter? = null
    private var mVideoList: ArrayList<ImVideoBeanV2>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initViews assigns the lateinit views with findViewById, so the content layout must
        // already be part of this view when the constructor body runs.
        initViews()
    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun setListener() {
    }

    override fun getContentViewId(): Int {
        return R.layout.im_video_viewer_layout
    }

    override fun createPresenter(): VideoViewerPresenter {
        return VideoViewerPresenter()
    }

    private fun initViews() {
        mViewPager = findViewById(R.id.viewPager)
        mSwipeDismissLayout = findViewById(R.id.swipeDismissLayout)

        // Either swipe direction dismisses the viewer.
        val flags: Int = SwipeDismissLayout.FLAG_SCROLL_UP_FINISH or
                SwipeDismissLayout.FLAG_SCROLL_DOWN_FINISH
        mSwipeDismissLayout.setFlags(flags)
        mSwipeDismissLayout.setOnDismissListener(object : SwipeDismissLayout.OnDismissListener {
            override fun onDismiss() {
                // stopPlay also empties the adapter, so setData must be called again before the
                // viewer shows anything.
                this@VideoViewerLayout.setVisibility(View.GONE)
                stopPlay()
            }
        })
        mVideoAdapter = VideoAdapter()
        mViewPager.setAdapter(mVideoAdapter)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the field in step with swipes; setData overwrites it with the requested
                // start page.
                mCurrentPosition = position
            }
        })
    }

    inner class VideoAdapter : RecyclerView.Adapter<ViewPagerHolder>() {
        /**
         * The adapter keeps its own list; setData copies the caller's elements into it, so later
         * changes to the caller's list do not reach the pager.
         */
        val mData: ArrayList<ImVideoBeanV2> = ArrayList()
        /**
         * Set only from onPrepared while the layout is visible; stopPlayVideo stops just this
         * view, not every bound page.
         */
        var mCurrentVideoView: VideoView? = null

        fun setData(videoList: ArrayList<ImVideoBeanV2>) {
            mData.clear()
            mData.addAll(videoList)
            notifyDataSetChanged()
        }

        fun clearData() {
            mData.clear()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pager_im_chat_video, parent, false)
            return ViewPagerHolder(view)
        }

        override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
            Logger.infoMessage("WOOHOO_IM---VideoViewerLayout onBindViewHolder")
            val v = mData[position]
            // The height is set after a post so the measured width is known. For example, width
            // 1080 with a 720x1280 video gives 1080 * (1280 / 720) = 1920.
            holder.videoView.post {
                val lp = holder.videoView.getLayoutParams()
                val width1 = holder.videoView.getMeasuredWidth()
                lp.height = (width1 * (v.videoHeight * 1.0 / v.videoWidth)).toInt()
                holder.videoView.setLayoutParams(lp)
            }
            // The play button toggles between pause and start, while tapping the video itself can
            // only pause.
            holder.playBtn.setOnClickListener(View.OnClickListener {
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause()
                    holder.playBtn.setVisibility(View.VISIBLE)
                } else {
                    holder.videoView.start()
                    holder.playBtn.setVisibility(View.GONE)
                }
            })
            holder.videoView.setOnClickListener(View.OnClickListener {
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause()
                    holder.playBtn.setVisibility(View.VISIBLE)
                }
            })

            val dir = File(ClassPath.IM_PATH)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The cache path joins userId and remoteUrl under IM_PATH. Because remoteUrl may
            // contain separators or "..", the result is checked with isInsideImDir before any
            // download.
            val videoPath = (ClassPath.IM_PATH + File.separator + v.userId) + File.separator + v.videoElem!!.remoteUrl

            val videoPathInImDir = isInsideImDir(videoPath)

            // The comparison is by identity, so an equal but distinct bean counts as a new item
            // and clears both flags.
            if (holder.boundItem !== v) {
                holder.boundItem = v
                holder.downloadVideoFailed = false
                holder.downloadVideoFinished = false
            }

            // Plays if either the cached file or v.videoPath exists. Otherwise it downloads only
            // when the path stays inside IM_PATH and this holder has neither failed nor finished a
            // download, so a failed download is not retried on rebind. Both flags belong to the
            // holder and are cleared when it is bound to another item.
            if (!((videoPathInImDir && File(videoPath).exists()) || (!TextUtils.isEmpty(v.videoPath) && File(v.videoPath).exists()))) {
                // 视频不存在，需要下载
                if (videoPathInImDir && !holder.downloadVideoFailed && !holder.downloadVideoFinished) {
                    downloadVideo(videoPath, holder, v)
                }
            } else {
                // 视频已经存在，直接播放
                playVideo(holder, v)
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        fun setCurrentVideoView(videoView: VideoView) {
            mCurrentVideoView = videoView
        }

        fun stopPlayVideo() {
            if (mCurrentVideoView != null) {
                mCurrentVideoView!!.stopPlayback()
            }
        }

        /**
         * Stops a page's playback when it scrolls off or is recycled; mCurrentVideoView is left
         * pointing at whatever view it held.
         */
        override fun onViewDetachedFromWindow(holder: ViewPagerHolder) {
            val videoView = holder.videoView
            if (videoView != null) {
                videoView.stopPlayback()
            }
            super.onViewDetachedFromWindow(holder)
        }
    }

    /**
     * The parameter shadows the field, so the assignment below needs this.
     */
    fun setData(mCurrentPosition: Int, videoList: ArrayList<ImVideoBeanV2>) {
        Logger.infoMessage("WOOHOO_IM---VideoViewerLayout setData")
        mVideoAdapter?.setData(videoList)
        this.mCurrentPosition = mCurrentPosition
        // The jump waits 50 ms so the pager has taken in the new data, and it scrolls without
        // animation. It reads the field when it runs, so a swipe during the delay changes the
        // target.
        mViewPager.postDelayed({
            mViewPager.setCurrentItem(this.mCurrentPosition, false)
        }, 50)
    }

    fun resetStatus() {
        // Returns this view's alpha and the pager's scale to 1, then lets the swipe layout reset
        // its own state.
        setAlpha(1f)
        mViewPager.setScaleX(1f)
        mViewPager.setScaleY(1f)
        mSwipeDismissLayout.resetStatus()
    }

    /**
     * Shows the progress overlay and hides the play button before the request. mPresenter!! throws
     * if no presenter is attached.
     */
    private fun downloadVideo(videoPath: String, holder: ViewPagerHolder, v: ImVideoBeanV2) {
        Logger.infoMessage("WOOHOO_IM---开始下载IM视频, videoPath=" + videoPath)
        holder.progressViewContainer.visibility = View.VISIBLE
        holder.playBtn.visibility = View.GONE
        mPresenter!!.downloadVideo(videoPath, v, object : VideoDownloadCallback {
            override fun onError(code: Int, msg: String?) {
                // Marks the holder as failed so rebinding the same item does not start another
                // download.
                holder.downloadVideoFailed = true;
                holder.progressViewContainer.visibility = View.GONE;
            }

            override fun onProgress(progress: Int) {
                // Progress is shown as a whole-number percent, for example 42 becomes "42%".
                holder.downloadVideoFinished = false
                holder.circleProgressView.setProgress(progress)
                holder.progressTV.text = progress.toString() + "%"
            }

            override fun onSuccess(cachePath: String?) {
                // Ignores the result if the holder was rebound to another item while downloading,
                // so the wrong page does not start playing.
                if (holder.boundItem !== v) return
                holder.downloadVideoFailed = false
                holder.downloadVideoFinished = true
                holder.progressViewContainer.visibility = View.GONE
                playVideo(holder, v)
            }
        })
    }

    internal fun playVideo(holder: ViewPagerHolder, v: ImVideoBeanV2) {
        Logger.infoMessage("WOOHOO_IM---VideoViewerLayout playVideo")
        // The progress overlay is hidden even when no URI is returned.
        val videoUri: Uri? = processVideoMessage(v)
        holder.progressViewContainer.visibility = View.GONE
        if (videoUri == null) return
        Logger.infoMessage("WOOHOO_IM---videoUri=" + videoUri)
        holder.videoView.setVideoURI(videoUri)
        holder.videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                Logger.infoMessage("WOOHOO_IM---onPrepared")
                // Playback starts on prepare only while the viewer is visible; a prepare that
                // finishes after dismissal leaves the video stopped.
                if (this@VideoViewerLayout.getVisibility() == View.VISIBLE) {
                    Logger.infoMessage("WOOHOO_IM---VideoViewerLayout可见，开始播放视频")
                    holder.playBtn.setVisibility(View.GONE)
                    mVideoAdapter?.setCurrentVideoView(holder.videoView)
                    holder.videoView.start()
                    holder.videoView.requestFocus()
                }
            }
        })
        holder.videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                // Returning false lets VideoView apply its default error handling.
                return false
            }
        })
        holder.videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                // The play button reappears at the end so the user can start the video again.
                holder.playBtn.setVisibility(View.VISIBLE)
            }
        })
    }

    /**
     * Uses the same IM_PATH/userId/remoteUrl path that onBindViewHolder builds when that file
     * exists, otherwise a non-empty v.videoPath. Throws if videoElem is null.
     */
    private fun processVideoMessage(v: ImVideoBeanV2): Uri {
        val videoElem: IMVideoElement = v.videoElem!!
        val cachePath = (ClassPath.IM_PATH + File.separator + v.userId) + File.separator + videoElem.remoteUrl

        // If neither the cache file nor v.videoPath exists, this falls through to a URI for the
        // missing cache file.
        return if (!File(cachePath).exists() && !TextUtils.isEmpty(v.videoPath)) {
            FileUtil.getUriFromPath(v.videoPath)
        } else Uri.fromFile(File(cachePath))
    }

    fun stopPlay() {
        // Stops the tracked video before clearing the data, and clearing unbinds every page.
        mVideoAdapter?.stopPlayVideo()
        mVideoAdapter?.clearData()
    }

    private fun isInsideImDir(path: String): Boolean {
        return try {
            // canonicalPath resolves ".." and symbolic links on both sides, so a path that climbs
            // out of IM_PATH is rejected.
            val base = File(ClassPath.IM_PATH + File.separator).canonicalPath
            // A trailing separator on the prefix stops a sibling directory from matching. For
            // example, with base /data/im, the path /data/im2/a fails the "/data/im/" prefix.
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            File(path).canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            // When a path cannot be resolved it is treated as outside, so bind neither downloads
            // it nor treats the cache file as present.
            false
        }
    }

    companion object {
        const val TAG = "VideoViewerLayout"
    }

    inner class ViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playBtn: ImageView = itemView.findViewById(R.id.playBtn)
        var videoView: VideoView = itemView.findViewById(R.id.videoView)
        var progressTV: TextView = itemView.findViewById(R.id.progressTV)
        var circleProgressView: CircleProgressViewV2 = itemView.findViewById(R.id.progressView)
        var progressViewContainer: FrameLayout = itemView.findViewById(R.id.flProgressViewContainer)
        /**
         * Set after a successful download and cleared on progress, so a finished holder for the
         * same item is not downloaded again.
         */
        var downloadVideoFinished = false
        var downloadVideoFailed = false
        /**
         * The item this holder last showed, compared by identity both in bind and in the download
         * callback.
         */
        var boundItem: ImVideoBeanV2? = null
    }
}
