/*
 * Lets the user pick songs from the device's local music and add them to the local song list. Each
 * resume and each tap on the refresh icon asks the presenter to load local music. onLocalMusicList
 * takes a loaded list, keeps the full result in toBatchOperateList and shows it through the
 * adapter. The search box filters that full list and passes the subset to the adapter. The adapter
 * reports the checked count through onCheckChanged, which drives the add button. The add button
 * stamps the checked songs with the user id, saves them through LocalMusicManager and closes with
 * RESULT_OK.
 */
package com.tellalor.sing.app.music.ui.local

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.activitys.JMBaseServiceActivity
import com.tellalor.sing.app.widgets.view.JMClearEditText
import com.tellalor.sing.service.music.JMMusic
import com.tellalor.sing.service.music.JXPlayerEvent
import com.dravivo.common.R
import event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil
import localmusic.LocalMusicManager
import app.service.ServiceLocator
import com.tellalor.sing.service.user.IJMUserService

class JHAddLocalMusicActivity : JMBaseServiceActivity<LocalMusicView,LocalMusicPresenter>(), LocalMusicView  {

    private var tvTitle: TextView? = null
    private var ivMore: ImageView? = null
    private var tvBack: TextView? = null
    private var btnBack: ImageView? = null

    private var recyclerView: RecyclerView? = null
    private var tvSelectAll: CheckBox? = null
    private var tvAddToList: TextView? = null
    private var etInput:JMClearEditText?=null

    private val mAdapter by lazy { JHAddLocalMusicAdapter() }
    /**
     * Holds the unfiltered list from the last non-empty load. The search filter always reads this
     * list, so each keystroke filters from scratch instead of narrowing the previous result.
     */
    var toBatchOperateList = mutableListOf<JMMusic>()

    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle)
        ivMore = findViewById(R.id.ivMore)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)
        recyclerView = findViewById(R.id.recyclerView)
        tvSelectAll = findViewById(R.id.tvSelectAll)
        tvAddToList = findViewById(R.id.tvAddToList)
        etInput = findViewById(R.id.etInput)


        tvTitle?.setText(R.string.music_add)
        tvBack?.singleClick { finish() }
        btnBack?.singleClick { finish() }
        ivMore?.visibility = View.VISIBLE
        ivMore?.setImageResource(R.drawable.music_refresh)

        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The filter runs on every text change. With empty text, every song matches
                // because artist always contains the empty string, so the full list comes back.
                lifecycleScope?.launch {
                    // Keep songs whose album, name or artist contains the typed text
                    val toMutableList = toBatchOperateList.filter {
                        (it.album?.contains(s.toString()) == true) or
                                (it.name?.contains(s.toString()) == true) or
                                // Matching is case-sensitive: typing "lo" keeps a song with album
                                // "Hello" but not one whose only match would be artist "Lorde". A
                                // null album or name counts as no match, and the non-short-circuit
                                // or tests all three fields.
                                it.artist.contains(s.toString())
                    }.toMutableList()
                    withContext(Dispatchers.Main){
                        mAdapter.setData(toMutableList)
                    }
                }

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, so listeners get a player state event however the screen is
        // left, including after the add button's own post.
        EventBus.post(JXPlayerEvent.PlayerStateEvent())
    }

    override fun onLocalMusicList(musicBeanList: List<JMMusic>) {
        // An empty result only clears the shown rows; toBatchOperateList keeps the previous load.
        if (musicBeanList.isEmpty()) {
            mAdapter.clear()
        } else {
            toBatchOperateList.clear()
            toBatchOperateList.addAll(musicBeanList)
            // The adapter copies the songs into its own list, so later changes to
            // toBatchOperateList do not alter the shown rows until setData is called again.
            mAdapter.setData(toBatchOperateList)
        }
    }

    override fun onSearchResult(list: List<JMMusic>?) {

    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume picks up local files that changed while the screen was away.
        presenter?.loadLocalMusic()
    }

    override fun setListener() {
        ivMore?.setOnClickListener {
            presenter?.loadLocalMusic()
            // The toast appears right after the load is requested, not when it finishes.
            ToastUtil.show(getString(R.string.refresh_success))
        }

        tvSelectAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // selectAll and selectNone act on the adapter's current rows, which after a search
                // are only the filtered songs.
                mAdapter.selectAll()
            } else {
                mAdapter.selectNone()
            }
        }

        mAdapter.onCheckChanged = { count->

            if (count > 0) {
                // For example, 3 checked songs give the label followed by "(3)".
                tvAddToList?.text = com.tellalor.base.kt.getString(R.string.add_to_song_list) + "(" + count + ")"
                tvAddToList?.isEnabled = true

            } else {
                if (count == mAdapter.itemCount) {
                    tvSelectAll?.isChecked = true
                }

                tvAddToList?.text = com.tellalor.base.kt.getString(R.string.add_to_song_list)
                tvAddToList?.isEnabled = false
            }

        }

        tvAddToList?.singleClick {
            // stamped with their owner, as the server's songs are (JMMusic.warpList)
            val me = ServiceLocator.getService(IJMUserService::class.java).userSession?.userInfo?.id?.toInt() ?: 0
            // getSelectedItems returns a new list, but it holds the same JMMusic objects, so
            // userid is written onto the shared song instances.
            LocalMusicManager.getInstance().addSongs(mAdapter.getSelectedItems().onEach { it.userid = me })
            EventBus.post(JXPlayerEvent.PlayerStateEvent())
            setResult(Activity.RESULT_OK)
            ToastUtil.show(getString(R.string.refresh_success))
            finish()
        }

    }

    override fun setView() {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = mAdapter
    }

    override fun createPresenter(): LocalMusicPresenter = LocalMusicPresenter()


    override fun getContentViewId(): Int = R.layout.activity_add_local_music


}
