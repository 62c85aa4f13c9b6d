/*
 * Shows the user's songs in a pull-to-refresh swipe list, with a text filter and deletion by swipe
 * or long press. The presenter loads the songs and reports back through onMyMusicList or
 * onShowEmptyView, which fill the adapter, the total-count text and the state view, and keep a
 * copy of the list for filtering. Player events arrive over EventBus, registered in findView and
 * unregistered in onDestroyView, and trigger a reload or a redraw. Deleting a song first moves the
 * music service off it if it is playing, then removes its file and records, and reloads the list.
 */
package com.tellalor.sing.app.music.ui.mysong

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsarel.data.FileData
import com.renvovia.app.BaseApplication
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.music.ui.base.JHMusicAdapter
import com.tellalor.sing.app.widgets.emptyview.JMStateView
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.music.JMMusic
import com.tellalor.sing.service.music.JXMusicConfig
import com.tellalor.sing.service.music.JXPlayerEvent
import com.tellalor.sing.service.music.JXSongEvent
import com.tellalor.sing.util.NetworkUtils
import com.dravivo.common.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.Subscribe
import app.display2.DensityUtil
import event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.yanzhenjie.recyclerview.SwipeMenuItem
import localmusic.LocalMusicManager
import org.greenrobot.eventbus.ThreadMode
import music.MusicService
import app.music.MusicDeleteDialog
import app.log.Logger
import app.dialog.common.CommonDialog
import app.service.ServiceLocator

/**
 * Acts as its own MySongView, so the presenter from createPresenter delivers its results through
 * onMyMusicList and onShowEmptyView below.
 */
class JHMyMusicListFragment :
    MVPBaseFragment<MySongView, MySongPresenter>(),
    MySongView {

    /**
     * Assigned only in setView, so setListener, the swipe callbacks and the presenter callbacks
     * must not run earlier, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var musicAdapter: JHMusicAdapter
    var mMyMusicListRv: SwipeRecyclerView? = null
    /**
     * Holds the last non-empty list from onMyMusicList and is the source the search box filters,
     * so filtering never narrows an already filtered list.
     */
    var toBatchOperateList = mutableListOf<JMMusic>()
    var mStateView: JMStateView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var mTotalTv: TextView? = null
    var etInput: EditText? = null

    /**
     * Any player state change reloads the whole list through the presenter, not just a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdapter(event: JXPlayerEvent.PlayerStateEvent?) {
        updateMusicList()
    }

    private fun updateList() {
        mPresenter?.refreshMusicList()
    }

    private fun updateMusicList() {
        mPresenter?.refreshMusicList()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.music_mysong
    }

    override fun findView() {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.register(this)
        mMyMusicListRv = findViewById(R.id.rv_my_music) as SwipeRecyclerView
        mTotalTv = findViewById(R.id.mysong_total_tv) as TextView
        etInput = findViewById(R.id.etInput) as EditText?
        mRefreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        mRefreshLayout?.setRefreshHeader(JMSRefreshHeader(mActivity))
    }

    override fun initBefore() {}

    override fun setView() {
        musicAdapter = JHMusicAdapter(mActivity)
        musicAdapter.setSelectable(false)
        val menu = getString(R.string.common_delete)
        setSwipeMenuCreator(menu)

        mMyMusicListRv?.adapter = musicAdapter
        mMyMusicListRv?.layoutManager = LinearLayoutManager(mActivity)

        // Requires findView to have found refreshLayout, otherwise the non-null assertion throws.
        mStateView = JMStateView.attach(mRefreshLayout!!)
        mStateView?.setRetryResource(R.layout.my_music_view_empty)
        mStateView?.setLoadingResource(R.layout.common_fragment_loading)
        // Opens the local music page for a result, and onActivityResult reloads the list when it
        // returns RESULT_OK with this request code.
        mStateView?.setOnRetryClickListener {
            mActivity?.let {
                RouterManager.musicLocalPage(it, REQUEST_CODE_ADD_LOCAL_MUSIC)
            }
        }

        mRefreshLayout?.setOnRefreshListener {
            // Without a network the prompt is shown and finishRefresh is called so the refresh
            // header does not stay open.
            if (!NetworkUtils.isNetworkConnected(mActivity)) {
                Prompt.showDefault(getString(R.string.music_bad_net))
                mRefreshLayout?.finishRefresh()
                return@setOnRefreshListener
            }
            mPresenter?.refreshMusicList()
            // Besides reloading the local list, asks the music service for the cloud list with
            // arguments 1 and 100.
            ServiceLocator.getService(MusicService::class.java).queryMyCloudMusicList(1, 100)
        }

        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override
            fun onTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Each keystroke starts a new coroutine that filters the saved copy, and an empty
                // saved copy leaves the list as it is.
                this@JHMyMusicListFragment.lifecycleScope.launch {
                    if (toBatchOperateList.size > 0) {
                        // Keep songs whose album, name or artist contains the typed text
                        val newList =
                            toBatchOperateList.filter {
                                // Matching is case-insensitive on any of the three fields: typing
                                // "lo" keeps a song with album "Love Songs", and clearing the box
                                // keeps every song because every string contains "".
                                it.album.lowercase().contains(s.toString().lowercase()) or
                                    it.name.lowercase().contains(s.toString().lowercase()) or
                                    it.artist.lowercase().contains(s.toString().lowercase())
                            }.toMutableList()
                        // Count text and adapter items are updated together so the total always
                        // shows the filtered size.
                        withContext(Dispatchers.Main) {
                            mTotalTv?.text =
                                getString(R.string.music_local_total_count, newList.size.toString())
                            musicAdapter.setItems(newList)
                        }
                    }
                }
            }
        })

        // The list loads here only when clearOtherUserSongs returns false.
        mPresenter?.let {
            if (!it.clearOtherUserSongs()) {
                updateList()
            }
        }
    }

    private fun setSwipeMenuCreator(menu: String) {
        // Called for each row, adding one 44dp square delete icon to the right-hand menu.
        mMyMusicListRv?.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, i ->
            val deleteItem = SwipeMenuItem(BaseApplication.application)
            deleteItem.setWidth(DensityUtil.dip2px(44f))
            deleteItem.setHeight(DensityUtil.dip2px(44f))
            deleteItem.setImage(R.drawable.ic_delete_music)
            swipeRightMenu.addMenuItem(deleteItem)
        }
        // The menu is closed before the row is read, and a position with no item is ignored.
        mMyMusicListRv?.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val music = musicAdapter.getItem(adapterPosition)
            if (music != null) {
                deleteMusic(music)
            }
        }
    }

    override fun setListener() {
        // Runs the same steps as deleteMusic, but only after the user answers the dialog.
        musicAdapter.setOnItemLongClickListener { view, music, position ->
            val deleteDialog = MusicDeleteDialog(mActivity, object : CommonDialog.Listener {
                // The deletion runs on the dialog's cancel callback
                override fun cancel() {
                    // Only the song that matches the current player config's songId needs the
                    // player moved off it.
                    if (music.songId == JXMusicConfig.getInstance().songId) {
                        ServiceLocator.getService(MusicService::class.java).pause()

                        // With one song left there is nothing to play next, so the player is reset
                        // and a message event is posted instead.
                        if (ServiceLocator.getService(MusicService::class.java).musicContext
                                .songList.size == 1
                        ) {
                            ServiceLocator.getService(MusicService::class.java).musicContext.isIDLE =
                                true
                            ServiceLocator.getService(MusicService::class.java).musicContext
                                .cleanPlayerConfig()
                            EventBus.post(JXPlayerEvent.PlayerMessageEvent())
                        } else {
                            ServiceLocator.getService(MusicService::class.java).musicContext.isIDLE =
                                true
                            val nextMusic =
                                ServiceLocator.getService(MusicService::class.java).musicContext
                                    .nextMusic
                            ServiceLocator.getService(MusicService::class.java).initPlayer(
                                nextMusic
                            )
                        }
                    }
                    // Non-local songs have their file at path deleted, while local songs keep
                    // their file and only leave the list.
                    if (!music.isLocal) {
                        FileData.deleteFile(music.path)
                    }
                    LocalMusicManager.getInstance().removeSong(music)

                    if (!music.isLocal) {
                        mPresenter?.deleteSong(music.songId)
                        EventBus.post(JXSongEvent(7))
                    }
                    mPresenter?.refreshMusicList()
                    Prompt.showDefault(getString(R.string.music_delete_ok))
                }

                override fun confirm() {}
            })
            deleteDialog.show()
        }
    }

    override fun createPresenter() = MySongPresenter()

    override fun needCacheInMemory() = false

    override fun onDestroyView() {
        super.onDestroyView()
        LocalMusicManager.getInstance().release()
        EventBus.unregister(this)
    }

    override fun onBackPressed() = false

    /**
     * Redraws the current items without reloading them and leaves the loading or empty state for
     * the content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdapter(event: JXPlayerEvent.PlayerSyncEvent?) {
        Logger.infoMessage("MyMusicListFragment refreshAdapter(SongListRefresh)")
        musicAdapter.notifyDataSetChanged()
        mStateView?.showContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful return from the add-local-music page reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ADD_LOCAL_MUSIC -> {
                    updateMusicList()
                }
            }
        }
        // Shows the content whatever the result was, even if no reload happened.
        mStateView?.showContent()
    }

    override fun onMyMusicList(musicBeanList: List<JMMusic>) {
        mStateView?.showContent()
        mRefreshLayout?.finishRefresh()
        // Clearing first means a shorter list leaves no stale rows.
        musicAdapter.clearItems()
        mTotalTv?.text =
            getString(R.string.music_local_total_count, musicBeanList.size.toString())
        musicAdapter.setItems(musicBeanList)

        // A null dataList makes this comparison false, so the empty view appears only when the
        // adapter holds a list of size zero.
        if (musicAdapter.dataList?.size == 0) {
            onShowEmptyView()
        }
        // An empty result leaves the previous copy in place as the filter source.
        if (musicBeanList.isNotEmpty()) {
            toBatchOperateList.clear()
            toBatchOperateList.addAll(musicBeanList)
        }
    }

    /**
     * Also stops any running refresh, because this path can be reached without onMyMusicList.
     */
    override fun onShowEmptyView() {
        mRefreshLayout?.finishRefresh()
        mTotalTv?.text = getString(R.string.music_local_total_count, "0")
        mStateView?.showEmpty()
    }

    fun onHiddenPlayer() {}

    /**
     * Handles a swipe-menu delete: the player is moved off the song before its file is deleted,
     * then records are removed and the list reloads.
     */
    private fun deleteMusic(music: JMMusic) {
        if (music.songId == JXMusicConfig.getInstance().songId) {
            ServiceLocator.getService(MusicService::class.java).pause()

            // For example, with a songList of three, the player is set idle and initialised with
            // nextMusic; with a songList of one, the player config is cleared.
            if (ServiceLocator.getService(MusicService::class.java).musicContext
                    .songList.size == 1
            ) {
                ServiceLocator.getService(MusicService::class.java).musicContext.isIDLE = true
                ServiceLocator.getService(MusicService::class.java).musicContext.cleanPlayerConfig()
                EventBus.post(JXPlayerEvent.PlayerMessageEvent())
            } else {
                ServiceLocator.getService(MusicService::class.java).musicContext.isIDLE = true
                val nextMusic =
                    ServiceLocator.getService(MusicService::class.java).musicContext.nextMusic
                ServiceLocator.getService(MusicService::class.java).initPlayer(
                    nextMusic
                )
            }
        }
        if (!music.isLocal) {
            FileData.deleteFile(music.path)
        }
        LocalMusicManager.getInstance().removeSong(music)

        // Only non-local songs are deleted through the presenter and announced with a JXSongEvent.
        if (!music.isLocal) {
            mPresenter?.deleteSong(music.songId)

            EventBus.post(JXSongEvent(7))
        }
        mPresenter?.refreshMusicList()
        Prompt.showDefault(getString(R.string.music_delete_ok))
    }

    companion object {
        fun newInstance(): JHMyMusicListFragment {
            return JHMyMusicListFragment()
        }

        /**
         * Request code for the local music page, matched in onActivityResult.
         */
        const val REQUEST_CODE_ADD_LOCAL_MUSIC = 100
    }
}
