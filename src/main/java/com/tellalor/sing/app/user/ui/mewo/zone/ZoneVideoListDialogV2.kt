/*
 * Shows the same grid of video covers as ZoneVideoListDialog, built on a Material bottom sheet
 * that inflates its own layout. onCreate sets the style, onCreateView inflates the layout and
 * looks up views, and onViewCreated registers on EventBus and fills the grid. onStart then styles
 * and sizes the sheet and opens it fully expanded. The player id and list live only in fields set
 * through newInstance, and nothing is written to saved state here. Block and delete events remove
 * the video at their position, and the sheet dismisses when none are left.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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

class ZoneVideoListDialogV2 : BottomSheetDialogFragment() {

    private var mPlayerId: Long = 0L

    private var mVideoList: ArrayList<ShortVideoInfoItem>? = null

    private lateinit var mVideoListRV: RecyclerView

    private lateinit var closeContainer: View

    private val mAdapter by lazy {
        ZoneVideoListDialogAdapter(R.layout.item_zone_video_list_dialog)
    }

    /**
     * Fills the lateinit views, so it has to run before initViewAndData touches them; onCreateView
     * calls it right after inflating.
     */
    private fun findView(view: View) {
        mVideoListRV = view.findViewById(R.id.mVideoListRV)
        closeContainer = view.findViewById(R.id.closeContainer)
    }

    private fun playVideo(data: ArrayList<ShortVideoInfoItem>, position: Int) {
        val intent = Intent(context, ShortVideoPlayerActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("user_id", mPlayerId)
        //传递视频列表
        intent.putParcelableArrayListExtra("VIDEO_LIST", data)
        context?.startActivity(intent)
    }

    /**
     * Only positions from 0 to size - 1 act; with three videos, position 3 does nothing.
     */
    private fun removeItem(position: Int) {
        mVideoList?.run {
            if (position >= 0 && position < this.size) {
                mVideoList?.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                if (mAdapter.itemCount == 0) {
                    //因为下面没有了小v,所以直接dismiss掉
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun initViewAndData() {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog itself is built in
        // onCreateDialog.
        setStyle(
            STYLE_NORMAL,
            R.style.ZoneVideoListDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(layout, container, false)
        findView(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog has been created and shown, so the Material sheet container can be
        // found. The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        with(dialog as BottomSheetDialog) {
            window?.findViewById<View>(MaterialR.id.design_bottom_sheet)
                ?.setBackgroundDrawable(resources.getDrawable(getBackgroundDrawableResId()))
            // The container's height and the peek height are both set to the same value, and the
            // state is set to expanded. The sheet therefore opens at a fixed 61% of the screen
            // instead of sliding up partway.
            val bottomView = delegate.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
            if (bottomView != null) {
                val lp = bottomView.layoutParams
                lp.height = getPeekHeight()
                bottomView.layoutParams = lp
                BottomSheetBehavior.from(bottomView).let {
                    it.peekHeight = getPeekHeight()
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the grid is filled and unregistered in onDestroyView, so events only
        // reach the dialog while its view exists.
        EventBus.register(this)
        initViewAndData()
    }

    /**底部dialog高度占屏幕的比例*/
    private fun getHeightWidthRatio(): Float {
        return 0.61f
    }

    /**底部dialog里面的背景*/
    fun getBackgroundDrawableResId(): Int {
        return R.drawable.common_bottom_dialog_bg_r20
    }

    /**
     * Read by onCreateView as the layout to inflate.
     */
    val layout: Int
        get() = R.layout.dialog_zone_video_list

    /**底部弹框默认启始高度*/
    fun getPeekHeight(): Int {
        // For a 2400 px screen height this gives (2400 * 0.61).toInt() = 1464 px.
        return (DensityUtil.getScreenHeight() * getHeightWidthRatio()).toInt()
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
        fun newInstance(playerId: Long, videoList: ArrayList<ShortVideoInfoItem>): ZoneVideoListDialogV2 {
            val fragment = ZoneVideoListDialogV2()
            fragment.setVideoList(videoList)
            fragment.setPlayerId(playerId)
            return fragment
        }
    }
}
