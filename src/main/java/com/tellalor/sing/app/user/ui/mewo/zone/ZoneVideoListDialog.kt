/*
 * Shows a player's short videos as a three-column grid of covers in a bottom dialog, and opens the
 * video player at the tapped cover with the whole list. newInstance stores the list and player id
 * in fields; onSaveInstanceState writes both under "user_id" and "VIDEO_LIST", and onCreate reads
 * them back, so they survive recreation. Between onViewCreated and onDestroyView the dialog is
 * registered on EventBus, and block or delete events remove the video at the event's position.
 * Once the grid is empty, the dialog dismisses itself.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.base.BottomDialog
import com.tellalor.sing.app.hall.hall.video.ShortVideoPlayerActivity
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.dravivo.common.R
import app.model2.BlockVideoEvent
import app.model2.VideoDeletedEvent
import org.greenrobot.eventbus.Subscribe
import app.display2.DensityUtil
import event.EventBus
import org.greenrobot.eventbus.ThreadMode

class ZoneVideoListDialog : BottomDialog() {

    private var mPlayerId: Long = 0L
    /**
     * removeItem deletes from this list and only notifies the adapter, so the adapter must be
     * showing this very list object, which setNewInstance hands to it.
     */
    private var mVideoList: ArrayList<ShortVideoInfoItem>? = null

    private lateinit var mVideoListRV: RecyclerView
    private lateinit var closeContainer: View

    private val mAdapter by lazy {
        ZoneVideoListDialogAdapter(R.layout.item_zone_video_list_dialog)
    }

    /**
     * The player receives the full list plus the tapped index, under the same "VIDEO_LIST" and
     * "user_id" keys this dialog saves; if the dialog is detached and context is null, nothing
     * starts.
     */
    private fun playVideo(data: ArrayList<ShortVideoInfoItem>, position: Int) {
        val intent = Intent(context, ShortVideoPlayerActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("user_id", mPlayerId)
        //传递视频列表
        intent.putParcelableArrayListExtra("VIDEO_LIST", data)
        context?.startActivity(intent)
    }

    /**
     * Positions outside the list are ignored: with three videos, position 3 or -1 changes nothing.
     * Removing the last remaining video closes the dialog.
     */
    private fun removeItem(position: Int) {
        mVideoList?.run {
            if (position >= 0 && position < this.size) {
                mVideoList?.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                if (mAdapter.itemCount == 0) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun initViewAndData() {
        mVideoListRV = rootView.findViewById(R.id.mVideoListRV)
        closeContainer = rootView.findViewById(R.id.closeContainer)
        mVideoListRV.let {
            it.adapter = mAdapter
            it.layoutManager = GridLayoutManager(context, 3)
            it.addItemDecoration(
                JMGridSpacingItemDecoration(
                    DensityUtil.dp2px(6f),
                    DensityUtil.dp2px(6f),
                    false
                )
            )
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            playVideo(adapter.data as ArrayList<ShortVideoInfoItem>, position)
        }
        mAdapter.setNewInstance(mVideoList)
        closeContainer.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored list replaces the field only when the bundle holds one; on a first creation
        // the bundle is null and the values from newInstance stay.
        savedInstanceState?.let {
            mPlayerId = it.getLong("user_id", mPlayerId)
            it.getParcelableArrayList<ShortVideoInfoItem>("VIDEO_LIST")?.let { list -> mVideoList = list }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("user_id", mPlayerId)
        mVideoList?.let { outState.putParcelableArrayList("VIDEO_LIST", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.register(this)
    }

    override fun getHeightWidthRatio(): Float {
        return 0.61f
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.common_bottom_dialog_bg_r20
    }

    override fun getLayout(): Int {
        return R.layout.dialog_zone_video_list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockVideoEvent(event: BlockVideoEvent) {
        removeItem(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteVideoSuccessEvent(event: VideoDeletedEvent) {
        removeItem(event.position)
    }

    fun setPlayerId(playerId: Long) {
        mPlayerId = playerId
    }

    fun setVideoList(videoList: ArrayList<ShortVideoInfoItem>) {
        mVideoList = videoList
    }

    companion object {
        @JvmStatic
        fun newInstance(playerId: Long, videoList: ArrayList<ShortVideoInfoItem>): ZoneVideoListDialog {
            val fragment = ZoneVideoListDialog()
            fragment.setVideoList(videoList)
            fragment.setPlayerId(playerId)
            return fragment
        }
    }
}
