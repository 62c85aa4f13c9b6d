/*
 * Keeps a short-video list and hands a copy of it to the single ZoneVideoListLayout row each time
 * that row binds. updateVideoList replaces the list and the player and guest flags. insertData
 * puts one video at the front. Both then notify the single row so it rebinds with the whole list.
 * getVideoList returns the backing list itself, so changes made through it show up on the next
 * bind.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import app.account.IUserProfile
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.vlayout.LayoutHelper
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.user.ui.mewo.zone.ZoneVideoListLayout
import com.tellalor.sing.service.user.IJMUserService
import app.log.Logger
import app.service.ServiceLocator
import com.dravivo.common.R

class UserVideoListAdapter : JMBaseDelegateAdapter<String> {

    /**
     * Backing list. The row gets a fresh copy of it on every bind.
     */
    private val mVideoList = ArrayList<ShortVideoInfoItem>()
    companion object {
        const val TAG = "UserVideoListAdapter"
    }
    private var mPlayerId = 0L
    private var isGuest = false
    private var mViewUpdated = false
    private var mUserBean: IUserProfile? = null

    constructor(context: Context, helper: LayoutHelper, layoutId: Int, viewTypeItem: Int, playerId: Long) : super(context, helper, layoutId, viewTypeItem, playerId) {}

    fun insertData(shortVideoInfoItem: ShortVideoInfoItem) {
        Logger.info(TAG, "插入数据前size:" + mVideoList.size)
        // The newest video goes to index 0, and row 0 is the only row, so notifying it rebinds
        // with the full list.
        mVideoList.add(0, shortVideoInfoItem)
        notifyItemChanged(0)
        Logger.info(TAG, "插入数据后size:" + mVideoList.size)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VideoListHolder
        Logger.info(TAG, "onBindViewHolder")
        // Copies the list so the layout gets its own list, not mVideoList.
        val videoList: ArrayList<ShortVideoInfoItem> = ArrayList()
        for (shortVideoInfoItem in mVideoList) {
            videoList.add(shortVideoInfoItem)
        }
        // The playerId and isGuest passed here are whatever the last updateVideoList set. Before
        // that they are 0L and false.
        holder.mZoneVideoListLayout!!.updateVideoList(mPlayerId, isGuest, videoList)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(viewGroup.context).inflate(mLayoutId, viewGroup, false)
        return VideoListHolder(holderView)
    }

    fun updateVideoList(playerId: Long, isGuest: Boolean, videoList: ArrayList<ShortVideoInfoItem>) {
        mPlayerId = playerId
        this.isGuest = isGuest
        mVideoList.clear()
        // An empty input leaves mVideoList empty after the clear.
        if (videoList.isNotEmpty()) {
            mVideoList.addAll(videoList)
        }
        mViewUpdated = false
        notifyDataSetChanged()
    }

    /**
     * 0L when there is no user session or the session has no master profile id.
     */
    private val selfId: Long
        get() {
            val profile = ServiceLocator.getService(IJMUserService::class.java).userSession
            return if (null != profile) {
                profile.masterProfile?.id ?: 0L
            } else {
                0L
            }
        }

    /**
     * Always one row; the videos are laid out inside ZoneVideoListLayout.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getVideoList(): ArrayList<ShortVideoInfoItem>? {
        return mVideoList
    }

    fun setData(userBean: IUserProfile) {
        mUserBean = userBean
    }

    inner class VideoListHolder(itemView: View) : JMBaseDelegateAdapter<String>.BaseViewHolder2(itemView) {
        @BindView(R.id.videoListLayout)
        var mZoneVideoListLayout: ZoneVideoListLayout? = null

    }
}
