/*
 * Shows the room blacklist held by the IM session in a RecyclerView, with one row per entry, plus
 * a title that carries the entry count and an empty hint. requestBlacklist loads the rows once
 * from setView. Each row's delete button calls modifyFriendShip for that entry and then removes
 * the row from the adapter. updateBlackList, the BlackListView callback, reads the session list
 * again to refresh only the title count and the empty hint. The view fields are lateinit, so
 * findView must have run before setListener or setView touches them.
 */
package com.tellalor.sing.app.room.setting

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.ImContext
import app.service.ServiceLocator
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.room.setting.adapter.JGBlackRecyclerAdapter
import com.tellalor.sing.app.user.ui.setting.SettingSubPageActivity
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

class JMRoomBlackListActivity : SettingSubPageActivity<BlackListView, BlackListPresenter>(),
    BlackListView {

    private lateinit var flCommonTitleBar: FrameLayout
    private lateinit var tvBack: TextView
    private lateinit var btnBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvNothing: TextView
    private lateinit var lvBlackList: RecyclerView
    /**
     * Built on first use inside requestBlacklist, which fills it, sets its click handler and
     * attaches it to the list.
     */
    private val mAdapter : JGBlackRecyclerAdapter by lazy { JGBlackRecyclerAdapter() }


    override fun createPresenter(): BlackListPresenter {
        return BlackListPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_room_black_list
    }


    /**
     * Any lateinit view read before this assignment throws UninitializedPropertyAccessException.
     */
    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)
        tvTitle = findViewById(R.id.tvTitle)
        tvNothing = findViewById(R.id.tvNothing)
        lvBlackList = findViewById(R.id.lvBlackList)
    }

    override fun setListener() {
        // The text and the icon back controls both just close the screen.
        tvBack.singleClick{finish()}
        btnBack.singleClick { finish() }
    }

    override fun setView() {
        StatusBarUtils.setTitleBarPadding(this,flCommonTitleBar)
        StatusBarUtils.setStatusBarTransparent(this)
        requestBlacklist()
    }

    private fun requestBlacklist() {
        // The result is map-like: only its values become rows, and its size drives the title, so
        // the keys are never shown.
        val infos = ServiceLocator.getService(ImContext::class.java)
            .imSession.getBlackList()
        // When the result is empty, the hint is shown and the adapter still gets attached with an
        // empty list.
        if (infos.isEmpty()) {
            tvNothing.isVisible = true
        } else {
            tvNothing.isVisible = false
        }

        // The values are copied into a mutable list so that removeAt can later drop rows from it.
        mAdapter.setList(infos.values.toMutableList())
        // 设置子项点击监听
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvDelete) {
                // getItem reads the adapter's current list, so after earlier removals the position
                // still points at the row the user tapped.
                val item : JMFriendItem = mAdapter.getItem(position)
                ServiceLocator.getService(ImContext::class.java)
                    .iImBasicMgr.getFriendMgr()
                    .modifyFriendShip(item.id,4)
                // The row is dropped at once, without waiting for any result from modifyFriendShip. The
                // title count and empty hint change only when updateBlackList runs.
                mAdapter.removeAt(position)
            }
        }
        lvBlackList.adapter = mAdapter
        lvBlackList.layoutManager = LinearLayoutManager(this)
        // The count is the session size at load time, so three entries give "<label>(3)".
        tvTitle.text = "${com.tellalor.base.kt.getString(R.string.room_balck_list)}(${infos.size})"
    }

    /**
     * The rows come from the session, not the adapter, so this resets the count and the hint but
     * leaves the adapter rows as they are.
     */
    override fun updateBlackList() {
        val infos = ServiceLocator.getService(ImContext::class.java)
            .imSession.getBlackList()
        tvTitle.text = "${com.tellalor.base.kt.getString(R.string.room_balck_list)}(${infos.size})"
        if (infos.isEmpty()) {
            tvNothing.isVisible = true
        } else {
            tvNothing.isVisible = false
        }
    }


}
