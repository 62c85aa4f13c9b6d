/*
 * Music search screen: the user types a query, the presenter is asked for pages of 20 results, and
 * the presenter answers through onSearchMusicList or onShowEmptyView. findView binds the views and
 * wraps the list in a state view. setView creates the adapter. setListener wires the text,
 * keyboard, search, load-more and clear actions, all through non-null assertions on fields set in
 * the other two, so it must run after both. Two EventBus subscribers redraw the list on the main
 * thread when song or player events arrive.
 */
package com.tellalor.sing.app.music.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.activitys.JMBaseServiceActivity
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.app.music.ui.base.JHMusicAdapter
import com.tellalor.sing.app.widgets.emptyview.JMStateView
import com.tellalor.sing.service.music.JMMusic
import com.tellalor.sing.service.music.JXMusicConfig
import com.tellalor.sing.service.music.JXPlayerEvent
import com.tellalor.sing.service.music.JXSongEvent
import com.dravivo.common.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import com.tellalor.sing.util.StringUtils

import org.greenrobot.eventbus.Subscribe

import musicutil.MusicUtils

import localmusic.LocalMusicManager

import org.greenrobot.eventbus.ThreadMode

class JHMusicSearchActivity : JMBaseServiceActivity<SearchView, MusicSearchPresenter>(), SearchView {

    override fun createPresenter(): MusicSearchPresenter
    {
        return MusicSearchPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.music_search_layout
    }


    var rv_search_music: SwipeRecyclerView?=null

    var musicAdapter: JHMusicAdapter?=null

    override fun findView() {
        rv_search_music = findViewById(R.id.rv_search_music)

        tvBack= findViewById(R.id.tvBack)

        btnBack= findViewById(R.id.btnBack)

        tvTitle= findViewById(R.id.tvTitle)

        etInput = findViewById(R.id.etInput)
        ivClear = findViewById(R.id.ivClear)

        ivSearch = findViewById(R.id.ivSearch)

        // The state view wraps the list so it can switch between content and empty display; it
        // stays null if the list view was not found.
        mStateView=rv_search_music?.let { JMStateView.wrap(it) }

        tvBack?.singleClick {
            finish()
        }
        btnBack?.singleClick {
            finish()
        }
        tvTitle?.setText(R.string.music_search)

    }

        override fun onDestroy() {
            super.onDestroy()
            // Releases the shared LocalMusicManager instance when this screen is destroyed.
            LocalMusicManager.getInstance().release() //释放
        }

    var mStateView: JMStateView? = null

    var etInput: EditText? = null

    var ivClear: ImageView? = null

    /**
     * Results are ignored until setView has created the adapter; the extra full redraw happens
     * only while JXMusicConfig holds a songId other than -1.
     */
    override fun  onSearchMusicList(musicBeanList: List<JMMusic>){
        if (musicAdapter!= null) {
            mStateView!!.showContent()
            musicAdapter!!.setItems(musicBeanList)
            if (JXMusicConfig.getInstance().songId != -1) {
                musicAdapter!!.notifyDataSetChanged()
            }
        }

    }
    /**
     * The empty state is shown first and then given the no-result message.
     */
    override fun  onShowEmptyView(){
        mStateView!!.showEmpty()
        mStateView!!.setEmptyText(getString(R.string.music_no_result))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMusic(songEvent: JXSongEvent) {
        // Only events with eventId 7 are acted on; song info is filled into the adapter's current
        // list before redrawing.
        if (songEvent.eventId == 7) {
            MusicUtils.fillSongInfo(musicAdapter!!.getDataList())
            musicAdapter!!.notifyDataSetChanged()
        }
    }

    var ivSearch: ImageView? = null

    var tvBack: TextView? = null

    var btnBack: ImageView? = null

    var tvTitle: TextView? = null

    override fun setListener() {
        etInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear icon is visible only while the field holds text, so clearing the field
            // also hides it.
            override fun afterTextChanged(s: Editable) {
                if (!StringUtils.isEmpty(s.toString())) {
                    ivClear!!.visibility = View.VISIBLE
                } else {
                    ivClear!!.visibility = View.GONE
                }
            }
        })
        // A hardware Enter press sends both a down and an up event, so searching only on ACTION_UP
        // runs one search while still consuming both. A null event comes from the soft keyboard
        // action and searches at once.
        etInput!!.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        // A new search always starts at page 1 with 20 items.
                        presenter!!.search(etInput!!.text.toString(), 1, 20)
                        SoftKeyboardUtil.setKeyboardVisible(etInput, false)
                    }
                    return@setOnEditorActionListener true
                } else {
                    presenter!!.search(etInput!!.text.toString(), 1, 20)
                    SoftKeyboardUtil.setKeyboardVisible(etInput, false)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        ivSearch!!.setOnClickListener {
            presenter!!.search(etInput!!.text.toString(), 1, 20)
            SoftKeyboardUtil.setKeyboardVisible(etInput,false)
        }
        rv_search_music!!.setLoadMoreListener {
            // The next page is pageCount+1 (after 2 pages, page 3) and uses the field's current
            // text, so text edited since the last search changes the query.
            presenter!!.search(etInput!!.text.toString(),musicAdapter!!.pageCount+1, 20)
        }
        // Clearing empties the field and the adapter without a new search.
        ivClear!!.setOnClickListener { v: View? ->
            etInput!!.setText("")
            musicAdapter!!.clearItems()
        }
    }

    override fun setView(){
        musicAdapter= JHMusicAdapter(this)
        rv_search_music!!.adapter = musicAdapter

        rv_search_music!!.layoutManager = LinearLayoutManager(this)

    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdapter(event: JXPlayerEvent.PlayerSyncEvent?) {
        // Any player sync event, even a null one, triggers a full redraw.
        musicAdapter!!.notifyDataSetChanged()
    }

}
