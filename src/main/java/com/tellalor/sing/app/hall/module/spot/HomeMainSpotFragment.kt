/*
 * Shows a paged discovery list of people and room items in a RecyclerView inside a pull-to-refresh
 * layout, fed by HomeSpotViewModel's LiveData. setView builds the adapter and registers the
 * observer, and setListener sends pull-down to page 1 and pull-up to the page after the view
 * model's curIndex. The observer reads curIndex to decide whether a response replaces the list or
 * is appended, and a short page ends paging. curPlaySoundUrl and curPlaySoundPos name the voice
 * clip of a people row, which onSupportInvisible stops and resets when the fragment is hidden.
 */
package com.tellalor.sing.app.hall.module.spot

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.proto.DiscoveryItem

import app.dialog.common.MediaPlayerManager
import app.log.Logger
import app.service.ServiceLocator

import com.dalsarel.data.SharedData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.hallpage.viewholder.HomeSpotItemPeopleViewHolder
import com.tellalor.sing.app.hall.module.hallpage.viewholder.HomeSpotItemRoomViewHolder
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.app.widgets.headFooters.JQHomeRefreshFooter
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper

class HomeMainSpotFragment : BaseFragment() {
    private var recycler_view: RecyclerView? = null
    private var refresh_layout: SmartRefreshLayout? = null
    private var multiAdapter: MultipleViewTypeAdapter? = null
    private var spotViewModel: HomeSpotViewModel? = null
    /**
     * Kept as a field, as well as registered with the adapter, so onSupportInvisible can call
     * stopCountDown on this same binder.
     */
    var peopleViewHolder:HomeSpotItemPeopleViewHolder? = null
    private val TAG = "HomeMainSpotFragment"
    /**
     * An empty url with position -1 means no clip; onSupportInvisible tests the url before it uses
     * the position.
     */
    var curPlaySoundUrl = ""
    var curPlaySoundPos = -1

    override fun findView() {
        recycler_view = findViewById(R.id.recycler_view) as RecyclerView?
        refresh_layout = findViewById(R.id.refresh_layout) as SmartRefreshLayout?
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        try {
            // The clip is stopped only while the player still reports it playing, so a clip that
            // has already finished leaves the row alone.
            if (curPlaySoundUrl.isNotEmpty()  && MediaPlayerManager.getInstance().isPlaying(curPlaySoundUrl)) {
                MediaPlayerManager.getInstance().stop(curPlaySoundUrl)
                // Returns null when the row is scrolled off or not bound; the ?. calls below then
                // skip the row reset, but the sound is still stopped.
                val holder = recycler_view?.findViewHolderForAdapterPosition(curPlaySoundPos)
                val recordViewHolder = holder as? HomeSpotItemPeopleViewHolder.ViewHolder
                recordViewHolder?.recordSvga?.pauseAnimation()
                recordViewHolder?.recordPlayingStatus?.setImageResource(R.drawable.home_spot_item_record_icon)
                val data = multiAdapter?.getItemData(curPlaySoundPos)
                val bean = data as? DiscoveryItem
                // Restores the duration label from the item's voiceTime, e.g. voiceTime 12 shows
                // 12''.
                recordViewHolder?.recordTime?.setText("${bean?.voiceTime}''")
                if(recordViewHolder != null){
                    peopleViewHolder?.stopCountDown(recordViewHolder)
                }
            }
        } catch (error: Throwable) {
            Logger.errorWithException(TAG, "stop playing sound error==", error)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        val uid = userSession?.uid
        // The key is per user, e.g. uid 42 gives 42_firstLogin; the value is written only while it
        // is blank, so later showings keep the first timestamp.
        val firstLogin = SharedData.getInstance().getString("${uid}_firstLogin", "")
        if(firstLogin.isNullOrBlank()){
            //保存第一次启动时间
            SharedData.getInstance().putString("${uid}_firstLogin",System.currentTimeMillis().toString())
        }
        AnalyticsHelper.trackDiscoverExposure()
    }

    override fun setView() {
        // The view model must exist before the observer below reads its curIndex and LiveData.
        spotViewModel = ViewModelHelper.getFragmentModel(this,HomeSpotViewModel::class.java)
        peopleViewHolder = HomeSpotItemPeopleViewHolder(requireActivity(),this)
        multiAdapter = MultipleViewTypeAdapter.Builder()
            .addItemViewBinder(peopleViewHolder!!)
            .addItemViewBinder(HomeSpotItemRoomViewHolder(requireActivity()))
            .ofFragment(this)
            .build()
        recycler_view?.layoutManager = LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManager.VERTICAL,false)
        recycler_view?.adapter = multiAdapter
        // With no animator, rows change at once on submit or append.
        recycler_view?.itemAnimator = null
        refresh_layout?.setRefreshHeader(getRefreshHeader())
        refresh_layout?.setRefreshFooter(getRefreshFooter())
        refresh_layout?.setEnableAutoLoadMore(true)
        refresh_layout?.setFooterMaxDragRate(1.5F)
        refresh_layout?.setEnableLoadMore(true)
        refresh_layout?.setEnableFooterFollowWhenNoMoreData(true)
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again
        // when the view is rebuilt.
        spotViewModel?.spotListLiveData?.observe(viewLifecycleOwner, {
            if(it != null){
                // curIndex is 1 for the first load and after any successful page-1 request, so a
                // refresh replaces the list instead of adding to it.
                if( spotViewModel?.curIndex == 1){
                    multiAdapter?.clear()
                    refresh_layout?.finishRefresh()
                    multiAdapter?.submitList(it.list.toMutableList())
                }else{
                    // A page of fewer than 15 rows counts as the last one, e.g. page 3 with 9 rows
                    // is appended and ends paging.
                    if(it.list.size < 15){
                        showNoMoreModsData(it.list.toMutableList())
                    }else{
                        finishLoadMore(it.list.toMutableList())
                    }
                }
            }else{
                // A null response ends whichever of the two animations is running, so the header
                // or footer does not spin forever.
                refresh_layout?.finishRefresh()
                refresh_layout?.finishLoadMore()
            }

        })
    }

    private fun getRefreshHeader(): RefreshHeader{
        return JMSRefreshHeader(context).apply{this.setEnableLastTime(true)}
    }

    private fun getRefreshFooter(): RefreshFooter{
        return JQHomeRefreshFooter(requireContext())
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.home_main_spot_main_layout
    }

    override fun initBefore() {
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setListener() {
        refresh_layout?.setOnMultiPurposeListener(object :SimpleMultiPurposeListener(){
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the page after the last one that loaded, e.g. curIndex 2 requests page
                // 3.
                var curIndex = spotViewModel?.curIndex ?: 0
                curIndex += 1
                spotViewModel?.requestHomeSpotList(curIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                doRefreshData()
            }

        })
    }

    private fun doRefreshData() {
        // A pull-down during a load-more is ignored, so two requests never race to write the list.
        if( refresh_layout?.state == RefreshState.Loading){
            return
        }
        // Cleared first, because requestHomeSpotList returns at once while isNOMore is true.
        spotViewModel?.isNOMore = false
        spotViewModel?.requestHomeSpotList(1)

    }

    private fun finishLoadMore(list: MutableList<DiscoveryItem>) {
        Logger.info(TAG,"finishLoadMore===")
        // Ends the footer with no delay before the rows are appended.
        refresh_layout?.finishLoadMore(0)
        multiAdapter?.appendListLast(list)
    }

    private fun showNoMoreModsData(list: MutableList<DiscoveryItem>) {
        Logger.info(TAG,"showNoMoreModsData")
        // Later load-more calls then stop inside requestHomeSpotList, and the footer shows its
        // no-more state.
        spotViewModel?.isNOMore = true
        refresh_layout?.finishLoadMore()
        refresh_layout?.setNoMoreData(true)
        multiAdapter?.appendListLast(list)
    }
}
