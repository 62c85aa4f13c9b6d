/*
 * Plays a vertical, page-snapping list of short videos handed over in the launch intent, keeping
 * one player bound to the page that is currently snapped into view. Scroll events and posted
 * callbacks feed onPageSelectedMethod, which sets a window of up to three VideoModels as the
 * shared VideoPlayerManager data source and attaches the current page's player to its item view.
 * The activity lifecycle plays, pauses and releases that bound view. The "more" button opens a
 * delete flow for the viewer's own videos and a block or report dialog for other users' videos.
 * Deleting or blocking a video removes it from the list the adapter shares, notifies the adapter,
 * posts an EventBus event and reselects a page.
 */
package com.tellalor.sing.app.hall.hall.video

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.hall.hall.video.adapter.ZoneShortVideoPlayAdapter
import com.tellalor.sing.app.hall.hall.video.dialog.DeleteVideoDialog
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.hall.hall.video.entity.VideoModel
import com.tellalor.sing.app.hall.hall.video.presenter.ShortVideoPlayerPresenter
import com.tellalor.sing.app.hall.hall.video.view.TXVideoBaseView
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.UserPrefs
import com.dravivo.common.R
import app.init.AppEnv
import app.model2.BlockVideoEvent
import app.model2.VideoDeletedEvent
import app.service.ServiceLocator
import app.log.Logger
import player.VideoPlayerManager
import app.display2.ProcessNameHelper
import app.account.IUserProfile
import app.session.UserSession
import ui.dialog.UserOperDialog

/**
 * 短视频播放页面
 */
class ShortVideoPlayerActivity : MVPBaseActivity<IShortVideoPlayerView, ShortVideoPlayerPresenter>(), View.OnClickListener,
    IShortVideoPlayerView {
    /**
     * Item view of the page bound last; play, pause and release all act on it, and
     * onPageSelectedMethod replaces it whenever a different page is bound.
     */
    private var mBaseItemView: TXVideoBaseView? = null
    private lateinit var mMoreBtn: ImageView
    private lateinit var mBackBtn: ImageView
    private lateinit var mVideoListRV: RecyclerView
    private var mLayoutManager: LinearLayoutManager? = null
    private var mAdapter: ZoneShortVideoPlayAdapter? = null
    /**
     * Adapter position that holds the bound player, or -1 for none; onPageSelectedMethod rebinds
     * only when the position differs, so setting it back to -1 forces a rebind of the same index.
     */
    private var mLastPositionInIDLE = -1
    /**
     * Same list instance the adapter was built with, so every removal here must be paired with
     * notifyItemRemoved at the same index, as the delete and block paths do.
     */
    private var mUrlList: ArrayList<ShortVideoInfoItem>? = null
    /**
     * Raw intent list, kept only so onClick can tell whether a list came with the intent at all.
     */
    private var mShortVideoInfoItems: ArrayList<ShortVideoInfoItem>? = null
    private var mSnapHelper: PagerSnapHelper? = null

    private var mHandler: Handler? = null

    /**
     * Guards reads and writes of mHandler between setDataSource and releasePlayer.
     */
    private val mLock = Any()

    /**
     * Overwritten in init by the USER_ID extra (0 when absent) before setView passes it to the
     * presenter.
     */
    private var mUserId = 3647L

    /**
     * Start page from the POSITION extra; onClick falls back to it until a page has been bound.
     */
    private var mPosition: Int = -1

    private var mUserBean:IUserProfile? = null

    override fun findView() {
        mBackBtn = findViewById(R.id.backIV)
        mMoreBtn = findViewById(R.id.moreIV)
        mVideoListRV = findViewById(R.id.mVideoListRV)
        StatusBarUtils.adjustForStatusBar(this, mBackBtn)
        StatusBarUtils.setupStatusBar(this)
        Logger.info(TAG, "当前进程:" + ProcessNameHelper.getProcessName())
    }

    /**
     * init must run before getPlayerInfo so that the presenter receives the user id from the
     * intent rather than the field's initial value.
     */
    override fun setView() {
        mBackBtn.setOnClickListener(this)
        mMoreBtn.setOnClickListener(this)
        init()
        presenter!!.getPlayerInfo(mUserId)
    }

    /**
     * The profile is kept so onClick can pass its name and icon to the operate dialog.
     */
    override fun updateView(userBean: IUserProfile) {
        mUserBean = userBean
        mAdapter?.setZoneInfo(userBean)
    }

    override fun setListener() {
    }

    // Picks up to maxCount videos, starting one item before clickPosition
    private fun initUrlList(clickPosition: Int, maxCount: Int): MutableList<VideoModel> {
        // Example with 10 items and maxCount 3: clickPosition 5 gives start 4 (items 4 to 6),
        // clickPosition 9 is shifted back to start 7 (items 7 to 9), and clickPosition 0 is
        // clamped to start 0 (items 0 to 2).
        val list = mutableListOf<VideoModel>()
        var start = clickPosition - 1
        // Shifts the window back so it ends at the list's last item; on lists shorter than
        // maxCount this goes negative and is clamped to 0 below, giving the whole list.
        if (start + maxCount > mUrlList!!.size) {
            start = mUrlList!!.size - maxCount
        }
        if (start < 0) {
            start = 0
        }
        var i = 0
        while (start < mUrlList!!.size && i < maxCount) {
            var videoModel = mUrlList!![start++].videoModel
            list.add(videoModel)
            i++
        }
        return list
    }

    override fun getContentViewId(): Int = R.layout.activity_short_video_player

    /**
     * Builds the snap helper, adapter and vertical layout manager, then jumps to the start page
     * without animation.
     */
    fun init() {
        mUrlList = ArrayList<ShortVideoInfoItem>()
        val intent = intent
        if (intent != null) {
            mPosition = intent.getIntExtra(POSITION, 0)
            mUserId = intent.getLongExtra(USER_ID, 0)
            mShortVideoInfoItems = intent.getParcelableArrayListExtra<ShortVideoInfoItem>(VIDEO_LIST)
            mShortVideoInfoItems?.let {
                for (item in it) {
                    mUrlList!!.add(item)
                }
            }
        }

        mSnapHelper = PagerSnapHelper()
        mSnapHelper?.attachToRecyclerView(mVideoListRV)
        mAdapter = ZoneShortVideoPlayAdapter(mUrlList)
        mLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        mVideoListRV.layoutManager = mLayoutManager
        mVideoListRV.adapter = mAdapter
        addListener()
        mLayoutManager?.scrollToPosition(mPosition)
        // Posted so the layout pass after scrollToPosition has created the item view before
        // onPageSelectedMethod looks it up.
        mVideoListRV.post{onPageSelectedMethod(mPosition)}
    }

    private fun addListener() {
        mVideoListRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Once a drag or fling settles, the view the snap helper would snap to decides
                    // the selected page.
                    RecyclerView.SCROLL_STATE_IDLE -> if (mSnapHelper != null) {
                        var view = mSnapHelper!!.findSnapView(mLayoutManager)
                        if (view != null) {
                            val positionInIDLE = recyclerView.getChildAdapterPosition(view)
                            Logger.info(
                                TAG,
                                "[SCROLL_STATE_IDLE] mLastPositionInIDLE $mLastPositionInIDLE position $positionInIDLE"
                            )
                            onPageSelectedMethod(positionInIDLE)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {}
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the first or last item a swipe may not produce a normal idle transition, so
                // the idle handling is run directly; the position check in onPageSelectedMethod
                // stops repeated calls from rebinding.
                if (!recyclerView.canScrollVertically(1) ||
                    !recyclerView.canScrollVertically(-1)
                ) {
                    onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        })
    }

    /**
     * Prefers the snapped view and falls back to the view at position; when neither exists yet,
     * nothing is bound and only the existing view is asked to play.
     */
    private fun onPageSelectedMethod(position: Int) {
        if (mLastPositionInIDLE != position) {
            var itemView = if (mSnapHelper != null) mSnapHelper!!.findSnapView(mLayoutManager) else null
            if (itemView == null) {
                itemView = mLayoutManager?.findViewByPosition(position)
            }
            if (itemView != null && mUrlList != null) {
                mBaseItemView = itemView!!.findViewById(R.id.baseItemView)
                Logger.info(TAG, "onPageSelected $position")
                // Loads the neighbours around position into the manager first, so that getPlayer
                // below can return a player for the current model.
                val urlList = initUrlList(position, MAX_PLAYER_COUNT_ON_PASS)
                VideoPlayerManager.getInstance(applicationContext).setDataSource(urlList)
                val txVodPlayerWrapper = VideoPlayerManager.getInstance(applicationContext)
                    .getPlayer(mUrlList!![position].videoModel)
                Logger.info(
                    TAG,
                    "txVodPlayerWrapper " + txVodPlayerWrapper.toString() + "url-- " + mUrlList!![position].videoModel.path
                )
                mBaseItemView?.setTXVodPlayer(txVodPlayerWrapper)
                mLastPositionInIDLE = position
            }
        }
        // Runs on every call, also when the page was already bound, so reselecting the same page
        // resumes playback.
        mBaseItemView?.play()
    }

    fun setDataSource(obj: List<VideoModel>?) {
        Logger.info(TAG, "[setDataSource]")
        val msg = Message()
        msg.obj = obj
        synchronized(mLock) {
            if (mHandler != null) {
                mHandler!!.sendMessage(msg)
            }
        }
    }

    /**
     * Scrolls without animation and selects after the next layout pass, as init does.
     */
    fun onItemClick(position: Int) {
        mVideoListRV.scrollToPosition(position)
        mVideoListRV.post{
            Logger.info(TAG, "onItemClick")
            onPageSelectedMethod(position)}
    }

    fun pause() {
        mBaseItemView?.pause()
    }

    /**
     * onResume and onStop keep playback tied to visibility; onDestroy releases the view and the
     * shared manager.
     */
    override fun onResume() {
        super.onResume()
        play()
    }

    override fun onStop() {
        super.onStop()
        pause()
    }

    override fun onDeleteVideoSuccess(id: Long, vodFileId: String) {
        Logger.info(TAG, "视频删除成功, 当前线程:" + Thread.currentThread().name)
        ToastUtils.showFormatted(this,getString(R.string.ToastPrompt_Done))
        // Reset so that the page that moves into the deleted index gets a fresh player binding.
        mLastPositionInIDLE = -1
        if (mUrlList != null) {
            // Matched by videoModel.fileSize against the id the presenter reports back; when no
            // item matches, only the toast is shown.
            val item = mUrlList!!.firstOrNull { item -> item.videoModel.fileSize == id}
            if (item != null) {
                val index = mUrlList!!.indexOf(item)
                val lastSize = mUrlList!!.size
                mUrlList!!.removeAt(index)
                EventBus.post(VideoDeletedEvent(index))
                mAdapter?.notifyItemRemoved(index)
                if (mUrlList!!.size == 0) {
                    finish()
                    return
                }

                // 视频删除后滑动到下一个
                var wantPosition = index
                // Example with 5 items: deleting index 2 selects index 2, which now holds the next
                // video; deleting index 4, the last one, selects the new last index 3.
                if (index == lastSize - 1) {
                    wantPosition = mUrlList!!.size - 1
                }
                Logger.info(TAG, "剩余视频数量:${mUrlList!!.size}, 滑动到View:${wantPosition}")
                mLayoutManager?.scrollToPosition(wantPosition)
                mVideoListRV.post{
                    onPageSelectedMethod(wantPosition)}
            }
        }
    }

    override fun onDeleteVideoFailed(errorMessage: String) {
        ToastUtils.showFormatted(this,getString(R.string.ToastPrompt_Failed))
    }

    fun play() {
        mBaseItemView?.play()
    }

    fun releasePlayer() {
        // The handler is cleared under the lock so that a concurrent setDataSource cannot send to
        // it after removal.
        synchronized(mLock) {
            if (mHandler != null) {
                mHandler!!.removeCallbacksAndMessages(null)
                mHandler = null
            }
        }
        mBaseItemView?.release()
        VideoPlayerManager.getInstance(applicationContext).release()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onClick(v: View) {
        // Uses the bound page, or the start page from the intent before any binding; a negative
        // result blocks both dialogs below.
        var position = if (mLastPositionInIDLE < 0) mPosition else mLastPositionInIDLE
            if (position < 0) {
                position = -1
            }
        when (v.id) {
            R.id.backIV -> finish()
            R.id.moreIV -> {
                val service = ServiceLocator.getService(IJMUserService::class.java)
                val userSeesion: UserSession? = service.getUserSession()
                var isMe = false
                userSeesion?.let {
                    val me = userSeesion.getMasterProfile()
                    // The "more" action counts as the owner's only when the session's master
                    // profile id equals the user id from the intent.
                    if (me != null && mUserId == me!!.id) {
                        isMe = true
                    }
                }
                if (isMe) {
                    if (position >= 0) {
                        showDeleteDialog(position)
                    }
                } else {
                    if (position >= 0) {
                        // Without a list from the intent, or once all its videos are blocked,
                        // there is no item to pass, so nothing is shown.
                        val items = mShortVideoInfoItems?.let { mUrlList } ?: return
                        val name = mUserBean?.name ?: ""
                        val icon = mUserBean?.icon ?: ""
                        showUserOperateDialog(
                            mUserId, name, icon, items.getOrNull(position) ?: return
                        )
                    }
                }
            }
        }
    }

    private fun showUserOperateDialog(
        playerId: Long,
        name: String,
        icon: String,
        videoInfoItem: ShortVideoInfoItem
    ) {
        Logger.info(TAG, "showUserOperateDialog playerId :$playerId, name :$name")

        // The dialog is attached to whatever activity is currently on top, not necessarily this
        // one.
        val dialog = UserOperDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity())

        dialog.setVideoId(playerId)
        dialog.setSource(name)
        dialog.setReportEnabled(false)
        dialog.setOnItemClickListener(object : UserOperDialog.OperationListener {
            override fun onReportClicked() {
                toReportActivity(playerId, name, icon)
            }

            override fun onBlockVideo() {
                blockVideo(playerId, videoInfoItem)
            }
        })
        dialog.setmIsPopupStyle(true)
        dialog.show()
    }

    /**
     * The block is saved in UserPrefs under the player id before the item is removed from the
     * list.
     */
    private fun blockVideo(playerId: Long, videoInfoItem: ShortVideoInfoItem) {
        Logger.info(TAG, "blockVideo :" + videoInfoItem.videoModel.fileSize)
        val userPrefs = UserPrefs.getInstance(applicationContext)
        userPrefs.addBlockedVideo(playerId.toString(), videoInfoItem.videoModel.fileSize.toString())
        val index = mUrlList?.indexOf(videoInfoItem) ?: 0
        if (null != mUrlList && index >= 0) {
            mUrlList!!.removeAt(index)
            mAdapter?.notifyItemRemoved(index)
            // A new page is selected only when the blocked item was the bound one; otherwise the
            // player keeps running even though later indices have shifted.
            if (index == mLastPositionInIDLE) {
                mLastPositionInIDLE = -1
                // Example: blocking index 4 of 5 leaves 4 items and selects index 3; blocking the
                // only item gives -1, so nothing is selected.
                val wantPosition = minOf(index, mUrlList!!.size - 1)
                if (wantPosition >= 0) {
                    mVideoListRV.post { onPageSelectedMethod(wantPosition) }
                }
            }
        }
        EventBus.post(BlockVideoEvent(index))
    }

    private fun toReportActivity(playerId: Long, name: String, icon: String) {
        Logger.info(TAG, "toReportActivity playerId :$playerId, name :$name")
        ReportUtil.reportUser(playerId, name, icon, this, 2)
    }

    override fun createPresenter(): ShortVideoPlayerPresenter {
        return ShortVideoPlayerPresenter()
    }

    override fun getActivityLifecycleOwner(): androidx.lifecycle.LifecycleOwner {
        return this
    }

    /**
     * DeleteVideoDialog hands back the position it was created with, and that position goes on to
     * the confirmation dialog.
     */
    private fun showDeleteDialog(position: Int) {
        val dialog = DeleteVideoDialog.newInstance(position)
        dialog.setOnClickDeleteListener(object : DeleteVideoDialog.OnClickDeleteListener {
            override fun onDelete(position: Int) {
                showConfirmDeleteVideoDialog(position)
            }
        })
        dialog.show(supportFragmentManager, "DeleteVideoDialog")
    }

    private fun showConfirmDeleteVideoDialog(position: Int) {
        val tipDialog = NormalTipDialog(this)
        tipDialog.setTitle(getString(R.string.PopUp_TitleTips))
        tipDialog.setHideCancel(false)
        tipDialog.setTextSure(AppEnv.getString(R.string.PopUp_OptionsDelete))
        tipDialog.setContent(getString(R.string.Video_DeletePrompt))
        tipDialog.setSureListener {
            mUrlList?.let {
                // Reads the list at the position captured when the dialog opened;
                // presenter.deleteVideo answers through onDeleteVideoSuccess or
                // onDeleteVideoFailed.
                val videoInfo = it[position].videoModel
                // A video the server listed has no file id (its clip id is enough); one just
                // published has it.
                presenter.deleteVideo(videoInfo.fileSize, videoInfo.id ?: "")
            }
        }
        tipDialog.show()
    }

    companion object {
        private const val TAG = "ShortVideoPlayerActivity"

        const val POSITION = "position"

        const val USER_ID = "user_id"

        const val VIDEO_LIST = "VIDEO_LIST"

        /**
         * 滑动时 要同时加载三个视频url
         */
        private const val MAX_PLAYER_COUNT_ON_PASS: Int = 3
    }
}
