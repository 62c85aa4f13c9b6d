/*
 * Shows a full-screen, swipe-to-dismiss pager that previews a list of image and video URI strings,
 * opening at a chosen index. The caller passes the index and list through newInstance or setData
 * before the view is built, and initViewAndData then hands the list to MediaAdapter and jumps to
 * that page. MediaAdapter picks a video or image page for each entry with ReportUtil.isVideo,
 * loads images through GlideLoader and starts videos through the dialog's playVideo. playVideo
 * records the prepared VideoView in the adapter so that stopPlay can halt it. Playback is stopped
 * on swipe dismiss, when a video page is detached and when the view is destroyed.
 */
package com.tellalor.sing.app.room.report

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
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
import com.github.chrisbanes.photoview.PhotoView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.im.ui.chat.itemview.SwipeDismissLayout
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.dravivo.common.R
import app.log.Logger

class PreviewImageVideoDialog : BaseDialogFragment() {

    private lateinit var mViewPager: ViewPager2
    private lateinit var mSwipeDismissLayout: SwipeDismissLayout
    private var mMediaAdapter: MediaAdapter? = null
    /**
     * Index of the page shown first; setData sets it, then every page selection overwrites it.
     */
    private var mCurrentPosition = 0
    /**
     * Held only until initViewAndData copies it into the adapter; if it is still null there, the
     * pager stays empty.
     */
    private var mMediaUriList: ArrayList<String>? = null

    override fun getLayout(): Int {
        return R.layout.dialog_preview_image_video
    }

    override fun initVariable(savedInstanceState: Bundle?) {

    }

    override fun initViewAndData() {
        mViewPager = f(R.id.viewPager) as ViewPager2
        mSwipeDismissLayout = f(R.id.swipeDismissLayout) as SwipeDismissLayout

        // Both flags are combined so that a vertical swipe in either direction closes the dialog.
        val flags: Int =
            SwipeDismissLayout.FLAG_SCROLL_DOWN_FINISH or SwipeDismissLayout.FLAG_SCROLL_UP_FINISH
        mSwipeDismissLayout.setFlags(flags)
        mSwipeDismissLayout.setOnDismissListener(object : SwipeDismissLayout.OnDismissListener {
            override fun onDismiss() {
                // Playback is stopped before dismissing so the video does not keep playing while
                // the fragment is torn down.
                stopPlay()
                dismissAllowingStateLoss()
            }
        })
        mMediaAdapter = MediaAdapter()
        mViewPager.adapter = mMediaAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
            }
        })
        // The list is handed over before the view exists, so it is applied here. Passing false
        // jumps without animation, e.g. position 2 in a five-item list opens straight on the third
        // entry.
        if (mMediaUriList != null) {
            mMediaAdapter?.setData(mMediaUriList!!)
            mViewPager.setCurrentItem(mCurrentPosition, false)
        }
    }

    override fun onDestroyView() {
        stopPlay()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists: it is stretched to full screen,
        // dimming is cleared and a transparent background is set so only the pager content shows.
        val windowParams = dialog?.window?.attributes
        if (windowParams != null) {
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog?.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    /**
     * Call this before the view is created, because initViewAndData reads these fields only once.
     */
    fun setData(position: Int, mediaUriList: ArrayList<String>) {
        mCurrentPosition = position
        mMediaUriList = mediaUriList
    }

    /**
     * Stops the video last registered by the adapter and then empties its list, so no pages remain
     * afterwards.
     */
    fun stopPlay() {
        mMediaAdapter?.stopPlayVideo()
        mMediaAdapter?.clearData()
    }

    /**
     * Only sets the URI and the listeners; playback begins in the prepared callback, which also
     * registers this VideoView as the adapter's current one for stopPlay.
     */
    private fun playVideo(holder: VideoHolder, localVideoPath: String) {
        try {
            Logger.info(TAG, "VideoViewerLayout PlayVideo")

            val videoUri = processVideoMessage(localVideoPath)
            holder.progressViewContainer.visibility = View.GONE
            Logger.info(TAG, "videoUri=" + videoUri.toString())
            videoUri?.let { holder.videoView.setVideoURI(it) }
            holder.videoView.setOnPreparedListener { mp ->
                Logger.info(
                    TAG,
                    "onPrepared," + "当前线程:" + Thread.currentThread().name
                )
                holder.playBtn.visibility = View.GONE
                mMediaAdapter?.setCurrentVideoView(holder.videoView)
                holder.videoView.start()
                holder.videoView.requestFocus()

            }

            // Errors are only logged; the play button and progress views are left as they are.
            holder.videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    Logger.error(TAG, "onError, 视频播放出错了:what=$what")

                    // Returning false leaves the error unhandled here, so VideoView goes on with
                    // its default error handling.
                    return false
                }

            })
            // Showing the button again after the end lets a tap call start() once more.
            holder.videoView.setOnCompletionListener { holder.playBtn.visibility = View.VISIBLE }
        } catch (e: Exception) {
            Logger.error(TAG, "onError, 视频播放出错了: error : " + e.message)
            e.printStackTrace()
        }
    }

    private fun processVideoMessage(localVideoPath: String): Uri? {
        return Uri.parse(localVideoPath)
    }

    inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Entries in display order; a pager position is an index into this list.
         */
        val mData = ArrayList<String>()
        /**
         * Only the most recently prepared VideoView; other video pages are stopped in
         * onViewDetachedFromWindow.
         */
        var mCurrentVideoView: VideoView? = null

        fun clearData() {
            mData.clear()
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val uri: String = mData[position]
            if (holder is VideoHolder) {
                bindVideoHolder(holder, uri)
            } else if (holder is ImageHolder) {
                GlideLoader.loadImage(
                    holder.imvPhoto,
                    uri,
                    R.drawable.skin_ic_rectangle_dark_placeholder
                )
            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            // Type 0 means video and any other type means image, matching the values returned by
            // getItemViewType.
            if (viewType == 0) {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pager_preview_video, parent, false)
                return VideoHolder(view)
            }

            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pager_preview_image, parent, false)
            return ImageHolder(view)
        }

        /**
         * ViewPager2 detaches pages that it no longer keeps attached, so a video stops once its
         * page is scrolled out of that range.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            if (holder is VideoHolder) {
                holder.videoView.stopPlayback()
            }
            super.onViewDetachedFromWindow(holder)
        }

        fun setData(messageList: ArrayList<String>) {
            mData.clear()
            mData.addAll(messageList)
            notifyDataSetChanged()
        }

        private fun bindVideoHolder(holder: VideoHolder, localVideoPath: String) {
            // The button toggles between pause and play, while a tap on the video itself can only
            // pause.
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
            // Each bind sets a new URI and new listeners, so a rebound video page starts playing
            // again.
            playVideo(holder, localVideoPath)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Chosen per entry, e.g. a list of an image and then a video gives types 1 and 0.
         */
        override fun getItemViewType(position: Int): Int {
            val isVideo = ReportUtil.isVideo(mData[position])
            if (!isVideo) {
                return 1
            }
            return 0

        }

        fun setCurrentVideoView(videoView: VideoView) {
            mCurrentVideoView = videoView
        }

        fun stopPlayVideo() {
            mCurrentVideoView?.stopPlayback()
        }
    }


    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imvPhoto: PhotoView = itemView.findViewById(R.id.photoView);
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playBtn: ImageView = itemView.findViewById(R.id.playBtn);
        var videoView: VideoView = itemView.findViewById(R.id.videoView);
        var progressTV: TextView = itemView.findViewById(R.id.progressTV);
        var circleProgressView: CircleProgressViewV2 = itemView.findViewById(R.id.progressView);
        var progressViewContainer: FrameLayout = itemView.findViewById(R.id.flProgressViewContainer)
        var downloadVideoFailed: Boolean = false
        var downloadVideoFinished: Boolean = false
    }

    companion object {
        const val TAG = "PreviewImageVideoDialog"

        /**
         * Key for the start position in the fragment arguments.
         */
        private const val INTENT_POSITION = "position"

        @JvmStatic
        fun newInstance(position: Int, mediaUriList: ArrayList<String>): PreviewImageVideoDialog {
            val previewImageVideoDialog = PreviewImageVideoDialog()
            val bundle = Bundle()
            bundle.putInt(INTENT_POSITION, position)
            previewImageVideoDialog.setData(position, mediaUriList)
            previewImageVideoDialog.arguments = bundle
            return previewImageVideoDialog
        }
    }
}
