/*
 * Shows a horizontal strip of a user's short videos inside a profile layout, with a video count, a
 * "more" entry and upload entries. The owner pushes data in through updateVideoList, which
 * switches between the list, the empty state and the hidden state, and fills both the adapter and
 * mVideoList. Taps on list items either open the player with mVideoList or open the video picker.
 * The header and empty-state upload taps first ask for media permissions. BlockVideoEvent posts
 * from EventBus remove entries from mVideoList while the view is registered.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.sing.app.hall.hall.video.ShortVideoPlayerActivity
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.hall.hall.video.entity.VideoModel
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.dravivo.common.R
import app.model2.BlockVideoEvent
import org.greenrobot.eventbus.Subscribe
import app.lifecycle.SupportActivityUtil
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.init.AppEnv
import router.Router
import app.display2.DensityUtil
import app.display2.PermissionSettingsHelper

/**
 * Registers itself with EventBus during construction and unregisters in onDetachedFromWindow, so
 * each instance takes part in block events only between those two points.
 */
class ZoneVideoListLayout : ConstraintLayout, View.OnClickListener {
    private lateinit var mVideoListRV: RecyclerView
    private lateinit var mVideoListContainer: View
    private lateinit var totalVideoCountTV: TextView
    private lateinit var noVideoContainer: View
    private lateinit var itemUploadVideo: View
    private lateinit var moreVideoContainer: View

    /**
     * 主页用户id
     */
    private var mPlayerId: Long = 0

    /**
     * Lazy, but init touches it in every constructor, so it is created as soon as the view is
     * built.
     */
    private val mZoneVideoListAdapter:ZoneVideoListAdapter by lazy{ZoneVideoListAdapter()}

    /**
     * Holds only real videos: in the non-refresh path it is filled before the upload entry is
     * appended, so adapter positions of type 1 items match indexes here.
     */
    private var mVideoList = ArrayList<ShortVideoInfoItem>()

    /**
     * With isRefresh true, an empty list hides the whole layout; with isRefresh false, an empty
     * list keeps the layout visible and shows the no-video container instead.
     */
    fun updateVideoList(playerId: Long, isRefresh: Boolean, videoList: ArrayList<ShortVideoInfoItem>) {
        mPlayerId = playerId
        if (isRefresh) {
            if (videoList.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                itemUploadVideo.visibility = View.GONE
                noVideoContainer.visibility = View.GONE
                mVideoListContainer.visibility = View.VISIBLE
                moreVideoContainer.visibility = View.VISIBLE
                totalVideoCountTV.text = videoList.size.toString()
                mVideoList.clear()
                mVideoList.addAll(videoList)
                mZoneVideoListAdapter.setData(videoList)
            }
        } else {
            visibility = View.VISIBLE
            if (videoList.isEmpty()) { //1.无视频 且 可添加
                noVideoContainer.visibility = View.VISIBLE
                moreVideoContainer.visibility = View.GONE
                mVideoListContainer.visibility = View.GONE
                itemUploadVideo.visibility = View.GONE
            } else {
                noVideoContainer.visibility = View.GONE
                mVideoListContainer.visibility = View.VISIBLE
                moreVideoContainer.visibility = View.VISIBLE
                // The separate upload item appears only once there are four or more videos, e.g. 3
                // videos hide it and 4 show it.
                if (videoList.size >= 4) {
                    itemUploadVideo.visibility = View.VISIBLE
                } else {
                    itemUploadVideo.visibility = View.GONE
                }
                totalVideoCountTV.text = videoList.size.toString()
                // Copied before the upload entry is added below, so mVideoList stays free of it
                // while the caller's list gains the extra item.
                mVideoList.clear()
                mVideoList.addAll(videoList)
                // trailing upload entry (type 2) after the real videos
                videoList.add(ShortVideoInfoItem(VideoModel(), "0", 0, 2))
                mZoneVideoListAdapter.setData(videoList)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }
    private lateinit var mContext:Context
    private fun init(context: Context) {
        mContext = context
        EventBus.register(this)
        // Views must be inflated here before the findViewById lookups below, otherwise the
        // lateinit fields stay unset and any later access throws.
        inflate(getContext(), R.layout.layout_zone_video_list, this@ZoneVideoListLayout)
        mVideoListRV = findViewById(R.id.mVideoListRV)
        noVideoContainer = findViewById(R.id.noVideoContainer)
        itemUploadVideo = findViewById(R.id.itemUploadVideo)
        moreVideoContainer = findViewById(R.id.moreVideoContainer)
        mVideoListContainer = findViewById(R.id.mVideoListContainer)
        totalVideoCountTV = findViewById(R.id.totalVideoCountTV)

        noVideoContainer.setOnClickListener(this)
        itemUploadVideo.setOnClickListener(this)
        moreVideoContainer.setOnClickListener(this)

        mVideoListRV.adapter = mZoneVideoListAdapter
        mVideoListRV.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mZoneVideoListAdapter.setOnItemClickListener(object : ZoneVideoListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // getItem may return null for a position the adapter no longer holds, in which
                // case the tap does nothing.
                val data = mZoneVideoListAdapter.getItem(position)
                data?.let {
                    // Any item whose type is not 1, such as the trailing upload entry, opens the
                    // picker directly without the permission request used by onClick.
                    if (it.type == 1) {
                        playVideo(mVideoList, position)
                    } else {
                        pickVideo()
                    }
                }
            }
        })
        // Five items fit across the screen after 46dp of margins: on a 1080px screen at density 3,
        // (1080 - 138) / 5 = 188px per item, and the upload item gets 191px.
        val itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(46f)) / 5
        mZoneVideoListAdapter.setItemWidth(itemWidth)
        val params = itemUploadVideo.layoutParams
        params.width = itemWidth + 3
        itemUploadVideo.layoutParams = params
    }

    private fun pickVideo() {
        Router.getInstance().build("/user/zone/TCVideoPickerActivity").navigation()
    }

    /**
     * The index is used both as the start position and as an index into videoList, so it relies on
     * the adapter and mVideoList sharing the same order.
     */
    private fun playVideo(videoList: ArrayList<ShortVideoInfoItem>, index: Int) {
        val intent = Intent(context, ShortVideoPlayerActivity::class.java)
        intent.putExtra("position", index)
        intent.putExtra("user_id", mPlayerId)
        intent.putParcelableArrayListExtra("VIDEO_LIST", videoList)
        context?.startActivity(intent)
    }

    private fun readyToSendVideo() {
        // Android 13 and later use the READ_MEDIA permissions, and older versions use the storage
        // permissions; both branches open the picker only if the permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val activity = GlideLoader.findActivity(mContext)
            // If no activity can be found from the context, no request is made and the tap is
            // silently ignored.
            activity?.let {
                val permissionsHelp = PermissionsHelp(it)
                permissionsHelp.request(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                ) { granted ->
                    if (granted) {
                        pickVideo()
                    } else {
                        showNotEnoughPermissionDialog()
                    }
                }
            }
        } else {
            val activity = GlideLoader.findActivity(mContext)
            activity?.let {
                val permissionsHelp = PermissionsHelp(it)
                permissionsHelp.request(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) { granted ->
                    if (granted) {
                        pickVideo()
                    } else {
                        showNotEnoughPermissionDialog()
                    }
                }
            }
        }
    }

    private fun showNotEnoughPermissionDialog() {
        // Building or showing the dialog can fail if the activity is gone; such errors are logged
        // and no dialog appears.
        try {
            val activity = GlideLoader.findActivity(mContext)
            activity?.let {
                val dialog = NormalTipDialog(it)
                dialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                dialog.setHideCancel(false)
                dialog.setContent(AppEnv.getString(R.string.not_enough_permission))
                // The confirm button sends the user to the system settings so they can grant the
                // permission by hand, and any failure there is swallowed.
                dialog.setSureListener {
                    try {
                        val permissionSettingsHelper = PermissionSettingsHelper(it)
                        permissionSettingsHelper.openSettings()
                    } catch (ignore: Exception) {
                    }
                }
                dialog.show()
            }
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockVideoEvent(event: BlockVideoEvent) {
        // Only an index from 1 up to size - 1 is removed; other indexes leave the list unchanged
        // but still update the "more" entry.
        var canBlock = event.position > 0 && event.position < mVideoList.size
        if (canBlock) {
            mVideoList.removeAt(event.position)
            mZoneVideoListAdapter.notifyItemRemoved(event.position)
        }
        val newSize = mVideoList.size
        // The "more" entry stays visible only with more than four videos left; otherwise it
        // becomes INVISIBLE, which keeps its layout space, e.g. 5 remaining shows it and 4 hides
        // it.
        if (newSize > 4) {
            moreVideoContainer.visibility = View.VISIBLE
        } else {
            moreVideoContainer.visibility = View.INVISIBLE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.noVideoContainer,
            R.id.itemUploadVideo -> {
                readyToSendVideo()
            }
            R.id.moreVideoContainer -> {
                // Opens the full-list dialog with mVideoList, which holds only real videos and not
                // the upload entry.
                val dialog = ZoneVideoListDialogV2.newInstance(mPlayerId, mVideoList)
                dialog.show(
                    SupportActivityUtil.getSupportActivity(this)
                        .supportFragmentManager, "ZoneVideoListDialog"
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here stops block events from reaching a detached view.
        EventBus.unregister(this)
    }
}
