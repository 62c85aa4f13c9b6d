/*
 * Shows a swipeable pager of chat videos that the launching intent supplies. findView reads the
 * video list and start index from the intent extras and looks up the views. setView relies on what
 * findView sets: it attaches the swipe layout, installs VideoAdapter, loads the list and jumps to
 * the start index. VideoAdapter binds each page by sizing its VideoView to the clip's aspect ratio
 * and picking a local file or a remote URL. It also keeps the play button in step with playback.
 */
package com.tellalor.sing.app.im.ui.chat

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.im.bean.ImVideoBean
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.tellalor.sing.widget.SwipeFinishLayout
import com.dravivo.common.R

import java.io.File

/**
 * 预览聊天的视频
 */
class VideoViewerActivity : MVPBaseActivity<Any, VideoViewerPresenter>() {
    /**
     * Page index shown first; it is 0 when the intent has no position extra.
     */
    private var mStartPos = 0

    /**
     * Null when the intent carries no list, in which case the pager stays empty.
     */
    private var mVideoList : ArrayList<ImVideoBean>? = null
    private lateinit var mViewPager: ViewPager2
    private var mVideoAdapter: VideoAdapter? = null
    private lateinit var mSwipeFinishLayout : SwipeFinishLayout

    override fun findView() {
        intent?.also {
            mVideoList = it.getParcelableArrayListExtra("IM_VIDEO_LIST")
            mStartPos = it.getIntExtra("IM_VIDEO_POSITION", 0)
        }
        mSwipeFinishLayout = findViewById(R.id.swipeFinishLayout)
        mViewPager = findViewById(R.id.viewPager)
    }

    override fun setView() {
        mSwipeFinishLayout.attach(this)
        mSwipeFinishLayout.setFlags(SwipeFinishLayout.FLAG_SWIPE_DOWN or SwipeFinishLayout.FLAG_SWIPE_UP)

        mVideoAdapter = VideoAdapter()
        mViewPager.adapter = mVideoAdapter
        mVideoList?.also {
            mVideoAdapter?.setData(it)
        }
        // Comes after setData so that the target index already exists in the adapter.
        mViewPager.setCurrentItem(mStartPos)
    }

    override fun setListener() {
    }

    override fun createPresenter(): VideoViewerPresenter {
        return VideoViewerPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_video_viewer
    }

    inner class VideoAdapter : RecyclerView.Adapter<ViewPagerHolder>() {
        val mData = arrayListOf<ImVideoBean>()

        /**
         * Copies the items into mData rather than keeping the caller's list, then redraws every
         * page.
         */
        fun setData(videoList: ArrayList<ImVideoBean>) {
            mData.clear()
            mData.addAll(videoList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewPagerHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pager_im_chat_video, parent, false)
            return ViewPagerHolder(view)
        }

        override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
            val bean = mData[position]
            // Posted so that measuredWidth is read after layout. Height is width × videoHeight /
            // videoWidth: a 1080-pixel-wide view showing a 1920×1080 clip gets 1080 × 0.5625 =
            // 607.5, truncated to 607 pixels.
            holder.videoView.post {
                val params = holder.videoView.layoutParams
                val height = holder.videoView.measuredWidth * (bean.videoHeight * 1.0 / bean.videoWidth)
                params.height = height.toInt()
                holder.videoView.layoutParams = params
            }

            // A local file wins when the path is set and the file exists; otherwise videoUrl is
            // used, and with neither the view gets no source.
            if (!TextUtils.isEmpty(bean.videoPath)) {
                val file = File(bean.videoPath!!)
                if (file.exists()) {
                    holder.videoView.setVideoURI(Uri.fromFile(file))
                } else {
                    if (!TextUtils.isEmpty(bean.videoUrl)) {
                        holder.videoView.setVideoURI(Uri.parse(bean.videoUrl))
                    }
                }
            } else if (!TextUtils.isEmpty(bean.videoUrl)) {
                holder.videoView.setVideoURI(Uri.parse(bean.videoUrl))
            }

            // Toggles playback, hiding the button while playing and showing it while paused.
            holder.playBtn.setOnClickListener {
                if (holder.videoView.isPlaying) {
                    holder.videoView.pause()
                    holder.playBtn.visibility = View.VISIBLE
                } else {
                    holder.videoView.start()
                    holder.playBtn.visibility = View.GONE
                }
            }

            // Tapping the video only pauses it; resuming goes through playBtn.
            holder.videoView.setOnClickListener {
                if (holder.videoView.isPlaying) {
                    holder.videoView.pause()
                    holder.playBtn.visibility = View.VISIBLE
                }
            }

            // Starts each page automatically once its source is prepared and hides the button.
            holder.videoView.setOnPreparedListener {
                holder.playBtn.visibility = View.GONE
                holder.videoView.start()
                holder.videoView.requestFocus()
            }
            // Returning false leaves the error unhandled here, so VideoView's default error
            // handling runs.
            holder.videoView.setOnErrorListener { mp, what, extra ->
                return@setOnErrorListener false
            }
            // Shows the button again so the finished clip can be restarted from playBtn.
            holder.videoView.setOnCompletionListener {
                // 播放完毕后
                holder.playBtn.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }
    }

    /**
     * Looks up each page's views once when the holder is created, so binding can reuse them.
     */
    inner class ViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playBtn: ImageView =  itemView.findViewById(R.id.playBtn)
        var videoView: VideoView =  itemView.findViewById(R.id.videoView)
        var progressTV : TextView =  itemView.findViewById(R.id.progressTV)
        var circleProgressView: CircleProgressViewV2 =  itemView.findViewById(R.id.progressView)
        var progressViewContainer: FrameLayout =  itemView.findViewById(R.id.flProgressViewContainer)
    }
}
