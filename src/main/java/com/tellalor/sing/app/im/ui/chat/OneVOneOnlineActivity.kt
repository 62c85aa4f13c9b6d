/*
 * Shows a list of online players and lets the user reload it, with a 20-second cooldown stored in
 * SharedData so it carries over between visits. setView restores any running cooldown and starts
 * the first load. operateOnlinePlayer then shows the loading view, asks the presenter for data and
 * updates the count, the list or the empty view. The button's tag holds the operation code that
 * its next tap sends through getOperate. updateOperateBtn sets that tag and restarts the countdown
 * while a recent refresh is still within the interval.
 */
package com.tellalor.sing.app.im.ui.chat

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.data.SharedData
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.im.bean.OneVOneOnlineUserBean
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import event.EventBus
import kotlinx.coroutines.launch
import com.tellalor.sing.util.ResourceUtils
import toast.ToastUtil

class OneVOneOnlineActivity : JMCommonBaseActivity<Any, OneVOneOnlinePresenter>() {

    companion object {
        const val TAG = "OneVOneOnlineActivity"

        // 每次进入页面的拉取方式
        const val OP_DEFAULT = 0

        // 主动刷新
        const val OP_REFRESH = 1

        // 打招呼
        const val OP_GREET = 2

        // 换一换
        const val OP_SWITCH = 3

        // 上次刷新时间、和刷新间隔
        const val REFRESH_INTERVAL = 20 * 1000
        /**
         * Holds epoch millis. It is written only when a switch response has players, and read by
         * setView and updateOperateBtn to resume the cooldown.
         */
        const val KEY_LAST_REFRESH_TIME = "LAST_REFRESH_TIME"
        /**
         * Written when the response op is OP_GREET; it is not read in this class.
         */
        const val KEY_LAST_SAY_HI_TIME = "LAST_SAY_HI_TIME"

        // 相关错误码
        const val ERROR_CODE_AUDIO = 71033
        const val ERROR_CODE_VIDEO = 71010
        const val ERROR_CODE_CALL_TOO_FREQUENT = 33073
    }

    private val mAdapter by lazy { OneVOneOnlineUserAdapter(R.layout.item_1v1_online_user_list, this) }

    override fun createPresenter() = OneVOneOnlinePresenter()

    override fun getContentViewId(): Int {
        return R.layout.activity_1v1_online_user
    }

    private var titleContainer: ConstraintLayout? = null
    private var loadingContainer: ConstraintLayout? = null
    private var mBackBtn: ImageView? = null
    /**
     * Its tag is the operation sent on tap, and isSelected is false while the cooldown runs.
     */
    var operateBtn: TextView? = null
    private var totalOnlineCountTV: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private var noDataContainer: LinearLayout? = null
    private var onlineCountContainer: LinearLayout? = null

    /**
     * Only one timer exists at a time, because startCountTimer cancels the previous one.
     */
    private var mTimer: CountDownTimer? = null

    override fun findView() {
        titleContainer = findViewById(R.id.titleContainer)
        loadingContainer = findViewById(R.id.loadingContainer)
        mBackBtn = findViewById(R.id.mBackBtn)
        operateBtn = findViewById(R.id.operateBtn)
        totalOnlineCountTV = findViewById(R.id.totalOnlineCountTV)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        noDataContainer = findViewById(R.id.noDataContainer)
        onlineCountContainer = findViewById(R.id.onlineCountContainer)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBus.register(this)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        // Cancelled so that ticks stop changing this screen's views after it is destroyed.
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        super.onDestroy()
    }

    override fun setView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.fitTitleBar(this, titleContainer)
        mBackBtn?.singleClick {
            finish()
        }
        loadingContainer?.singleClick {
            // 加载中拦截点击
        }
        operateBtn?.isSelected = true
        operateBtn?.tag = OP_DEFAULT
        operateBtn?.singleClick { view ->
            if (mColdTiming) {
                // While cooling down, a tap only shows a toast and sends no request.
                ToastUtil.show(ResourceUtils.getString(R.string.CountdownPrompt))
                return@singleClick
            }
            // The tag must be an Int, or this cast throws; it is set in setView and
            // updateOperateBtn.
            view?.let { operateOnlinePlayer(it.tag as Int) }
        }
        initRecyclerView()

        // The default -1 makes the difference huge, so no cooldown starts. If the last refresh was
        // 5000 ms ago, the countdown runs for 15000 ms.
        val lastRefreshTime = SharedData.getInstance().getLong(KEY_LAST_REFRESH_TIME, -1)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime < REFRESH_INTERVAL) {
            operateBtn?.isSelected = false
            startCountTimer((REFRESH_INTERVAL + lastRefreshTime - currentTime))
        }

        // OP_DEFAULT is mapped by getOperate to OP_REFRESH for the first load.
        operateOnlinePlayer(OP_DEFAULT)
    }

    private fun initRecyclerView() {
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Hides the list, the empty view and the button until the request ends; each outcome makes its
     * own views visible again.
     */
    private fun showLoading() {
        noDataContainer?.visibility = View.GONE
        mRecyclerView?.visibility = View.GONE
        operateBtn?.visibility = View.GONE
        loadingContainer?.visibility = View.VISIBLE
    }

    private fun dismissLoading() {
        loadingContainer?.visibility = View.GONE
    }

    /**
     * True from startCountTimer until onFinish; it makes the button ignore taps.
     */
    var mColdTiming = false

    // 开始倒计时
    private fun startCountTimer(countTime: Long) {
        // A negative time returns early, while zero still starts a timer.
        if (countTime < 0) {
            return
        }
        mColdTiming = true
        mTimer?.cancel()
        mTimer = object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down. For example, 14800 ms shows "14s". In the last
                // second it shows the Refresh label, but taps stay blocked until onFinish.
                val second = millisUntilFinished / 1000
                if (second > 0) {
                    operateBtn?.text = "${second}s"
                } else {
                    operateBtn?.text = ResourceUtils.getString(R.string.Refresh) // 刷新
                    operateBtn?.isSelected = true
                }
            }

            override fun onFinish() {
                operateBtn?.text = ResourceUtils.getString(R.string.Refresh) // 刷新
                operateBtn?.isSelected = true
                mColdTiming = false
            }
        }
        mTimer?.start()
    }

    private fun operateOnlinePlayer(operate: Int) {
        lifecycleScope.launch {
            showLoading()
            // Null covers both a Failure and a missing presenter.
            val result = presenter?.operateOnlinePlayer(getOperate(operate))?.getOrNull()
            dismissLoading()
            // On failure the list is left as it was, and the button is shown again so the
            // request can be retried.
            if (result == null) {
                // The list view shows again only if the adapter still holds items from an earlier
                // load.
                if ((mRecyclerView?.adapter?.itemCount ?: 0) > 0) {
                    mRecyclerView?.visibility = View.VISIBLE
                } else {
                    noDataContainer?.visibility = View.VISIBLE
                }
                operateBtn?.visibility = View.VISIBLE
                return@launch
            }
            // The branch depends on the op in the response, not on the one that was sent.
            if (result.op == OP_GREET) {
                SharedData.getInstance().putLong(KEY_LAST_SAY_HI_TIME, System.currentTimeMillis())
                Prompt.showDefault(ResourceUtils.getString(R.string.ToastPrompt_Done))
                finish()
                return@launch
            }

            operateBtn?.visibility = View.VISIBLE

            totalOnlineCountTV?.text = result.totalOnline.toString()
            if (result.totalOnline > 0) {
                onlineCountContainer?.visibility = View.VISIBLE
            } else {
                onlineCountContainer?.visibility = View.GONE
            }

            // 只在有数据的请求进行更新操作
            if (result.players.isNullOrEmpty()) {
                noDataContainer?.visibility = View.VISIBLE
                mRecyclerView?.visibility = View.GONE
            } else {
                // The stamp is set only when a switch returns players, so an empty result starts
                // no cooldown.
                if (result.op == OP_SWITCH) {
                    SharedData.getInstance().putLong(KEY_LAST_REFRESH_TIME, System.currentTimeMillis())
                }
                noDataContainer?.visibility = View.GONE
                mRecyclerView?.visibility = View.VISIBLE
                updateListData(result.players)

                val isTodayGreetEnable = result.players.any { !it.hadGreet }
            }

            // 更新刷新按钮显示类型
            updateOperateBtn(OP_REFRESH)
        }
    }

    /**
     * Replaces all adapter data and wraps each player with false as the first bean argument.
     */
    private fun updateListData(players: Array<pb.nano.JmFriendExt.SamplePlayer>) =
        mAdapter.setNewInstance(players.map { OneVOneOnlineUserBean(false, it) }.toMutableList())

    /**
     * Stores operate as the tag for the next tap. If a switch stamp is recent, it starts the
     * countdown; otherwise it sets the label. For example, with a stamp 3000 ms ago, countTime is
     * 17000.
     */
    private fun updateOperateBtn(operate: Int) {
        val text = when (operate) {
            OP_REFRESH -> ResourceUtils.getString(R.string.Refresh)
            OP_GREET -> ResourceUtils.getString(R.string.Refresh)
            OP_SWITCH -> ResourceUtils.getString(R.string.Refresh) // 换一换
            else -> {
                ""
            }
        }

        operateBtn?.tag = operate

        val lastRefreshTime = SharedData.getInstance().getLong(KEY_LAST_REFRESH_TIME, -1)
        val currentTime = System.currentTimeMillis()
        val countTime = (REFRESH_INTERVAL + lastRefreshTime - currentTime)

        // The lastRefreshTime > 0 check excludes the -1 default for a stamp that was never stored.
        if (operate == OP_REFRESH && lastRefreshTime > 0 && countTime > 0) {
            operateBtn?.isSelected = false
            startCountTimer(countTime)
        } else {
            operateBtn?.text = text
        }
    }

    /**
     * Maps a button code to the request op: OP_DEFAULT goes to OP_REFRESH, and any other code
     * shown goes to OP_SWITCH.
     */
    private fun getOperate(operate: Int): Int {
        return when(operate) {
            OP_REFRESH -> OP_SWITCH
            OP_GREET, OP_SWITCH -> OP_SWITCH
            else -> OP_REFRESH
        }
    }
}
